package com.soltanex.inout_pda.gridview.model;

import android.graphics.Color;

/**
 * Model Class for a grid cell: its column id, the data shown, and the colours the holders
 * paint it with.
 */
public class Cell {
    private final String mId;
    private final Object mData;
    private int mBackgroundColor = Color.WHITE;
    private int mTextColor = Color.BLACK;

    public Cell(String id, Object data) {
        mId = id;
        mData = data;
    }

    public Object getData() {
        return mData;
    }

    public int getBackgroundColor() {
        return mBackgroundColor;
    }

    public void setBackgroundColor(int color) {
        mBackgroundColor = color;
    }

    public int getTextColor() {
        return mTextColor;
    }
}
