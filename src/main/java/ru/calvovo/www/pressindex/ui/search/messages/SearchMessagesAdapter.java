/*
 * Adapter for the search results list that puts a header row showing the total found count ahead
 * of the messages. Row 0 is always the header and row n shows message n - 1, so every position the
 * fragment notifies is shifted by one.
 */
package ru.calvovo.www.pressindex.ui.search.messages;

import android.content.Context;
import android.view.ViewGroup;

import java.util.List;

import ru.calvovo.www.pressindex.R;
import ru.calvovo.www.pressindex.repository.search.models.SearchMessage;
import ru.calvovo.www.pressindex.ui.base.BaseAdapter;
import ru.calvovo.www.pressindex.ui.base.BaseViewHolder;
import ru.calvovo.www.pressindex.ui.base.ItemClick;

public class SearchMessagesAdapter extends BaseAdapter<SearchMessage,BaseViewHolder> {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_MESSAGE = 1;

    /**
     * The header total, set by the fragment from the search result and reset to 0 when the list is
     * cleared.
     */
    private int mCount;

    public SearchMessagesAdapter(List<SearchMessage> pItems, ItemClick<SearchMessage> pItemClick, Context pContext) {
        super(pItems, pItemClick, pContext);
    }
    public void setCount(int pCount){
        mCount = pCount;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType == TYPE_MESSAGE) {
            return new SearchMessageViewHolder(
                    mInflater.inflate(R.layout.view_search_message_list_item, parent, false),
                    mItemClick);
        }else {
            return new SearchHeaderViewHolder(
                    mInflater.inflate(R.layout.view_search_message_header_list_item, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if(position ==0) {
            holder.init(mCount);
        }else {
            // For example, position 3 binds mItems.get(2).
            holder.init(mItems.get(position - 1));
        }
    }

    @Override
    public int getItemCount() {
        // With 5 messages the list has 6 rows; with none it has 0, so an empty result shows no
        // header with a zero count.
        if(super.getItemCount()!=0) {
            return super.getItemCount() + 1;
        }else{
            return super.getItemCount();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if(position==0){
            return TYPE_HEADER;
        } else {
            return TYPE_MESSAGE;
        }
    }
}
