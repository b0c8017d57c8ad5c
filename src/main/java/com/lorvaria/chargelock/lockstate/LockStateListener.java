/*
 * Callback for the lock screen page being shown and hidden.
 */
package com.lorvaria.chargelock.lockstate;

public interface LockStateListener {

    /**
     * 锁屏页面显示
     */
    void onLockShow();

    /**
     * 锁屏页面隐藏
     */
    void onLockHide();

}
