package com.lorvaria.switcher.switcher.handler;

/**
 * Its class object is the lock the toggle singletons are created under.
 */
final class ToggleLock {
  private ToggleLock() {
  }
}
