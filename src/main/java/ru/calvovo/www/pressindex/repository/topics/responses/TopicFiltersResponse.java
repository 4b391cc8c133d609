/*
 * Holds two lists, filter objects and filter categories, exposed only through getters. Nothing in
 * this class assigns either list, and the getters return them as they are, so callers may get
 * null.
 */
package ru.calvovo.www.pressindex.repository.topics.responses;

import java.util.List;

import ru.calvovo.www.pressindex.repository.topics.models.filter.TopicFilterObject;
import ru.calvovo.www.pressindex.repository.topics.models.filter.TopicFilterSource;

public class TopicFiltersResponse {

    private List<TopicFilterObject> objects;
    private List<TopicFilterSource> categories;

    public List<TopicFilterObject> getObjects() {
        return objects;
    }

    public List<TopicFilterSource> getCategories() {
        return categories;
    }
}
