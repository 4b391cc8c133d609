/*
 * Holds the filter's source list, taken once in the constructor, and sends it to the view on first
 * attach.
 */
package ru.calvovo.www.pressindex.ui.topics.filters.sources;

import java.util.List;

import moxy.MvpPresenter;

import ru.calvovo.www.pressindex.repository.topics.models.filter.TopicFilter;
import ru.calvovo.www.pressindex.repository.topics.models.filter.TopicFilterSource;

public class TopicFilterSourcesPresenter extends MvpPresenter<TopicFilterSourcesView> {

    private List<TopicFilterSource> mSources;

    public TopicFilterSourcesPresenter(TopicFilter pFilter) {
        mSources = pFilter.getFilterSource();
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();

        // This runs only on the first attach. A view attached later gets the list from the view
        // state's replay, not from a second call here.
        getViewState().showSources(mSources);
    }
}
