/*
 * Connects the activity's presenter field to Moxy. getPresenterFields reports one field, and its
 * PresenterBinder tells Moxy how to create the presenter and where to store it.
 */
package ru.calvovo.www.pressindex.ui.settings.log.detail;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

public class LogDetailActivity$$PresentersBinder extends moxy.PresenterBinder<LogDetailActivity> {
    @Override
    public List<moxy.presenter.PresenterField<? super LogDetailActivity>> getPresenterFields() {
        // Capacity one matches the activity's single presenter field.
        List<moxy.presenter.PresenterField<? super LogDetailActivity>> result = new ArrayList<>(1);

        {
            result.add(new PresenterBinder());
        }

        return result;
    }

    public class PresenterBinder extends PresenterField<LogDetailActivity> {
        public PresenterBinder() {
            // Passes the field tag, no custom presenter id, and the presenter class Moxy manages.
            super("presenter", null, LogDetailPresenter.class);
        }

        @Override
        public void bind(LogDetailActivity target, MvpPresenter presenter) {
            target.presenter = (LogDetailPresenter)presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(LogDetailActivity delegated) {
            // Creation is handed to the activity's provide, which builds the presenter from the
            // log entry in the intent.
            return delegated.provide();
        }
    }
}
