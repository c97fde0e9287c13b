/*
 * Serializable holder of the code, phone and login password used for registration.
 */
package com.hj.carplay.been;

import java.io.Serializable;

public class RegisterBean implements Serializable {

    /**
     * code : string
     * phone : string
     * pwdLogin : string
     */

    private String code;
    private String phone;
    private String pwdLogin;

    /**
     * All three arguments are Strings, so swapping their order compiles but stores the values in
     * the wrong fields.
     */
    public RegisterBean(String code, String phone, String pwdLogin) {
        this.code = code;
        this.phone = phone;
        this.pwdLogin = pwdLogin;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPwdLogin() {
        return pwdLogin;
    }

    public void setPwdLogin(String pwdLogin) {
        this.pwdLogin = pwdLogin;
    }

    @Override
    public String toString() {
        return "RegisterBean{" +
                "code='" + code + '\'' +
                ", phone='" + phone + '\'' +
                ", pwdLogin='" + pwdLogin + '\'' +
                '}';
    }
}
