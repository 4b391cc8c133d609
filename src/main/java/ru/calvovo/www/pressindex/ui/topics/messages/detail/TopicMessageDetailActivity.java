/*
 * Shows one topic message in full, opened from a message id and a state string carried in the
 * launch intent. The Moxy presenter is built from those two extras. It calls back into this
 * activity to show progress, the empty state, the filled detail layout, zoom limits and favorite
 * status. User actions such as refresh, menu items and the play-video button go to the presenter,
 * with one exception: printing is handled here through the WebView. The options menu and the
 * WebView settings are saved in fields when they first become available, because the zoom and
 * favorite callbacks depend on them. When the user goes back, a broadcast carries the current
 * favorite status to other screens.
 */
package ru.calvovo.www.pressindex.ui.topics.messages.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import ru.calvovo.www.pressindex.CONST;
import ru.calvovo.www.pressindex.R;
import ru.calvovo.www.pressindex.helpers.MessageHelper;
import ru.calvovo.www.pressindex.repository.application.ApplicationRepository;
import ru.calvovo.www.pressindex.repository.topics.models.TopicMessage;
import ru.calvovo.www.pressindex.ui.base.BaseActivity;
import ru.calvovo.www.pressindex.ui.share.ShareActivity;
import ru.calvovo.www.pressindex.ui.video.VideoActivity;

/**
 * Acts as both the refresh listener for its own SwipeRefreshLayout and the view the presenter
 * drives.
 */
