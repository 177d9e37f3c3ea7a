/*
 * Binds each Media row by loading item.path into ivCover with Glide and keeping etPrice in step
 * with item.price. The field shows whole units while item.price stores hundredths. Every edit
 * writes the new value into the item and posts the whole-unit value on "input_price", which
 * SendCtbtActivity observes to enable or block sending.
 */
package com.branelin.kaitu.ui.sendCtbt;

import android.text.Editable;
import android.text.TextWatcher;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.branelin.kaitu.R;
import com.branelin.kaitu.databinding.ItemSendCtbtBinding;
import com.branelin.kaitu.model.Media;

public class SendCtbtItem extends BaseQuickAdapter<Media, BaseDataBindingHolder<ItemSendCtbtBinding>> {

    public SendCtbtItem() {
        super(R.layout.item_send_ctbt);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemSendCtbtBinding> holder, Media item) {
        ItemSendCtbtBinding binding = holder.getDataBinding();
        Glide.with(binding.getRoot()).load(item.path)
                .centerCrop()
                .into(binding.ivCover);

        // A recycled row drops the watcher of the item it showed before and shows this item's price.
        binding.etPrice.removeTextChangedListener((TextWatcher) binding.etPrice.getTag(R.id.et_price));
        // Integer division drops the hundredths, e.g. 6050 shows as 60, and zero or less shows an
        // empty field. This runs before the new watcher is attached, so binding neither overwrites
        // the item nor posts an event.
        binding.etPrice.setText(item.price > 0 ? String.valueOf(item.price / 100) : "");
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s.length() > 0){
                    int price = Integer.parseInt(s.toString());
                    // Example: typing 60 stores 6000; clearing the field stores 0.
                    item.price = price*100;
                }else {
                    item.price = 0;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                int price = 0;
                if(s.length() > 0){
                    price = Integer.parseInt(s.toString());
                }
                LiveEventBus.get("input_price").post(price);
            }
        };
        // Kept in the tag under R.id.et_price so the next bind of this view can find and remove
        // it.
        binding.etPrice.setTag(R.id.et_price, watcher);
        binding.etPrice.addTextChangedListener(watcher);
    }
}
