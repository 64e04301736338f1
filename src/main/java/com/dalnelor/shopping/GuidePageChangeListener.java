package com.dalnelor.shopping;

import android.support.v4.view.N;

final class GuidePageChangeListener  implements N {
    private WelcomeGuideActivity activity;

    GuidePageChangeListener(WelcomeGuideActivity act) {
        activity = act;
    }

    @Override
    public final void a(int position) {
        activity.selectIndicator(position);
    }
}
