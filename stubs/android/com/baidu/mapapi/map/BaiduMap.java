package com.baidu.mapapi.map;

import android.view.ViewGroup;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu map SDK's BaiduMap (the map renderer is not on this machine): it keeps the
 * map status, the markers added and the listeners, and calls them as a map does: loaded after the
 * view's first layout, a status change after each setMapStatus, a marker tap when a marker's
 * view is clicked.
 */
public class BaiduMap {
    private final MapView mView;
    private final UiSettings mUiSettings = new UiSettings();
    private MapStatus mStatus = new MapStatus(new LatLng(39.915, 116.404), 12);
    final List<Marker> mMarkers = new ArrayList<>();
    OnMapRenderCallback mRenderCallback;
    OnMapLoadedCallback mLoadedCallback;
    private OnMapStatusChangeListener mStatusListener;
    private OnMarkerClickListener mMarkerListener;

    BaiduMap(MapView view) {
        mView = view;
    }

    public UiSettings getUiSettings() {
        return mUiSettings;
    }

    public MapStatus getMapStatus() {
        return mStatus;
    }

    public Projection getProjection() {
        return new Projection(mStatus, mView.getWidth(), mView.getHeight());
    }

    public void setMapStatus(MapStatusUpdate update) {
        mStatus = update.status;
        mView.requestLayout();
        if (mStatusListener != null) {
            mStatusListener.onMapStatusChangeFinish(mStatus);
        }
    }

    public Marker addOverlay(MarkerOptions options) {
        Marker marker = new Marker(this, options.position, mView.markerView(options.icon));
        marker.view.setOnClickListener(v -> {
            if (mMarkerListener != null) {
                mMarkerListener.onMarkerClick(marker);
            }
        });
        mMarkers.add(marker);
        mView.addView(marker.view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return marker;
    }

    void removeMarker(Marker marker) {
        mMarkers.remove(marker);
        mView.removeView(marker.view);
    }

    public void setOnMapRenderCallbadk(OnMapRenderCallback callback) {
        mRenderCallback = callback;
    }

    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        mLoadedCallback = callback;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        mStatusListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        mMarkerListener = listener;
    }

    public interface OnMapRenderCallback {
        void onMapRenderFinished();
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }
}
