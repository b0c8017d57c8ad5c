package com.lorvaria.switcher.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Message;

import com.lorvaria.switcher.base.messaging.MessageSender;
import com.lorvaria.switcher.config.model.ConfigInfo;

/**
 * Stores the ConfigInfo in preferences and answers every added handler: 10101 with the stored
 * config after requestConfig, 10201 with the saved one after saveConfig. msg.obj is the ConfigInfo.
 */
public final class ConfigManager extends MessageSender {

    private static ConfigManager instance;
    private final Context appContext;

    public static synchronized ConfigManager getInstance(Context context) {
        if (instance == null) {
            instance = new ConfigManager(context);
        }
        return instance;
    }

    private ConfigManager(Context context) {
        appContext = context.getApplicationContext();
    }

    private SharedPreferences getPreferences() {
        return appContext.getSharedPreferences("sp_file_of_config_manager", Context.MODE_PRIVATE);
    }

    /**
     * A new ConfigInfo read from preferences; nothing stored means enabled.
     */
    public final void requestConfig() {
        ConfigInfo info = new ConfigInfo();
        info.setEnabled(getPreferences().getBoolean("key_switch_enabled", true));
        Message msg = Message.obtain();
        msg.what = 10101;
        msg.obj = info;
        sendMessage(msg);
    }

    public final void saveConfig(ConfigInfo info) {
        SharedPreferences.Editor edit = getPreferences().edit();
        edit.putBoolean("key_switch_enabled", info.isEnabled());
        edit.commit();
        Message msg = Message.obtain();
        msg.what = 10201;
        msg.obj = info;
        sendMessage(msg);
    }
}
