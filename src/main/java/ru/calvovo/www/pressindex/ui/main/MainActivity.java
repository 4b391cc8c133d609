/*
 * Hosts the app's main screen: a navigation drawer whose item choices are forwarded to
 * MainPresenter, a toolbar that opens the topic picker, and a container into which the presenter
 * swaps fragments. The presenter drives the UI back through the MainView methods: titles, toolbar
 * elevation, the loading dialog and broadcasts. While resumed, the activity listens for a
 * topics-refresh broadcast and asks the presenter to reload, and it passes the picker's OK result
 * to the presenter.
 */
package ru.calvovo.www.pressindex.ui.main;

import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;
import java.util.List;

import moxy.presenter.InjectPresenter;

import ru.calvovo.www.pressindex.CONST;
import ru.calvovo.www.pressindex.R;
import ru.calvovo.www.pressindex.ui.base.BaseActivity;
import ru.calvovo.www.pressindex.ui.topics.topicsChoice.TopicsActivity;

public class MainActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener, MainView {

    /**
     * Ties the topic picker's result back to this screen in onActivityResult.
     */
    private static final int TOPIC_CHOICE_REQUEST_CODE = 1;

    /**
     * Filled in by Moxy through MainActivity$$PresentersBinder, which writes this field directly,
     * so it cannot be private.
     */
    @InjectPresenter
    MainPresenter mPresenter;

