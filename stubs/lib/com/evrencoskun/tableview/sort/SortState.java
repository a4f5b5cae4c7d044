/*
 * Stand-in for TableView's SortState. UNSORTED is the state before any sorting.
 */
package com.evrencoskun.tableview.sort;

public enum SortState {
    UNSORTED,
    ASCENDING,
    DESCENDING
}
