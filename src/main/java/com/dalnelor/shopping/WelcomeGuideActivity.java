/*
 * Shows the first-run guide: three inflated layouts in a ViewPager, with a row of dot indicators
 * whose enabled state marks the current page. Swipes reach selectIndicator through
 * GuidePageChangeListener, and tapping a dot moves the pager. The last page's button is tagged
 * "enter" and opens SplashActivity. Leaving the guide, whether by that button or by any onPause,
 * sets first_open to true and finishes the activity, so the guide is shown once.
 */
package com.dalnelor.shopping;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class WelcomeGuideActivity extends Activity implements View.OnClickListener {
    private List views;

    private ImageView[] imgViews;
    private int currentIndex;

    /**
     * The length of this array fixes both the page count and how many indicator children are read
     * from the R.id.ll row. That row must hold at least this many ImageViews.
     */
    private static final int[] guideLayouts = {R.layout.guid_view1, R.layout.guid_view2,
            R.layout.guid_view3};
    private ViewPager viewPager;
    private GuidePagerAdapter adapter;
    private Button enterButton;

    private void initImageViewArray() {
        LinearLayout layout = (LinearLayout) findViewById(R.id.ll);
        imgViews = new ImageView[guideLayouts.length];

        for(int i = 0; i < guideLayouts.length; i++) {
            imgViews[i] = (ImageView) layout.getChildAt(i);
            imgViews[i].setEnabled(false);
            imgViews[i].setOnClickListener(this);
            // The Integer index stored as the tag is what onClick reads back to choose the page.
            imgViews[i].setTag(i);
        }

        // Only the first dot starts enabled, matching the pager's initial page 0.
        currentIndex = 0;
        imgViews[currentIndex].setEnabled(true);
    }

    final void selectIndicator(int position) {
        // Returns early for the page that is already current, so reselecting it does not disable
        // the dot that was just enabled. Otherwise the new dot is enabled, the old one disabled,
        // and currentIndex moved.
        if((position < 0) || (position > guideLayouts.length)
                || (currentIndex == position)) {
            return;
        }

        imgViews[position].setEnabled(true);
        imgViews[currentIndex].setEnabled(false);
        currentIndex = position;
    }

    @Override
    public void onClick(View v) {
        // The enter button's tag is a String and the dots' tags are Integers. An Integer never
        // equals "enter", so dots fall through to the cast in the else branch.
        if(v.getTag().equals("enter")) {
            Intent intent = new Intent(this, SplashActivity.class);
            startActivity(intent);
            // The flag is set here and also in onPause, so leaving the guide by any route marks it
            // as seen.
            AppPreferences.putBoolean(WelcomeGuideActivity.this, "first_open", true);
            WelcomeGuideActivity.this.finish();
        } else {
            int position = (Integer) v.getTag();
            if((position >= 0) && (position < guideLayouts.length)) {
                // A real page change fires onPageSelected, which calls selectIndicator first. The
                // direct call afterwards then returns early, because currentIndex already matches.
                viewPager.setCurrentItem(position);
            }
            selectIndicator(position);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);

        views = new ArrayList();
        for(int i = 0; i < guideLayouts.length; i++) {
            // Inflated with a null parent because GuidePagerAdapter adds each view to the pager
            // itself.
            View view = LayoutInflater.from(this).inflate(guideLayouts[i], null);
            // Only the last page's layout is looked up for btn_login, which becomes the enter
            // button.
            if(i == guideLayouts.length - 1) {
                enterButton = (Button) view.findViewById(R.id.btn_login);
                enterButton.setTag("enter");
                enterButton.setOnClickListener(this);
            }
            views.add(view);
        }
        viewPager = (ViewPager) findViewById(R.id.vp_guide);
        adapter = new GuidePagerAdapter(views);
        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(new GuidePageChangeListener(this));

        // Runs after setContentView so the indicator row can be found.
        initImageViewArray();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Any pause, including moving to the background or the enter button's own navigation,
        // marks the guide as seen and finishes it. Reopening the app then goes to the splash
        // instead of the guide.
        AppPreferences.putBoolean(WelcomeGuideActivity.this, "first_open", true);
        WelcomeGuideActivity.this.finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

}
