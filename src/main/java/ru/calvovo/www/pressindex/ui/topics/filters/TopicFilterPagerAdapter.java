/*
 * Serves the filter screen's pages from a list of fragments built elsewhere. The page count and
 * the page order come from that list. Each tab title is chosen by the page fragment's class, so a
 * page keeps its title wherever it sits in the list.
 */
package ru.calvovo.www.pressindex.ui.topics.filters;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

import ru.calvovo.www.pressindex.R;
import ru.calvovo.www.pressindex.ui.topics.filters.objects.TopicFilterObjectsFragment;
import ru.calvovo.www.pressindex.ui.topics.filters.period.TopicFilterPeriodFragment;
import ru.calvovo.www.pressindex.ui.topics.filters.sources.TopicFilterSourcesFragment;
import ru.calvovo.www.pressindex.ui.topics.filters.tonality.TopicFilterTonalityFragment;

/**
 * Pages of the filter screen as the presenter built them. The pages vary (tonality and objects are
 * optional), so each tab is titled by the type of its fragment, not by its index.
 */
public class TopicFilterPagerAdapter extends FragmentPagerAdapter {

    private Context mContext;
    /**
     * The caller's list itself is kept, not a copy, so changes made to it afterwards show up in
     * this adapter.
     */
    private List<Fragment> mFragments;

    public TopicFilterPagerAdapter(Context pContext, FragmentManager pFragmentManager, List<Fragment> pFragments) {
        super(pFragmentManager);
        mContext = pContext;
        mFragments = pFragments;
    }

    @Override
    public Fragment getItem(int position) {
        // The base adapter calls this only when the fragment for a position is not already held by
        // the fragment manager. A position outside the list throws.
        return mFragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // For example, with the list period, sources, objects, position 2 is an objects fragment
        // and gets the objects title, even though tonality is left out.
        Fragment fragment = mFragments.get(position);
        if (fragment instanceof TopicFilterPeriodFragment) {
            return mContext.getString(R.string.filter_period);
        } else if (fragment instanceof TopicFilterSourcesFragment) {
            return mContext.getString(R.string.filter_sources);
        } else if (fragment instanceof TopicFilterTonalityFragment) {
            return mContext.getString(R.string.filter_tonality);
        } else if (fragment instanceof TopicFilterObjectsFragment) {
            return mContext.getString(R.string.filter_objects);
        }
        // A fragment of any other class gets an empty tab title rather than an error.
        return "";
    }

    @Override
    public int getCount() {
        // The count is read live from the list, so it always matches getItem.
        return mFragments.size();
    }
}
