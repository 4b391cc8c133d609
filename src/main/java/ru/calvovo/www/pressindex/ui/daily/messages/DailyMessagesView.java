/*
 * Callbacks DailyMessagesPresenter uses to drive the daily messages screen, alongside inherited
 * ones such as the showError overloads.
 */
package ru.calvovo.www.pressindex.ui.daily.messages;

import ru.calvovo.www.pressindex.ui.base.BaseView;

public interface DailyMessagesView extends BaseView {

    void showDailyMessages(int pStart, int pCount);

    void showEmptyList();

    void hideEmptyList();

    void enableLoadMore();

    void disableLoadMore();

    void showMessageDetail(String pMessageId, int pMessageIndex);

}
