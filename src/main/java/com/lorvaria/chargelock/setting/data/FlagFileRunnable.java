/*
 * Carries a flag to SettingsManager.updateFlagFile so the file-system update can run in the
 * background rather than on the caller's thread.
 */
package com.lorvaria.chargelock.setting.data;

final class FlagFileRunnable implements Runnable {
	private boolean flag;
	private SettingsManager manager;

	FlagFileRunnable(SettingsManager manager, boolean flag) {
		this.manager = manager;
		this.flag = flag;
	}

	@Override
	public final void run() {
		this.manager.updateFlagFile(this.flag);
	}
}
