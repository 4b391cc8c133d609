/*
 * Tells the Moxy library how to supply SearchLanguageActivity with its presenter:
 * getPresenterFields returns one field descriptor, which creates a new SearchLanguagePresenter on
 * request and then writes it into the activity's mPresenter field.
 */
package ru.calvovo.www.pressindex.ui.search.language;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class SearchLanguageActivity$$PresentersBinder extends PresenterBinder<SearchLanguageActivity> {

    @Override
    public List<PresenterField<? super SearchLanguageActivity>> getPresenterFields() {
        List<PresenterField<? super SearchLanguageActivity>> list = new ArrayList<>(1);

        list.add(new MPresenterBinder());

        return list;
    }

    public class MPresenterBinder extends PresenterField<SearchLanguageActivity> {
        public MPresenterBinder() {
            super("mPresenter", null, SearchLanguagePresenter.class);
        }

        @Override
        public void bind(SearchLanguageActivity target, MvpPresenter presenter) {
            // The library hands over the base presenter type, so the cast restores the concrete
            // type that the field is declared with.
            target.mPresenter = (SearchLanguagePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(SearchLanguageActivity delegated) {
            return new SearchLanguagePresenter();
        }
    }
}
