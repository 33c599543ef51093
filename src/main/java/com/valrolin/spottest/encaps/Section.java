/*
 * Holds one section's data as plain mutable fields: paper and section identifiers, name,
 * description, and the answered and total question counts. Each field has a matching getter and
 * setter with no checks, so the strings stay null until set and any int, including a negative, is
 * stored as given.
 */
package com.valrolin.spottest.encaps;

public class Section {

    private String paperId;
    private String sectionname;
    private String sectionId;
    private String description;

    /**
     * These start as 0 until their setters are called.
     */
    private int answered;
    private int counts;

    public String getpaperId() {
        return paperId;
    }

    public void setpaperId(String paperId) {
        this.paperId = paperId;
    }

    public String getsectionname() {
        return sectionname;
    }

    public void setsectionname(String sectionname) {
        this.sectionname = sectionname;
    }

    public String getsectionId() {
        return sectionId;
    }

    public void setsectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public String getdescription() {
        return description;
    }

    public void setdescription(String description) {
        this.description = description;
    }

    public int getanswered() {
        return answered;
    }

    public void setanswered(int answered) {
        this.answered = answered;
    }

    public int getcounts() {
        return counts;
    }

    public void setcounts(int counts) {
        this.counts = counts;
    }
}
