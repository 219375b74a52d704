// Stand-in for the grid library that the app imports (not served): own code written from the app's callers.
package com.ubidom.gridview.sort;

public enum SortState { ASCENDING, DESCENDING, UNSORTED }
