/*
 * Tells the presenter library how to fill SplashActivity's presenter field. getPresenterFields
 * lists a single field descriptor, whose providePresenter creates a SplashPresenter and whose bind
 * casts the presenter and stores it in the activity's mPresenter.
 */
package ru.calvovo.www.pressindex.ui.splash;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class SplashActivity$$PresentersBinder extends PresenterBinder<SplashActivity> {

    @Override
    public List<PresenterField<? super SplashActivity>> getPresenterFields() {
        List<PresenterField<? super SplashActivity>> presenters = new ArrayList<>(1);
        presenters.add(new MPresenterBinder());
        return presenters;
    }

    public class MPresenterBinder extends PresenterField<SplashActivity> {
        public MPresenterBinder() {
            // The tag mPresenter names the field, the null id is passed as is, and
            // SplashPresenter.class is the type of presenter to create.
            super("mPresenter", null, SplashPresenter.class);
        }

        @Override
        public void bind(SplashActivity target, MvpPresenter presenter) {
            target.mPresenter = (SplashPresenter)presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(SplashActivity delegated) {
            return new SplashPresenter();
        }
    }
}
