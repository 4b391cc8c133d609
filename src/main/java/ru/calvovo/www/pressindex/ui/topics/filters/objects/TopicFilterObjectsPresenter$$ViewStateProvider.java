/*
 * Gives Moxy the view state for this presenter, so every view call passes through the command
 * queue of TopicFilterObjectsView$$State.
 */
package ru.calvovo.www.pressindex.ui.topics.filters.objects;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class TopicFilterObjectsPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new TopicFilterObjectsView$$State();
    }
}
