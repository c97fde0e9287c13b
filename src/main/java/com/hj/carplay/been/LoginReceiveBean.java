/*
 * Read-only login reply. With no setters, token and sessionId are filled only by reflection.
 */
package com.hj.carplay.been;

/**
 * 登录返回：token 和 sessionId
 */
public class LoginReceiveBean {

    private String token;
    private String sessionId;

    public String getToken() {
        return token;
    }

    public String getSessionId() {
        return sessionId;
    }
}
