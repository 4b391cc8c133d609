/*
 * Tells Moxy how to fill the fragment's single presenter field, mPresenter. getPresenterFields
 * returns one field binder. That binder asks the fragment for a tag and, when needed, a new
 * presenter, then writes the resolved presenter back into the field.
 */
package ru.calvovo.www.pressindex.ui.daily.messages;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class DailyMessagesFragment$$PresentersBinder extends PresenterBinder<DailyMessagesFragment> {
  @Override
  public List<PresenterField<? super DailyMessagesFragment>> getPresenterFields() {
    List<PresenterField<? super DailyMessagesFragment>> presenters = new ArrayList<PresenterField<? super DailyMessagesFragment>>(1);

    presenters.add(new MPresenterBinder());
    return presenters;
  }

  /**
   * Presenter Field Binder.
   */
  public class MPresenterBinder extends PresenterField<DailyMessagesFragment> {
    public MPresenterBinder() {
      super("mPresenter", null, DailyMessagesPresenter.class);
    }

    @Override
    public void bind(DailyMessagesFragment target, MvpPresenter presenter) {
      // The cast holds because providePresenter only ever builds a DailyMessagesPresenter.
      target.mPresenter = (DailyMessagesPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(DailyMessagesFragment delegated) {
      return delegated.providePresenter();
    }

    @Override
    public String getTag(DailyMessagesFragment delegated) {
      // String.valueOf turns a missing rubric id into the text "null" rather than a null tag.
      return String.valueOf(delegated.providePresenterTag());
    }
  }
}
