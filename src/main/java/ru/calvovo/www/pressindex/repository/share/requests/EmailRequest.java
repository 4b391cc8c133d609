/*
 * Body for the email-share call, with the address and comment set at construction and the token
 * added later through setToken.
 */
package ru.calvovo.www.pressindex.repository.share.requests;

import java.io.Serializable;

public class EmailRequest implements Serializable {
    private String token;
    private String email;
    private String comment;

    public EmailRequest(
            String pEmail,
            String pComment) {
        email = pEmail;
        comment = pComment;
    }

    public void setToken(String pToken) {
        token = pToken;
    }
}
