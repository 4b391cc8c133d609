/*
 * Supplies Moxy with the view state for the publication detail presenter: each call returns a new
 * state object that queues and forwards view commands.
 */
package ru.calvovo.www.pressindex.ui.daily.messages.detail.publication.detail;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

@SuppressWarnings("ALL")
public class DailyMessagePublicationDetailPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new DailyMessagePublicationDetailView$$State();
    }

}
