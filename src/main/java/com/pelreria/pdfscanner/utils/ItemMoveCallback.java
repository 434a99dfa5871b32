package com.pelreria.pdfscanner.utils;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.pelreria.pdfscanner.viewmodels.GroupRowAdapter;

/**
 * The type Item move callback.
 */
public final class ItemMoveCallback extends ItemTouchHelper.Callback {

    /**
     * The constructor takes GroupRowAdapter, so only that adapter can drive this callback even
     * though the field has the contract type.
     */
    public final ItemTouchHelperContract mAdapter;

    /**
     * Instantiates a new Item move callback.
     *
     * @param adapter the adapter
     */
    public ItemMoveCallback(GroupRowAdapter adapter) {
        mAdapter = adapter;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // Position 0 is pinned: it can neither be dragged nor take another row's place, so the
        // first row always stays first.
        if (source.getAdapterPosition() == 0 || target.getAdapterPosition() == 0) {
            return false;
        }
        mAdapter.onRowMoved(source.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }


    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Zero flags stop the first row from being dragged or swiped at all.
        if (viewHolder.getAdapterPosition() == 0) {
            return makeMovementFlags(0, 0);
        } else {
            // All four directions allow dragging in grid layouts; swipe flags are 0, which is why
            // onSwiped does nothing.
            final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            return makeMovementFlags(dragFlags, 0);
        }
    }

    @Override
    public void onSelectedChanged(final RecyclerView.ViewHolder viewHolder, int actionState) {
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            // Always true for a non-null holder, so a null holder skips onRowSelected.
            if (viewHolder instanceof RecyclerView.ViewHolder) {
                mAdapter.onRowSelected(viewHolder);
            }
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // The super call resets the drag elevation and translation before the adapter restores its
        // own row styling.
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
