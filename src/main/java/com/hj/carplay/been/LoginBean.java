/*
 * Holds the phone and login password sent for login; unlike RegisterBean it is not Serializable.
 */
package com.hj.carplay.been;

/**
 * 登录Bean
 */

public class LoginBean {

    private String phone;
    private String pwdLogin;

    public LoginBean(String phone, String pwdLogin) {
        this.phone = phone;
        this.pwdLogin = pwdLogin;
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
        // Prints both fields, including pwdLogin.
        return "LoginBean{" +
                "phone='" + phone + '\'' +
                ", pwdLogin='" + pwdLogin + '\'' +
                '}';
    }
}
