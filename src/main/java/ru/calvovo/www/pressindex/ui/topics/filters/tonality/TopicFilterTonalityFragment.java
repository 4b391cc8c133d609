/*
 * Screen fragment that lists the tonality options of a topic filter. newInstance stores the filter
 * in the arguments bundle, providePresenter reads it back to build the presenter, and the
 * presenter then sends the filter's tonality list to showTonalities, which puts it into the
 * RecyclerView.
 */
package ru.calvovo.www.pressindex.ui.topics.filters.tonality;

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
import ru.calvovo.www.pressindex.repository.topics.models.filter.TopicFilterTonality;
import ru.calvovo.www.pressindex.ui.base.BaseFragment;

public class TopicFilterTonalityFragment extends BaseFragment implements TopicFilterTonalityView {
    @BindView(R.id.recycler_filter_tonalities)
    RecyclerView mRecyclerView;

    @InjectPresenter
    TopicFilterTonalityPresenter mPresenter;

    @ProvidePresenter
    TopicFilterTonalityPresenter providePresenter() {
        // Reads back the filter stored by newInstance; a fragment created any other way has no
        // such argument to read.
        final TopicFilter filter = (TopicFilter) getArguments()
            .getSerializable(CONST.EXTRAS_TOPIC_FILTER);
        return new TopicFilterTonalityPresenter(filter);
    }

    public static Fragment newInstance(TopicFilter pFilter) {
        final TopicFilterTonalityFragment fragment = new TopicFilterTonalityFragment();
        final Bundle bundle = new Bundle();
        // Keeping the filter in the arguments bundle, not a plain field, lets it survive the
        // system recreating the fragment.
        bundle.putSerializable(CONST.EXTRAS_TOPIC_FILTER, pFilter);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void showTonalities(List<TopicFilterTonality> pTonalities) {
        // A new adapter and layout manager are set on each call; the rows toggle the checked flag
        // on the TopicFilterTonality objects in pTonalities.
        mRecyclerView.setAdapter(new TopicFilterTonalityAdapter(pTonalities, null, getActivity()));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_topic_filter_tonality;
    }
}
