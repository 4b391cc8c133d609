/*
 * Builds one DailyMessageViewHolder per row and passes it the inherited click handler, so row taps
 * reach whoever created the adapter.
 */
package ru.calvovo.www.pressindex.ui.daily.messages;

import android.content.Context;
import android.view.ViewGroup;

import java.util.List;

import ru.calvovo.www.pressindex.R;
import ru.calvovo.www.pressindex.repository.daily.models.DailyMessage;
import ru.calvovo.www.pressindex.ui.base.BaseAdapter;
import ru.calvovo.www.pressindex.ui.base.ItemClick;

public class DailyMessagesAdapter extends BaseAdapter<DailyMessage, DailyMessageViewHolder> {

    public DailyMessagesAdapter(List<DailyMessage> pItems, ItemClick<DailyMessage> pItemClick, Context pContext) {
        super(pItems, pItemClick, pContext);
    }

    @Override
    public DailyMessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the row the parent's layout
        // params and leaves attaching the view to RecyclerView.
        return new DailyMessageViewHolder(mInflater.inflate(R.layout.view_daily_message_list_item, parent, false), mItemClick);
    }
}
