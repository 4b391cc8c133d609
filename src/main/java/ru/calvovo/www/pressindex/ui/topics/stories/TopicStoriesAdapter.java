/*
 * Supplies the topic story list with its row views: each holder is built from the list item layout
 * and given the click callback passed to the constructor, while the item list and context go to
 * the base class.
 */
package ru.calvovo.www.pressindex.ui.topics.stories;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.util.List;

import ru.calvovo.www.pressindex.R;
import ru.calvovo.www.pressindex.repository.topics.models.TopicStory;
import ru.calvovo.www.pressindex.ui.base.BaseAdapter;
import ru.calvovo.www.pressindex.ui.base.ItemClick;

public class TopicStoriesAdapter extends BaseAdapter<TopicStory, TopicStoryViewHolder> {

    public TopicStoriesAdapter(List<TopicStory> pItems, ItemClick<TopicStory> pItemClick, Context pContext) {
        super(pItems, pItemClick, pContext);
    }

    @NonNull
    @Override
    public TopicStoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to its parent itself; the
        // holder gets the inherited inflater and click callback.
        return new TopicStoryViewHolder(mInflater.inflate(R.layout.view_topic_story_list_item, parent, false), mItemClick);
    }

}
