/*
 * Lists the Name of each DiscreteModel in a RecyclerView and forwards row taps to clickInterface
 * with the row's position. The row whose position equals the static CaptureAllTypeActivity.sel_pos
 * gets the accent color, and every other row gets the other color. Because the selection is held
 * outside the adapter, a changed sel_pos only shows once rows are rebound.
 */
package com.pelreria.pdfscanner.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelreria.pdfscanner.R;
import com.pelreria.pdfscanner.activity.CaptureAllTypeActivity;
import com.pelreria.pdfscanner.models.DiscreteModel;

import java.util.ArrayList;

public final class DiscreateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<DiscreteModel> arrayList;
    public Context context;
    public ItemClickInterface clickInterface;

    @Override
    public final int getItemCount() {
        return arrayList.size();
    }

    public static final class DiseateHolder extends RecyclerView.ViewHolder {
        public final TextView textView;

        public DiseateHolder(View view) {
            super(view);
            textView = view.findViewById(R.id.hdr_item);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new DiseateHolder(LayoutInflater.from(context).inflate(R.layout.discreate_design, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") int position) {
        // The cast holds because onCreateViewHolder only ever creates DiseateHolder.
        DiseateHolder holder = (DiseateHolder) viewHolder;
        holder.textView.setText(arrayList.get(position).Name);
        Log.d("loggoScrolDemo", "onBindViewHolder: " + CaptureAllTypeActivity.sel_pos);
        // Both branches set a color because holders are recycled; without the else, a reused row
        // could keep the accent color from an earlier selected item.
        if (CaptureAllTypeActivity.sel_pos == position) {
            holder.textView.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
        } else {
            holder.textView.setTextColor(ContextCompat.getColor(context, R.color.wite_og));
        }
        // The listener captures the position from this bind and replaces any listener from an
        // earlier bind.
        holder.itemView.setOnClickListener(view -> clickInterface.itemClick(position));
    }
}
