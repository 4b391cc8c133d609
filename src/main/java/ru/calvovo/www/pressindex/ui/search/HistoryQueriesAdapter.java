/*
 * Builds the rows of the search-history list: each query string gets a row inflated from the
 * history item layout, and a tap is handed to the click callback kept by the base adapter.
 */
package ru.calvovo.www.pressindex.ui.search;

import android.content.Context;
import android.view.ViewGroup;

import java.util.List;

import ru.calvovo.www.pressindex.R;
import ru.calvovo.www.pressindex.ui.base.BaseAdapter;
import ru.calvovo.www.pressindex.ui.base.ItemClick;

public class HistoryQueriesAdapter extends BaseAdapter<String,HistoryQueriesViewHolder> {

    public HistoryQueriesAdapter(List<String> pItems, ItemClick<String> pItemClick, Context pContext) {
        super(pItems, pItemClick, pContext);
    }

    @Override
    public HistoryQueriesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches each row itself.
        return new HistoryQueriesViewHolder(mInflater.inflate(R.layout.view_history_query_list_item, parent, false),
                mItemClick);
    }

}
