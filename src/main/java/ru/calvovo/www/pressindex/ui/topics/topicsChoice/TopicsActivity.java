/*
 * Topic picker screen: a searchable, pull-to-refresh, paged list of topics driven by
 * TopicsPresenter. The presenter changes the topic list and then calls back with range or
 * whole-list signals, and the activity only passes these on to the adapter and views. Reaching the
 * end of the list asks the presenter for the next page, but only while the presenter has enabled
 * that listener. Tapping a row hands the topic to the presenter, which stores it, closes this
 * screen with RESULT_OK and broadcasts the change.
 */
package ru.calvovo.www.pressindex.ui.topics.topicsChoice;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import moxy.presenter.InjectPresenter;

import ru.calvovo.www.pressindex.CONST;
import ru.calvovo.www.pressindex.R;
import ru.calvovo.www.pressindex.repository.topics.TopicsRepository;
import ru.calvovo.www.pressindex.repository.topics.models.Topic;
import ru.calvovo.www.pressindex.ui.base.BaseActivity;
import ru.calvovo.www.pressindex.ui.base.EndlessRecyclerViewScrollListener;
import ru.calvovo.www.pressindex.ui.base.ItemClick;
import ru.calvovo.www.pressindex.ui.extensions.CloseKeyboardEditText;

public class TopicsActivity extends BaseActivity
        implements TopicsView, ItemClick<Topic>, SwipeRefreshLayout.OnRefreshListener {

    @InjectPresenter
    TopicsPresenter mPresenter; // mvp

    @BindView(R.id.progress)
    View mProgress;

    @BindView(R.id.recycler_topics)
    RecyclerView mRecyclerTopics;

    @BindView(R.id.focus_layout)
    View mFocusLayout;

    @BindView(R.id.search_edit_text)
    CloseKeyboardEditText mSearchEdit;

    @BindView(R.id.text_empty)
    View mTextEmpty;

    @BindView(R.id.subtitle)
    AppCompatTextView mSubtitle;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private TopicsAdapter mTopicsAdapter;
    private EndlessRecyclerViewScrollListener mScrollListener;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_topic_choice;
    }

    @Override
    protected void init() {
        // The subtitle is read once here; tapping a row closes the screen, so it never needs
        // updating.
        mSubtitle.setText(TopicsRepository.getInstance().getSelectedTopicName());

        showBackButton();

        initSwipeRefreshLayout();
        initRecyclerView();
        initSearchEditText();
    }

    private void initSwipeRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    private void initRecyclerView() {
        // Passes the presenter's list; the adapter learns of changes only through showTopicList,
        // onRefresh and the search action below.
        mTopicsAdapter = new TopicsAdapter(mPresenter.getTopics(), this, this);

        mRecyclerTopics.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerTopics.setAdapter(mTopicsAdapter);

        // добавляем декоратор
        DividerItemDecoration dividerItemDecoration =
                new DividerItemDecoration(this, RecyclerView.VERTICAL);
        dividerItemDecoration.setDrawable(
                ContextCompat.getDrawable(this, R.drawable.item_decorator));
        mRecyclerTopics.addItemDecoration(dividerItemDecoration);

        // The listener is built here but attached only in enableLoadMore, so paging starts once
        // the presenter reports a further page. It needs the layout manager set above, so this
        // order must stay.
        mScrollListener = new EndlessRecyclerViewScrollListener(mRecyclerTopics.getLayoutManager()) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                mPresenter.onLoadMore();
            }
        };
    }

    private void initSearchEditText() {
        mSearchEdit.setFocusLayout(mFocusLayout);
        mSearchEdit.setOnEditorActionListener((v, actionId, event) -> {
            hideKeyboard();
            // loadTopics clears the list synchronously, so the adapter is told at once that
            // everything changed, before new rows arrive through showTopicList. Returning true
            // consumes the editor action.
            mPresenter.loadTopics(mSearchEdit.getText().toString());
            mTopicsAdapter.notifyDataSetChanged();
            return true;
        });
    }

    @Override
    public void showTopicList(int pStartPosition, int pCount) {
        // pStartPosition is the list size before the page was added; for example, 20 shown items
        // plus a page of 10 gives start 20 and count 10.
        mTopicsAdapter.notifyItemRangeInserted(pStartPosition, pCount);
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
        mRecyclerTopics.addOnScrollListener(mScrollListener);
    }

    @Override
    public void disableLoadMore() {
        mRecyclerTopics.removeOnScrollListener(mScrollListener);
    }

    @Override
    public void finishWithTopicSelected() {
        setResult(RESULT_OK);
        // The result is set first, so the caller sees RESULT_OK when onBackPressed closes the
        // screen.
        onBackPressed();
    }

    @Override
    public void sendTopicSelectedBroadcast() {
        sendBroadcast(new Intent(CONST.BROADCAST_TOPIC_SELECTION_UPDATED));
    }

    @Override
    public void showProgress() {
        mProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        mProgress.setVisibility(View.GONE);
        // This also stops the pull-to-refresh spinner, because refreshes reload without showing
        // mProgress.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onItemClick(Topic item) {
        mPresenter.onItemClick(item);
    }

    @Override
    public void onRefresh() {
        mPresenter.onRefresh();
        // The presenter has already emptied the list, so the adapter must drop its old rows before
        // the reload appends new ones.
        mTopicsAdapter.notifyDataSetChanged();
    }
}
