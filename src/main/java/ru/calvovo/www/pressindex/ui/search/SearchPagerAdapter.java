/*
 * Supplies the three result tabs of the search screen: mass media, social media and all. Each tab
 * is a SearchMessagesFragment built with its own search-type constant. The position constants tie
 * each title to an array slot, so reordering mFragments needs matching changes in them.
 */
package ru.calvovo.www.pressindex.ui.search;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import ru.calvovo.www.pressindex.CONST;
import ru.calvovo.www.pressindex.MvdPressindexApp;
import ru.calvovo.www.pressindex.R;
import ru.calvovo.www.pressindex.ui.search.messages.SearchMessagesFragment;

public class SearchPagerAdapter extends FragmentPagerAdapter{
    private static final int MASS_MEDIA_POSITION = 0;
    private static final int SOCIAL_MEDIA_POSITION = 1;
    private static final int ALL_POSITION = 2;

    /**
     * Created once per adapter, at construction; getItem hands back these same instances instead
     * of building new ones.
     */
    private Fragment[] mFragments = {
            SearchMessagesFragment.newInstance(CONST.SEARCH_MASS_MEDIA),
            SearchMessagesFragment.newInstance(CONST.SEARCH_SOCIAL_MEDIA),
            SearchMessagesFragment.newInstance(CONST.SEARCH_ALL)
    };

    public SearchPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Valid positions run from 0 to 2, as getCount reports; a larger index throws
        // ArrayIndexOutOfBoundsException.
        return mFragments[position];
    }

    @Override
    public int getCount() {
        return mFragments.length;
    }

    @Override
    public CharSequence getPageTitle(int position){
        switch (position) {
            case MASS_MEDIA_POSITION:
                // Titles resolve through the application context, so the adapter needs no Context
                // of its own.
                return MvdPressindexApp.getContext().getString(R.string.mass_media);
            case SOCIAL_MEDIA_POSITION:
                return MvdPressindexApp.getContext().getString(R.string.social_media);
            case ALL_POSITION:
            // Any position other than 0 or 1 falls through to the "all" title.
            default:
                return MvdPressindexApp.getContext().getString(R.string.all);
        }
    }
}
