/*
 * ButterKnife binding that looks up the row's click area, text and checkbox in the item view and
 * assigns them to the holder's fields; unbind nulls those fields and drops the target.
 */
package ru.calvovo.www.pressindex.ui.topics.filters.tonality;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.calvovo.www.pressindex.R;

public class TopicFilterTonalityViewHolder_ViewBinding implements Unbinder {
    private TopicFilterTonalityViewHolder target;

    public TopicFilterTonalityViewHolder_ViewBinding(TopicFilterTonalityViewHolder target, View source) {
        this.target = target;

        // The click area is kept as a plain View with no type check, while the text and checkbox
        // are checked against their AppCompat classes and fail at bind time if they differ.
        target.mItemClick = Utils.findRequiredView(source, R.id.item_click, "field 'mItemClick'");
        target.mItemText = Utils.findRequiredViewAsType(source, R.id.item_text, "field 'mItemText'", AppCompatTextView.class);
        target.mItemCheckBox = Utils.findRequiredViewAsType(source, R.id.item_checkbox, "field 'mItemCheckBox'", AppCompatCheckBox.class);
    }

    @Override
    public void unbind() {
        TopicFilterTonalityViewHolder target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mItemClick = null;
        target.mItemText = null;
        target.mItemCheckBox = null;
    }
}
