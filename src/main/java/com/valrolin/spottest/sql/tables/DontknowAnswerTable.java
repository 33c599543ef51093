/*
 * Names the columns of a local SQLite table and holds its create statement.
 */
package com.valrolin.spottest.sql.tables;

import android.provider.BaseColumns;

public class DontknowAnswerTable implements BaseColumns {
    public static String TABLENAME = "DontknowAnswerTable";
    public static String QUESTION_ID = "question_id";
    public static String DATETIME = "datetime";
    public static String STUDENT_ID = "student_id";
    public static String EXAM_SCHEDULE_ID = "exam_schedule_id";
    public static String SECTION_ID = "section_id";

    /**
     * No column has a default, so omitted values are NULL, and because SQLite treats NULLs as
     * distinct in a unique constraint, the question, student and schedule triple only blocks
     * duplicates when all three are set.
     */
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLENAME + "(" +
            _ID + " INTEGER PRIMARY KEY," +
            QUESTION_ID + " TEXT," +
            DATETIME + " TEXT," +
            STUDENT_ID + " TEXT," +
            EXAM_SCHEDULE_ID + " TEXT," +
            SECTION_ID + " TEXT," +
            "CONSTRAINT name_unique UNIQUE (" + QUESTION_ID + "," + STUDENT_ID + "," + EXAM_SCHEDULE_ID + ")" +
            ");";
}
