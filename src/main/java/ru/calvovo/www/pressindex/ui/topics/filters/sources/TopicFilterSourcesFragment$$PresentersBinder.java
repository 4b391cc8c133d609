/*
 * Tells Moxy how to fill the fragment's one presenter field. Moxy asks the field for a presenter,
 * and the field delegates creation to the fragment's providePresenter. It then writes the created
 * or restored instance into mPresenter.
 */
package ru.calvovo.www.pressindex.ui.topics.filters.sources;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class TopicFilterSourcesFragment$$PresentersBinder extends PresenterBinder<TopicFilterSourcesFragment> {
  @Override
  public List<PresenterField<? super TopicFilterSourcesFragment>> getPresenterFields(
  ) {
    // Capacity 1 matches the single presenter field added below.
    List<PresenterField<? super TopicFilterSourcesFragment>> list = new ArrayList<PresenterField<? super TopicFilterSourcesFragment>>(1);

    list.add(new MPresenterBinder());
    return list;
  }

  public class MPresenterBinder extends PresenterField<TopicFilterSourcesFragment> {
    public MPresenterBinder() {
      super("mPresenter", null, TopicFilterSourcesPresenter.class);
    }

    @Override
    public void bind(TopicFilterSourcesFragment target, MvpPresenter presenter) {
      // The cast holds because providePresenter in the fragment returns this presenter type.
      target.mPresenter = (TopicFilterSourcesPresenter)presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(TopicFilterSourcesFragment delegated) {
      // Creation goes through the fragment, so the presenter can be built from the fragment's
      // arguments.
      return delegated.providePresenter();
    }
  }
}
