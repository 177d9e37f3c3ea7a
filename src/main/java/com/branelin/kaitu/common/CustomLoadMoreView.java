/*
 * Supplies the load-more footer for a BaseQuickAdapter list. getRootView inflates one footer
 * layout, and the four getters find the loading, complete, end and fail child views inside it
 * through the view holder, so each of those ids must exist in that layout.
 */
package com.branelin.kaitu.common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.branelin.kaitu.R;

public final class CustomLoadMoreView extends BaseLoadMoreView {
    @Override
    public View getRootView(ViewGroup parent) {
        // Passing false for attachToRoot lets the RecyclerView attach the footer itself, while
        // inflating against parent still gives it that parent's layout params.
        return LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_load_more, parent, false);
    }

    @Override
    public View getLoadingView(BaseViewHolder baseViewHolder) {
        return baseViewHolder.findView(R.id.load_more_loading_view);
    }

    @Override
    public View getLoadComplete(BaseViewHolder baseViewHolder) {
        return baseViewHolder.findView(R.id.load_more_load_complete_view);
    }

    @Override
    public View getLoadEndView(BaseViewHolder baseViewHolder) {
        return baseViewHolder.findView(R.id.load_more_load_end_view);
    }

    @Override
    public View getLoadFailView(BaseViewHolder baseViewHolder) {
        return baseViewHolder.findView(R.id.load_more_load_fail_view);
    }
}
