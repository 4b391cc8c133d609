/*
 * Holds the screen's working filter and decides which tabs to show. It builds the page fragments
 * once, when the first view attaches, and hands them to the view. On apply, it compares the
 * working filter with the repository's and writes it back when the two differ.
 */
package ru.calvovo.www.pressindex.ui.topics.filters;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import moxy.MvpPresenter;

import ru.calvovo.www.pressindex.repository.topics.TopicsRepository;
import ru.calvovo.www.pressindex.repository.topics.models.filter.TopicFilter;
import ru.calvovo.www.pressindex.ui.topics.filters.objects.TopicFilterObjectsFragment;
import ru.calvovo.www.pressindex.ui.topics.filters.period.TopicFilterPeriodFragment;
import ru.calvovo.www.pressindex.ui.topics.filters.sources.TopicFilterSourcesFragment;
import ru.calvovo.www.pressindex.ui.topics.filters.tonality.TopicFilterTonalityFragment;

public class TopicFiltersPresenter extends MvpPresenter<TopicFiltersView> {

    private List<Fragment> mFragments = new ArrayList<>();
    private TopicFilter mFilter;

    public TopicFiltersPresenter() {
        // Every tab fragment receives this same object, and isNeedUpdate later compares exactly
        // this object with the repository filter.
        mFilter = TopicsRepository.getInstance().getTopicFilter().copy();
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();

        initFragmentsAndAttach();
    }

    private void initFragmentsAndAttach() {
        mFragments.add(TopicFilterPeriodFragment.newInstance(mFilter));
        mFragments.add(TopicFilterSourcesFragment.newInstance(mFilter));
        // Period and Sources are always present, while Tonality and Objects appear only when
        // getFilterTonality or getFilterObject is non-empty. With both empty the pager has two
        // pages, and with both filled it has four.
        if (!mFilter.getFilterTonality().isEmpty()) {
            mFragments.add(TopicFilterTonalityFragment.newInstance(mFilter));
        }
        if (!mFilter.getFilterObject().isEmpty()) {
            mFragments.add(TopicFilterObjectsFragment.newInstance(mFilter));
        }
        getViewState().initViewPager(mFragments);
    }

    public boolean isNeedUpdate() {
        // Uses equals of TopicFilter, and a true result means the repository now holds mFilter
        // itself.
        if (!Objects.equals(mFilter, TopicsRepository.getInstance().getTopicFilter())) {
            TopicsRepository.getInstance().setTopicFilter(mFilter);
            return true;
        } else return false;
    }
}
