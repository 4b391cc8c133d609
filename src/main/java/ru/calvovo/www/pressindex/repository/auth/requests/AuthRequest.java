/*
 * Request body for AuthService.signIn. Its username, password and int remember flag have no
 * getters and are set only by the constructor.
 */
package ru.calvovo.www.pressindex.repository.auth.requests;

import java.io.Serializable;

public class AuthRequest implements Serializable {

    private String username;
    private String password;
    private int remember;

    public AuthRequest(String pUserName, String pPassword, int pRemember) {
        username = pUserName;
        password = pPassword;
        remember = pRemember;
    }

}
