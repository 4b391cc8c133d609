/*
 * Connects the views in TopicMessageDetailActivity's layout to the activity's annotated fields and
 * wires the play-video button to onPlayVideoClick. The constructor looks up each required view by
 * id and type after the base class has bound its own views. unbind reverses this. It nulls every
 * field, removes the click listener and then lets the base class unbind. A binding can be cleared
 * only once, because the target reference is the marker that says it is still active.
 */
package ru.calvovo.www.pressindex.ui.topics.messages.detail;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.calvovo.www.pressindex.R;
import ru.calvovo.www.pressindex.ui.base.BaseActivity_ViewBinding;

public class TopicMessageDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TopicMessageDetailActivity target;

  private View viewButtonPlayVideo;

  public TopicMessageDetailActivity_ViewBinding(TopicMessageDetailActivity target) {
    // Searches the whole window through its decor view, so the views can be found anywhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public TopicMessageDetailActivity_ViewBinding(final TopicMessageDetailActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // A missing view or a view of the wrong type makes the lookup throw, and the message names the
    // field, so a layout mismatch fails here and not later with a null.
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
    // Only the view's id is needed here, not its type, because only a click listener is attached.
    view = Utils.findRequiredView(source, R.id.button_play_video, "method 'onPlayVideoClick'");
    viewButtonPlayVideo = view;
    // The debouncing listener ignores a second click that comes too soon after the first, so one
    // quick double tap does not start the video twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayVideoClick();
      }
    });
  }

  @Override
  public void unbind() {
    TopicMessageDetailActivity target = this.target;
    // A second unbind throws because target was already set to null by the first.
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

    // Removing the listener stops the view from keeping a reference to the activity after
    // unbinding.
    viewButtonPlayVideo.setOnClickListener(null);
    viewButtonPlayVideo = null;

    // The base class unbinds last, after this class has released its own fields.
    super.unbind();
  }
}
