/*
 * Shows the user's favorite messages in a pull-to-refresh list that loads more items while
 * scrolling, acting as the view for FavoriteMessagesPresenter. The presenter owns the list; the
 * fragment wraps it in an adapter and is told which ranges were inserted. Tapping a row opens the
 * detail screen and remembers the row's position. When the detail screen broadcasts a favorite
 * change, that row is updated in the presenter's list and redrawn.
 */
package ru.calvovo.www.pressindex.ui.favorite.messages;

import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import java.util.List;

import moxy.presenter.InjectPresenter;

import ru.calvovo.www.pressindex.CONST;
import ru.calvovo.www.pressindex.R;
import ru.calvovo.www.pressindex.repository.favorites.models.FavoriteMessage;
import ru.calvovo.www.pressindex.ui.base.BaseReceiverFragment;
import ru.calvovo.www.pressindex.ui.base.EndlessRecyclerViewScrollListener;
import ru.calvovo.www.pressindex.ui.base.ItemClick;
import ru.calvovo.www.pressindex.ui.favorite.messages.detail.FavoriteMessageDetailActivity;

public class FavoriteMessagesFragment extends BaseReceiverFragment implements FavoriteMessagesView,
        SwipeRefreshLayout.OnRefreshListener,
        ItemClick<FavoriteMessage> {

    @InjectPresenter
    FavoriteMessagesPresenter mPresenter;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recycler_search_messages)
    RecyclerView mRecyclerView;
    @BindView(R.id.text_empty)
    View mTextEmpty;
    @BindView(R.id.progress)
    View mProgress;

    private FavoriteMessagesAdapter mFavoriteMessagesAdapter;
    private EndlessRecyclerViewScrollListener mScrollListener;
    /**
     * Position of the row whose detail screen is open, or -1 when none is open. A broadcast is
     * applied only while this is not -1.
     */
    private int mStartDetailItemPosition = -1;

    @Override
    protected void onReceive(Intent pIntent) {
        if (pIntent != null
                && pIntent.getAction() != null
                && pIntent.getAction().equalsIgnoreCase(CONST.BROADCAST_FAVORITE_MESSAGE_UPDATE_FROM_DETAIL)
                && mStartDetailItemPosition != -1) {
            // The extra defaults to false, so a broadcast without it marks the item as not a
            // favorite.
            mPresenter.updateItem(mStartDetailItemPosition,
                    pIntent.getBooleanExtra(CONST.EXTRAS_MESSAGE_FAVORITE, false));
            mFavoriteMessagesAdapter.notifyItemChanged(mStartDetailItemPosition);
            // Reset so that a later broadcast cannot change the same row again until another
            // detail screen is opened.
            mStartDetailItemPosition = -1;
        }
    }

    @Override
    protected IntentFilter getBroadcastIntentFilter() {
        return new IntentFilter(CONST.BROADCAST_FAVORITE_MESSAGE_UPDATE_FROM_DETAIL);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_favorite_list;
    }

    @Override
    public void initFavoriteMessagesRecycler(List<FavoriteMessage> pFavoriteMessages) {
        mSwipeRefreshLayout.setOnRefreshListener(this);

        // The adapter shares the presenter's list object, so the presenter's additions and clears
        // show here once the matching notify call is made.
        mFavoriteMessagesAdapter = new FavoriteMessagesAdapter(pFavoriteMessages, this, getActivity());

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mFavoriteMessagesAdapter);

        // Created here but attached only when the presenter calls enableLoadMore, so no page is
        // requested before a response says a next one exists.
        mScrollListener = new EndlessRecyclerViewScrollListener(mRecyclerView.getLayoutManager()) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                mPresenter.onLoadMore();
            }
        };
    }

    @Override
    public void showFavoriteMessages(int pStart, int pCount) {
        // pStart is the list size before appending. With 20 rows loaded and a page of 10, this
        // inserts positions 20 to 29.
        mFavoriteMessagesAdapter.notifyItemRangeInserted(pStart, pCount);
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
    public void onItemClick(FavoriteMessage item) {
        mPresenter.onFavoriteMessageClick(item);
    }

    @Override
    public void showMessageDetail(String pMessageId, int pPosition) {
        mStartDetailItemPosition = pPosition;
        FavoriteMessageDetailActivity.start(getActivity(), pMessageId);
    }

    @Override
    public void onRefresh() {
        // The swipe spinner is forced on only when the central progress view is hidden, so two
        // indicators never show at once.
        if (mProgress.getVisibility() == View.GONE) {
            mSwipeRefreshLayout.setRefreshing(true);
        }
        mPresenter.onRefresh();
        // The presenter clears its list synchronously before the new request starts, so this full
        // notify keeps the adapter consistent with the now-empty list.
        mFavoriteMessagesAdapter.notifyDataSetChanged();
    }

}
