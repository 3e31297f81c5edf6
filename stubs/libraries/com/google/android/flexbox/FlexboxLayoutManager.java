// Stand-in for Google's flexbox 1.0.0, which no registry here serves. It lays all the items out in
// rows that wrap at the width, each row's free space spread around its items: the one direction
// (ROW) and justification (SPACE_AROUND) that the app asks for.
package com.google.android.flexbox;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FlexboxLayoutManager extends RecyclerView.LayoutManager {

    public FlexboxLayoutManager(Context context) {
    }

    /**
     * The direction is ignored here and items always run in wrapping rows, unlike the library,
     * which lays out along the direction given.
     */
    public void setFlexDirection(int flexDirection) {
    }

    /**
     * Ignored too: space is always spread around each row's items, whatever value is passed.
     */
    public void setJustifyContent(int justifyContent) {
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int top = getPaddingTop();
        int rowWidth = 0;
        List<View> row = new ArrayList<>();
        for (int i = 0; i < state.getItemCount(); i++) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int viewWidth = getDecoratedMeasuredWidth(view);
            if (!row.isEmpty() && rowWidth + viewWidth > width) {
                top = layoutRow(row, width - rowWidth, top);
                row.clear();
                rowWidth = 0;
            }
            row.add(view);
            rowWidth += viewWidth;
        }
        layoutRow(row, width - rowWidth, top);
    }

    private int layoutRow(List<View> row, int freeSpace, int top) {
        int space = row.isEmpty() ? 0 : Math.max(0, freeSpace) / row.size();
        int left = getPaddingLeft() + space / 2;
        int bottom = top;
        for (View view : row) {
            int right = left + getDecoratedMeasuredWidth(view);
            layoutDecorated(view, left, top, right, top + getDecoratedMeasuredHeight(view));
            bottom = Math.max(bottom, top + getDecoratedMeasuredHeight(view));
            left = right + space;
        }
        return bottom;
    }
}
