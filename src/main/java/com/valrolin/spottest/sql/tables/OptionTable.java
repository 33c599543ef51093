/*
 * Names the columns of a local SQLite option table and holds its create statement.
 */
package com.valrolin.spottest.sql.tables;

import android.provider.BaseColumns;

public class OptionTable implements BaseColumns {
    public static String TABLENAME = "option";
    public static String QUESTIONID = "question_id";
    public static String OPTIONID = "option_id";
    public static String OPTIONNAME = "option_name";
    public static String ASSIGNID = "exam_schedule_id";

    /**
     * The unique key is option_id with exam_schedule_id and leaves out question_id, so within one
     * schedule an option id can appear on only one row whichever question it belongs to.
     */
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLENAME + "(" +
            _ID + " INTEGER PRIMARY KEY," +
            QUESTIONID + " TEXT," +
            OPTIONID + " TEXT," +
            OPTIONNAME + " TEXT," +
            ASSIGNID + " TEXT," +
            "CONSTRAINT name_unique UNIQUE (" + OPTIONID + "," + ASSIGNID + ")" +
            ");";
}
