/*
 * Describes to Moxy the one presenter field of TopicMessagesFragment, named mPresenter, with a
 * null tag. providePresenter creates a new TopicMessagesPresenter. bind stores the presenter the
 * library hands back in the fragment's field.
 */
package ru.calvovo.www.pressindex.ui.topics.messages;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class TopicMessagesFragment$$PresentersBinder extends moxy.PresenterBinder<TopicMessagesFragment> {
  @Override
  public List<moxy.presenter.PresenterField<? super TopicMessagesFragment>> getPresenterFields() {
    List<moxy.presenter.PresenterField<? super TopicMessagesFragment>> presenters = new ArrayList<>(1);
    presenters.add(new MPresenterBinder());
    return presenters;
  }

  public class MPresenterBinder extends moxy.presenter.PresenterField<TopicMessagesFragment> {
    public MPresenterBinder() {
      super(
          "mPresenter",
          null,
          TopicMessagesPresenter.class
      );
    }

    @Override
    public void bind(TopicMessagesFragment target, MvpPresenter presenter) {
      // The cast matches the presenter class given in the constructor.
      target.mPresenter = (TopicMessagesPresenter)presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(TopicMessagesFragment delegated) {
      return new TopicMessagesPresenter();
    }
  }
}
