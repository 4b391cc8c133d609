/*
 * Gives Moxy the view-state object that sits between the presenter and its views. A new instance
 * is returned on each call.
 */
package ru.calvovo.www.pressindex.ui.topics.filters.sources;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class TopicFilterSourcesPresenter$$ViewStateProvider extends ViewStateProvider {

  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new TopicFilterSourcesView$$State();
  }
}
