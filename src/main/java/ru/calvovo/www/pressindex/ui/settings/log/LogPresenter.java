/*
 * Loads the log once, when the first view attaches, and drives the screen through the Moxy view
 * state. loadErrors subscribes to the repository stream, hides the empty view and shows progress
 * on subscribe, then either hands over the list or shows the empty view along with an error.
 * Subscriptions are collected and disposed when the presenter is destroyed.
 */
package ru.calvovo.www.pressindex.ui.settings.log;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import moxy.MvpPresenter;

import ru.calvovo.www.pressindex.repository.settings.log.LogEntity;
import ru.calvovo.www.pressindex.repository.settings.log.LogRepository;

public class LogPresenter extends MvpPresenter<ru.calvovo.www.pressindex.ui.settings.log.LogView> {
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        // The recycler must be set up before any result arrives, because showErrors casts the
        // adapter that initRecycler installs.
        getViewState().initRecycler();
        loadErrors();
    }

    private void loadErrors() {
        // observeOn moves results and errors to the main thread. doOnSubscribe sits below it, so
        // it runs on the thread that subscribes, here the one calling onFirstViewAttach.
        mDisposables.add(LogRepository.getInstance().getLog()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    getViewState().hideEmpty();
                    getViewState().showProgress();
                })
                .subscribe(this::onLoadErrorsSuccess,
                        this::onLoadErrorsFailure));
    }

    private void onLoadErrorsSuccess(List<LogEntity> items) {
        getViewState().hideProgress();
        // An empty list still reaches showErrors, so the adapter is cleared as well as the empty
        // view being shown.
        if (items.isEmpty())
            getViewState().showEmpty();
        getViewState().showErrors(items);
    }

    private void onLoadErrorsFailure(Throwable throwable) {
        getViewState().hideProgress();
        getViewState().showEmpty();
        throwable.printStackTrace();
        // The error is shown after the empty view, so a failed load leaves an empty list with the
        // message.
        getViewState().showError(throwable, throwable.getLocalizedMessage());
    }

    public void onItemClick(LogEntity item) {
        getViewState().showErrorDetail(item);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops any pending result from reaching the view state after the presenter is
        // gone.
        mDisposables.dispose();
    }
}
