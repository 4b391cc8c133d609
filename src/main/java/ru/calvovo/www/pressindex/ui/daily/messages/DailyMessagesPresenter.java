/*
 * Loads a rubric's daily messages page by page and drives DailyMessagesView. The first load starts
 * when the first view attaches, and refresh reloads from scratch. onLoadMore follows the next-page
 * url from the last response, and both paths end in the same success and failure handlers. Every
 * request is held in mDisposables so a reload or destroy can drop it.
 */
package ru.calvovo.www.pressindex.ui.daily.messages;

import android.text.TextUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;

import ru.calvovo.www.pressindex.repository.daily.DailyRepository;
import ru.calvovo.www.pressindex.repository.daily.models.DailyMessage;
import ru.calvovo.www.pressindex.repository.daily.responses.DailyMessagesResponse;

public class DailyMessagesPresenter extends MvpPresenter<DailyMessagesView> {

    private String mRubricId;

    private List<DailyMessage> mDailyMessages = new ArrayList<>();

    /**
     * Url of the next page, or empty when there is none; onLoadMore treats empty as the signal to
     * stop.
     */
    private String mNextUrl = "";

    private final CompositeDisposable mDisposables = new CompositeDisposable();

    public DailyMessagesPresenter() {

    }

    public DailyMessagesPresenter(String pRubricId) {
        mRubricId = pRubricId;
    }

    public List<DailyMessage> getDailyMessages() {
        return mDailyMessages;
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        loadDailyMessages(true);
    }

    private void loadDailyMessages(boolean pIsNeedShowProgress) {
        // With no rubric id nothing is cleared, shown or requested.
        if (TextUtils.isEmpty(mRubricId)) {
            return;
        }
        mDailyMessages.clear();
        // Disposing pending requests first keeps a late page from an earlier load from being
        // appended to the fresh list.
        mDisposables.clear();
        getViewState().hideEmptyList();
        if (pIsNeedShowProgress)
            getViewState().showProgress();
        mDisposables.add(DailyRepository.getInstance().getDailyMessages(mRubricId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onDailyMessagesLoadedSuccess,
                        this::onDailyMessagesLoadedFailure));
    }

    private void onDailyMessagesLoadedSuccess(DailyMessagesResponse pResponse) {
        getViewState().hideProgress();

        // An empty page shows the empty text only if nothing was loaded before, so an empty last
        // page keeps the rows already shown.
        if (pResponse.getDailyMessages().isEmpty()) {
            if (mDailyMessages.isEmpty()) {
                getViewState().showEmptyList();
            }
            getViewState().disableLoadMore();
        } else {
            // The start index is read before addAll so the view learns exactly which positions are
            // new.
            int start = mDailyMessages.size();
            mDailyMessages.addAll(pResponse.getDailyMessages());
            getViewState().showDailyMessages(start, pResponse.getDailyMessages().size());
            if (pResponse.isHasNext()) {
                mNextUrl = pResponse.getNextUrl();
                getViewState().enableLoadMore();
            } else {
                mNextUrl = "";
                getViewState().disableLoadMore();
            }
        }
    }

    private void onDailyMessagesLoadedFailure(Throwable pThrowable) {
        getViewState().hideProgress();
        // A failed next page keeps the loaded rows; only a failure with no rows shows the empty
        // text.
        if (mDailyMessages.isEmpty()) {
            getViewState().showEmptyList();
        }
        getViewState().disableLoadMore();
        getViewState().showError(pThrowable, pThrowable.getLocalizedMessage());
    }

    public void onLoadMore() {
        if (!mNextUrl.isEmpty()) {
            mDisposables.add(DailyRepository.getInstance().getDailyMessagesNextPage(mNextUrl)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onDailyMessagesLoadedSuccess,
                            this::onDailyMessagesLoadedFailure));
        } else {
            getViewState().disableLoadMore();
        }
    }

    public void onRefresh() {
        loadDailyMessages(false);
    }

    public void onDailyMessageClick(DailyMessage pDailyMessage) {
        // indexOf uses equals and gives -1 if the item is no longer in the list.
        getViewState().showMessageDetail(pDailyMessage.getId(), mDailyMessages.indexOf(pDailyMessage));
    }

    public void updateItem(int pItemPosition, boolean pIsFavorite) {
        mDailyMessages.get(pItemPosition).setFavorite(pIsFavorite);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mDisposables.dispose();
    }
}
