/*
 * The entry screen. If the first_open flag in the "app" preferences is missing or false, it goes
 * straight to WelcomeGuideActivity and finishes. Otherwise it shows the splash layout, and two
 * seconds later SplashJumpRunnable opens the shop page.
 */
package com.dalnelor.shopping;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;

public class SplashActivity extends Activity {
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences sharedPreferences = getSharedPreferences("app", MODE_PRIVATE);
        // A missing key reads as false, so a fresh install goes to the guide; WelcomeGuideActivity
        // later sets the flag through AppPreferences.
        Boolean isFirstOpen = sharedPreferences.getBoolean("first_open", false);
        if(!isFirstOpen) {
            // Start welcome guide
            Intent intent = new Intent(this, WelcomeGuideActivity.class);
            startActivity(intent);
            this.finish();
        }
        else {
            setContentView(R.layout.activity_splash);
            handler.postDelayed(new SplashJumpRunnable(this), 2000);
        }
    }

    @Override
    protected void onDestroy() {
        // Clearing every pending callback stops the delayed jump from starting the shop page after
        // the splash is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
