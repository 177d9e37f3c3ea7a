/*
 * Hosts the home screen, with four child fragments in a ViewPager2 that users cannot swipe, so
 * pages change only through a TabLayout with custom tab views. The fourth tab's title starts as
 * the city stored under "curCity" in MMKV and is replaced when a one-shot location fix arrives. A
 * location request starts in one of two ways: the GPS button posts "access_location_permission"
 * and an "access_location_ok" true event comes back over LiveEventBus, or a tab titled "全国" is
 * selected. The resolved city is saved back to MMKV, written into the fourth tab, and announced
 * with "resolve_location_ok". onViewCreated reads curCity before setView because the tab titles
 * are built from it.
 */
package com.branelin.kaitu.ui.home;

import android.graphics.Paint;
import android.graphics.Typeface;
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

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.branelin.common.utils.MMKVHelper;
import com.branelin.kaitu.R;
import com.branelin.kaitu.databinding.FragmentHomeBinding;
import com.branelin.kaitu.ui.home.discovery.DiscoveryFragment;
import com.branelin.kaitu.ui.home.equipmentMap.EquipmentMapActivity;
import com.branelin.kaitu.ui.home.follow.FollowFragment;
import com.branelin.kaitu.ui.home.nearby.NearbyFragment;
import com.branelin.kaitu.ui.home.rank.RankFragment;
import com.branelin.kaitu.ui.home.search.SearchActivity;
import com.branelin.kaitu.ui.home.selectPlace.SelectPlaceActivity;
import com.branelin.kaitu.utils.PixUtil;

import java.util.ArrayList;

public class HomeFragment extends Fragment {
    private FragmentHomeBinding mBinding;

