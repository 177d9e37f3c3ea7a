package com.branelin.kaitu.ui.home.equipmentMap;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.model.LatLng;
import com.branelin.kaitu.R;
import com.branelin.kaitu.utils.clusterutil.clustering.ClusterItem;

/**
 * One piece of equipment on the map, at its BD-09 position, drawn as a theme-coloured dot.
 */
public class EquipmentItem implements ClusterItem {
    private final LatLng mPosition;

    public EquipmentItem(LatLng position) {
        mPosition = position;
    }

    @Override
    public LatLng getPosition() {
        return mPosition;
    }

    @Override
    public BitmapDescriptor getBitmapDescriptor() {
        return BitmapDescriptorFactory.fromResource(R.drawable.shape_dot_theme);
    }
}
