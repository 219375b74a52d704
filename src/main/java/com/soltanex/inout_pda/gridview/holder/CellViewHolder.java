/*
 * Binds a Cell to a text grid cell: it shows the cell's data, lets the width wrap the content,
 * aligns numbers to the right and centres other text, and keeps colours on the Cell so setSelected
 * can restore them. setCell also assigns alternating row colours by position, while setCellBase
 * leaves the cell's colour as it is.
 */
package com.soltanex.inout_pda.gridview.holder;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltanex.inout_pda.R;
import com.soltanex.inout_pda.gridview.model.Cell;
import com.soltanex.inout_pda.utils.CommonUtils;
import com.ubidom.gridview.adapter.recyclerview.holder.AbstractViewHolder;

public class CellViewHolder extends AbstractViewHolder {

    private final TextView cell_textview;
    private final LinearLayout cell_container;
    private Cell mCell;
    Context mContext;

    /**
     * Holds the UI elements of a cell view, which the adapter fills when binding.
     */
    public CellViewHolder(View pItemView) {
        super(pItemView);
        cell_textview = pItemView.findViewById(R.id.cell_data);
        cell_container = pItemView.findViewById(R.id.cell_container);
        mContext = pItemView.getContext();
    }

    public void setCell(Cell pCell, int position) {
        mCell = pCell;
        cell_textview.setText(String.valueOf(pCell.getData()));
        // Changes the container's existing layout params in place; the requestLayout call makes
        // the new width take effect when a view is reused.
        cell_container.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        cell_textview.requestLayout();

        // Alternate row background colors
        if (position % 2 == 0) {
            pCell.setBackgroundColor(mContext.getResources().getColor(R.color.gridview_cell_background_color));
        } else {
            pCell.setBackgroundColor(mContext.getResources().getColor(R.color.gridview_column_nextcolor));
        }

        // Thousands separators are removed before the numeric test, so "1,234" is checked as
        // "1234". getData() must be non-null here.
        String data = pCell.getData().toString().replace(",", "");
        if (CommonUtils.isNumeric(data)) {
            cell_textview.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        } else {
            cell_textview.setGravity(Gravity.CENTER);
        }
    }

    public void setCellBase(Cell pCell) {
        mCell = pCell;
        cell_textview.setText(String.valueOf(pCell.getData()));
        cell_container.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        cell_textview.requestLayout();

        String data = pCell.getData().toString().replace(",", "");
        if (CommonUtils.isNumeric(data)) {
            cell_textview.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        } else {
            cell_textview.setGravity(Gravity.CENTER);
        }
    }


    @Override
    public void setSelected(SelectionState p_nSelectionState) {
        super.setSelected(p_nSelectionState);
        // Outside the selected state, the background and text colours are read back from the Cell,
        // so mCell must already be set by setCell or setCellBase.
        if (p_nSelectionState != SelectionState.SELECTED) {
            setBackgroundColor(mCell.getBackgroundColor());
            cell_textview.setTextColor(mCell.getTextColor());
        }
    }
}
