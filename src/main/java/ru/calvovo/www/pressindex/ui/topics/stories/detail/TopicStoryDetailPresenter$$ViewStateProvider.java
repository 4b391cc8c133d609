/*
 * Gives Moxy a new TopicStoryDetailView$$State, the view state through which the presenter's
 * getViewState() calls reach the activity.
 */
package ru.calvovo.www.pressindex.ui.topics.stories.detail;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class TopicStoryDetailPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new TopicStoryDetailView$$State();
    }
}
