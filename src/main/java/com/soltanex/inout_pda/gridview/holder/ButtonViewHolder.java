/*
 * Binds a Cell to a grid button whose label is the cell's data, and restores the cell's background
 * colour whenever the button is not in the selected state.
 */
package com.soltanex.inout_pda.gridview.holder;

import android.view.View;
import android.widget.Button;

import com.soltanex.inout_pda.R;
import com.soltanex.inout_pda.gridview.model.Cell;
import com.ubidom.gridview.adapter.recyclerview.holder.AbstractViewHolder;

public class ButtonViewHolder extends AbstractViewHolder {
    private Cell mCell;
    public final Button cell_button;

    public ButtonViewHolder(View pItemView) {
        super(pItemView);
        cell_button = pItemView.findViewById(R.id.cell_button);
    }


    public void setCell(Cell pCell) {
        mCell = pCell;
        // Concatenating with "" turns any data into text; a null value shows as "null".
        cell_button.setText(pCell.getData() + "");
    }


    @Override
    public void setSelected(SelectionState p_nSelectionState) {
        super.setSelected(p_nSelectionState);

        // mCell is set only by setCell, so setCell must run before any non-selected state arrives.
        if (p_nSelectionState != SelectionState.SELECTED) setBackgroundColor(mCell.getBackgroundColor());
    }
}
