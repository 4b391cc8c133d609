/*
 * Shows the topic filter screen as a tab strip over a pager, with an apply action in the menu. The
 * presenter supplies the page fragments through initViewPager once a view is attached. On apply,
 * the presenter decides whether the edited filter changed, and only then is the change broadcast
 * and the screen left.
 */
package ru.calvovo.www.pressindex.ui.topics.filters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

import moxy.presenter.InjectPresenter;

import ru.calvovo.www.pressindex.CONST;
import ru.calvovo.www.pressindex.R;
import ru.calvovo.www.pressindex.ui.base.BaseActivity;

public class TopicFiltersActivity extends BaseActivity implements TopicFiltersView {

    /**
     * Starts the screen with no extras, because all filter state reaches it from the repository
     * through the presenter.
     */
    public static void start(Context pContext) {
        pContext.startActivity(new Intent(pContext, TopicFiltersActivity.class));
    }

    @BindView(R.id.pager_tab)
    TabLayout mTabLayout;
    @BindView(R.id.pager_topics_filters)
    ViewPager mTopicFilterPager;

    /**
     * Filled by the presenter binder, which builds a TopicFiltersPresenter with its no-argument
     * constructor.
     */
    @InjectPresenter
    TopicFiltersPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.filters);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_topic_filters;
    }

    @Override
    protected boolean isNeedBackButton() {
        return true;
    }

    @Override
    protected boolean isNeedCloseBackButton() {
        return true;
    }

    @Override
    public void initViewPager(List<Fragment> pFragments) {
        // The adapter is set before setupWithViewPager so that the tabs are created from the pages
        // right away.
        mTopicFilterPager.setAdapter(new TopicFilterPagerAdapter(
                this,
                getSupportFragmentManager(),
                pFragments
        ));
        mTabLayout.setupWithViewPager(mTopicFilterPager);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_topic_filter_main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.item_apply: {
                // isNeedUpdate also stores the edited filter in the repository when it differs, so
                // the new value is in place before the broadcast goes out. When nothing changed,
                // the screen stays open and the item is still reported as handled.
                if (mPresenter.isNeedUpdate()) {
                    sendBroadcast(new Intent(CONST.BROADCAST_TOPIC_SELECTION_UPDATED));
                    onBackPressed();
                }
                return true;
            }
            default: {
                return super.onOptionsItemSelected(item);
            }
        }
    }
}
