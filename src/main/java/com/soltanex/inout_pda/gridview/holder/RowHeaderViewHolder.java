package com.soltanex.inout_pda.gridview.holder;

import android.view.View;
import android.widget.TextView;

import com.soltanex.inout_pda.R;
import com.ubidom.gridview.adapter.recyclerview.holder.AbstractViewHolder;

public class RowHeaderViewHolder extends AbstractViewHolder {
    public final TextView row_header_textview;

    /**
     * Holds the UI elements of a row header view, which the adapter fills when binding.
     */
    public RowHeaderViewHolder(View pItemView) {
        super(pItemView);
        // findViewById returns null if the item layout lacks row_header_textview, which leaves
        // this public field null.
        row_header_textview = pItemView.findViewById(R.id.row_header_textview);
    }
}
