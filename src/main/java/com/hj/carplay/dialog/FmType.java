package com.hj.carplay.dialog;

/**
 * The tab MainActivity shows; a tab acts on BLE replies only while it is the current one.
 */
public enum FmType {
    HOME,
    CONTROL,
    SETTINGS,
}
