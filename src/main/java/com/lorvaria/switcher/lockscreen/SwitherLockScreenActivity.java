/*
 * Locks the screen through the device policy manager as soon as the activity opens. If
 * SwitherLockScreenReceiver is not yet an active device admin, it asks the user to enable it with
 * request code 255. It tries again when that result comes back OK, and a refusal finishes the
 * activity. tryLockDevice is the one place that locks, and it finishes the activity after lockNow
 * returns.
 */
package com.lorvaria.switcher.lockscreen;

import android.app.Activity;
import android.app.KeyguardManager;
import android.app.admin.DevicePolicyManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;

public class SwitherLockScreenActivity extends Activity {

    private ComponentName adminComponent;
    private DevicePolicyManager policyManager;
    private KeyguardManager keyguardManager;
    private KeyguardManager.KeyguardLock keyguardLock;
    /**
     * Set once the keyguard has been disabled, so the finally block in tryLockDevice knows to
     * re-enable it.
     */
    private boolean keyguardDisabled;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        adminComponent = new ComponentName(this, SwitherLockScreenReceiver.class);
        policyManager = (DevicePolicyManager) getSystemService("device_policy");
        keyguardManager = (KeyguardManager) getSystemService("keyguard");
        keyguardLock = keyguardManager.newKeyguardLock(getClass().getName());

        // True means lockNow ran and finish was already called.
        if (this.tryLockDevice()) {
            return;
        } else {
            try {
                Intent intent = new Intent("android.app.action.ADD_DEVICE_ADMIN");
                intent.putExtra("android.app.extra.DEVICE_ADMIN", this.adminComponent);
                // Request code 255 is matched in onActivityResult.
                startActivityForResult(intent, 255);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keycode, KeyEvent event) {
        boolean result = true;
        switch (keycode) {
            // Back is consumed so it cannot close the activity while admin rights are being
            // requested.
            case KeyEvent.KEYCODE_BACK:
                result = true;
                break;
            default:
                result = super.onKeyDown(keycode, event);
                break;
        }
        return result;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Any other request code, or the user declining admin rights, closes the activity.
        if (requestCode == 255 && resultCode == RESULT_OK) {
            tryLockDevice();
        } else {
            finish();
        }
    }

    private boolean tryLockDevice() {
        boolean result = true;
        // Without active admin rights the method returns false, and onCreate then requests them.
        if (policyManager.isAdminActive(adminComponent)) {
            boolean locked = false;
            try {
                // Only on API levels 14, 15 and 17 is the keyguard disabled before locking; it is
                // re-enabled in finally.
                if ((Build.VERSION.SDK_INT == 14
                        || Build.VERSION.SDK_INT == 15
                        || Build.VERSION.SDK_INT == 17)
                        && keyguardLock != null) {
                    keyguardLock.disableKeyguard();
                    keyguardDisabled = true;
                }
                policyManager.lockNow();
                locked = true;
                finish();
            } catch (SecurityException e) {
                e.printStackTrace();
                try {
                    policyManager.removeActiveAdmin(adminComponent);
                    adminComponent = null;
                } catch (SecurityException removeException) {
                    removeException.printStackTrace();
                    result = false;
                }
                // the admin could not be removed: let the user do it in the settings
                if (!result) {
                    try {
                        Intent settingsIntent = new Intent();
                        settingsIntent.setClassName("com.android.settings",
                                "com.android.settings.DeviceAdminSettings");
                        settingsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(settingsIntent);
                    } catch (ActivityNotFoundException notFoundException) {
                        notFoundException.printStackTrace();
                    }
                }
                // Whatever happened to the admin, the method reports whether lockNow completed.
                result = locked;
            } catch (Exception e) {
                e.printStackTrace();
                if (!locked) {
                    result = false;
                }
            } finally {
                if ((keyguardLock != null) && (keyguardDisabled)) {
                    keyguardLock.reenableKeyguard();
                }
            }
        } else {
            result = false;
        }
        return result;
    }

}
