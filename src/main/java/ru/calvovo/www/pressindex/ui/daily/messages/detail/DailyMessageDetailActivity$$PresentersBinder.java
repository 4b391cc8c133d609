/*
 * Tells Moxy how to fill the activity's mPresenter field. Its single PresenterField entry gets the
 * presenter from the activity's providePresenter(), so the intent's message id reaches the
 * constructor, and then writes it back into the field.
 */
package ru.calvovo.www.pressindex.ui.daily.messages.detail;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class DailyMessageDetailActivity$$PresentersBinder extends PresenterBinder<DailyMessageDetailActivity> {

    public class MPresenterBinder extends PresenterField<DailyMessageDetailActivity> {
        public MPresenterBinder() {
            super("mPresenter", null, DailyMessageDetailPresenter.class);
        }

        @Override
        public void bind(DailyMessageDetailActivity target, MvpPresenter presenter) {
            // This is a direct field write, so mPresenter must stay visible to this class and
            // cannot be private.
            target.mPresenter = (DailyMessageDetailPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(DailyMessageDetailActivity delegated) {
            return delegated.providePresenter();
        }
    }

    @Override
    public List<PresenterField<? super DailyMessageDetailActivity>> getPresenterFields() {
        List<PresenterField<? super DailyMessageDetailActivity>> presenters = new ArrayList<>(1);
        presenters.add(new MPresenterBinder());
        return presenters;
    }


}
