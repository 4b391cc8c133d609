/*
 * Hands Moxy the DailyMessagesView$$State object that DailyMessagesPresenter sends its view
 * commands through.
 */
package ru.calvovo.www.pressindex.ui.daily.messages;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class DailyMessagesPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new DailyMessagesView$$State();
  }
}
