/*
 * Screen-specific calls DailyPresenter makes beyond those inherited from BaseView: build the
 * rubric pager, and show or hide the load failure.
 */
package ru.calvovo.www.pressindex.ui.daily;

import java.util.List;

import ru.calvovo.www.pressindex.repository.daily.models.DailyRubric;
import ru.calvovo.www.pressindex.ui.base.BaseView;

public interface DailyView extends BaseView
{
    void initPager(List<DailyRubric> pRubrics);

    void showLoadRubricsErrorView();

    void hideLoadRubricsErrorView();
}
