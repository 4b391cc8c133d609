/*
 * Supplies the favorite messages list with rows inflated from view_favorite_message_list_item.
 * Data storage, the inflater and the click callback come from BaseAdapter.
 */
package ru.calvovo.www.pressindex.ui.favorite.messages;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.util.List;

import ru.calvovo.www.pressindex.R;
import ru.calvovo.www.pressindex.repository.favorites.models.FavoriteMessage;
import ru.calvovo.www.pressindex.ui.base.BaseAdapter;
import ru.calvovo.www.pressindex.ui.base.BaseViewHolder;
import ru.calvovo.www.pressindex.ui.base.ItemClick;

public class FavoriteMessagesAdapter extends BaseAdapter<FavoriteMessage, BaseViewHolder> {

    public FavoriteMessagesAdapter(List<FavoriteMessage> pItems, ItemClick<FavoriteMessage> pItemClick, Context pContext) {
        super(pItems, pItemClick, pContext);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself. Every view type
        // gets the same holder.
        return new FavoriteMessageViewHolder(mInflater.inflate(
                R.layout.view_favorite_message_list_item, parent, false), mItemClick);
    }

}
