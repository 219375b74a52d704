/*
 * A popup menu anchored to a column header's view that offers ascending sort, descending sort and
 * filtering for that column of a UbiGridView. The constructor records the header's adapter
 * position as the column, adds the three items, hides the sort item that matches the column's
 * current sort state, and registers itself as the click listener. Picking a sort item passes the
 * column and the chosen SortState to sortColumn.
 */
package com.soltanex.inout_pda.gridview.output;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.PopupMenu;

import com.soltanex.inout_pda.R;
import com.soltanex.inout_pda.gridview.holder.ColumnHeaderViewHolder;
import com.ubidom.gridview.UbiGridView;
import com.ubidom.gridview.sort.SortState;

public class GridViewOutputMainReqPopup extends PopupMenu implements PopupMenu.OnMenuItemClickListener {

    /**
     * Item ids given to Menu.add and matched again in onMenuItemClick.
     */
    private static final int ASCENDING = 1;
    private static final int DESCENDING = 2;
    private static final int FILTER = 3;

    private final UbiGridView mUbiGridView;
    private final int mXPosition;

    /**
     * @param pColumnHeaderViewHolder ColumnHeaderViewHolder;
     * @param p_ubiGridView UbiGridView;
     */
    public GridViewOutputMainReqPopup(ColumnHeaderViewHolder pColumnHeaderViewHolder, UbiGridView p_ubiGridView) {
        super(pColumnHeaderViewHolder.itemView.getContext(), pColumnHeaderViewHolder.itemView);
        mUbiGridView = p_ubiGridView;
        // The position is read once, when the popup is built; if the holder is not bound,
        // RecyclerView gives NO_POSITION (-1).
        mXPosition = pColumnHeaderViewHolder.getBindingAdapterPosition();

        // Runs after both fields are set, because the menu setup reads mUbiGridView and
        // mXPosition.
        initialize();
    }

    /**
     * Initialize the menu.
     */
    private void initialize() {
        // Create menu item.
        createMenuItem();
        // Change menu visibility
        changeMenuItemVisibility();
        // Add a menu click listener.
        setOnMenuItemClickListener(this);
    }

    /**
     * Create menu item.
     */
    private void createMenuItem() {
        // Creates our menu items
        Context context = mUbiGridView.getContext();

        // Add a menu item
        getMenu().add(Menu.NONE, ASCENDING, Menu.NONE, context.getString(R.string.sort_ascending));
        // Menu.NONE is 0, so the orders 0, 1 and 2 keep the items at indices 0, 1 and 2, which
        // changeMenuItemVisibility relies on.
        getMenu().add(Menu.NONE, DESCENDING, 1, context.getString(R.string.sort_descending));
        getMenu().add(Menu.NONE, FILTER, 2, context.getString(R.string.filtering));
    }

    /**
     * Change visibility state of a menu item.
     */
    private void changeMenuItemVisibility() {
        // Update menu visibility.
        SortState sortState = mUbiGridView.getSortingStatus(mXPosition);
        // Update visibility
        if (sortState != SortState.UNSORTED) {
            // For example, on a column already sorted descending, index 1 (descending) is hidden
            // and only ascending and filtering show; an unsorted column shows all three items.
            if (sortState == SortState.DESCENDING) {
                getMenu().getItem(1).setVisible(false);
            } else if (sortState == SortState.ASCENDING) {
                getMenu().getItem(0).setVisible(false);
            }
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Items are matched by id, not by index, so hidden items do not change which action runs.
        switch (item.getItemId()) {
            case ASCENDING:
                // Do Ascending sorting :)
                mUbiGridView.sortColumn(mXPosition, SortState.ASCENDING);
                break;
            case DESCENDING:
                // Do Descending sorting :(
                mUbiGridView.sortColumn(mXPosition, SortState.DESCENDING);
            case FILTER:
                break;
        }
        // Returning true marks the click as handled, for every item.
        return true;
    }
}
