/*
 * Supplies a two-tab search pager: getItem creates SearchAbonFragment for tab 0 and
 * SearchTalonFragment for tab 1, and getPageTitle returns the matching title from tabTitles.
 */
package ru.tordavan.weboper_mobile.Adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import ru.tordavan.weboper_mobile.Fragments.SearchAbonFragment;
import ru.tordavan.weboper_mobile.Fragments.SearchTalonFragment;

public class SearchPagerAdapter extends FragmentPagerAdapter {
    private Context context;
    private String tabTitles[] = new String[] { "Поиск абонентов", "Поиск талонов" };
    /**
     * Must equal the length of tabTitles, because getPageTitle indexes that array by position.
     */
    private final int PAGE_COUNT =2;//Количество вкладок

    public SearchPagerAdapter(FragmentManager fm , Context context) {
        super(fm);
        this.context = context;
    }


    
    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles[position];
    }

    @Override
    public Fragment getItem(int position){
        switch (position){
            case 0:
                return SearchAbonFragment.newInstance(0);
            case 1:
                return SearchTalonFragment.newInstance(1);
        }
        // Returned only for positions other than 0 and 1, which the ViewPager does not request
        // while getCount is 2.
        return null;
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }
}