public class TopicMessageDetailActivity extends BaseActivity implements
    SwipeRefreshLayout.OnRefreshListener,
    TopicMessageDetailView {



    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.progress)
    View mProgress;

    @BindView(R.id.text_empty)
    View mTextEmpty;

    @BindView(R.id.layout_message_detail)
    View mLayoutMessageDetail;

    @BindView(R.id.image_message)
    AppCompatImageView mImageMessage;

    @BindView(R.id.sentiment)
    AppCompatImageView mImageSentiment;

    @BindView(R.id.time)
    AppCompatTextView mTextDate;

    @BindView(R.id.massmedia_icon)
    AppCompatImageView mImageMassmedia;

    @BindView(R.id.massmedia)
    AppCompatTextView mTextMassmedia;

    @BindView(R.id.message_title)
    AppCompatTextView mTextMessageTitle;

    @BindView(R.id.webview_message)
    WebView mWebViewMessage;

    @BindView(R.id.video_view)
    View mVideoView;

    @BindView(R.id.video_image)
    AppCompatImageView mVideoImage;

    @InjectPresenter
    TopicMessageDetailPresenter mPresenter;

    /**
     * Holds the menu only after onCreateOptionsMenu has run. The zoom methods dereference it
     * without a null check.
     */
    private Menu mMenu;

    /**
     * Set only when a message with non-empty text has been shown. changeZoom uses it without a
     * null check.
     */
    private WebSettings mContentSettings;

    /**
     * The extra keys must match the ones read in providePresenter, or the presenter gets null id
     * and state.
     */
    public static void start(Context pContext, String pMessageId, String pState) {

        pContext.startActivity(new Intent(pContext, TopicMessageDetailActivity.class)
                .putExtra(CONST.EXTRAS_MESSAGE_ID, pMessageId)
                .putExtra(CONST.EXTRAS_STATE, pState));

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_topic_message_detail;
    }

    /**
     * Called by the presenter binder when Moxy needs a new presenter, so the intent extras become
     * the presenter's constructor arguments.
     */
    @ProvidePresenter
    public TopicMessageDetailPresenter providePresenter() {
        return new TopicMessageDetailPresenter(getIntent().getStringExtra(CONST.EXTRAS_MESSAGE_ID),
                getIntent().getStringExtra(CONST.EXTRAS_STATE));
    }

    @Override
    protected boolean isNeedBackButton() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initSwipeRefreshLayout();

    }

    private void initSwipeRefreshLayout() {
        // A swipe gesture calls onRefresh on this activity.
        mSwipeRefreshLayout.setOnRefreshListener(this);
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
    public void showTopicMessageDetail(TopicMessage pTopicMessage) {

        // Any exception thrown while filling the layout shows the empty text in its place. The
        // detail layout becomes visible only if filling finished without an exception.
        try {
            initTopicMessageDetail(pTopicMessage);
            mLayoutMessageDetail.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
            showEmpty();
        }

    }

    @Override
    public void changeZoom(int pZoom) {
        mContentSettings.setTextZoom(pZoom);
    }

    @Override
    public void disableReduceZoom() {
        // A disabled item's icon is set to alpha 127, about half of the full 255, so it looks
        // greyed out. enableReduceZoom restores 255.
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
    public void showVideo(String pVideoUrl) {
        VideoActivity.start(this, pVideoUrl);
    }

    @Override
    public void setFavoriteStatus(boolean pFavoriteStatus) {
        // Only the icon changes. The menu item stays enabled whatever the status. A message that
        // loads before the menu is built gets its icon from onCreateOptionsMenu.
        if (mMenu == null) return;
        mMenu.findItem(R.id.favorite_status)
                .setIcon(pFavoriteStatus
                        ? R.drawable.ic_small_favorite_active
                        : R.drawable.ic_small_favorite_inactive);
    }

    @Override
    public void sendMessageToEmail(TopicMessage pTopicMessage) {
        ShareActivity.start(this, pTopicMessage);
    }


    @OnClick(R.id.button_play_video)
    public void onPlayVideoClick() {
        mPresenter.onPlayVideoClick();
    }


    private void initTopicMessageDetail(TopicMessage pTopicMessage) throws Exception {

        // For a message with videos, the message image becomes the video preview in mVideoImage.
        // Otherwise it goes to mImageMessage. mImageMessage is not touched in the video branch.
        if (pTopicMessage.hasVideos()) {

            mVideoView.setVisibility(View.VISIBLE);

            // set video preview
            if (!TextUtils.isEmpty(pTopicMessage.getImage())) {
                Picasso
                        .with(this)
                        .load(pTopicMessage.getImage())
                        .into(mVideoImage);

                mVideoImage.setVisibility(View.VISIBLE);
            } else {
                mVideoImage.setVisibility(View.GONE);
            }

        } else {

            mVideoView.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(pTopicMessage.getImage())) {
                Picasso
                        .with(this)
                        .load(pTopicMessage.getImage())
                        .into(mImageMessage);

                mImageMessage.setVisibility(View.VISIBLE);
            } else {
                mImageMessage.setVisibility(View.GONE);
            }


        }

        // Empty fields are skipped, not cleared, so a view keeps whatever content it already had.
        if (!TextUtils.isEmpty(pTopicMessage.getSourceImage())) {

            Picasso
                    .with(this)
                    .load(pTopicMessage.getSourceImage())
                    .into(mImageMassmedia);

        }

        if (!TextUtils.isEmpty(pTopicMessage.getSourceName())) {

            mTextMassmedia.setText(pTopicMessage.getSourceName());
            // The lambda captures pTopicMessage, so tapping the source name opens the URL of the
            // message most recently shown.
            mTextMassmedia.setOnClickListener((v) -> {
                MessageHelper.openUrl(pTopicMessage.getUrl());
            });

        }

        if (!TextUtils.isEmpty(pTopicMessage.getTitle())) {
            mTextMessageTitle.setText(pTopicMessage.getTitle());
        }

        // A date of zero or less counts as missing, and the date text is left unchanged.
        if (pTopicMessage.getDate() > 0) {
            mTextDate.setText(MessageHelper.getFormattedPassedTime(pTopicMessage.getDate(), false));
        }

        if (!TextUtils.isEmpty(pTopicMessage.getText())) {
            // Using the asset folder as the base URL lets the generated HTML refer to files
            // bundled in the app's assets by relative path.
            mWebViewMessage.loadDataWithBaseURL("file:///android_asset/", MessageHelper.buildHtmlContent(pTopicMessage.getText()), "text/html", "utf-8", null);
            mContentSettings = mWebViewMessage.getSettings();
            // Applies the saved text zoom each time content loads. Later changes arrive through
            // changeZoom.
            mContentSettings.setTextZoom(ApplicationRepository.getInstance().getTextZoom());

        }

        setFavoriteStatus(pTopicMessage.isFavorite());


    }

    @Override
    public void showProgress() {
        mProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        mProgress.setVisibility(View.GONE);
        // Also stops the swipe spinner, so a pull-to-refresh ends with every kind of progress
        // hidden.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        // Hides the old detail while the presenter reloads. showTopicMessageDetail makes it
        // visible again.
        mPresenter.onRefresh();
        clearTopicMessageDetail();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_topic_message_detail, menu);
        // Saved so that presenter callbacks can change item state after the menu is built.
        mMenu = menu;
        mPresenter.checkZoomLimit();
        mPresenter.checkFavoriteStatus();
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case R.id.print:
                sendToPrint();
                break;

            case R.id.favorite_status:
                mPresenter.onChangeFavoriteStatus();
                break;

            case R.id.send_email:
                mPresenter.onSendEmail();
                break;

            case R.id.font_size_reduce:
                mPresenter.onReduceZoom();
                break;

            case R.id.font_size_increase:
                mPresenter.onIncreaseZoom();
                break;
        }

        // Falls through to the superclass for every item, including those handled above, so the
        // back-button handling in the base class still runs.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {

        // Sends the presenter's current favorite status so that a list screen listening for this
        // action can update its row before this screen closes.
        sendBroadcast(new Intent(CONST.BROADCAST_TOPIC_MESSAGE_UPDATE_FROM_DETAIL)
                .putExtra(CONST.EXTRAS_MESSAGE_FAVORITE, mPresenter.isFavorite()));

        super.onBackPressed();
    }

    private void sendToPrint() {

        PrintManager printManager = (PrintManager) getSystemService(Context.PRINT_SERVICE);
        // The adapter prints what the WebView is showing now, so only the message text is printed,
        // not the images or header views.
        PrintDocumentAdapter printAdapter = mWebViewMessage.createPrintDocumentAdapter();

        String jobName = getString(R.string.app_name) + " Document";

        // The print job is skipped without a message when the print service is not available.
        if (printManager != null) {
            printManager.print(jobName, printAdapter,
                new PrintAttributes.Builder().build());
        }

    }

    private void clearTopicMessageDetail() {
        mLayoutMessageDetail.setVisibility(View.GONE);
    }




}
