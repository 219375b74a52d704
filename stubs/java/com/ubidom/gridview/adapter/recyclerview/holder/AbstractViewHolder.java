// Stand-in for the grid library that the app imports (not served): own code written from the app's callers.
package com.ubidom.gridview.adapter.recyclerview.holder;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of a cell or header. SELECTED paints the grid's selected colour; the other states put
 * back the background the item view was made with.
 */
public abstract class AbstractViewHolder extends RecyclerView.ViewHolder {
    public enum SelectionState { SELECTED, UNSELECTED, SHADOWED }

    private final Drawable mBackground;
    private int mSelectedColor = Color.LTGRAY;

    public AbstractViewHolder(View itemView) {
        super(itemView);
        mBackground = itemView.getBackground();
    }

    /** Set by the grid before it calls setSelected. */
    public void setSelectedColor(int color) {
        mSelectedColor = color;
    }

    public void setSelected(SelectionState selectionState) {
        itemView.setBackground(selectionState == SelectionState.SELECTED ? new ColorDrawable(mSelectedColor) : mBackground);
    }

    public void setBackgroundColor(int color) {
        itemView.setBackgroundColor(color);
    }
}
