/*
 * Shows one favourite message and forwards user actions to FavoriteMessageDetailPresenter. The
 * presenter is built with the message id read from the launching intent. It then drives the screen
 * through the FavoriteMessageDetailView callbacks: progress, the empty state, message content,
 * text zoom, menu item states, and navigation to sharing or video. Menu items, the play-video button
 * click and the pull-to-refresh gesture go back to the presenter. On back press the activity
 * broadcasts the presenter's current favourite status before closing.
 */
package ru.calvovo.www.pressindex.ui.favorite.messages.detail;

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
import ru.calvovo.www.pressindex.repository.favorites.models.FavoriteMessage;
import ru.calvovo.www.pressindex.ui.base.BaseActivity;
import ru.calvovo.www.pressindex.ui.share.ShareActivity;
import ru.calvovo.www.pressindex.ui.video.VideoActivity;

public class FavoriteMessageDetailActivity extends BaseActivity implements FavoriteMessageDetailView, SwipeRefreshLayout.OnRefreshListener {

    @InjectPresenter
    FavoriteMessageDetailPresenter mPresenter;

    @BindView(R.id.massmedia_icon)
    AppCompatImageView mImageMassmedia;

    @BindView(R.id.image_message)
    AppCompatImageView mImageMessage;
    @BindView(R.id.sentiment)
    AppCompatImageView mImageSentiment;
    @BindView(R.id.video_image)
    AppCompatImageView mVideoImage;

