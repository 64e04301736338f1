/*
 * Checks the app's first screens: a first open goes from the splash to the three-page guide, whose
 * dots follow the pager and whose enter button or pause records first_open; later opens show the
 * splash text and after two seconds the shop; and ExternalFragment shows its view. Helpers read
 * the flag, check which activity was started and check which dots are enabled.
 */
package com.dalnelor.shopping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private static boolean firstOpen() {
        // Reads false when the flag was never written, which is the first-open case.
        return RuntimeEnvironment.getApplication().getSharedPreferences("app", Context.MODE_PRIVATE).getBoolean("first_open", false);
    }

    private static void assertStarted(Activity from, Class<?> expected) {
        // A missing start makes getNextStartedActivity null and fails this with a
        // NullPointerException.
        assertEquals(expected.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
        assertTrue(from.isFinishing());
    }

    private static void assertDots(Activity guide, boolean... enabled) {
        ViewGroup dots = guide.findViewById(R.id.ll);
        for (int i = 0; i < enabled.length; i++) {
            // Only the first enabled.length dots are checked, and the message names the failing
            // dot.
            assertEquals("dot " + i, enabled[i], dots.getChildAt(i).isEnabled());
        }
    }

    @Test
    public void firstOpenShowsTheGuide() {
        // No flag is written before this, so the splash takes the first-open path.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertStarted(splash, WelcomeGuideActivity.class);
    }

    @Test
    public void guideDotsFollowThePages() {
        WelcomeGuideActivity guide = Robolectric.buildActivity(WelcomeGuideActivity.class).setup().get();
        ViewPager pager = guide.findViewById(R.id.vp_guide);
        assertEquals(3, pager.getAdapter().getCount());
        // On page 0 only the first dot is enabled.
        assertDots(guide, true, false, false);

        pager.setCurrentItem(2);
        assertDots(guide, false, false, true);

        ((ViewGroup) guide.findViewById(R.id.ll)).getChildAt(1).performClick();
        // Tapping the second dot moves the pager to page 1.
        assertEquals(1, pager.getCurrentItem());
        assertDots(guide, false, true, false);
    }

    @Test
    public void enterOpensTheSplashAndRemembersTheGuide() {
        WelcomeGuideActivity guide = Robolectric.buildActivity(WelcomeGuideActivity.class).setup().get();
        ((ViewPager) guide.findViewById(R.id.vp_guide)).setCurrentItem(2);
        // The enter button is pressed on the last page.
        guide.findViewById(R.id.btn_login).performClick();
        assertStarted(guide, SplashActivity.class);
        assertTrue(firstOpen());
    }

    @Test
    public void leavingTheGuideRemembersIt() {
        ActivityController<WelcomeGuideActivity> guide = Robolectric.buildActivity(WelcomeGuideActivity.class).setup();
        // Merely showing the guide does not record it; pausing does, and also finishes it.
        assertFalse(firstOpen());
        guide.pause();
        assertTrue(firstOpen());
        assertTrue(guide.get().isFinishing());
    }

    @Test
    public void laterOpensShowTheSplashThenTheShop() {
        // Written through the app's own helper so the splash sees a returning user.
        AppPreferences.putBoolean(RuntimeEnvironment.getApplication(), "first_open", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TextView shown = (TextView) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Shopping", shown.getText().toString());
        // The shop is started after a delay, not at once.
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Two seconds of looper time run the splash's delayed start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertStarted(splash, H5PayDemoActivity.class);
    }

    @Test
    public void externalFragmentShowsItsView() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ExternalFragment fragment = new ExternalFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        // Runs the committed transaction now so the fragment has a view to read.
        host.getSupportFragmentManager().executePendingTransactions();
        assertEquals("Paying outside the app", ((TextView) ((ViewGroup) fragment.getView()).getChildAt(0)).getText().toString());
    }
}
