/*
 * Commands a topic-choice screen accepts: show a range of rows, toggle the empty state and
 * load-more, and report the chosen topic.
 */
package ru.calvovo.www.pressindex.ui.topics.topicsChoice;

import ru.calvovo.www.pressindex.ui.base.BaseView;

public interface TopicsView extends BaseView
{
    void showTopicList(int pStartPosition, int pCount);

    void showEmptyList();

    void hideEmptyList();

    void enableLoadMore();

    void disableLoadMore();

    void finishWithTopicSelected();

    void sendTopicSelectedBroadcast();
}
