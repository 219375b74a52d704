package com.soltanex.inout_pda.gridview.output;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soltanex.inout_pda.R;
import com.soltanex.inout_pda.gridview.holder.ButtonViewHolder;
import com.soltanex.inout_pda.gridview.holder.CellViewHolder;
import com.soltanex.inout_pda.gridview.holder.CheckboxViewHolder;
import com.soltanex.inout_pda.gridview.holder.ColumnHeaderViewHolder;
import com.soltanex.inout_pda.gridview.holder.RowHeaderViewHolder;
import com.soltanex.inout_pda.gridview.model.Cell;
import com.soltanex.inout_pda.gridview.model.ColumnHeader;
import com.soltanex.inout_pda.gridview.model.RowHeader;
import com.ubidom.gridview.adapter.AbstractTableAdapter;
import com.ubidom.gridview.adapter.recyclerview.holder.AbstractViewHolder;

/**
 * Table adapter for the output grid. Each cell's layout is chosen by a view type that
 * getCellItemViewType derives from the column.
 */
public class GridViewOutputMainReqAdapter extends AbstractTableAdapter<ColumnHeader, RowHeader, Cell> {

    private static final String LOG_TAG = "GridViewOutputMainReqAdapter";

    private GridViewOutputMainReqModel mGridViewOutputMainReqModel = new GridViewOutputMainReqModel();

    /**
     * Column keys matched in getCellItemViewType. Each one maps to the CELL_TYPE_ constant with
     * the same suffix.
     */
    private static final int INDEX_CHECKBOX_COLUMN1 = -1;
    private static final int INDEX_CHECKBOX_COLUMN2 = -2;
    private static final int INDEX_BUTTON_COLUMN = -3;
    /**
     * View types shared by the create and bind switches. 0 stands for a plain text cell, so none
     * of these may be 0.
     */
    private static final int CELL_TYPE_CHECKBOX1 = 1;
    private static final int CELL_TYPE_CHECKBOX2 = 2;
    private static final int CELL_TYPE_BUTTON = 3;

    public GridViewOutputMainReqAdapter(Context p_context) {

    }

    /**
     * Called only for Cell.
     */
    @Override
    public AbstractViewHolder onCreateCellViewHolder(ViewGroup parent, int viewType) {
        // Get cell xml layout
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // Check viewType for different cell layout XML
        switch (viewType) {
            // Both checkbox types share one layout and holder, so the bind switch must group them
            // the same way.
            case CELL_TYPE_CHECKBOX1:
            case CELL_TYPE_CHECKBOX2:
                View l_cellCheckBox = inflater.inflate(R.layout.gridview_cell_checkbox, parent, false);
                return new CheckboxViewHolder(l_cellCheckBox);

            case CELL_TYPE_BUTTON:
                View l_cellButton = inflater.inflate(R.layout.gridview_cell_button, parent, false);
                return new ButtonViewHolder(l_cellButton);

            // Any type not listed, including 0, gets a plain text cell.
            default:
                View l_cellCell1 = inflater.inflate(R.layout.gridview_cell, parent, false);
                return new CellViewHolder(l_cellCell1);
        }
    }

    /**
     * Called only for Cell.
     */
    @Override
    public void onBindCellViewHolder(AbstractViewHolder holder, Cell p_row_obj, int columnPosition, int rowPosition) {
        // Get the holder to update cell item text
        int viewType = holder.getItemViewType();
        // The casts rely on the holder having been created for this same view type. A type added
        // to one switch but not the other fails here with a ClassCastException.
        switch (viewType) {
            case CELL_TYPE_CHECKBOX1:
            case CELL_TYPE_CHECKBOX2:
                CheckboxViewHolder l_cellCheckBox = (CheckboxViewHolder) holder;
                l_cellCheckBox.setCell(p_row_obj);
                break;

            case CELL_TYPE_BUTTON:
                ButtonViewHolder l_cellButton = (ButtonViewHolder) holder;
                l_cellButton.setCell(p_row_obj);
                break;

            // Only the plain cell is also given its row position, for the striped rows.
            default:
                CellViewHolder l_cell1 = (CellViewHolder) holder;
                l_cell1.setCell(p_row_obj, rowPosition);
                break;
        }
    }

    /**
     * Called only for Column Header.
     */
    @Override
    public AbstractViewHolder onCreateColumnHeaderViewHolder(ViewGroup parent, int viewType) {
        // Main Column Header Layout
        LayoutInflater l_layoutInflater = LayoutInflater.from(parent.getContext());
        View l_columnHeader = l_layoutInflater.inflate(R.layout.gridview_column_header, parent, false);
        // The column header holder is given the table view as well as its layout.
        return new ColumnHeaderViewHolder(l_columnHeader, getTableView());
    }

    @Override
    public void onBindColumnHeaderViewHolder(AbstractViewHolder holder, ColumnHeader pColumnHeaderData, int header_position) {
        // Get the holder to update you cell item text
        ColumnHeaderViewHolder columnHeaderViewHolder = (ColumnHeaderViewHolder) holder;
        // Bind data
        columnHeaderViewHolder.setColumnHeader(pColumnHeaderData);
    }

    /**
     * Called only for Row Header.
     */
    @Override
    public AbstractViewHolder onCreateRowHeaderViewHolder(ViewGroup parent, int viewType) {
        // Get Row Header xml layout
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.gridview_row_header, parent, false);

        // Create a Row Header ViewHolder
        return new RowHeaderViewHolder(view);
    }

    /**
     * Shows the row header's data as text. A null value is shown as the text "null".
     */
    @Override
    public void onBindRowHeaderViewHolder(AbstractViewHolder holder, RowHeader pRowHeaderData, int rowPosition) {
        // Get the holder to update row header item text
        RowHeaderViewHolder rowHeaderViewHolder = (RowHeaderViewHolder) holder;
        // Bind row header data
        rowHeaderViewHolder.row_header_textview.setText(String.valueOf(pRowHeaderData.getData()));

    }

    /**
     * Called only for Corner View.
     */
    @Override
    public View onCreateCornerView(ViewGroup parent) {
        // Create main corner view
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.gridview_corner, parent, false);
    }

    /**
     * Returns the view type of the cell for the given column position.
     *
     * @param column The column item position used to determine the view type for
     *               the cell.
     * @return Integer.
     */
    @Override
    public int getCellItemViewType(int column) {
        // Columns not matched here fall through to type 0, a plain text cell.
        switch (column) {
            case INDEX_CHECKBOX_COLUMN1:
                return CELL_TYPE_CHECKBOX1;

            case INDEX_CHECKBOX_COLUMN2:
                return CELL_TYPE_CHECKBOX2;

            case INDEX_BUTTON_COLUMN:
                return CELL_TYPE_BUTTON;
        }
        return 0;
    }

    /**
     * All column headers share one view type, so onCreateColumnHeaderViewHolder ignores viewType.
     */
    @Override
    public int getColumnHeaderItemViewType(int position) {
        // Default Implementation always returns 0;
        return 0;
    }

    /**
     * All row headers share one view type, so onCreateRowHeaderViewHolder ignores viewType.
     */
    @Override
    public int getRowHeaderItemViewType(int position) {
        // Default Implementation always returns 0;
        return 0;
    }
}
