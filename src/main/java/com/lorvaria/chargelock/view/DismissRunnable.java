/*
 * Delayed task posted by AutoDismissListener; when it runs, it fades out that listener's ad view.
 */
package com.lorvaria.chargelock.view;

final class DismissRunnable implements Runnable {
    private AutoDismissListener owner;

    DismissRunnable(AutoDismissListener listener) {
        super();
        this.owner = listener;
    }

    public final void run() {
        this.owner.view.fadeOut();
    }
}
