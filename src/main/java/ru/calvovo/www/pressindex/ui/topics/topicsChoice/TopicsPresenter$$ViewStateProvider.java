/*
 * Gives Moxy a new TopicsView$$State on each call; it records view commands for TopicsPresenter.
 */
package ru.calvovo.www.pressindex.ui.topics.topicsChoice;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class TopicsPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new TopicsView$$State();
    }

}
