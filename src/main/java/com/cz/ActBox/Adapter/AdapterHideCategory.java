/*
 * Binds a list of categories to rows that each show a name, plus a tick that is visible while that
 * name is in hiddenList. Subclasses supply only an item's name. A click passes the state the row
 * should take to the listener, which is expected to update hiddenList; the row is then rebound
 * from that list.
 */
package com.cz.ActBox.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cz.ActBox.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for a list of categories, a row ticked while its name is in hiddenList. A click reports
 * the state the row takes; the listener edits hiddenList, and the row is drawn again from it.
 */
public abstract class AdapterHideCategory<T> extends RecyclerView.Adapter<AdapterHideCategory.ViewHolder> {
    List<T> arrayList;
    ArrayList<String> hiddenList;
    OnClickListener<T> listener;

    public AdapterHideCategory(Context context, List<T> list, ArrayList<String> hiddenList) {
        this.arrayList = list;
        // hiddenList is held by reference and shared with the caller; the adapter itself only
        // reads it.
        this.hiddenList = hiddenList;
    }

    /**
     * Ticks match by name, so two categories with the same name tick together.
     */
    abstract String getName(T item);

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_theme, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int i) {
        T item = arrayList.get(i);
        String name = getName(item);
        viewHolder.txtCategory.setText(name);
        viewHolder.tvSelected.setVisibility(hiddenList.contains(name) ? View.VISIBLE : View.GONE);

        viewHolder.lyCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // !contains gives the state after the click: for Sports, not yet hidden, the
                // listener gets true. notifyItemChanged then rebinds from hiddenList, so the tick
                // changes only if the listener updated the list before returning.
                listener.onClick(i, item, !hiddenList.contains(name));
                notifyItemChanged(i);
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public void setOnClickListener(OnClickListener<T> onClickListener) {
        this.listener = onClickListener;
    }

    public interface OnClickListener<T> {
        void onClick(int position, T category, boolean hidden);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout lyCategory;
        TextView txtCategory;
        View tvSelected;

        public ViewHolder(View view) {
            super(view);
            lyCategory = view.findViewById(R.id.lyCategory);
            txtCategory = view.findViewById(R.id.txtCategory);
            tvSelected = view.findViewById(R.id.tvSelected);
        }
    }
}
