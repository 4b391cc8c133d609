/*
 * Drives the detail screen for one topic message. On the first view attach it loads the message by
 * id and state through TopicsRepository on an IO thread, then hands the result to the view state
 * on the main thread. The loaded message is kept in mTopicMessage, and the favourite, email and
 * video actions all read it, so they depend on a successful load. Text zoom starts from the stored
 * setting, moves in fixed steps, is saved back on each change and decides which zoom buttons are
 * enabled. A flag lets only one add or remove favourite request run at a time.
 */
package ru.calvovo.www.pressindex.ui.topics.messages.detail;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import moxy.MvpPresenter;

import ru.calvovo.www.pressindex.CONST;
import ru.calvovo.www.pressindex.repository.application.ApplicationRepository;
import ru.calvovo.www.pressindex.repository.topics.TopicsRepository;
import ru.calvovo.www.pressindex.repository.topics.models.TopicMessage;
import ru.calvovo.www.pressindex.repository.topics.responses.TopicMessageResponse;

public class TopicMessageDetailPresenter extends MvpPresenter<TopicMessageDetailView> {

  /**
   * Stays null until a load returns a non-null message. A later empty or failed load leaves the
   * previous value in place.
   */
  private TopicMessage mTopicMessage;
  private int mZoom;
  /**
   * Set when a favourite request starts and cleared in each of its four success and failure
   * callbacks. While it is set, onChangeFavoriteStatus ignores taps, so requests cannot overlap.
   */
  private boolean mChangeFavoriteInProcess = false;
  private String mTopicMessageId;
  private String mState;

  TopicMessageDetailPresenter(String pTopicMessageId, String pState) {
    this.mTopicMessageId = pTopicMessageId;
    this.mState = pState;
    this.mZoom = ApplicationRepository.getInstance().getTextZoom();
  }

  @Override
  protected void onFirstViewAttach() {
    super.onFirstViewAttach();
    loadTopicMessageDetail();
  }

  public boolean isFavorite() {
    // The message is absent until it has been loaded successfully
    return mTopicMessage != null && mTopicMessage.isFavorite();
  }

  private void loadTopicMessageDetail() {
    // Clears any placeholder left by an earlier empty or failed load, because onRefresh reuses
    // this path.
    getViewState().hideEmpty();
    TopicsRepository.getInstance()
        .getTopicMessageDetail(mTopicMessageId, mState)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::onTopicMessageDetailLoadedSuccess, this::onTopicMessageDetailLoadedFailure);
  }

  private void onTopicMessageDetailLoadedSuccess(TopicMessageResponse pResponse) {
    getViewState().hideProgress();

    // A successful response can still carry no message. That case shows the empty state and does
    // not touch mTopicMessage.
    if (pResponse.getTopicMessage() == null) {
      getViewState().showEmpty();
    } else {
      this.mTopicMessage = pResponse.getTopicMessage();
      getViewState().showTopicMessageDetail(this.mTopicMessage);
    }
  }

  private void onTopicMessageDetailLoadedFailure(Throwable pThrowable) {
    getViewState().hideProgress();
    getViewState().showEmpty();
    // The localized message may be null, and it is passed on as it is.
    getViewState().showError(pThrowable, pThrowable.getLocalizedMessage());
  }

  void onRefresh() {
    loadTopicMessageDetail();
  }

  void onReduceZoom() {
    this.mZoom = this.mZoom - CONST.FONT_MOVING_ZOOM_PERCENT;
    // The new value is stored before the view is told, so the saved setting and the screen agree.
    // checkZoomLimit then updates the buttons for that value.
    ApplicationRepository.getInstance().setTextZoom(this.mZoom);
    getViewState().changeZoom(this.mZoom);
    checkZoomLimit();
  }

  void onIncreaseZoom() {
    this.mZoom = this.mZoom + CONST.FONT_MOVING_ZOOM_PERCENT;
    ApplicationRepository.getInstance().setTextZoom(this.mZoom);
    getViewState().changeZoom(this.mZoom);
    checkZoomLimit();
  }

  /**
   * The two checks are independent and inclusive. For example, if the minimum were 50 and zoom
   * reached 50, reduce is disabled while increase stays enabled, unless 50 is also at or above the
   * maximum.
   */
  void checkZoomLimit() {
    if (this.mZoom <= CONST.CONTENT_FONT_MIN_PERCENT) {
      getViewState().disableReduceZoom();
    } else {
      getViewState().enableReduceZoom();
    }
    if (this.mZoom >= CONST.CONTENT_FONT_MAX_PERCENT) {
      getViewState().disableIncreaseZoom();
    } else {
      getViewState().enableIncreaseZoom();
    }
  }

  /**
   * Sends the favourite status again for a menu built after the message loaded.
   */
  void checkFavoriteStatus() {
    if (mTopicMessage != null) {
      getViewState().setFavoriteStatus(mTopicMessage.isFavorite());
    }
  }

  void onChangeFavoriteStatus() {
    if (!mChangeFavoriteInProcess && mTopicMessage != null) {
      mChangeFavoriteInProcess = true;
      // The current flag picks the request, so each tap flips the status that the model last
      // confirmed.
      if (mTopicMessage.isFavorite()) {
        removeFromFavorite();
      } else {
        addToFavorite();
      }
    }
  }

  private void removeFromFavorite() {
    TopicsRepository.getInstance()
        .deleteFromFavorite(mTopicMessageId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::onRemoveFromFavoriteSuccess, this::onRemoveFromFavoriteFailure);
  }

  private void onRemoveFromFavoriteSuccess(Boolean pBoolean) {
    // Updating the model keeps isFavorite and checkFavoriteStatus in line with the server result.
    this.mTopicMessage.setFavorite(false);
    mChangeFavoriteInProcess = false;
    getViewState().setFavoriteStatus(false);
  }

  private void onRemoveFromFavoriteFailure(Throwable pThrowable) {
    mChangeFavoriteInProcess = false;
    // The removal failed, so the message is still a favourite and the view's control is set back
    // to that.
    getViewState().setFavoriteStatus(true);
    getViewState().showError(pThrowable, pThrowable.getLocalizedMessage());
  }

  private void addToFavorite() {
    TopicsRepository.getInstance()
        .addToFavorite(mTopicMessageId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::onAddToFavoriteSuccess, this::onAddToFavoriteFailure);
  }

  private void onAddToFavoriteSuccess(Boolean pBoolean) {
    this.mTopicMessage.setFavorite(true);
    mChangeFavoriteInProcess = false;
    getViewState().setFavoriteStatus(true);
  }

  private void onAddToFavoriteFailure(Throwable pThrowable) {
    mChangeFavoriteInProcess = false;
    // Sets the control back to not-favourite, the status in place before the failed add.
    getViewState().setFavoriteStatus(false);
    getViewState().showError(pThrowable, pThrowable.getLocalizedMessage());
  }

  void onSendEmail() {
    getViewState().sendMessageToEmail(mTopicMessage);
  }

  void onPlayVideoClick() {
    // Expects a loaded message, since it reads the video from mTopicMessage.
    getViewState().showVideo(mTopicMessage.getVideo());
  }
}
