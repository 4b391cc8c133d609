/*
 * Gives the presenter a new TopicFilterPeriodView$$State as its view state, the object its
 * getViewState calls go through.
 */
package ru.calvovo.www.pressindex.ui.topics.filters.period;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class TopicFilterPeriodPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new TopicFilterPeriodView$$State();
    }
}
