/*
 * Names the columns of a local SQLite section table and holds its create statement.
 */
package com.valrolin.spottest.sql.tables;

import android.provider.BaseColumns;

public class SectionTable implements BaseColumns {
    public static String TABLENAME = "section";
    public static String PAPERID = "question_paper_id";
    public static String SECTIONID = "section_id";
    public static String NAME = "section_name";
    public static String DESCRIPTION = "description";
    public static String ANSWERED = "answered";
    public static String COUNT = "count";

    /**
     * answered and count are INTEGER with no default, so they start as NULL unless the insert sets
     * them; description defaults to the text 'null', and the unique pair keeps one row per section
     * within a question paper.
     */
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLENAME + "(" +
            _ID + " INTEGER PRIMARY KEY," +
            PAPERID + " TEXT," +
            NAME + " TEXT," +
            SECTIONID + " TEXT," +
            DESCRIPTION + " TEXT DEFAULT 'null'," +
            ANSWERED + " INTEGER," +
            COUNT + " INTEGER," +
            "CONSTRAINT name_unique UNIQUE (" + PAPERID + "," + SECTIONID + ")" +
            ");";
}
