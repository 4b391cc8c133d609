/*
 * Supplies one page per rubric to the daily ViewPager. It creates each rubric's messages fragment
 * and title the first time that position is asked for and reuses them afterwards.
 */
package ru.calvovo.www.pressindex.ui.daily;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

import ru.calvovo.www.pressindex.repository.daily.models.DailyRubric;
import ru.calvovo.www.pressindex.ui.daily.messages.DailyMessagesFragment;

public class DailyRubricsPagerAdapter extends FragmentPagerAdapter
{
    /* - - - - - - - - - - - - - - - - - - - - - - - - - - */

    private Fragment[] mFragments;
    private String[] mTitles;

    private List<DailyRubric> mRubrics;

    /* - - - - - - - - - - - - - - - - - - - - - - - - - - */

    public DailyRubricsPagerAdapter(FragmentManager fm, List<DailyRubric> pRubrics)
    {
        super(fm);

        // Both caches are sized once from the rubric list, so getCount stays fixed at that size.
        // For example, 3 rubrics give positions 0 to 2.
        mFragments = new Fragment[pRubrics.size()];
        mTitles = new String[pRubrics.size()];
        mRubrics = pRubrics;
    }

    @Override
    public Fragment getItem(int position)
    {
        // The fragment is built from the rubric's id alone, and a later call for the same position
        // returns the cached instance.
        if (mFragments[position] == null)
            mFragments[position] = DailyMessagesFragment.newInstance(mRubrics.get(position).getId());

        return mFragments[position];
    }

    @Override
    public int getCount()
    {
        return mFragments.length;
    }

    @Override
    public CharSequence getPageTitle(int position)
    {
        // A rubric whose name is null stays uncached and is read from the list again on every
        // call.
        if (mTitles[position] == null)
            mTitles[position] = mRubrics.get(position).getName();

        return mTitles[position];
    }
}
