/*
 * Turns a list of filter sources into checkable rows. The items, the click callback and the
 * inflater are held by the base adapter, and each row gets a TopicFilterSourceViewHolder.
 */
package ru.calvovo.www.pressindex.ui.topics.filters.sources;

import android.content.Context;
import android.view.ViewGroup;

import java.util.List;

import ru.calvovo.www.pressindex.R;
import ru.calvovo.www.pressindex.repository.topics.models.filter.TopicFilterSource;
import ru.calvovo.www.pressindex.ui.base.BaseAdapter;
import ru.calvovo.www.pressindex.ui.base.ItemClick;

public class TopicFilterSourcesAdapter extends BaseAdapter<TopicFilterSource, TopicFilterSourceViewHolder> {

    public TopicFilterSourcesAdapter(List<TopicFilterSource> pItems, ItemClick<TopicFilterSource> pItemClick, Context pContext) {
        super(pItems, pItemClick, pContext);
    }

    @Override
    public TopicFilterSourceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row layout params from the RecyclerView
        // without attaching it, since the RecyclerView attaches rows itself.
        return new TopicFilterSourceViewHolder(mInflater.inflate(R.layout.view_topic_filter_source_item, parent, false), mItemClick);
    }

}
