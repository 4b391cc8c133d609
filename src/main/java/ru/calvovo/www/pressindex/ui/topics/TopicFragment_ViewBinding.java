/*
 * Binds TopicFragment's views. The constructor looks up the pager, tab layout, failure layout and
 * refresh button in the given root view and wires the button to refreshTopics, and unbind undoes
 * all of this. unbind must be called at most once per binding.
 */
package ru.calvovo.www.pressindex.ui.topics;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import ru.calvovo.www.pressindex.R;

public class TopicFragment_ViewBinding implements Unbinder {
    private TopicFragment target;

    private View refreshButtonView;

    @UiThread
    public TopicFragment_ViewBinding(final TopicFragment target, View source) {
        this.target = target;

        // Required lookups throw if the id is absent or the view has the wrong type; the quoted
        // text names the field in that error message.
        target.mPager = Utils.findRequiredViewAsType(source, R.id.pager_topics_content, "field 'mPager'", ViewPager.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.mFailureLayout = Utils.findRequiredView(source, R.id.failure_layout, "field 'mFailureLayout'");
        refreshButtonView = Utils.findRequiredView(source, R.id.button_refresh_topics, "method 'refreshTopics'");
        // The debouncing listener ignores a second click that arrives before the first one is
        // handled.
        refreshButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.refreshTopics();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TopicFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPager = null;
        target.mTabLayout = null;
        target.mFailureLayout = null;
        refreshButtonView.setOnClickListener(null);
        refreshButtonView = null;
    }
}
