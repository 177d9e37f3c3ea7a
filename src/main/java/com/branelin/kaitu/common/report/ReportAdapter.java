/*
 * Binds each Report to a row of the setting item layout and shows only its title. Clicks are
 * handled by whoever owns the adapter, such as ReportPopup.
 */
package com.branelin.kaitu.common.report;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.branelin.kaitu.R;
import com.branelin.kaitu.databinding.ItemSettingBinding;

public class ReportAdapter extends BaseQuickAdapter<Report, BaseDataBindingHolder<ItemSettingBinding>> {
    public ReportAdapter() {
        super(R.layout.item_setting);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemSettingBinding> baseDataBindingHolder, Report report) {
        baseDataBindingHolder.getDataBinding().tvTitle.setText(report.getTitle());
    }
}
