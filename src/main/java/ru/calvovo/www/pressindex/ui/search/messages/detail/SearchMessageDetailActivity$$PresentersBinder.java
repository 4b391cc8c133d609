/*
 * Tells Moxy that the activity has one presenter field, mPresenter. Moxy creates that presenter
 * through the activity's providePresenter and then hands it back through bind.
 */
package ru.calvovo.www.pressindex.ui.search.messages.detail;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class SearchMessageDetailActivity$$PresentersBinder extends PresenterBinder<SearchMessageDetailActivity> {

    @Override
    public List<PresenterField<? super SearchMessageDetailActivity>> getPresenterFields() {
        List<PresenterField<? super SearchMessageDetailActivity>> list = new ArrayList<>(1);

        list.add(new MPresenterBinder());

        return list;
    }

    public class MPresenterBinder extends PresenterField<SearchMessageDetailActivity> {

        public MPresenterBinder() {
            super("mPresenter", null, SearchMessageDetailPresenter.class);
        }

        @Override
        public void bind(SearchMessageDetailActivity target, MvpPresenter presenter) {
            // The generic presenter is cast to the concrete type and written straight into the
            // field, so mPresenter must not be private.
            target.mPresenter = (SearchMessageDetailPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(SearchMessageDetailActivity delegated) {
            return delegated.providePresenter();
        }
    }
}
