package ru.calvovo.www.pressindex.ui.daily;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * View state provider that provides view state that should be assigned to {@link ru.calvovo.www.pressindex.ui.daily.DailyPresenter}
 *
 */
public class DailyPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // A new state object per presenter; it queues view commands while no view is attached.
        return new DailyView$$State();
    }
}
