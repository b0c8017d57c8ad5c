/*
 * A Runnable whose run does nothing; LocationEventHandler posts it to the main looper.
 */
package com.lorvaria.switcher.switcher.handler;

final class EmptyRunnable implements Runnable {
  @Override public final void run() {
  }
}
