// Stand-in for the grid library that the app imports (not served): own code written from the app's callers, on androidx RecyclerView.
package com.ubidom.gridview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ubidom.gridview.adapter.AbstractTableAdapter;
import com.ubidom.gridview.adapter.recyclerview.holder.AbstractSorterViewHolder;
import com.ubidom.gridview.adapter.recyclerview.holder.AbstractViewHolder;
import com.ubidom.gridview.listener.IGridViewListener;
import com.ubidom.gridview.sort.SortState;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Grid of a corner view, a row of column headers, a column of row headers and rows of cells.
 * Column headers and rows scroll sideways together; row headers and rows scroll down together.
 * All rows share one height; a column is as wide as setColumnWidth says, else as its widest item.
 * Tapping a row header selects that row.
 */
public class UbiGridView extends FrameLayout implements ITableView {
    private static final int WRAP = ViewGroup.LayoutParams.WRAP_CONTENT;
    private static final int MATCH = ViewGroup.LayoutParams.MATCH_PARENT;

    private final FrameLayout mCorner;
    private final RecyclerView mColumnHeaderView;
    private final RecyclerView mRowHeaderView;
    private final RecyclerView mCellView;
    private final LinearLayout mScratchRow;
    private final SparseArray<AbstractViewHolder> mScratchColumnHeaders = new SparseArray<>();
    private final SparseArray<AbstractViewHolder> mScratchRowHeaders = new SparseArray<>();
    private final SparseArray<AbstractViewHolder> mScratchCells = new SparseArray<>();
    private final SparseArray<SortState> mSortStates = new SparseArray<>();
    private final SparseIntArray mFixedWidths = new SparseIntArray();
    private AbstractTableAdapter<Object, Object, Object> mAdapter;
    private IGridViewListener mListener;
    private int mSelectedColor = Color.LTGRAY;
    private boolean mShowCorner;
    private boolean mSyncing;
    /** The selected row's cell list, so the selection follows the row when rows move. */
    private List<Object> mSelectedRow;
    private int[] mWidths = new int[0];
    private int mCornerWidth, mCornerHeight, mRowHeaderWidth, mHeaderHeight, mRowHeight;

    /** Makes cell holders through createViewHolder, so they carry their view type; never shown itself. */
    private final RecyclerView.Adapter<AbstractViewHolder> mCellFactory = new RecyclerView.Adapter<AbstractViewHolder>() {
        @Override
        public AbstractViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return mAdapter.onCreateCellViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(AbstractViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return 0;
        }
    };

    public UbiGridView(Context context) {
        this(context, null);
    }

