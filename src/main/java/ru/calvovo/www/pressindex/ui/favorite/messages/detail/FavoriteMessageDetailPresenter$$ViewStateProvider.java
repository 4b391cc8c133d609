/*
 * Gives Moxy the view state for FavoriteMessageDetailPresenter: a new
 * FavoriteMessageDetailView$$State on every call, which stores the presenter's view commands and
 * forwards them to views.
 */
package ru.calvovo.www.pressindex.ui.favorite.messages.detail;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class FavoriteMessageDetailPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new FavoriteMessageDetailView$$State();
  }
}
