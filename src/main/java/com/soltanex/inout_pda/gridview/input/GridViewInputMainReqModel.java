/*
 * Declares lists for the rows of cells and the column headers of a table.
 */
package com.soltanex.inout_pda.gridview.input;

import com.soltanex.inout_pda.gridview.model.Cell;
import com.soltanex.inout_pda.gridview.model.ColumnHeader;

import java.util.ArrayList;
import java.util.List;

public class GridViewInputMainReqModel {

    private List<List<Cell>> mCellList;
    private List<ColumnHeader> mColumnHeaderList;

    public GridViewInputMainReqModel() {

    }

    /**
     * Builds a new empty ArrayList on every call, so each caller gets its own list to fill.
     */
    public List<ColumnHeader> getColumnHeaderModelList() {
        return new ArrayList<>();
    }

}
