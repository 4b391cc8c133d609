/*
 * View contract for the tonality filter screen, adding to BaseView one call that receives the
 * tonalities to display.
 */
package ru.calvovo.www.pressindex.ui.topics.filters.tonality;

import java.util.List;

import ru.calvovo.www.pressindex.repository.topics.models.filter.TopicFilterTonality;
import ru.calvovo.www.pressindex.ui.base.BaseView;

public interface TopicFilterTonalityView extends BaseView {

    void showTonalities(List<TopicFilterTonality> pTonalities);
}
