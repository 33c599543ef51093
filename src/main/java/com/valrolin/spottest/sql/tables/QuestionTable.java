/*
 * Names the columns of a local SQLite question table and holds its create statement.
 */
package com.valrolin.spottest.sql.tables;

import android.provider.BaseColumns;

public class QuestionTable implements BaseColumns {
    public static String TABLENAME = "question";
    public static String QUESTIONID = "question_id";
    /**
     * The column is question_paper_id even though the field is TESTID.
     */
    public static String TESTID = "question_paper_id";
    public static String SECTIONID = "section_id";
    public static String QUESTIONNAME = "question";
    public static String QUESTIONTYPE = "question_type";
    public static String ASSIGNID = "exam_schedule_id";
    public static String MARK = "mark";

    /**
     * The doubled space after TABLE is harmless to SQLite; mark is stored as TEXT, so numeric sums
     * need a cast, and the unique pair keeps one row per question per schedule.
     */
    public static final String CREATE_TABLE =
            "CREATE TABLE  IF NOT EXISTS " + TABLENAME + "(" +
            _ID + " INTEGER PRIMARY KEY," +
            QUESTIONID + " TEXT," +
            TESTID + " TEXT," +
            SECTIONID + " TEXT," +
            QUESTIONNAME + " TEXT," +
            QUESTIONTYPE + " TEXT," +
            MARK + " TEXT," +
            ASSIGNID + " TEXT," +
            "CONSTRAINT name_unique UNIQUE (" + QUESTIONID + "," + ASSIGNID + ")" +
            ");";
}
