/*
 * Shows and hides the loading dialog from any thread by posting work to the main looper; the pay
 * task makes one per payment, calling a before paying and b after.
 */
package com.alipay.sdk.j;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

// Controls the loading dialog (b): c shows it and d dismisses it, both on the UI thread.
public final class a_2 {
    // The dialog's icon, a Base64 PNG: a placeholder white square.
    public static String a = "iVBORw0KGgoAAAANSUhEUgAAABgAAAAYCAYAAADgdz34AAAAIklEQVR42mP4T2PAMGrBqAWjFoxaMGrBqAWjFoxaMDQsAACAo/d5Hxf/mgAAAABJRU5ErkJggg==";
    public boolean b;
    public b c;
    public Context d;
    public String e;

    public a_2(Context context) {
        d = context;
    }

    // Shows the dialog.
    public final void a() {
        // Posting lets the pay thread call this, and because a and b post to the same queue the
        // dialog work runs in call order.
        new Handler(Looper.getMainLooper()).post(new c(this));
    }

    // Dismisses the dialog.
    public final void b() {
        new Handler(Looper.getMainLooper()).post(new d(this));
    }
}
