package com.cybelio.iodomn.translate.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps in a grid: spacing between items, edge at the outer sides and above the first row.
 */
public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int spacing;
    private final int edge;

    public GridSpaceItemDecoration(int spanCount, int spacing, int edge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.edge = edge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        // Each item gives up the same width, so the columns stay equal
        int perItem = (2 * edge + (spanCount - 1) * spacing) / spanCount;
        outRect.left = edge + column * (spacing - perItem);
        outRect.right = perItem - outRect.left;
        outRect.top = position < spanCount ? edge : spacing;
    }
}
