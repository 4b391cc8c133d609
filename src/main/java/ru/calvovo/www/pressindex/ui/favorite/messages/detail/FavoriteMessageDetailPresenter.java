/*
 * Loads one favourite message by id through FavoriteRepository on an io thread, then on the main
 * thread shows the message, an empty state or an error through the view state. The loaded message
 * is shared by the favourite toggle, the status resend, video playback and email. mZoom tracks the
 * text zoom saved in ApplicationRepository and decides which zoom buttons are enabled. Moxy's
 * onFirstViewAttach starts the first load and onRefresh repeats it. Favourite changes run one at a
 * time, guarded by mChangeFavoriteInProcess.
 */
package ru.calvovo.www.pressindex.ui.favorite.messages.detail;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import moxy.MvpPresenter;

import ru.calvovo.www.pressindex.CONST;
import ru.calvovo.www.pressindex.repository.application.ApplicationRepository;
import ru.calvovo.www.pressindex.repository.favorites.FavoriteRepository;
import ru.calvovo.www.pressindex.repository.favorites.models.FavoriteMessage;
import ru.calvovo.www.pressindex.repository.favorites.responses.FavoriteMessageResponse;

public class FavoriteMessageDetailPresenter extends MvpPresenter<FavoriteMessageDetailView> {
  /**
   * Null until a load returns a message; a later empty or failed reload keeps the previous one.
   */
  private FavoriteMessage mFavoriteMessage;
  private String mFavoriteMessageId;
  /**
   * Starts from the saved zoom; each step below changes it by CONST.FONT_MOVING_ZOOM_PERCENT and
   * saves it again.
   */
  private int mZoom;
  /**
   * True from sending an add or remove request until its callback runs; toggles made in between
   * are ignored.
   */
  private boolean mChangeFavoriteInProcess = false;

  FavoriteMessageDetailPresenter(String pFavoriteMessageId) {
    mFavoriteMessageId = pFavoriteMessageId;
    mZoom = ApplicationRepository.getInstance().getTextZoom();
  }

  @Override
  protected void onFirstViewAttach() {
    super.onFirstViewAttach();
    loadFavoriteMessageDetail();
  }

  public boolean isFavorite() {
    // The message is absent until it has been loaded successfully
    return mFavoriteMessage != null && mFavoriteMessage.isFavorite();
  }

  private void loadFavoriteMessageDetail() {
    // Only the empty state is hidden before loading, while progress is hidden in both callbacks.
    getViewState().hideEmpty();

    FavoriteRepository.getInstance().getFavoriteMessageContent(mFavoriteMessageId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            response -> onFavoriteMessageDetailLoadedSuccess(response),
            e -> onFavoriteMessageDetailLoadedFailure(e)
        );
  }

  private void onFavoriteMessageDetailLoadedSuccess(FavoriteMessageResponse pResponse) {
    getViewState().hideProgress();

    // A successful response may carry no message, which shows the empty state instead of the
    // detail.
    if (pResponse.getFavoriteMessage() == null) {
      getViewState().showEmpty();
    } else {
      mFavoriteMessage = pResponse.getFavoriteMessage();
      getViewState().showFavoriteMessageDetail(mFavoriteMessage);
    }
  }

  private void onFavoriteMessageDetailLoadedFailure(Throwable pThrowable) {
    getViewState().hideProgress();
    getViewState().showEmpty();
    getViewState().showError(pThrowable, pThrowable.getLocalizedMessage());
  }

  void onRefresh() {
    loadFavoriteMessageDetail();
  }

  void onReduceZoom() {
    // The zoom is not clamped here, because checkZoomLimit only switches buttons. For example,
    // with a step of 10, a zoom of 100 becomes 90 and is saved and shown before the limits are
    // checked.
    mZoom -= CONST.FONT_MOVING_ZOOM_PERCENT;
    ApplicationRepository.getInstance().setTextZoom(mZoom);
    getViewState().changeZoom(mZoom);

    checkZoomLimit();
  }

  void onIncreaseZoom() {
    mZoom += CONST.FONT_MOVING_ZOOM_PERCENT;
    ApplicationRepository.getInstance().setTextZoom(mZoom);
    getViewState().changeZoom(mZoom);

    checkZoomLimit();
  }

  private void checkZoomLimit() {
    // Limits are inclusive, so a zoom equal to the minimum or maximum already disables the
    // matching button. Each check sends either enable or disable, so both buttons end in a
    // definite state.
    if (mZoom <= CONST.CONTENT_FONT_MIN_PERCENT)
      getViewState().disableReduceZoom();
    else
      getViewState().enableReduceZoom();

    if (mZoom >= CONST.CONTENT_FONT_MAX_PERCENT)
      getViewState().disableIncreaseZoom();
    else
      getViewState().enableIncreaseZoom();
  }

  void onChangeFavoriteStatus() {
    if (mChangeFavoriteInProcess)
      return;

    // Before a message has loaded the call does nothing and the flag stays false.
    if (mFavoriteMessage != null) {
      mChangeFavoriteInProcess = true;
      if (mFavoriteMessage.isFavorite())
        removeFromFavorite();
      else
        addToFavorite();
    }
  }

  private void removeFromFavorite() {
    FavoriteRepository.getInstance().deleteFromFavorite(mFavoriteMessageId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            b -> onRemoveFromFavoriteSuccess(b),
            e -> onRemoveFromFavoriteFailure(e)
        );
  }

  private void onRemoveFromFavoriteSuccess(Boolean pBoolean) {
    // Local state changes only after the repository reports success, and the flag is cleared
    // before the view is told.
    mFavoriteMessage.setFavorite(false);
    mChangeFavoriteInProcess = false;
    getViewState().setFavoriteStatus(false);
  }

  private void onRemoveFromFavoriteFailure(Throwable pThrowable) {
    mChangeFavoriteInProcess = false;
    // On failure the view is sent the status the message still has, alongside the error.
    getViewState().setFavoriteStatus(true);
    getViewState().showError(pThrowable, pThrowable.getLocalizedMessage());
  }

  private void addToFavorite() {
    FavoriteRepository.getInstance().addToFavorite(mFavoriteMessageId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            b -> onAddToFavoriteSuccess(b),
            e -> onAddToFavoriteFailure(e)
        );
  }

  private void onAddToFavoriteSuccess(Boolean pBoolean) {
    mFavoriteMessage.setFavorite(true);
    mChangeFavoriteInProcess = false;
    getViewState().setFavoriteStatus(true);
  }

  private void onAddToFavoriteFailure(Throwable pThrowable) {
    mChangeFavoriteInProcess = false;
    getViewState().setFavoriteStatus(false);
    getViewState().showError(pThrowable, pThrowable.getLocalizedMessage());
  }

  /**
   * Sends the favourite status again for a menu built after the message loaded.
   */
  void checkFavoriteStatus() {
    if (mFavoriteMessage != null) {
      getViewState().setFavoriteStatus(mFavoriteMessage.isFavorite());
    }
  }

  void onPlayVideoClick() {
    // Valid only once a message has loaded, since the video URL is read from it.
    getViewState().showVideo(mFavoriteMessage.getVideo());
  }

  void onSendEmail() {
    getViewState().sendMessageToEmail(mFavoriteMessage);
  }
}
