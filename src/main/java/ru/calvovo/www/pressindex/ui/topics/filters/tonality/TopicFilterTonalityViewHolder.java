/*
 * Binds one tonality to a row, showing its name and checked state; tapping the row's click area
 * flips the item's checked flag and binds the row again so the checkbox follows.
 */
package ru.calvovo.www.pressindex.ui.topics.filters.tonality;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import ru.calvovo.www.pressindex.R;
import ru.calvovo.www.pressindex.repository.topics.models.filter.TopicFilterTonality;
import ru.calvovo.www.pressindex.ui.base.BaseViewHolder;
import ru.calvovo.www.pressindex.ui.base.ItemClick;

public class TopicFilterTonalityViewHolder extends BaseViewHolder<TopicFilterTonality> {

    @BindView(R.id.item_click)
    View mItemClick;

    @BindView(R.id.item_text)
    AppCompatTextView mItemText;

    @BindView(R.id.item_checkbox)
    AppCompatCheckBox mItemCheckBox;

    public TopicFilterTonalityViewHolder(View itemView, ItemClick<TopicFilterTonality> pItemClick) {
        super(itemView, pItemClick);
    }

    @Override
    public void init(final TopicFilterTonality item) {
        mItemText.setText(item.getName());
        mItemCheckBox.setChecked(item.isChecked());

        // The listener changes the model, not just the checkbox, so the choice lives in the
        // TopicFilterTonality object; each init call sets a new listener that replaces the
        // previous one.
        mItemClick.setOnClickListener(view -> {
            item.setIsChecked(!item.isChecked());
            init(item);
        });
    }
}
