package ru.tordavan.weboper_mobile.Models.Shahm;

/**
 * Cell model object class for the cells which are located at the left side of table.
 */

public class RowHeader extends Cell {
    public RowHeader(String mId) {
        super(mId);
    }

    public RowHeader(String mId, String mData) {
        super(mId, mData);
    }

}
