/*
 * Opens map apps or a web map page for a point or a route. toMap appends URL-encoded query
 * parameters to a URI string and starts whatever activity that string resolves to. selectBaidu
 * converts the coordinate through MapTranslateUtils before building a marker URI. selectGaode
 * tries the installed navigation app and falls back to a web page in MapWebActivity, and
 * selectTencentWeb goes straight to the web page.
 */
package com.example.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.example.maomaoshare.activity.nearbyseller.fragment.MapWebActivity;

import java.io.File;
import java.net.URISyntaxException;
import java.util.HashMap;

public class MapUtils {
    /**
     * 启动移动应用
     *
     * @param context
     * @param url
     * @param params 拼接到url后的参数
     */
    public static void toMap(Context context, String url, HashMap<String, String> params) {
        // sb stays null until the first pair arrives, so the first pair gets "?" and each later
        // pair gets "&". For {a=1, b=2} the suffix is "?a=1&b=2", in HashMap iteration order. Only
        // the values are encoded, not the keys.
        StringBuffer sb = null;
        if (params != null) {
            for (String k : params.keySet()) {
                String v = params.get(k);
                if (sb == null) {
                    sb = new StringBuffer();
                    sb.append("?");
                } else {
                    sb.append("&");
                }
                sb.append(k).append("=").append(Uri.encode(v));
            }
            // A null or empty map leaves sb null, so the URL is used unchanged.
            if (sb != null) {
                url += sb.toString();
            }
        }
        try {
            // Intent.getIntent parses the whole string as an intent URI. If the string is
            // malformed, the stack trace is printed and no activity starts.
            context.startActivity(Intent.getIntent(url));
        } catch (URISyntaxException e) {

            e.printStackTrace();
        }
    }

    public static void selectBaidu(Activity ctx, String lat, String lng, String title) {
        // Both strings must parse as doubles, or NumberFormatException propagates to the caller.
        // The converted pair is written as element 0, then element 1.
        double[] hx2bd = MapTranslateUtils.map_gb2hx(Double.parseDouble(lat), Double.parseDouble(lng));
        Intent intent = new Intent();
        intent.setData(Uri.parse("baidumap://map/marker?location=" + hx2bd[0] + "," + hx2bd[1] + "&title=" + Uri.encode(title) + "&content=makeamarker&traffic=on"));
        ctx.startActivity(intent);
    }

    /**
     * 使用高德地图导航
     */
    public static void selectGaode(Activity ctx, double aLatitude, double aLongitude, double aTLatitude, double aTLongitude) {
        // The install check looks only for the app's data directory. When it is absent, the web
        // route is used instead.
        if (MapUtils.isInstallByread("com.autonavi.minimap")) {//高德地图导航
            try {
                Intent intent = new Intent("android.intent.action.VIEW",
                        Uri.parse("androidamap://navi?sourceApplication=amap&lat=" + aTLatitude + "&lon=" + aTLongitude + "&dev=1&stype=0"));
                intent.setPackage("com.autonavi.minimap");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Any exception from launching the app, such as no matching activity, falls
                // through to the same web page used in the not-installed branch.
                ctx.startActivity(intent);
            } catch (Exception e) {
                //调用高德api网页
                MapWebActivity.launch(ctx, "http://m.amap.com/?from=" + aLatitude + "," + aLongitude + "(from)&to=" + aTLatitude + "," + aTLongitude + "(to)&type=0&opt=1&dev=0",
                        "网页版地图导航");
            }
        } else {
            //调用高德api网页
            MapWebActivity.launch(ctx, "http://m.amap.com/?from=" + aLatitude + "," + aLongitude + "(from)&to=" + aTLatitude + "," + aTLongitude + "(to)&type=0&opt=1&dev=0",
                    "网页版地图导航");
        }
    }

    /**
     * 使用腾讯地图网页版导航
     */
    public static void selectTencentWeb(Activity ctx, double startLatitude, double startLongitude, String startLocation, double aLatitude, double aLongitude, String endLocation) {
        //调用腾讯地图网页版
        MapWebActivity.launch(ctx, "http://apis.map.qq.com/uri/v1/routeplan?type=drive&from=" + Uri.encode(startLocation) + "&fromcoord=" + startLatitude + "," + startLongitude + "&to=" + Uri.encode(endLocation) + "&tocoord=" + aLatitude + "," + aLongitude + "&policy=1&referer=myapp",
                "腾讯地图");
    }

    private static boolean isInstallByread(String packageName) {
        // This reports only whether the path exists on the file system; the package manager is not
        // consulted.
        return new File("/data/data/" + packageName).exists();
    }

}
