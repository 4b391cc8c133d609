/*
 * Reply to the email-share call, exposing whether the server acknowledged it and the address it
 * reports the publication was sent to.
 */
package ru.calvovo.www.pressindex.repository.share.responses;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SendToEmailResponse implements Serializable {
    private boolean acknowledged;

    @SerializedName("sent_to_email")
    private String sentToEmail;

    public boolean isAcknowledged() {
        return acknowledged;
    }

    public String getSentToEmail() {
        return sentToEmail;
    }
}
