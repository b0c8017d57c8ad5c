/*
 * Empty class; LockScreenManager's constructor creates one and discards it.
 */
package com.lorvaria.chargelock.core;

final class StartupTrigger {
}
