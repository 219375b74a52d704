/*
 * A Cell subtype for column headers, built from data and title strings.
 */
package com.soltanex.inout_pda.gridview.model;

public class ColumnHeader extends Cell {
    public ColumnHeader(String data, String title) {
        super(data, title);
    }
}
