/*
 * Creates the loading dialog b only the first time, on the task's context and with the task's
 * cancelable flag. It then shows the dialog if it is not already showing, and ignores any
 * exception that show throws.
 */
package com.alipay.sdk.j;

final class c implements Runnable {
    private a_2 a;

    c(a_2 task) {
        a = task;
    }

    @Override
    public final void run() {
        if (a.c == null) {
            a.c = new b(a, a.d);
            a.c.setCancelable(a.b);
        }
        try {
            if (!a.c.isShowing()) {
                a.c.show();
            }
        } catch (Exception ignored) {
        }
    }
}
