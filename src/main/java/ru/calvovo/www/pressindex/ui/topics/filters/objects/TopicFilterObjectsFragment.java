/*
 * Shows the objects of one topic filter as a checkable list. newInstance stores the filter in the
 * arguments, the presenter factory reads it back, and the presenter passes the filter's object
 * list to showObjects. Check marks change the objects inside that list directly.
 */
package ru.calvovo.www.pressindex.ui.topics.filters.objects;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.List;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import ru.calvovo.www.pressindex.CONST;
import ru.calvovo.www.pressindex.R;
import ru.calvovo.www.pressindex.repository.topics.models.filter.TopicFilter;
import ru.calvovo.www.pressindex.repository.topics.models.filter.TopicFilterObject;
import ru.calvovo.www.pressindex.ui.base.BaseFragment;

/**
 * Объекты фильтра
 */
public class TopicFilterObjectsFragment extends BaseFragment implements TopicFilterObjectsView {
    @BindView(R.id.recycler_filter_objects) RecyclerView mRecyclerView;

    @InjectPresenter TopicFilterObjectsPresenter mPresenter;
    /**
     * Needs the arguments set by newInstance; a fragment created any other way has no arguments,
     * and this call fails.
     */
    @ProvidePresenter TopicFilterObjectsPresenter providePresenter() {
        TopicFilter filter = (TopicFilter) getArguments().getSerializable(CONST.EXTRAS_TOPIC_FILTER);

        return new TopicFilterObjectsPresenter(filter);
    }

    public static Fragment newInstance(TopicFilter pFilter) {
        final Fragment fragment = new TopicFilterObjectsFragment();
        final Bundle arguments = new Bundle();

        arguments.putSerializable(CONST.EXTRAS_TOPIC_FILTER, pFilter);

        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    public void showObjects(List<TopicFilterObject> pObjects) {
        // Each call builds a new adapter over the given list with no click callback, so taps are
        // handled only by each row's own toggle.
        mRecyclerView.setAdapter(new TopicFilterObjectsAdapter(pObjects, null, getActivity()));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_topic_filter_objects;
    }
}
