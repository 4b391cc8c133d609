package ru.calvovo.www.pressindex.ui.settings.feedback;

import ru.calvovo.www.pressindex.ui.base.BaseView;

/**
 * Commands the feedback presenter sends to its screen, on top of the progress and error calls from
 * BaseView.
 */
public interface SettingsFeedbackView extends BaseView {

    void close();
}
