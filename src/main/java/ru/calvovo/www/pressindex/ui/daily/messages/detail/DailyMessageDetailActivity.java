/*
 * Shows one daily message, with its text in a WebView, and a paged list of its publications, as
 * the view side of a Moxy presenter. The presenter is built from the message id in the launch
 * intent and owns the publications list. The adapter is created over that same list, so the
 * presenter changes the data and this activity only sends the matching RecyclerView insert, remove
 * and change notifications. Swipe-to-refresh, the endless scroll listener and the menu items all
 * forward to the presenter, which answers through the DailyMessageDetailView callbacks. When a
 * publication detail screen broadcasts a favorite change, the position remembered at click time
 * picks the row to update.
 */
package ru.calvovo.www.pressindex.ui.daily.messages.detail;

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
import ru.calvovo.www.pressindex.repository.daily.models.DailyMessage;
import ru.calvovo.www.pressindex.repository.daily.models.DailyMessagePublication;
import ru.calvovo.www.pressindex.ui.base.BaseActivity;
import ru.calvovo.www.pressindex.ui.base.EndlessRecyclerViewScrollListener;
import ru.calvovo.www.pressindex.ui.base.ItemClick;
import ru.calvovo.www.pressindex.ui.daily.messages.detail.publication.detail.DailyMessagePublicationDetailActivity;
import ru.calvovo.www.pressindex.ui.share.ShareActivity;

