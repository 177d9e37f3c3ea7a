package com.branelin.kaitu.imagePicker.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves space before the first and after the last of thumbCount cells, so the strip can scroll
 * its ends under the trimmer's handles.
 */
public class SpacesItemDecoration2 extends RecyclerView.ItemDecoration {
    private final int space;
    private final int thumbCount;

    public SpacesItemDecoration2(int space, int thumbCount) {
        this.space = space;
        this.thumbCount = thumbCount;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.left = position == 0 ? space : 0;
        outRect.right = position == thumbCount - 1 ? space : 0;
    }
}
