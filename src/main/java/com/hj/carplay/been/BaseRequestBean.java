/*
 * Wraps any request payload as body.data. toString nests the two wrappers, so a GetCodeBean prints
 * as BaseRequestBean{body=RequestBodyBean{data=GetCodeBean{phone='…', codeType=1}}}, and null data
 * prints data=null.
 */
package com.hj.carplay.been;

/**
 * 请求的统一结构：body.data 为具体的请求Bean
 */
public class BaseRequestBean {

    private RequestBodyBean body;

    public BaseRequestBean(RequestBodyBean body) {
        this.body = body;
    }

    @Override
    public String toString() {
        return "BaseRequestBean{" +
                "body=" + body +
                '}';
    }

    public static class RequestBodyBean {

        private Object data;

        public RequestBodyBean(Object data) {
            this.data = data;
        }

        @Override
        public String toString() {
            return "RequestBodyBean{" +
                    "data=" + data +
                    '}';
        }
    }
}
