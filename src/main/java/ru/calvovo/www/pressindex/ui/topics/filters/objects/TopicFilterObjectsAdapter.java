/*
 * Creates the rows of the filter object list; the base adapter holds the items, the click callback
 * and the inflater, and this class only inflates the item layout and wraps it in a view holder.
 */
package ru.calvovo.www.pressindex.ui.topics.filters.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import ru.calvovo.www.pressindex.R;
import ru.calvovo.www.pressindex.repository.topics.models.filter.TopicFilterObject;
import ru.calvovo.www.pressindex.ui.base.BaseAdapter;
import ru.calvovo.www.pressindex.ui.base.ItemClick;

public class TopicFilterObjectsAdapter extends BaseAdapter<TopicFilterObject, TopicFilterObjectViewHolder> {

    public TopicFilterObjectsAdapter(List<TopicFilterObject> pItems, ItemClick<TopicFilterObject> pItemClick, Context pContext) {
        super(pItems, pItemClick, pContext);
    }

    @Override
    public TopicFilterObjectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row its layout params from the
        // RecyclerView without adding it yet.
        View view = mInflater.inflate(R.layout.view_topic_filter_object_item, parent, false);
        return new TopicFilterObjectViewHolder(view, mItemClick);
    }
}
