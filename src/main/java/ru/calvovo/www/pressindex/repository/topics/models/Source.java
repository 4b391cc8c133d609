/*
 * Read-only holder for a source's name and favicon strings; it has no setters, so the fields stay
 * null unless filled reflectively.
 */
package ru.calvovo.www.pressindex.repository.topics.models;

import java.io.Serializable;

public class Source implements Serializable {

    private String name;

    private String favicon;

    public String getName() {
        return name;
    }

    public String getFavicon() {
        return favicon;
    }
}
