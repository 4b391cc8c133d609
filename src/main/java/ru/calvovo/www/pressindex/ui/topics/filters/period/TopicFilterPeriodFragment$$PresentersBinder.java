/*
 * Lets Moxy find and fill the fragment's presenter field. getPresenterFields reports one field,
 * mPresenter, whose providePresenter delegates to the fragment's own factory method. bind then
 * assigns the presenter instance that Moxy hands back into that field.
 */
package ru.calvovo.www.pressindex.ui.topics.filters.period;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class TopicFilterPeriodFragment$$PresentersBinder extends PresenterBinder<TopicFilterPeriodFragment> {

    @Override
    public List<PresenterField<? super TopicFilterPeriodFragment>> getPresenterFields() {
        List<PresenterField<? super TopicFilterPeriodFragment>> presenters
                = new ArrayList<PresenterField<? super TopicFilterPeriodFragment>>(1);

        presenters.add(new MPresenterBinder());

        return presenters;
    }

    public class MPresenterBinder extends PresenterField<TopicFilterPeriodFragment> {

        public MPresenterBinder() {
            super("mPresenter", null, TopicFilterPeriodPresenter.class);
        }

        @Override
        public void bind(TopicFilterPeriodFragment target, MvpPresenter presenter) {
            // The cast holds because the presenter comes from the fragment's providePresenter,
            // which always builds a TopicFilterPeriodPresenter.
            target.mPresenter = (TopicFilterPeriodPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(TopicFilterPeriodFragment delegated) {
            return delegated.providePresenter();
        }
    }
}
