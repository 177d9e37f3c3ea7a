/*
 * Hosts two tabbed pages, a store list and a brand list, in a ViewPager2 linked to a TabLayout.
 * setView builds the page fragments, attaches a FragmentStateAdapter and then a TabLayoutMediator
 * whose tabs are custom text views. Position i indexes both the fragment list and the tab title
 * array, so the two must keep the same order and length.
 */
package com.branelin.kaitu.ui.contribute;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayoutMediator;
import com.branelin.kaitu.R;
import com.branelin.kaitu.databinding.FragmentContributeBinding;
import com.branelin.kaitu.ui.contribute.brand.ContributeBrandFragment;
import com.branelin.kaitu.ui.contribute.store.ContributeStoreFragment;

import java.util.ArrayList;

public class ContributeFragment extends Fragment {

    private FragmentContributeBinding mBinding;
    private ArrayList<Fragment> fragments;

    public static ContributeFragment newInstance() {
        return new ContributeFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_contribute, container, false);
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
        fragments.add(ContributeStoreFragment.newInstance());
        fragments.add(ContributeBrandFragment.newInstance());
        mBinding.viewPager2.setCurrentItem(0);
        // OFFSCREEN_PAGE_LIMIT_DEFAULT leaves page retention to the RecyclerView cache.
        mBinding.viewPager2.setOffscreenPageLimit(ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT);
        // Using the child fragment manager and this fragment's lifecycle scopes the pages to this
        // fragment rather than to the activity.
        mBinding.viewPager2.setAdapter(new FragmentStateAdapter(getChildFragmentManager(), getLifecycle()) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return fragments.size();
            }
        });
        // Passing true makes the tabs regenerate when the adapter's data changes, and the callback
        // gives tab i its custom view.
        new TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager2, true, (tab, i) -> {
            tab.setCustomView(makeTabView(i));
        }).attach();
    }

    private View makeTabView(int position) {
        TextView tabView = new TextView(requireContext());
        // A ColorStateList picks the first state set that matches. Selected tabs get #292929, and
        // all other tabs fall through to the empty set and get #999999.
        int[][] states = new int[][]{{android.R.attr.state_selected}, {}
        };
        // Index 0 is the store tab and index 1 the brand tab, matching the fragment order in
        // setView.
        String[] texts = new String[]{"门店", "品牌"};
        int[] colors = new int[]{Color.parseColor("#292929"), Color.parseColor("#999999")};
        ColorStateList colorStateList = new ColorStateList(states, colors);
        tabView.setGravity(Gravity.CENTER);
        tabView.setTextColor(colorStateList);
        tabView.setText(texts[position]);
        // The value 15 is in scaled pixels, the TextView default unit.
        tabView.setTextSize(15);
        return tabView;
    }

    private void setListener() {
    }

}
