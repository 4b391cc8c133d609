/*
 * Holds the list of query-language entries from the reply; getItems returns null, not an empty
 * list, when absent.
 */
package ru.calvovo.www.pressindex.repository.search.responses;

import java.io.Serializable;
import java.util.List;

import ru.calvovo.www.pressindex.repository.search.models.SearchQueryLanguage;

public class SearchQueriesLanguageResponse implements Serializable {

    private List<SearchQueryLanguage> items;

    public List<SearchQueryLanguage> getItems() {
        return items;
    }
}
