/*
 * Stand-in for TableView's IFilterableModel: a cell model with a filter keyword.
 */
package com.evrencoskun.tableview.filter;

public interface IFilterableModel {

    String getFilterableKeyword();
}
