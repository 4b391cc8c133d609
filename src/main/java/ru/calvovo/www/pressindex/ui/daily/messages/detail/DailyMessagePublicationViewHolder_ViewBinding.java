/*
 * Looks up each child view of one list row by id and stores it in the matching field of a
 * DailyMessagePublicationViewHolder, then sets those fields back to null on unbind. The
 * constructor must run before the holder uses any of these fields. Each binding object can be
 * unbound once, and the target reference is the only state that tells a live binding from a
 * cleared one.
 */
package ru.calvovo.www.pressindex.ui.daily.messages.detail;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.swipe.SwipeLayout;

import ru.calvovo.www.pressindex.R;

public class DailyMessagePublicationViewHolder_ViewBinding implements Unbinder
{
    /**
     * Set from construction until unbind; null means the bindings have been cleared.
     */
    private DailyMessagePublicationViewHolder target;

    public DailyMessagePublicationViewHolder_ViewBinding(DailyMessagePublicationViewHolder target, View source)
    {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the inflated row or the view is
        // not of the given class. A layout change that drops or retypes one of these views
        // therefore fails when the row is bound, not later with a null field.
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
        // Bound as a plain View, so any view type carrying this id satisfies the lookup.
        target.mItemClickView = Utils.findRequiredView(source, R.id.item_click, "field 'mItemClickView'");
    }

    @Override
    public void unbind()
    {
        DailyMessagePublicationViewHolder target = this.target;
        // A second unbind on the same binding ends here with an exception rather than passing
        // silently.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        // Cleared before the fields so this binding no longer references the holder once unbind
        // returns.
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
