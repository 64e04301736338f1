/*
 * A pager adapter over a fixed list of guide page views that are already inflated. Each page's key
 * object is the view itself, which is why isViewFromObject compares identity.
 */
package com.dalnelor.shopping;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public final class GuidePagerAdapter extends PagerAdapter  {
    private List views;

    public GuidePagerAdapter(List views) {
        this.views = views;
    }

    @Override
    public final int getCount() {
        // A null list is treated as zero pages.
        if(this.views != null) return views.size();
        return 0;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        // The same view instance is added each time a page is instantiated. It therefore has to be
        // removed again in destroyItem first, because addView throws for a view that already has a
        // parent.
        container.addView((View)this.views.get(position), 0);
        return this.views.get(position);
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) this.views.get(position));
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
