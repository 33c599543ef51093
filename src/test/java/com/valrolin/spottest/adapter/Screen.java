/*
 * Lets the adapter tests build real rows without a device. activity() gives a started Activity,
 * show() attaches the adapter and forces one layout pass, and row() then reads a bound row by
 * adapter position.
 */
package com.valrolin.spottest.adapter;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.robolectric.Robolectric;

/**
 * Hosts an adapter in a RecyclerView inside an Activity, as the app's screens do, and lays out
 * its rows.
 */
final class Screen {

    static Activity activity() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    static RecyclerView show(Activity activity, RecyclerView.Adapter<?> adapter) {
        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        // Attaching the list to the window gives it the Activity's context and parent.
        activity.setContentView(recyclerView);
        // An exact 1080x1920 measure and layout make the RecyclerView create and bind its rows
        // right away, so they can be inspected without waiting for a frame.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 1080, 1920);
        return recyclerView;
    }

    static View row(RecyclerView recyclerView, int position) {
        // This returns null for positions that were not laid out, so only rows that fit in 1920 px
        // can be read.
        return recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }
}
