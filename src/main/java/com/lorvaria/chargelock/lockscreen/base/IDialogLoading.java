package com.lorvaria.chargelock.lockscreen.base;

/**
 * Shows and hides a loading dialog on a screen.
 */
public interface IDialogLoading {

    void showDialog();

    void hideDialog();
}
