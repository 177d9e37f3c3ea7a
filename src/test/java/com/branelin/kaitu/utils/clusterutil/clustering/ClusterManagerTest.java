/*
 * Checks that ClusterManager groups map items by their screen distance at the current zoom and
 * passes marker taps on to its listeners. The map view is given a fixed size and a Shanghai center
 * at zoom 10; the manager is then registered for map status changes and marker clicks before items
 * are added, and each tap is recorded as either a cluster's size or the tapped item. At zoom 10
 * three Shanghai points share one marker while Beijing keeps its own, and at zoom 15 every point
 * gets a marker.
 */
package com.branelin.kaitu.utils.clusterutil.clustering;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;


import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.branelin.kaitu.ui.home.equipmentMap.EquipmentItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ClusterManagerTest {
    @Test
    public void groupsItemsNearEachOtherAtTheZoomAndDeliversTaps() {
        MapView mapView = new MapView(RuntimeEnvironment.getApplication());
        mapView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        // Measuring and laying out at 480x800 gives the map a size, which projecting points to the
        // screen needs.
        mapView.layout(0, 0, 480, 800);
        mapView.getMap().setMapStatus(MapStatusUpdateFactory.newLatLngZoom(new LatLng(31.24, 121.49), 10));
        ClusterManager<EquipmentItem> manager = new ClusterManager<>(RuntimeEnvironment.getApplication(), mapView.getMap());
        mapView.getMap().setOnMapStatusChangeListener(manager);
        // The manager needs both listeners: status changes make it regroup, and marker clicks let
        // it report taps.
        mapView.getMap().setOnMarkerClickListener(manager);
        List<Object> taps = new ArrayList<>();
        // A cluster tap records its size and a single item's tap records the item, so one list can
        // check the order of both.
        manager.setOnClusterClickListener(cluster -> taps.add(cluster.getSize()));
        manager.setOnClusterItemClickListener(item -> taps.add(item));
        EquipmentItem beijing = new EquipmentItem(new LatLng(39.93, 116.46));
        manager.addItems(Arrays.asList(new EquipmentItem(new LatLng(31.241, 121.490)),
                new EquipmentItem(new LatLng(31.230, 121.492)), new EquipmentItem(new LatLng(31.205, 121.444)), beijing));

        // three Shanghai points lie within 100 dp of each other at zoom 10: one marker with their count
        assertEquals(2, mapView.getChildCount());
        // The first child is the cluster marker, showing 3 as its count.
        assertEquals("3", ((TextView) mapView.getChildAt(0).findViewById(com.branelin.kaitu.R.id.text)).getText().toString());
        mapView.getChildAt(0).performClick();
        mapView.getChildAt(1).performClick();
        // Tapping the cluster then the Beijing marker must record 3 and then the Beijing item
        // itself.
        assertEquals(Arrays.asList(3, beijing), taps);

        // closer in, each point gets its own marker
        mapView.getMap().setMapStatus(MapStatusUpdateFactory.newLatLngZoom(new LatLng(31.24, 121.49), 15));
        // At zoom 15 each of the four points has its own marker.
        assertEquals(4, mapView.getChildCount());
    }
}
