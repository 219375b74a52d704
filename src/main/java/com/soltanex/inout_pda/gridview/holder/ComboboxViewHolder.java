/*
 * Binds a Cell whose data packs a key and a display text into a combo-box grid cell. It shows the
 * text, and keeps the key both as the view's tag and in a field that callers can read back.
 */
package com.soltanex.inout_pda.gridview.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltanex.inout_pda.R;
import com.soltanex.inout_pda.gridview.model.Cell;
import com.ubidom.gridview.adapter.recyclerview.holder.AbstractViewHolder;

public class ComboboxViewHolder extends AbstractViewHolder {
    private Cell mCell;
    public final TextView cell_combobox;
    public final ImageView cell_combobox_image;
    private String mKeyValue;
    private String mDisplayValue;

    public ComboboxViewHolder(View pItemView) {
        super(pItemView);
        cell_combobox = pItemView.findViewById(R.id.cell_combobox);
        cell_combobox_image = pItemView.findViewById(R.id.cell_combobox_image);
    }


    public void setCell(Cell pCell) {
        mCell = pCell;
        // Data is expected as "key|display"
        String data = pCell.getData().toString();
        // The pipe is escaped because split takes a regular expression. For example, "A01|Apple"
        // gives key "A01" and display "Apple". Data with no pipe yields one element, so split[1]
        // throws ArrayIndexOutOfBoundsException, and any text after a second pipe is ignored.
        String[] split = data.split("\\|");
        cell_combobox.setText(split[1]);
        cell_combobox.setTag(split[0]);
        mKeyValue = split[0];
        mDisplayValue = split[1];
    }


    @Override
    public void setSelected(SelectionState p_nSelectionState) {
        super.setSelected(p_nSelectionState);

        if (p_nSelectionState != SelectionState.SELECTED) setBackgroundColor(mCell.getBackgroundColor());
    }

    /**
     * Returns the key from the most recent setCell call, or null if setCell has not run yet.
     */
    public String getKeyValue() {
        return mKeyValue;
    }

    public String getDisplayValue() {
        return mDisplayValue;
    }
}
