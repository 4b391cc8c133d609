/*
 * Loads one search message by id and drives the detail view through Moxy's view state. Repository
 * calls run on the io scheduler, and their results arrive on the main thread, so all fields change
 * on one thread. The loaded message is the shared state: the favorite, video and email actions all
 * read it. Zoom steps by 10 and is saved to ApplicationRepository, and checkZoomLimit keeps the
 * menu buttons in line with the 50 to 150 range.
 */
package ru.calvovo.www.pressindex.ui.search.messages.detail;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import moxy.MvpPresenter;

import ru.calvovo.www.pressindex.CONST;
import ru.calvovo.www.pressindex.repository.application.ApplicationRepository;
import ru.calvovo.www.pressindex.repository.search.SearchRepository;
import ru.calvovo.www.pressindex.repository.search.models.SearchMessage;
import ru.calvovo.www.pressindex.repository.search.responses.SearchMessageResponse;

public class SearchMessageDetailPresenter extends MvpPresenter<SearchMessageDetailView> {

  /**
   * Null until the first successful load. isFavorite, onChangeFavoriteStatus and onSendEmail check
   * for that.
   */
  private SearchMessage mSearchMessage;
  private String mSearchMessageId;
  private int mZoom;
  /**
   * Set when a favorite request starts and cleared on both success and failure, so at most one
   * request is in flight; taps during it are ignored.
   */
  private boolean mChangeFavoriteInProcess = false;

  SearchMessageDetailPresenter(String pSearchMessageId) {
    mSearchMessageId = pSearchMessageId;
    mZoom = ApplicationRepository.getInstance()
        .getTextZoom();
  }

  /**
   * Moxy calls this only for the first attached view, so a view re-created later does not trigger
   * a second load.
   */
  @Override protected void onFirstViewAttach() {
    super.onFirstViewAttach();
    loadSearchMessageDetail();
  }

  public boolean isFavorite() {
    // The message is absent until it has been loaded successfully
    return mSearchMessage != null && mSearchMessage.isFavorite();
  }

  private void loadSearchMessageDetail() {
    // Hides any earlier empty text so that a refresh starts from a clean state.
    getViewState().hideEmpty();
    SearchRepository.getInstance()
        .getSearchMessageContent(mSearchMessageId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::onSearchMessageDetailLoadedSuccess, this::onSearchMessageDetailLoadedFailure);
  }

  private void onSearchMessageDetailLoadedSuccess(SearchMessageResponse pResponse) {
    getViewState().hideProgress();
    // A response without a message shows the empty text but keeps any earlier message in the
    // field.
    if (pResponse.getSearchMessage() == null) {
      getViewState().showEmpty();
    }
    else {
      mSearchMessage = pResponse.getSearchMessage();
      getViewState().showSearchMessageDetail(mSearchMessage);
    }
  }

  private void onSearchMessageDetailLoadedFailure(Throwable pThrowable) {
    getViewState().hideProgress();
    getViewState().showEmpty();
    getViewState().showError(pThrowable, pThrowable.getLocalizedMessage());
  }

  void onRefresh() {
    loadSearchMessageDetail();
  }

  /**
   * For example, starting from 100, five reduce taps give 50 and checkZoomLimit then disables
   * reduce. Each step is saved at once.
   */
  void onReduceZoom() {
    mZoom -= CONST.FONT_MOVING_ZOOM_PERCENT;
    ApplicationRepository.getInstance()
        .setTextZoom(mZoom);
    getViewState().changeZoom(mZoom);
    checkZoomLimit();
  }

  void onIncreaseZoom() {
    mZoom += CONST.FONT_MOVING_ZOOM_PERCENT;
    ApplicationRepository.getInstance()
        .setTextZoom(mZoom);
    getViewState().changeZoom(mZoom);
    checkZoomLimit();
  }

  /**
   * At 50 or below reduce is disabled, and at 150 or above increase is disabled; at 100 both are
   * enabled.
   */
  private void checkZoomLimit() {
    if (mZoom <= CONST.CONTENT_FONT_MIN_PERCENT) getViewState().disableReduceZoom();
    else getViewState().enableReduceZoom();

    if (mZoom >= CONST.CONTENT_FONT_MAX_PERCENT) getViewState().disableIncreaseZoom();
    else getViewState().enableIncreaseZoom();
  }

  /**
   * The local flag decides whether to add or remove, and the icon changes only when the request
   * ends.
   */
  void onChangeFavoriteStatus() {
    if (!mChangeFavoriteInProcess && mSearchMessage != null) {
      mChangeFavoriteInProcess = true;
      if (mSearchMessage.isFavorite()) removeFromFavorite();
      else addToFavorite();
    }
  }

  private void removeFromFavorite() {
    SearchRepository.getInstance()
        .deleteFromFavorite(mSearchMessageId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::onRemoveFromFavoriteSuccess, this::onRemoveFromFavoriteFailure);
  }

  private void onRemoveFromFavoriteSuccess(Boolean pBoolean) {
    mSearchMessage.setFavorite(false);
    mChangeFavoriteInProcess = false;
    getViewState().setFavoriteStatus(false);
  }

  /**
   * Restores the icon to favorite, the state the message had before the failed removal.
   */
  private void onRemoveFromFavoriteFailure(Throwable pThrowable) {
    mChangeFavoriteInProcess = false;
    getViewState().setFavoriteStatus(true);
    getViewState().showError(pThrowable, pThrowable.getLocalizedMessage());
  }

  private void addToFavorite() {
    SearchRepository.getInstance()
        .addToFavorite(mSearchMessageId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::onAddToFavoriteSuccess, this::onAddToFavoriteFailure);
  }

  private void onAddToFavoriteSuccess(Boolean pBoolean) {
    mSearchMessage.setFavorite(true);
    mChangeFavoriteInProcess = false;
    getViewState().setFavoriteStatus(true);
  }

  private void onAddToFavoriteFailure(Throwable pThrowable) {
    mChangeFavoriteInProcess = false;
    // Resets the icon to not-favorite, matching the local flag, which stayed false because the add
    // failed.
    getViewState().setFavoriteStatus(false);
    getViewState().showError(pThrowable, pThrowable.getLocalizedMessage());
  }

  void onPlayVideoClick() {
    getViewState().showVideo(mSearchMessage.getVideo());
  }

  void onSendEmail() {
    // Until a message has loaded there is nothing to send.
    if (mSearchMessage != null) getViewState().sendMessageToEmail(mSearchMessage);
  }
}
