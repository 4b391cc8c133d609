/*
 * Assigns each view field of TopicStoryDetailActivity by looking up its id in a source view, which
 * is the window's decor view when only the activity is given, after the base binding has bound its
 * own fields. Every lookup is required, so a layout missing any of these ids fails at binding
 * time, with the quoted field name in the message. unbind nulls the same fields, clears the target
 * and then lets the base binding release its part; a second call throws.
 */
package ru.calvovo.www.pressindex.ui.topics.stories.detail;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import ru.calvovo.www.pressindex.R;
import ru.calvovo.www.pressindex.ui.base.BaseActivity_ViewBinding;

public class TopicStoryDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TopicStoryDetailActivity target;

  public TopicStoryDetailActivity_ViewBinding(TopicStoryDetailActivity target) {
    // Binding against the decor view covers the whole window content, so it must run after the
    // activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public TopicStoryDetailActivity_ViewBinding(TopicStoryDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType also checks the view's class, so changing a view type in the layout
    // means changing the field type too.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mProgress = Utils.findRequiredView(source, R.id.progress, "field 'mProgress'");
    target.mTextEmpty = Utils.findRequiredView(source, R.id.text_empty, "field 'mTextEmpty'");
    target.mLayoutStoryDetail = Utils.findRequiredView(source, R.id.layout_story_detail, "field 'mLayoutStoryDetail'");
    target.mLayoutStoryMessages = Utils.findRequiredView(source, R.id.story_messages_layout, "field 'mLayoutStoryMessages'");
    target.mStoryMessagesCount = Utils.findRequiredViewAsType(source, R.id.story_messages_count, "field 'mStoryMessagesCount'", AppCompatTextView.class);
    target.mRecyclerStoryMessages = Utils.findRequiredViewAsType(source, R.id.recycler_story_messages, "field 'mRecyclerStoryMessages'", RecyclerView.class);
    target.mImageStory = Utils.findRequiredViewAsType(source, R.id.image_story, "field 'mImageStory'", AppCompatImageView.class);
    target.mImageSentiment = Utils.findRequiredViewAsType(source, R.id.sentiment, "field 'mImageSentiment'", AppCompatImageView.class);
    target.mTextDate = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTextDate'", AppCompatTextView.class);
    target.mImageMassmedia = Utils.findRequiredViewAsType(source, R.id.massmedia_icon, "field 'mImageMassmedia'", AppCompatImageView.class);
    target.mTextMassmedia = Utils.findRequiredViewAsType(source, R.id.massmedia, "field 'mTextMassmedia'", AppCompatTextView.class);
    target.mTextStoryTitle = Utils.findRequiredViewAsType(source, R.id.story_title, "field 'mTextStoryTitle'", AppCompatTextView.class);
    target.mWebViewStory = Utils.findRequiredViewAsType(source, R.id.webview_story, "field 'mWebViewStory'", WebView.class);
  }

  @Override
  public void unbind() {
    TopicStoryDetailActivity target = this.target;
    // The target is cleared first, which makes a second unbind throw instead of repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets delayed work, such as the activity's posted reveal of the messages
    // block, detect that the views are gone.
    target.mSwipeRefreshLayout = null;
    target.mProgress = null;
    target.mTextEmpty = null;
    target.mLayoutStoryDetail = null;
    target.mLayoutStoryMessages = null;
    target.mStoryMessagesCount = null;
    target.mRecyclerStoryMessages = null;
    target.mImageStory = null;
    target.mImageSentiment = null;
    target.mTextDate = null;
    target.mImageMassmedia = null;
    target.mTextMassmedia = null;
    target.mTextStoryTitle = null;
    target.mWebViewStory = null;

    // The base fields are released last, after this class's own.
    super.unbind();
  }
}
