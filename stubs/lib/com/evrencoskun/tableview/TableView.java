/*
 * Stand-in for TableView's TableView (com.evrencoskun.android:tableview, not served here). One
 * RecyclerView holds every holder of the adapter and lays them out as a grid: the corner at the
 * top left, the column headers along the top, the row headers down the left side and the cells
 * between them. Each column is as wide as its widest item and each row as tall as its tallest.
 * The cells scroll both ways under the headers, which stay in place. Adapter positions run over
 * the column headers first, so a column header holder's adapter position is its column.
 */
package com.evrencoskun.tableview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.evrencoskun.tableview.adapter.AbstractTableAdapter;
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;
import com.evrencoskun.tableview.listener.ITableViewListener;
import com.evrencoskun.tableview.sort.ISortableModel;
import com.evrencoskun.tableview.sort.SortState;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class TableView extends FrameLayout {
    private static final int COLUMN_HEADER = 0;
    private static final int ROW_HEADER = 1;
    private static final int CELL = 2;
    private static final int CORNER = 3;

    private final RecyclerView mRecyclerView;
    private ItemsAdapter mItemsAdapter;
    private AbstractTableAdapter<?, ?, ?> mAdapter;
    private ITableViewListener mTableViewListener;
    private SortState mRowHeaderSortState = SortState.UNSORTED;

    private int mColumnHeaderCount;
    private int mRowHeaderCount;
    /** Adapter position of the first cell of each cell row; the last one is the corner's. */
    private int[] mRowStart = new int[0];
    private int mColumnCount;
    private int mRowCount;
    private int mItemCount;

    /**
     * Only the XML constructor exists here, while the library's TableView can also be built from a
     * Context alone; table attributes in attrs, such as row_header_width or selected_color, are
     * not read here, while the library applies them.
     */
    public TableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRecyclerView = new RecyclerView(context);
        mRecyclerView.setLayoutManager(new GridLayoutManager());
        addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(AbstractTableAdapter<?, ?, ?> adapter) {
        mAdapter = adapter;
        adapter.setTableView(this);
        // A new holder adapter, so that no holder made by an earlier table adapter is reused.
        mItemsAdapter = new ItemsAdapter();
        mRecyclerView.setAdapter(mItemsAdapter);
        onItemsChanged();
    }

    public void setTableViewListener(ITableViewListener tableViewListener) {
        mTableViewListener = tableViewListener;
    }

    public SortState getRowHeaderSortingStatus() {
        return mRowHeaderSortState;
    }

    /**
     * Orders the rows by the content of their row headers.
     */
    public void sortRowHeader(SortState sortState) {
        final List<?> rowHeaders = mAdapter.getRowHeaderItems();
        sortRows(sortState, (a, b) -> compareContent(rowHeaders.get(a), rowHeaders.get(b)));
        mRowHeaderSortState = sortState;
    }

    /**
     * Orders the rows by the content of their cells in the column.
     */
    public void sortColumn(final int column, SortState sortState) {
        final List<? extends List<?>> cells = mAdapter.getCellItems();
        sortRows(sortState, (a, b) -> compareContent(cellAt(cells.get(a), column), cellAt(cells.get(b), column)));
        mRowHeaderSortState = SortState.UNSORTED;
    }

    /**
     * Reorders the adapter's row header list and cell rows in place, keeping equal rows in their
     * order.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void sortRows(SortState sortState, Comparator<Integer> byContent) {
        List rowHeaders = mAdapter.getRowHeaderItems();
        List cells = mAdapter.getCellItems();
        Integer[] order = new Integer[cells.size()];
        for (int i = 0; i < order.length; i++) {
            order[i] = i;
        }
        Arrays.sort(order, sortState == SortState.DESCENDING ? Collections.reverseOrder(byContent) : byContent);
        List oldRowHeaders = new ArrayList(rowHeaders);
        List oldCells = new ArrayList(cells);
        for (int i = 0; i < order.length; i++) {
            rowHeaders.set(i, oldRowHeaders.get(order[i]));
            cells.set(i, oldCells.get(order[i]));
        }
        refresh();
    }

    private static Object cellAt(List<?> row, int column) {
        return column < row.size() ? row.get(column) : null;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compareContent(Object a, Object b) {
        Object x = a != null ? ((ISortableModel) a).getContent() : null;
        Object y = b != null ? ((ISortableModel) b).getContent() : null;
        if (x == null || y == null) {
            return x == null ? (y == null ? 0 : -1) : 1;
        }
        if (x instanceof Comparable && x.getClass() == y.getClass()) {
            return ((Comparable) x).compareTo(y);
        }
        return String.valueOf(x).compareTo(String.valueOf(y));
    }

    /**
     * Called by the adapter when its items are set: the table is built again from them, unsorted.
     */
    public void onItemsChanged() {
        mRowHeaderSortState = SortState.UNSORTED;
        refresh();
    }

    private void refresh() {
        if (mAdapter == null || mAdapter.getCellItems() == null) {
            mItemCount = 0;
        } else {
            mColumnHeaderCount = mAdapter.getColumnHeaderItems().size();
            mRowHeaderCount = mAdapter.getRowHeaderItems().size();
            List<? extends List<?>> cells = mAdapter.getCellItems();
            mRowStart = new int[cells.size() + 1];
            mRowStart[0] = mColumnHeaderCount + mRowHeaderCount;
            mColumnCount = mColumnHeaderCount;
            for (int i = 0; i < cells.size(); i++) {
                mRowStart[i + 1] = mRowStart[i] + cells.get(i).size();
                mColumnCount = Math.max(mColumnCount, cells.get(i).size());
            }
            mRowCount = Math.max(mRowHeaderCount, cells.size());
            mItemCount = mRowStart[cells.size()] + 1;
        }
        mItemsAdapter.notifyDataSetChanged();
    }

    private int kindOf(int position) {
        if (position < mColumnHeaderCount) {
            return COLUMN_HEADER;
        }
        if (position < mColumnHeaderCount + mRowHeaderCount) {
            return ROW_HEADER;
        }
        return position < mItemCount - 1 ? CELL : CORNER;
    }

    /** Row of a row header or cell. */
    private int rowOf(int position) {
        if (kindOf(position) == ROW_HEADER) {
            return position - mColumnHeaderCount;
        }
        int row = 0;
        while (position >= mRowStart[row + 1]) {
            row++;
        }
        return row;
    }

    /** Column of a column header or cell. */
    private int columnOf(int position) {
        return kindOf(position) == COLUMN_HEADER ? position : position - mRowStart[rowOf(position)];
    }

    /** Grid column: 0 for the row headers and the corner, column + 1 otherwise. */
    private int gridColumn(int position) {
        int kind = kindOf(position);
        return kind == COLUMN_HEADER || kind == CELL ? columnOf(position) + 1 : 0;
    }

    /** Grid row: 0 for the column headers and the corner, row + 1 otherwise. */
    private int gridRow(int position) {
        int kind = kindOf(position);
        return kind == ROW_HEADER || kind == CELL ? rowOf(position) + 1 : 0;
    }

    /**
     * Touches only reach the listener here, while the library's TableView also selects and
     * highlights the touched cell, row or column.
     */
    private void onItemTouched(RecyclerView.ViewHolder holder, boolean longPress) {
        int position = holder.getAdapterPosition();
        if (mTableViewListener == null || position == RecyclerView.NO_POSITION) {
            return;
        }
        switch (kindOf(position)) {
            case COLUMN_HEADER:
                if (longPress) {
                    mTableViewListener.onColumnHeaderLongPressed(holder, columnOf(position));
                } else {
                    mTableViewListener.onColumnHeaderClicked(holder, columnOf(position));
                }
                break;
            case ROW_HEADER:
                if (longPress) {
                    mTableViewListener.onRowHeaderLongPressed(holder, rowOf(position));
                } else {
                    mTableViewListener.onRowHeaderClicked(holder, rowOf(position));
                }
                break;
            case CELL:
                if (longPress) {
                    mTableViewListener.onCellLongPressed(holder, columnOf(position), rowOf(position));
                } else {
                    mTableViewListener.onCellClicked(holder, columnOf(position), rowOf(position));
                }
                break;
        }
    }

    /**
     * Makes and binds the table adapter's holders. A view type holds the item kind in its low two
     * bits and the table adapter's own view type above them.
     */
    private final class ItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemCount() {
            return mItemCount;
        }

        @Override
        public int getItemViewType(int position) {
            int kind = kindOf(position);
            switch (kind) {
                case COLUMN_HEADER:
                    return mAdapter.getColumnHeaderItemViewType(columnOf(position)) << 2 | kind;
                case ROW_HEADER:
                    return mAdapter.getRowHeaderItemViewType(rowOf(position)) << 2 | kind;
                case CELL:
                    return mAdapter.getCellItemViewType(columnOf(position)) << 2 | kind;
                default:
                    return kind;
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            int kind = viewType & 3;
            int tableViewType = viewType >> 2;
            final RecyclerView.ViewHolder holder;
            switch (kind) {
                case COLUMN_HEADER:
                    holder = mAdapter.onCreateColumnHeaderViewHolder(parent, tableViewType);
                    break;
                case ROW_HEADER:
                    holder = mAdapter.onCreateRowHeaderViewHolder(parent, tableViewType);
                    break;
                case CELL:
                    holder = mAdapter.onCreateCellViewHolder(parent, tableViewType);
                    break;
                default:
                    // The corner handles its own taps (set by the table adapter).
                    return new RecyclerView.ViewHolder(mAdapter.onCreateCornerView()) {
                    };
            }
            holder.itemView.setOnClickListener(v -> onItemTouched(holder, false));
            holder.itemView.setOnLongClickListener(v -> {
                onItemTouched(holder, true);
                return true;
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            switch (kindOf(position)) {
                case COLUMN_HEADER:
                    int column = columnOf(position);
                    mAdapter.onBindColumnHeaderViewHolder((AbstractViewHolder) holder,
                            mAdapter.getColumnHeaderItems().get(column), column);
                    break;
                case ROW_HEADER:
                    int row = rowOf(position);
                    mAdapter.onBindRowHeaderViewHolder((AbstractViewHolder) holder,
                            mAdapter.getRowHeaderItems().get(row), row);
                    break;
                case CELL:
                    int cellRow = rowOf(position);
                    int cellColumn = columnOf(position);
                    mAdapter.onBindCellViewHolder((AbstractViewHolder) holder,
                            mAdapter.getCellItems().get(cellRow).get(cellColumn), cellColumn, cellRow);
                    break;
            }
        }
    }

    /**
     * Lays out all items as the grid, not only the visible ones. Scrolling moves the cells, the
     * column headers only sideways and the row headers only up and down; the corner stays.
     */
    private final class GridLayoutManager extends RecyclerView.LayoutManager {
        /** Offsets of the grid columns (0 is the row header column); the last is the total width. */
        private int[] mColumnX = new int[1];
        /** Offsets of the grid rows (0 is the column header row); the last is the total height. */
        private int[] mRowY = new int[1];
        private int mScrollX;
        private int mScrollY;

        @Override
        public RecyclerView.LayoutParams generateDefaultLayoutParams() {
            return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        @Override
        public boolean isAutoMeasureEnabled() {
            return true;
        }

        @Override
        public boolean canScrollHorizontally() {
            return true;
        }

        @Override
        public boolean canScrollVertically() {
            return true;
        }

        @Override
        public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
            detachAndScrapAttachedViews(recycler);
            int[] widths = new int[mColumnCount + 1];
            int[] heights = new int[mRowCount + 1];
            int count = state.getItemCount();
            if (count > 0) {
                // Added cells first, then headers, then the corner, so that the headers are drawn
                // over the cells scrolled under them.
                int firstCell = mColumnHeaderCount + mRowHeaderCount;
                for (int position = firstCell; position < count - 1; position++) {
                    addItem(recycler, position, widths, heights);
                }
                for (int position = 0; position < firstCell; position++) {
                    addItem(recycler, position, widths, heights);
                }
                addItem(recycler, count - 1, widths, heights);
            }
            mColumnX = offsets(widths);
            mRowY = offsets(heights);
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                int position = getPosition(child);
                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
                int width = widths[gridColumn(position)] - lp.leftMargin - lp.rightMargin;
                int height = heights[gridRow(position)] - lp.topMargin - lp.bottomMargin;
                child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            }
            mScrollX = clamp(mScrollX, horizontalRange());
            mScrollY = clamp(mScrollY, verticalRange());
            layoutItems();
        }

        /**
         * Measures the item at its own size and widens its column and heightens its row to fit.
         */
        private void addItem(RecyclerView.Recycler recycler, int position, int[] widths, int[] heights) {
            View child = recycler.getViewForPosition(position);
            addView(child);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            child.measure(ownSizeSpec(lp.width), ownSizeSpec(lp.height));
            int column = gridColumn(position);
            int row = gridRow(position);
            widths[column] = Math.max(widths[column], child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
            heights[row] = Math.max(heights[row], child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
        }

        private int ownSizeSpec(int size) {
            return size >= 0 ? MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }

        private int[] offsets(int[] sizes) {
            int[] offsets = new int[sizes.length + 1];
            for (int i = 0; i < sizes.length; i++) {
                offsets[i + 1] = offsets[i] + sizes[i];
            }
            return offsets;
        }

        private void layoutItems() {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                int position = getPosition(child);
                int column = gridColumn(position);
                int row = gridRow(position);
                int left = getPaddingLeft() + mColumnX[column] - (column > 0 ? mScrollX : 0);
                int top = getPaddingTop() + mRowY[row] - (row > 0 ? mScrollY : 0);
                layoutDecoratedWithMargins(child, left, top, left + mColumnX[column + 1] - mColumnX[column],
                        top + mRowY[row + 1] - mRowY[row]);
            }
        }

        private int horizontalRange() {
            return mColumnX[mColumnX.length - 1] - (getWidth() - getPaddingLeft() - getPaddingRight());
        }

        private int verticalRange() {
            return mRowY[mRowY.length - 1] - (getHeight() - getPaddingTop() - getPaddingBottom());
        }

        private int clamp(int scroll, int range) {
            return Math.max(0, Math.min(range, scroll));
        }

        @Override
        public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
            int scrollX = clamp(mScrollX + dx, horizontalRange());
            int consumed = scrollX - mScrollX;
            mScrollX = scrollX;
            layoutItems();
            return consumed;
        }

        @Override
        public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
            int scrollY = clamp(mScrollY + dy, verticalRange());
            int consumed = scrollY - mScrollY;
            mScrollY = scrollY;
            layoutItems();
            return consumed;
        }
    }
}
