/*
 * Supplies the topic ViewPager with exactly two pages, messages at index 0 and stories at index 1.
 * Both are created once in the constructor, and getItem returns the same instance every time.
 */
package ru.calvovo.www.pressindex.ui.topics;

import android.content.res.Resources;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import ru.calvovo.www.pressindex.MvdPressindexApp;
import ru.calvovo.www.pressindex.R;
import ru.calvovo.www.pressindex.ui.topics.messages.TopicMessagesFragment;
import ru.calvovo.www.pressindex.ui.topics.stories.TopicStoriesFragment;

public class TopicPagerAdapter extends FragmentPagerAdapter {
    /* Сами фрагменты. */
    private Fragment[] mFragments = new Fragment[2];

    public TopicPagerAdapter(FragmentManager fm) {
        super(fm);
        mFragments[0] = new TopicMessagesFragment();
        mFragments[1] = new TopicStoriesFragment();
    }

    @Override
    public Fragment getItem(int position) {
        /* Возвращаем сами фрагменты. */
        return mFragments[position];
    }

    @Override
    public CharSequence getPageTitle(int position) {
        Resources res = MvdPressindexApp.getContext().getResources();
        // Both titles use the count formats with 0, so the initial tabs show a zero count until
        // TopicFragment rewrites them.
        return res.getString((position == 0) ? R.string.messages_with_count : R.string.stories_with_count, 0);
    }

    @Override
    public int getCount() {
        // This must equal the length of mFragments; a position of 2 or above would overrun the
        // array.
        return 2;
    }
}
