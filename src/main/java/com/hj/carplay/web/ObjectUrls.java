/*
 * Turns JSON text from the page into transfer objects with Gson: a single object, a list, or a tab
 * object. Each call builds a fresh Gson. Any parse failure prints the trace and returns null, so
 * callers must expect null as well as a parsed value.
 */
package com.hj.carplay.web;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hj.carplay.utils.LogUtils;

import java.lang.reflect.Type;
import java.util.List;

public class ObjectUrls {
    /**
     * json-->javabean
     */
    public static JsObjectDto getJsObjectDto(String jsonStr) {
        try {
            Type type = new TypeToken<JsObjectDto>() {
            }.getType();
            return new Gson().fromJson(jsonStr, type);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * json-->javabean
     */
    public static List<JsObjectDto> getListObject(String jsonStr) {
        try {
            LogUtils.e("json="+jsonStr);
            // The anonymous subclass keeps the full generic type of the list, which erasure would
            // otherwise lose, so Gson builds JsObjectDto elements instead of plain maps.
            Type type = new TypeToken<List<JsObjectDto>>(){

            }.getType();
            return new Gson().fromJson(jsonStr, type);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * json-->javabean
     */
    public static JsTabObjectDto getTabObjectDto(String jsonStr) {
        try {
            LogUtils.e("json="+jsonStr);
            Type type = new TypeToken<JsTabObjectDto>(){

            }.getType();
            return new Gson().fromJson(jsonStr, type);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
