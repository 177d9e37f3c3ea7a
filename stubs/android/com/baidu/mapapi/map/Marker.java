package com.baidu.mapapi.map;

import android.view.View;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for the Baidu map SDK's Marker: a point on the map, shown as a child view of the
 * MapView; a click on that view is a tap on the marker.
 */
public class Marker {
    private final BaiduMap mMap;
    final LatLng position;
    final View view;

    Marker(BaiduMap map, LatLng position, View view) {
        mMap = map;
        this.position = position;
        this.view = view;
    }

    public void remove() {
        mMap.removeMarker(this);
    }
}
