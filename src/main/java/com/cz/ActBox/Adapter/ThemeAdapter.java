/*
 * Shows a list of themes as focusable rows, marking one chosen row and highlighting whichever row
 * has focus. A click reports the row to the listener set through setOnClickListener. It then
 * records that row as the chosen one and rebinds every row so the marker moves. Each focus
 * callback first updates the shared focus fields and then repaints. The row that last lost focus
 * has its highlight cleared, and the row gaining focus gets the pink highlight.
 */
package com.cz.ActBox.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cz.ActBox.Model.ThemeResponse;
import com.cz.ActBox.R;

import java.util.List;

public class ThemeAdapter extends RecyclerView.Adapter<ThemeAdapter.ViewHolder> {
    List<ThemeResponse.Theme> arrayList;
    Context context;
    /**
     * Position of the chosen row, set by the constructor and then by each click, and compared with
     * the bound position to decide where the marker shows.
     */
    int selectedItem;
    /**
     * Holder of the row that most recently lost focus, kept so its highlight can be cleared when
     * another row gains focus; it is null until the first focus loss.
     */
    private ViewHolder previousFocusedViewHolder = null;
    private int previouslyFocusedPos = 0;
    private int currentlyFocusedPos = 0;
    OnClickListener listener;

    public ThemeAdapter(Context context, List<ThemeResponse.Theme> list, int selectedItem) {
        this.context = context;
        this.arrayList = list;
        this.selectedItem = selectedItem;

    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getItemViewType(int i) {
        // Each position is its own view type, so a holder built for one row is only reused for
        // that same position.
        return i;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_theme, viewGroup, false));
    }


    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int i) {
        ThemeResponse.Theme theme = arrayList.get(i);
        viewHolder.txtCategory.setText(theme.getName());

        // The chosen row is also made focusable and asked for focus on every bind, so the full
        // rebind after a click puts focus back on it.
        if (selectedItem == i) {
            viewHolder.lyCategory.setSelected(true);
            viewHolder.lyCategory.setFocusable(true);
            viewHolder.lyCategory.requestFocus();
            viewHolder.tvSelected.setVisibility(View.VISIBLE);
        } else {
            viewHolder.lyCategory.setSelected(false);
            viewHolder.tvSelected.setVisibility(View.GONE);
        }

        viewHolder.lyCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener must be set before any click because it is called without a null
                // check. Example: with row 2 chosen, clicking row 4 reports 4, that theme and
                // true, then selectedItem becomes 4 and the rebind shows the marker on row 4 only.
                listener.onClick(i, arrayList.get(i), true);
                selectedItem = i;
                notifyDataSetChanged();
            }
        });
        viewHolder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                Log.d("TAG", "onFocusChange: "+hasFocus);
                // Positions and the saved holder are updated before the repaint, so on a focus
                // gain the holder recorded by an earlier focus loss is the one whose highlight
                // gets cleared.
                updateFocusPositions(viewHolder, hasFocus, i);
                startFocusAnimation(viewHolder, hasFocus, i);
            }
        });

    }


    private void startFocusAnimation(ViewHolder viewHolder, boolean hasFocus, int position) {
        Log.d("TAG", "startFocusAnimation hasFocus:" + hasFocus + ", currentlyFocusedPos: " + currentlyFocusedPos + ", previouslyFocusedPos: " + previouslyFocusedPos);


        if (hasFocus) {
            if (previousFocusedViewHolder != null) { // clear the highlight of the item that lost focus
                previousFocusedViewHolder.lyCategory.setBackground(null);
                previousFocusedViewHolder.txtCategory.setTextColor(Color.parseColor("#ffffff"));
            }
            viewHolder.lyCategory.setBackgroundColor(Color.parseColor("#e8004d"));
            viewHolder.txtCategory.setTextColor(Color.parseColor("#ffffff"));
        }
        // Runs for both gain and loss and only ever shows the marker on the chosen row, never
        // hides it.
        if (selectedItem == position) {
            viewHolder.tvSelected.setVisibility(View.VISIBLE);
        }
    }

    private void updateFocusPositions(ViewHolder viewHolder, boolean hasFocus, int position) {
        // On a gain the old current position shifts to previous; on a loss only the holder is kept
        // and both positions stay as they were.
        if (hasFocus) {
            previouslyFocusedPos = currentlyFocusedPos;
            currentlyFocusedPos = position;
        } else {
            previousFocusedViewHolder = viewHolder;
        }
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.listener = onClickListener;
    }

    public interface OnClickListener {
        void onClick(int position, ThemeResponse.Theme theme, boolean isSelect);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout lyCategory;
        TextView txtCategory;
        private final View tvSelected;

        public ViewHolder(View view) {
            super(view);
            lyCategory = view.findViewById(R.id.lyCategory);
            txtCategory = view.findViewById(R.id.txtCategory);
            tvSelected = view.findViewById(R.id.tvSelected);
        }
    }
}
