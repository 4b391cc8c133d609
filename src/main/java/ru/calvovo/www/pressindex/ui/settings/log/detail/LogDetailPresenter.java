/*
 * Holds the log entry for the detail screen and sends it to the view through the view state: once
 * on the first attach, and again on each share or copy click.
 */
package ru.calvovo.www.pressindex.ui.settings.log.detail;

import moxy.MvpPresenter;

import ru.calvovo.www.pressindex.repository.settings.log.LogEntity;

public class LogDetailPresenter extends MvpPresenter<LogDetailView> {

    LogEntity item;

    public LogDetailPresenter(LogEntity item) {
        super();
        this.item = item;
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        getViewState().showException(item);
    }

    public void onShareClick() {
        getViewState().share(item);
    }

    public void onCopyClick() {
        getViewState().copy(item);
    }

}
