/*
 * Declares the commands a favourite-messages list screen accepts: filling the list, showing a
 * range of items, the empty state, load-more switching and opening one message's detail.
 */
package ru.calvovo.www.pressindex.ui.favorite.messages;

import java.util.List;

import ru.calvovo.www.pressindex.repository.favorites.models.FavoriteMessage;
import ru.calvovo.www.pressindex.ui.base.BaseView;

public interface FavoriteMessagesView extends BaseView {

    void initFavoriteMessagesRecycler(List<FavoriteMessage> pFavoriteMessages);

    void showFavoriteMessages(int pStart, int pCount);

    void showEmptyList();

    void hideEmptyList();

    void enableLoadMore();

    void disableLoadMore();

    void showMessageDetail(String pMessageId, int pPosition);

}
