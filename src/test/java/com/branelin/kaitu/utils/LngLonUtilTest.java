/*
 * Checks LngLonUtil's BD-09 to GCJ-02 conversion and a WGS-84 point taken through BD-09 and back
 * down to GCJ-02, against fixed values.
 */
package com.branelin.kaitu.utils;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class LngLonUtilTest {
    // reference values of the published WGS-84 / GCJ-02 / BD-09 conversions for (39.915, 116.404)
    @Test
    public void convertsBetweenGpsBaiduAndGaodeCoordinates() {
        assertArrayEquals(new double[]{39.908657, 116.397627}, LngLonUtil.bd09_To_Gcj02(39.915, 116.404), 1e-6);
        double[] bd09 = LngLonUtil.gps84_To_bd09(39.915, 116.404);
        // Two conversions in a row add more error, so this check allows 1e-5 instead of 1e-6.
        assertArrayEquals(new double[]{39.916404, 116.410244}, LngLonUtil.bd09_To_Gcj02(bd09[0], bd09[1]), 1e-5);
    }
}
