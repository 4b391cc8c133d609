/*
 * Tells Moxy how to fill DailyFragment's mPresenter field: getPresenterFields returns a single
 * field binder, which creates a DailyPresenter when asked and writes the presenter Moxy hands back
 * into the fragment.
 */
package ru.calvovo.www.pressindex.ui.daily;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

/**
 * Binder that contains presenter field binders of {@link DailyFragment}
 *
 */
public class DailyFragment$$PresentersBinder extends PresenterBinder<DailyFragment> {
    @Override
    public List<PresenterField<? super DailyFragment>> getPresenterFields() {
        List<PresenterField<? super DailyFragment>> presenters = new ArrayList<>(1);
        presenters.add(new MPresenterBinder());
        return presenters;
    }

    /**
     * Binder field "mPresenter" to {@link ru.calvovo.www.pressindex.ui.daily.DailyPresenter}
     *
     */
    public class MPresenterBinder extends PresenterField<DailyFragment> {
        public MPresenterBinder() {
            // The tag matches the fragment's field name, and the class given is the one
            // providePresenter builds.
            super("mPresenter", null, DailyPresenter.class);
        }

        @Override
        public void bind(DailyFragment target, MvpPresenter presenter) {
            // The cast holds because the presenter passed in is the one providePresenter built,
            // which is always a DailyPresenter here.
            target.mPresenter = (DailyPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(DailyFragment delegated) {
            return new DailyPresenter();
        }
    }
}
