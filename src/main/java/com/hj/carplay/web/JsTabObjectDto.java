package com.hj.carplay.web;

/**
 * 一个tab的数据，字段同JsObjectDto（id、label、value）
 */
public class JsTabObjectDto extends JsObjectDto {
}
