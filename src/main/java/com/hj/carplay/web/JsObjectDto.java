/*
 * Holds the id, label and value strings of one web bridge message; it has getters only.
 */
package com.hj.carplay.web;

/**
 * 与网页交互的数据：{"id": "...", "label": "...", "value": "..."}
 */
public class JsObjectDto {
    private String id;
    private String label;
    private String value;

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }
}
