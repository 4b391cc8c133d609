/*
 * Contract for the topic screen's view, adding nothing to the methods it inherits from BaseView.
 */
package ru.calvovo.www.pressindex.ui.topics;

import ru.calvovo.www.pressindex.ui.base.BaseView;

public interface TopicView extends BaseView {
}
