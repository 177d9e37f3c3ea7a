/*
 * Hosts two ranking lists, the author ranking and the store ranking, in a ViewPager2 with a
 * TabLayout above it. Each tab gets a custom view with a fixed-size text pill. The tab listener
 * moves the highlight background and the theme color to whichever tab is selected.
 */
package com.branelin.kaitu.ui.home.rank;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.branelin.kaitu.R;
import com.branelin.kaitu.databinding.FragmentRankBinding;
import com.branelin.kaitu.utils.PixUtil;

import java.util.ArrayList;

public class RankFragment extends Fragment {

	    private FragmentRankBinding mBinding;
	    /**
	     * Built in setView in the order that decides the pages: user ranking at 0 and store
	     * ranking at 1. The adapter's item count and the tab titles both follow this list.
	     */
	    private ArrayList<Fragment> fragments;

	public static RankFragment newInstance() {
		return new RankFragment();
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_rank, container, false);

        return mBinding.getRoot();
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

		setView();
		setListener();
	}

	private void setView() {
		fragments = new ArrayList<>();
		fragments.add(RankUserFragment.newInstance());
		fragments.add(RankStoreFragment.newInstance());

		mBinding.viewPager2.setCurrentItem(0);
		// -1 is ViewPager2's default limit, so pages beyond the visible one are created only when
		// the RecyclerView's own caching needs them.
		mBinding.viewPager2.setOffscreenPageLimit(-1);
	    // Hands back the instances built above rather than new ones, using this fragment's child
	    // fragment manager and lifecycle.
	    FragmentStateAdapter viewPagerAdapter = new FragmentStateAdapter(getChildFragmentManager(), getLifecycle()) {
		    @Override
		    public Fragment createFragment(int position) {
			    return fragments.get(position);
		    }

		    @Override
		    public int getItemCount() {
			    return fragments.size();
		    }
	    };
        mBinding.viewPager2.setAdapter(viewPagerAdapter);
		// Runs once per tab when the mediator is attached. It inflates tab_item, sets the title
		// for that position from a two-entry array, and gives the text a 50x24 dp size with 4 dp
		// side margins.
		new TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager2, new TabLayoutMediator.TabConfigurationStrategy() {
			@Override
			public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
				tab.setCustomView(R.layout.tab_item);
				String[] sectionTitles = new String[]{"作者", "门店",};
				TextView tabText = tab.getCustomView().findViewById(R.id.tab_text);
				tabText.setText(sectionTitles[position]);
				tabText.setTextSize(13);
				ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(PixUtil.dp2px(50), PixUtil.dp2px(24));
				LinearLayout.LayoutParams layoutParamsForTextView = new LinearLayout.LayoutParams(lp);
				layoutParamsForTextView.setMarginEnd(PixUtil.dp2px(4));
				layoutParamsForTextView.setMarginStart(PixUtil.dp2px(4));
				tabText.setLayoutParams(layoutParamsForTextView);
				// Styles position 0 as selected up front, because the selection listener below
				// only reacts to later tab changes.
				if(position==0){
					tabText.setBackground(getResources().getDrawable(R.drawable.bg_theme10_btn));
					tabText.setTextColor(getResources().getColor(R.color.theme));
				}else {
					tabText.setBackground(null);
					tabText.setTextColor(getResources().getColor(R.color.font_sub_x));
				}
			}
		}).attach();

		// Keeps the look in step with the selection: the newly selected tab gets the theme
		// background and color, and the previous one gets a transparent background and the
		// secondary font color.
		mBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				TextView tabText = tab.getCustomView().findViewById(R.id.tab_text);
				tabText.setBackground(getResources().getDrawable(R.drawable.bg_theme10_btn));
				tabText.setTextColor(getResources().getColor(R.color.theme));
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {
				TextView tabText = tab.getCustomView().findViewById(R.id.tab_text);
				tabText.setBackgroundColor(getResources().getColor(R.color.transparent));
				tabText.setTextColor(getResources().getColor(R.color.font_sub_x));
			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {

			}
		});
	}


	/**
	 * Measures str in pixels with a fresh Paint set to dstTextSize, taken as a pixel size, using
	 * the default typeface.
	 */
	private float getTextWidth(int dstTextSize, String str){
	        Paint textPaint = new Paint();
	        //设置目标字体大小
	        textPaint.setTextSize(dstTextSize);
	        //文本宽度获取
	        float textWidth = textPaint.measureText(str);
	        return textWidth;
	    }

    private void setListener() {

	}
}
