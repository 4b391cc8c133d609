/*
 * Tells Moxy that AuthSudisActivity has one presenter field, mPresenter, how to create its
 * AuthSudisPresenter, and how to put the presenter Moxy supplies into that field.
 */
package ru.calvovo.www.pressindex.ui.auth;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class AuthSudisActivity$$PresentersBinder extends PresenterBinder<AuthSudisActivity> {
    @Override
    public List<PresenterField<? super AuthSudisActivity>> getPresenterFields() {
        List<PresenterField<? super AuthSudisActivity>> presenters = new ArrayList<>(1);
        presenters.add(new MPresenterBinder());
        return presenters;
    }

    public class MPresenterBinder extends PresenterField<AuthSudisActivity> {
        public MPresenterBinder() {
            super("mPresenter", null, AuthSudisPresenter.class);
        }

        @Override
        public void bind(AuthSudisActivity target, MvpPresenter presenter) {
            // Writes straight into the package-private field, so this binder has to stay in the
            // activity's package.
            target.mPresenter = (AuthSudisPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(AuthSudisActivity delegated) {
            // Called only when Moxy holds no presenter for this field yet; otherwise the kept
            // presenter is bound instead.
            return new AuthSudisPresenter();
        }
    }
}
