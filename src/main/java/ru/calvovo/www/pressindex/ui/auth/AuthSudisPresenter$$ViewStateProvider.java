/*
 * Gives each AuthSudisPresenter its own new AuthSudisView$$State, through which its view calls are
 * queued and delivered.
 */
package ru.calvovo.www.pressindex.ui.auth;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class AuthSudisPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new AuthSudisView$$State();
  }
}
