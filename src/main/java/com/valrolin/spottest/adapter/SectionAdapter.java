/*
 * Lists a paper's sections from a JSONArray, one JSON object per row, showing each section's name
 * and its answered and question counts. The showNext flag chosen at construction decides for every
 * row whether it offers an "Answer" action or a "View" label. Tapping a row's next area checks
 * connectivity through the context given to the constructor. It then either reports the position
 * to the listener or shows a toast.
 */
package com.valrolin.spottest.adapter;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.valrolin.spottest.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SectionAdapter extends RecyclerView.Adapter<SectionAdapter.viewHolder> {

    private JSONArray jsonArray;
    private ItemSelectedListener itemSelectedListener;
    private boolean showNext;
    /**
     * Used for the connectivity check and the toast; it is the constructor's context, not the
     * parent view's.
     */
    private Context adaptercontext = null;


    class viewHolder extends RecyclerView.ViewHolder {
        TextView label, infoText, startText;
        ImageView startImage;
        LinearLayout nextLayout;

        viewHolder(View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.label);
            infoText = itemView.findViewById(R.id.infoText);
            startText = itemView.findViewById(R.id.startText);
            startImage = itemView.findViewById(R.id.startImage);
            nextLayout = itemView.findViewById(R.id.nextLayout);

            // With a connected network the tap goes to the listener, or does nothing if the
            // listener is null. Without one, only the toast appears and the listener is not
            // called.
            nextLayout.setOnClickListener(new View.OnClickListener() {
                                              @Override
                                              public void onClick(View v) {
                                                  if(isNetworkAvailable()) {

                                                      if (itemSelectedListener != null) {
                                                          itemSelectedListener.selected(getAdapterPosition());
                                                      }
                                                  }else
                                                  {
                                                      Toast.makeText(adaptercontext, "please check internet connection ",Toast.LENGTH_SHORT).show();
                                                  }
                                              }
                                          }
            );
        }
    }

    public SectionAdapter(Context mycontext,JSONArray jsonArray, ItemSelectedListener itemSelectedListener, boolean showNext) {
        this.jsonArray = jsonArray;
        this.itemSelectedListener = itemSelectedListener;
        this.showNext = showNext;
        adaptercontext = mycontext;
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_section, parent, false);
        return new viewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull viewHolder holder, int position) {
        try {
            // A missing key or a non-numeric answered value throws JSONException, which is
            // silently ignored, leaving the row with whatever was set before the failure.
            JSONObject jsonObject = jsonArray.getJSONObject(holder.getAdapterPosition());
            holder.label.setText(jsonObject.getString("section_name"));
            // In showNext mode a section counts as done only when answered is nonzero and equals
            // counts. For example, 5 of 5 shows "Answered: 5/5" with no button, 3 of 5 shows
            // "Answered: 3/5" with "Answer", and 0 of 5 (or 0 of 0) shows "Questions : 5" (or 0)
            // with "Answer".
            if (showNext) {
                holder.nextLayout.setVisibility(View.VISIBLE);
                if (jsonObject.getInt("answered") != 0 && jsonObject.getInt("answered") == jsonObject.getInt("counts")) {
                    holder.infoText.setText(String.format("Answered: %s/%s", jsonObject.getInt("answered"), jsonObject.getString("counts")));
                    holder.startText.setVisibility(View.GONE);
                    holder.startImage.setVisibility(View.GONE);
                } else {
                    holder.startText.setVisibility(View.VISIBLE);
                    holder.startImage.setVisibility(View.VISIBLE);
                    holder.startImage.setImageResource(R.drawable.ic_arrow_right);
                    holder.startText.setText("Answer");
                    if (jsonObject.getInt("answered") == 0) {
                        holder.infoText.setText(String.format("Questions : %s", jsonObject.getString("counts")));
                    } else {
                        holder.infoText.setText(String.format("Answered: %s/%s", jsonObject.getInt("answered"), jsonObject.getString("counts")));
                    }
                }
            } else {
                // Without showNext every row reads "View" with the answered fraction; startText
                // and startImage visibility is not changed here, and nextLayout keeps its inflated
                // visibility.
                holder.startText.setText("View");
                holder.startImage.setImageResource(R.drawable.ic_arrow_right);
                holder.infoText.setText(String.format("Answered : %s/%s", jsonObject.getInt("answered"), jsonObject.getString("counts")));
            }
        } catch (JSONException e) {
        }
    }

    @Override
    public int getItemCount() {
        return jsonArray.length();
    }

    /**
     * True only when an active network exists and reports itself connected; getActiveNetworkInfo
     * returns null when there is no default network.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) adaptercontext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
