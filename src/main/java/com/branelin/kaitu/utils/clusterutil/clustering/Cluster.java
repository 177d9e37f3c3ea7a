/*
 * Contract for a group of clustered map items: its LatLng position, its item count and its items.
 */
package com.branelin.kaitu.utils.clusterutil.clustering;

import com.baidu.mapapi.model.LatLng;

import java.util.Collection;

public interface Cluster<T extends ClusterItem> {
    LatLng getPosition();

    int getSize();

    Collection<T> getItems();
}
