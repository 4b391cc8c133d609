/*
 * Drives the detail screen for one publication of one daily message. On the first view attach it
 * fetches the publication on the IO scheduler and reports the result on the main thread through
 * the view state: no empty screen, then hidden progress, then either the content, the empty screen
 * or an error. The loaded publication is kept and read by the favourite, video and email actions.
 * Text zoom is read from and written back to the application repository, and its limits only
 * enable or disable the zoom buttons. Favourite toggling goes through the topics repository, and a
 * busy flag lets one request run at a time.
 */
package ru.calvovo.www.pressindex.ui.daily.messages.detail.publication.detail;

import androidx.annotation.NonNull;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import moxy.MvpPresenter;

import ru.calvovo.www.pressindex.CONST;
import ru.calvovo.www.pressindex.repository.application.ApplicationRepository;
import ru.calvovo.www.pressindex.repository.daily.DailyRepository;
import ru.calvovo.www.pressindex.repository.daily.models.DailyMessagePublication;
import ru.calvovo.www.pressindex.repository.daily.responses.DailyMessagePublicationResponse;
import ru.calvovo.www.pressindex.repository.topics.TopicsRepository;

public class DailyMessagePublicationDetailPresenter extends MvpPresenter<DailyMessagePublicationDetailView> {

    /**
     * Text zoom percent, seeded from the stored value and moved by CONST.FONT_MOVING_ZOOM_PERCENT
     * per step.
     */
    private int mZoom;

    @NonNull
    private String mDailyMessageId;
    @NonNull
    private String mDailyMessagePublicationId;

    /**
     * Stays null until a load returns a non-null publication; each later successful load replaces
     * it, and an empty or failed load leaves it as it was.
     */
    private DailyMessagePublication mDailyMessagePublication;

    /**
     * True from the moment a favourite request starts until its success or failure handler runs;
     * while true, onChangeFavoriteStatus ignores taps, so two requests never overlap.
     */
    private boolean mChangeFavoriteInProcess = false;

    DailyMessagePublicationDetailPresenter(@NonNull String pDailyMessageId, @NonNull String pDailyMessagePublicationId) {
        mDailyMessageId = pDailyMessageId;
        mDailyMessagePublicationId = pDailyMessagePublicationId;
        // The zoom is read once here, so steps start from the last stored value rather than from a
        // fixed default.
        mZoom = ApplicationRepository.getInstance().getTextZoom();
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        // Moxy calls this once per presenter, so a recreated view gets queued commands replayed
        // instead of a second network load.
        loadDailyMessagePublicationDetail();
    }

    public boolean isFavorite(){
        // The publication is absent until it has been loaded successfully
        return mDailyMessagePublication != null && mDailyMessagePublication.isFavorite();
    }

    /**
     * Subscribing on IO and observing on the main thread keeps view state calls on the UI thread;
     * hideEmpty runs first so a refresh clears the empty screen left by an earlier empty or failed
     * load.
     */
    private void loadDailyMessagePublicationDetail() {
        getViewState().hideEmpty();
        DailyRepository
                .getInstance()
                .getDailyMessagePublication(mDailyMessageId, mDailyMessagePublicationId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onDailyMessagePublicationDetailLoadedSuccess,
                           this::onDailyMessagePublicationDetailLoadedFailure);
    }

    private void onDailyMessagePublicationDetailLoadedSuccess(@NonNull DailyMessagePublicationResponse pResponse) {
        getViewState().hideProgress();
        // A successful response with no publication counts as empty, and any publication loaded
        // earlier stays in the field.
        if (pResponse.getDailyMessagePublication() == null) {
            getViewState().showEmpty();
        } else {
            mDailyMessagePublication = pResponse.getDailyMessagePublication();
            getViewState().showDailyMessagePublicationDetail(mDailyMessagePublication);
        }
    }

    private void onDailyMessagePublicationDetailLoadedFailure(@NonNull Throwable pThrowable) {
        getViewState().hideProgress();
        getViewState().showEmpty();
        // The throwable's localized message is passed as the text to display.
        getViewState().showError(pThrowable, pThrowable.getLocalizedMessage());
    }

    void onRefresh() {
        loadDailyMessagePublicationDetail();
    }

    /**
     * Lowers zoom by one step, stores it, pushes it to the view, then refreshes both buttons; with
     * a step of 10, 100 becomes 90.
     */
    void onReduceZoom() {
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

    /**
     * Both bounds are checked every time, so each button gets an explicit enable or disable after
     * every change; a zoom equal to a bound already disables that direction. The value itself is
     * not clamped here.
     */
    private void checkZoomLimit() {
        if (mZoom <= CONST.CONTENT_FONT_MIN_PERCENT) {
            getViewState().disableReduceZoom();
        } else {
            getViewState().enableReduceZoom();
        }

        if (mZoom >= CONST.CONTENT_FONT_MAX_PERCENT) {
            getViewState().disableIncreaseZoom();
        } else {
            getViewState().enableIncreaseZoom();
        }
    }

    void onChangeFavoriteStatus() {
        // The current flag picks the direction: a favourite is removed, anything else is added;
        // nothing happens before a publication has loaded.
        if (!mChangeFavoriteInProcess && mDailyMessagePublication != null) {
            mChangeFavoriteInProcess = true;
            if (mDailyMessagePublication.isFavorite()) {
                removeFromFavorite();
            } else {
                addToFavorite();
            }
        }
    }

    private void removeFromFavorite() {
        TopicsRepository
                .getInstance()
                .deleteFromFavorite(mDailyMessagePublicationId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onRemoveFromFavoriteSuccess, this::onRemoveFromFavoriteFailure);
    }

    private void onRemoveFromFavoriteSuccess(@NonNull Boolean pBoolean) {
        // The model flag changes only after the repository reports success; the returned Boolean
        // is not inspected.
        mDailyMessagePublication.setFavorite(false);
        mChangeFavoriteInProcess = false;
        getViewState().setFavoriteStatus(false);
    }

    private void onRemoveFromFavoriteFailure(@NonNull Throwable pThrowable) {
        mChangeFavoriteInProcess = false;
        // The model was never changed, so the view is set back to favourite to match it.
        getViewState().setFavoriteStatus(true);
        getViewState().showError(pThrowable, pThrowable.getLocalizedMessage());
    }

    private void addToFavorite() {
        TopicsRepository
                .getInstance()
                .addToFavorite(mDailyMessagePublicationId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onAddToFavoriteSuccess, this::onAddToFavoriteFailure);
    }

    private void onAddToFavoriteSuccess(@NonNull Boolean pBoolean) {
        mDailyMessagePublication.setFavorite(true);
        mChangeFavoriteInProcess = false;
        getViewState().setFavoriteStatus(true);
    }

    private void onAddToFavoriteFailure(@NonNull Throwable pThrowable) {
        mChangeFavoriteInProcess = false;
        // Restores the view to not-favourite, matching the unchanged model.
        getViewState().setFavoriteStatus(false);
        getViewState().showError(pThrowable, pThrowable.getLocalizedMessage());
    }

    /**
     * Sends the favourite status again for a menu built after the publication loaded.
     */
    void checkFavoriteStatus() {
        // Before a load succeeds there is no status to send, so the call does nothing.
        if (mDailyMessagePublication != null) {
            getViewState().setFavoriteStatus(mDailyMessagePublication.isFavorite());
        }
    }

    void onPlayVideoClick() {
        getViewState().showVideo(mDailyMessagePublication.getVideo());
    }

    void onSendEmail() {
        getViewState().sendMessageToEmail(mDailyMessagePublication);
    }

}
