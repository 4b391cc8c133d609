/*
 * Contract for the sources screen: the inherited error and progress calls, plus showSources, which
 * receives the list to display.
 */
package ru.calvovo.www.pressindex.ui.topics.filters.sources;

import java.util.List;

import ru.calvovo.www.pressindex.repository.topics.models.filter.TopicFilterSource;
import ru.calvovo.www.pressindex.ui.base.BaseView;

public interface TopicFilterSourcesView extends BaseView {


    void showSources(List<TopicFilterSource> sources);
}