    public UbiGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCorner = new FrameLayout(context);
        mColumnHeaderView = list(context, RecyclerView.HORIZONTAL);
        mRowHeaderView = list(context, RecyclerView.VERTICAL);
        mCellView = list(context, RecyclerView.VERTICAL);
        mScratchRow = new LinearLayout(context);
        HorizontalScrollView scroll = new HorizontalScrollView(context);
        scroll.addView(column(context, mColumnHeaderView, mCellView), new FrameLayout.LayoutParams(WRAP, MATCH));
        LinearLayout body = new LinearLayout(context);
        body.addView(column(context, mCorner, mRowHeaderView), new LinearLayout.LayoutParams(WRAP, MATCH));
        body.addView(scroll, new LinearLayout.LayoutParams(0, MATCH, 1));
        addView(body, new LayoutParams(MATCH, MATCH));
        RecyclerView.OnScrollListener sync = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                if (mSyncing || dy == 0) return;
                mSyncing = true;
                (view == mCellView ? mRowHeaderView : mCellView).scrollBy(0, dy);
                mSyncing = false;
            }
        };
        mRowHeaderView.addOnScrollListener(sync);
        mCellView.addOnScrollListener(sync);
    }

    private static RecyclerView list(Context context, int orientation) {
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context, orientation, false));
        list.setItemAnimator(null);
        return list;
    }

    private static LinearLayout column(Context context, View top, View rest) {
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.addView(top, new LinearLayout.LayoutParams(MATCH, WRAP));  // the headers span all the columns
        column.addView(rest, new LinearLayout.LayoutParams(WRAP, 0, 1));
        return column;
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(AbstractTableAdapter<?, ?, ?> adapter) {
        mAdapter = (AbstractTableAdapter<Object, Object, Object>) adapter;
        adapter.setTableView(this);
        mScratchColumnHeaders.clear();
        mScratchRowHeaders.clear();
        mScratchCells.clear();
        mColumnHeaderView.setAdapter(new ColumnHeaders());
        mRowHeaderView.setAdapter(new RowHeaders());
        mCellView.setAdapter(new Rows());
        setShowCornerView(mShowCorner);
    }

    public void setTableViewListener(IGridViewListener listener) {
        mListener = listener;
    }

    public void setSelectedColor(int color) {
        mSelectedColor = color;
        paintRows();
    }

    public void setShowCornerView(boolean show) {
        mShowCorner = show;
        mCorner.removeAllViews();
        mCornerWidth = mCornerHeight = 0;
        if (show && mAdapter != null) {
            View corner = mAdapter.onCreateCornerView(mCorner);
            measure(corner, 0);
            mCornerWidth = corner.getMeasuredWidth();
            mCornerHeight = corner.getMeasuredHeight();
            mCorner.addView(corner, new FrameLayout.LayoutParams(MATCH, MATCH));
        }
        refresh();
    }

    /** Fixes a column's width in px, for its header and its cells. */
    public void setColumnWidth(int column, int width) {
        if (mFixedWidths.get(column) == width) return;
        mFixedWidths.put(column, width);
        refresh();
    }

    public SortState getSortingStatus(int column) {
        return mSortStates.get(column, SortState.UNSORTED);
    }

    public RecyclerView getRowHeaderRecyclerView() {
        return mRowHeaderView;
    }

    /** Called by the adapter when its items change: sizes are measured again, sort marks dropped. */
    public void notifyDataSetChanged() {
        mSortStates.clear();
        refresh();
    }

    /**
     * Orders the rows, their row headers with them, by the column's cell data; UNSORTED keeps the
     * order. Only this column keeps a sort state and its header is told.
     */
    @Override
    public void sortColumn(int column, SortState sortState) {
        if (mAdapter == null || column < 0 || column >= mAdapter.getColumnHeaderItems().size()) return;
        List<Object> headers = mAdapter.getRowHeaderItems();
        List<List<Object>> rows = mAdapter.getCellItems();
        if (sortState != SortState.UNSORTED) {
            String[] keys = new String[rows.size()];
            List<Integer> order = new ArrayList<>();
            for (int i = 0; i < keys.length; i++) {
                keys[i] = content(rows.get(i).get(column));
                order.add(i);
            }
            Comparator<Integer> byColumn = (a, b) -> compare(keys[a], keys[b]);
            order.sort(sortState == SortState.DESCENDING ? byColumn.reversed() : byColumn);
            List<Object> sortedHeaders = new ArrayList<>();
            List<List<Object>> sortedRows = new ArrayList<>();
            for (int i : order) {
                sortedHeaders.add(headers.get(i));
                sortedRows.add(rows.get(i));
            }
            headers.clear();
            headers.addAll(sortedHeaders);
            rows.clear();
            rows.addAll(sortedRows);
        }
        mSortStates.clear();
        mSortStates.put(column, sortState);
        for (int i = 0; i < mColumnHeaderView.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = mColumnHeaderView.getChildViewHolder(mColumnHeaderView.getChildAt(i));
            showSortState((AbstractViewHolder) holder, holder.getBindingAdapterPosition());
        }
        notifyViews();
    }

    /** A cell's data as text: its getData() where it has one, else the cell itself. */
    private static String content(Object cell) {
        try {
            Method getData = cell.getClass().getMethod("getData");
            getData.setAccessible(true);
            return String.valueOf(getData.invoke(cell));
        } catch (ReflectiveOperationException e) {
            return String.valueOf(cell);
        }
    }

    /** Numbers (thousands commas allowed) by value, before any text; text by its characters. */
    private static int compare(String a, String b) {
        Double x = number(a), y = number(b);
        if (x != null && y != null) return Double.compare(x, y);
        if (x != null || y != null) return x != null ? -1 : 1;
        return a.compareTo(b);
    }

    private static Double number(String text) {
        try {
            return Double.valueOf(text.replace(",", ""));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Measures every header and cell (bound into spare holders) to size columns and rows, then rebinds. */
    private void refresh() {
        if (mAdapter == null) return;
        List<Object> columnHeaders = mAdapter.getColumnHeaderItems();
        List<List<Object>> rows = mAdapter.getCellItems();
        mWidths = new int[columnHeaders.size()];
        mHeaderHeight = mCornerHeight;
        mRowHeaderWidth = mCornerWidth;
        mRowHeight = 0;
        for (int c = 0; c < mWidths.length; c++) {
            AbstractViewHolder holder = scratch(mScratchColumnHeaders, mColumnHeaderView.getAdapter(), mColumnHeaderView,
                    mAdapter.getColumnHeaderItemViewType(c));
            mAdapter.onBindColumnHeaderViewHolder(holder, columnHeaders.get(c), c);
            mHeaderHeight = Math.max(mHeaderHeight, measureInColumn(holder.itemView, c));
        }
        for (int r = 0; r < rows.size(); r++) {
            AbstractViewHolder holder = scratch(mScratchRowHeaders, mRowHeaderView.getAdapter(), mRowHeaderView,
                    mAdapter.getRowHeaderItemViewType(r));
            mAdapter.onBindRowHeaderViewHolder(holder, mAdapter.getRowHeaderItems().get(r), r);
            measure(holder.itemView, 0);
            mRowHeaderWidth = Math.max(mRowHeaderWidth, holder.itemView.getMeasuredWidth());
            mRowHeight = Math.max(mRowHeight, holder.itemView.getMeasuredHeight());
            List<Object> row = rows.get(r);
            for (int c = 0; c < row.size() && c < mWidths.length; c++) {
                AbstractViewHolder cell = scratch(mScratchCells, mCellFactory, mScratchRow, mAdapter.getCellItemViewType(c));
                mAdapter.onBindCellViewHolder(cell, row.get(c), c, r);
                mRowHeight = Math.max(mRowHeight, measureInColumn(cell.itemView, c));
            }
        }
        size(mCorner, mRowHeaderWidth, mHeaderHeight);
        notifyViews();
    }

    private AbstractViewHolder scratch(SparseArray<AbstractViewHolder> cache, RecyclerView.Adapter<?> factory,
                                       ViewGroup parent, int viewType) {
        AbstractViewHolder holder = cache.get(viewType);
        if (holder == null) {
            holder = (AbstractViewHolder) factory.createViewHolder(parent, viewType);
            cache.put(viewType, holder);
        }
        return holder;
    }

    /** Measures a header or cell at its column's fixed width, widens the column to it, returns its height. */
    private int measureInColumn(View view, int column) {
        measure(view, mFixedWidths.get(column));
        mWidths[column] = Math.max(mWidths[column], view.getMeasuredWidth());
        return view.getMeasuredHeight();
    }

    /** Measures at the given width, else at the view's own fixed size, else at its content's size. */
    private static void measure(View view, int width) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        view.measure(spec(width > 0 ? width : params.width), spec(params.height));
    }

    private static int spec(int size) {
        return size > 0 ? MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY) : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
    }

    private static void size(View view, int width, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width;
        params.height = height;
        view.setLayoutParams(params);
    }

    private int width(int column) {
        return column >= 0 && column < mWidths.length ? mWidths[column] : WRAP;
    }

    private void notifyViews() {
        mColumnHeaderView.getAdapter().notifyDataSetChanged();
        mRowHeaderView.getAdapter().notifyDataSetChanged();
        mCellView.getAdapter().notifyDataSetChanged();
    }

    private void showSortState(AbstractViewHolder holder, int column) {
        if (holder instanceof AbstractSorterViewHolder) {
            ((AbstractSorterViewHolder) holder).onSortingStatusChanged(getSortingStatus(column));
        }
        size(holder.itemView, width(column), mHeaderHeight);
    }

    private boolean isSelected(int row) {
        return row != RecyclerView.NO_POSITION && mAdapter.getCellRowItems(row) == mSelectedRow;
    }

    private void select(AbstractViewHolder holder, boolean selected) {
        holder.setSelectedColor(mSelectedColor);
        holder.setSelected(selected ? AbstractViewHolder.SelectionState.SELECTED : AbstractViewHolder.SelectionState.UNSELECTED);
    }

    /** Repaints the shown row headers and rows for the current selection. */
    private void paintRows() {
        for (int i = 0; i < mRowHeaderView.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = mRowHeaderView.getChildViewHolder(mRowHeaderView.getChildAt(i));
            select((AbstractViewHolder) holder, isSelected(holder.getBindingAdapterPosition()));
        }
        for (int i = 0; i < mCellView.getChildCount(); i++) {
            RowHolder holder = (RowHolder) mCellView.getChildViewHolder(mCellView.getChildAt(i));
            for (AbstractViewHolder cell : holder.cells) select(cell, isSelected(holder.getBindingAdapterPosition()));
        }
    }

    private class ColumnHeaders extends RecyclerView.Adapter<AbstractViewHolder> {
        @Override
        public int getItemCount() {
            return mAdapter.getColumnHeaderItems().size();
        }

        @Override
        public int getItemViewType(int position) {
            return mAdapter.getColumnHeaderItemViewType(position);
        }

        @Override
        public AbstractViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            AbstractViewHolder holder = mAdapter.onCreateColumnHeaderViewHolder(parent, viewType);
            holder.itemView.setOnClickListener(v -> {
                if (mListener != null) mListener.onColumnHeaderClicked(holder, holder.getBindingAdapterPosition());
            });
            holder.itemView.setOnLongClickListener(v -> {
                if (mListener != null) mListener.onColumnHeaderLongPressed(holder, holder.getBindingAdapterPosition());
                return mListener != null;
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(AbstractViewHolder holder, int position) {
            mAdapter.onBindColumnHeaderViewHolder(holder, mAdapter.getColumnHeaderItems().get(position), position);
            select(holder, false);
            showSortState(holder, position);
        }
    }

    private class RowHeaders extends RecyclerView.Adapter<AbstractViewHolder> {
        @Override
        public int getItemCount() {
            return mAdapter.getRowHeaderItems().size();
        }

        @Override
        public int getItemViewType(int position) {
            return mAdapter.getRowHeaderItemViewType(position);
        }

        @Override
        public AbstractViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            AbstractViewHolder holder = mAdapter.onCreateRowHeaderViewHolder(parent, viewType);
            holder.itemView.setOnClickListener(v -> {
                int row = holder.getBindingAdapterPosition();
                if (row == RecyclerView.NO_POSITION) return;
                mSelectedRow = mAdapter.getCellRowItems(row);
                paintRows();
                if (mListener != null) mListener.onRowHeaderClicked(holder, row);
            });
            holder.itemView.setOnLongClickListener(v -> {
                if (mListener != null) mListener.onRowHeaderLongPressed(holder, holder.getBindingAdapterPosition());
                return mListener != null;
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(AbstractViewHolder holder, int position) {
            mAdapter.onBindRowHeaderViewHolder(holder, mAdapter.getRowHeaderItems().get(position), position);
            select(holder, isSelected(position));
            size(holder.itemView, mRowHeaderWidth, mRowHeight);
        }
    }

    private static class RowHolder extends RecyclerView.ViewHolder {
        final LinearLayout row;
        final List<AbstractViewHolder> cells = new ArrayList<>();

        RowHolder(LinearLayout row) {
            super(row);
            this.row = row;
        }
    }

    /** One row of cells per item: a horizontal LinearLayout of cell holders, one per column. */
    private class Rows extends RecyclerView.Adapter<RowHolder> {
        @Override
        public int getItemCount() {
            return mAdapter.getCellItems().size();
        }

        @Override
        public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setLayoutParams(new RecyclerView.LayoutParams(WRAP, WRAP));
            return new RowHolder(row);
        }

        @Override
        public void onBindViewHolder(RowHolder holder, int position) {
            List<Object> items = mAdapter.getCellRowItems(position);
            for (int c = 0; c < items.size(); c++) {
                int viewType = mAdapter.getCellItemViewType(c);
                if (c == holder.cells.size() || holder.cells.get(c).getItemViewType() != viewType) {
                    if (c < holder.cells.size()) {
                        holder.row.removeViewAt(c);
                        holder.cells.remove(c);
                    }
                    holder.cells.add(c, newCell(holder, c, viewType));
                    holder.row.addView(holder.cells.get(c).itemView, c);
                }
                AbstractViewHolder cell = holder.cells.get(c);
                mAdapter.onBindCellViewHolder(cell, items.get(c), c, position);
                select(cell, items == mSelectedRow);
                size(cell.itemView, width(c), mRowHeight);
            }
            while (holder.cells.size() > items.size()) {
                holder.row.removeViewAt(items.size());
                holder.cells.remove(items.size());
            }
        }

        private AbstractViewHolder newCell(RowHolder row, int column, int viewType) {
            AbstractViewHolder cell = mCellFactory.createViewHolder(row.row, viewType);
            cell.itemView.setOnClickListener(v -> {
                if (mListener != null) mListener.onCellClicked(cell, column, row.getBindingAdapterPosition());
            });
            cell.itemView.setOnLongClickListener(v -> {
                if (mListener != null) mListener.onCellLongPressed(cell, column, row.getBindingAdapterPosition());
                return mListener != null;
            });
            return cell;
        }
    }
}
