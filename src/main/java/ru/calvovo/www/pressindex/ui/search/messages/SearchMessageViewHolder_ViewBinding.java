/*
 * Connects each @BindView field of a SearchMessageViewHolder to its view inside the row's root,
 * and nulls all of them on unbind. The constructor has to run before the holder touches any of
 * these fields, since the holder's own constructor already uses the swipe views.
 */
package ru.calvovo.www.pressindex.ui.search.messages;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.swipe.SwipeLayout;

import ru.calvovo.www.pressindex.R;

public class SearchMessageViewHolder_ViewBinding implements Unbinder {
  private SearchMessageViewHolder target;

  public SearchMessageViewHolder_ViewBinding(SearchMessageViewHolder target, View source) {
    this.target = target;

    // Each lookup searches under source by id and casts the view to the field's type, so a missing
    // or mistyped view fails at bind time rather than as a null later on.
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
    // mItemClickView is declared as a plain View, so this lookup needs no cast.
    target.mItemClickView = Utils.findRequiredView(source, R.id.item_click, "field 'mItemClickView'");
  }

  @Override
  public void unbind() {
    SearchMessageViewHolder target = this.target;
    // target is cleared before the fields, so unbinding a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the views of the row.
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
