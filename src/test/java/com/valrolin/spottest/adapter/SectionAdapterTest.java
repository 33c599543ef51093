/*
 * Checks how section rows show progress in answer mode and in view mode, how they rebind after the
 * data changes, and that a tap reports its row only while a network is active. Each test hosts
 * SectionAdapter in the shared Activity through Screen.
 */
package com.valrolin.spottest.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.valrolin.spottest.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SectionAdapterTest {

    /**
     * The sections are unanswered, partly answered and fully answered, with 5 questions each.
     */
    private static final String SECTIONS = "[{section_name:'Algebra', answered:0, counts:5},"
            + "{section_name:'Geometry', answered:2, counts:5},"
            + "{section_name:'Calculus', answered:5, counts:5}]";

    /**
     * The adapter uses this Activity as its context, so the connectivity test can take the network
     * away through its ConnectivityManager.
     */
    private final Activity activity = Screen.activity();
    private final List<Integer> selected = new ArrayList<>();

    /**
     * true gives "Answer" rows and false gives "View" rows.
     */
    private RecyclerView show(boolean showNext) throws Exception {
        return Screen.show(activity, new SectionAdapter(activity, new JSONArray(SECTIONS), selected::add, showNext));
    }

    private static String text(RecyclerView recyclerView, int position, int id) {
        return ((TextView) Screen.row(recyclerView, position).findViewById(id)).getText().toString();
    }

    @Test
    public void answerableRowsOfferAnswerUntilComplete() throws Exception {
        // A reference is kept because the adapter reads this same JSONArray, so a later put is
        // seen when the rows rebind.
        JSONArray sections = new JSONArray(SECTIONS);
        RecyclerView recyclerView = Screen.show(activity, new SectionAdapter(activity, sections, selected::add, true));

        assertEquals("Algebra", text(recyclerView, 0, R.id.label));
        // With nothing answered, the row shows the question count instead of a ratio.
        assertEquals("Questions : 5", text(recyclerView, 0, R.id.infoText));
        assertEquals("Answer", text(recyclerView, 0, R.id.startText));
        assertEquals("Answered: 2/5", text(recyclerView, 1, R.id.infoText));
        assertEquals("Answer", text(recyclerView, 1, R.id.startText));
        assertEquals("Answered: 5/5", text(recyclerView, 2, R.id.infoText));
        // When answered equals counts, both the start text and its image are hidden.
        assertEquals(View.GONE, Screen.row(recyclerView, 2).findViewById(R.id.startText).getVisibility());
        assertEquals(View.GONE, Screen.row(recyclerView, 2).findViewById(R.id.startImage).getVisibility());

        // Every row is rebound to an unfinished section, the completed row's views included.
        sections.getJSONObject(2).put("answered", 3);
        // Idling the main Looper lets the layout requested by notifyDataSetChanged run, so the
        // rows are rebound before the assertions.
        recyclerView.getAdapter().notifyDataSetChanged();
        shadowOf(Looper.getMainLooper()).idle();
        for (int position = 0; position < 3; position++) {
            assertEquals(View.VISIBLE, Screen.row(recyclerView, position).findViewById(R.id.startText).getVisibility());
            assertEquals(View.VISIBLE, Screen.row(recyclerView, position).findViewById(R.id.startImage).getVisibility());
        }
        assertEquals("Answered: 3/5", text(recyclerView, 2, R.id.infoText));
    }

    @Test
    public void viewRowsShowAnsweredOfTotal() throws Exception {
        RecyclerView recyclerView = show(false);

        assertEquals("View", text(recyclerView, 1, R.id.startText));
        // View mode writes a space before the colon, unlike answer mode's "Answered: 2/5".
        assertEquals("Answered : 2/5", text(recyclerView, 1, R.id.infoText));
    }

    @Test
    public void tapReportsTheRowOnlyWhileOnline() throws Exception {
        RecyclerView recyclerView = show(true);

        Screen.row(recyclerView, 1).findViewById(R.id.nextLayout).performClick();
        assertEquals(Collections.singletonList(1), selected);

        // With no active network, the next tap reports nothing and shows a toast, whose text must
        // match exactly, trailing space included.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Screen.row(recyclerView, 2).findViewById(R.id.nextLayout).performClick();
        assertEquals(Collections.singletonList(1), selected);
        assertTrue(ShadowToast.showedToast("please check internet connection "));
    }
}
