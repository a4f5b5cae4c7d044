/*
 * Supplies the tabbed pages for one subscriber's details, choosing between a six-page set and a
 * three-page set from the is_jur flag given at construction. The constructor fixes the page count
 * and the tab titles once. getCount, getPageTitle and getItem then all read that choice, so the
 * title at index i labels the fragment getItem builds at i. Both talon-list pages receive the same
 * login and differ only by the second argument, 0 or 6.
 */
package ru.tordavan.weboper_mobile.Adapters.AbonInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import ru.tordavan.weboper_mobile.Fragments.AbonInfo.AbonInfoTalonsFragment;
import ru.tordavan.weboper_mobile.Fragments.AbonInfo.AbonInfoUserFragment;
import ru.tordavan.weboper_mobile.Fragments.TechInfo.MacAddFragment;
import ru.tordavan.weboper_mobile.Fragments.TechInfo.UserConnectionInfoFragment;
import ru.tordavan.weboper_mobile.Fragments.TechInfo.UserTarifInfoFragment;

public class AbonInfoPagerAdapter extends FragmentPagerAdapter
{
    /**
     * These defaults describe the six-page set. The constructor overwrites both this field and
     * tabTitles when is_jur is true, so the two must be changed together to stay the same length.
     */
    private Integer PAGE_COUNT = 6;
    private String[] tabTitles = new String[]{"Счета", "Задания", "Абонент", "Талоны", "Подключение", "Добавить мак"};
    private final Boolean is_jur;
    private final String login;

    public AbonInfoPagerAdapter(@NonNull FragmentManager fm, Boolean is_jur, String login)
    {
        super(fm);
        this.is_jur = is_jur;
        this.login = login;

        // is_jur is unboxed here, so it must not be null. With true, page 0 becomes the talon list
        // with 0, page 1 the user page and page 2 the talon list with 6, in the order of the three
        // titles.
        if (is_jur){
            PAGE_COUNT = 3;
            tabTitles = new String[]{"Задания", "Абонент", "Талоны"};
        }
    }

    @Override
    public int getCount()
    {
        return PAGE_COUNT;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int page)
    {
        return tabTitles[page];
    }

    @NonNull
    @Override
    public Fragment getItem(int position)
    {
        if (!is_jur){
            switch (position)
            {
                case 0:
                    return UserTarifInfoFragment.newInstance();

                case 1:
                    return AbonInfoTalonsFragment.newInstance(login, 0);

                case 2:
                    return AbonInfoUserFragment.newInstance();

                case 3:
                    return AbonInfoTalonsFragment.newInstance(login, 6);

                case 4:
                    return UserConnectionInfoFragment.newInstance();

                case 5:
                    return MacAddFragment.newInstance();

                default:
                    return null;
            }
        } else {
            switch (position){
                case 0:
                    return AbonInfoTalonsFragment.newInstance(login, 0);

                case 1:
                    return AbonInfoUserFragment.newInstance();

                case 2:
                    return AbonInfoTalonsFragment.newInstance(login, 6);

                default:
                    return null;
            }
        }
    }

    @Override
    public int getItemPosition(@NonNull Object object)
    {
        // Returning POSITION_NONE makes the ViewPager treat every page as removed on
        // notifyDataSetChanged, so all pages are rebuilt through getItem instead of being kept.
        return POSITION_NONE;
    }
}
