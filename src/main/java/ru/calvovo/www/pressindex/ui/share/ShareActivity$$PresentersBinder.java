/*
 * Tells Moxy that ShareActivity has one presenter field, mPresenter, of type SharePresenter with
 * no tag, and how to create and inject it.
 */
package ru.calvovo.www.pressindex.ui.share;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class ShareActivity$$PresentersBinder extends PresenterBinder<ShareActivity> {
	@Override
	public List<PresenterField<? super ShareActivity>> getPresenterFields() {
		List<PresenterField<? super ShareActivity>> list = new ArrayList<>(1);
		list.add(new MPresenterBinder());
		return list;
	}

	public class MPresenterBinder extends PresenterField<ShareActivity> {
		public MPresenterBinder() {
			super("mPresenter", null, SharePresenter.class);
		}

		@Override
		public void bind(ShareActivity target, MvpPresenter presenter) {
			// The field is assigned directly, so mPresenter must stay non-private.
			target.mPresenter = (SharePresenter) presenter;
		}

		@Override
		public MvpPresenter<?> providePresenter(ShareActivity delegated) {
			// Creation is delegated to the activity's providePresenter, which reads the message
			// extra.
			return delegated.providePresenter();
		}
	}
}
