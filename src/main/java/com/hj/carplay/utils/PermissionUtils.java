/*
 * Checks, filters, requests and describes Android runtime permissions. In a typical flow,
 * addPermission keeps the wanted permissions not yet granted, and a requestPermission overload
 * asks for those. getPermissionNames then joins their group labels into one readable string,
 * relying on getPermissionName for each label.
 */
package com.hj.carplay.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：权限检测工具类
 */

public class PermissionUtils {

    /**
     * 判断是否拥有权限
     *
     * @param name
     *            权限名
     * @return true 已拥有
     */
    public static boolean hasPermission(Context context, String name) {
        // Runtime permissions arrive with API 23 (M). Below that, manifest permissions are granted
        // at install, so every name counts as held.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
          }
        return ContextCompat.checkSelfPermission(context, name) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 过滤没有的权限
     */
    public static List<String> addPermission(Context context, String[]permissions ) {

        // Returns, in input order, only the permissions not yet granted, and merely logs the held
        // ones. An empty input gives an empty list, and below API 23 the list is always empty.
        List<String> permissionsNeedRequest = new ArrayList<>();
        for (String permission : permissions) {
            if (hasPermission( context,permission)) {
                LogUtils.e("已经拥有这个权限了" + permission);
            } else {
                permissionsNeedRequest.add(permission);
            }
        }

        return permissionsNeedRequest;
    }

    public static void requestPermission(Activity activity, String permissions[], int requestCode) {
        // Results arrive asynchronously in the activity's onRequestPermissionsResult with the same
        // requestCode.
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    public static void requestPermission(Fragment fragment, String permissions[], int requestCode) {
        // Uses the support Fragment's own request, so the result is delivered to that fragment's
        // onRequestPermissionsResult.
        fragment.requestPermissions (permissions, requestCode);
    }
    public static boolean shouldShowRequestPermissionRationale(Activity context,String permission) {
     // Returns false both before the first request and after the user chose not to be asked again,
     // so this value alone cannot tell those two cases apart.
     return    ActivityCompat.shouldShowRequestPermissionRationale(context, permission);

    }

    /**
     * 获取权限名称
     */
    public static String getPermissionNames(List<String> permissions) {
        String permissionNames = "";
        for (String permission : permissions) {
            String permissionName = getPermissionName(permission);
            // 重复的权限,不再加入
            if (permissionNames.contains(permissionName)) {
                continue;
            }
            permissionNames += permissionName + "、";
        }

        // Drops the trailing separator: [ACCESS_FINE_LOCATION, CAMERA] yields "定位、摄像头". An empty
        // list, or one holding only empty labels, returns the empty string.
        if (permissionNames.length() > 0) {
            permissionNames = permissionNames.substring(0, permissionNames.length() - 1);
        }
        return permissionNames;
    }

    /**
     * 获取权限对应的名称
     */
    public static String getPermissionName(String permission) {
        // TextUtils.isEmpty is true for null as well as "", so both get an empty label.
        if (TextUtils.isEmpty(permission)) {
            return "";
        }
        String permissionName = "";
        switch (permission) {
            case  Manifest.permission.READ_CALENDAR:
            case  Manifest.permission.WRITE_CALENDAR:
                permissionName = "日历";
                break;
            case Manifest.permission.CAMERA:
                permissionName = "摄像头";
                break;
            case Manifest.permission.READ_CONTACTS:
            case Manifest.permission.WRITE_CONTACTS:
            case Manifest.permission.GET_ACCOUNTS:
                permissionName = "通讯录";
                break;
            case Manifest.permission.ACCESS_FINE_LOCATION:
            case Manifest.permission.ACCESS_COARSE_LOCATION:
                permissionName = "定位";
                break;
            case Manifest.permission.RECORD_AUDIO:
                permissionName = "录音";
                break;
            case Manifest.permission.READ_PHONE_STATE:
            case Manifest.permission.CALL_PHONE:
            case Manifest.permission.READ_CALL_LOG:
            case Manifest.permission.WRITE_CALL_LOG:
            case "com.android.voicemail.permission.ADD_VOICEMAIL":
            case Manifest.permission.USE_SIP:
            case Manifest.permission.PROCESS_OUTGOING_CALLS:
                permissionName = "电话";
                break;
            case Manifest.permission.BODY_SENSORS:
                permissionName = "身体传感器";
                break;
            case Manifest.permission.SEND_SMS:
            case Manifest.permission.RECEIVE_SMS:
            case Manifest.permission.READ_SMS:
            case Manifest.permission.RECEIVE_WAP_PUSH:
            case Manifest.permission.RECEIVE_MMS:
                permissionName = "短信";
                break;
            case Manifest.permission.READ_EXTERNAL_STORAGE:
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                permissionName = "外部储存";
                break;
            // Every unlisted permission maps to "未知", which getPermissionNames then shows only
            // once.
            default:
                permissionName = "未知";
                break;
        }
        return permissionName;
    }

}
