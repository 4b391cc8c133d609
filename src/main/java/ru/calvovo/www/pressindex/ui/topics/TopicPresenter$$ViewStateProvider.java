/*
 * Gives TopicPresenter a new TopicView$$State to route its view calls through, queuing them while
 * no view is attached.
 */
package ru.calvovo.www.pressindex.ui.topics;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class TopicPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new TopicView$$State();
    }
}
