/*
 * Holds one video's relative URL, which BaseMessage resolves against the media host.
 */
package ru.calvovo.www.pressindex.repository;

import java.io.Serializable;

public class VideoEntity implements Serializable {

    private String url;

    public String getUrl() {
        return url;
    }
}
