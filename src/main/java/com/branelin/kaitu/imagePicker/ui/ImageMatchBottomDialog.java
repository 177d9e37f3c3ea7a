/*
 * Shows a bottom sheet that compares a given media image with a single-select, four-column grid of
 * device images, and lets the user confirm a grid image only if its EXIF data has GPS or camera
 * parameters. The Media comes in through the fragment arguments and is read back in
 * onCreateDialog, which builds the binding, adapter and media load before attaching and sizing the
 * sheet. Taps on the grid come back through onClickItem, which previews the image, checks its EXIF
 * and enables the finish button. Finishing dismisses the sheet and passes the last tapped item to
 * the listener set through setOnFinishListener.
 */
package com.branelin.kaitu.imagePicker.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.branelin.kaitu.R;
import com.branelin.kaitu.databinding.ImageMatchBottomDialogBinding;
import com.branelin.kaitu.imagePicker.BaseSelectConfig;
import com.branelin.kaitu.imagePicker.adapter.PickerItemAdapter;
import com.branelin.kaitu.imagePicker.bean.ImageItem;
import com.branelin.kaitu.imagePicker.bean.ImageSet;
import com.branelin.kaitu.imagePicker.data.MediaItemsDataSource;
import com.branelin.kaitu.imagePicker.util.MediaUtil;
import com.branelin.kaitu.utils.PixUtil;
import com.branelin.kaitu.imagePicker.util.UriUtil;
import com.branelin.kaitu.model.Extiff;
import com.branelin.kaitu.model.Media;

import java.util.ArrayList;

public class ImageMatchBottomDialog extends BottomSheetDialogFragment implements PickerItemAdapter.OnActionResult {

    private Context mContext;
    private Media checkMedia;
    private ImageMatchBottomDialogBinding mBinding;

    private PickerItemAdapter pickerItemAdapter;
    private ArrayList<ImageItem> selectList = new ArrayList<>();
    private GridLayoutManager gridLayoutManager;
    private BaseSelectConfig selectConfig;
    private ImageItem selectedItem;
    public OnFinishListener listener;
    private double latitude;
    private double longitude;

    public ImageMatchBottomDialog() {
    }

    /**
     * The Media is stored in the arguments bundle rather than a field because a recreated fragment
     * is built with the no-argument constructor and gets only its saved arguments back.
     */
    public ImageMatchBottomDialog(Media mMedia) {
        Bundle args = new Bundle();
        args.putParcelable("media", mMedia);
        setArguments(args);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        mContext = getContext();
        // requireArguments throws if the dialog was built with the no-argument constructor and
        // never given arguments.
        checkMedia = requireArguments().getParcelable("media");
        mBinding = ImageMatchBottomDialogBinding.inflate(LayoutInflater.from(mContext), null, false);
        selectConfig = new BaseSelectConfig();
        selectConfig.setColumnCount(4);
        selectConfig.setSingle(true);

        // The sheet is dismissed before the callback runs, and the callback gets whatever item
        // onClickItem stored last.
        mBinding.btnFinish.setOnClickListener(view -> {
            dismiss();
            listener.onFinishListener(selectedItem);

        });

        initAdapters();
        loadMediaSets();
        setListener();

        // The content view must be set first, because only after that does the root have the
        // bottom-sheet container as its parent, which the behavior and layout params below act on.
        dialog.setContentView(mBinding.getRoot());
        ViewGroup parent = (ViewGroup) mBinding.getRoot().getParent();
        BottomSheetBehavior behavior = BottomSheetBehavior.from(parent);
        // Integer division runs before multiplying, so a 1000px screen gives 333 * 2 = 666px of
        // peek height, not 667.
        behavior.setPeekHeight(PixUtil.getScreenHeight() / 3 * 2);
        // The sheet cannot be dragged down to hide, and the container is made full-screen tall so
        // it can expand over the whole screen.
        behavior.setHideable(false);
        ViewGroup.LayoutParams layoutParams = parent.getLayoutParams();
        layoutParams.height = PixUtil.getScreenHeight();
        parent.setLayoutParams(layoutParams);
        return dialog;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Loads the reference Media url into its preview with 2dp rounded corners, the same treatment
     * the tapped image gets.
     */
    private void setListener() {
        RequestOptions options = new RequestOptions()
                .transform(new RoundedCorners(PixUtil.dp2px(2)));

        Glide.with(this)
                .load(checkMedia.url)
                .apply(options)
                .into(mBinding.ivCheckImage);
    }

    private void initAdapters() {
        // The selection callback given to the constructor does nothing; taps are handled through
        // setOnActionResult and onClickItem.
        pickerItemAdapter = new PickerItemAdapter(getContext(), selectConfig, selectList,
                selected -> {
                });

        pickerItemAdapter.setHasStableIds(true);
        pickerItemAdapter.setOnActionResult(this);
        gridLayoutManager = new GridLayoutManager(mContext, selectConfig.getColumnCount());
        mBinding.mRecyclerView.setLayoutManager(gridLayoutManager);
        mBinding.mRecyclerView.setAdapter(pickerItemAdapter);
    }

    protected void loadMediaSets() {
        loadMediaItems();
    }

    /**
     * The results come back through loadMediaItemsComplete, restricted to the config's mime types,
     * with GPS reading turned off in the list query.
     */
    private void loadMediaItems() {
        ImageSet imageSet = new ImageSet();
        imageSet.id = "-1";
        MediaItemsDataSource.create(getActivity(), imageSet)
                .setMimeTypeSet(selectConfig.getMimeTypes())
                .setIsReadGPS(false) // 不读取GPS
                .loadMediaItems(this::loadMediaItemsComplete);
    }

    /**
     * The first batch replaces the adapter's contents and any later batch is appended, so the grid
     * fills up as loading goes on.
     */
    protected void loadMediaItemsComplete(ArrayList<ImageItem> media, boolean isFirstStart) {
        if (isFirstStart) {
            pickerItemAdapter.replace(media);
        } else {
            pickerItemAdapter.addAll(media);
        }
    }

    @Override
    public void onClickItem(ImageItem imageItem, int position, int disableItemCode) {
        mBinding.tvTitle.setVisibility(View.GONE);
        mBinding.ivOriginImage.setVisibility(View.VISIBLE);
        RequestOptions options = new RequestOptions()
                .transform(new RoundedCorners(PixUtil.dp2px(2)));

        Glide.with(this)
                .load(imageItem.path)
                .apply(options)
                .into(mBinding.ivOriginImage);

        // Reads EXIF for the tapped item separately, since the list query skipped GPS.
        Extiff extiff = MediaUtil.getExtiff(requireActivity(), UriUtil.getUri(imageItem));

        //判断有无GPS 或 参数 来决定是否可以跳转
        boolean isPicture = (extiff.longitude != null && extiff.longitude != 0) || (extiff.make != null && extiff.aperture != null);
        mBinding.btnFinish.setEnabled(isPicture);

        //手动设置icon着色
        mBinding.btnFinish.setIconTint(isPicture ? ColorStateList.valueOf(getContext().getResources().getColor(R.color.theme)) :
                ColorStateList.valueOf(getContext().getResources().getColor(R.color.font_sub_x)));

        // The item is stored even when finish stays disabled, so it is only handed on if EXIF
        // allowed finishing.
        selectedItem = imageItem;
    }

    public void setOnFinishListener(OnFinishListener listener) {
        this.listener = listener;
    }

    public interface OnFinishListener {
        void onFinishListener(ImageItem image);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
