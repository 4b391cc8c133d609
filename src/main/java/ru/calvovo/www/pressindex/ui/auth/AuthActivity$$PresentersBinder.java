/*
 * Moxy presenter binder for AuthActivity, declaring one presenter field, mPresenter of type
 * AuthPresenter. Moxy reads getPresenterFields, uses providePresenter to build a new AuthPresenter
 * when it has none stored for the field, then calls bind to place the instance into the activity.
 */
package ru.calvovo.www.pressindex.ui.auth;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class AuthActivity$$PresentersBinder extends PresenterBinder<AuthActivity> {

    @Override
    public List<PresenterField<? super AuthActivity>> getPresenterFields() {
        List<PresenterField<? super AuthActivity>> list = new ArrayList<>(1);
        // One entry per @InjectPresenter field; AuthActivity has only mPresenter.
        list.add(new MPresenterBinder());
        return list;
    }

    public class MPresenterBinder extends PresenterField<AuthActivity> {

        public MPresenterBinder() {
            super("mPresenter", null, AuthPresenter.class);
        }

        @Override
        public void bind(AuthActivity target, MvpPresenter presenter) {
            // Direct field assignment needs mPresenter to be non-private and in the same package;
            // the cast relies on Moxy handing back the presenter made for this field.
            target.mPresenter = (AuthPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(AuthActivity delegated) {
            return new AuthPresenter();
        }
    }
}
