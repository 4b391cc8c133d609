/*
 * Looks up the detail activity's views by id under a root view, assigns them to the activity's
 * fields and routes clicks on the play-video button to the activity's onPlayVideoClick, and unbind
 * later clears all of it. The superclass binds and clears its own fields, so its constructor runs
 * first and its unbind runs last. ButterKnife's findRequiredView throws an exception naming the
 * field when an id is missing from the layout, so every id here must exist in the inflated
 * content.
 */
package ru.calvovo.www.pressindex.ui.favorite.messages.detail;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.calvovo.www.pressindex.R;
import ru.calvovo.www.pressindex.ui.base.BaseActivity_ViewBinding;

public class FavoriteMessageDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null while bound; unbind sets it to null and treats an already-null value as a second
   * unbind.
   */
  private FavoriteMessageDetailActivity target;

  /**
   * Held only so unbind can detach the click listener.
   */
  private View buttonPlayVideoView;

  public FavoriteMessageDetailActivity_ViewBinding(FavoriteMessageDetailActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public FavoriteMessageDetailActivity_ViewBinding(final FavoriteMessageDetailActivity target,
      View source) {
    super(target, source);

    this.target = target;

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
    // The description text is what the missing-view error reports; here it names the click handler
    // rather than a field.
    buttonPlayVideoView = Utils.findRequiredView(source, R.id.button_play_video, "method 'onPlayVideoClick'");
    // The debouncing listener drops repeated taps that arrive before the main thread has finished
    // handling the first one.
    buttonPlayVideoView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayVideoClick();
      }
    });
  }

  @Override
  public void unbind() {
    FavoriteMessageDetailActivity target = this.target;
    // A second unbind throws instead of silently repeating.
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

    // Removing the listener keeps the button's listener, which captures the activity, from
    // outliving the binding.
    buttonPlayVideoView.setOnClickListener(null);
    buttonPlayVideoView = null;

    super.unbind();
  }
}
