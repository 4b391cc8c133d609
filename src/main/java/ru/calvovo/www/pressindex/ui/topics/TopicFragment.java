/*
 * Hosts two pages, messages and stories, in a ViewPager with tabs, and reacts to broadcasts. A
 * failed topic load shows a failure layout, a changed topic selection hides it and resets both tab
 * labels, and a count update rewrites one tab label. The refresh button resets the labels and
 * broadcasts a refresh request. The filter menu item opens the filters screen only when the topics
 * repository reports both a selected topic and filters.
 */
package ru.calvovo.www.pressindex.ui.topics;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;

import moxy.presenter.InjectPresenter;

import ru.calvovo.www.pressindex.CONST;
import ru.calvovo.www.pressindex.R;
import ru.calvovo.www.pressindex.helpers.SnackHelper;
import ru.calvovo.www.pressindex.repository.topics.TopicsRepository;
import ru.calvovo.www.pressindex.ui.base.BaseReceiverFragment;
import ru.calvovo.www.pressindex.ui.topics.filters.TopicFiltersActivity;

public class TopicFragment extends BaseReceiverFragment implements TopicView {
    @InjectPresenter
    TopicPresenter mPresenter;

    @BindView(R.id.pager_topics_content)
    ViewPager mPager;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.failure_layout)
    View mFailureLayout;

    TopicPagerAdapter mPagerAdapter;

    /**
     * A null intent or null action falls through with no effect, and so does an action that
     * matches none of the four branches.
     */
    @Override
    protected void onReceive(Intent pIntent) {
        // Action strings are compared ignoring case; several use the ru.calvovo.pressindex prefix
        // without www, and every one has to match the filter below exactly.
        if (pIntent != null && pIntent.getAction() != null) {
            if (pIntent.getAction().equalsIgnoreCase(CONST.BROADCAST_FAIL_LOADING_TOPIC_LIST)) {
                showFailureLoadTopicsView();
            } else if (pIntent.getAction().equalsIgnoreCase(CONST.BROADCAST_TOPIC_SELECTION_UPDATED)) {
                hideFailureLoadTopicsView();
                updateMessagesCount(0);
                updateStoriesCount(0);
            } else if(pIntent.getAction().equalsIgnoreCase(CONST.BROADCAST_TOPIC_MESSAGES_COUNT_UPDATE)){
                // A missing extra yields 0, which restores the plain label without a number.
                updateMessagesCount(pIntent.getIntExtra(CONST.EXTRAS_MESSAGES_COUNT, 0));
            } else if(pIntent.getAction().equalsIgnoreCase(CONST.BROADCAST_TOPIC_STORIES_COUNT_UPDATE)){
                updateStoriesCount(pIntent.getIntExtra(CONST.EXTRAS_STORIES_COUNT, 0));
            }
        }
    }

    @Override
    protected IntentFilter getBroadcastIntentFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(CONST.BROADCAST_TOPIC_SELECTION_UPDATED);
        filter.addAction(CONST.BROADCAST_FAIL_LOADING_TOPIC_LIST);
        filter.addAction(CONST.BROADCAST_TOPIC_MESSAGES_COUNT_UPDATE);
        filter.addAction(CONST.BROADCAST_TOPIC_STORIES_COUNT_UPDATE);
        return filter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_topics;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without this call the fragment's onCreateOptionsMenu is not invoked, so the filter item
        // would not appear.
        setHasOptionsMenu(true);
        initPager();
    }

    public void initPager() {
        // The child fragment manager keeps the page fragments nested under this fragment's
        // lifecycle.
        mPagerAdapter = new TopicPagerAdapter(getChildFragmentManager());
        mPager.setAdapter(mPagerAdapter);
        // Tabs take their titles from the adapter's getPageTitle. Tab 0 is messages and tab 1 is
        // stories, and the count methods below rely on that order.
        mTabLayout.setupWithViewPager(mPager);
    }

    private void showFailureLoadTopicsView() {
        mFailureLayout.setVisibility(View.VISIBLE);
    }

    private void hideFailureLoadTopicsView() {
        mFailureLayout.setVisibility(View.GONE);
    }

    private void updateMessagesCount(int pCount) {
        // mTabLayout is null once the view binding is cleared, and getTabAt returns null for a
        // missing index, so late broadcasts are skipped.
        if(mTabLayout != null
            && mTabLayout.getTabAt(0) != null) {
            // Example: a count of 0 shows the messages string alone, while 5 formats
            // messages_with_count with 5.
            if(pCount == 0) {
                mTabLayout.getTabAt(0).setText(getString(R.string.messages));
            } else {
                mTabLayout.getTabAt(0).setText(String.format(getString(R.string.messages_with_count), pCount));
            }
        }
    }

    private void updateStoriesCount(int pCount) {
        if(mTabLayout != null
                && mTabLayout.getTabAt(1) != null) {
            if(pCount == 0) {
                mTabLayout.getTabAt(1).setText(getString(R.string.stories));
            } else {
                mTabLayout.getTabAt(1).setText(String.format(getString(R.string.stories_with_count), pCount));
            }
        }
    }

    @OnClick(R.id.button_refresh_topics)
    void refreshTopics() {
        // getActivity is null while the fragment is detached; in that case neither the labels nor
        // the broadcast change.
        if(getActivity() != null) {
            updateMessagesCount(0);
            updateStoriesCount(0);
            getActivity().sendBroadcast(new Intent(CONST.BROADCAST_REFRESH_TOPICS));
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_screen_with_filter_screen, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == R.id.menu_filter) {
            // There are three outcomes. A topic with filters opens the filters screen, no selected
            // topic shows the not-loaded snack, and a topic without filters shows the
            // filter-not-loaded snack.
            if(TopicsRepository.getInstance().hasSelectedTopic() && TopicsRepository.getInstance().hasFilters()) {
                showFilters();
            } else if(!TopicsRepository.getInstance().hasSelectedTopic()) {
                SnackHelper.showSnack(getActivity(), getString(R.string.topic_not_loaded));
            } else {
                SnackHelper.showSnack(getActivity(), getString(R.string.topic_filter_not_loaded));
            }
            // Returning true marks the filter item handled in every branch, including the snack
            // cases.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void showFilters() {
        TopicFiltersActivity.start(getActivity());
    }
}
