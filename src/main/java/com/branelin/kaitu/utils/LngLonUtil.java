/*
 * gps84_To_bd09 works in two steps. It first adds the GCJ-02 offset computed by transformLat and
 * transformLon, then applies Baidu's polar shift. bd09_To_Gcj02 undoes only that second step. All
 * values are in degrees.
 */
package com.branelin.kaitu.utils;

/**
 * Converts positions between the coordinate systems used by map apps in China: WGS-84 (GPS),
 * GCJ-02 (the national offset, used by Gaode) and BD-09 (Baidu's offset on top of GCJ-02).
 * Every method takes latitude then longitude and returns {latitude, longitude}.
 */
public class LngLonUtil {
    /**
     * A and EE set the radii of curvature that turn the transform offsets into degrees.
     */
    private static final double A = 6378245.0;
    private static final double EE = 0.00669342162296594323;
    /**
     * Scales coordinates into the angle of the small sine and cosine nudges in the BD-09 step.
     */
    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    public static double[] gps84_To_bd09(double lat, double lon) {
        double radLat = Math.toRadians(lat);
        double magic = 1 - EE * Math.sin(radLat) * Math.sin(radLat);
        // Dividing by the meridian radius A(1−EE)/magic^1.5 gives radians, and ×180/π gives
        // degrees.
        double dLat = transformLat(lon - 105.0, lat - 35.0) * 180.0 / ((A * (1 - EE)) / (magic * Math.sqrt(magic)) * Math.PI);
        // Longitude divides by the parallel radius A/√magic·cos(lat), so the same offset spans
        // more degrees farther from the equator.
        double dLon = transformLon(lon - 105.0, lat - 35.0) * 180.0 / (A / Math.sqrt(magic) * Math.cos(radLat) * Math.PI);
        double x = lon + dLon, y = lat + dLat;
        // Converts the GCJ-02 point to polar form and nudges radius and angle. The result is then
        // shifted by 0.006 in latitude and 0.0065 in longitude.
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * X_PI);
        return new double[]{z * Math.sin(theta) + 0.006, z * Math.cos(theta) + 0.0065};
    }

    public static double[] bd09_To_Gcj02(double lat, double lon) {
        // Removes the shift first, then the nudges with the opposite sign. These nudges are
        // evaluated at the shifted BD-09 point, so the result comes close to, not exactly to, the
        // GCJ-02 point.
        double x = lon - 0.0065, y = lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
        return new double[]{z * Math.sin(theta), z * Math.cos(theta)};
    }

    /**
     * x and y are longitude − 105 and latitude − 35; e.g. at x = y = 0 every sine and the root are
     * 0 and the result is -100.
     */
    private static double transformLat(double x, double y) {
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(y * Math.PI) + 40.0 * Math.sin(y / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(y / 12.0 * Math.PI) + 320 * Math.sin(y * Math.PI / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    /**
     * Same inputs as transformLat; e.g. at x = y = 0 the result is 300.
     */
    private static double transformLon(double x, double y) {
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(x * Math.PI) + 40.0 * Math.sin(x / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(x / 12.0 * Math.PI) + 300.0 * Math.sin(x / 30.0 * Math.PI)) * 2.0 / 3.0;
        return ret;
    }
}
