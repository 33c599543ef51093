/*
 * Names the columns of a local SQLite reference table and holds its create statement.
 */
package com.valrolin.spottest.sql.tables;

import android.provider.BaseColumns;

public class ReferenceTable implements BaseColumns {
    public static String TABLENAME = "reference";
    public static String QUESTIONID = "questionId";
    public static String OPTIONID = "option_id";
    public static String OPTION = "option";
    public static String ASSIGNID = "assignId";

    /**
     * Column assignId defaults to 0 and option_id to the text 'null'; the unique pair of
     * questionId and assignId allows one row per question for each value of assignId.
     */
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLENAME + "(" +
            _ID + " INTEGER PRIMARY KEY," +
            QUESTIONID + " TEXT," +
            OPTIONID + " TEXT DEFAULT 'null'," +
            ASSIGNID + " TEXT DEFAULT 0," +
            "CONSTRAINT name_unique UNIQUE (" + QUESTIONID + "," + ASSIGNID + ")" +
            ");";
}
