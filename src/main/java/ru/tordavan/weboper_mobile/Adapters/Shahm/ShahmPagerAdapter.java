/*
 * Supplies a two-tab pager. Each tab hosts a ShahmFragment built with its own integer argument,
 * and the tab title comes from a fixed array indexed by the same position.
 */
package ru.tordavan.weboper_mobile.Adapters.Shahm;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import ru.tordavan.weboper_mobile.Fragments.Shahm.ShahmFragment;

public class ShahmPagerAdapter extends FragmentPagerAdapter {

    /**
     * Must match the length of tabTitles and the cases in getItem, because the pager asks for
     * every position from 0 to PAGE_COUNT - 1.
     */
    private final int PAGE_COUNT = 2;

    private String tabTitles[] = new String[]{"Optic1", "Optic2"};

    public ShahmPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Generate title based on item position
        return tabTitles[position];
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0: // Fragment # 0
                return ShahmFragment.newInstance(8);
            case 1: // Fragment # 1
                return ShahmFragment.newInstance(9);
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }
}
