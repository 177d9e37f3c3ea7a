package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Stand-in for the Baidu map SDK's MapView (no map renderer here): a plain background with the
 * markers of its BaiduMap laid out as child views at their projected points. The style and control
 * switches have nothing to change.
 */
public class MapView extends FrameLayout {
    private final BaiduMap mMap = new BaiduMap(this);
    private boolean mLoaded;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFFE9E5DC);
    }

    public BaiduMap getMap() {
        return mMap;
    }

    public void setMapCustomStyleEnable(boolean enable) {
    }

    public void setMapCustomStylePath(String path) {
    }

    public void showScaleControl(boolean show) {
    }

    public void showZoomControls(boolean show) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    View markerView(BitmapDescriptor icon) {
        if (icon.view != null) {
            return icon.view;
        }
        ImageView image = new ImageView(getContext());
        image.setImageResource(icon.resId);
        return image;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        Projection projection = mMap.getProjection();
        for (Marker marker : mMap.mMarkers) {
            Point p = projection.toScreenLocation(marker.position);
            int w = marker.view.getMeasuredWidth();
            int h = marker.view.getMeasuredHeight();
            marker.view.layout(p.x - w / 2, p.y - h / 2, p.x - w / 2 + w, p.y - h / 2 + h);
        }
        if (!mLoaded && mMap.mLoadedCallback != null) {
            mLoaded = true;
            post(mMap.mLoadedCallback::onMapLoaded);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mMap.mRenderCallback != null) {
            mMap.mRenderCallback.onMapRenderFinished();
        }
    }
}
