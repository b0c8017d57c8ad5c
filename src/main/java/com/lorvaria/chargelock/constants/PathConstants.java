package com.lorvaria.chargelock.constants;

import android.os.Environment;

import java.io.File;

/**
 * 文件路径常量
 */
public final class PathConstants {
    /**
     * Shared SDK folder on external storage; SettingsManager keeps one flag entry per package in
     * it.
     */
    public static final String sdkRoot = Environment.getExternalStorageDirectory().getPath()
            + File.separator + ".lockersdk";

    private PathConstants() {
    }
}
