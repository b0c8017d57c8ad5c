/*
 * Base fragment for paged hosts that tracks whether the page is selected and whether its one-time
 * init has run. Hosts call tryInit, which runs firstInit at most once and never after onDestroy.
 * The selection methods, and the empty scroll, intent and launch hooks, are driven by the host's
 * callbacks.
 */
package com.lorvaria.chargelock.base.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;

public abstract class BaseFragment extends Fragment {
    protected boolean mHasInit;
    protected boolean mHasSelect;


    public abstract boolean onBackPressed();

    public void onNewIntent(Intent intent) {
    }

    public void onLaunchAppear() {

    }

    public void onPageScrollStateChanged(int state, int positionOffsetPixels) {
    }

    public void onUnSelected() {
        mHasSelect = false;
    }

    public void onSelected() {
        mHasSelect = true;
    }

    public abstract void firstInit();

    public void tryInit() {
        // The destroyed check stops a late call to tryInit from building views for a fragment that
        // is already gone.
        if (!mHasInit && !mIsDestory) {
            firstInit();
            // The flag is set only after firstInit returns, so if firstInit throws, a later
            // tryInit will try again.
            mHasInit = true;
        }
    }

    public boolean mIsDestory;
    @Override
    public void onDestroy() {
        mIsDestory = true;
        super.onDestroy();
    }

    public boolean isDestory(){
        return mIsDestory;
    }


    /**
     * Whether initialization has completed
     */
    public boolean hasInit() {
        return mHasInit;
    }

    public boolean hasSelect() {
        return mHasSelect;
    }

    public void setHasSelect(boolean hasSelect) {
        this.mHasSelect = hasSelect;
    }
}
