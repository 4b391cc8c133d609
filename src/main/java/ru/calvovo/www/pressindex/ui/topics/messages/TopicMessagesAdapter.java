/*
 * Supplies topic message rows to a RecyclerView, while the base class receives the list, click
 * callback and context. Each row is inflated into the parent without attaching it, since
 * RecyclerView attaches rows itself. The row is then wrapped in a holder that shares the click
 * callback.
 */
package ru.calvovo.www.pressindex.ui.topics.messages;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import ru.calvovo.www.pressindex.R;
import ru.calvovo.www.pressindex.repository.topics.models.TopicMessage;
import ru.calvovo.www.pressindex.ui.base.BaseAdapter;
import ru.calvovo.www.pressindex.ui.base.ItemClick;

public class TopicMessagesAdapter extends BaseAdapter<TopicMessage, TopicMessageViewHolder>{

    public TopicMessagesAdapter(List<TopicMessage> pItems,
                                ItemClick<TopicMessage> pItemClick,
                                Context pContext) {
        super(pItems, pItemClick, pContext);
    }

    @Override
    public TopicMessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.view_topic_message_list_item, parent, false);
        return new TopicMessageViewHolder(view, mItemClick);
    }
}
