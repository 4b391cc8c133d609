package ru.calvovo.www.pressindex.ui.settings.log;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

// Generated code from Moxy. Do not modify!
public class LogPresenter$$ViewStateProvider extends ViewStateProvider {
  /**
   * Gives Moxy the generated state object that records view commands for the presenter.
   */
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new LogView$$State();
  }
}
