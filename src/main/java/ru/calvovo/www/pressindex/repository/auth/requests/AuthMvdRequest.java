/*
 * Request body for AuthService.signInMvd, carrying one token string.
 */
package ru.calvovo.www.pressindex.repository.auth.requests;

public class AuthMvdRequest {

    String token;

    public AuthMvdRequest(String pToken) {
        token = pToken;
    }
}
