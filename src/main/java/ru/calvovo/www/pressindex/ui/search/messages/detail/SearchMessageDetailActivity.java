/*
 * Shows one search-result message in detail. The presenter loads it by the id passed in the start
 * intent, then calls back into this view to fill in images, source, title, date and an HTML body
 * shown in a WebView. Menu actions (favorite, text zoom, print, email) go to the presenter, which
 * answers through the view methods that toggle menu items and apply the zoom. Swipe-to-refresh
 * hides the detail layout and asks for a reload. Pressing back broadcasts the current favorite
 * flag.
 */
package ru.calvovo.www.pressindex.ui.search.messages.detail;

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
import ru.calvovo.www.pressindex.repository.search.models.SearchMessage;
import ru.calvovo.www.pressindex.ui.base.BaseActivity;
import ru.calvovo.www.pressindex.ui.share.ShareActivity;
import ru.calvovo.www.pressindex.ui.video.VideoActivity;

public class SearchMessageDetailActivity extends BaseActivity
    implements SearchMessageDetailView, SwipeRefreshLayout.OnRefreshListener {

  /**
   * The id is stored under the same extra key that providePresenter reads back, so the two key
   * strings must stay identical.
   */
  public static void start(Context pContext, String pSearchMessageId) {
    pContext.startActivity(new Intent(pContext, SearchMessageDetailActivity.class)
        .putExtra(CONST.EXTRAS_MESSAGE_ID, pSearchMessageId));
  }

  @BindView(R.id.swipe_refresh_layout) SwipeRefreshLayout mSwipeRefreshLayout;
  @BindView(R.id.progress) View mProgress;
  @BindView(R.id.text_empty) View mTextEmpty;
  @BindView(R.id.layout_message_detail) View mLayoutMessageDetail;
  @BindView(R.id.image_message) AppCompatImageView mImageMessage;
  @BindView(R.id.sentiment) AppCompatImageView mImageSentiment;
  @BindView(R.id.time) AppCompatTextView mTextDate;
  @BindView(R.id.massmedia_icon) AppCompatImageView mImageMassmedia;
  @BindView(R.id.massmedia) AppCompatTextView mTextMassmedia;
  @BindView(R.id.message_title) AppCompatTextView mTextMessageTitle;
  @BindView(R.id.webview_message) WebView mWebViewMessage;
  @BindView(R.id.video_view) View mVideoView;
  @BindView(R.id.video_image) AppCompatImageView mVideoImage;

  /**
   * Assigned only after a non-empty message text has been loaded into the WebView; until then it
   * is null, which changeZoom checks for.
   */
  private WebSettings mContentSettings;
  /**
   * Captured in onCreateOptionsMenu; the zoom enable/disable methods look up items through it, so
   * they need the menu to exist already.
   */
  private Menu mMenu;
  @InjectPresenter SearchMessageDetailPresenter mPresenter;

  @Override protected int getLayoutId() {
    return R.layout.activity_search_message_detail;
  }

  /**
   * Moxy calls this to build the presenter, which gets the message id from the intent extra
   * written by start.
   */
  @ProvidePresenter public SearchMessageDetailPresenter providePresenter() {
    return new SearchMessageDetailPresenter(getIntent().getStringExtra(CONST.EXTRAS_MESSAGE_ID));
  }

  @Override protected boolean isNeedBackButton() {
    return true;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSwipeRefreshLayout();
  }

  private void initSwipeRefreshLayout() {
    mSwipeRefreshLayout.setOnRefreshListener(this);
  }

  @Override public void showEmpty() {
    mTextEmpty.setVisibility(View.VISIBLE);
  }

  @Override public void hideEmpty() {
    mTextEmpty.setVisibility(View.GONE);
  }

  /**
   * Any exception while filling the views falls back to the empty text. The detail layout becomes
   * visible only if filling finished without throwing.
   */
  @Override public void showSearchMessageDetail(SearchMessage pSearchMessage) {
    try {
      initSearchMessageDetail(pSearchMessage);
      mLayoutMessageDetail.setVisibility(View.VISIBLE);
    }
    catch (Exception e) {
      e.printStackTrace();
      showEmpty();
    }
  }

  @Override public void changeZoom(int pZoom) {
    // Settings exist only once message text has been loaded into the web view
    if (mContentSettings != null) {
      mContentSettings.setTextZoom(pZoom);
    }
  }

  /**
   * Alpha 127 shows a disabled icon at about half opacity, and the enable methods restore 255
   * (fully opaque); the same pattern is used for both zoom items.
   */
  @Override public void disableReduceZoom() {
    mMenu.findItem(R.id.font_size_reduce)
        .setEnabled(false)
        .getIcon()
        .setAlpha(127);
  }

  @Override public void enableReduceZoom() {
    mMenu.findItem(R.id.font_size_reduce)
        .setEnabled(true)
        .getIcon()
        .setAlpha(255);
  }

  @Override public void disableIncreaseZoom() {
    mMenu.findItem(R.id.font_size_increase)
        .setEnabled(false)
        .getIcon()
        .setAlpha(127);
  }

  @Override public void enableIncreaseZoom() {
    mMenu.findItem(R.id.font_size_increase)
        .setEnabled(true)
        .getIcon()
        .setAlpha(255);
  }

  @Override public void setFavoriteStatus(boolean pFavoriteStatus) {
    // A message that loads before the menu is built gets its icon from onCreateOptionsMenu.
    if (mMenu == null) return;
    mMenu.findItem(R.id.favorite_status).setIcon(
        pFavoriteStatus ? R.drawable.ic_small_favorite_active : R.drawable.ic_small_favorite_inactive);
  }

  @Override public void sendMessageToEmail(SearchMessage pSearchMessage) {
    ShareActivity.start(this, pSearchMessage);
  }

  @Override public void showVideo(String pVideoUrl) {
    VideoActivity.start(this, pVideoUrl);
  }

  @OnClick(R.id.button_play_video) public void onPlayVideoClick() {
    mPresenter.onPlayVideoClick();
  }

  /**
   * Messages with videos put their image into the video thumbnail and leave the plain image view
   * untouched; without videos it is the other way round. An empty image URL hides the view that
   * would have shown it. Empty title, source or text keeps whatever those views already show.
   */
  private void initSearchMessageDetail(SearchMessage pSearchMessage) throws Exception {
    if (pSearchMessage.hasVideos()) {
      mVideoView.setVisibility(View.VISIBLE);
      if (!TextUtils.isEmpty(pSearchMessage.getImage())) {
        Picasso.with(this)
            .load(pSearchMessage.getImage())
            .into(mVideoImage);
        mVideoImage.setVisibility(View.VISIBLE);
      }
      else mVideoImage.setVisibility(View.GONE);
    }
    else {
      mVideoView.setVisibility(View.GONE);
      if (!TextUtils.isEmpty(pSearchMessage.getImage())) {
        Picasso.with(this)
            .load(pSearchMessage.getImage())
            .into(mImageMessage);
        mImageMessage.setVisibility(View.VISIBLE);
      }
      else mImageMessage.setVisibility(View.GONE);
    }
    if (!TextUtils.isEmpty(pSearchMessage.getSourceImage())) {
      Picasso.with(this)
          .load(pSearchMessage.getSourceImage())
          .into(mImageMassmedia);
    }
    if (!TextUtils.isEmpty(pSearchMessage.getSourceName())) {
      mTextMassmedia.setText(pSearchMessage.getSourceName());
      // Tapping the source name opens the message URL through MessageHelper.
      mTextMassmedia.setOnClickListener(view -> MessageHelper.openUrl(pSearchMessage.getUrl()));
    }
    if (!TextUtils.isEmpty(pSearchMessage.getTitle())) {
      mTextMessageTitle.setText(pSearchMessage.getTitle());
    }
    // A date of zero or less leaves the date text unchanged.
    if (pSearchMessage.getDate() > 0) {
      mTextDate.setText(MessageHelper.getFormattedPassedTime(pSearchMessage.getDate(), false));
    }
    if (!TextUtils.isEmpty(pSearchMessage.getText())) {
      // The asset base URL lets the built HTML use relative paths into the app's assets.
      mWebViewMessage.loadDataWithBaseURL("file:///android_asset/", MessageHelper.buildHtmlContent(pSearchMessage.getText()), "text/html",
          "utf-8", null);
      mContentSettings = mWebViewMessage.getSettings();
      // The stored zoom is applied on every load, so a refresh keeps the size the user last chose;
      // the presenter starts from the same stored value.
      mContentSettings.setTextZoom(ApplicationRepository.getInstance()
          .getTextZoom());
    }
    setFavoriteStatus(pSearchMessage.isFavorite());
  }

  @Override public void showProgress() {
    mProgress.setVisibility(View.VISIBLE);
  }

  /**
   * Also stops the swipe spinner, so one callback ends both the first load and a pull-to-refresh.
   */
  @Override public void hideProgress() {
    mProgress.setVisibility(View.GONE);
    mSwipeRefreshLayout.setRefreshing(false);
  }

  /**
   * The detail layout stays hidden until the presenter delivers the message again through
   * showSearchMessageDetail.
   */
  @Override public void onRefresh() {
    mPresenter.onRefresh();
    clearSearchMessageDetail();
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_topic_message_detail, menu);
    mMenu = menu;
    setFavoriteStatus(mPresenter.isFavorite());
    return super.onCreateOptionsMenu(menu);
  }

  /**
   * Printing is handled here in the activity; every other action is delegated to the presenter.
   * Each case still reaches super.
   */
  @Override public boolean onOptionsItemSelected(MenuItem item) {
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
    }
    return super.onOptionsItemSelected(item);
  }

  /**
   * The broadcast carries the presenter's current favorite flag, which is false if the message
   * never loaded.
   */
  @Override public void onBackPressed() {
    sendBroadcast(new Intent(CONST.BROADCAST_SEARCH_MESSAGE_UPDATE_FROM_DETAIL).putExtra(
        CONST.EXTRAS_MESSAGE_FAVORITE, mPresenter.isFavorite()));
    super.onBackPressed();
  }

  /**
   * Prints whatever the WebView currently renders, under a job name of the app name plus "
   * Document". If the print service is unavailable, nothing happens.
   */
  private void sendToPrint() {
    PrintManager printManager = (PrintManager) getSystemService(Context.PRINT_SERVICE);
    PrintDocumentAdapter printAdapter = mWebViewMessage.createPrintDocumentAdapter();
    String jobName = getString(R.string.app_name) + " Document";
    if (printManager != null) {
      printManager.print(jobName, printAdapter, new PrintAttributes.Builder().build());
    }
  }

  private void clearSearchMessageDetail() {
    mLayoutMessageDetail.setVisibility(View.GONE);
  }
}
