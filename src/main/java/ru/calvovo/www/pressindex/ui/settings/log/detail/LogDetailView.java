package ru.calvovo.www.pressindex.ui.settings.log.detail;

import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import ru.calvovo.www.pressindex.repository.settings.log.LogEntity;
import ru.calvovo.www.pressindex.ui.base.BaseView;

/**
 * Every method here has a matching command in LogDetailView$$State, so a new method needs a
 * command there too.
 */
public interface LogDetailView extends BaseView {
    // Kept for a view built again, as after a rotation, since the entry is sent once.
    @StateStrategyType(AddToEndSingleStrategy.class)
    void showException(LogEntity logEntity);

    void copy(LogEntity logEntity);

    void share(LogEntity logEntity);
}
