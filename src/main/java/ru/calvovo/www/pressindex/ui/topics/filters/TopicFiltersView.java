/*
 * Adds to BaseView the one call that hands the filter screen its pager fragments.
 */
package ru.calvovo.www.pressindex.ui.topics.filters;

import androidx.fragment.app.Fragment;

import java.util.List;

import ru.calvovo.www.pressindex.ui.base.BaseView;

public interface TopicFiltersView extends BaseView {

    void initViewPager(List<Fragment> pFragments);

}
