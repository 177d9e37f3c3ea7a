package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for the Baidu map SDK's Projection: places a point on the screen by Web Mercator, with
 * the status's target at the centre of the view and a world 256 * 2^zoom pixels wide.
 */
public class Projection {
    private final MapStatus mStatus;
    private final int mWidth;
    private final int mHeight;

    Projection(MapStatus status, int width, int height) {
        mStatus = status;
        mWidth = width;
        mHeight = height;
    }

    public Point toScreenLocation(LatLng latLng) {
        double world = 256 * Math.pow(2, mStatus.zoom);
        double x = (latLng.longitude - mStatus.target.longitude) / 360 * world;
        double y = (mercator(mStatus.target.latitude) - mercator(latLng.latitude)) / (2 * Math.PI) * world;
        return new Point((int) Math.round(mWidth / 2.0 + x), (int) Math.round(mHeight / 2.0 + y));
    }

    private static double mercator(double latitude) {
        return Math.log(Math.tan(Math.PI / 4 + Math.toRadians(latitude) / 2));
    }
}