    /**
     * View fields are written directly by MainActivity_ViewBinding, which is why none of them is
     * private.
     */
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.nav_view)
    NavigationView mNavigationView;
    @BindView(R.id.fragment_container)
    FrameLayout mContainer;
    @BindView(R.id.title)
    AppCompatTextView mTitle;
    @BindView(R.id.subtitle)
    AppCompatTextView mTopicSubtitle;
    @BindView(R.id.title_layout)
    View mTitleLayout;
    @BindView(R.id.appbar)
    View mAppbar;

    /**
     * Dialog created by the last showTopicsLoadingProgress call; null until the first one.
     */
    private AlertDialog mTopicsLoadingDialog;

    /**
     * Recreated on every resume and unregistered on pause.
     */
    private BroadcastReceiver mReceiver;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    public static void start(Context pContext) {
        Intent intent = new Intent(pContext, MainActivity.class);
        pContext.startActivity(intent);
    }

    @Override
    protected void init() {
        initDrawer();
    }

    private void initDrawer() {
        // Links the drawer to the toolbar's menu icon; syncState then matches the icon to the
        // drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, mDrawerLayout, mToolbar, R.string.open, R.string.close);
        mDrawerLayout.addDrawerListener(toggle);
        toggle.syncState();
        mNavigationView.setNavigationItemSelectedListener(this);
        mNavigationView.getMenu().getItem(0).setChecked(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause means refresh broadcasts sent while the
        // screen is paused are not received.
        initBroadcastReceiver();
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterBroadcastReceiver();
    }

    private void initBroadcastReceiver() {
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // Only the topics-refresh action triggers a reload, matching the single action in
                // the filter below.
                if (action.equalsIgnoreCase(CONST.BROADCAST_REFRESH_TOPICS)) {
                    mPresenter.loadTopics();
                }
            }
        };

        IntentFilter filter = new IntentFilter(CONST.BROADCAST_REFRESH_TOPICS);
        registerReceiver(mReceiver, filter);
    }

    private void unregisterBroadcastReceiver() {
        if (mReceiver != null) {
            unregisterReceiver(mReceiver);
        }
    }

    /**
     * Back first closes an open drawer; only with the drawer closed does it fall through to the
     * default back behavior.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Each known menu id maps to one presenter call and unknown ids do nothing. The drawer is
     * closed 250 ms later, and any exception thrown while closing it is ignored.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.nav_events_of_day:
                mPresenter.onEventsOfDaySelected();
                break;
            case R.id.nav_favorites:
                mPresenter.onFavoritesSelected();
                break;
            case R.id.nav_topics:
                mPresenter.onTopicsSelected();
                break;
            case R.id.nav_search:
                mPresenter.onSearchSelected();
                break;
            case R.id.nav_settigns:
                mPresenter.onSettingsSelected();
                break;
            default:
                break;
        }
        new Handler().postDelayed(() -> {
            try {
                mDrawerLayout.closeDrawer(GravityCompat.START);
            } catch (Exception e) {
            }
        },250);
        // Returning true keeps the tapped item shown as selected.
        return true;
    }

    /**
     * Plain-title mode: hides the subtitle and removes the arrow drawable from the title.
     */
    @Override
    public void setCustomTitle(@StringRes int pTitle) {
        mTitle.setText(pTitle);
        mTopicSubtitle.setVisibility(View.GONE);
        mTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    }

    /**
     * Topic mode: shows the subtitle and puts an expand-more arrow on the end side of the title.
     */
    @Override
    public void setCustomTopicSubtitle(String pSubtitle) {
        mTopicSubtitle.setText(pSubtitle);
        mTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_expand_more, 0);
        mTopicSubtitle.setVisibility(View.VISIBLE);
    }

    /**
     * Opens TopicsActivity for a result. The status and navigation bar backgrounds, when they
     * exist, become shared elements under the window's standard transition names, so the scene
     * transition includes them. If neither exists, the transition runs with no shared elements.
     */
    @OnClick(R.id.toolbar)
    public void topicsTitleOnClick() {
        View statusBar = findViewById(android.R.id.statusBarBackground);
        View navigationBar = findViewById(android.R.id.navigationBarBackground);
        List<Pair<View, String>> pairs = new ArrayList<>();

        if (statusBar != null) {
            pairs.add(Pair.create(statusBar, Window.STATUS_BAR_BACKGROUND_TRANSITION_NAME));
        }
        if (navigationBar != null) {
            pairs.add(Pair.create(navigationBar, Window.NAVIGATION_BAR_BACKGROUND_TRANSITION_NAME));
        }

        Intent intent = new Intent(this, TopicsActivity.class);
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(this, pairs.toArray(new Pair[pairs.size()]));
        ActivityCompat.startActivityForResult(this, intent, TOPIC_CHOICE_REQUEST_CODE, options.toBundle());
    }

    @Override
    public void showTopicsLoadingProgress() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Not cancelable, so the dialog stays up until hideTopicsLoadingProgress dismisses it.
        builder.setCancelable(false);
        builder.setView(R.layout.view_dialog_topics_loading);
        mTopicsLoadingDialog = builder.create();
        mTopicsLoadingDialog.show();
    }

    @Override
    public void hideTopicsLoadingProgress() {
        // Does nothing if no dialog has been shown yet.
        if (mTopicsLoadingDialog != null) {
            mTopicsLoadingDialog.dismiss();
        }
    }

    @Override
    public void enableTitleClickable() {
        // mToolbar comes from BaseActivity; when it is null, the call does nothing.
        if (mToolbar != null) {
            mToolbar.setClickable(true);
        }
    }

    @Override
    public void disableTitleClickable() {
        if (mToolbar != null) {
            mToolbar.setClickable(false);
        }
    }

    @Override
    public void showFragment(Fragment pFragment) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Replaces whatever fragment is in the container; commit is asynchronous, so the new
        // fragment appears once the transaction runs.
        ft.replace(R.id.fragment_container, pFragment, "").commit();
    }

    @Override
    public void setToolbarElevation() {
        // On API 21 and up, installs an animator whose single entry has an empty state set and so
        // matches every state, taking the app bar to an elevation of 8 pixels; older versions are
        // left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            StateListAnimator sla = new StateListAnimator();
            sla.addState(new int[0], ObjectAnimator.ofFloat(mAppbar, "elevation", 8));
            mAppbar.setStateListAnimator(sla);
        }
    }

    @Override
    public void removeToolbarElevation() {
        // Same mechanism as setToolbarElevation, but it animates the elevation down to 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            StateListAnimator sla = new StateListAnimator();
            sla.addState(new int[0], ObjectAnimator.ofFloat(mAppbar, "elevation", 0));
            mAppbar.setStateListAnimator(sla);
        }
    }

    @Override
    public void sendTopicSelectedBroadcast() {
        // Sent app-wide; any receiver registered for this action is notified that the topic
        // selection changed.
        sendBroadcast(new Intent(CONST.BROADCAST_TOPIC_SELECTION_UPDATED));
    }

    @Override
    public void sendTopicsLoadingFailureBroadcast() {
        sendBroadcast(new Intent(CONST.BROADCAST_FAIL_LOADING_TOPIC_LIST));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result for the picker's request code reaches the presenter, and the method
        // then returns without calling super; every other result, such as a cancel from the
        // picker, gets the default handling.
        if (requestCode == TOPIC_CHOICE_REQUEST_CODE && resultCode == RESULT_OK) {
            mPresenter.onTopicSelectionWasUpdated();
            return;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }
}
