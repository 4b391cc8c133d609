/*
 * Shows one topic story: its header, image, source, HTML text in a web view, and a paged list of
 * the story's messages, with pull-to-refresh, text zoom, printing and sending by email. The
 * activity is a passive view: user actions go to TopicStoryDetailPresenter, and the presenter
 * calls back through TopicStoryDetailView to toggle progress, the empty state and list updates.
 * The message adapter wraps the list the presenter exposes, so the presenter changes that list and
 * then calls a notify method here. Opening a message remembers its row, and a later broadcast from
 * the message detail screen updates that row's favourite flag.
 */
package ru.calvovo.www.pressindex.ui.topics.stories.detail;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.squareup.picasso.Picasso;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import ru.calvovo.www.pressindex.CONST;
import ru.calvovo.www.pressindex.R;
import ru.calvovo.www.pressindex.helpers.MessageHelper;
import ru.calvovo.www.pressindex.repository.application.ApplicationRepository;
import ru.calvovo.www.pressindex.repository.topics.models.TopicMessage;
import ru.calvovo.www.pressindex.repository.topics.models.TopicStory;
import ru.calvovo.www.pressindex.ui.base.BaseActivity;
import ru.calvovo.www.pressindex.ui.base.EndlessRecyclerViewScrollListener;
import ru.calvovo.www.pressindex.ui.base.ItemClick;
import ru.calvovo.www.pressindex.ui.share.ShareActivity;
import ru.calvovo.www.pressindex.ui.topics.messages.LogInterface;
import ru.calvovo.www.pressindex.ui.topics.messages.TopicMessagesAdapter;
import ru.calvovo.www.pressindex.ui.topics.messages.detail.TopicMessageDetailActivity;

