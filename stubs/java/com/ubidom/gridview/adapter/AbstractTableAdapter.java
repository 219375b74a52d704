// Stand-in for the grid library that the app imports (not served): own code written from the app's callers.
package com.ubidom.gridview.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ubidom.gridview.ITableView;
import com.ubidom.gridview.UbiGridView;
import com.ubidom.gridview.adapter.recyclerview.holder.AbstractViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the grid's column headers, row headers and rows of cells, and makes and binds their views
 * for the UbiGridView it is set on. Cells of row r are getCellRowItems(r), one per column.
 */
public abstract class AbstractTableAdapter<CH, RH, C> {
    private final List<CH> mColumnHeaders = new ArrayList<>();
    private final List<RH> mRowHeaders = new ArrayList<>();
    private final List<List<C>> mCells = new ArrayList<>();
    private UbiGridView mTableView;

    public abstract AbstractViewHolder onCreateCellViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindCellViewHolder(AbstractViewHolder holder, C cellItemModel, int columnPosition, int rowPosition);

    public abstract AbstractViewHolder onCreateColumnHeaderViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindColumnHeaderViewHolder(AbstractViewHolder holder, CH columnHeaderItemModel, int columnPosition);

    public abstract AbstractViewHolder onCreateRowHeaderViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindRowHeaderViewHolder(AbstractViewHolder holder, RH rowHeaderItemModel, int rowPosition);

    public abstract View onCreateCornerView(ViewGroup parent);

    /** Default Implementation always returns 0. */
    public int getCellItemViewType(int column) {
        return 0;
    }

    public int getColumnHeaderItemViewType(int position) {
        return 0;
    }

    public int getRowHeaderItemViewType(int position) {
        return 0;
    }

    /** Called by UbiGridView.setAdapter. */
    public void setTableView(UbiGridView tableView) {
        mTableView = tableView;
    }

    public ITableView getTableView() {
        return mTableView;
    }

    /** Replaces all items; the given lists are copied, the rows of cells are kept as given. */
    public void setAllItems(List<CH> columnHeaders, List<RH> rowHeaders, List<List<C>> cells) {
        mColumnHeaders.clear();
        mColumnHeaders.addAll(columnHeaders);
        mRowHeaders.clear();
        mRowHeaders.addAll(rowHeaders);
        mCells.clear();
        mCells.addAll(cells);
        if (mTableView != null) mTableView.notifyDataSetChanged();
    }

    /** Inserts one row (its header and its cells) at rowPosition, 0..row count. */
    public void addRow(int rowPosition, RH rowHeader, List<C> cells) {
        mRowHeaders.add(rowPosition, rowHeader);
        mCells.add(rowPosition, cells);
        if (mTableView != null) mTableView.notifyDataSetChanged();
    }

    public List<C> getCellRowItems(int row) {
        return mCells.get(row);
    }

    /** The row header list's adapter: its item count is the row count. */
    public RecyclerView.Adapter<?> getRowHeaderRecyclerViewAdapter() {
        return mTableView.getRowHeaderRecyclerView().getAdapter();
    }

    public List<CH> getColumnHeaderItems() {
        return mColumnHeaders;
    }

    public List<RH> getRowHeaderItems() {
        return mRowHeaders;
    }

    public List<List<C>> getCellItems() {
        return mCells;
    }
}
