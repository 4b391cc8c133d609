/*
 * Tells Moxy which field of TopicMessageDetailActivity receives a presenter and how to create that
 * presenter. getPresenterFields returns a single descriptor for mPresenter. The descriptor asks
 * the activity to build the presenter through providePresenter, and bind stores the result in the
 * field.
 */
package ru.calvovo.www.pressindex.ui.topics.messages.detail;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class TopicMessageDetailActivity$$PresentersBinder extends PresenterBinder<ru.calvovo.www.pressindex.ui.topics.messages.detail.TopicMessageDetailActivity> {
  @Override
  public List<PresenterField<? super ru.calvovo.www.pressindex.ui.topics.messages.detail.TopicMessageDetailActivity>> getPresenterFields(
      ) {
    List<PresenterField<? super ru.calvovo.www.pressindex.ui.topics.messages.detail.TopicMessageDetailActivity>> presenters = new ArrayList<>(1);
    presenters.add(new MPresenterBinder());
    return presenters;
  }

  public class MPresenterBinder extends PresenterField<ru.calvovo.www.pressindex.ui.topics.messages.detail.TopicMessageDetailActivity> {
    public MPresenterBinder() {
      // Names the target field "mPresenter" and the presenter class. The null argument is passed
      // as is.
      super("mPresenter", null, TopicMessageDetailPresenter.class);
    }

    @Override
    public void bind(ru.calvovo.www.pressindex.ui.topics.messages.detail.TopicMessageDetailActivity target, MvpPresenter presenter) {
      target.mPresenter = (ru.calvovo.www.pressindex.ui.topics.messages.detail.TopicMessageDetailPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(ru.calvovo.www.pressindex.ui.topics.messages.detail.TopicMessageDetailActivity delegated) {
      // Delegates to the activity's @ProvidePresenter method, so the presenter is built with the
      // intent's message id and state rather than a no-argument constructor.
      return delegated.providePresenter();
    }
  }
}
