/*
 * Posted with a delay by SplashActivity. It opens H5PayDemoActivity and finishes the splash, so
 * the back key cannot return to it.
 */
package com.dalnelor.shopping;

import android.content.Intent;

final class SplashJumpRunnable implements Runnable {
    private SplashActivity myActivity;

    SplashJumpRunnable(SplashActivity activity) {
        myActivity = activity;
    }

    @Override
    public final void run() {
        myActivity.startActivity(new Intent(myActivity, H5PayDemoActivity.class));
        myActivity.finish();
    }
}
