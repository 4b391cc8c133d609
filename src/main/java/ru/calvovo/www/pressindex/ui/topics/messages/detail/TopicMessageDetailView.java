/*
 * Declares the screen operations the presenter drives for a topic message. On top of BaseView it
 * adds the empty state, message display, zoom value and button states, video, favourite status and
 * email sharing. Each one is marked OneExecutionStateStrategy, so a call missed while detached is
 * delivered once on reattach and then discarded.
 */
package ru.calvovo.www.pressindex.ui.topics.messages.detail;

import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import ru.calvovo.www.pressindex.repository.topics.models.TopicMessage;
import ru.calvovo.www.pressindex.ui.base.BaseView;

public interface TopicMessageDetailView extends BaseView {

  @StateStrategyType(OneExecutionStateStrategy.class)
  void showEmpty();

  @StateStrategyType(OneExecutionStateStrategy.class)
  void hideEmpty();

  @StateStrategyType(OneExecutionStateStrategy.class)
  void showTopicMessageDetail(TopicMessage pTopicMessage);

  /**
   * Receives the absolute zoom value, not a step.
   */
  @StateStrategyType(value = OneExecutionStateStrategy.class)
  void changeZoom(int pZoom);

  @StateStrategyType(value = OneExecutionStateStrategy.class)
  void disableReduceZoom();

  @StateStrategyType(value = OneExecutionStateStrategy.class)
  void enableReduceZoom();

  @StateStrategyType(value = OneExecutionStateStrategy.class)
  void disableIncreaseZoom();

  @StateStrategyType(value = OneExecutionStateStrategy.class)
  void enableIncreaseZoom();

  @StateStrategyType(OneExecutionStateStrategy.class)
  void showVideo(String pVideoUrl);

  /**
   * Called both for confirmed changes and to reset the control after a failed request.
   */
  @StateStrategyType(OneExecutionStateStrategy.class)
  void setFavoriteStatus(boolean pFavoriteStatus);

  @StateStrategyType(OneExecutionStateStrategy.class)
  void sendMessageToEmail(TopicMessage pTopicMessage);
}
