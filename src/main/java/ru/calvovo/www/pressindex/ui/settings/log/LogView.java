/*
 * Screen contract that LogPresenter calls through the view state. It adds list, empty-view and
 * detail calls to the error and progress calls inherited from BaseView.
 */
package ru.calvovo.www.pressindex.ui.settings.log;

import java.util.List;

import ru.calvovo.www.pressindex.repository.settings.log.LogEntity;
import ru.calvovo.www.pressindex.ui.base.BaseView;

public interface LogView extends BaseView {

    void initRecycler();

    void showEmpty();

    void hideEmpty();

    void showErrors(List<LogEntity> entities);

    void showErrorDetail(LogEntity item);
}
