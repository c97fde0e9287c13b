/*
 * Empty marker type that the web setup hands, possibly as null, through JsKit to the bridge
 * helper.
 */
package com.hj.carplay.web;

public interface JsCallBack {
}
