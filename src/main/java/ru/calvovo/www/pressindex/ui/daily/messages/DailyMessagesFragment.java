/*
 * Screen listing the daily messages of one rubric, driven by DailyMessagesPresenter through the
 * DailyMessagesView callbacks. The rubric id from the arguments is both the presenter's tag and
 * the rubric it loads. The presenter reports only inserted ranges, loading state and whether
 * paging is on. Opening a message records its row, and a broadcast from the detail screen later
 * updates that row's favorite flag.
 */
package ru.calvovo.www.pressindex.ui.daily.messages;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;
import moxy.presenter.ProvidePresenterTag;

import ru.calvovo.www.pressindex.CONST;
import ru.calvovo.www.pressindex.R;
import ru.calvovo.www.pressindex.repository.daily.models.DailyMessage;
import ru.calvovo.www.pressindex.ui.base.BaseReceiverFragment;
import ru.calvovo.www.pressindex.ui.base.EndlessRecyclerViewScrollListener;
import ru.calvovo.www.pressindex.ui.base.ItemClick;
import ru.calvovo.www.pressindex.ui.daily.messages.detail.DailyMessageDetailActivity;

public class DailyMessagesFragment extends BaseReceiverFragment implements DailyMessagesView, SwipeRefreshLayout.OnRefreshListener, ItemClick<DailyMessage> {

    @InjectPresenter
    DailyMessagesPresenter mPresenter;

    @ProvidePresenterTag(presenterClass = DailyMessagesPresenter.class)
    String providePresenterTag() {
        // Relies on newInstance having stored the rubric id in the arguments.
        return getArguments().getString(CONST.EXTRAS_RUBRIC_ID);
    }

    @ProvidePresenter
    DailyMessagesPresenter providePresenter() {
        return new DailyMessagesPresenter(providePresenterTag());
    }

    @BindView(R.id.recycler_daily_messages)
    RecyclerView mRecyclerView;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.progress)
    View mProgress;

    @BindView(R.id.text_empty)
    View mTextEmpty;

    private DailyMessagesAdapter mDailyMessagesAdapter;

    private EndlessRecyclerViewScrollListener mScrollListener;

    /**
     * Row whose detail screen was opened, or -1 when none, so onReceive only touches a row that
     * was really opened.
     */
    private int mStartDetailItemPosition = -1;

    public static Fragment newInstance(String pRubricId) {
        Fragment dailyMessagesFragment = new DailyMessagesFragment();
        Bundle bundle = new Bundle();
        bundle.putString(CONST.EXTRAS_RUBRIC_ID, pRubricId);
        dailyMessagesFragment.setArguments(bundle);
        return dailyMessagesFragment;
    }

    @Override
    protected void onReceive(Intent pIntent) {
        if (pIntent != null && pIntent.getAction() != null && pIntent.getAction().equalsIgnoreCase(CONST.BROADCAST_DAILY_MESSAGE_PUBLICATION_UPDATE_FROM_DETAIL)) {
            if (mStartDetailItemPosition != -1) {
                // A missing extra counts as not favorite. The presenter updates the item first,
                // then only that row is redrawn.
                mPresenter.updateItem(mStartDetailItemPosition, pIntent.getBooleanExtra(CONST.EXTRAS_MESSAGE_FAVORITE, false));
                mDailyMessagesAdapter.notifyItemChanged(mStartDetailItemPosition);
                // Resetting to -1 means a repeated broadcast does not change the row again.
                mStartDetailItemPosition = -1;
            }
        }
    }

    @Override
    protected IntentFilter getBroadcastIntentFilter() {
        return new IntentFilter(CONST.BROADCAST_DAILY_MESSAGE_PUBLICATION_UPDATE_FROM_DETAIL);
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
        // The adapter gets the presenter's own list object, because later loads report only
        // positions through showDailyMessages and never pass items.
        mDailyMessagesAdapter = new DailyMessagesAdapter(mPresenter.getDailyMessages(), this, getActivity());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mDailyMessagesAdapter);

        // Created here but not attached. enableLoadMore and disableLoadMore add and remove it as
        // the presenter learns whether a next page exists.
        mScrollListener = new EndlessRecyclerViewScrollListener(mRecyclerView.getLayoutManager()) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                mPresenter.onLoadMore();
            }
        };
    }

    @Override
    public void showDailyMessages(int pStart, int pCount) {
        // pStart is the list size before the append: with 20 rows and a page of 10, rows 20 to 29
        // are inserted.
        mDailyMessagesAdapter.notifyItemRangeInserted(pStart, pCount);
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
        // Also stops the swipe spinner, so one call ends both the first-load progress and a
        // pull-to-refresh.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onItemClick(DailyMessage pItem) {
        mPresenter.onDailyMessageClick(pItem);
    }

    @Override
    public void showMessageDetail(String pMessageId, int pPosition) {
        mStartDetailItemPosition = pPosition;
        DailyMessageDetailActivity.start(getActivity(), pMessageId);
    }

    @Override
    public void onRefresh() {
        // The spinner is forced on only while the full progress view is hidden, so two indicators
        // never show together.
        if (mProgress.getVisibility() == View.GONE) {
            mSwipeRefreshLayout.setRefreshing(true);
        }
        mPresenter.onRefresh();
        // Comes after onRefresh because the presenter clears its list synchronously before the
        // request starts, and the adapter must drop the old rows now.
        mDailyMessagesAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_daily_messages;
    }

}
