/*
 * Binds a ColumnHeader to a sortable header cell and drives its sort button. A click asks the
 * table view to sort this column, and the sort state reported back through onSortingStatusChanged
 * sets the arrow icon and re-measures the header. setSelected always repaints the header with its
 * fixed header colours, whatever state is passed in.
 */
package com.soltanex.inout_pda.gridview.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.soltanex.inout_pda.R;
import com.soltanex.inout_pda.gridview.model.ColumnHeader;
import com.ubidom.gridview.ITableView;
import com.ubidom.gridview.adapter.recyclerview.holder.AbstractSorterViewHolder;
import com.ubidom.gridview.adapter.recyclerview.holder.AbstractViewHolder;
import com.ubidom.gridview.sort.SortState;

public class ColumnHeaderViewHolder extends AbstractSorterViewHolder {

    private static final String LOG_TAG = "ColumnHeaderViewHolder";

    private final TextView column_header_textview;

    private final LinearLayout column_header_container;

    private final ImageButton column_header_sortButton;

    /**
     * Set once in the constructor so the click listener can ask the table to sort this column.
     */
    private final ITableView tableView;


    /**
     * Holds the UI elements of a column header view, which the adapter fills when binding.
     */
    public ColumnHeaderViewHolder(View pItemView, ITableView pTableView) {
        super(pItemView);

        this.tableView = pTableView;

        column_header_textview = pItemView.findViewById(R.id.column_header_textView);
        column_header_container = pItemView.findViewById(R.id.column_header_container);
        column_header_sortButton = pItemView.findViewById(R.id.column_header_sortButton);

        // Field initialisers run before the rest of the constructor body, so
        // mSortButtonClickListener is already non-null at this point even though it is declared
        // further down.
        column_header_sortButton.setOnClickListener(mSortButtonClickListener);
    }

    public void setColumnHeader(ColumnHeader pColumnHeader) {
        column_header_textview.setText(String.valueOf(pColumnHeader.getData()));

        column_header_container.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;

        // This text colour holds only until setSelected runs, which sets
        // gridview_column_header_text_color instead.
        column_header_textview.setTextColor(ContextCompat.getColor(
                column_header_textview.getContext(), R.color.colorGridBorder));

        column_header_textview.requestLayout();

    }

    @Override
    public void onSortingStatusChanged(SortState pSortState) {
        super.onSortingStatusChanged(pSortState);
        column_header_container.getLayoutParams().width = LinearLayout.LayoutParams.WRAP_CONTENT;
        controlSortState(pSortState);

        // The header's width can change when the icon appears or hides, so the text, button,
        // container and item view are all re-measured.
        column_header_textview.requestLayout();
        column_header_sortButton.requestLayout();
        column_header_container.requestLayout();
        itemView.requestLayout();


    }

    private void controlSortState(SortState pSortState) {

        // ASCENDING shows ic_down and DESCENDING shows ic_up. Any other state hides the button
        // with INVISIBLE, which still reserves the button's space in the layout.
        if (pSortState == SortState.ASCENDING) {
            column_header_sortButton.setVisibility(View.VISIBLE);
            column_header_sortButton.setImageResource(R.drawable.ic_down);
        } else if (pSortState == SortState.DESCENDING) {
            column_header_sortButton.setVisibility(View.VISIBLE);
            column_header_sortButton.setImageResource(R.drawable.ic_up);
        } else {
            column_header_sortButton.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void setSelected(SelectionState p_nSelectionState) {
        super.setSelected(p_nSelectionState);

        column_header_container.setBackgroundColor(ContextCompat.getColor(
                column_header_container.getContext(), R.color.gridview_column_header_background_color));
        column_header_textview.setTextColor(ContextCompat.getColor(
                column_header_container.getContext(), R.color.gridview_column_header_text_color));
    }

    private final View.OnClickListener mSortButtonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Toggles between the two directions; from any other state, such as unsorted, the
            // first click sorts DESCENDING. The bound adapter position serves as the column index.
            if (getSortState() == SortState.ASCENDING) {
                tableView.sortColumn(getBindingAdapterPosition(), SortState.DESCENDING);
            } else if (getSortState() == SortState.DESCENDING) {
                tableView.sortColumn(getBindingAdapterPosition(), SortState.ASCENDING);
            } else {
                tableView.sortColumn(getBindingAdapterPosition(), SortState.DESCENDING);
            }
        }
    };
}
