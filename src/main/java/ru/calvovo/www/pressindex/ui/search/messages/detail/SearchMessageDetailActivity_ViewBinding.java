/*
 * Finds each bound view of SearchMessageDetailActivity by id inside a root view and assigns it to
 * the matching activity field, and wires the play-video button to onPlayVideoClick. The base class
 * binds the inherited views first. unbind undoes all of this exactly once.
 */
package ru.calvovo.www.pressindex.ui.search.messages.detail;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.calvovo.www.pressindex.R;
import ru.calvovo.www.pressindex.ui.base.BaseActivity_ViewBinding;

public class SearchMessageDetailActivity_ViewBinding extends BaseActivity_ViewBinding {

  private SearchMessageDetailActivity target;

  private View buttonPlayVideo;

  public SearchMessageDetailActivity_ViewBinding(SearchMessageDetailActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public SearchMessageDetailActivity_ViewBinding(final SearchMessageDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The required lookups fail with a message naming the quoted field if an id is missing from
    // the layout or the view has another type, so layout and field declarations must agree.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mProgress = Utils.findRequiredView(source, R.id.progress, "field 'mProgress'");
    target.mTextEmpty = Utils.findRequiredView(source, R.id.text_empty, "field 'mTextEmpty'");
    target.mLayoutMessageDetail = Utils.findRequiredView(source, R.id.layout_message_detail, "field 'mLayoutMessageDetail'");
    target.mImageMessage = Utils.findRequiredViewAsType(source, R.id.image_message, "field 'mImageMessage'", AppCompatImageView.class);
    target.mImageSentiment = Utils.findRequiredViewAsType(source, R.id.sentiment, "field 'mImageSentiment'", AppCompatImageView.class);
    target.mTextDate = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTextDate'", AppCompatTextView.class);
    target.mImageMassmedia = Utils.findRequiredViewAsType(source, R.id.massmedia_icon, "field 'mImageMassmedia'", AppCompatImageView.class);
    target.mTextMassmedia = Utils.findRequiredViewAsType(source, R.id.massmedia, "field 'mTextMassmedia'", AppCompatTextView.class);
    target.mTextMessageTitle = Utils.findRequiredViewAsType(source, R.id.message_title, "field 'mTextMessageTitle'", AppCompatTextView.class);
    target.mWebViewMessage = Utils.findRequiredViewAsType(source, R.id.webview_message, "field 'mWebViewMessage'", WebView.class);
    target.mVideoView = Utils.findRequiredView(source, R.id.video_view, "field 'mVideoView'");
    target.mVideoImage = Utils.findRequiredViewAsType(source, R.id.video_image, "field 'mVideoImage'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.button_play_video, "method 'onPlayVideoClick'");
    // The button is kept so that unbind can remove its listener later.
    buttonPlayVideo = view;
    // The debouncing listener ignores repeat taps that arrive in quick succession, so one tap
    // opens the video screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onPlayVideoClick();
      }
    });
  }

  /**
   * Clearing target first makes a second call throw. Nulling every view field stops the activity
   * from holding the view hierarchy, and the base class unbinds last.
   */
  @Override public void unbind() {
    SearchMessageDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mProgress = null;
    target.mTextEmpty = null;
    target.mLayoutMessageDetail = null;
    target.mImageMessage = null;
    target.mImageSentiment = null;
    target.mTextDate = null;
    target.mImageMassmedia = null;
    target.mTextMassmedia = null;
    target.mTextMessageTitle = null;
    target.mWebViewMessage = null;
    target.mVideoView = null;
    target.mVideoImage = null;

    buttonPlayVideo.setOnClickListener(null);
    buttonPlayVideo = null;

    super.unbind();
  }
}
