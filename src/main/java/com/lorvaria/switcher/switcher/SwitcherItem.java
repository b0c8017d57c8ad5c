/*
 * Models one quick-settings toggle: a fixed id, a display name, a current int state starting at 0,
 * and a state-to-icon map that getIconRes looks up.
 */
package com.lorvaria.switcher.switcher;

import java.util.HashMap;

/**
 * A model class for switcher
 */

public final class SwitcherItem {
    private final int id;
    private String name;
    private HashMap<Integer,Integer> iconMap;
    private int state;

    public SwitcherItem(int id) {
        state = 0;
        this.id = id;
    }

    public final int getId() {
        return id;
    }

    final public String getName() {
        return name;
    }

    final public void setName(String name) {
        this.name = name;
    }

    final public void setIconMap(HashMap<Integer, Integer> map) {
        iconMap = map;
    }

    final public void setState(int state) {
        this.state = state;
    }

    final public int getState() {
        return state;
    }

    final public int getIconRes() {
        // Returns 0 when no map was set; otherwise the current state must have an entry, since a
        // missing key yields null and unboxing it to int throws.
        return iconMap != null ? iconMap.get(state) : 0;
    }
}