    @BindView(R.id.layout_message_detail)
    View mLayoutMessageDetail;
    @BindView(R.id.progress)
    View mProgress;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.video_view)
    View mVideoView;

    @BindView(R.id.time)
    AppCompatTextView mTextDate;

    @BindView(R.id.massmedia)
    AppCompatTextView mTextMassmedia;
    @BindView(R.id.message_title)
    AppCompatTextView mTextMessageTitle;
    @BindView(R.id.text_empty)
    View mTextEmpty;

    @BindView(R.id.webview_message)
    WebView mWebViewMessage;

    private Menu mMenu;
    private WebSettings mContentSettings;

    /**
     * The extra key written here must match the one read in providePresenter, or the presenter
     * receives a null id.
     */
    public static void start(Context pContext, String pMessageId) {
        pContext.startActivity(new Intent(pContext, FavoriteMessageDetailActivity.class)
                .putExtra(CONST.EXTRAS_MESSAGE_ID, pMessageId));
    }

    @ProvidePresenter
    public FavoriteMessageDetailPresenter providePresenter() {
        // Moxy calls this when it has to create the presenter; the id comes from the extra set in
        // start.
        return new FavoriteMessageDetailPresenter(getIntent().getStringExtra(CONST.EXTRAS_MESSAGE_ID));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs mSwipeRefreshLayout already bound. Registering this activity makes each swipe call
        // onRefresh.
        initSwipeRefreshLayout();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_favorite_message_detail;
    }

    @Override
    protected boolean isNeedBackButton() {
        return true;
    }

    private void initSwipeRefreshLayout() {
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
    public void showFavoriteMessageDetail(FavoriteMessage pFavoriteMessage) {
        // Any exception while filling the views is printed and the empty text is shown instead.
        // The detail layout becomes visible only after every field has been filled.
        try {
            initFavoriteMessageDetail(pFavoriteMessage);
            mLayoutMessageDetail.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
            showEmpty();
        }
    }

    @Override
    public void changeZoom(int pZoom) {
        // mContentSettings is assigned only in initFavoriteMessageDetail, and only for a message
        // with text; before that the saved zoom is applied when the text loads.
        if (mContentSettings != null) {
            mContentSettings.setTextZoom(pZoom);
        }
    }

    @Override
    public void disableReduceZoom() {
        // mMenu exists only after onCreateOptionsMenu has run. An alpha of 127 out of 255 draws
        // the icon at about half opacity to mark it disabled; the enable methods restore 255.
        mMenu.findItem(R.id.font_size_reduce)
                .setEnabled(false)
                .getIcon().setAlpha(127);
    }

    @Override
    public void enableReduceZoom() {
        mMenu.findItem(R.id.font_size_reduce)
                .setEnabled(true)
                .getIcon().setAlpha(255);
    }

    @Override
    public void disableIncreaseZoom() {
        // Same dimming as the reduce item, applied to the increase item.
        mMenu.findItem(R.id.font_size_increase)
                .setEnabled(false)
                .getIcon().setAlpha(127);
    }

    @Override
    public void enableIncreaseZoom() {
        mMenu.findItem(R.id.font_size_increase)
                .setEnabled(true)
                .getIcon().setAlpha(255);
    }

    @Override
    public void setFavoriteStatus(boolean pFavoriteStatus) {
        // Swaps only the icon, and the item stays enabled in both states. A message that loads
        // before the menu is built gets its icon from onCreateOptionsMenu.
        if (mMenu == null) return;
        mMenu.findItem(R.id.favorite_status)
                .setIcon(pFavoriteStatus ? R.drawable.ic_small_favorite_active : R.drawable.ic_small_favorite_inactive);
    }

    @Override
    public void sendMessageToEmail(FavoriteMessage pFavoriteMessage) {
        ShareActivity.start(this, pFavoriteMessage);
    }

    @Override
    public void showVideo(String pVideoUrl) {
        VideoActivity.start(this, pVideoUrl);
    }

    @OnClick(R.id.button_play_video)
    public void onPlayVideoClick() {
        mPresenter.onPlayVideoClick();
    }

    private void initFavoriteMessageDetail(FavoriteMessage pFavoriteMessage) throws Exception {
        // With videos, the message image becomes the thumbnail inside the video block and
        // mImageMessage is left as it was. Without videos, the image goes into mImageMessage and
        // the video block is hidden.
        if (pFavoriteMessage.hasVideos()) {
            mVideoView.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(pFavoriteMessage.getImage())) {
                Picasso.with(this).load(pFavoriteMessage.getImage()).into(mVideoImage);
                mVideoImage.setVisibility(View.VISIBLE);
            } else {
                mVideoImage.setVisibility(View.GONE);
            }
        } else {
            mVideoView.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(pFavoriteMessage.getImage())) {
                Picasso.with(this).load(pFavoriteMessage.getImage()).into(mImageMessage);
                mImageMessage.setVisibility(View.VISIBLE);
            } else {
                mImageMessage.setVisibility(View.GONE);
            }
        }

        // Each optional field below is written only when it has a value. When the value is empty,
        // the view keeps what it already showed, including text from an earlier load after a
        // refresh.
        if (!TextUtils.isEmpty(pFavoriteMessage.getSourceImage())) {
            Picasso.with(this).load(pFavoriteMessage.getSourceImage()).into(mImageMassmedia);
        }
        if (!TextUtils.isEmpty(pFavoriteMessage.getSourceName())) {
            mTextMassmedia.setText(pFavoriteMessage.getSourceName());
            // Tapping the source name opens the message's own URL, not an address for the source.
            mTextMassmedia.setOnClickListener(view -> MessageHelper.openUrl(pFavoriteMessage.getUrl()));
        }
        if (!TextUtils.isEmpty(pFavoriteMessage.getTitle())) {
            mTextMessageTitle.setText(pFavoriteMessage.getTitle());
        }
        // A date of 0 or less counts as no date and leaves the time text unchanged.
        if (pFavoriteMessage.getDate() > 0) {
            mTextDate.setText(MessageHelper.getFormattedPassedTime(pFavoriteMessage.getDate(), false));
        }

        if (!TextUtils.isEmpty(pFavoriteMessage.getText())) {
            // The asset base URL lets relative references in the built HTML resolve to files under
            // the app's assets folder.
            mWebViewMessage.loadDataWithBaseURL("file:///android_asset/", MessageHelper.buildHtmlContent(pFavoriteMessage.getText()), "text/html", "utf-8", null);
            mContentSettings = mWebViewMessage.getSettings();
            // The text zoom restarts from the value kept in ApplicationRepository each time text
            // is loaded.
            mContentSettings.setTextZoom(ApplicationRepository.getInstance().getTextZoom());
        }

        setFavoriteStatus(pFavoriteMessage.isFavorite());
    }

    @Override
    public void showProgress() {
        mProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        mProgress.setVisibility(View.GONE);
        // Also stops the swipe indicator, so one call ends both a first load and a
        // pull-to-refresh.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        // The detail layout stays hidden until the presenter's next showFavoriteMessageDetail call
        // makes it visible again.
        mPresenter.onRefresh();
        clearFavoriteMessageDetail();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_topic_message_detail, menu);
        // The menu is kept so presenter callbacks can change item icons and enabled states later.
        mMenu = menu;
        mPresenter.checkFavoriteStatus();
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.favorite_status:
                mPresenter.onChangeFavoriteStatus();
                break;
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
        // Handled items are still passed to the superclass, and its result is returned.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Sent before super.onBackPressed, so the receiver gets the favourite status as changed on
        // this screen before the activity closes.
        sendBroadcast(new Intent(CONST.BROADCAST_FAVORITE_MESSAGE_UPDATE_FROM_DETAIL)
                .putExtra(CONST.EXTRAS_MESSAGE_FAVORITE, mPresenter.isFavorite()));
        super.onBackPressed();
    }

    /**
     * Prints whatever the WebView currently holds, using default attributes.
     */
    private void sendToPrint() {
        // Get a PrintManager instance
        PrintManager printManager = (PrintManager) getSystemService(Context.PRINT_SERVICE);

        // Get a print adapter instance
        PrintDocumentAdapter printAdapter = mWebViewMessage.createPrintDocumentAdapter();

        // Create a job name
        String jobName = getString(R.string.app_name) + " Document";

        // Print the web view content with default print attributes
        if (printManager != null) {
            printManager.print(jobName, printAdapter, new PrintAttributes.Builder().build());
        }
    }

    private void clearFavoriteMessageDetail() {
        // Hides only the container; child views keep their old content until the next load.
        mLayoutMessageDetail.setVisibility(View.GONE);
    }

}
