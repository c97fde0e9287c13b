/*
 * Holds the server's app version reply: the new version, the force-update flag, the update notes
 * and a url. It has only getters, so its fields are filled by reflection, and a missing flag reads
 * as 0.
 */
package com.hj.carplay.been;

/**
 * App版本信息：forceUpdate 为 1 时强制更新
 */
public class AppVsReceiveBean {

    private String newVersion;
    private int forceUpdate;
    private String updateInfo;
    private String url;

    public String getNewVersion() {
        return newVersion;
    }

    public int getForceUpdate() {
        return forceUpdate;
    }

    public String getUpdateInfo() {
        return updateInfo;
    }

    public String getUrl() {
        return url;
    }
}
