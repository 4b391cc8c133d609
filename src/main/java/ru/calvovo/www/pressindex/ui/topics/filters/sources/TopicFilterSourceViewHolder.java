/*
 * Shows one filter source as a row with its name and a checkbox, and flips the source's checked
 * flag when the row is tapped. The flag is changed on the item object itself, not only in the
 * checkbox.
 */
package ru.calvovo.www.pressindex.ui.topics.filters.sources;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import ru.calvovo.www.pressindex.R;
import ru.calvovo.www.pressindex.repository.topics.models.filter.TopicFilterSource;
import ru.calvovo.www.pressindex.ui.base.BaseViewHolder;
import ru.calvovo.www.pressindex.ui.base.ItemClick;

public class TopicFilterSourceViewHolder extends BaseViewHolder<TopicFilterSource> {

    @BindView(R.id.item_click)
    View mItemClick;

    @BindView(R.id.item_text)
    AppCompatTextView mItemText;

    @BindView(R.id.item_checkbox)
    AppCompatCheckBox mItemCheckBox;

    public TopicFilterSourceViewHolder(View itemView, ItemClick<TopicFilterSource> pItemClick) {
        super(itemView, pItemClick);
    }

    @Override
    public void init(final TopicFilterSource item) {
        mItemText.setText(item.getName());
        mItemCheckBox.setChecked(item.isChecked());

        // init runs again on every click, so each run replaces the row's listener with a new one
        // bound to the current item.
        mItemClick.setOnClickListener(view -> {
            item.setIsChecked(!item.isChecked());
            // Rebinding after the toggle redraws the checkbox from the item's new flag. For
            // example, a false flag becomes true and the box is then checked.
            init(item);
        });
    }
}
