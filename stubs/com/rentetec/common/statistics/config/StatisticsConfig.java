package com.rentetec.common.statistics.config;

/**
 * Stand-in for the statistics SDK's settings (not rebuilt): whether overlays use a toast window.
 */
public final class StatisticsConfig {
    public static boolean useToastWindow = false;

    private StatisticsConfig() {
    }
}
