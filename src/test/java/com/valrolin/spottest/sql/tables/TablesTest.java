/*
 * Runs every table's CREATE_TABLE statement on an empty database, then inserts rows to check the
 * column defaults and which column sets the unique constraints cover.
 */
package com.valrolin.spottest.sql.tables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TablesTest {

    /**
     * A null path gives an in-memory database, and JUnit makes a new instance for each test, so
     * the tables start empty.
     */
    private final SQLiteDatabase db = SQLiteDatabase.create(null);

    /** Inserts column/value pairs; the row id, or -1 when a constraint refuses the row. */
    private long insert(String table, String... columnsAndValues) {
        ContentValues values = new ContentValues();
        // The arguments are read as column and value pairs, so an odd count throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < columnsAndValues.length; i += 2) {
            values.put(columnsAndValues[i], columnsAndValues[i + 1]);
        }
        return db.insert(table, null, values);
    }

    private String read(String table, String column, long id) {
        // The id is bound as an argument, while the table and column names are joined into the SQL
        // text.
        return DatabaseUtils.stringForQuery(db, "SELECT " + column + " FROM " + table + " WHERE _id = ?",
                new String[]{String.valueOf(id)});
    }

    @Test
    public void tablesKeepTheirDefaultsAndUniqueKeys() {
        for (String sql : new String[]{AnswerTable.CREATE_TABLE, ReferenceTable.CREATE_TABLE, DontknowAnswerTable.CREATE_TABLE,
                SectionTable.CREATE_TABLE, QuestionTable.CREATE_TABLE, OptionTable.CREATE_TABLE}) {
            db.execSQL(sql);
        }

        long answer = insert("answer", "questionId", "q1", "exam_schedule_id", "e1");
        // The default is the text "null", not SQL NULL, because the comparison is with the string.
        assertEquals("null", read("answer", "option_id", answer));
        assertEquals("no", read("answer", "isimage", answer));
        assertEquals("no", read("answer", "inserted", answer));
        // The same questionId and exam_schedule_id pair is refused, while the same question under
        // e2 is accepted.
        assertEquals(-1, insert("answer", "questionId", "q1", "exam_schedule_id", "e1"));
        assertTrue(insert("answer", "questionId", "q1", "exam_schedule_id", "e2") > 0);

        // assignId defaults to 0.
        assertEquals("0", read("reference", "assignId", insert("reference", "questionId", "q1")));
        assertEquals("null", read("section", "description", insert("section", "question_paper_id", "p1", "section_id", "s1")));

        assertTrue(insert("option", "option_id", "o1", "exam_schedule_id", "e1", "question_id", "q1") > 0);
        // The option key covers option_id and exam_schedule_id but not question_id, so changing
        // only the question to q2 still clashes.
        assertEquals(-1, insert("option", "option_id", "o1", "exam_schedule_id", "e1", "question_id", "q2"));
        assertTrue(insert("option", "option_id", "o1", "exam_schedule_id", "e2", "question_id", "q1") > 0);

        assertTrue(insert("DontknowAnswerTable", "question_id", "q1", "student_id", "st1", "exam_schedule_id", "e1") > 0);
        // The unique key includes student_id, so the same question and schedule are accepted for
        // st2.
        assertEquals(-1, insert("DontknowAnswerTable", "question_id", "q1", "student_id", "st1", "exam_schedule_id", "e1"));
        assertTrue(insert("DontknowAnswerTable", "question_id", "q1", "student_id", "st2", "exam_schedule_id", "e1") > 0);
    }
}
