package com.evrencoskun.tableview;

/**
 * Stand-in for TableView's ITableView (com.evrencoskun.android:tableview, not served here): the
 * table type that view holders keep. TableView implements it.
 */
public interface ITableView {
}
