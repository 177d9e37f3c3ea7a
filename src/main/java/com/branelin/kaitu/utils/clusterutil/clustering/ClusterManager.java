/*
 * Groups a list of map items into clusters by their on-screen distance and draws one marker per
 * cluster. addItems appends to mItems and regroups at once, and each regrouping replaces every
 * marker. The marker-to-cluster map it builds is what onMarkerClick reads to route a tap. The
 * constructor does not attach this object to the map, so the owner must register it as the map's
 * status-change and marker-click listener before regrouping on zoom or tap handling take effect.
 */
package com.branelin.kaitu.utils.clusterutil.clustering;

import android.content.Context;
import android.graphics.Point;
import android.view.LayoutInflater;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Projection;
import com.baidu.mapapi.model.LatLng;
import com.branelin.kaitu.databinding.TextBubbleBinding;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the items shown on a Baidu map and draws them as markers: items lying within
 * MAX_DISTANCE_DP of a cluster's first item on screen, at the current zoom, join that cluster and
 * share one marker showing their count. Every change of the map status groups them again. A tap
 * on a marker goes to the item listener for a single item, else to the cluster listener.
 */
public class ClusterManager<T extends ClusterItem> implements BaiduMap.OnMapStatusChangeListener, BaiduMap.OnMarkerClickListener {
    /**
     * Scaled by screen density in cluster(); at density 3 this allows 300 px between an item and a
     * cluster's first item.
     */
    private static final int MAX_DISTANCE_DP = 100;
    private final Context mContext;
    private final BaiduMap mMap;
    private final List<T> mItems = new ArrayList<>();
    /**
     * Holds the markers currently on the map; cluster() rebuilds it and onMarkerClick looks taps
     * up in it.
     */
    private final Map<Marker, StaticCluster<T>> mMarkers = new HashMap<>();
    private OnClusterClickListener<T> mOnClusterClickListener;
    private OnClusterItemClickListener<T> mOnClusterItemClickListener;

    public ClusterManager(Context context, BaiduMap map) {
        mContext = context;
        mMap = map;
    }

    public void addItems(Collection<T> items) {
        mItems.addAll(items);
        cluster();
    }

    public void setOnClusterClickListener(OnClusterClickListener<T> listener) {
        mOnClusterClickListener = listener;
    }

    public void setOnClusterItemClickListener(OnClusterItemClickListener<T> listener) {
        mOnClusterItemClickListener = listener;
    }

    /**
     * Greedy first-fit in list order: each item joins the first cluster whose anchor point is
     * within range, so the groups depend on item order and an anchor never moves.
     */
    private void cluster() {
        // Old markers come off first, else each regrouping would leave the previous markers on the
        // map.
        for (Marker marker : mMarkers.keySet()) {
            marker.remove();
        }
        mMarkers.clear();
        Projection projection = mMap.getProjection();
        float maxDistance = MAX_DISTANCE_DP * mContext.getResources().getDisplayMetrics().density;
        List<StaticCluster<T>> clusters = new ArrayList<>();
        for (T item : mItems) {
            Point point = projection.toScreenLocation(item.getPosition());
            StaticCluster<T> near = null;
            for (StaticCluster<T> cluster : clusters) {
                // The near == null test keeps the first match even when a later cluster is closer;
                // at density 3, items at x = 0, 250 and 500 px form two clusters, since 500 is
                // beyond 300 from the anchor at 0.
                if (near == null && Math.hypot(point.x - cluster.point.x, point.y - cluster.point.y) <= maxDistance) {
                    near = cluster;
                }
            }
            if (near == null) {
                // The cluster's marker sits at its first item's position, not at the centre of its
                // items.
                near = new StaticCluster<>(point, item.getPosition());
                clusters.add(near);
            }
            near.items.add(item);
        }
        for (StaticCluster<T> cluster : clusters) {
            // A lone item keeps its own icon; a larger cluster gets a bubble inflated from a
            // layout showing its count.
            BitmapDescriptor icon = cluster.getSize() == 1 ? cluster.items.get(0).getBitmapDescriptor() : bubble(cluster.getSize());
            Marker marker = (Marker) mMap.addOverlay(new MarkerOptions().position(cluster.position).icon(icon));
            mMarkers.put(marker, cluster);
        }
    }

    private BitmapDescriptor bubble(int size) {
        TextBubbleBinding binding = TextBubbleBinding.inflate(LayoutInflater.from(mContext));
        binding.text.setText(String.valueOf(size));
        return BitmapDescriptorFactory.fromView(binding.getRoot());
    }

    @Override
    public void onMapStatusChangeFinish(MapStatus status) {
        // Regrouping after the change uses the new projection, so the pixel distances match the
        // new zoom.
        cluster();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        StaticCluster<T> cluster = mMarkers.get(marker);
        if (cluster == null) {
            // A marker this manager did not add is left unhandled.
            return false;
        }
        if (cluster.getSize() == 1) {
            // With no listener set, the tap is reported as not handled.
            return mOnClusterItemClickListener != null && mOnClusterItemClickListener.onClusterItemClick(cluster.items.get(0));
        }
        return mOnClusterClickListener != null && mOnClusterClickListener.onClusterClick(cluster);
    }

    public interface OnClusterClickListener<T extends ClusterItem> {
        boolean onClusterClick(Cluster<T> cluster);
    }

    public interface OnClusterItemClickListener<T extends ClusterItem> {
        boolean onClusterItemClick(T item);
    }

    private static class StaticCluster<T extends ClusterItem> implements Cluster<T> {
        /**
         * Screen point of the first item at grouping time, used only as the distance anchor during
         * one cluster() pass.
         */
        final Point point;
        final LatLng position;
        final List<T> items = new ArrayList<>();

        StaticCluster(Point point, LatLng position) {
            this.point = point;
            this.position = position;
        }

        @Override
        public LatLng getPosition() {
            return position;
        }

        @Override
        public int getSize() {
            return items.size();
        }

        @Override
        public Collection<T> getItems() {
            return items;
        }
    }
}
