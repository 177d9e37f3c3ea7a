/*
 * Shows the device's media as a three-column grid with a drop-down folder list, and turns the
 * chosen items into compressed files for the next screen. Nothing loads until the host calls
 * onPermissionGrant, and that call must come after onViewCreated has built the binding, adapters
 * and selectConfig. useStorage then loads the folder list into imageSets and fills the grid from a
 * synthetic set with id "-1". Picking a folder swaps the grid to that folder's items. The confirm
 * button builds Media objects from selectList, compresses each file on a worker thread and opens
 * SendCtbtActivity with the results.
 */
package com.branelin.kaitu.imagePicker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.branelin.common.utils.FileUtil;
import com.branelin.common.utils.ToastUtil;
import com.branelin.kaitu.R;
import com.branelin.kaitu.databinding.FragmentGalleryBinding;
import com.branelin.kaitu.imagePicker.adapter.PickerFolderAdapter;
import com.branelin.kaitu.imagePicker.adapter.PickerItemAdapter;
import com.branelin.kaitu.imagePicker.bean.ImageItem;
import com.branelin.kaitu.imagePicker.bean.ImageSet;
import com.branelin.kaitu.imagePicker.data.MediaItemsDataSource;
import com.branelin.kaitu.imagePicker.data.MediaSetsDataSource;
import com.branelin.kaitu.imagePicker.data.MultiPickerData;
import com.branelin.kaitu.imagePicker.ui.BrowserPhotoActivity;
import com.branelin.kaitu.imagePicker.ui.VideoEditActivity;
import com.branelin.kaitu.imagePicker.util.MediaUtil;
import com.branelin.kaitu.imagePicker.util.UriUtil;
import com.branelin.kaitu.model.Extiff;
import com.branelin.kaitu.model.Media;
import com.branelin.kaitu.ui.sendCtbt.SendCtbtActivity;
import com.branelin.kaitu.utils.BitmapUtil;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class GalleryFragment extends Fragment {

    /**
     * Created in setUI; its mime types filter both the folder query and every item query, so it
     * must exist before useStorage runs.
     */
    private BaseSelectConfig selectConfig;

    /**
     * Final because the same list object is handed to PickerItemAdapter and later read by the
     * confirm button and the photo browser; replacing it would split them apart.
     */
    private final ArrayList<ImageItem> selectList = new ArrayList<>();

    private PickerFolderAdapter pickerFolderAdapter;


    /**
     * Replaced as a whole by loadMediaSetsComplete; currentSetIndex indexes into it and starts at
     * 0, the first folder.
     */
    private List<ImageSet> imageSets = new ArrayList<>();
    private int currentSetIndex = 0;

    private PickerItemAdapter pickerItemAdapter;

    /**
     * Guards onPermissionGrant so the media queries run at most once for this fragment instance.
     */
    private boolean hasPermission = false;

    private List<File> compressPhotos;

    private FragmentGalleryBinding mBinding;

    public GalleryFragment() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_gallery, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setUI must run before setListener, which registers a callback on pickerFolderAdapter
        // that setUI creates.
        setUI();
        setListener();
        loadMediaData();
    }



    private void setUI() {
        selectConfig = new BaseSelectConfig();
        selectConfig.setColumnCount(3);
        // Starts in the disabled colour; the adapter's enabled callback switches it to white once
        // selection allows confirming.
        mBinding.btnRight.setTextColor(getResources().getColor(R.color.font_sub_x));
        mBinding.rvPhotoSet.setLayoutManager(new LinearLayoutManager(requireContext()));
        pickerFolderAdapter = new PickerFolderAdapter(requireContext());
        mBinding.rvPhotoSet.setAdapter(pickerFolderAdapter);
        // Binds an empty list at first; loadMediaSetsComplete refreshes it with real folders
        // later.
        pickerFolderAdapter.refreshData(imageSets);

        pickerItemAdapter = new PickerItemAdapter(requireContext(), selectConfig, selectList
                ,enabled -> {
            mBinding.btnRight.setEnabled(enabled);
            mBinding.btnRight.setTextColor(enabled ? getResources().getColor(R.color.white) : getResources().getColor(R.color.font_sub_x));
        }
                ,(imageItem, position, type) -> {
            // Tapping a video skips the browser and opens the editor directly with a single Media
            // built from the item.
            if (imageItem.isVideo()) {
                Intent intent1=new Intent(requireContext(), VideoEditActivity.class);
                Media localMedia=new Media();
                localMedia.dateTime = imageItem.time;
                localMedia.uri = UriUtil.getUri(imageItem);
                localMedia.width = imageItem.width;
                localMedia.height = imageItem.height;
                localMedia.longitude = imageItem.longitude;
                localMedia.latitude = imageItem.latitude;
                localMedia.size=imageItem.size;
                // Always 1 here, since this branch only runs for videos.
                localMedia.type = imageItem.isVideo() ? 1 : 0;
                localMedia.filePath = imageItem.path;
                localMedia.path = imageItem.path;
                intent1.putExtra("media",localMedia);
                startActivity(intent1);
            } else {
                // Tapping a photo opens the browser at the tapped position, with the current
                // selection and the whole visible list, so it can page through the folder.
                Intent intent = new Intent(requireContext(), BrowserPhotoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("fromIndex", position);
                bundle.putInt("currentSetIndex", currentSetIndex);
                bundle.putSerializable("selectList", selectList);
                bundle.putSerializable("imageItems", pickerItemAdapter.getListData());
                intent.putExtras(bundle);
                startActivity(intent);
            }

        });
        // Three columns, matching the column count given to selectConfig.
        GridLayoutManager layoutManager = new GridLayoutManager(requireActivity(), 3);
        mBinding.rvPhoto.setLayoutManager(layoutManager);
        mBinding.rvPhoto.setAdapter(pickerItemAdapter);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clears the loading overlay that the confirm button shows; once SendCtbtActivity covers
        // this screen, onStop hides it.
        showLoading(false);
    }

    private void setListener() {
        mBinding.btnClose.setOnClickListener(v -> requireActivity().finish());

        mBinding.btnTitle.setOnClickListener(v -> {
            showOrHideImageSetList();
        });

        mBinding.btnRight.setOnClickListener(v -> {
            // The overlay stays up for the whole compression; only onStop takes it down.
            showLoading(true);
            ArrayList<Media> localMedias=new ArrayList<>();
            for (ImageItem item : selectList) {
                Media localMedia=new Media();
                localMedia.dateTime = item.time;
                localMedia.uri = UriUtil.getUri(item);
                localMedia.width = item.width;
                localMedia.height = item.height;
                localMedia.size=item.size;
                localMedia.type = item.isVideo() ? 1 : 0;
                localMedia.filePath = item.path;
                localMedia.path = item.path;
                // Reads EXIF-style metadata from the item's content Uri on the main thread, before
                // the worker starts.
                Extiff extiff = MediaUtil.getExtiff(requireActivity(), localMedia.uri);
                localMedia.extiff=extiff;
                if(extiff==null){
                    localMedia.origin=0;
                }else {
                    // origin is 1 when a non-zero longitude is present, or when both make and
                    // aperture are present; for example longitude 0 with make set but aperture
                    // null gives 0.
                    localMedia.origin=(((extiff.longitude!=null&&extiff.longitude!=0)||(extiff.make!=null&&extiff.aperture!=null))?1:0);
                }
                localMedias.add(localMedia);
            }
            // Captured on the main thread so the worker never calls requireActivity, which throws
            // once the fragment is detached.
            Activity activity = requireActivity();
            Thread compressThread = new Thread(){
                @Override
                public void run() {
                    super.run();
                    // All outputs share this directory; the three variants of one item differ only
                    // by suffix.
                    String photoPath = FileUtil.getCustomPath("/RenJianHuaXu/image/compress/");
                    for (Media m:
                            localMedias) {
                        try {
                            File photo = new File(m.path);
                            // One random key per item ties its three files together, e.g. key.jpg,
                            // key.md.jpg and key.thumb.jpg.
                            String key = UUID.randomUUID().toString();
                            Compressor compressor = new Compressor(activity);

                            //高清
                            Bitmap hdBitmap = compressor.compressToBitmap(photo);
                            String hdUrl = photoPath + key + ".jpg";
                            BitmapUtil.saveBitmap(hdUrl, hdBitmap);
                            m.hdUrl = hdUrl;
                            // Each bitmap is recycled right after saving, so at most one decoded
                            // variant is held in memory at a time.
                            hdBitmap.recycle();
                            //中清
                            Bitmap mdBitmap = compressor.setMaxWidth(1000).setMaxHeight(1000).compressToBitmap(photo);
                            String mdUrl = photoPath + key + ".md.jpg";
                            BitmapUtil.saveBitmap(mdUrl, mdBitmap);
                            m.mdUrl = mdUrl;
                            mdBitmap.recycle();
                            //低清
                            Bitmap thumbBitmap = compressor.setMaxWidth(480).setMaxHeight(480).compressToBitmap(photo);
                            String thumbUrl = photoPath + key + ".thumb.jpg";
                            BitmapUtil.saveBitmap(thumbUrl, thumbBitmap);
                            m.thumbUrl = thumbUrl;
                            thumbBitmap.recycle();
                        } catch (IOException e) {
                            // An IOException skips the rest of that item, leaving some of its hd,
                            // md or thumb paths unset, and the loop goes on with the next item.
                            e.printStackTrace();
                        }
                    }
                    // Started from the worker thread only after every item has been processed, so
                    // the list it receives carries all paths that were written.
                    Intent intent = new Intent(activity, SendCtbtActivity.class);
                    intent.putParcelableArrayListExtra("medias",localMedias);
                    activity.startActivity(intent);
                }
            };
            compressThread.start();
        });

        // Folder taps report the position, which indexes imageSets.
        pickerFolderAdapter.setFolderSelectResult((folder, position) -> {
            selectImageFromSet(position);
        });

        mBinding.btnOpenPermission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens this app's system settings page so the user can grant storage access by
                // hand after a denial.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(Uri.fromParts("package", requireActivity().getPackageName(), null));
                startActivity(intent);
            }
        });

        // Observed with this fragment as owner, so the observer is removed when the fragment is
        // destroyed.
        LiveEventBus.get("ImagePickerActivity_finish", String.class).observe(this, s -> {
            requireActivity().finish();
        });

        LiveEventBus.get("update_select_photo", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {

            }
        });

    }

    private void showLoading(boolean isShow) {
        mBinding.loadingRoot.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    private void loadMediaData() {
    }

    /**
     * Shows the folder at the given position in imageSets, then closes the folder list.
     */
    private void selectImageFromSet(int position) {
        this.currentSetIndex = position;
        // The index is stored even when there are no folders, but with an empty list the method
        // stops before touching any view.
        if (imageSets.size() == 0)
            return;
        ImageSet imageSet = imageSets.get(currentSetIndex);
        MultiPickerData.instance.setCurrentImageSet(imageSet);
        // The folder list is open when a folder is tapped, so this toggle closes it and brings
        // back the close and confirm buttons.
        showOrHideImageSetList();
        pickerFolderAdapter.setSelectIndex(currentSetIndex);
        loadMediaItemsFromSet(imageSet);
    }


    private void loadMediaItemsFromSet(ImageSet imageSet) {
        // Reuses items cached on the set by an earlier load; only an empty or null cache triggers
        // a new query, with GPS reading on.
        if (imageSet.imageItems != null && imageSet.imageItems.size() != 0) {
            loadMediaItemsComplete(imageSet.imageItems, true);
        } else {
            MediaItemsDataSource.create(requireActivity(), imageSet)
                    .setMimeTypeSet(selectConfig.getMimeTypes())
                    .setIsReadGPS(true).loadMediaItems(this::loadMediaItemsComplete);
        }
    }

    /**
     * Receives loaded items: isStart true replaces the grid's contents, false appends a further
     * batch.
     */
    protected void loadMediaItemsComplete(ArrayList<ImageItem> itemList, boolean isStart) {
        if (isStart)
            pickerItemAdapter.replace(itemList);
        else
            pickerItemAdapter.addAll(itemList);
        // While no folders are loaded yet, only the grid is updated, and the title and cache keep
        // their old values.
        if (imageSets.size() == 0)
            return;
        ImageSet imageSet = imageSets.get(currentSetIndex);
        // The cache is written only when the set already has a list; a set whose imageItems is
        // null gets no cache from this call.
        if (imageSet.imageItems != null) {
            if (isStart)
                imageSet.imageItems = itemList;
            else
                imageSet.imageItems.addAll(itemList);
        }
        mBinding.btnTitle.setText(imageSet.name);
        MultiPickerData.instance.setCurrentImageSet(imageSet);
    }

    private void showOrHideImageSetList() {
        // Toggles between folder-list mode (arrow up, close and confirm hidden) and grid mode
        // (arrow down, both shown).
        if (this.mBinding.rvPhotoSet.getVisibility() == View.GONE) {
            mBinding.btnTitle.setIcon(getResources().getDrawable(R.drawable.ic_arrow_up));
            mBinding.btnClose.setVisibility(View.GONE);
            mBinding.btnRight.setVisibility(View.GONE);
            this.mBinding.rvPhotoSet.setVisibility(View.VISIBLE);
        } else {
            mBinding.btnTitle.setIcon(getResources().getDrawable(R.drawable.ic_arrow_down));
            mBinding.btnClose.setVisibility(View.VISIBLE);
            mBinding.btnRight.setVisibility(View.VISIBLE);
            this.mBinding.rvPhotoSet.setVisibility(View.GONE);
        }
    }

    /**
     * Starts both loads: the folder list and the items of the synthetic all-media set.
     */
    void useStorage() {
        MediaSetsDataSource.create(requireActivity()).setMimeTypeSet(selectConfig.getMimeTypes()).loadMediaSets(this::loadMediaSetsComplete);
        loadMediaItems();
    }

    private void loadMediaSetsComplete(ArrayList<ImageSet> mediaSets) {
        // Treats null, empty, or a single folder with count 0 as having no media; it shows a toast
        // and keeps the previous folder list.
        if (mediaSets == null || mediaSets.size() == 0 || (mediaSets.size() == 1 && mediaSets.get(0).count == 0)) {
            ToastUtil.showCenterOnlyText("没有发现媒体文件！", Toast.LENGTH_SHORT);
            return;
        }
        imageSets = mediaSets;
        pickerFolderAdapter.refreshData(imageSets);
    }


    private void loadMediaItems() {
        ImageSet imageSet = new ImageSet();
        // Id "-1" is the only field set on this synthetic set; the data source is given nothing
        // else to select by.
        imageSet.id = "-1";
        MediaItemsDataSource.create(requireActivity(), imageSet).setMimeTypeSet(selectConfig.getMimeTypes())
                .setIsReadGPS(true).loadMediaItems(this::loadMediaItemsComplete);
    }

    /**
     * Called by the host activity when storage access is granted; later calls only hide the
     * permission tip.
     */
    public void onPermissionGrant() {
        if (!hasPermission) {
            useStorage();
            hasPermission = true;
        }
        mBinding.rootPermissionTip.setVisibility(View.GONE);
    }

    /**
     * Shows the tip whose button opens the app's settings page.
     */
    public void onPermissionDenied() {
        mBinding.rootPermissionTip.setVisibility(View.VISIBLE);

    }
}
