/*
 * Shows one kind of search results in a pull-to-refresh list, acting as the view of a
 * SearchMessagesPresenter keyed by the search type in its arguments. The presenter drives it: it
 * hands over the message list once, then reports inserted ranges, clears, progress and whether
 * paging is on. The fragment sends refresh, scroll-to-end and item taps back to the presenter.
 * Broadcasts bring a new query, a favorite change made on the detail screen, and a change in topic
 * selection. Because the adapter puts a header first, every message position is shifted by one
 * when the adapter is notified.
 */
package ru.calvovo.www.pressindex.ui.search.messages;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import java.util.List;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;
import moxy.presenter.ProvidePresenterTag;

import ru.calvovo.www.pressindex.CONST;
import ru.calvovo.www.pressindex.R;
import ru.calvovo.www.pressindex.repository.search.models.SearchMessage;
import ru.calvovo.www.pressindex.ui.base.BaseReceiverFragment;
import ru.calvovo.www.pressindex.ui.base.EndlessRecyclerViewScrollListener;
import ru.calvovo.www.pressindex.ui.base.ItemClick;
import ru.calvovo.www.pressindex.ui.search.messages.detail.SearchMessageDetailActivity;

public class SearchMessagesFragment extends BaseReceiverFragment implements SearchMessagesView, SwipeRefreshLayout.OnRefreshListener, ItemClick<SearchMessage> {

    @InjectPresenter SearchMessagesPresenter mPresenter;

    @BindView(R.id.swipe_refresh_layout) SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recycler_search_messages) RecyclerView mRecyclerView;
    @BindView(R.id.progress) View mProgress;
    @BindView(R.id.text_empty) View mTextEmpty;

    private SearchMessagesAdapter mSearchMessagesAdapter;
    private EndlessRecyclerViewScrollListener mScrollListener;
    /**
     * Position of the message whose detail screen was opened, or -1 when there is none; it lets
     * the detail broadcast update the right item once.
     */
    private int mStartDetailItemPosition =-1;

    /**
     * The type is kept in the arguments so that it survives re-creation of the fragment and can be
     * read back as the presenter tag.
     */
    public static Fragment newInstance(String pType) {
        Fragment fragment = new SearchMessagesFragment();
        Bundle bundle = new Bundle();
        bundle.putString(CONST.EXTRAS_SEARCH_TYPE, pType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @ProvidePresenterTag(presenterClass = SearchMessagesPresenter.class)
    protected String provideSearchTag() {
        return getArguments().getString(CONST.EXTRAS_SEARCH_TYPE);
    }

    @ProvidePresenter
    protected SearchMessagesPresenter providePresenter(){ return new SearchMessagesPresenter(provideSearchTag());}

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_list;
    }

    @Override
    protected void onReceive(Intent pIntent) {
        // Each action is checked on its own, and an intent without an action is ignored.
        if(pIntent!=null&&pIntent.getAction()!=null){
            final String action = pIntent.getAction();
            if(action.equalsIgnoreCase(CONST.BROADCAST_SEARCH_STRING_UPDATED)){
                mPresenter.onQueryUpdate(pIntent.getStringExtra(CONST.EXTRAS_SEARCH_STRING));
            }
            if(pIntent.getAction().equalsIgnoreCase(CONST.BROADCAST_SEARCH_MESSAGE_UPDATE_FROM_DETAIL)){
                // Only a broadcast that follows an opened detail screen is applied; otherwise the
                // position is unknown and the broadcast is dropped.
                if(mStartDetailItemPosition != -1) {
                    mPresenter.updateItem(mStartDetailItemPosition, pIntent.getBooleanExtra(CONST.EXTRAS_MESSAGE_FAVORITE,false));
                    // The +1 skips the header row, so message 4 is row 5.
                    mSearchMessagesAdapter.notifyItemChanged(mStartDetailItemPosition + 1);
                    // The reset keeps a repeated broadcast from changing the same row again.
                    mStartDetailItemPosition = -1;
                }
            }
            if(action.equalsIgnoreCase(CONST.BROADCAST_TOPIC_SELECTION_UPDATED)){
                // Passes true to the presenter's refresh, unlike pull-to-refresh, which calls the
                // overload with no argument.
                mPresenter.onRefresh(true);
            }
        }
    }

    @Override
    protected IntentFilter getBroadcastIntentFilter() {
        final IntentFilter filter = new IntentFilter();
        filter.addAction(CONST.BROADCAST_SEARCH_STRING_UPDATED);
        filter.addAction(CONST.BROADCAST_SEARCH_MESSAGE_UPDATE_FROM_DETAIL);
        filter.addAction(CONST.BROADCAST_TOPIC_SELECTION_UPDATED);
        return filter;
    }

    @Override
    public void initSearchMessagesRecycler(List<SearchMessage> pSearchMessages) {
        mSwipeRefreshLayout.setOnRefreshListener(this);

        mSearchMessagesAdapter = new SearchMessagesAdapter(pSearchMessages, this, getActivity());

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mSearchMessagesAdapter);

        // The scroll listener is built here but only attached in enableLoadMore, so paging starts
        // when the presenter allows it.
        mScrollListener = new EndlessRecyclerViewScrollListener(mRecyclerView.getLayoutManager()) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                mPresenter.onLoadMore();
            }
        };
    }

    @Override
    public void clearRecycler(int pDeleteCount) {
        // One extra row is removed for the header, e.g. 20 messages removes positions 0 through
        // 20; an empty list had no header to remove.
        if (pDeleteCount > 0) mSearchMessagesAdapter.notifyItemRangeRemoved(0,pDeleteCount+1);
        mSearchMessagesAdapter.setCount(0);
    }

    @Override
    public void showSearchedMessages(int pStart, int pCount, int pAmount) {
        // An amount of zero or less keeps the header total from the earlier page.
        if(pAmount>0) mSearchMessagesAdapter.setCount(pAmount);
        // Message i sits at position i + 1; the first page also brings the header row at 0.
        if (pStart == 0) mSearchMessagesAdapter.notifyItemRangeInserted(0, pCount + 1);
        else mSearchMessagesAdapter.notifyItemRangeInserted(pStart + 1, pCount);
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
    public void onItemClick(SearchMessage item) {
        mPresenter.onSearchMessageClick(item);
    }

    @Override
    public void showMessageDetail(String pMessageId, int pPosition) {
        // The position is remembered for the broadcast the detail screen may send back.
        mStartDetailItemPosition = pPosition;
        SearchMessageDetailActivity.start(getActivity(), pMessageId);
    }

    @Override
    public void onRefresh() {
        // The swipe spinner is forced on only while the progress view is hidden, so the two
        // indicators never show together.
        if(mProgress.getVisibility()==View.GONE) {
            mSwipeRefreshLayout.setRefreshing(true);
        }
        mPresenter.onRefresh();
        // Every row is redrawn right after the presenter is asked to refresh.
        mSearchMessagesAdapter.notifyDataSetChanged();
    }
}
