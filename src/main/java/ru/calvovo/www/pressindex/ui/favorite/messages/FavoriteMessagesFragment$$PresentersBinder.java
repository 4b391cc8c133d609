/*
 * Tells Moxy which presenter FavoriteMessagesFragment holds: a single field, mPresenter, filled
 * with a new FavoriteMessagesPresenter when one is needed.
 */
package ru.calvovo.www.pressindex.ui.favorite.messages;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class FavoriteMessagesFragment$$PresentersBinder extends PresenterBinder<FavoriteMessagesFragment> {

    @Override
    public List<PresenterField<? super FavoriteMessagesFragment>> getPresenterFields() {
        List<PresenterField<? super FavoriteMessagesFragment>> fields = new ArrayList<>(1);
        fields.add(new MPresenterBinder());
        return fields;
    }

    public class MPresenterBinder extends PresenterField<FavoriteMessagesFragment> {

        public MPresenterBinder() {
            super("mPresenter", null, FavoriteMessagesPresenter.class);
        }

        @Override
        public void bind(FavoriteMessagesFragment target, MvpPresenter presenter) {
            // Assigns straight into the fragment's field, which is why mPresenter there is not
            // private.
            target.mPresenter = (FavoriteMessagesPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(FavoriteMessagesFragment target) {
            // Takes nothing from the fragment, so every new presenter starts with an empty list.
            return new FavoriteMessagesPresenter();
        }
    }
}
