/*
 * Unlike the library, setViewPager doesn't check for an adapter (none gives NullPointerException,
 * not IllegalStateException), and selecting a page doesn't scroll its tab into view.
 */
package com.viewpagerindicator;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the ViewPagerIndicator library's tab strip: one tab per page of the pager, titled
 * with the adapter's page title; a click selects the page and the selected tab is shown bold.
 */
public class TabPageIndicator extends HorizontalScrollView implements
    ViewPager.OnPageChangeListener {
  private final LinearLayout tabs;
  private ViewPager pager;

  public TabPageIndicator(Context context, AttributeSet attrs) {
    super(context, attrs);
    tabs = new LinearLayout(context);
    addView(tabs);
  }

  public void setViewPager(ViewPager viewPager) {
    pager = viewPager;
    pager.setOnPageChangeListener(this);
    tabs.removeAllViews();
    for (int i = 0; i < pager.getAdapter().getCount(); i++) {
      final int page = i;
      TextView tab = new TextView(getContext());
      tab.setText(pager.getAdapter().getPageTitle(i));
      tab.setPadding(24, 16, 24, 16);
      tab.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View v) {
          pager.setCurrentItem(page);
        }
      });
      tabs.addView(tab);
    }
    onPageSelected(pager.getCurrentItem());
  }

  @Override
  public void onPageSelected(int position) {
    for (int i = 0; i < tabs.getChildCount(); i++) {
      ((TextView) tabs.getChildAt(i)).setTypeface(null,
          i == position ? Typeface.BOLD : Typeface.NORMAL);
    }
  }

  @Override
  public void onPageScrolled(int position, float offset, int offsetPixels) {
  }

  @Override
  public void onPageScrollStateChanged(int state) {
  }
}
