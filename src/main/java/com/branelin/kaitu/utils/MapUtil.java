/*
 * Opens installed third-party map apps from the application context. getMaps probes which
 * supported apps are installed and caches their display labels, and each goto method builds a
 * deep-link URI for one app and fires an ACTION_VIEW intent. Each instance has its own cache and
 * takes the Application from AppGlobals when it is constructed, so AppGlobals must be set up
 * before an instance is made.
 */
package com.branelin.kaitu.utils;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.baidu.mapapi.model.LatLng;
import com.branelin.common.AppGlobals;
import com.branelin.kaitu.R;

import java.util.ArrayList;

@SuppressWarnings({"unused"})
public class MapUtil {
    public Application appApplication;
    //百度地图uri
    private final String BAIDU_MAP_NAVI_URI = "baidumap://map/navi?";
    //高德地图uri
    private final String GAODE_MAP_NAVI_URI = "androidamap://navi?sourceApplication=";
    //google地图uri
    private final String GOOGLE_MAP_NAVI_URI = "google.navigation:q=";

    //百度地图包名
    private final String BAIDU_MAP_APP = "com.baidu.BaiduMap";
    //高德地图包名
    private final String GAODE_MAP_APP = "com.autonavi.minimap";
    //google地图包名
    private final String GOOGLE_MAP_APP = "com.google.android.apps.maps";

    //腾讯地图的uri
    private final String QQ_MAP_URL = "http://apis.map.qq.com/uri/v1/routeplan?type=drive&";

    // 存放已安装可用的导航地图
    private ArrayList<String> hasMaps = new ArrayList<>();

    public MapUtil() {
        appApplication = AppGlobals.getApplication();
    }

    // The argument is a package name: if getPackageInfo returns, the app is installed, and
    // NameNotFoundException means it is not.
    private boolean isApplicationInstall(String uri) {
        try {
            appApplication.getPackageManager().getPackageInfo(uri, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }


    // The probe runs only while the list is empty, so once an app is found the result is reused,
    // but with no app installed every call probes again. Labels are added Gaode first, then Baidu.
    // The internal list itself is returned, so changes made by callers alter the cache.
    public ArrayList<String> getMaps() {
        if (hasMaps.size() == 0) {
            if (isApplicationInstall(GAODE_MAP_APP))
                hasMaps.add("高德");
            if (isApplicationInstall(BAIDU_MAP_APP))
                hasMaps.add("百度");
        }
        return hasMaps;
    }

    //百度地图标点
    public void gotoBaiDuMap(LatLng latLng, String name) {
        // Coordinates go in as given, in latitude,longitude order with no conversion, and src
        // carries this app's package name.
        StringBuffer uri = new StringBuffer("baidumap://map/marker?");
        uri.append("location=");
        uri.append(latLng.latitude + "," + latLng.longitude);
        uri.append("&title=位置");
        uri.append("&traffic=on");
        uri.append("&src=");
        uri.append((appApplication.getPackageName()));
        if (name != null) {
            uri.append("&content=");
            uri.append(name);
        }
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory("android.intent.category.DEFAULT");
        // 从Application启动Activity需要新任务栈
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse(uri.toString()));
        // If no installed app handles the URI, startActivity throws ActivityNotFoundException,
        // which isn't caught here.
        appApplication.startActivity(intent);
    }

    //高德地图查看位置
    public void gotoGaoDeMap(LatLng latLng, String name) {
        // Converts with LngLonUtil.gps84_To_bd09 first, then uses element 0 of the result as lat
        // and element 1 as lon.
        double[] location = LngLonUtil.gps84_To_bd09(latLng.latitude, latLng.longitude);
        StringBuffer uri = new StringBuffer("androidamap://viewMap?");
        uri.append("sourceApplication=");
        uri.append(appApplication.getString(R.string.app_name));

        uri.append("&lat=");
        uri.append(location[0]);
        uri.append("&lon=");
        uri.append(location[1]);
        uri.append("&dev=0");
        if (name != null) {
            uri.append("&poiname=");
            uri.append((name));
        }
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory("android.intent.category.DEFAULT");
        // 从Application启动Activity需要新任务栈
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse(uri.toString()));
        appApplication.startActivity(intent);
    }

}
