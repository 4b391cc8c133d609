package ru.calvovo.www.pressindex.ui.search.messages;

import java.util.List;

import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import ru.calvovo.www.pressindex.repository.search.models.SearchMessage;
import ru.calvovo.www.pressindex.ui.base.BaseView;

public interface SearchMessagesView extends BaseView {

    /**
     * The list passed here is the presenter's own live list, so later calls that report positions
     * refer to that same instance. Kept for a view built again, which needs the list too.
     */
    @StateStrategyType(AddToEndSingleStrategy.class)
    void initSearchMessagesRecycler(List<SearchMessage> pSearchMessages);

    void clearRecycler(int pDeleteCount);

    /**
     * pStart is the index of the first new row, pCount the number appended, pAmount the total
     * reported by the response.
     */
    void showSearchedMessages(int pStart, int pCount, int pAmount);

    void showEmptyList();

    void hideEmptyList();

    void enableLoadMore();

    void disableLoadMore();

    void showMessageDetail(String pMessageId, int pPosition);
}
