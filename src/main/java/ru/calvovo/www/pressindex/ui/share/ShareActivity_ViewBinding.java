/*
 * Looks up each view of the share screen by ID and stores it in the matching ShareActivity field
 * after the base binding runs. unbind clears those fields again. The one-argument constructor
 * searches from the window's decor view, so it must run after the layout is set.
 */
package ru.calvovo.www.pressindex.ui.share;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.Utils;

import ru.calvovo.www.pressindex.R;
import ru.calvovo.www.pressindex.ui.base.BaseActivity_ViewBinding;

public class ShareActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ShareActivity target;

    public ShareActivity_ViewBinding(ShareActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ShareActivity_ViewBinding(ShareActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws IllegalStateException naming the field if the ID is absent
        // or the view has another type. A broken layout therefore fails here rather than as a
        // later null.
        target.mMessageText = Utils.findRequiredViewAsType(source, R.id.text_message, "field 'mMessageText'", AppCompatTextView.class);
        target.mMessageImage = Utils.findRequiredViewAsType(source, R.id.image_message, "field 'mMessageImage'", AppCompatImageView.class);
        target.mSentimentImage = Utils.findRequiredViewAsType(source, R.id.sentiment, "field 'mSentimentImage'", AppCompatImageView.class);
        target.mTimeText = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'mTimeText'", AppCompatTextView.class);
        target.mMassmediaImage = Utils.findRequiredViewAsType(source, R.id.massmedia_icon, "field 'mMassmediaImage'", AppCompatImageView.class);
        target.mMassmediaText = Utils.findRequiredViewAsType(source, R.id.massmedia, "field 'mMassmediaText'", AppCompatTextView.class);
        target.mEditEmail = Utils.findRequiredViewAsType(source, R.id.edit_email, "field 'mEditEmail'", AppCompatEditText.class);
        target.mEditComment = Utils.findRequiredViewAsType(source, R.id.edit_comment, "field 'mEditComment'", AppCompatEditText.class);
        // mProgress is typed as a plain View, so no type check is made for it.
        target.mProgress = Utils.findRequiredView(source, R.id.progress, "field 'mProgress'");
    }

    @Override
    public void unbind() {
        ShareActivity target = this.target;
        // A second unbind fails at once instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMessageText = null;
        target.mMessageImage = null;
        target.mSentimentImage = null;
        target.mTimeText = null;
        target.mMassmediaImage = null;
        target.mMassmediaText = null;
        target.mEditEmail = null;
        target.mEditComment = null;
        target.mProgress = null;

        // This class clears its own fields before the base class releases its bindings.
        super.unbind();
    }
}
