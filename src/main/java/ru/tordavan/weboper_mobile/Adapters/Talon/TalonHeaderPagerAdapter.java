/*
 * Supplies the tab pages of the talon header screen. Normally it serves four pages,
 * UserTarifInfoFragment, TalonFragment, UserConnectionInfoFragment and MacAddFragment, each with a
 * matching title. When is_jur is true the constructor cuts this to a single TalonFragment page.
 * getCount, getPageTitle and getItem all rely on the position range set in the constructor.
 */
package ru.tordavan.weboper_mobile.Adapters.Talon;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import ru.tordavan.weboper_mobile.Fragments.Talon.TalonFragment;
import ru.tordavan.weboper_mobile.Fragments.TechInfo.MacAddFragment;
import ru.tordavan.weboper_mobile.Fragments.TechInfo.UserConnectionInfoFragment;
import ru.tordavan.weboper_mobile.Fragments.TechInfo.UserTarifInfoFragment;

public class TalonHeaderPagerAdapter extends FragmentPagerAdapter {
    /**
     * Changed together with tabTitles: the constructor replaces both when is_jur is true, so the
     * count and the title array stay the same length.
     */
    private Integer PAGE_COUNT = 4;
    private String[] tabTitles = new String[]{"Счета", "Абонент", "Подключение",  "Добавить мак"};
    private final Boolean is_jur;

    public TalonHeaderPagerAdapter(FragmentManager fm, Boolean is_jur) {
        super(fm);
        this.is_jur = is_jur;
        // is_jur is unboxed here, so a null value throws NullPointerException.
        if(is_jur) {
            PAGE_COUNT = 1;
            tabTitles = new String[] {"Абонент"};
        }
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Returning POSITION_NONE makes the pager drop and recreate these three pages on
        // notifyDataSetChanged. TalonFragment falls through to the default, which keeps its
        // existing instance. Classes are matched by simple name string, so renaming one of them
        // changes this behaviour.
        if(object.getClass().getSimpleName().equals("UserConnectionInfoFragment"))
            return POSITION_NONE;
        else if(object.getClass().getSimpleName().equals("MacAddFragment"))
            return POSITION_NONE;
        else if(object.getClass().getSimpleName().equals("UserTarifInfoFragment"))
            return POSITION_NONE;
        else
            return super.getItemPosition(object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Position must be below PAGE_COUNT, or the array index is out of bounds.
        return tabTitles[position];
    }

    @Override
    public Fragment getItem(int position) {
        if (!is_jur) {
            switch (position) {
                case 0:
                    return  UserTarifInfoFragment.newInstance();
                case 1:
                    return  TalonFragment.newInstance();
                case 2:
                    return  UserConnectionInfoFragment.newInstance();
                case 3:
                    return  MacAddFragment.newInstance();
            }
        } else
            return  TalonFragment.newInstance();
        // Reached only for a non-jur position outside 0 to 3, which getCount keeps the pager from
        // requesting.
        return null;
    }
}
