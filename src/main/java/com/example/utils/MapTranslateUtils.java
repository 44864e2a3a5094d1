/*
 * Converts a latitude/longitude pair between two planar offset systems, using fixed offsets plus
 * small sine and cosine corrections on the polar radius and angle. map_bd2hx removes the offsets
 * and corrections, while map_hx2bd and map_gb2hx apply them with identical arithmetic.
 */
package com.example.utils;

public class MapTranslateUtils {
    
    public static double[] map_bd2hx(double lat, double lng) {
        // The fixed offset is removed before the polar conversion, so x is the longitude side and
        // y is the latitude side.
        double x = lng - 0.0065, y = lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * Math.PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * Math.PI);
        double[] d = new double[2];
        // Element 0 comes from the sine (latitude side) and element 1 from the cosine (longitude
        // side), so the result is ordered latitude then longitude, like the arguments.
        d[0] = z * Math.sin(theta);
        d[1] = z * Math.cos(theta);
        return d;
    }
    
    public static double[] map_hx2bd(double wgLat, double wgLon) {
        double x = wgLon, y = wgLat;
        // The corrections carry the opposite sign to those in map_bd2hx, and the offsets are added
        // back only after the polar conversion.
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * Math.PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * Math.PI);
        double[] d = new double[2];
        d[1] = z * Math.cos(theta) + 0.0065;
        d[0] = z * Math.sin(theta) + 0.006;
        return d;
    }
    /**
     * MapUtils.selectBaidu calls this method.
     */
    public static double[] map_gb2hx(double lat,double lng){
        double x = lng, y = lat;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * Math.PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * Math.PI);
        double[] d = new double[2];
        d[1] = z * Math.cos(theta) + 0.0065;
        d[0] = z * Math.sin(theta) + 0.006;
        return d;
    }
}
