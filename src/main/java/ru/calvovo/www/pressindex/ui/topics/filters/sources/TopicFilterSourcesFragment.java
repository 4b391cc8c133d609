/*
 * Screen that lists the sources of a topic filter as checkable rows. newInstance stores the filter
 * in the arguments. Moxy later calls providePresenter, which reads the filter back and builds the
 * presenter. The presenter then pushes the source list into showSources, which sets up a new
 * adapter each time it is called.
 */
package ru.calvovo.www.pressindex.ui.topics.filters.sources;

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
import ru.calvovo.www.pressindex.repository.topics.models.filter.TopicFilterSource;
import ru.calvovo.www.pressindex.ui.base.BaseFragment;

public class TopicFilterSourcesFragment extends BaseFragment implements TopicFilterSourcesView {

    @BindView(R.id.recycler_filter_sources)
    RecyclerView mRecyclerView;

    @InjectPresenter
    TopicFilterSourcesPresenter mPresenter;

    @ProvidePresenter
    TopicFilterSourcesPresenter providePresenter() {
        // This requires the fragment to be created through newInstance. Otherwise getArguments
        // returns null and this line throws, and the key must match the one written there.
        TopicFilter filter = (TopicFilter) getArguments().getSerializable(CONST.EXTRAS_TOPIC_FILTER);

        return new TopicFilterSourcesPresenter(filter);
    }

    public static Fragment newInstance(TopicFilter pFilter) {
        TopicFilterSourcesFragment fragment = new TopicFilterSourcesFragment();
        Bundle bundle = new Bundle();
        // The filter travels as a Serializable, so it is read back with a cast under the same key.
        bundle.putSerializable(CONST.EXTRAS_TOPIC_FILTER, pFilter);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void showSources(List<TopicFilterSource> pSources) {
        // The click callback is null because taps are handled inside the view holder, which
        // toggles the item's checked flag directly.
        mRecyclerView.setAdapter(new TopicFilterSourcesAdapter(pSources, null, getActivity()));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_topic_filter_sources;
    }
}
