// Stand-in for the ubidom grid library: own code written from the app's callers.
package com.ubidom.gridview.sort;

public enum SortState { ASCENDING, DESCENDING, UNSORTED }
