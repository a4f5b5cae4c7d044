/*
 * Provides the two tabs of the search screen. Position 0 builds SearchAbonFragment and position 1
 * builds SearchTalonFragment, each as a new instance. getPageTitle reads tabTitles at the same
 * position, so the titles, the getItem cases and the count of 2 in getCount must be kept in step.
 */
package ru.tordavan.weboper_mobile.Adapters.Search;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import ru.tordavan.weboper_mobile.Fragments.Search.SearchAbonFragment;
import ru.tordavan.weboper_mobile.Fragments.Search.SearchTalonFragment;

public class SearchPagerAdapter extends FragmentPagerAdapter
{
    private final String[] tabTitles = new String[]{"Поиск абонентов", "Поиск талонов"};

    public SearchPagerAdapter(FragmentManager fm)
    {
        super(fm);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position)
    {
        return tabTitles[position];
    }

    @NonNull
    @Override
    public Fragment getItem(int position)
    {
        switch (position)
        {
            case 0:
                return SearchAbonFragment.newInstance();

            case 1:
                return SearchTalonFragment.newInstance();

            default:
                return null;
        }
    }

    @Override
    public int getCount()
    {
        // Matches tabTitles.length.
        return 2;
    }
}
