/*
 * Declares the display operations of the search message detail screen on top of BaseView. Progress
 * and error methods are inherited, and every method, declared or inherited, is mirrored by a
 * command in SearchMessageDetailView$$State.
 */
package ru.calvovo.www.pressindex.ui.search.messages.detail;

import ru.calvovo.www.pressindex.repository.search.models.SearchMessage;
import ru.calvovo.www.pressindex.ui.base.BaseView;

public interface SearchMessageDetailView extends BaseView {
    void showEmpty();

    void hideEmpty();

    void showSearchMessageDetail(SearchMessage pSearchMessage);

    void changeZoom(int pZoom);

    void disableReduceZoom();

    void enableReduceZoom();

    void disableIncreaseZoom();

    void enableIncreaseZoom();

    void showVideo(String pVideoUrl);

    void setFavoriteStatus(boolean pFavoriteStatus);

    void sendMessageToEmail(SearchMessage pSearchMessage);
}
