package com.lorvaria.chargelock.lockstate;

/**
 * SDK 页面生命周期回调
 */
public abstract class LockStateAdapter {

    /**
     * 锁屏页面显示回调实现
     */
    public void onLockShow() {
    }

}
