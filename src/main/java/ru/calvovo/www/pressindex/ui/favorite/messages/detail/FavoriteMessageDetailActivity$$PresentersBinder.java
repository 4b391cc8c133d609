/*
 * Tells Moxy that FavoriteMessageDetailActivity has one presenter field, mPresenter.
 * MPresenterBinder gets the presenter through the activity's providePresenter, so the intent's
 * message id reaches it, and assigns the presenter back to the field.
 */
package ru.calvovo.www.pressindex.ui.favorite.messages.detail;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class FavoriteMessageDetailActivity$$PresentersBinder extends PresenterBinder<FavoriteMessageDetailActivity> {

    @Override
    public List<PresenterField<? super FavoriteMessageDetailActivity>> getPresenterFields() {
        List<PresenterField<? super FavoriteMessageDetailActivity>> list = new ArrayList<>(1);

        list.add(new MPresenterBinder());
        return list;
    }

    public class MPresenterBinder extends PresenterField<FavoriteMessageDetailActivity> {

        public MPresenterBinder() {
            // The field name is passed as the tag, and no presenter id is given.
            super("mPresenter", null, FavoriteMessageDetailPresenter.class);
        }

        @Override
        public void bind(FavoriteMessageDetailActivity target, MvpPresenter presenter) {
            // The cast holds because providePresenter only returns a
            // FavoriteMessageDetailPresenter.
            target.mPresenter = (FavoriteMessageDetailPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(FavoriteMessageDetailActivity delegated) {
            return delegated.providePresenter();
        }
    }
}
