/*
 * Supplies the tabs shown above a talon: four pages normally, or just TalonFragment when is_jur is
 * true. getItemPosition returns POSITION_NONE for the tariff, connection and MAC-add fragments, so
 * those pages are rebuilt on notifyDataSetChanged. Other fragments, including TalonFragment, get
 * the base result and stay in place.
 */
package ru.tordavan.weboper_mobile.Adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import ru.tordavan.weboper_mobile.Fragments.MacAddFragment;
import ru.tordavan.weboper_mobile.Fragments.TalonFragment;
import ru.tordavan.weboper_mobile.Fragments.UserConnectionInfoFragment;
import ru.tordavan.weboper_mobile.Fragments.UserTarifInfoFragment;

public class TalonHeaderPagerAdapter extends FragmentPagerAdapter {

    private Context context;
    private String tabTitles[] = new String[] { "Счета", "Абонент", "Подключение", "Добавить мак" };
    /**
     * PAGE_COUNT and tabTitles change together in the constructor; getPageTitle relies on them
     * having equal length.
     */
    private Integer PAGE_COUNT = 4;
    private Boolean is_jur;

    public TalonHeaderPagerAdapter(FragmentManager fm , Context context, Boolean is_jur) {
        super(fm);
        this.context = context;
        this.is_jur = is_jur;
        // is_jur is unboxed here and in getItem, so it must not be null.
        if (is_jur) {
            PAGE_COUNT = 1;
            tabTitles = new String[]{"Абонент"};
        }
    }
    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Fragments are matched by their simple class name as a string, so renaming one of these
        // classes would silently move it to the default branch.
        if (object.getClass().getSimpleName().equals("UserConnectionInfoFragment")) {
            return POSITION_NONE;
        } else if (object.getClass().getSimpleName().equals("MacAddFragment")) {
            return POSITION_NONE;
        } else if (object.getClass().getSimpleName().equals("UserTarifInfoFragment")) {
            return POSITION_NONE;
        } else {
            // The base PagerAdapter result keeps the existing page where it is.
            return super.getItemPosition(object);
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles[position];
    }
    @Override
    public Fragment getItem(int position){
       // Only position 0 exists in this mode, so the single "Абонент" tab holds TalonFragment, the
       // same fragment as tab 1 of the full layout.
       if (is_jur) {
           return TalonFragment.newInstance(1);
       }else {
           switch (position) {
               case 0:
                   return UserTarifInfoFragment.newInstance(0);
               case 1:
                   return TalonFragment.newInstance(1);
               case 2:
                   return UserConnectionInfoFragment.newInstance(2);
               case 3:
                   return MacAddFragment.newInstance(3);
               default: return null;
           }
       }
    }
}
