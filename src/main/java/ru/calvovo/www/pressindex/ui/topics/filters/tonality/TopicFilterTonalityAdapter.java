/*
 * Builds the row views for the tonality filter list, turning each inflated item layout into a
 * TopicFilterTonalityViewHolder that gets the adapter's click callback.
 */
package ru.calvovo.www.pressindex.ui.topics.filters.tonality;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import ru.calvovo.www.pressindex.R;
import ru.calvovo.www.pressindex.repository.topics.models.filter.TopicFilterTonality;
import ru.calvovo.www.pressindex.ui.base.BaseAdapter;
import ru.calvovo.www.pressindex.ui.base.ItemClick;

public class TopicFilterTonalityAdapter extends BaseAdapter<TopicFilterTonality, TopicFilterTonalityViewHolder> {
    public TopicFilterTonalityAdapter(List<TopicFilterTonality> pItems,
                                      ItemClick<TopicFilterTonality> pItemClick,
                                      Context pContext) {
        super(pItems, pItemClick, pContext);
    }

    @Override
    public TopicFilterTonalityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing attachToRoot as false lets RecyclerView attach the row itself, while the parent
        // still lets the layout's params resolve.
        View view = mInflater.inflate(R.layout.view_topic_filter_tonality_item, parent, false);
        return new TopicFilterTonalityViewHolder(view, mItemClick);
    }
}
