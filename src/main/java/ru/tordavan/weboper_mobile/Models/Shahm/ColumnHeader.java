package ru.tordavan.weboper_mobile.Models.Shahm;

/**
 * Cell model object class for the cells which are located at the top of the table at each column.
 */
public class ColumnHeader extends Cell {

    /**
     * Content and filter keyword stay null with this constructor.
     */
    public ColumnHeader(String mId) {
        super(mId);
    }

    public ColumnHeader(String mId, String mData) {
        super(mId, mData);
    }

}
