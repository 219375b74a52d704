// Stand-in for the grid library that the app imports (not served): own code written from the app's callers.
package com.ubidom.gridview.adapter.recyclerview.holder;

import android.view.View;

import com.ubidom.gridview.sort.SortState;

/** Column header holder that is told how its column is sorted. */
public abstract class AbstractSorterViewHolder extends AbstractViewHolder {
    private SortState mSortState = SortState.UNSORTED;

    public AbstractSorterViewHolder(View itemView) {
        super(itemView);
    }

    public void onSortingStatusChanged(SortState sortState) {
        mSortState = sortState;
    }

    public SortState getSortState() {
        return mSortState;
    }
}
