/*
 * Declares the screen operations a presenter calls on the topic message list: showing paged
 * message ranges, the empty state, load-more control and opening one message.
 */
package ru.calvovo.www.pressindex.ui.topics.messages;

import ru.calvovo.www.pressindex.ui.base.BaseView;

public interface TopicMessagesView extends BaseView {



    void showMessages(int pStart, int pCount, int pMessagesAmount);

    void showEmptyList();
    void hideEmptyList();

    void enableLoadMore();
    void disableLoadMore();

    void showMessageDetail(String pMessageId, String pState, int pPosition);

}