    private ArrayList<Fragment> fragments;
    /**
     * Title of the fourth tab; "全国" is the fallback both here and when MMKV holds no stored value.
     */
    private String curCity = "全国";

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Read before setView so onConfigureTab picks up the saved city for the fourth tab.
        curCity = MMKVHelper.getInstance().getMMKV().decodeString("curCity", "全国");
        setView();
        setListener();
    }

    private void setListener() {
        mBinding.btnSearch.setOnClickListener(view -> SearchActivity.start(requireActivity()));
        mBinding.btnScreen.setOnClickListener(view -> EquipmentMapActivity.start(requireActivity()));
        mBinding.btnGps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only hands the request on; the location request itself waits for the
                // "access_location_ok" event observed below.
                LiveEventBus.get("access_location_permission").post("");
            }
        });

        // Observed with this fragment as lifecycle owner, so delivery follows the fragment's
        // lifecycle; a false value does nothing.
        LiveEventBus.get("access_location_ok", Boolean.class).observe(this, ok -> {
            if(ok){
                setLocation();
            }
        });
    }


    private void goSelectPlace() {
        SelectPlaceActivity.start(requireActivity());
    }

    private void setView() {
        // List order fixes tab positions: 0 rank, 1 follow, 2 discovery, 3 nearby, matching the
        // titles array in onConfigureTab and index 3 in setNearbyTitle.
        fragments = new ArrayList<>();
        fragments.add(RankFragment.newInstance());
        fragments.add(FollowFragment.newInstance());
        fragments.add(DiscoveryFragment.newInstance());
        fragments.add(NearbyFragment.newInstance());

        mBinding.viewPager2.setCurrentItem(0);
        // With swiping off, pages change only through tab clicks.
        mBinding.viewPager2.setUserInputEnabled(false);
        mBinding.viewPager2.setOffscreenPageLimit(1);
        mBinding.viewPager2.setAdapter(new FragmentStateAdapter(getChildFragmentManager(), getLifecycle()) {
            @Override
            public Fragment createFragment(int position) {
                // Returns the prebuilt instances from the list rather than creating new ones on
                // each call.
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return fragments.size();
            }
        });

        // attach() calls onConfigureTab once per adapter item, so the titles array needs one entry
        // per fragment.
        new TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager2, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                tab.setCustomView(R.layout.tab_item);
                TextView t=tab.getCustomView().findViewById(R.id.tab_text);

                String[] titles = {"排行","关注","发现", curCity};
                t.setText(titles[position]);
                // Tab 0 starts in the selected style because it is the current item; the listener
                // below restyles tabs on later changes.
                if(position==0){
                    t.setTextSize(16);
                    t.setTypeface(Typeface.DEFAULT_BOLD);
                    t.setTextColor(getResources().getColor(R.color.font_base));
                }else{
                    t.setTextSize(15);
                    t.setTextColor(getResources().getColor(R.color.font_sub_x));
                }

                // Width is measured at size 16, the selected size, so a label keeps its width when
                // it grows. The Paint measures in pixels and the result is then passed to dp2px as
                // if it were dp; for example 31.4 rounds up to 32 and becomes dp2px(32).
                float w = getTextWidth(16, titles[position]);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(PixUtil.dp2px((int)Math.ceil(w)), LinearLayout.LayoutParams.WRAP_CONTENT);
                lp.setMarginEnd(PixUtil.dp2px(8));
                lp.setMarginStart(PixUtil.dp2px(8));
                tab.getCustomView().findViewById(R.id.tab_text).setLayoutParams(lp);
            }
        }).attach();

        mBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView t=tab.getCustomView().findViewById(R.id.tab_text);
                // Button visibility depends on the title text, not the position: search shows only
                // on "发现", screen only on "排行", and GPS only on a tab whose title is none of the
                // three fixed ones, which is the city tab.
                mBinding.btnSearch.setVisibility(t.getText().equals("发现") ? View.VISIBLE : View.GONE);
                mBinding.btnScreen.setVisibility(t.getText().equals("排行") ? View.VISIBLE : View.GONE);
                mBinding.btnGps.setVisibility(t.getText().equals("排行") || t.getText().equals("关注") || t.getText().equals("发现") ? View.GONE : View.VISIBLE);
                t.setTextSize(16);
                t.setTextColor(getResources().getColor(R.color.font_base));
                t.setTypeface(Typeface.DEFAULT_BOLD);

                // Selecting the city tab while it still shows the fallback title starts a location
                // request directly, without going through the permission event.
                if(t.getText().equals("全国")){
                    setLocation();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView t=tab.getCustomView().findViewById(R.id.tab_text);
                t.setTextSize(15);
                t.setTextColor(getResources().getColor(R.color.font_sub_x));
                t.setTypeface(Typeface.DEFAULT);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * 设置附近 tab 的标题
     */
    private void setNearbyTitle(String title) {
        // Relies on the city tab being at index 3 and on its custom view having been set by
        // onConfigureTab.
        TabLayout.Tab t = mBinding.tabLayout.getTabAt(3);
        TextView tv = t.getCustomView().findViewById(R.id.tab_text);
        tv.setText(title);
    }

    LocationClient locClientOne = null;

    private void setLocation() {
        try {
            // Each call creates a new client and registers the listener. setOnceLocation asks for
            // a single fix, and setIsNeedAddress requests the address fields that the listener
            // checks.
            locClientOne = new LocationClient(requireActivity());
            locClientOne.registerLocationListener(oneLocationListener);
            LocationClientOption locationClientOption = new LocationClientOption();
            locationClientOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            locationClientOption.setOnceLocation(true);
            locationClientOption.setIsNeedAddress(true);
            locClientOne.setLocOption(locationClientOption);
            locClientOne.start();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private final BDAbstractLocationListener oneLocationListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // A result without an address is dropped, so nothing is saved, shown or posted.
            if (bdLocation.getAddress() != null) {
                String city = "全国";
                if(bdLocation.getCity() != null ){
                    city = bdLocation.getCity();
                    // Names are shortened by length: a three-character name loses its last
                    // character, a longer one becomes its first character plus "市", and one or two
                    // characters pass unchanged.
                    if(city.length()==3){
                        city = city.substring(0, city.length()-1);
                    }
                    if(city.length()>3){
                        city = city.charAt(0)+"市";
                    }
                }else if(bdLocation.getProvince() != null ){
                    // A province follows the same rule but ends in "省". A country is used as is,
                    // and "全国" stays if none of the three is present.
                    city = bdLocation.getProvince();
                    if(city.length()==3){
                        city = city.substring(0, city.length()-1);
                    }
                    if(city.length()>3){
                        city = city.charAt(0)+"省";
                    }
                }else if(bdLocation.getCountry() != null ){
                    city = bdLocation.getCountry();
                }

                // Saved under the same key that onViewCreated reads, so the next creation of this
                // fragment starts with this title.
                MMKVHelper.getInstance().getMMKV().encode("curCity", city);
                setNearbyTitle(city);
                // Posted only after the tab text is updated.
                LiveEventBus.get("resolve_location_ok").post(true);
            }
        }
    };


    /**
     * 获取文字长度
     * @param size 文字大小
     * @param text 文字内容
     */
    private float getTextWidth(int size, String text) {
        // A fresh Paint with the default typeface and only the text size set, so the measured
        // width is for regular, not bold, text.
        Paint paint = new Paint();
        paint.setTextSize(size);
        float textWidth = paint.measureText(text);

        return textWidth;
    }

}
