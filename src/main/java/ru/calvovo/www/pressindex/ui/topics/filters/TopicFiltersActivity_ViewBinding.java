/*
 * Finds the pager and tab views by id and stores them in the activity's fields after the base
 * class binds its own views. unbind clears both fields first and then the base bindings.
 */
package ru.calvovo.www.pressindex.ui.topics.filters;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import ru.calvovo.www.pressindex.R;
import ru.calvovo.www.pressindex.ui.base.BaseActivity_ViewBinding;

public class TopicFiltersActivity_ViewBinding extends BaseActivity_ViewBinding {
    private TopicFiltersActivity target;

    @UiThread
    public TopicFiltersActivity_ViewBinding(TopicFiltersActivity target) {
        // Without an explicit root view, lookups start from the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TopicFiltersActivity_ViewBinding(TopicFiltersActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, and its
        // message names the field.
        target.mTopicFilterPager = Utils.findRequiredViewAsType(source, R.id.pager_topics_filters, "field 'mTopicFilterPager'", ViewPager.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.pager_tab, "field 'mTabLayout'", TabLayout.class);
    }

    @Override
    public void unbind() {
        TopicFiltersActivity target = this.target;
        // A second unbind fails at once instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopicFilterPager = null;
        target.mTabLayout = null;

        super.unbind();
    }
}
