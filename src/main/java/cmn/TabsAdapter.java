/*
 * Backs a ViewPager with fragments in the order they were added, each with a title kept at the
 * same index in a parallel list.
 */
package cmn;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/** Pages of a ViewPager, each a fragment with a title. */
public class TabsAdapter extends FragmentPagerAdapter {
  private final List<Fragment> fragments = new ArrayList<Fragment>();
  private final List<String> titles = new ArrayList<String>();

  public TabsAdapter(FragmentManager fragmentManager) {
    super(fragmentManager);
  }

  /**
   * Both lists grow together so their positions line up; the notify call lets the pager pick up
   * the new count.
   */
  public void addTab(Fragment fragment, String title) {
    fragments.add(fragment);
    titles.add(title);
    notifyDataSetChanged();
  }

  public Fragment getFragment(int position) {
    // A position outside 0 to getCount()-1 throws IndexOutOfBoundsException.
    return fragments.get(position);
  }

  @Override
  public Fragment getItem(int position) {
    return fragments.get(position);
  }

  @Override
  public int getCount() {
    return fragments.size();
  }

  @Override
  public CharSequence getPageTitle(int position) {
    return titles.get(position);
  }
}
