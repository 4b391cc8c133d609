/*
 * Holds past search query strings; getQueries returns a new empty list when the field was never
 * filled.
 */
package ru.calvovo.www.pressindex.repository.search.responses;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SearchHistoryResponse implements Serializable {

    private List<String> queries;

    public List<String> getQueries() {
        return queries == null ? new ArrayList<>() : queries;
    }
}
