/*
 * Gson model of one query-language entry: the JSON key "ops" fills the operator list and "descr"
 * the description; both stay null when absent.
 */
package ru.calvovo.www.pressindex.repository.search.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SearchQueryLanguage implements Serializable {

    @SerializedName("ops")
    private List<String> operatorList;

    @SerializedName("descr")
    private String description;

    public List<String> getOperatorList() {
        return operatorList;
    }

    public String getDescription() {
        return description;
    }
}
