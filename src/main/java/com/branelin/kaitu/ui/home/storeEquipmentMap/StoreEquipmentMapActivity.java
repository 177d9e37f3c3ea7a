/*
 * Full-screen Baidu map that plots a list of equipment, passed in through the launching intent, as
 * clustered markers. setView reads the list, configures the map (custom style copied from assets,
 * hidden controls, no rotation or tilt, a wide initial view) and registers a map-loaded callback.
 * Only once the map has loaded are the cluster manager built and the markers added, in that order,
 * since addMarkers feeds the manager. Tapping a single marker opens a bottom list of navigation
 * apps from MapUtil and hands the marker position to the chosen one. The map view follows the
 * activity's resume, pause and destroy callbacks.
 */
package com.branelin.kaitu.ui.home.storeEquipmentMap;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.branelin.common.utils.LogUtil;
import com.branelin.kaitu.BaseActivity;
import com.branelin.kaitu.R;
import com.branelin.kaitu.common.PageInfo;
import com.branelin.kaitu.databinding.ActivityStoreEquipmentMapBinding;
import com.branelin.kaitu.model.Equipment;
import com.branelin.kaitu.ui.home.equipmentMap.EquipmentItem;
import com.branelin.kaitu.utils.LngLonUtil;
import com.branelin.kaitu.utils.MapUtil;
import com.branelin.kaitu.utils.clusterutil.clustering.Cluster;
import com.branelin.kaitu.utils.clusterutil.clustering.ClusterManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class StoreEquipmentMapActivity extends BaseActivity<ActivityStoreEquipmentMapBinding> {

    PageInfo pageInfo = new PageInfo(10, 1);

    private ArrayList<Equipment> mEquipments;
    private BaiduMap mMap;


    /**
     * The list travels as a parcelable extra under the key equipments, the same key setView reads
     * back.
     */
    public static void start(Context context, ArrayList<Equipment> equipments) {
        Intent intent = new Intent(context, StoreEquipmentMapActivity.class);
        intent.putParcelableArrayListExtra("equipments", equipments);
        context.startActivity(intent);
    }

    @Override
    protected void setLayout() {
        layoutId = R.layout.activity_store_equipment_map;
    }

    @Override
    protected void setView() {
        super.setView();
        mEquipments = getIntent().getParcelableArrayListExtra("equipments");
        setMapView();
        setBar();
        setListener();
    }

    /**
     * Converts each equipment's GPS coordinates to the Baidu system through LngLonUtil, wraps them
     * as EquipmentItem and adds them to the cluster manager in one batch. It then zooms to level
     * 10 around the first equipment's stored latitude and longitude. It needs mClusterManager
     * already built by initCluster and at least one equipment, because it reads index 0.
     */
    private void addMarkers(ArrayList<Equipment> equipments) {
        //准备要添加的标注数据
        List<EquipmentItem> items = new ArrayList<>();
        for (Equipment equipment : equipments) {
            // Index 0 of the result is passed as latitude and index 1 as longitude to LatLng.
            double[] latLng = LngLonUtil.gps84_To_bd09(equipment.latitude, equipment.longitude);
            LatLng bdLatLng = new LatLng(latLng[0], latLng[1]);
            EquipmentItem item = new EquipmentItem(bdLatLng);
            items.add(item);
        }
        mClusterManager.addItems(items);
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(new LatLng(equipments.get(0).latitude, equipments.get(0).longitude), 10);
        mMap.setMapStatus(mapStatusUpdate);
    }

    private void setListener() {
        mBinding.back.btnBack.setOnClickListener(v -> {
            finish();

        });
        // Clustering and markers are set up only here, after the map has loaded, not in setView.
        mMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                initCluster();
                addMarkers(mEquipments);
            }
        });

    }

    private ClusterManager<EquipmentItem> mClusterManager;

    /**
     * The manager is registered as the map's status-change and marker-click listener, so view
     * changes reach it for regrouping and marker taps reach the cluster and item listeners set
     * below.
     */
    private void initCluster() {
        mClusterManager = new ClusterManager<EquipmentItem>(this, mMap);
        mMap.setOnMapStatusChangeListener(mClusterManager);
        mMap.setOnMarkerClickListener(mClusterManager);
        mClusterManager.setOnClusterClickListener(new ClusterManager.OnClusterClickListener<EquipmentItem>() {
            @Override
            public boolean onClusterClick(Cluster<EquipmentItem> cluster) {
                //点击一团marker 可以做一些操作
                return false;
            }
        });
        mClusterManager.setOnClusterItemClickListener(new ClusterManager.OnClusterItemClickListener<EquipmentItem>() {
            @Override
            public boolean onClusterItemClick(EquipmentItem item) {
                //点击单个marker 弹出框
                Log.i("========", "onClusterItemClick: ");
                chooseMap(item);
                return false;
            }
        });
    }

    /**
     * The same maps list is captured by the lambda, so the tapped position indexes exactly the
     * labels shown in the sheet; the sheet title is empty.
     */
    private void chooseMap(EquipmentItem item) {

        ArrayList<String> maps = new MapUtil().getMaps();
        new XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .asBottomList("", maps.toArray(new String[maps.size()]), (position, text) -> {
                    sheetItemClick(position, maps, item.getPosition()
                    );
                }).show();
    }

    /**
     * Chooses by label text, not by position, so a label matching neither string does nothing. The
     * gotoBaiDuMap branch passes a fixed destination name, while gotoGaoDeMap gets null.
     */
    private void sheetItemClick(int position, ArrayList<String> maps, LatLng latLng) {
        if ("百度".equals(maps.get(position))) {
            new MapUtil().gotoBaiDuMap(latLng, "设备");
        }
        if ("高德".equals(maps.get(position))) {
            new MapUtil().gotoGaoDeMap(latLng, null);
        }
    }

    /**
     * Only the first entry is used by setMapTheme; each name must exist under the bMap asset
     * folder.
     */
    private final String[] themeFiles = {"tea.sty", "light.sty", "dark.sty"};

    private void setMapTheme() {
        // 如果需要设置为自定义样式，请按如下方式加载自定义样式文件
        String customStyleFilePath = getCustomStyleFilePath(this, themeFiles[0]);
        mBinding.mapView.setMapCustomStylePath(customStyleFilePath);
    }

    /**
     * 获取自定义样式文件（从assets复制到应用文件目录，返回其路径）
     */
    private String getCustomStyleFilePath(Context context, String customStyleFileName) {
        // A copy is made on every call, replacing any earlier one, because the map view takes a
        // file path rather than an asset. The whole asset is read in a single read into a buffer
        // sized by available(). An IOException is logged, and both streams are closed in finally
        // whether or not the copy succeeded.
        String parentPath = null;
        InputStream inputStream = null;
        FileOutputStream outputStream = null;
        try {
            inputStream = context.getAssets().open(("bMap/") + customStyleFileName);
            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            parentPath = context.getFilesDir().getAbsolutePath();
            File file = new File(parentPath + "/" + customStyleFileName);
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            outputStream = new FileOutputStream(file);
            outputStream.write(buffer);
        } catch (IOException e) {
            LogUtil.e("Copy custom style file failed");
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                LogUtil.e("Close stream failed");
            }
        }
        return parentPath + "/" + customStyleFileName;
    }

    /**
     * Custom styling is enabled before setMapTheme supplies the style path. The map starts at zoom
     * 4 around a fixed coordinate until addMarkers replaces this with zoom 10 on the equipment.
     */
    private void setMapView() {
        mBinding.mapView.setMapCustomStyleEnable(true);
        //设置不显示比例尺
        mBinding.mapView.showScaleControl(false);
        //设置不显示缩放控件
        mBinding.mapView.showZoomControls(false);
        // mMap must be assigned here, before setListener registers the map-loaded callback on it.
        mMap = mBinding.mapView.getMap();
        setMapTheme();


        //不开启3d旋转
        mMap.getUiSettings().setRotateGesturesEnabled(false);
        mMap.getUiSettings().setOverlookingGesturesEnabled(false);
        // 创建 MapStatusUpdate 对象
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(new LatLng(39.963175, 116.400244), 4);
        // 设置地图的状态
        mMap.setMapStatus(mapStatusUpdate);
        mMap.setOnMapRenderCallbadk(new BaiduMap.OnMapRenderCallback() {

            @Override
            public void onMapRenderFinished() {
                //地图渲染完毕回调

            }
        });

    }

    public void setBar() {
        ImmersionBar.with(this)
                .transparentBar()
                .hideBar(BarHide.FLAG_SHOW_BAR)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .init();
    }

    /**
     * Each lifecycle call is passed on so the map view resumes, pauses and is released together
     * with the activity.
     */
    @Override
    protected void onResume() {
        super.onResume();

        mBinding.mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();

        mBinding.mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        mBinding.mapView.onDestroy();
    }
}
