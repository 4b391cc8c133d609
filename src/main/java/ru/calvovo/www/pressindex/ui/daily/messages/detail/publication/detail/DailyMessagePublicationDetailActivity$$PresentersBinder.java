/*
 * Tells Moxy which activity field holds the presenter and how to create and assign it.
 * getPresenterFields returns a single PresenterField for mPresenter. Its providePresenter
 * delegates to the activity's own factory method, and its bind casts the result into the field.
 */
package ru.calvovo.www.pressindex.ui.daily.messages.detail.publication.detail;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class DailyMessagePublicationDetailActivity$$PresentersBinder extends PresenterBinder<DailyMessagePublicationDetailActivity> {

    public class MPresenterBinder extends PresenterField<DailyMessagePublicationDetailActivity> {
        public MPresenterBinder() {
            super("mPresenter", null, DailyMessagePublicationDetailPresenter.class);
        }

        @Override
        public void bind(DailyMessagePublicationDetailActivity target, MvpPresenter presenter) {
            // The cast matches the type that providePresenter below returns.
            target.mPresenter = (DailyMessagePublicationDetailPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(DailyMessagePublicationDetailActivity target) {
            return target.providePresenter();
        }
    }

    @Override
    public List<PresenterField<? super DailyMessagePublicationDetailActivity>> getPresenterFields()
    {
        // Capacity 1 because the activity has exactly one presenter field to bind.
        ArrayList<PresenterField<? super DailyMessagePublicationDetailActivity>> presenters = new ArrayList<>(1);
        presenters.add(new MPresenterBinder());
        return presenters;
    }

}
