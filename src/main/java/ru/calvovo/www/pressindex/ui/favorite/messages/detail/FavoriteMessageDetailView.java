/*
 * Calls the presenter makes on the favourite message detail screen: content and empty states, zoom
 * level and button limits, video, favourite status and email, on top of BaseView's progress and
 * error calls.
 */
package ru.calvovo.www.pressindex.ui.favorite.messages.detail;

import ru.calvovo.www.pressindex.repository.favorites.models.FavoriteMessage;
import ru.calvovo.www.pressindex.ui.base.BaseView;

public interface FavoriteMessageDetailView extends BaseView {
  void showEmpty();

  void hideEmpty();

  void showFavoriteMessageDetail(FavoriteMessage pFavoriteMessage);

  void changeZoom(int pZoom);

  void disableReduceZoom();

  void enableReduceZoom();

  void disableIncreaseZoom();

  void enableIncreaseZoom();

  void showVideo(String pVideoUrl);

  void setFavoriteStatus(boolean pFavoriteStatus);

  void sendMessageToEmail(FavoriteMessage pFavoriteMessage);
}
