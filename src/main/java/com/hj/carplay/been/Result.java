/*
 * Generic server reply wrapper holding a code, a message and a payload of type T. code is a
 * String, so success checks need equals rather than ==.
 */
package com.hj.carplay.been;

/**
 * 服务器返回的统一结构：code "1" 为成功
 */
public class Result<T> {

    private String code;
    private String msg;
    private T data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    @Override
    public String toString() {
        return "Result{" +
                "code='" + code + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
