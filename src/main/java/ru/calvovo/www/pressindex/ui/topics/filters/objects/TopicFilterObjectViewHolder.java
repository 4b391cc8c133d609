/*
 * Shows one filter object as a row with its name and a check box, and flips the object's checked
 * flag when the row is tapped. The three view fields are filled by the matching binding class
 * before init can use them.
 */
package ru.calvovo.www.pressindex.ui.topics.filters.objects;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import ru.calvovo.www.pressindex.R;
import ru.calvovo.www.pressindex.repository.topics.models.filter.TopicFilterObject;
import ru.calvovo.www.pressindex.ui.base.BaseViewHolder;
import ru.calvovo.www.pressindex.ui.base.ItemClick;

public class TopicFilterObjectViewHolder extends BaseViewHolder<TopicFilterObject> {
    @BindView(R.id.item_click) View mItemClick;
    @BindView(R.id.item_text) AppCompatTextView mItemText;
    @BindView(R.id.item_checkbox) AppCompatCheckBox mItemCheckBox;

    public TopicFilterObjectViewHolder(View itemView, ItemClick<TopicFilterObject> pItemClick) {
        super(itemView, pItemClick);
    }

    @Override
    public void init(TopicFilterObject pObject) {
        mItemText.setText(pObject.getName());
        mItemCheckBox.setChecked(pObject.isChecked());

        // A tap writes the new state into the object itself and then calls init again, which
        // repaints the text and the box and sets a fresh listener on the same view.
        mItemClick.setOnClickListener(v -> {
            pObject.setIsChecked(!pObject.isChecked());
            init(pObject);
        });
    }
}
