/*
 * Holds the tonality list taken from the filter at construction and sends it to the view on first
 * attach; later attaches get it through the view state's replay.
 */
package ru.calvovo.www.pressindex.ui.topics.filters.tonality;

import java.util.List;

import moxy.MvpPresenter;

import ru.calvovo.www.pressindex.repository.topics.models.filter.TopicFilter;
import ru.calvovo.www.pressindex.repository.topics.models.filter.TopicFilterTonality;

public class TopicFilterTonalityPresenter extends MvpPresenter<TopicFilterTonalityView> {

    private List<TopicFilterTonality> mTonalities;

    public TopicFilterTonalityPresenter(TopicFilter pFilter) {
        mTonalities = pFilter.getFilterTonality();
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();

        getViewState().showTonalities(mTonalities);
    }
}
