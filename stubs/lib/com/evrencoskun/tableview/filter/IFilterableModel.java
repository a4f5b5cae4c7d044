package com.evrencoskun.tableview.filter;

/**
 * Stand-in for TableView's IFilterableModel: a cell model with a filter keyword.
 */
public interface IFilterableModel {

    String getFilterableKeyword();
}
