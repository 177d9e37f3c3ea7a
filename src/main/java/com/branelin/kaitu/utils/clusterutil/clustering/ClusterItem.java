/*
 * Contract for one clusterable map item: its LatLng position and the bitmap used to draw it.
 */
package com.branelin.kaitu.utils.clusterutil.clustering;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.model.LatLng;

public interface ClusterItem {
    LatLng getPosition();

    BitmapDescriptor getBitmapDescriptor();
}