public class TopicStoryDetailActivity
        extends BaseActivity
        implements TopicStoryDetailView, SwipeRefreshLayout.OnRefreshListener, ItemClick<TopicMessage>, LogInterface {

    /**
     * Injected by the Moxy binder through providePresenter, so it carries the story id and state
     * from the launching intent.
     */
    @InjectPresenter
    TopicStoryDetailPresenter mPresenter;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.progress)
    View mProgress;
    @BindView(R.id.text_empty)
    View mTextEmpty;
    @BindView(R.id.layout_story_detail)
    View mLayoutStoryDetail;
    @BindView(R.id.story_messages_layout)
    View mLayoutStoryMessages;
    @BindView(R.id.story_messages_count)
    AppCompatTextView mStoryMessagesCount;
    @BindView(R.id.recycler_story_messages)
    RecyclerView mRecyclerStoryMessages;
    @BindView(R.id.image_story)
    AppCompatImageView mImageStory;
    @BindView(R.id.sentiment)
    AppCompatImageView mImageSentiment;
    @BindView(R.id.time)
    AppCompatTextView mTextDate;
    @BindView(R.id.massmedia_icon)
    AppCompatImageView mImageMassmedia;
    @BindView(R.id.massmedia)
    AppCompatTextView mTextMassmedia;
    @BindView(R.id.story_title)
    AppCompatTextView mTextStoryTitle;
    @BindView(R.id.webview_story)
    WebView mWebViewStory;

    /**
     * Created in initRecyclerView but attached to the list only while the presenter has paging
     * enabled.
     */
    private EndlessRecyclerViewScrollListener mScrollListener;
    private TopicMessagesAdapter mTopicStoryMessagesAdapter;
    /**
     * Row of the message last opened in detail; -1 means no detail screen is waiting to report a
     * favourite change.
     */
    private int mStartDetailItemPosition = -1;
    /**
     * Taken from the web view once story text is loaded, and null while the story has no text.
     */
    private WebSettings mContentSettings;
    /**
     * Null until onCreateOptionsMenu runs; the zoom enable and disable methods dereference it.
     */
    private Menu mMenu;

    /**
     * The two extra keys must match the ones providePresenter reads, otherwise the presenter
     * receives a null id and state.
     */
    public static void start(final Context pContext, final String pStoryId, final String pState) {
        pContext.startActivity(
                new Intent(pContext, TopicStoryDetailActivity.class)
                        .putExtra(CONST.EXTRAS_STORY_ID, pStoryId)
                        .putExtra(CONST.EXTRAS_STATE, pState)
        );
    }

    /**
     * Called by the Moxy binder when it needs a new presenter, and passes in the story id and
     * state from the intent that started this activity.
     */
    @ProvidePresenter
    public TopicStoryDetailPresenter providePresenter() {
        return new TopicStoryDetailPresenter(
                getIntent().getStringExtra(CONST.EXTRAS_STORY_ID),
                getIntent().getStringExtra(CONST.EXTRAS_STATE)
        );
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_topic_story_detail;
    }

    @Override
    protected boolean isNeedBackButton() {
        return true;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both init steps dereference bound views and mPresenter, which have to be set by the time
        // they run.
        initSwipeRefreshLayout();
        initRecyclerView();
    }

    @Override
    protected void onReceive(Intent pIntent) {
        // Handles two actions: a topic selection update triggers a full reload, as a
        // pull-to-refresh does, and an update from the message detail screen copies the favourite
        // flag into the remembered row.
        if (pIntent != null && pIntent.getAction() != null) {
            if (pIntent.getAction().equalsIgnoreCase(CONST.BROADCAST_TOPIC_SELECTION_UPDATED)) {
                onRefresh();
            }
            if (pIntent.getAction().equalsIgnoreCase(CONST.BROADCAST_TOPIC_MESSAGE_UPDATE_FROM_DETAIL)) {
                // The position is used once: after the row is updated and redrawn it is reset to
                // -1, so a later broadcast cannot touch a stale row. If the message was not in the
                // list when it was opened, indexOf gave -1 and nothing is updated.
                if (mStartDetailItemPosition != -1) {
                    mPresenter.updateItem(
                            mStartDetailItemPosition,
                            pIntent.getBooleanExtra(CONST.EXTRAS_MESSAGE_FAVORITE, false)
                    );
                    mTopicStoryMessagesAdapter.notifyItemChanged(mStartDetailItemPosition);
                    mStartDetailItemPosition = -1;
                }
            }
        }
    }

    @Override
    protected IntentFilter getBroadcastIntentFilter() {
        // The filter lists both actions that onReceive handles.
        IntentFilter filter = new IntentFilter();
        filter.addAction(CONST.BROADCAST_TOPIC_SELECTION_UPDATED);
        filter.addAction(CONST.BROADCAST_TOPIC_MESSAGE_UPDATE_FROM_DETAIL);
        return filter;
    }

    private void initSwipeRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    private void initRecyclerView() {
        // The adapter is given the list returned by the presenter's getTopicStoryMessages, which
        // is the presenter's own field; the presenter changes that list and then calls the notify
        // methods here.
        mTopicStoryMessagesAdapter = new TopicMessagesAdapter(
                mPresenter.getTopicStoryMessages(), this, this);
        mRecyclerStoryMessages.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerStoryMessages.setAdapter(mTopicStoryMessagesAdapter);
        mRecyclerStoryMessages.setNestedScrollingEnabled(false);
        // Each time the endless listener asks for more, the presenter fetches the next page if it
        // still holds a next URL and otherwise turns paging off.
        mScrollListener = new EndlessRecyclerViewScrollListener(mRecyclerStoryMessages.getLayoutManager()) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                mPresenter.onLoadMore();
            }
        };
    }

    @Override
    public void showStoryMessages(int pStart, int pCount, int pAmount) {
        // The messages block is revealed one second later; the null check covers the activity
        // having been unbound in the meantime, because unbind sets the bound fields to null.
        new Handler().postDelayed(() -> {
            if (mLayoutStoryMessages != null)
                mLayoutStoryMessages.setVisibility(View.VISIBLE);
        }, 1000);
        mStoryMessagesCount.setText(MessageHelper.getPublicationPluralByStory(pAmount));
        mStoryMessagesCount.setVisibility(View.VISIBLE);
        // pStart and pCount describe the rows just appended: a first load passes 0 and the full
        // size, and a later page passes the previous size and the page length.
        mTopicStoryMessagesAdapter.notifyItemRangeInserted(pStart, pCount);
    }

    @Override
    public void showEmptyStoryMessages() {
        mLayoutStoryMessages.setVisibility(View.GONE);
    }

    @Override
    public void onItemClick(TopicMessage item) {
        mPresenter.onStoryMessageClick(item);
    }

    @Override
    public void showMessageDetail(String pMessageId, String pState, int pPosition) {
        // Remembered so that the favourite broadcast from the detail screen can update this row
        // when the user comes back.
        mStartDetailItemPosition = pPosition;
        TopicMessageDetailActivity.start(this, pMessageId, pState);
    }

    @Override
    public void enableLoadMore() {
        // Enable and disable add and remove the same listener instance, so toggling them
        // repeatedly keeps a single listener.
        mRecyclerStoryMessages.addOnScrollListener(mScrollListener);
    }

    @Override
    public void disableLoadMore() {
        mRecyclerStoryMessages.removeOnScrollListener(mScrollListener);
    }

    @Override
    public void showEmpty() {
        mTextEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEmpty() {
        mTextEmpty.setVisibility(View.GONE);
    }

    @Override
    public void showTopicStoryDetail(TopicStory pStory) {
        // Any exception while filling the header or text leaves the detail layout hidden and shows
        // the empty view instead.
        try {
            initTopicStoryDetail(pStory);
            mLayoutStoryDetail.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
            showEmpty();
        }
    }

    @Override
    public void changeZoom(int pZoom) {
        // Settings exist only once the story text has been loaded into the web view
        if (mContentSettings != null) {
            mContentSettings.setTextZoom(pZoom);
        }
    }

    @Override
    public void disableReduceZoom() {
        // Alpha 127 dims the icon to about half opacity while the item is disabled, and 255
        // restores it; mMenu must already be set.
        mMenu.findItem(R.id.font_size_reduce)
                .setEnabled(false)
                .getIcon()
                .setAlpha(127);
    }

    @Override
    public void enableReduceZoom() {
        mMenu.findItem(R.id.font_size_reduce)
                .setEnabled(true)
                .getIcon()
                .setAlpha(255);
    }

    @Override
    public void disableIncreaseZoom() {
        mMenu.findItem(R.id.font_size_increase)
                .setEnabled(false)
                .getIcon()
                .setAlpha(127);
    }

    @Override
    public void enableIncreaseZoom() {
        mMenu.findItem(R.id.font_size_increase)
                .setEnabled(true)
                .getIcon()
                .setAlpha(255);
    }

    @Override
    public void sendStoryToEmail(TopicStory pStory) {
        ShareActivity.start(this, pStory);
    }

    private void initTopicStoryDetail(TopicStory pStory) throws Exception {
        // Each header field is filled only when the story supplies it, so missing values leave the
        // layout's defaults in place.
        if (!TextUtils.isEmpty(pStory.getImage())) {
            Picasso.with(this)
                    .load(pStory.getImage())
                    .into(mImageStory);
        }
        if (!TextUtils.isEmpty(pStory.getSourceImage())) {
            Picasso.with(this)
                    .load(pStory.getSourceImage())
                    .into(mImageMassmedia);
        }
        if (!TextUtils.isEmpty(pStory.getSourceName())) {
            mTextMassmedia.setText(pStory.getSourceName());
            // Tapping the source name opens the story's URL.
            mTextMassmedia.setOnClickListener(view ->
                    MessageHelper.openUrl(pStory.getUrl())
            );
        }
        if (!TextUtils.isEmpty(pStory.getTitle())) {
            mTextStoryTitle.setText(pStory.getTitle());
        }
        if (pStory.getDate() > 0) {
            mTextDate.setText(
                    MessageHelper.getFormattedPassedTime(pStory.getDate(), false));
        }
        if (!TextUtils.isEmpty(pStory.getText())) {

            // The asset base URL lets relative references in the built HTML resolve against the
            // app's assets.
            mWebViewStory.loadDataWithBaseURL(
                    "file:///android_asset/",
                    MessageHelper.buildHtmlContent(pStory.getText()),
                    "text/html",
                    "utf-8",
                    null);
            // Settings are captured only after text is loaded and are given the stored zoom, so
            // later changeZoom calls take effect.
            mContentSettings = mWebViewStory.getSettings();
            mContentSettings.setTextZoom(ApplicationRepository.getInstance().getTextZoom());
        }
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
    public void onRefresh() {
        // The detail layout stays hidden until the reload's showTopicStoryDetail shows it again.
        mPresenter.onRefresh();
        clearTopicStoryDetail();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(
                R.menu.menu_topic_story_detail,
                menu
        );
        mMenu = menu;
        // Keeps the inflated menu so that the presenter's zoom-limit callbacks can toggle its
        // items.
        mPresenter.checkZoomLimit();
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.font_size_increase:
                mPresenter.onIncreaseZoom();
                break;
            case R.id.font_size_reduce:
                mPresenter.onReduceZoom();
                break;
            case R.id.print:
                sendToPrint();
                break;
            case R.id.send_email:
                mPresenter.onSendEmail();
                break;
        }
        // Every selection still reaches the superclass, the handled ones as well as items not
        // matched here.
        return super.onOptionsItemSelected(item);
    }

    private void sendToPrint() {
        PrintManager printManager = (PrintManager) getSystemService(Context.PRINT_SERVICE);
        // Prints the web view's rendered story under a job named after the app with default
        // attributes; nothing is printed when the print service is unavailable.
        PrintDocumentAdapter printAdapter = mWebViewStory.createPrintDocumentAdapter();
        String jobName = getString(R.string.app_name) + " Document";
        if (printManager != null)
            printManager.print(
                    jobName,
                    printAdapter,
                    new PrintAttributes.Builder().build()
            );
    }

    @Override
    public void clearRecycler(int pDeleteCount) {
        // The presenter clears its list before calling this, so pDeleteCount is the old size and
        // removal starts at row 0.
        mTopicStoryMessagesAdapter.notifyItemRangeRemoved(0, pDeleteCount);
        mStoryMessagesCount.setVisibility(View.GONE);
    }

    private void clearTopicStoryDetail() {
        mLayoutStoryDetail.setVisibility(View.GONE);
    }

    @Override
    public void showUrl(String pUrl) {
        // The URL string is handed to the base class's showError for display.
        showError(pUrl);
    }
}
