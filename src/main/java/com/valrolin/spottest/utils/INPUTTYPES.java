/*
 * Public static String constants naming kinds of form input; the fields are not final, and their
 * values mix case, with "CommentBox" and "Number" capitalised while the others are lowercase.
 */
package com.valrolin.spottest.utils;

public class INPUTTYPES {

    public static String EDIITEXT = "textbox";
    public static String CHECKBOX = "checkbox";
    public static String DATETIME = "datetime";
    /**
     * The spinner kind is identified by the value "dropdown", not "spinner".
     */
    public static String SPINNER = "dropdown";
    public static String STAR_RATING = "star_rating";
    public static String RADIOBOX = "radiobutton";
    public static String SIGNATURE = "signature";
    public static String CAMERA = "camera";
    public static String COMMENTBOX = "CommentBox";
    public static String NUMBER = "Number";
    public static String EMAIL = "email";
    public static String DATE = "date";
    public static String TIME = "time";




}
