/*
 * Builds the profile tab. It shows the current user's avatar and nickname, and lists five entries
 * in a section list where each entry follows its own header row. onCreateView inflates the
 * binding, then onViewCreated fills the views, wires clicks and subscribes to "refresh_user". That
 * event rereads the user from UserManager and rebuilds the whole screen. Row clicks are routed by
 * comparing each row's title with the same literals setView uses, so the two places must stay in
 * step.
 */
package com.branelin.kaitu.ui.my;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.branelin.kaitu.R;
import com.branelin.kaitu.databinding.FragmentMyBinding;
import com.branelin.kaitu.model.User;
import com.branelin.kaitu.others.UserManager;
import com.branelin.kaitu.ui.my.contribution.ContributionActivity;
import com.branelin.kaitu.ui.my.copyright.CopyrightActivity;
import com.branelin.kaitu.ui.my.follow.FollowActivity;
import com.branelin.kaitu.ui.my.setting.SettingActivity;
import com.branelin.kaitu.ui.my.setting.SettingAdapter;
import com.branelin.kaitu.ui.my.setting.SettingItem;
import com.branelin.kaitu.ui.my.setting.editProfile.EditProfileActivity;
import com.branelin.kaitu.ui.my.wallet.WalletActivity;
import com.branelin.kaitu.utils.ImageUtil;
import com.branelin.kaitu.utils.PixUtil;

import java.util.ArrayList;
import java.util.List;

public class MyFragment extends Fragment {

    private FragmentMyBinding mBinding;
    private SettingAdapter mAdapter;
    /**
     * Read when the fragment instance is created, and again when "refresh_user" is posted.
     */
    private User my = UserManager.get().getUser();


    public static MyFragment newInstance() {
        return new MyFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_my, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setView must run first because it creates mAdapter; setListener dereferences mAdapter,
        // so reversing the order would hit a null adapter on first creation.
        setView();
        setListener();
        // The observer is bound to the view lifecycle, so a recreated view registers a fresh one
        // instead of stacking observers. The posted String is ignored; the event only triggers a
        // reread of the user and a full rebuild.
        LiveEventBus.get("refresh_user", String.class).observe(getViewLifecycleOwner(), s -> {
            my = UserManager.get().getUser();
            setView();
        });
    }

    private void setView() {
        {//设置头像
            RequestOptions requestOptions = new RequestOptions()
                    .transform(new CircleCrop());
            // The modifier is built for an 80dp square converted to pixels and concatenated onto
            // avatarUrl unchanged, so avatarUrl must be a value that accepts this suffix.
            String modify = ImageUtil.resizeForOssUrl(PixUtil.dp2px(80), PixUtil.dp2px(80));
            String url = my.avatarUrl + modify;
            // CircleCrop gives a round avatar, and the gray ring drawable is shown until the image
            // arrives or if it fails to load.
            Glide.with(this)
                    .load(url)
                    .placeholder(R.drawable.ring_gray)
                    .apply(requestOptions)
                    .into(mBinding.ivHeader);
            mBinding.tvName.setText(my.nickName);
        }

        // Header rows (true, null) alternate with item rows, giving ten rows: heads at positions
        // 0, 2, 4, 6 and 8, items at 1, 3, 5, 7 and 9.
        List<MySection> sections = new ArrayList<>();

        sections.add(new MySection(true,null));
        sections.add(new MySection(false,new SettingItem("钱包","left")));
        sections.add(new MySection(true,null));
        sections.add(new MySection(false,new SettingItem("关注","left")));
        sections.add(new MySection(true,null));
        sections.add(new MySection(false,new SettingItem("投稿","left")));
        sections.add(new MySection(true,null));
        sections.add(new MySection(false,new SettingItem("版权","left")));
        sections.add(new MySection(true,null));
        sections.add(new MySection(false,new SettingItem("设置","left")));


        // A new adapter is made on every call, including each refresh_user event, which is why
        // setListener is called again below to attach the click listener to the new instance.
        mAdapter = new SettingAdapter(R.layout.setting_section_head,R.layout.item_setting, sections);
        mBinding.rvMy.setHasFixedSize(true);
        mBinding.rvMy.setLayoutManager(new LinearLayoutManager(requireContext()));
        mBinding.rvMy.setAdapter(mAdapter);
        setListener();
    }

    private void setListener() {
        mBinding.ivHeader.setOnClickListener(view -> {
            EditProfileActivity.start(requireContext());
        });
        mBinding.tvName.setOnClickListener(view -> {
            EditProfileActivity.start(requireContext());
        });
        // position indexes adapter.getData(), which is the sections list built in setView; for
        // example position 3 holds the 关注 item and starts FollowActivity.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            SettingItem item = ( SettingItem)  ( (MySection) adapter.getData().get(position)).getObject();
            // section heads carry no item
            if (item == null) {
                return;
            }
            // Each row carries one title, so at most one of these separate checks matches and at
            // most one activity starts per click.
            if (item.getTitle().equals("钱包")) {
                WalletActivity.start(requireContext());
            }
            if (item.getTitle().equals("关注")) {
                FollowActivity.start(requireContext());
            }
            if (item.getTitle().equals("投稿")) {
                ContributionActivity.start(requireContext());
            }
            if (item.getTitle().equals("版权")) {
                CopyrightActivity.start(requireContext());
            }
            if (item.getTitle().equals("设置")) {
                SettingActivity.start(requireContext());
            }

        });
    }
}
