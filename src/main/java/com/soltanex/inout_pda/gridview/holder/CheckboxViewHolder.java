/*
 * Binds a Cell that holds a boolean to a grid check box, and restores the cell's background colour
 * whenever the holder is not in the selected state.
 */
package com.soltanex.inout_pda.gridview.holder;

import android.view.View;
import android.widget.CheckBox;

import com.soltanex.inout_pda.R;
import com.soltanex.inout_pda.gridview.model.Cell;
import com.ubidom.gridview.adapter.recyclerview.holder.AbstractViewHolder;

public class CheckboxViewHolder extends AbstractViewHolder {
    private Cell mCell;
    public final CheckBox cell_checkbox;

    public CheckboxViewHolder(View pItemView) {
        super(pItemView);
        cell_checkbox = pItemView.findViewById(R.id.cell_checkbox);
    }


    public void setCell(Cell pCell) {
        mCell = pCell;
        // The cast unboxes the data, so it must be a non-null Boolean. Any other type throws
        // ClassCastException, and null throws NullPointerException.
        boolean state = (boolean) pCell.getData();
        cell_checkbox.setChecked(state);
    }


    @Override
    public void setSelected(SelectionState p_nSelectionState) {
        super.setSelected(p_nSelectionState);

        if (p_nSelectionState != SelectionState.SELECTED) setBackgroundColor(mCell.getBackgroundColor());
    }
}
