/*
 * Screen contract for the filter object list; its only addition to BaseView takes the list to
 * display.
 */
package ru.calvovo.www.pressindex.ui.topics.filters.objects;

import java.util.List;

import ru.calvovo.www.pressindex.repository.topics.models.filter.TopicFilterObject;
import ru.calvovo.www.pressindex.ui.base.BaseView;

public interface TopicFilterObjectsView extends BaseView {
    void showObjects(List<TopicFilterObject> pObjects);
}
