/*
 * Moxy presenter binder for AuthSelectTypeActivity, declaring the single field mPresenter of type
 * AuthSelectTypePresenter. Moxy reads getPresenterFields, uses providePresenter to create a new
 * presenter when none is stored for that field, and then bind writes it into the activity.
 */
package ru.calvovo.www.pressindex.ui.auth;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class AuthSelectTypeActivity$$PresentersBinder extends PresenterBinder<AuthSelectTypeActivity> {

    @Override
    public List<PresenterField<? super AuthSelectTypeActivity>> getPresenterFields() {
        List<PresenterField<? super AuthSelectTypeActivity>> list = new ArrayList<>(1);
        // The list has one entry because the activity declares only one @InjectPresenter field.
        list.add(new MPresenterBinder());
        return list;
    }

    public class MPresenterBinder extends PresenterField<AuthSelectTypeActivity> {

        public MPresenterBinder() {
            super("mPresenter", null, AuthSelectTypePresenter.class);
        }

        @Override
        public void bind(AuthSelectTypeActivity target, MvpPresenter presenter) {
            // The assignment requires mPresenter to be package-visible; the cast assumes Moxy
            // passes the presenter made for this field.
            target.mPresenter = (AuthSelectTypePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(AuthSelectTypeActivity delegated) {
            return new AuthSelectTypePresenter();
        }
    }
}
