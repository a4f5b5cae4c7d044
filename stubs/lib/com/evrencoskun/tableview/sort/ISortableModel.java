package com.evrencoskun.tableview.sort;

/**
 * Stand-in for TableView's ISortableModel: a cell or header model; rows are sorted by
 * getContent().
 */
public interface ISortableModel {

    String getId();

    Object getContent();
}
