/*
 * Supplies Moxy with a new TopicStoriesView$$State on each call for the presenter's view state.
 */
package ru.calvovo.www.pressindex.ui.topics.stories;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class TopicStoriesPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new TopicStoriesView$$State();
    }
}
