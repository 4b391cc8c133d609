/*
 * Shows the selected topic's messages in a paged list with pull-to-refresh, acting as the view for
 * TopicMessagesPresenter. The presenter reports inserted ranges, the empty state, progress and
 * whether more pages exist, and the fragment turns these into adapter notifications and visibility
 * changes. Scrolling near the end asks for the next page. Broadcasts trigger a reload when the
 * topic selection changes, and patch the favorite flag of the row last opened in detail.
 */
package ru.calvovo.www.pressindex.ui.topics.messages;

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
import ru.calvovo.www.pressindex.repository.topics.models.TopicMessage;
import ru.calvovo.www.pressindex.ui.base.BaseReceiverFragment;
import ru.calvovo.www.pressindex.ui.base.EndlessRecyclerViewScrollListener;
import ru.calvovo.www.pressindex.ui.base.ItemClick;
import ru.calvovo.www.pressindex.ui.topics.messages.detail.TopicMessageDetailActivity;

public class TopicMessagesFragment extends BaseReceiverFragment implements TopicMessagesView, SwipeRefreshLayout.OnRefreshListener, ItemClick<TopicMessage>, LogInterface {

    @InjectPresenter
    TopicMessagesPresenter mPresenter;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.text_empty)
    View mTextEmpty;

    @BindView(R.id.progress)
    View mProgress;

    @BindView(R.id.recycler_topic_messages)
    RecyclerView mRecyclerView;

    private TopicMessagesAdapter mTopicMessagesAdapter;

    private EndlessRecyclerViewScrollListener mScrollListener;

    /**
     * Position of the row whose detail screen was opened, or -1 when no update is pending.
     */
    private int mStartDetailItemPosition = -1;

    @Override
    protected void onReceive(Intent pIntent) {
        if (pIntent != null && pIntent.getAction() != null) {
            // A topic selection change reloads exactly as pull-to-refresh does.
            if (pIntent.getAction().equalsIgnoreCase(CONST.BROADCAST_TOPIC_SELECTION_UPDATED)) {
                onRefresh();
            }

            if (pIntent.getAction().equalsIgnoreCase(CONST.BROADCAST_TOPIC_MESSAGE_UPDATE_FROM_DETAIL)) {
                // The extra defaults to false when absent. The reset to -1 makes a later broadcast
                // with no new detail launch change nothing.
                if (mStartDetailItemPosition != -1) {
                    mPresenter.updateItem(mStartDetailItemPosition,
                            pIntent.getBooleanExtra(CONST.EXTRAS_MESSAGE_FAVORITE, false));
                    mTopicMessagesAdapter.notifyItemChanged(mStartDetailItemPosition);
                    mStartDetailItemPosition = -1;
                }
            }
        }
    }

    @Override
    protected IntentFilter getBroadcastIntentFilter() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(CONST.BROADCAST_TOPIC_SELECTION_UPDATED);
        intentFilter.addAction(CONST.BROADCAST_TOPIC_MESSAGE_UPDATE_FROM_DETAIL);

        return intentFilter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_topic_message;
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
        // The adapter is built on the list object the presenter fills, so every change there needs
        // a matching notify call here.
        mTopicMessagesAdapter = new TopicMessagesAdapter(mPresenter.getTopicMessages(), this, getActivity());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mTopicMessagesAdapter);
        // Created here but attached only by enableLoadMore, after the presenter reports a next
        // page.
        mScrollListener = new EndlessRecyclerViewScrollListener(mRecyclerView.getLayoutManager()) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                mPresenter.onLoadMore();
            }
        };
    }

    @Override
    public void showMessages(int pStart, int pCount, int pMessagesAmount) {
        // Start 0 marks a first page, the only case that broadcasts the total. A second page of 20
        // after 20 rows arrives as showMessages(20, 20, n) and sends nothing.
        if (pStart == 0) {
            if (getActivity() != null) {
                getActivity().sendBroadcast(new Intent(CONST.BROADCAST_TOPIC_MESSAGES_COUNT_UPDATE).putExtra(CONST.EXTRAS_MESSAGES_COUNT, pMessagesAmount));
            }
        }
        mTopicMessagesAdapter.notifyItemRangeInserted(pStart, pCount);
    }

    @Override
    public void showEmptyList() {
        mTextEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEmptyList() {
        mTextEmpty.setVisibility(View.GONE);
    }

    @Override
    public void enableLoadMore() {
        mRecyclerView.addOnScrollListener(mScrollListener);
    }

    @Override
    public void disableLoadMore() {
        mRecyclerView.removeOnScrollListener(mScrollListener);
    }

    @Override
    public void showProgress() {
        mProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        mProgress.setVisibility(View.GONE);
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onItemClick(TopicMessage pItem) {
        mPresenter.onTopicMessageClick(pItem);
    }

    @Override
    public void showMessageDetail(String pMessageId, String pState, int pPosition) {
        // The position comes from indexOf and is -1 for a message no longer in the list, which
        // leaves nothing pending.
        mStartDetailItemPosition = pPosition;
        TopicMessageDetailActivity.start(getActivity(), pMessageId, pState);
    }

    @Override
    public void onRefresh() {
        // A reload started while the central progress is visible does not add the swipe indicator;
        // hideProgress turns both off.
        if (mProgress.getVisibility() == View.GONE) {
            mSwipeRefreshLayout.setRefreshing(true);
        }
        mPresenter.onRefresh();
        // The presenter clears its list synchronously unless no topic is selected, so this notify
        // drops the old rows at once. The new page then arrives as an insertion at 0.
        mTopicMessagesAdapter.notifyDataSetChanged();
    }

    @Override
    public void showUrl(String pUrl) {
        showError(pUrl);
    }

}
