/*
 * Full-screen browser over media passed in the intent, letting the user page through items, toggle
 * images into an ordered selection and go on to posting. A ViewPager2 shows every item while a
 * horizontal strip shows the selection. Both rely on the shared mSelectList, which selectUpdateUI
 * edits and scrollUpdateUI reads for the badge. Each toggle is broadcast as JSON on
 * "update_select_photo". The done button turns the selection into Media objects, compresses each
 * on a worker thread, then opens SendCtbtActivity; a "ctbt_success" event closes the screen.
 */
package com.branelin.kaitu.imagePicker.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.fastjson.JSON;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.branelin.common.utils.FileUtil;
import com.branelin.kaitu.R;
import com.branelin.kaitu.databinding.ActivityBrowserPhotoBinding;
import com.branelin.kaitu.imagePicker.adapter.BrowserPhotoAdapter;
import com.branelin.kaitu.imagePicker.adapter.BrowserThumbAdapter;
import com.branelin.kaitu.imagePicker.bean.ImageItem;
import com.branelin.kaitu.imagePicker.util.MediaUtil;
import com.branelin.kaitu.imagePicker.util.UriUtil;
import com.branelin.kaitu.model.Media;
import com.branelin.kaitu.ui.sendCtbt.SendCtbtActivity;
import com.branelin.kaitu.utils.BitmapUtil;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.UUID;

public class BrowserPhotoActivity extends AppCompatActivity {

