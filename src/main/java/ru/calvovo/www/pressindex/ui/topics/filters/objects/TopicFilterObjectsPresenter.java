/*
 * Holds the filter's object list and hands it to the view once, when the first view attaches.
 */
package ru.calvovo.www.pressindex.ui.topics.filters.objects;

import java.util.List;

import moxy.MvpPresenter;

import ru.calvovo.www.pressindex.repository.topics.models.filter.TopicFilter;
import ru.calvovo.www.pressindex.repository.topics.models.filter.TopicFilterObject;

/**
 * Презентер объектов фильтра
 */
public class TopicFilterObjectsPresenter extends MvpPresenter<TopicFilterObjectsView> {

    private List<TopicFilterObject> mObjects;

    public TopicFilterObjectsPresenter(TopicFilter pFilter) {
        // The list is stored as getFilterObject returns it, and the rows toggle the checked flags
        // of the objects inside it.
        mObjects = pFilter.getFilterObject();
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        getViewState().showObjects(mObjects);
    }
}
