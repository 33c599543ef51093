/*
 * Shows a list of tests from a JSONArray in a RecyclerView, one JSON object per row.
 * onCreateViewHolder inflates a row and records the parent's context, the viewHolder wires its
 * views and click handlers, and onBindViewHolder reads the object at the holder's position. That
 * object's "completed" and "showResult" values decide which views are shown. Taps on the arrow or
 * the start text pass the row position to the ItemSelectedListener given to the constructor.
 */
package com.valrolin.spottest.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrolin.spottest.R;
import com.valrolin.spottest.utils.DateUtils;

import java.text.ParseException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.viewHolder> {

    private JSONArray jsonArray;
    private ItemSelectedListener itemSelectedListener;
    /**
     * Holds the context of the most recently created row; the only reader is the font loading in
     * the viewHolder constructor.
     */
    private Context context;

    class viewHolder extends RecyclerView.ViewHolder {
        TextView label, infoText1, infoText2, startText, categoty, timerText, scheduledTime, durationText, bullot,bullot2;
        ImageView nextIcon, timerIcon;

        public viewHolder(View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.label);
            infoText1 = itemView.findViewById(R.id.infoText1);
            infoText2 = itemView.findViewById(R.id.infoText2);
            startText = itemView.findViewById(R.id.startText);
            categoty = itemView.findViewById(R.id.categoty);
            nextIcon = itemView.findViewById(R.id.nextIcon);
            timerText = itemView.findViewById(R.id.timerText);
            timerIcon = itemView.findViewById(R.id.timerIcon);
            // The active marker and infoIcon are hidden once per holder and never shown again by
            // binding; bullot also starts hidden, and onBindViewHolder turns it on only together
            // with the duration.
            itemView.findViewById(R.id.active).setVisibility(View.GONE);
            scheduledTime = itemView.findViewById(R.id.scheduledTime);
            durationText = itemView.findViewById(R.id.durationText);
            bullot = itemView.findViewById(R.id.bullot);
            bullot2 = itemView.findViewById(R.id.bullot2);
            itemView.findViewById(R.id.bullot).setVisibility(View.GONE);
            itemView.findViewById(R.id.infoIcon).setVisibility(View.GONE);


            // Both the arrow and the start text report the holder's current adapter position, so
            // the listener receives the row's index into jsonArray.
            nextIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemSelectedListener.selected(getAdapterPosition());
                }
            });

            startText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemSelectedListener.selected(getAdapterPosition());
                }
            });

            // context is assigned in onCreateViewHolder before this constructor runs
            Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/calibrib.ttf");
            label.setTypeface(myTypeface);
        }
    }

    /**
     * Keeps the array and listener by reference, so getItemCount and each binding read whatever
     * the array holds at that moment.
     */
    public HistoryAdapter(JSONArray jsonArray, ItemSelectedListener itemSelectedListener) {
        this.jsonArray = jsonArray;
        this.itemSelectedListener = itemSelectedListener;
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_tests_constrain, parent, false);
        context = parent.getContext();
        return new viewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull viewHolder holder, int position) {
        try {
            // Reads by the holder's adapter position rather than the position parameter; any
            // missing key throws JSONException, and the views not yet set keep their previous
            // values.
            JSONObject jsonObject = jsonArray.getJSONObject(holder.getAdapterPosition());
            holder.label.setText(jsonObject.getString("question_paper_name"));
            holder.infoText1.setText(String.format("Sections : %s",jsonObject.getString("counts")));
            // getString returns the text "null" for a JSON null, so that text hides the category
            // and its bullet; any other value, even an empty string, is shown.
            if (!jsonObject.getString("category").equals("null")) {
                holder.categoty.setVisibility(View.VISIBLE);
                holder.bullot2.setVisibility(View.VISIBLE);
                holder.categoty.setText(jsonObject.getString("category"));
            } else {
                holder.categoty.setVisibility(View.GONE);
                holder.bullot2.setVisibility(View.GONE);
            }

            // The completed value is lowercased and matched against three cases, with "null" and
            // "no" handled the same way; any other text matches none, leaving the recycled row's
            // earlier visibility and text in place.
            switch (jsonObject.getString("completed").toLowerCase()) {
                case "null":
                    holder.timerIcon.setVisibility(View.GONE);
                    holder.timerText.setVisibility(View.GONE);
                    // For an unfinished test, showResult "yes" (any case) offers "Try Now" with
                    // the duration from paper_duration; otherwise the arrow, start text, duration
                    // and bullet are hidden. The row's time shows examschedule_DT in both
                    // branches.
                    if (jsonObject.getString("showResult").equalsIgnoreCase("yes")) {
                        holder.nextIcon.setVisibility(View.VISIBLE);
                        holder.startText.setVisibility(View.VISIBLE);
                        holder.startText.setText("Try Now");
                        holder.durationText.setText(DateUtils.getNormalHour(jsonObject.getString("paper_duration")));
                        holder.bullot.setVisibility(View.VISIBLE);
                        holder.durationText.setVisibility(View.VISIBLE);
                    } else {
                        holder.nextIcon.setVisibility(View.GONE);
                        holder.startText.setVisibility(View.GONE);
                        holder.durationText.setVisibility(View.GONE);
                        holder.bullot.setVisibility(View.GONE);
                    }
                    holder.scheduledTime.setText(DateUtils.getNormalDatetime(jsonObject.getString("examschedule_DT")));

                    break;
                case "no":
                    holder.timerIcon.setVisibility(View.GONE);
                    holder.timerText.setVisibility(View.GONE);
                    if (jsonObject.getString("showResult").equalsIgnoreCase("yes")) {
                        holder.nextIcon.setVisibility(View.VISIBLE);
                        holder.startText.setVisibility(View.VISIBLE);
                        holder.startText.setText("Try Now");
                        holder.durationText.setText(DateUtils.getNormalHour(jsonObject.getString("paper_duration")));
                        holder.bullot.setVisibility(View.VISIBLE);
                        holder.durationText.setVisibility(View.VISIBLE);
                    } else {
                        holder.nextIcon.setVisibility(View.GONE);
                        holder.startText.setVisibility(View.GONE);
                        holder.durationText.setVisibility(View.GONE);
                        holder.bullot.setVisibility(View.GONE);
                    }
                    holder.scheduledTime.setText(DateUtils.getNormalDatetime(jsonObject.getString("examschedule_DT")));
                    break;
                // A finished test shows the completion time instead of the schedule. The start
                // text reads "Result" but is visible only when showResult is yes, and the duration
                // is hidden either way.
                case "yes":
                    holder.startText.setText("Result");
                    holder.timerIcon.setVisibility(View.GONE);
                    holder.timerText.setVisibility(View.GONE);
                    holder.durationText.setVisibility(View.GONE);
                    holder.bullot.setVisibility(View.GONE);
                    holder.scheduledTime.setText(DateUtils.getNormalDatetime(jsonObject.getString("completed_datetime")));
                    if (jsonObject.getString("showResult").equalsIgnoreCase("yes")) {
                        holder.nextIcon.setVisibility(View.VISIBLE);
                        holder.startText.setVisibility(View.VISIBLE);
                    } else {
                        holder.nextIcon.setVisibility(View.GONE);
                        holder.startText.setVisibility(View.GONE);
                    }
                    break;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return jsonArray.length();
    }
}
