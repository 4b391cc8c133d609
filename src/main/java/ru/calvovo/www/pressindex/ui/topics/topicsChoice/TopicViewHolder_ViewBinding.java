/*
 * Looks up the row's name label inside the given view and assigns it to the holder's field, and
 * clears that field again on unbind; unbind works once, and a second call throws
 * IllegalStateException.
 */
package ru.calvovo.www.pressindex.ui.topics.topicsChoice;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.calvovo.www.pressindex.R;

public class TopicViewHolder_ViewBinding implements Unbinder {

    private TopicViewHolder target;

    @UiThread
    public TopicViewHolder_ViewBinding(TopicViewHolder target, View source) {
        this.target = target;

        // Throws when text_name is missing or is not an AppCompatTextView, naming the field in the
        // message.
        target.mTextName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'mTextName'", AppCompatTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TopicViewHolder target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextName = null;

    }

}
