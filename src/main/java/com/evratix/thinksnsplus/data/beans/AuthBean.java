/*
 * Holds the result of a password or code login as Gson fills it from the server's JSON: a token
 * string and the user it was issued to.
 */
package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;

/**
 * A login: the token sent with each request, and the user it belongs to.
 */
public class AuthBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String token;
    private UserInfoBean user;

    public String getToken() {
        return token;
    }

    public UserInfoBean getUser() {
        return user;
    }
}