public class DailyMessageDetailActivity extends BaseActivity implements DailyMessageDetailView, SwipeRefreshLayout.OnRefreshListener,
        ItemClick<DailyMessagePublication> {

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.progress)
    View mProgress;

    @BindView(R.id.text_empty)
    View mTextEmpty;

    @BindView(R.id.layout_message_detail)
    View mLayoutMessageDetail;

    @BindView(R.id.daily_message_publications_layout)
    View mLayoutMessagePublications;

    @BindView(R.id.daily_message_publications_count)
    AppCompatTextView mMessagePublicationsCount;

    @BindView(R.id.recycler_daily_message_publications)
    RecyclerView mRecyclerDailyMessagePublications;

    @BindView(R.id.image_daily_message)
    AppCompatImageView mImageMessage;

    @BindView(R.id.time)
    AppCompatTextView mTextDate;

    @BindView(R.id.massmedia_icon)
    AppCompatImageView mImageMassmedia;

    @BindView(R.id.massmedia)
    AppCompatTextView mTextMassmedia;

    @BindView(R.id.daily_message_title)
    AppCompatTextView mTextMessageTitle;

    @BindView(R.id.webview_daily_message)
    WebView mWebViewMessage;

    @InjectPresenter
    DailyMessageDetailPresenter mPresenter;

    private DailyMessagePublicationsAdapter mDailyMessagePublicationsAdapter;

    private EndlessRecyclerViewScrollListener mScrollListener;

    private Menu mMenu;

    private WebSettings mContentSettings;

    /**
     * Position of the publication whose detail screen was opened last. -1 means nothing is
     * pending, so an update broadcast with no earlier click is ignored.
     */
    private int mStartDetailItemPosition = -1;

    @ProvidePresenter
    DailyMessageDetailPresenter providePresenter() {
        // The extra key must match the one written in start(). If the extra is missing,
        // getStringExtra gives a null id.
        return new DailyMessageDetailPresenter(getIntent().getStringExtra(CONST.EXTRAS_DAILY_MESSAGE_ID));
    }

    public static void start(Context pContext, String pDailyMessageId) {
        // Launches the screen for one message; providePresenter reads the id back from this extra.
        pContext.startActivity(new Intent(pContext, DailyMessageDetailActivity.class)
                .putExtra(CONST.EXTRAS_DAILY_MESSAGE_ID, pDailyMessageId));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_daily_message_detail;
    }

    @Override
    protected boolean isNeedBackButton() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both init helpers use bound views and mPresenter, so they run after super.onCreate.
        super.onCreate(savedInstanceState);
        initSwipeRefreshLayout();
        initRecyclerView();
    }

    @Override
    protected void onReceive(Intent pIntent) {
        // Only the action registered in getBroadcastIntentFilter is handled, compared without
        // regard to case. If the favorite extra is absent, it defaults to false.
        if(pIntent != null && pIntent.getAction() != null &&
                pIntent.getAction().equalsIgnoreCase(CONST.BROADCAST_DAILY_MESSAGE_PUBLICATION_UPDATE_FROM_DETAIL)) {
            if(mStartDetailItemPosition != -1) {
                // The presenter flips the flag on the shared list item, and then only that row is
                // rebound. Resetting to -1 turns a repeated broadcast into a no-op.
                mPresenter.updateItem(mStartDetailItemPosition, pIntent.getBooleanExtra(CONST.EXTRAS_MESSAGE_FAVORITE, false));
                mDailyMessagePublicationsAdapter.notifyItemChanged(mStartDetailItemPosition);
                mStartDetailItemPosition = -1;
            }

        }
    }

    @Override
    protected IntentFilter getBroadcastIntentFilter() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(CONST.BROADCAST_DAILY_MESSAGE_PUBLICATION_UPDATE_FROM_DETAIL);
        return intentFilter;
    }

    private void initSwipeRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    private void initRecyclerView() {
        // The adapter gets the presenter's live list, so every notify call in this class describes
        // a change the presenter has already made to it.
        mDailyMessagePublicationsAdapter = new DailyMessagePublicationsAdapter(mPresenter.getDailyMessagePublications(), this, this);
        mRecyclerDailyMessagePublications.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerDailyMessagePublications.setAdapter(mDailyMessagePublicationsAdapter);
        mRecyclerDailyMessagePublications.setNestedScrollingEnabled(false);
        // Built here but not attached. enableLoadMore and disableLoadMore add and remove it as the
        // presenter learns whether a next page exists.
        mScrollListener = new EndlessRecyclerViewScrollListener(mRecyclerDailyMessagePublications.getLayoutManager()) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // The page numbers are ignored, because the presenter tracks the next page by its
                // stored URL.
                mPresenter.onLoadMore();
            }
        };
    }

    @Override
    public void showDailyMessagePublications(int pStart, int pCount, int pAmount) {
        // The publications block appears one second later. The null check covers the case where
        // unbinding cleared the view before the delay ran out.
        new Handler().postDelayed(() -> {
            if (mLayoutMessagePublications != null) {
                mLayoutMessagePublications.setVisibility(View.VISIBLE);
            }
        }, 1000);
        // pAmount is the message's total publication count, not pCount, so the label shows the
        // full total even while only the first page is loaded.
        mMessagePublicationsCount.setText(MessageHelper.getPublicationPluralByStory(pAmount));
        mMessagePublicationsCount.setVisibility(View.VISIBLE);
        // pStart and pCount describe items already appended to the shared list. For example, a
        // second page of 10 after 20 items gives (20, 10).
        mDailyMessagePublicationsAdapter.notifyItemRangeInserted(pStart, pCount);
    }

    @Override
    public void showEmptyMessagePublications() {
        mLayoutMessagePublications.setVisibility(View.GONE);
    }

    @Override
    public void clearRecycler(int pDeleteCount) {
        // pDeleteCount is the list size before the presenter cleared it, so every old row is
        // removed starting at position 0.
        mDailyMessagePublicationsAdapter.notifyItemRangeRemoved(0, pDeleteCount);
        mMessagePublicationsCount.setVisibility(View.GONE);
    }

    @Override
    public void onItemClick(DailyMessagePublication item) {
        mPresenter.onMessagePublicationClick(item);
    }

    @Override
    public void showMessagePublicationDetail(String pDailyMessageId, String pPublicationId, int pPosition) {
        // Remembered so the favorite broadcast from the opened screen can be matched to this row.
        mStartDetailItemPosition = pPosition;
        DailyMessagePublicationDetailActivity.start(this, pDailyMessageId, pPublicationId);
    }

    @Override
    public void enableLoadMore() {
        mRecyclerDailyMessagePublications.addOnScrollListener(mScrollListener);
    }

    @Override
    public void disableLoadMore() {
        mRecyclerDailyMessagePublications.removeOnScrollListener(mScrollListener);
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
    public void showDailyMessageDetail(DailyMessage pDailyMessage) {
        // Any exception while filling the views is printed and turns into the empty state. In that
        // case the detail layout is not made visible.
        try {
            initDailyMessageDetail(pDailyMessage);
            mLayoutMessageDetail.setVisibility(View.VISIBLE);
        } catch (Exception pE) {
            pE.printStackTrace();
            showEmpty();
        }
    }

    @Override
    public void changeZoom(int pZoom) {
        // Settings exist only once message text has been loaded into the WebView
        if (mContentSettings != null) {
            mContentSettings.setTextZoom(pZoom);
        }
    }

    @Override
    public void disableReduceZoom() {
        // mMenu is assigned in onCreateOptionsMenu. An alpha of 127 out of 255 dims the icon to
        // about half to mark it disabled; the enable methods restore 255.
        mMenu.findItem(R.id.font_size_reduce).setEnabled(false).getIcon().setAlpha(127);
    }

    @Override
    public void enableReduceZoom() {
        mMenu.findItem(R.id.font_size_reduce).setEnabled(true).getIcon().setAlpha(255);
    }

    @Override
    public void disableIncreaseZoom() {
        mMenu.findItem(R.id.font_size_increase).setEnabled(false).getIcon().setAlpha(127);
    }

    @Override
    public void enableIncreaseZoom() {
        mMenu.findItem(R.id.font_size_increase).setEnabled(true).getIcon().setAlpha(255);
    }

    @Override
    public void sendDailyMessageToEmail(DailyMessage pDailyMessage) {
        ShareActivity.start(this, pDailyMessage);
    }

    /**
     * Sets only the fields that carry values, so empty ones keep whatever the views already show.
     * A date of 0 or less leaves the time text unchanged.
     */
    private void initDailyMessageDetail(DailyMessage pDailyMessage) throws Exception {
        if (!TextUtils.isEmpty(pDailyMessage.getImage())) {
            Picasso.with(this).load(pDailyMessage.getImage()).into(mImageMessage);
        }

        if (!TextUtils.isEmpty(pDailyMessage.getSourceImage())) {
            Picasso.with(this).load(pDailyMessage.getSourceImage()).into(mImageMassmedia);
        }

        if (!TextUtils.isEmpty(pDailyMessage.getSourceName())) {
            mTextMassmedia.setText(pDailyMessage.getSourceName());
            // Tapping the source name opens the message's URL, not the source image.
            mTextMassmedia.setOnClickListener(view -> MessageHelper.openUrl(pDailyMessage.getUrl()));
        }

        if (!TextUtils.isEmpty(pDailyMessage.getTitle())) {
            mTextMessageTitle.setText(pDailyMessage.getTitle());
        }

        if (pDailyMessage.getDate() > 0) {
            mTextDate.setText(MessageHelper.getFormattedPassedTime(pDailyMessage.getDate(), false));
        }

        if (!TextUtils.isEmpty(pDailyMessage.getText())) {
            // The asset base URL lets the generated HTML refer to files in the app's assets by
            // relative path.
            mWebViewMessage.loadDataWithBaseURL("file:///android_asset/", MessageHelper.buildHtmlContent(pDailyMessage.getText()),
                    "text/html", "utf-8", null);
            // The settings are kept only after text loads, which is why changeZoom checks for
            // null. The saved zoom percentage is applied at once.
            mContentSettings = mWebViewMessage.getSettings();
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
        // Also stops the swipe spinner, so a refresh ends here whether the load succeeded or
        // failed.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        // Starts the reload, then hides the old detail until showDailyMessageDetail makes it
        // visible again.
        mPresenter.onRefresh();
        clearDailyMessageDetail();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_daily_message_detail, menu);
        // Kept so the presenter's zoom callbacks can enable or dim the font size items.
        mMenu = menu;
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
            case R.id.send_email:
                mPresenter.onSendEmail();
                break;
            case R.id.print:
                sendToPrint();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void sendToPrint() {
        PrintManager printManager = (PrintManager) getSystemService(Context.PRINT_SERVICE);
        // The print adapter renders whatever content the WebView currently holds.
        PrintDocumentAdapter printDocumentAdapter = mWebViewMessage.createPrintDocumentAdapter();
        // The job name is the app name followed by " Document".
        String jobName = getString(R.string.app_name) + " Document";
        // getSystemService can return null, and printing is skipped in that case.
        if (printManager != null) {
            printManager.print(jobName, printDocumentAdapter, new PrintAttributes.Builder().build());
        }
    }

    private void clearDailyMessageDetail() {
        // Only the detail block is hidden. The publications rows are removed separately through
        // clearRecycler.
        mLayoutMessageDetail.setVisibility(View.GONE);
    }
}
