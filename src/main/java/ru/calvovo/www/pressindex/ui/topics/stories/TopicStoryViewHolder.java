/*
 * Binds one topic story to a list row. The row shows the title, the time since the last
 * publication and the publication count text. It also has a share button that opens ShareActivity
 * with the story, and a clickable area that passes the story to the click callback. The row is a
 * SwipeLayout whose button panel is revealed by dragging from the left edge.
 */
package ru.calvovo.www.pressindex.ui.topics.stories;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.daimajia.swipe.SwipeLayout;

import ru.calvovo.www.pressindex.R;
import ru.calvovo.www.pressindex.helpers.MessageHelper;
import ru.calvovo.www.pressindex.repository.topics.models.TopicStory;
import ru.calvovo.www.pressindex.ui.base.BaseViewHolder;
import ru.calvovo.www.pressindex.ui.base.ItemClick;
import ru.calvovo.www.pressindex.ui.share.ShareActivity;

public class TopicStoryViewHolder extends BaseViewHolder<TopicStory> {

    @BindView(R.id.text_story)
    AppCompatTextView mStoryText;
    @BindView(R.id.text_last_message)
    AppCompatTextView mTextLastMessage;
    @BindView(R.id.button_share_to_mail)
    AppCompatImageView mButtonShare;
    @BindView(R.id.text_messages_count)
    AppCompatTextView mTextMessageCount;
    @BindView(R.id.swipe_layout)
    SwipeLayout mSwipeLayout;
    @BindView(R.id.swipe_button_layout)
    LinearLayout mSwipeButtonLayout;
    @BindView(R.id.item_click)
    View mItemClickView;

    public TopicStoryViewHolder(View itemView, ItemClick<TopicStory> pItemClick) {
        super(itemView, pItemClick);
        // Registered once here because the panel view never changes; both swipe fields must
        // already be bound when super returns.
        mSwipeLayout.addDrag(SwipeLayout.DragEdge.Left, mSwipeButtonLayout);
    }

    @Override
    public void init(TopicStory item) {
        // Set on every bind, because holders are reused for other stories.
        mSwipeLayout.setShowMode(SwipeLayout.ShowMode.LayDown);
        mStoryText.setText(item.getTitle());
        // A fixed prefix followed by the formatted time since getPublicationLastDate.
        mTextLastMessage.setText("посл. " + MessageHelper.getFormattedPassedTime(item.getPublicationLastDate(), true));
        mTextMessageCount.setText(MessageHelper.getPublicationPlural(item.getPublicationsCount()));
        // Both listeners are replaced on each bind, so a reused row always acts on the story it
        // currently shows.
        mButtonShare.setOnClickListener(view -> shareToMail(item));
        mItemClickView.setOnClickListener(view -> mItemClick.onItemClick(item));
    }

    private void shareToMail(TopicStory item) {
        ShareActivity.start(itemView.getContext(), item);
    }

}
