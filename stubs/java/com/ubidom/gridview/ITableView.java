// Stand-in for the grid library that the app imports (not served): own code written from the app's callers.
package com.ubidom.gridview;

import com.ubidom.gridview.sort.SortState;

public interface ITableView {
    void sortColumn(int column, SortState sortState);
}
