/*
 * Tells Moxy how to create the main screen's presenter and how to store it into
 * MainActivity.mPresenter; getPresenterFields returns one field descriptor whose providePresenter
 * supplies a new instance and whose bind assigns it.
 */
package ru.calvovo.www.pressindex.ui.main;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class MainActivity$$PresentersBinder extends PresenterBinder<MainActivity> {

    public class MPresenterBinder extends PresenterField<MainActivity> {
        public MPresenterBinder() {
            super("mPresenter", null, MainPresenter.class);
        }

        @Override
        public void bind(MainActivity target, MvpPresenter presenter) {
            // The cast holds because providePresenter only ever returns a MainPresenter.
            target.mPresenter = (MainPresenter)presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(MainActivity delegate) {
            return new MainPresenter();
        }
    }

    @Override
    public List<PresenterField<? super MainActivity>> getPresenterFields() {
        List<PresenterField<? super MainActivity>> presenters = new ArrayList<>(1);
        presenters.add(new MPresenterBinder());
        return presenters;
    }
}
