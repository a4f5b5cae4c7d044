/*
 * Provides the three tabs of the main ticket screen. Position 0 builds JobPhysFragment, position 1
 * TalonListFragment and position 2 JobJurFragment, each a fresh instance from newInstance.
 * tabTitles is indexed by the same position, so its three entries must stay in the order of
 * getItem's cases and match the count of 3 from getCount.
 */
package ru.tordavan.weboper_mobile.Adapters;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import ru.tordavan.weboper_mobile.Fragments.TalonLists.JobJurFragment;
import ru.tordavan.weboper_mobile.Fragments.TalonLists.JobPhysFragment;
import ru.tordavan.weboper_mobile.Fragments.TalonLists.TalonListFragment;

public class MainTicketsPagerAdapter extends FragmentPagerAdapter
{
    private final String[] tabTitles = new String[]{"Задания (физ.)", "Аварийные заявки", "Задания (юр.)"};

    public MainTicketsPagerAdapter(FragmentManager fm)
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
                return JobPhysFragment.newInstance();
            case 1:
                return TalonListFragment.newInstance();
            case 2:
                return JobJurFragment.newInstance();
            default:
                return null;
        }
    }

    @Override
    public int getCount()
    {
        // Must equal tabTitles.length and the number of cases in getItem.
        return 3;
    }
}
