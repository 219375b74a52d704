/*
 * Receives the grid's touch callbacks for cells, column headers and row headers, but all nine
 * handlers have empty bodies, so no click, double click or long press has any effect here. The
 * constructor keeps the grid and the Context read from it, and showToast uses that Context to show
 * short messages.
 */
package com.soltanex.inout_pda.gridview.input;

import android.content.Context;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.ubidom.gridview.UbiGridView;
import com.ubidom.gridview.listener.IGridViewListener;

public class GridViewInputMainReqListener implements IGridViewListener {

    private final Context mContext;
    private final UbiGridView mUbiGridView;

    /**
     * The grid must not be null, because its Context is read before either field is stored.
     */
    public GridViewInputMainReqListener(UbiGridView pUbiGridView) {
        mContext = pUbiGridView.getContext();
        mUbiGridView = pUbiGridView;
    }

    @Override
    public void onCellClicked(RecyclerView.ViewHolder p_cellView, int pXPosition, int pYPosition) {
    }

    @Override
    public void onCellDoubleClicked(RecyclerView.ViewHolder p_cellView, int pXPosition, int pYPosition) {
    }

    @Override
    public void onCellLongPressed(RecyclerView.ViewHolder p_cellView, int pXPosition, int pYPosition) {
    }

    @Override
    public void onColumnHeaderClicked(RecyclerView.ViewHolder p_columnHeaderView, int pXPosition) {
    }

    @Override
    public void onColumnHeaderDoubleClicked(RecyclerView.ViewHolder p_columnHeaderView, int pXPosition) {
    }

    @Override
    public void onColumnHeaderLongPressed(RecyclerView.ViewHolder p_columnHeaderView, int pXPosition) {
    }

    @Override
    public void onRowHeaderClicked(RecyclerView.ViewHolder p_rowHeaderView, int pYPosition) {
    }

    @Override
    public void onRowHeaderDoubleClicked(RecyclerView.ViewHolder p_rowHeaderView, int pYPosition) {
    }

    @Override
    public void onRowHeaderLongPressed(RecyclerView.ViewHolder p_rowHeaderView, int pYPosition) {
    }

    /**
     * Shows the message as a short toast through the grid's Context.
     */
    private void showToast(String message) {
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
    }
}
