/*
 * Tells Moxy how to fill the mPresenter field of SearchMessagesFragment. A single field entry
 * builds the presenter through the fragment and keys it by the search type tag.
 */
package ru.calvovo.www.pressindex.ui.search.messages;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class SearchMessagesFragment$$PresentersBinder extends PresenterBinder<SearchMessagesFragment> {
    @Override
    public List<PresenterField<? super SearchMessagesFragment>> getPresenterFields() {
        List<PresenterField<? super SearchMessagesFragment>> list = new ArrayList<>(1);
        list.add(new MPresenterBinder());
        return list;
    }

    public class MPresenterBinder extends PresenterField<SearchMessagesFragment> {
        public MPresenterBinder() {
            // Registers the field by the name mPresenter, with SearchMessagesPresenter as the
            // presenter class.
            super("mPresenter", null, SearchMessagesPresenter.class);
        }

        @Override
        public void bind(SearchMessagesFragment target, MvpPresenter presenter) {
            target.mPresenter = (SearchMessagesPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(SearchMessagesFragment delegated) {
            // Creation is left to the fragment, which passes its search type into the presenter's
            // constructor.
            return delegated.providePresenter();
        }

        @Override
        public String getTag(SearchMessagesFragment delegated) {
            // The tag comes from the fragment's search type argument, so fragments of different
            // types get separate presenters while a fragment of the same type can get its existing
            // one back; a missing argument becomes the string "null".
            return String.valueOf(delegated.provideSearchTag());
        }
    }
}
