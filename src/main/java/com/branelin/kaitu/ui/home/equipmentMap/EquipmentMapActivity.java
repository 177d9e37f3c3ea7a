/*
 * Shows equipment locations as clustered markers on a Baidu map and lets the user open a chosen
 * location in an external map app. setView sets up the map view first, then the system bars, then
 * the listeners. Only once the map reports it has loaded is the cluster manager built and the
 * equipment query sent, so markers are added only after clustering exists. The query's response
 * converts each equipment's coordinates and hands them to the cluster manager, whose item click
 * opens a bottom list of map apps. The activity's resume, pause and destroy events are forwarded
 * to the map view.
 */
package com.branelin.kaitu.ui.home.equipmentMap;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.branelin.common.utils.LogUtil;
import com.branelin.common.utils.ToastUtil;
import com.branelin.kaitu.BaseActivity;
import com.branelin.kaitu.R;
import com.branelin.kaitu.api.EquipmentService;
import com.branelin.kaitu.api.RetrofitUtil;
import com.branelin.kaitu.common.PageInfo;
import com.branelin.kaitu.databinding.ActivityEquipmentMapBinding;
import com.branelin.kaitu.model.BaseResponse;
import com.branelin.kaitu.model.Equipment;
import com.branelin.kaitu.model.Page;
import com.branelin.kaitu.utils.LngLonUtil;
import com.branelin.kaitu.utils.MapUtil;
import com.branelin.kaitu.utils.clusterutil.clustering.Cluster;
import com.branelin.kaitu.utils.clusterutil.clustering.ClusterManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EquipmentMapActivity extends BaseActivity<ActivityEquipmentMapBinding> {

    public static void start(Context context) {
        context.startActivity(new Intent(context, EquipmentMapActivity.class));
    }

    private BaiduMap mMap;
    private ClusterManager<EquipmentItem> mClusterManager;
    /**
     * Paging parameters for the equipment query; nothing in this class changes them, so every
     * query asks for the same page.
     */
    PageInfo pageInfo=new PageInfo(10,1);
    @Override
    protected void setLayout() {
        layoutId = R.layout.activity_equipment_map;
    }

    @Override
    protected void setView() {
        // setMapView must run before setListener, because setListener registers callbacks on mMap,
        // which setMapView assigns.
        super.setView();
        setMapView();
        setBar();
        setListener();

    }

    /**
     * Requests equipment with state 0 using pageInfo's page number and size; the result arrives
     * later, on the Retrofit callback.
     */
    private void queryInRectReq() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageInfo.page);
        map.put("pageSize", pageInfo.pageSize);
        map.put("state",0);

        RetrofitUtil.getInstance().getRetrofit().create(EquipmentService.class)
                .queryInRect(map).enqueue(new Callback<BaseResponse<Page<Equipment>>>() {
            @Override
            public void onResponse(Call<BaseResponse<Page<Equipment>>> call, Response<BaseResponse<Page<Equipment>>> response) {
                BaseResponse<Page<Equipment>> body = response.body();
                // A null body, which Retrofit gives for non-success HTTP responses, is dropped
                // without any message to the user.
                if (body == null) {
                    return;
                }
                // Only code 0 counts as success; any other code is ignored silently.
                if (body.getCode() == 0) {
                    ArrayList<Equipment> list = body.getData().getList();
                    addMarkers(list);

                }


            }

            @Override
            public void onFailure(Call<BaseResponse<Page<Equipment>>> call, Throwable t) {
                // Network or conversion failures show up only as a long toast of the exception
                // message.
                ToastUtil.showCenterOnlyText(t.getMessage(), Toast.LENGTH_LONG);
            }
        });
    }

    /**
     * Converts each equipment position to the map's coordinate system and adds them all to the
     * cluster manager in one batch. The cluster manager must already exist, which is why
     * initCluster runs before the query.
     */
    private void addMarkers(ArrayList<Equipment> list) {
        List<EquipmentItem> markerList = new ArrayList<>();
        for (Equipment equipment : list) {
            // convert WGS84 coordinates to BD09 for the Baidu map
            double[] bdLatLng = LngLonUtil.gps84_To_bd09(equipment.latitude, equipment.longitude);
            // The converted array is read as latitude at index 0 and longitude at index 1, the
            // same order as the arguments passed in.
            LatLng latLng = new LatLng(bdLatLng[0], bdLatLng[1]);
            EquipmentItem item = new EquipmentItem(latLng);
            markerList.add(item);
        }
        mClusterManager.addItems(markerList);
        // With no equipment there is nothing to centre on, and list.get(0) below would fail, so
        // the camera keeps its initial view.
        if (list.isEmpty()) {
            return;
        }
        // Centres at zoom 10 on the first equipment's latitude and longitude as stored in the
        // response object.
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory
                .newLatLngZoom(new LatLng(list.get(0).latitude, list.get(0).longitude), 10);
        mMap.setMapStatus(mapStatusUpdate);
    }


    private void setListener() {
        mBinding.back.btnBack.setOnClickListener(v -> {
            finish();
        });
        // Clustering and the query wait for the map-loaded callback, so no markers are added
        // before the map is ready.
        mMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                initCluster();
                queryInRectReq();
            }
        });
    }


    /**
     * Makes the cluster manager the map's status-change and marker-click listener, so camera moves
     * and marker taps are routed through it. Cluster taps do nothing extra, while single-item taps
     * open the map-app chooser.
     */
    private void initCluster() {
        mClusterManager = new ClusterManager<>(this, mMap);
        mMap.setOnMapStatusChangeListener(mClusterManager);
        mMap.setOnMarkerClickListener(mClusterManager);
        ClusterManager.OnClusterClickListener<EquipmentItem> mOnClusterClickListener = new ClusterManager.OnClusterClickListener<EquipmentItem>() {
            @Override
            public boolean onClusterClick(Cluster<EquipmentItem> cluster) {
                return false;
            }
        };
        ClusterManager.OnClusterItemClickListener<EquipmentItem> mOnClusterItemClickListener = new ClusterManager.OnClusterItemClickListener<EquipmentItem>() {
            @Override
            public boolean onClusterItemClick(EquipmentItem item) {
                Log.i("========", "onClusterItemClick: ");
                chooseMap(item);
                return false;
            }
        };
        mClusterManager.setOnClusterClickListener(mOnClusterClickListener);
        mClusterManager.setOnClusterItemClickListener(mOnClusterItemClickListener);

    }

    /**
     * Offers MapUtil's map-app names as a bottom list with an empty title; the selected row index
     * and the tapped item's position are passed to sheetItemClick.
     */
    private void chooseMap(EquipmentItem item) {
        MapUtil mapUtil = new MapUtil();
        ArrayList<String> maps = mapUtil.getMaps();
        new XPopup.Builder(this).isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
                .asBottomList("", maps.toArray(new String[maps.size()]),
                        (position, text) -> sheetItemClick(position, maps, item.getPosition()))
                .show();

    }

    /**
     * Compares the chosen label with the two names it knows and launches that app's navigation to
     * latLng; any other label does nothing.
     */
    private void sheetItemClick(int position, ArrayList<String> maps, LatLng latLng) {
        if ("百度".equals(maps.get(position))) {
            MapUtil mapUtil = new MapUtil();
            mapUtil.gotoBaiDuMap(latLng, null);
        }
        if ("高德".equals(maps.get(position))) {
            MapUtil mapUtil = new MapUtil();
            mapUtil.gotoGaoDeMap(latLng, null);
        }
    }


    /**
     * Asset names under bMap/; setMapTheme applies only the first entry.
     */
    private final String[] themeFiles = new String[]{"tea.sty", "light.sty", "dark.sty",};

    private void setMapTheme() {
        // 设置自定义样式

        String customStyleFilePath = getCustomStyleFilePath(this, themeFiles[0]);
        // Setting the path only has an effect because setMapView has already called
        // setMapCustomStyleEnable(true).
        mBinding.mapView.setMapCustomStylePath(customStyleFilePath);
    }


    /**
     * Copies the named asset from bMap/ into the app's internal files directory, replacing any
     * existing copy, and returns that file's path so the map can load the style from disk. Read or
     * write errors are only logged, and the path string is returned either way.
     */
    private String getCustomStyleFilePath(Context context, String customStyleFileName) {
        InputStream inputStream = null;
        FileOutputStream outputStream = null;
        String parentPath = null;
        try {
            inputStream = context.getAssets().open("bMap/" + customStyleFileName);
            // The value of available() is taken as the full asset length, and the whole file is
            // read with a single read call.
            byte[] b = new byte[inputStream.available()];
            inputStream.read(b);

            parentPath = context.getFilesDir().getAbsolutePath();
            File file = new File(parentPath + "/" + customStyleFileName);
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            outputStream = new FileOutputStream(file);
            outputStream.write(b);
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

    private void setMapView() {
        mBinding.mapView.setMapCustomStyleEnable(true);
        mBinding.mapView.showScaleControl(false);
        mBinding.mapView.showZoomControls(false);
        // mMap is assigned here and used by every later step, including setMapTheme's caller chain
        // and setListener.
        mMap = mBinding.mapView.getMap();
        setMapTheme();
        mMap.getUiSettings().setRotateGesturesEnabled(false);
        mMap.getUiSettings().setOverlookingGesturesEnabled(false);
        // Initial camera position at zoom 4, kept until addMarkers recentres on the first
        // equipment.
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory
                .newLatLngZoom(new LatLng(39.963175, 116.400244), 4);
        mMap.setMapStatus(mapStatusUpdate);
        mMap.setOnMapRenderCallbadk(() -> {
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
    @Override
    protected void onResume() {
        super.onResume();
        // The map view receives the activity's lifecycle events after super, so its rendering
        // pauses and resumes with the screen.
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
