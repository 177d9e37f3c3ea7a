/*
 * Binds the rows of a sectioned settings list. convert treats each section's object as a
 * SettingItem, writes its title, shows a right-hand tip when the item asks for one, and sets the
 * title gravity from the item's alignment string. Section headers get no binding beyond their
 * layout.
 */
package com.branelin.kaitu.ui.my.setting;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.branelin.kaitu.R;
import com.branelin.kaitu.ui.my.MySection;

import java.util.List;

public class SettingAdapter extends BaseSectionQuickAdapter<MySection, BaseViewHolder> {

    public SettingAdapter(int sectionHeadResId, int layoutResId, List<MySection> data) {
        super(sectionHeadResId, layoutResId, data);
        setNormalLayout(layoutResId);
    }

    @Override
    protected void convertHeader(@NonNull BaseViewHolder helper, @NonNull MySection item) {

    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MySection item) {
        // Each non-header section must wrap a SettingItem, or this cast throws ClassCastException.
        SettingItem data = (SettingItem) item.getObject();
        String align = data.getTitleAlign();

        TextView text = helper.findView(R.id.tv_title);
        TextView tip_right = helper.findView(R.id.tip_right);
        text.setText(data.getTitle());

        if (data.isHasRightTip()) {
            tip_right.setVisibility(View.VISIBLE);
            tip_right.setText(data.getRightTip());
        }

        // With "center" the arrow is hidden and the title is centred. With "left" only the gravity
        // changes and the arrow stays. A null or other value keeps the layout's defaults.
        if (align != null && align.equals("center")) {
            helper.findView(R.id.iv_arrow).setVisibility(View.GONE);
            text.setGravity(Gravity.CENTER);
        }

        if (align != null && align.equals("left")) {
            text.setGravity(Gravity.START);
        }
    }

}
