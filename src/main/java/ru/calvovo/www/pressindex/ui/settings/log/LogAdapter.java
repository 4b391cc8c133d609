/*
 * Recycler adapter for log entries. It inflates each row from view_log_list_item and passes the
 * shared click listener to every LogViewHolder.
 */
package ru.calvovo.www.pressindex.ui.settings.log;

import android.content.Context;
import android.view.ViewGroup;

import java.util.List;

import ru.calvovo.www.pressindex.R;
import ru.calvovo.www.pressindex.repository.settings.log.LogEntity;
import ru.calvovo.www.pressindex.ui.base.BaseAdapter;
import ru.calvovo.www.pressindex.ui.base.ItemClick;

public class LogAdapter extends BaseAdapter<LogEntity, LogViewHolder> {

    public LogAdapter(List<LogEntity> pItems, ItemClick<LogEntity> pItemClick, Context pContext) {
        super(pItems, pItemClick, pContext);
    }

    @Override
    public LogViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LogViewHolder(mInflater.inflate(R.layout.view_log_list_item, parent, false),
                mItemClick);
    }

    public void setItems(List<LogEntity> entities) {
        // Removal is reported with the old size before clearing, and insertion with the new size
        // after filling. For example, going from 3 to 5 entries reports rows 0 to 2 removed, then
        // rows 0 to 4 inserted.
        notifyItemRangeRemoved(0, mItems.size());
        mItems.clear();
        // The entries are copied into the adapter's own list, so later changes to the caller's
        // list do not reach it.
        mItems.addAll(entities);
        notifyItemRangeInserted(0, mItems.size());
    }
}
