/*
 * Declares the screen operations a presenter drives for one topic story: empty state, story and
 * message list, paging, message detail, zoom buttons and emailing, with error and progress calls
 * coming through BaseView.
 */
package ru.calvovo.www.pressindex.ui.topics.stories.detail;

import ru.calvovo.www.pressindex.repository.topics.models.TopicStory;
import ru.calvovo.www.pressindex.ui.base.BaseView;

public interface TopicStoryDetailView extends BaseView {

    void showEmpty();
    void hideEmpty();

    void showTopicStoryDetail(TopicStory topicStory);

    void showStoryMessages(int start, int count, int messagesAmount);

    void showMessageDetail(String messageId, String state, int position);

    void enableLoadMore();
    void disableLoadMore();

    void showEmptyStoryMessages();

    void clearRecycler(int count);

    void changeZoom(int zoom);

    void disableReduceZoom();
    void enableReduceZoom();

    void disableIncreaseZoom();
    void enableIncreaseZoom();

    void sendStoryToEmail(TopicStory topicStory);

}
