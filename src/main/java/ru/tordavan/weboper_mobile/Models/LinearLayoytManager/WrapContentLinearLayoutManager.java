/*
 * Differs from LinearLayoutManager only in onLayoutChildren, which catches
 * IndexOutOfBoundsException from the layout pass and prints its trace.
 */
package ru.tordavan.weboper_mobile.Models.LinearLayoytManager;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertical LinearLayoutManager for the lists whose data is refilled in place by a background
 * load: a layout pass that meets the list mid-change is skipped instead of crashing, and the next
 * notify lays it out again.
 */
public class WrapContentLinearLayoutManager extends LinearLayoutManager {

    public WrapContentLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
