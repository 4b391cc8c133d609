/*
 * Declares what the daily message detail screen must do beyond BaseView: toggle empty states, show
 * a message and a range of its publications, open a publication, control the load-more and zoom
 * buttons, and send a message by email.
 */
package ru.calvovo.www.pressindex.ui.daily.messages.detail;

import ru.calvovo.www.pressindex.repository.daily.models.DailyMessage;
import ru.calvovo.www.pressindex.ui.base.BaseView;

public interface DailyMessageDetailView extends BaseView {
    void showEmpty();
    void hideEmpty();
    void showDailyMessageDetail(DailyMessage pDailyMessage);


    void showDailyMessagePublications(int pStart, int pCount, int pAmount);


    void showMessagePublicationDetail(String pDailyMessageId, String pMessagePublicationId, int pPosition);
    void enableLoadMore();
    void disableLoadMore();
    void showEmptyMessagePublications();
    void clearRecycler(int pCount);
    void changeZoom(int pZoom);
    void disableReduceZoom();
    void enableReduceZoom();
    void disableIncreaseZoom();
    void enableIncreaseZoom();
    void sendDailyMessageToEmail(DailyMessage pDailyMessage);

}
