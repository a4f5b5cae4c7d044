/*
 * Stand-in for TableView's ISortableModel: a cell or header model; rows are sorted by
 * getContent().
 */
package com.evrencoskun.tableview.sort;

public interface ISortableModel {

    String getId();

    Object getContent();
}
