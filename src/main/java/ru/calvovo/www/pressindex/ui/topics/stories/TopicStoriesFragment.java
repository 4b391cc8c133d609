/*
 * Shows the stories of the selected topic as a scrolling, pull-to-refresh list and passes user
 * actions to TopicStoriesPresenter. The adapter is given the presenter's own list object.
 * showStories only tells the adapter which range was inserted, not which stories. Paging works by
 * attaching or detaching one endless scroll listener when the presenter asks, and that listener's
 * onLoadMore requests the next page. A broadcast that the topic selection changed triggers the
 * same refresh as a swipe.
 */
package ru.calvovo.www.pressindex.ui.topics.stories;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import moxy.presenter.InjectPresenter;

import ru.calvovo.www.pressindex.CONST;
import ru.calvovo.www.pressindex.R;
import ru.calvovo.www.pressindex.repository.topics.models.TopicStory;
import ru.calvovo.www.pressindex.ui.base.BaseReceiverFragment;
import ru.calvovo.www.pressindex.ui.base.EndlessRecyclerViewScrollListener;
import ru.calvovo.www.pressindex.ui.base.ItemClick;
import ru.calvovo.www.pressindex.ui.topics.stories.detail.TopicStoryDetailActivity;

public class TopicStoriesFragment extends BaseReceiverFragment implements TopicStoriesView, SwipeRefreshLayout.OnRefreshListener, ItemClick<TopicStory> {

    @BindView(R.id.recycler_topic_stories)
    RecyclerView mRecyclerView;
    @BindView(R.id.progress)
    View mProgress;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.text_empty)
    View mTextEmpty;

    @InjectPresenter
    TopicStoriesPresenter mPresenter;

    private TopicStoriesAdapter mTopicStoriesAdapter;
    private EndlessRecyclerViewScrollListener mScrollListener;

    /**
     * The action is still checked here, case-insensitively, and a null intent or action is
     * ignored.
     */
    protected void onReceive(Intent pIntent) {
        if (pIntent != null && pIntent.getAction() != null && pIntent.getAction().equalsIgnoreCase(CONST.BROADCAST_TOPIC_SELECTION_UPDATED)) {
            // Reloads as on a swipe, so the swipe spinner appears unless the full-screen progress
            // is already visible.
            onRefresh();
        }
    }

    protected IntentFilter getBroadcastIntentFilter() {
        return new IntentFilter(CONST.BROADCAST_TOPIC_SELECTION_UPDATED);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initSwipeRefreshlayout();
        initRecyclerView();
    }

    private void initSwipeRefreshlayout() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    private void initRecyclerView() {
        // getTopicStories returns the presenter's field itself, so this must run after the
        // presenter is injected.
        mTopicStoriesAdapter = new TopicStoriesAdapter(mPresenter.getTopicStories(), this, getActivity());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mTopicStoriesAdapter);
        // Created here but attached to the RecyclerView only when the presenter calls
        // enableLoadMore.
        mScrollListener = new EndlessRecyclerViewScrollListener(mRecyclerView.getLayoutManager()) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // The page and count arguments are ignored; the presenter tracks the next page by
                // its URL.
                mPresenter.onLoadMore();
            }
        };
    }

    @Override
    public void showStories(int pStart, int pCount, int pStoriesAmount) {
        // A start of zero means the first page of a fresh load, so only then is the total
        // broadcast. For example, showStories(0, 20, 57) broadcasts 57, but showStories(20, 20,
        // 57) does not. getActivity is null once the fragment is detached.
        if (pStart == 0 && getActivity() != null) {
            getActivity().sendBroadcast(new Intent(CONST.BROADCAST_TOPIC_STORIES_COUNT_UPDATE).putExtra(CONST.EXTRAS_STORIES_COUNT, pStoriesAmount));
        }
        // Reports the range just appended by the presenter, for example positions 20 to 39 for
        // pStart 20 and pCount 20.
        mTopicStoriesAdapter.notifyItemRangeInserted(pStart, pCount);
    }

    public void showEmptyList() {
        mTextEmpty.setVisibility(View.VISIBLE);
    }

    public void hideEmptyList() {
        mTextEmpty.setVisibility(View.GONE);
    }

    public void enableLoadMore() {
        mRecyclerView.addOnScrollListener(mScrollListener);
    }

    /**
     * Removing a listener that is not attached has no effect, so repeated calls are harmless.
     */
    public void disableLoadMore() {
        mRecyclerView.removeOnScrollListener(mScrollListener);
    }

    @Override
    public void showStoryDetail(String pStoryId, String pState) {
        // pState is the value the presenter kept from the first page of the current load.
        TopicStoryDetailActivity.start(getActivity(), pStoryId, pState);
    }

    @Override
    public void showProgress() {
        mProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        mProgress.setVisibility(View.GONE);
        // Also stops the swipe spinner, because the presenter ends both kinds of loading with this
        // one call.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onItemClick(TopicStory item) {
        mPresenter.onTopicStoryClick(item);
    }

    @Override
    public void onRefresh() {
        // The swipe spinner is shown only when the full-screen progress is hidden, so the two
        // never appear together.
        if (mProgress.getVisibility() == View.GONE) {
            mSwipeRefreshLayout.setRefreshing(true);
        }
        mPresenter.onRefresh();
        // The presenter clears its list synchronously before requesting when a topic is selected,
        // so this redraw shows the list emptied until the first page arrives.
        mTopicStoriesAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_topic_story;
    }

}
