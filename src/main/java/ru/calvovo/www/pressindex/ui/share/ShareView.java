/*
 * Screen contract for sharing: fill in the message and report successful sending.
 */
package ru.calvovo.www.pressindex.ui.share;

import ru.calvovo.www.pressindex.repository.BaseMessage;
import ru.calvovo.www.pressindex.ui.base.BaseView;

public interface ShareView extends BaseView {

    void initMessage(BaseMessage item);

    void showSuccess();
}
