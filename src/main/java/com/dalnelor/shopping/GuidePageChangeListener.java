/*
 * Forwards each page selection from the welcome guide's ViewPager to
 * WelcomeGuideActivity.selectIndicator, keeping the dot indicators in step with swiping.
 */
package com.dalnelor.shopping;

import android.support.v4.view.ViewPager;

final class GuidePageChangeListener  extends ViewPager.SimpleOnPageChangeListener {
    private WelcomeGuideActivity activity;

    GuidePageChangeListener(WelcomeGuideActivity act) {
        activity = act;
    }

    @Override
    public final void onPageSelected(int position) {
        activity.selectIndicator(position);
    }
}
