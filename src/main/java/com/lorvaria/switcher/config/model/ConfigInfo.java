package com.lorvaria.switcher.config.model;

/**
 * The user's settings of the switcher. enabled is whether the notification bar is shown; it is on
 * until the user turns it off.
 */
public class ConfigInfo {

    private boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
