/*
 * Launches external map apps for route planning and converts coordinates between the GCJ-02 and
 * BD-09 systems named by the conversion methods. isInstallPackage reports whether a map app's
 * package is present. Each open method builds that app's URI scheme string, pins the Intent to the
 * app's package and starts it; openBaiDuNavi first runs its coordinates through gcj02TObd09.
 * openBrowser hands any URL to a browser via a chooser.
 */
package com.hj.carplay.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.widget.Toast;

import com.hj.carplay.application.LatLng;

/**
 * 描述：映射应用导航跳转
 */

public class MapNaviUtils {

    public static final String DOWNLOAD_BAI_DU_MAP = "http://map.baidu.com/zt/client/index/";
    public static final String DOWNLOAD_GAO_DE_MAP = "http://www.autonavi.com/";

    /**
     * 百度地图包名
     */
    public static final String PN_BAI_DU_MAP = "com.baidu.BaiduMap";
    /**
     * 高德地图包名
     */
    public static final String PN_GAO_DE_MAP = "com.autonavi.minimap";

    /**
     * 腾讯地图包名
     */
    public static final String PN_QQ_MAP = "com.tencent.map";

    /**
     * PackageManager throws NameNotFoundException for a package that is not installed. The catch
     * leaves info null, so the method returns false instead of propagating the exception.
     */
    public static boolean isInstallPackage(Context context, String pkgName){
        PackageInfo info = null;
        try {
            info = context.getPackageManager().getPackageInfo(pkgName, 0);
        }catch (Exception e){
            e.printStackTrace();
        }
        return info == null ? false : true;
    }

    // 52.35987755982988 = 3000 * PI / 180
    public static LatLng bd09TOgcj02(LatLng latLng) {
        // Undoes the steps of gcj02TObd09 in reverse: it removes the fixed 0.0065/0.006 offset,
        // moves to polar form and subtracts the small sine and cosine terms from the radius and
        // angle.
        double x = latLng.longitude - 0.0065, y = latLng.latitude - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * 52.35987755982988);
        double jd = Math.atan2(y, x) - 0.000003 * Math.cos(x * 52.35987755982988) ;
        double lat = z * Math.sin(jd);
        double lng = z * Math.cos(jd);
        return new LatLng(lat, lng);
    }

    public static LatLng gcj02TObd09(LatLng latLng) {

        // Treats (longitude, latitude) as a point, lengthens its radius and turns its angle by
        // small terms, then adds the fixed offset. At (0, 0), z is 0, so the result is latitude
        // 0.006 and longitude 0.0065.
        double z = Math.sqrt(latLng.longitude * latLng.longitude + latLng.latitude * latLng.latitude) + 0.00002 * Math.sin(latLng.latitude * 52.35987755982988);
        double jd = Math.atan2(latLng.latitude, latLng.longitude) + 0.000003 * Math.cos(latLng.longitude * 52.35987755982988);
        double lat = z * Math.sin(jd) + 0.006;
        double lng = z * Math.cos(jd) + 0.0065;
        return new LatLng(lat, lng);
    }

    /**
     * 跳转到高德地图
     */
    public static void openGaoDeNavi(Context context, double dLat, double dLon, String dName, double sLat, double sLon, String sName) {
        // Values are concatenated without URL encoding, so a name containing '&' would split the
        // query. The s-parameters fill sname, slat and slon, and the d-parameters fill dname, dlat
        // and dlon.
        String uri = "amapuri://route/plan?" +
                "sourceApplication=exampleapp" +
                "&sname=" + sName +
                "&slat=" + sLat +
                "&slon=" + sLon +
                "&dlat=" + dLat +
                "&dlon=" + dLon +
                "&dname=" + dName +
                "&dev=0" +
                "&t=0";
        // With the package pinned, startActivity throws ActivityNotFoundException when that app is
        // absent; isInstallPackage is the check for this.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setPackage(PN_GAO_DE_MAP);
        intent.setData(Uri.parse(uri));
        context.startActivity(intent);
    }

    /**
     * 跳转到百度地图
     */
    public static void openBaiDuNavi(Context context, double dLat, double dLon, String dName,double sLat, double sLon, String sName) {

        // Both points go through gcj02TObd09, so the values passed in are treated as GCJ-02.
        LatLng latLng = new LatLng(sLat, sLon);
        latLng = gcj02TObd09(latLng);
        sLat = latLng.latitude;
        sLon = latLng.longitude;
        StringBuilder builder = new StringBuilder();
        builder.append("baidumap://map/direction?")
                .append("mode=driving&");
        // The d-point is written as the origin, and only when dLat is nonzero. With dLat exactly 0
        // the origin part is left out, and only the destination taken from the s-point is sent.
        if (dLat != 0){
            LatLng dLatng = new LatLng(dLat, dLon);
            dLatng = gcj02TObd09(dLatng);
            dLat = dLatng.latitude;
            dLon = dLatng.longitude;
            builder.append("origin=")
                    .append("latlng:")
                    .append(dLat)
                    .append(",")
                    .append(dLon)
                    .append("|")
                    .append("name:")
                    .append(dName);
        }
        builder.append("&destination=")
                .append("latlng:")
                .append(sLat)
                .append(",")
                .append(sLon)
                .append("|")
                .append("name:")
                .append(sName);
        String uri = builder.toString();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setPackage(PN_BAI_DU_MAP);
        intent.setData(Uri.parse(uri));
        context.startActivity(intent);

    }

    /**
     * 跳转到腾讯地图
     */
    public static void openTencentMap(Context context, double dLat, double dLon, String dName, double sLat, double sLon, String sName) {
        StringBuilder builder = new StringBuilder();
        builder.append("qqmap://map/routeplan?")
                .append("type=drive&policy=0&referer=YOUR_REFERER_KEY");
        // As in openBaiDuNavi, the d-point fills from and fromcoord only when dLat is nonzero, and
        // the s-point always fills to and tocoord. No coordinate conversion happens here.
        if (dLat != 0){
            builder.append("&from=")
                    .append(dName)
                    .append("&fromcoord=")
                    .append(dLat)
                    .append(",")
                    .append(dLon);
        }
        builder.append("&to=")
                .append(sName)
                .append("&tocoord=")
                .append(sLat)
                .append(",")
                .append(sLon);
        String uri = builder.toString();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setPackage(PN_QQ_MAP);
        intent.setData(Uri.parse(uri));
        context.startActivity(intent);
    }

    /**
     * 打开系统浏览器
     */
    public static void openBrowser(Context context, String url){
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri uri = Uri.parse(url);
        intent.setData(uri);
        // resolveActivity returns null when no installed activity handles the URL. In that case
        // startActivity is skipped and a short toast is shown instead.
        if (intent.resolveActivity(context.getPackageManager())!= null){
            context.startActivity(Intent.createChooser(intent,"请选择浏览器"));
        }else {
            Toast.makeText(context.getApplicationContext(),"请下载浏览器", Toast.LENGTH_SHORT).show();
        }

    }
}
