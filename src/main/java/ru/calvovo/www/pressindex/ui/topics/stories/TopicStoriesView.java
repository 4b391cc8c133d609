/*
 * Screen operations the stories presenter calls, beyond those from BaseView such as showError,
 * showProgress and hideProgress.
 */
package ru.calvovo.www.pressindex.ui.topics.stories;

import ru.calvovo.www.pressindex.ui.base.BaseView;

public interface TopicStoriesView extends BaseView {

    void showStories(int pStart, int pCount, int pStoriesAmount);

    void showEmptyList();

    void hideEmptyList();

    void enableLoadMore();

    void disableLoadMore();

    void showStoryDetail(String pStoryId, String pState);

}
