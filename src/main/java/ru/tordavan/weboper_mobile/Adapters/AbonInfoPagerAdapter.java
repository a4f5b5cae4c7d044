/*
 * Supplies the ViewPager with the tabs of a subscriber card, built for a login passed in at
 * construction. The constructor picks one of two layouts from is_jur: six pages, or three pages
 * that reuse the middle of the six-page set. getCount, getPageTitle and getItem must agree on that
 * layout, and getItem builds a new fragment for each position. getItemPosition marks every page as
 * changed, so a data-set change rebuilds the pages.
 */
package ru.tordavan.weboper_mobile.Adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import ru.tordavan.weboper_mobile.Fragments.AbonInfoTalonsFragment;
import ru.tordavan.weboper_mobile.Fragments.AbonInfoUserFragment;
import ru.tordavan.weboper_mobile.Fragments.MacAddFragment;
import ru.tordavan.weboper_mobile.Fragments.UserConnectionInfoFragment;
import ru.tordavan.weboper_mobile.Fragments.UserTarifInfoFragment;

public class AbonInfoPagerAdapter extends FragmentPagerAdapter {

  /**
   * PAGE_COUNT and tabTitles must stay the same length, because getPageTitle indexes tabTitles by
   * any position below getCount(); the constructor replaces both together.
   */
  private Integer PAGE_COUNT = 6;
  private String tabTitles[] = new String[] { "Счета", "Задания", "Абонент", "Талоны", "Подключение", "Добавить мак" };
  private Context context;
  private Boolean is_jur;
  private String login;

  public AbonInfoPagerAdapter(FragmentManager fm, Context context, Boolean is_jur, String login) {
    super(fm);
    this.context = context;
    this.is_jur = is_jur;
    this.login = login;
    // is_jur is unboxed here and again in getItem, so it must not be null.
    if (is_jur) {
      PAGE_COUNT = 3;
      tabTitles = new String[]{"Задания", "Абонент", "Талоны"};
    }
  }

  @Override
  public int getCount() {
    return PAGE_COUNT;
  }

  @Override
  public CharSequence getPageTitle(int position) {
    return tabTitles[position];
  }

  @Override
  public Fragment getItem(int position) {
    // The three-page layout builds the same fragments as positions 1–3 of the full layout. For
    // example, position 2 here and position 3 below both create AbonInfoTalonsFragment with the
    // login and 6.
    if (is_jur) {
      switch (position) {
        case 0:
          return AbonInfoTalonsFragment.newInstance(this.login, 0);
        case 1:
          return AbonInfoUserFragment.newInstance(2);
        case 2:
          return AbonInfoTalonsFragment.newInstance(this.login, 6);
        default:
          return null;
      }
    } else {
      switch (position) {
        case 0:
          return UserTarifInfoFragment.newInstance(0);
        case 1:
          return AbonInfoTalonsFragment.newInstance(this.login, 0);
        case 2:
          return AbonInfoUserFragment.newInstance(2);
        case 3:
          return AbonInfoTalonsFragment.newInstance(this.login, 6);
        case 4:
          return UserConnectionInfoFragment.newInstance(3);
        case 5:
          return MacAddFragment.newInstance(3);
      default:
          return null;
      }
    }
  }

  /**
   * Returning POSITION_NONE tells the ViewPager to treat every current page as removed whenever
   * notifyDataSetChanged is called, so pages are destroyed and re-instantiated rather than left in
   * place.
   */
  @Override
  public int getItemPosition(@NonNull Object object) {
    return POSITION_NONE;
  }
}
