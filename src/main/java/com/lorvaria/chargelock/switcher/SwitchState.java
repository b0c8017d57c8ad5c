/*
 * Holds one switch's fixed mode, an editable label and a key-to-value map with a selected key;
 * getCurrentValue reads the selected key's entry from that map.
 */
package com.lorvaria.chargelock.switcher;

import java.util.HashMap;

/**
 * 开关实体
 */
public final class SwitchState {

  private final int mode;
  private String label;
  private HashMap<Integer, Integer> valueMap;
  private int currentKey = 0;

  public SwitchState(int mode) { this.mode = mode; }

  public final int getMode() { return mode; }

  public final String getLabel() { return label; }

  public final void setLabel(String label) { this.label = label; }

  public final void setValueMap(HashMap<Integer, Integer> valueMap) { this.valueMap = valueMap; }

  public final void setCurrentKey(int key) { currentKey = key; }

  public final int getCurrentKey() { return currentKey; }

  public final int getCurrentValue() {
    // With no map the result is 0; otherwise it is the map's entry for currentKey, which starts at
    // 0 until setCurrentKey changes it.
    if (valueMap != null) return valueMap.get(currentKey);
    return 0;
  }

  public final void clearValues() { valueMap.clear();}
}
