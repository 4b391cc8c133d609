/*
 * Supplies list rows for DailyMessagePublication items by inflating one row layout and wrapping it
 * in a DailyMessagePublicationViewHolder, while item storage, the inflater and the click callback
 * come from BaseAdapter.
 */
package ru.calvovo.www.pressindex.ui.daily.messages.detail;

import android.content.Context;
import android.view.ViewGroup;

import java.util.List;

import ru.calvovo.www.pressindex.R;
import ru.calvovo.www.pressindex.repository.daily.models.DailyMessagePublication;
import ru.calvovo.www.pressindex.ui.base.BaseAdapter;
import ru.calvovo.www.pressindex.ui.base.ItemClick;

public class DailyMessagePublicationsAdapter extends BaseAdapter<DailyMessagePublication, DailyMessagePublicationViewHolder>
{
    public DailyMessagePublicationsAdapter(List<DailyMessagePublication> pItems, ItemClick<DailyMessagePublication> pItemClick, Context pContext)
    {
        super(pItems, pItemClick, pContext);
    }

    @Override
    public DailyMessagePublicationViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Passing the parent with attachToRoot false resolves the row's layout params without
        // adding the row yet. mItemClick carries taps to the constructor's callback.
        return new DailyMessagePublicationViewHolder(mInflater.inflate(R.layout.view_topic_message_list_item, parent, false), mItemClick);
    }
}
