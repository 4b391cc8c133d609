/*
 * Presenter for the topic screen, with no logic beyond that of the base presenter.
 */
package ru.calvovo.www.pressindex.ui.topics;

import moxy.InjectViewState;
import moxy.MvpPresenter;

@InjectViewState
public class TopicPresenter extends MvpPresenter<TopicView> {}
