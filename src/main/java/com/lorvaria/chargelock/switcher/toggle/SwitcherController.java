package com.lorvaria.chargelock.switcher.toggle;

/**
 * One quick switch as its cell drives it: init reports the current state, a click toggles, a long
 * press opens the system settings, release stops listening.
 */
public interface SwitcherController {

    void init();

    void click();

    void longPress();

    void release();

    void toggle();

    void openSettings();

    int getType();

    int getState();

    void notifyChanged();
}
