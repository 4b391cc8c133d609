/*
 * The base class keeps the items, the click callback and an inflater; this subclass only inflates
 * the row layout and wraps it in a TopicViewHolder.
 */
package ru.calvovo.www.pressindex.ui.topics.topicsChoice;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.util.List;

import ru.calvovo.www.pressindex.R;
import ru.calvovo.www.pressindex.repository.topics.models.Topic;
import ru.calvovo.www.pressindex.ui.base.BaseAdapter;
import ru.calvovo.www.pressindex.ui.base.ItemClick;

public class TopicsAdapter extends BaseAdapter<Topic, TopicViewHolder>  {

    public TopicsAdapter(@NonNull List<Topic> pItems,
                         @NonNull ItemClick<Topic> pItemClick,
                         @NonNull Context pContext) {
        super(pItems, pItemClick, pContext);
    }

    @Override
    public TopicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false, RecyclerView attaches the row itself, and the parent's layout
        // params still apply.
        return new TopicViewHolder(mInflater.inflate(R.layout.view_topic_list_item, parent, false), mItemClick);
    }

}
