/*
 * Exercises H5PayDemoActivity's WebView: the page it loads first and the shop host it saves in the
 * "dalnelor" preferences, how its WebViewClient handles links, how back moves through history, and
 * how pay links go through the pay task d, whose static paid flag is set by reflection and reset
 * after every test. Pay links are handled on another thread, so those tests pump the main looper
 * until the result arrives.
 */
package com.dalnelor.shopping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {
    private static final String INTRO = "https://www.shop-one.example/mobile/intro.php";
    private static final String RETURN = "http://www.shop-one.example/respond.php?code=alipay";
    /**
     * Its return_url is RETURN percent-encoded, so a paid answer yields exactly RETURN.
     */
    private static final String PAY_LINK = "https://mclient.alipay.com/cashier/mobilepay.htm?out_trade_no=7&return_url="
            + "http%3A%2F%2Fwww.shop-one.example%2Frespond.php%3Fcode%3Dalipay";

    private H5PayDemoActivity shop;
    private WebView webView;

    private ShadowWebView open() {
        shop = Robolectric.buildActivity(H5PayDemoActivity.class).setup().get();
        // The WebView is reached by position: the first child of the content view's first child.
        webView = (WebView) ((ViewGroup) ((ViewGroup) shop.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        return shadowOf(webView);
    }

    private boolean follow(String url) {
        // Calls the client as the WebView would for a clicked link; true means the app loaded the
        // URL itself.
        return shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, url);
    }

    private SharedPreferences preferences() {
        return shop.getSharedPreferences("dalnelor", 0);
    }

    // Runs the main looper until the pay thread's work has come to it.
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // At most 1000 rounds of 5 ms, about five seconds, before the assertion below fails.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(5);
            // Runs what the pay thread posted to the main thread, such as the dialog's show and
            // dismiss.
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static void setPaid(boolean paid) throws Exception {
        // Reflection reaches the package-private static field from this package.
        java.lang.reflect.Field field = com.alipay.sdk.app.d.class.getDeclaredField("paid");
        field.setAccessible(true);
        field.set(null, paid);
    }

    @After
    public void unpaid() throws Exception {
        setPaid(false);
    }

    @Test
    public void firstLoadShowsTheIntroThenTheLastShop() {
        assertEquals(INTRO, open().getLastLoadedUrl());
        assertEquals("www.shop-one.example", preferences().getString("lastwebsite", ""));
        assertEquals("1", preferences().getString("is_loaded", ""));

        preferences().edit().putString("lastwebsite", "www.shop-two.example").commit();
        // With a saved host the shop opens that host's index page instead of the intro.
        assertEquals("https://www.shop-two.example/mobile/index.php?fromapp=1", open().getLastLoadedUrl());
    }

    @Test
    public void linksAreLoadedAndTheirShopRemembered() {
        ShadowWebView view = open();
        String two = "http://www.shop-two.example/goods.php?id=3";
        assertTrue(follow(two));
        assertEquals(two, view.getLastLoadedUrl());
        assertEquals("www.shop-two.example", preferences().getString("lastwebsite", ""));

        follow("https://www.shop-one.example/cart.php");
        assertEquals("www.shop-one.example", preferences().getString("lastwebsite", ""));

        String other = "http://www.elsewhere.example/";
        follow(other);
        assertEquals(other, view.getLastLoadedUrl());
        // A host outside the shops is loaded but does not replace the saved shop.
        assertEquals("www.shop-one.example", preferences().getString("lastwebsite", ""));
    }

    @Test
    public void backGoesBackInTheWebViewThenClosesTheShop() {
        ShadowWebView view = open();
        follow("http://www.shop-one.example/cart.php");
        // The pages that the web engine has shown.
        view.pushEntryToHistory(INTRO);
        // Two history entries leave the WebView one step back, which the first back takes; the
        // second back is expected to close the shop.
        view.pushEntryToHistory(view.getLastLoadedUrl());
        shop.onBackPressed();
        assertEquals(1, view.getGoBackInvocations());
        assertFalse(shop.isFinishing());

        shop.onBackPressed();
        assertTrue(shop.isFinishing());
    }

    @Test
    public void unpaidPayLinkShowsTheLoadingDialogAndStays() throws Exception {
        ShadowWebView view = open();
        assertTrue(follow(PAY_LINK));
        // Waits until a dialog has been shown and then dismissed again.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof com.alipay.sdk.j.b);
        ViewGroup bar = (ViewGroup) ((ViewGroup) loading.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("正在加载", ((TextView) bar.getChildAt(1)).getText().toString());
        // Unpaid, the answer carries no return URL, so the page stays on the intro.
        assertEquals(INTRO, view.getLastLoadedUrl());
    }

    @Test
    public void paidPayLinkLoadsTheOrdersReturnUrl() throws Exception {
        setPaid(true);
        ShadowWebView view = open();
        follow(PAY_LINK);
        // Paid, the answer's return URL is the decoded return_url, and the shop loads it.
        idleUntil(() -> RETURN.equals(view.getLastLoadedUrl()));
    }
}