    private ActivityBrowserPhotoBinding mBinding;
    /**
     * All items shown in the pager, in pager order; pager positions index into this list.
     */
    private ArrayList<ImageItem> imageItems = new ArrayList<>();
    /**
     * Selected items in selection order; an item's list position plus one is the number on its
     * badge.
     */
    private ArrayList<ImageItem> mSelectList = new ArrayList<>();
    private BrowserPhotoAdapter pagerPhotoAdapter;
    /**
     * Pager position of the item on screen, kept current by onPageSelected and read by the select
     * button.
     */
    private int currentIndex;
    private BrowserThumbAdapter browserThumbAdapter;
    private int fromIndex;
    private ImageItem currentItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_browser_photo);

        Bundle extras = getIntent().getExtras();

        // Both indexes start at the item the caller opened. scrollUpdateUI can run before the
        // adapters exist since it only touches the badge views and mSelectList.
        currentIndex = fromIndex = extras.getInt("fromIndex", 0);
        imageItems = (ArrayList<ImageItem>) extras.getSerializable("imageItems");
        mSelectList =  (ArrayList<ImageItem>) extras.getSerializable("selectList");
        scrollUpdateUI(imageItems.get(fromIndex));
        setBar();

        initAdapters();
        setListener();

    }

    private void setListener() {
        mBinding.btnBack.setOnClickListener(v -> finish());
        // Toggles the displayed item, then publishes the whole selection so the caller can sync
        // its own state.
        mBinding.selectV.setOnClickListener(v -> {
            selectUpdateUI(imageItems.get(currentIndex));
            LiveEventBus.get("update_select_photo").post(JSON.toJSONString(mSelectList));
        });

        // 投稿成功后关闭页面
        LiveEventBus.get("ctbt_success", String.class)
                .observe(this, value -> {
                    finish();
                });

        checkSelected();
        mBinding.btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The overlay stays up until onStop, after the next screen has covered this one.
                showLoading(true);
                ArrayList<Media> medias = new ArrayList<>();
                for (ImageItem imageItem : mSelectList) {
                    Media media = new Media();
                    media.dateTime = imageItem.time;
                    media.uri = UriUtil.getUri(imageItem);
                    media.width = imageItem.width;
                    media.height = imageItem.height;
                    media.size = imageItem.size;
                    media.type = imageItem.isVideo() ? 1 : 0;
                    media.filePath = imageItem.path;
                    media.path = imageItem.path;
                    media.extiff = MediaUtil.getExtiff(BrowserPhotoActivity.this, media.uri);
                    // origin defaults to 0. It becomes 1 when EXIF has a non-zero longitude, or
                    // has both camera make and aperture. Since && binds tighter than ||, a missing
                    // longitude with make and aperture present still gives 1.
                    if (media.extiff == null) {
                        media.origin = 0;
                    } else { // 不为空
                        media.origin = 0;
                        if (media.extiff.longitude != null && media.extiff.longitude != 0
                                || (media.extiff.make != null && media.extiff.aperture  != null)) {
                            media.origin = 1;
                        }
                    }
                    medias.add(media);
                }

                // 传递到下一个页面
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        String filePath = FileUtil.getCustomPath("/RenJianHuaXu/image/compress/");
                        for (Media media : medias) {
                            // 对原图压缩后存储
                            try {
                                File file = new File(media.path);
                                // One random base name per item ties the three outputs together,
                                // e.g. name.jpg, name.md.jpg and name.thumb.jpg.
                                String outFileName = UUID.randomUUID().toString();
                                Compressor compressor = new Compressor(BrowserPhotoActivity.this);
                                // The first pass uses the compressor's default limits. The later
                                // passes narrow the same compressor to 1000 and then 480 pixels,
                                // so their order matters.
                                Bitmap bitmap = compressor.compressToBitmap(file);
                                String hdFileResult = filePath + outFileName + ".jpg";
                                BitmapUtil.saveBitmap(hdFileResult, bitmap);
                                media.hdUrl = hdFileResult;
                                bitmap.recycle();

                                // 中图
                                bitmap = compressor
                                        .setMaxWidth(1000)
                                        .setMaxHeight(1000)
                                        .compressToBitmap(file);
                                hdFileResult = filePath + outFileName + ".md.jpg";
                                BitmapUtil.saveBitmap(hdFileResult, bitmap);
                                media.mdUrl = hdFileResult;
                                bitmap.recycle();

                                // 缩略图
                                bitmap = compressor
                                        .setMaxWidth(480)
                                        .setMaxHeight(480)
                                        .compressToBitmap(file);
                                hdFileResult = filePath + outFileName + ".thumb.jpg";
                                BitmapUtil.saveBitmap(hdFileResult, bitmap);
                                media.thumbUrl = hdFileResult;
                                bitmap.recycle();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }

                        // 转页
                        Intent intent = new Intent(BrowserPhotoActivity.this, SendCtbtActivity.class);
                        intent.putExtra("medias",  medias);
                        startActivity(intent);
                    }
                }.start();

            }
        });
    }

    private void checkSelected() {
        // Done is enabled and white only while at least one item is selected.
        mBinding.btnDone.setTextColor(getResources().getColor(mSelectList.size() > 0 ? R.color.white : R.color.font_sub_x));
        mBinding.btnDone.setEnabled(mSelectList.size() > 0);
    }

    private void showLoading(boolean isShow) {
        mBinding.loadingRoot.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    private void selectUpdateUI(ImageItem imageItem) {

        boolean isSelect = false;
        Integer index = null;
        // Finds the item's position in the selection by equals; if it appears more than once, the
        // last match wins.
        for (int i = 0; i < mSelectList.size(); i ++) {
            if (mSelectList.get(i).equals(imageItem)) {
                isSelect = true;
                index = i;
            }
        }
        if (isSelect) {
            if (index != null) {
                // Deselecting clears the badge. Later items shift down one place, and their new
                // numbers show when their pages are next displayed.
                mSelectList.remove((int) index);
                mBinding.indexTv.setText("");
                mBinding.indexTv.setBackground(getResources().getDrawable(R.drawable.ring_white));
            }
        } else {
            mBinding.indexTv.setBackground(getResources().getDrawable(R.drawable.shape_dot_theme));
            // A new pick goes to the end, so its badge shows the new size, e.g. the third pick
            // shows "3".
            mSelectList.add(imageItem);
            mBinding.indexTv.setText(mSelectList.size() + "");
        }
        browserThumbAdapter.setMedias(mSelectList);
        checkSelected();

    }

    private void scrollUpdateUI(ImageItem imageItem) {

        // 视频不可选择
        if (imageItem.isVideo()) {
            // Returns early so videos never get a selection badge.
            mBinding.selectV.setVisibility(View.GONE);
            mBinding.indexTv.setVisibility(View.GONE);
            return;
        } else {
            mBinding.selectV.setVisibility(View.VISIBLE);
            mBinding.indexTv.setVisibility(View.VISIBLE);
        }
        boolean isSelect = false;
        Integer index = null;
        for (int i = 0; i < mSelectList.size(); i ++) {
            if (mSelectList.get(i).equals(imageItem)) {
                isSelect = true;
                index = i;
            }
        }
        if (isSelect) {
            mBinding.indexTv.setBackground(getResources().getDrawable(R.drawable.shape_dot_theme));
            // Shows the one-based position in the selection, e.g. list index 1 shows "2".
            mBinding.indexTv.setText(index + 1 + "");
        } else {
            mBinding.indexTv.setText("");
            mBinding.indexTv.setBackground(getResources().getDrawable(R.drawable.ring_white));
        }
    }

    private void initAdapters() {
        pagerPhotoAdapter = new BrowserPhotoAdapter();
        mBinding.viewPager2.setAdapter(pagerPhotoAdapter);
        pagerPhotoAdapter.setModels(imageItems);
        mBinding.viewPager2.setCurrentItem(fromIndex, false);

        browserThumbAdapter = new BrowserThumbAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.rvThumb.setLayoutManager(layoutManager);
        mBinding.rvThumb.setAdapter(browserThumbAdapter);
        browserThumbAdapter.setMedias(mSelectList);

        // 缩略图点击 大图跳转
        browserThumbAdapter.setOnActionResult(new BrowserThumbAdapter.OnActionResult() {
            @Override
            public void onClickItem(ImageItem imageItem, int index, int type) {
                // Maps the tapped selected item back to its pager position by equals and jumps
                // there without animation, showing the strip index plus one on the badge.
                ImageItem item = mSelectList.get(index);
                for (int i = 0; i < imageItems.size(); i ++) {
                    if (imageItems.get(i).equals(item)) {
                        mBinding.viewPager2.setCurrentItem(i,false);
                        mBinding.indexTv.setText(index + 1 + "");
                        mBinding.indexTv.setBackground(getResources().getDrawable(R.drawable.shape_dot_theme));
                    }
                }
            }
        });

        mBinding.viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // currentIndex is set before the null check so the select button always targets
                // the displayed page.
                currentIndex = position;
                if (imageItems == null) return;
                currentItem = imageItems.get(position);
                // 类型、状态、文案数据更新
                Log.i("dfasdfasdfasdf: ", "onPageSelected: ");
                scrollUpdateUI(currentItem);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }

        });
    }

    private void setBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.black)
                .navigationBarColor(R.color.black)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Hides the loading overlay so it is gone if the user returns from the next screen.
        showLoading(false);
    }
}
