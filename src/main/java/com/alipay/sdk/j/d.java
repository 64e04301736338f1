/*
 * Dismisses the task's loading dialog if one was ever created, ignoring any exception from
 * dismiss. The dialog object stays cached in a.c for reuse.
 */
package com.alipay.sdk.j;

final class d implements Runnable {
    private a_2 a;

    d(a_2 task) {
        a = task;
    }

    @Override
    public final void run() {
        if (a.c != null) {
            try {
                a.c.dismiss();
            } catch (Exception ignored) {
            }
        }
    }
}
