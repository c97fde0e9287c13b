/*
 * Request payload carrying a phone number and a code type. For a forgotten-password request,
 * toString renders GetCodeBean{phone='…', codeType=2}.
 */
package com.hj.carplay.been;

/**
 * 获取验证码：codeType 1 注册，2 忘记密码
 */
public class GetCodeBean {

    private String phone;
    private int codeType;

    public GetCodeBean(String phone, int codeType) {
        this.phone = phone;
        this.codeType = codeType;
    }

    @Override
    public String toString() {
        return "GetCodeBean{" +
                "phone='" + phone + '\'' +
                ", codeType=" + codeType +
                '}';
    }
}
