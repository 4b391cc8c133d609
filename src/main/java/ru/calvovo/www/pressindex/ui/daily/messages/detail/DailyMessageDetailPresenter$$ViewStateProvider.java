/*
 * Supplies a new DailyMessageDetailView$$State, the view state that the presenter's getViewState
 * calls go through.
 */
package ru.calvovo.www.pressindex.ui.daily.messages.detail;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class DailyMessageDetailPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new DailyMessageDetailView$$State();
    }
}
