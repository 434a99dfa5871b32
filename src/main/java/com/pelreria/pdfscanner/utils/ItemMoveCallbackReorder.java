package com.pelreria.pdfscanner.utils;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The type Item move callback.
 */
public final class ItemMoveCallbackReorder extends ItemTouchHelper.Callback {

    public final ItemTouchHelperContract mAdapter;

    /**
     * Instantiates a new Item move callback.
     *
     * @param adapter the adapter
     */
    public ItemMoveCallbackReorder(ItemTouchHelperContract adapter) {
        mAdapter = adapter;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        // Swipe is off here and the swipe flags are 0 as well, so rows can only be dragged.
        return false;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // Every position may move, unlike ItemMoveCallback; the adapter must swap its data and
        // notify the move itself.
        mAdapter.onRowMoved(source.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }


    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // All four directions allow dragging in grids as well as lists.
        final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public void onSelectedChanged(final RecyclerView.ViewHolder viewHolder, int actionState) {
        // The null check matters because the idle state and some transitions pass a null holder.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder != null) {
            mAdapter.onRowSelected(viewHolder);
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // The super call resets drag translation and elevation; onRowClear then restores the
        // adapter's row styling.
        super.clearView(recyclerView, viewHolder);

        mAdapter.onRowClear(viewHolder);
    }

    /**
     * The interface Item touch helper contract.
     */
    public interface ItemTouchHelperContract {
        /**
         * On row moved.
         *
         * @param fromPosition the from position
         * @param toPosition   the to position
         */
        void onRowMoved(int fromPosition, int toPosition);

        /**
         * On row selected.
         *
         * @param viewHolder the view holder
         */
        void onRowSelected(RecyclerView.ViewHolder viewHolder);

        /**
         * On row clear.
         *
         * @param viewHolder the view holder
         */
        void onRowClear(RecyclerView.ViewHolder viewHolder);
    }
}
