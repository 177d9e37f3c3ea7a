/*
 * Loads the country list once in onCreate and shares that one list between the adapter, the click
 * handler and the letter bar, so a position means the same item in all three. A load error shows
 * as a toast, and the screen lists whatever was read before it.
 */
package com.branelin.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.branelin.common.countrypick.Country;
import com.branelin.common.countrypick.ExceptionCallback;
import com.branelin.common.databinding.ActivityPickCountryBinding;
import com.branelin.common.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.json.JSONException;

import java.io.IOException;
import java.util.List;

/**
 * Countries and regions with their calling codes, sorted by pinyin, with a letter bar to jump
 * through them. A tap returns the code, digits only, as the result extra "areaCode".
 */
public class PickCountryActivity extends AppCompatActivity {

    private ActivityPickCountryBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_pick_country);
        List<Country> countries = Country.load(this, new ExceptionCallback() {
            @Override
            public void onJSONException(JSONException e) {
                ToastUtil.showCenterOnlyText(e.getMessage(), Toast.LENGTH_SHORT);
            }

            @Override
            public void onIOException(IOException e) {
                ToastUtil.showCenterOnlyText(e.getMessage(), Toast.LENGTH_SHORT);
            }
        });
        BaseQuickAdapter<Country, BaseViewHolder> adapter = new BaseQuickAdapter<Country, BaseViewHolder>(R.layout.item_country, countries) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, Country country) {
                String letter = country.getPinyin().substring(0, 1).toUpperCase();
                int position = getItemPosition(country);
                // The header shows the first letter of the pinyin and is hidden when the previous
                // item's pinyin starts with that letter in lower case, so only the first item of
                // each letter shows it: with "aomen" right after "aodaliya", the A header is
                // hidden.
                holder.setText(R.id.tv_section, letter)
                        .setGone(R.id.tv_section, position > 0 && getItem(position - 1).getPinyin().startsWith(letter.toLowerCase()))
                        .setText(R.id.tv_name, country.name)
                        .setText(R.id.tv_code, "+" + country.code);
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> {
            // The code goes back as text without a plus sign, so 86 becomes "86".
            setResult(RESULT_OK, new Intent().putExtra("areaCode", String.valueOf(countries.get(position).code)));
            finish();
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mBinding.rvPick.setLayoutManager(manager);
        mBinding.rvPick.setAdapter(adapter);
        mBinding.side.setOnLetterChangeListener(letter -> {
            mBinding.tvLetter.setVisibility(letter == null ? View.GONE : View.VISIBLE);
            // Lifting the finger sends null, which only hides the big letter.
            if (letter == null) {
                return;
            }
            mBinding.tvLetter.setText(letter);
            for (int i = 0; i < countries.size(); i++) {
                if (countries.get(i).getPinyin().toUpperCase().compareTo(letter) >= 0) {
                    manager.scrollToPositionWithOffset(i, 0);
                    break;
                }
            }
        });
        mBinding.ivBack.setOnClickListener(v -> finish());
    }
}
