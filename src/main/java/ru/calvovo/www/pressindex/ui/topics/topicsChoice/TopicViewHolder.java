/*
 * Renders one topic row as a clickable text label whose colours show whether it is the topic
 * currently selected in the shared topics repository. The constructor resolves both background
 * colours once, while init runs on every bind and recomputes the colours each time, so a recycled
 * row never keeps the previous topic's highlight.
 */
package ru.calvovo.www.pressindex.ui.topics.topicsChoice;

import android.graphics.Color;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import ru.calvovo.www.pressindex.R;
import ru.calvovo.www.pressindex.repository.topics.TopicsRepository;
import ru.calvovo.www.pressindex.repository.topics.models.Topic;
import ru.calvovo.www.pressindex.ui.base.BaseViewHolder;
import ru.calvovo.www.pressindex.ui.base.ItemClick;

public class TopicViewHolder extends BaseViewHolder<Topic> {

    @BindView(R.id.text_name)
    AppCompatTextView mTextName;

    private int mNormalColor;
    private int mSelectedColor;

    public TopicViewHolder(View itemView, ItemClick<Topic> pItemClick) {
        super(itemView, pItemClick);
        mNormalColor = Color.WHITE;
        mSelectedColor = itemView.getContext().getResources().getColor(R.color.colorPrimary);
    }

    @Override
    public void init(Topic item) {
        // The listener captures the item from this bind, so re-binding a recycled holder replaces
        // both the listener and the topic it reports.
        mTextName.setOnClickListener(v -> mItemClick.onItemClick(item));

        mTextName.setText(item.getName());
        if (item.getId() == TopicsRepository.getInstance().getSelectedTopicId()) {
            mTextName.setTextColor(Color.WHITE);
            mTextName.setBackgroundColor(mSelectedColor);
        } else {
            mTextName.setTextColor(Color.BLACK);
            mTextName.setBackgroundColor(mNormalColor);
        }
    }

}
