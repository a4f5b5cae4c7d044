package com.evrencoskun.tableview.sort;

/**
 * Stand-in for TableView's SortState. UNSORTED is the state before any sorting.
 */
public enum SortState {
    UNSORTED,
    ASCENDING,
    DESCENDING
}
