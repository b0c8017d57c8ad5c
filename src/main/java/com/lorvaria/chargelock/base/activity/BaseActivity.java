/*
 * Base activity that hides the window title, exposes a destroyed flag and a resume hook, and holds
 * one optional AlertDialog. Subclasses assign mDialog and override onActivityResumed, which runs
 * on every resume. Because onDestroy sets the flag before anything else, isDestory() can be
 * checked by code that runs late, so it does not act on a dead activity.
 */
package com.lorvaria.chargelock.base.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;

import com.lorvaria.chargelock.lockscreen.base.IDialogLoading;

public abstract class BaseActivity extends AppCompatActivity implements IDialogLoading {

    public boolean isDestory() {
        return mIsDestory;
    }

    /**
     * Becomes true at the start of onDestroy and never goes back to false.
     */
    private boolean mIsDestory;

    protected boolean isDialogShow() {
        return mDialog != null && mDialog.isShowing();
    }

    @Override
    public void showDialog() {
        if (!isDestory() && isFinishing()) {
        }
    }

    @Override
    public void hideDialog() {
        if (isDialogShow()) {
            mDialog.dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after super.onCreate, so a subclass must call setContentView only after
        // calling super.onCreate for the no-title request to take effect.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    }


    @Override
    protected void onResume() {
        super.onResume();
        onActivityResumed();
    }

    protected void onActivityResumed() {

    }
    @Override
    protected void onPause() {
        super.onPause();
    }

    protected AlertDialog mDialog;


    @Override
    protected void onDestroy() {
        mIsDestory = true;
        super.onDestroy();
        // Dismissing and nulling the dialog here stops a dialog that outlives its activity from
        // keeping it alive.
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }
}
