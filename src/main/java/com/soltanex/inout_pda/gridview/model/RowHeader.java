package com.soltanex.inout_pda.gridview.model;

/**
 * Model Class for Row Header
 */
public class RowHeader extends Cell {
    /**
     * Both arguments are passed to Cell unchanged, as in ColumnHeader.
     */
    public RowHeader(String data, String text) {
        super(data, text);
    }
}
