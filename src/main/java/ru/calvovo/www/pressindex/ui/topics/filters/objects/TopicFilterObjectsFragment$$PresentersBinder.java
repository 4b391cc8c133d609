/*
 * Lets the Moxy library handle the fragment's single presenter field: it names the field, asks the
 * fragment to build the presenter, and writes the presenter it keeps back into that field.
 */
package ru.calvovo.www.pressindex.ui.topics.filters.objects;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class TopicFilterObjectsFragment$$PresentersBinder extends PresenterBinder<TopicFilterObjectsFragment> {

    @Override
    public List<PresenterField<? super TopicFilterObjectsFragment>> getPresenterFields() {
        List<PresenterField<? super TopicFilterObjectsFragment>> list = new ArrayList<>(1);

        list.add(new MPresenterBinder());
        return list;
    }


    public class MPresenterBinder extends PresenterField<TopicFilterObjectsFragment> {
        public MPresenterBinder() {
            super("mPresenter", null, TopicFilterObjectsPresenter.class);
        }

        @Override
        public void bind(TopicFilterObjectsFragment target, MvpPresenter presenter) {
            // The cast holds because the presenter handed in here is the one built by
            // providePresenter, which always returns this type.
            target.mPresenter = (TopicFilterObjectsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(TopicFilterObjectsFragment delegated) {
            // Creation goes through the fragment's own factory method so the presenter receives
            // the filter from the fragment's arguments.
            return delegated.providePresenter();
        }
    }

}
