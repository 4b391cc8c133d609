/*
 * Supplies Moxy with a new LogDetailView$$State, the command queue between the presenter and its
 * views.
 */
package ru.calvovo.www.pressindex.ui.settings.log.detail;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class LogDetailPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new LogDetailView$$State();
    }
}
