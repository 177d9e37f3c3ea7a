package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for the Baidu map SDK's MapView (no map renderer here): a plain background with the
 * markers of its BaiduMap laid out as child views at their projected points. Two fingers pinching
 * zoom it about the point between them. The style and control switches have nothing to change.
 */
public class MapView extends FrameLayout {
    private final BaiduMap mMap = new BaiduMap(this);
    private boolean mLoaded;
    private final ScaleGestureDetector mPinch = new ScaleGestureDetector(getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
        private float mFocusX, mFocusY, mScale;

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            mFocusX = detector.getFocusX();
            mFocusY = detector.getFocusY();
            mScale = 1;
            return true;
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            mScale *= detector.getScaleFactor();
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
            zoomAt(mFocusX, mFocusY, mScale);
        }
    });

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
        image.setContentDescription(getResources().getResourceEntryName(icon.resId)); // (what a reader of the screen names it by)
        return image;
    }

    /**
     * The map's zoom level rises by log2 of the pinch's scale, between the levels 4 and 21, and the
     * place under the fingers' focus stays where it is on the screen.
     */
    private void zoomAt(float x, float y, float scale) {
        MapStatus status = mMap.getMapStatus();
        float zoom = Math.max(4, Math.min(21, status.zoom + (float) (Math.log(scale) / Math.log(2))));
        double shift = 1 / (256 * Math.pow(2, status.zoom)) - 1 / (256 * Math.pow(2, zoom)); // of the world's width, per pixel
        double longitude = status.target.longitude + 360 * (x - getWidth() / 2.0) * shift;
        double mercator = Math.log(Math.tan(Math.PI / 4 + Math.toRadians(status.target.latitude) / 2)) - 2 * Math.PI * (y - getHeight() / 2.0) * shift;
        LatLng target = new LatLng(Math.toDegrees(2 * Math.atan(Math.exp(mercator)) - Math.PI / 2), longitude);
        mMap.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(target, zoom));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        mPinch.onTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return event.getPointerCount() > 1; // a second finger: the map's gesture, not a marker's tap
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true; // the map takes every touch on it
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
