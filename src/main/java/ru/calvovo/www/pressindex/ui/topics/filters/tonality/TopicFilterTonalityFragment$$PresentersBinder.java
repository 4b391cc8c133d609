/*
 * Tells Moxy how to create and deliver the fragment's presenter: the fragment's own
 * providePresenter builds it, and bind writes it into the fragment's mPresenter field.
 * getPresenterFields returns a new one-element list on each call, holding the binder for that
 * single field.
 */
package ru.calvovo.www.pressindex.ui.topics.filters.tonality;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class TopicFilterTonalityFragment$$PresentersBinder extends PresenterBinder<TopicFilterTonalityFragment> {

    /**
     * Store presenter in field mPresenter with tag null
     */
    public class MPresenterBinder extends PresenterField<TopicFilterTonalityFragment> {
        public MPresenterBinder() {
            // Field name, null tag and presenter class together describe this field to Moxy.
            super("mPresenter", null, TopicFilterTonalityPresenter.class);
        }

        @Override
        public void bind(TopicFilterTonalityFragment target, MvpPresenter presenter) {
            // The cast holds because providePresenter below returns the fragment's
            // providePresenter result, which is a TopicFilterTonalityPresenter.
            target.mPresenter = (TopicFilterTonalityPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(TopicFilterTonalityFragment delegated) {
            return delegated.providePresenter();
        }
    }

    public TopicFilterTonalityFragment$$PresentersBinder() {
        super();
    }

    @Override
    public List<PresenterField<? super TopicFilterTonalityFragment>> getPresenterFields() {
        List<PresenterField<? super TopicFilterTonalityFragment>> list = new ArrayList<>(1);
        list.add(new MPresenterBinder());
        return list;
    }
}
