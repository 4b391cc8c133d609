/*
 * Connects each view field of TopicMessageViewHolder to its view in a row and later clears those
 * fields. The constructor looks up every id in the given source view and casts the view to the
 * field's type. unbind nulls every field and the stored target, so the holder keeps no reference
 * to its views.
 */
package ru.calvovo.www.pressindex.ui.topics.messages;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.swipe.SwipeLayout;

import ru.calvovo.www.pressindex.R;

public class TopicMessageViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the bindings as cleared.
   */
  private TopicMessageViewHolder target;

  public TopicMessageViewHolder_ViewBinding(TopicMessageViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is missing from the
    // layout or its view has a different type. A layout change that drops or retypes one of these
    // ids therefore fails at bind time.
    target.mMessageText = Utils.findRequiredViewAsType(source, R.id.text_message, "field 'mMessageText'", AppCompatTextView.class);
      target.mMessageImage = Utils.findRequiredViewAsType(source, R.id.image_message, "field 'mMessageImage'", AppCompatImageView.class);
    target.mSentimentImage = Utils.findRequiredViewAsType(source, R.id.sentiment, "field 'mSentimentImage'", AppCompatImageView.class);
    target.mTimeText = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'mTimeText'", AppCompatTextView.class);
    target.mMassmediaImage = Utils.findRequiredViewAsType(source, R.id.massmedia_icon, "field 'mMassmediaImage'", AppCompatImageView.class);
    target.mMassmediaText = Utils.findRequiredViewAsType(source, R.id.massmedia, "field 'mMassmediaText'", AppCompatTextView.class);
    target.mMessageFavorite = Utils.findRequiredViewAsType(source, R.id.favorites, "field 'mMessageFavorite'", AppCompatImageView.class);
    target.mButtonFavorite = Utils.findRequiredViewAsType(source, R.id.button_favorite, "field 'mButtonFavorite'", AppCompatImageView.class);
    target.mButtonShare = Utils.findRequiredViewAsType(source, R.id.button_share_to_mail, "field 'mButtonShare'", AppCompatImageView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeLayout'", SwipeLayout.class);
    target.mSwipeButtonLayout = Utils.findRequiredViewAsType(source, R.id.swipe_button_layout, "field 'mSwipeButtonLayout'", LinearLayout.class);
    // The click area is kept as a plain View, so only its presence is checked, not its type.
    target.mItemClickView = Utils.findRequiredView(source, R.id.item_click, "field 'mItemClickView'");
  }

  @Override
  public void unbind() {
    TopicMessageViewHolder target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMessageText = null;
    target.mMessageImage = null;
    target.mSentimentImage = null;
    target.mTimeText = null;
    target.mMassmediaImage = null;
    target.mMassmediaText = null;
    target.mMessageFavorite = null;
    target.mButtonFavorite = null;
    target.mButtonShare = null;
    target.mSwipeLayout = null;
    target.mSwipeButtonLayout = null;
    target.mItemClickView = null;
  }
}
