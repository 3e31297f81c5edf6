/*
 * Installs a click listener on each row view as it is attached to the window. A click becomes a
 * call of the registered OnItemClickListener with that row's adapter position. addTo looks for an
 * existing support under the tag key before making one, and setOnItemClickListener replaces any
 * earlier listener.
 */
package com.syrivik.yassine.recipapp.utils;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Reports a tap on a row of a RecyclerView with that row's adapter position. The support is kept
 * as the RecyclerView's tag under the given resource id, so adding it twice gives the same one.
 */
public class RecyclerviewItemClickSupport {

    private final RecyclerView mRecyclerView;
    private OnItemClickListener mOnItemClickListener;

    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Clicks that arrive before a listener is set are ignored.
            if (mOnItemClickListener != null) {
                RecyclerView.ViewHolder holder = mRecyclerView.getChildViewHolder(v);
                // getAdapterPosition returns NO_POSITION (-1) while the adapter is updating, and
                // that value is passed on unchanged.
                mOnItemClickListener.onItemClicked(mRecyclerView, holder.getAdapterPosition(), v);
            }
        }
    };

    private RecyclerView.OnChildAttachStateChangeListener mAttachListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(@NonNull View view) {
            // Setting the listener on every attach also covers recycled rows. It replaces any
            // click listener the row view already had.
            view.setOnClickListener(mOnClickListener);
        }

        // Left empty, so a detached view keeps the listener until it is attached again.
        @Override
        public void onChildViewDetachedFromWindow(@NonNull View view) {
        }
    };

    private RecyclerviewItemClickSupport(RecyclerView recyclerView, int tagKey) {
        mRecyclerView = recyclerView;
        mRecyclerView.setTag(tagKey, this);
        // This listener is never removed, so the support stays in use as long as the RecyclerView
        // is.
        mRecyclerView.addOnChildAttachStateChangeListener(mAttachListener);
    }

    public static RecyclerviewItemClickSupport addTo(RecyclerView view, int tagKey) {
        RecyclerviewItemClickSupport support = (RecyclerviewItemClickSupport) view.getTag(tagKey);
        if (support == null) {
            support = new RecyclerviewItemClickSupport(view, tagKey);
        }
        return support;
    }

    public RecyclerviewItemClickSupport setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
        return this;
    }

    public interface OnItemClickListener {
        void onItemClicked(RecyclerView recyclerView, int position, View v);
    }
}
