package com.branelin.kaitu;

import android.Manifest;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.branelin.kaitu.databinding.ActivityMainBinding;
import com.branelin.kaitu.ui.contribute.ContributeFragment;
import com.branelin.kaitu.ui.home.HomeFragment;
import com.branelin.kaitu.ui.my.MyFragment;

/**
 * Main screen after login: Home, Contribute and My as three bottom tabs. The three fragments are
 * added once and switched with show/hide; Home and Contribute build their inner pagers on their
 * own child fragment managers. It also asks for the location permission for Home.
 */
public class MainActivity extends BaseActivity<ActivityMainBinding> {
    private final String[] titles = {"首页", "投稿", "我的"};
    private Fragment[] fragments;

    // Answers "access_location_ok" with the result; an already granted permission answers at once.
    private final ActivityResultLauncher<String> locationPermission = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(),
            granted -> LiveEventBus.get("access_location_ok").post(granted));

    public static void start(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    @Override
    protected void setLayout() {
        layoutId = R.layout.activity_main;
    }

    @Override
    protected void setView() {
        super.setView();
        fragments = new Fragment[]{HomeFragment.newInstance(), ContributeFragment.newInstance(), MyFragment.newInstance()};
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            transaction.add(R.id.container, fragments[i]);
            if (i > 0) {
                transaction.hide(fragments[i]);
            }
            mBinding.tabBar.addTab(mBinding.tabBar.newTab().setText(titles[i]));
        }
        transaction.commitNow();

        mBinding.tabBar.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                getSupportFragmentManager().beginTransaction().show(fragments[tab.getPosition()]).commit();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                getSupportFragmentManager().beginTransaction().hide(fragments[tab.getPosition()]).commit();
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        LiveEventBus.get("access_location_permission").observe(this,
                o -> locationPermission.launch(Manifest.permission.ACCESS_FINE_LOCATION));
        // The login screens stay under this one until they get this.
        LiveEventBus.get("login_finish").post("");
    }
}
