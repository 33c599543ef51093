/*
 * Checks what each history row shows for scheduled, completed and undated papers, and which row
 * position the row's controls report. Rows come from a JSONArray passed to HistoryAdapter and are
 * laid out through Screen; the adapter's callback appends positions to a shared list.
 */
package com.valrolin.spottest.adapter;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.valrolin.spottest.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HistoryAdapterTest {

    /**
     * Receives the positions the adapter reports, in the order the rows are tapped.
     */
    private final List<Integer> selected = new ArrayList<>();

    private RecyclerView show() throws Exception {
        // org.json accepts unquoted keys and single quotes. The three papers are: one scheduled
        // and not completed, one completed with a null category and no duration, and one whose
        // showResult is 'no' and whose date cannot be parsed.
        JSONArray papers = new JSONArray("["
                + "{question_paper_name:'Physics', counts:3, category:'Science', completed:null,"
                + " showResult:'yes', paper_duration:'01:30:00', examschedule_DT:'2026-12-16 14:05:00'},"
                + "{question_paper_name:'Chemistry', counts:2, category:null, completed:'YES',"
                + " showResult:'yes', completed_datetime:'2026-12-17 09:30:00'},"
                + "{question_paper_name:'Biology', counts:1, category:'Life', completed:'no',"
                + " showResult:'no', examschedule_DT:'soon'}]");
        return Screen.show(Screen.activity(), new HistoryAdapter(papers, selected::add));
    }

    private static TextView text(RecyclerView recyclerView, int position, int id) {
        return Screen.row(recyclerView, position).findViewById(id);
    }

    @Test
    public void rowsShowEachPaperByItsState() throws Exception {
        RecyclerView recyclerView = show();

        assertEquals("Physics", text(recyclerView, 0, R.id.label).getText().toString());
        // The row prefixes the paper's counts value, 3 here, with "Sections : ".
        assertEquals("Sections : 3", text(recyclerView, 0, R.id.infoText1).getText().toString());
        assertEquals("Science", text(recyclerView, 0, R.id.categoty).getText().toString());
        assertEquals(View.VISIBLE, text(recyclerView, 0, R.id.categoty).getVisibility());
        assertEquals("Try Now", text(recyclerView, 0, R.id.startText).getText().toString());
        assertEquals("1 hr 30 min", text(recyclerView, 0, R.id.durationText).getText().toString());
        assertEquals(View.VISIBLE, text(recyclerView, 0, R.id.durationText).getVisibility());
        assertEquals("16 Dec 2026, 02:05 PM", text(recyclerView, 0, R.id.scheduledTime).getText().toString());

        // A completed paper offers "Result", and its time comes from completed_datetime, since
        // Chemistry has no examschedule_DT.
        assertEquals("Result", text(recyclerView, 1, R.id.startText).getText().toString());
        assertEquals("17 Dec 2026, 09:30 AM", text(recyclerView, 1, R.id.scheduledTime).getText().toString());
        // A null category hides both the category text and its bullot2 separator, and a missing
        // paper_duration hides the duration.
        assertEquals(View.GONE, text(recyclerView, 1, R.id.categoty).getVisibility());
        assertEquals(View.GONE, text(recyclerView, 1, R.id.bullot2).getVisibility());
        assertEquals(View.GONE, text(recyclerView, 1, R.id.durationText).getVisibility());

        // The bad date stops binding after the name and start controls, before the time.
        assertEquals("Biology", text(recyclerView, 2, R.id.label).getText().toString());
        // With showResult 'no' the start control is hidden.
        assertEquals(View.GONE, text(recyclerView, 2, R.id.startText).getVisibility());
        assertEquals("", text(recyclerView, 2, R.id.scheduledTime).getText().toString());
    }

    @Test
    public void startTextAndArrowReportTheirRow() throws Exception {
        RecyclerView recyclerView = show();

        // The start text of row 1 is tapped first, then the arrow of row 0, so the expected list
        // order follows the taps, not the positions.
        text(recyclerView, 1, R.id.startText).performClick();
        Screen.row(recyclerView, 0).findViewById(R.id.nextIcon).performClick();

        assertEquals(Arrays.asList(1, 0), selected);
    }
}
