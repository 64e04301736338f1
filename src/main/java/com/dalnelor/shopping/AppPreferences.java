/*
 * Writes one boolean into the private "app" preferences, where ScreensTest reads the first_open
 * flag that picks the splash's path.
 */
package com.dalnelor.shopping;

import android.content.Context;
import android.content.SharedPreferences;

// The app's own settings helper: flags kept in the "app" preferences that SplashActivity reads.
public final class AppPreferences {
    public static void putBoolean(Context context, String key, boolean value) {
        SharedPreferences.Editor edit = context.getSharedPreferences("app", Context.MODE_PRIVATE).edit();
        edit.putBoolean(key, value);
        // commit writes synchronously, so the value is stored when this method returns.
        edit.commit();
    }
}
