/*
 * Connects the fields of TopicStoryViewHolder to the views of a row by id, and clears them again.
 * The constructor looks up each view under the given source and assigns it. findRequiredViewAsType
 * throws if an id is missing or the view has another type. unbind nulls every field and works only
 * once.
 */
package ru.calvovo.www.pressindex.ui.topics.stories;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.swipe.SwipeLayout;

import ru.calvovo.www.pressindex.R;

public class TopicStoryViewHolder_ViewBinding implements Unbinder {

    private TopicStoryViewHolder target;

    @UiThread
    public TopicStoryViewHolder_ViewBinding(TopicStoryViewHolder target, View source) {
        this.target = target;

        // The quoted string names the field in the exception thrown when the view cannot be found
        // or cast.
        target.mStoryText = Utils.findRequiredViewAsType(source, R.id.text_story, "field 'mStoryText'", AppCompatTextView.class);
        target.mTextLastMessage = Utils.findRequiredViewAsType(source, R.id.text_last_message, "field 'mTextLastMessage'", AppCompatTextView.class);
        target.mButtonShare = Utils.findRequiredViewAsType(source, R.id.button_share_to_mail, "field 'mButtonShare'", AppCompatImageView.class);
        target.mTextMessageCount = Utils.findRequiredViewAsType(source, R.id.text_messages_count, "field 'mTextMessageCount'", AppCompatTextView.class);
        target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeLayout'", SwipeLayout.class);
        target.mSwipeButtonLayout = Utils.findRequiredViewAsType(source, R.id.swipe_button_layout, "field 'mSwipeButtonLayout'", LinearLayout.class);
        // mItemClickView is a plain View, so only presence is checked, not type.
        target.mItemClickView = Utils.findRequiredView(source, R.id.item_click, "field 'mItemClickView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        TopicStoryViewHolder target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding drops its reference to the holder before clearing the holder's fields.
        this.target = null;

        target.mStoryText = null;
        target.mTextLastMessage = null;
        target.mButtonShare = null;
        target.mTextMessageCount = null;
        target.mSwipeLayout = null;
        target.mSwipeButtonLayout = null;
        target.mItemClickView = null;
    }
}
