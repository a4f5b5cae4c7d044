/*
 * Holds one cell of a sortable, filterable table: an id, the shown content, a filter keyword and,
 * for grid cells, the talon the content came from. The two package-private constructors serve the
 * header subclasses, and grid cells use the public three-argument one.
 */
package ru.tordavan.weboper_mobile.Models.Shahm;

import com.evrencoskun.tableview.filter.IFilterableModel;
import com.evrencoskun.tableview.sort.ISortableModel;

public class Cell implements ISortableModel, IFilterableModel {
    private final String mId;
    private Object mData;
    private String mFilterKeyword;
    /**
     * Stays null for headers and for empty grid cells.
     */
    private ShahmTalon shahmTalon = null;

    Cell(String id) {
        this.mId = id;
    }

    Cell(String id, Object data) {
        this.mId = id;
        this.mData = data;
        // String.valueOf turns null data into the text "null", so these constructors never leave
        // the keyword null; the id-only constructor does leave it null.
        this.mFilterKeyword = String.valueOf(data);
    }

    public Cell(String id, Object data, ShahmTalon shahmTalon) {
        this.mId = id;
        this.mData = data;
        this.mFilterKeyword = String.valueOf(data);
        this.shahmTalon = shahmTalon;
    }

    @Override
    public String getId() {
        return mId;
    }

    @Override
    public Object getContent() {
        return mData;
    }

    public Object getData() {
        return mData;
    }

    /**
     * Changes only the content; the filter keyword keeps the value set at construction or by
     * setFilterKeyword.
     */
    public void setData(String mData) {
        this.mData = mData;
    }

    @Override
    public String getFilterableKeyword() {
        return mFilterKeyword;
    }

    public String getFilterKeyword() {
        return mFilterKeyword;
    }

    public void setFilterKeyword(String mFilterKeyword) {
        this.mFilterKeyword = mFilterKeyword;
    }

    public ShahmTalon getShahmTalon() {
        return shahmTalon;
    }

    public void setShahmTalon(ShahmTalon shahmTalon) {
        this.shahmTalon = shahmTalon;
    }

    @Override
    public String toString() {
        return "Cell{" +
                "mId='" + mId + '\'' +
                ", mData=" + mData +
                ", mFilterKeyword='" + mFilterKeyword + '\'' +
                ", shahmTalon=" + shahmTalon +
                '}';
    }
}
