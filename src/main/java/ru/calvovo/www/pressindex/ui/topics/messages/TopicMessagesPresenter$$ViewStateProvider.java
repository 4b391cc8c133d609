/*
 * Supplies Moxy with a new TopicMessagesView$$State to record and replay view commands.
 */
package ru.calvovo.www.pressindex.ui.topics.messages;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class TopicMessagesPresenter$$ViewStateProvider extends moxy.ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new TopicMessagesView$$State();
  }
}
