/*
 * Checks that ConfigManager reports the feature as enabled on the first request, reports it as
 * disabled after a save, and still reports it as disabled after SwitcherTestSupport.reset. Answers
 * come back as Messages on a main-looper Handler and are stored by their what code. Each step
 * idles the main looper before it reads an answer.
 */
package com.lorvaria.switcher.config;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.SparseArray;

import com.lorvaria.switcher.SwitcherTestSupport;
import com.lorvaria.switcher.config.model.ConfigInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The feature is on until the user turns it off, and the choice outlives a restart. */
@RunWith(RobolectricTestRunner.class)
public class ConfigRulesTest {

    /**
     * Keyed by msg.what, so a later answer with the same code replaces the earlier one.
     */
    private final SparseArray<ConfigInfo> answers = new SparseArray<>();
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            answers.put(msg.what, (ConfigInfo) msg.obj);
        }
    };

    @After
    public void tearDown() {
        SwitcherTestSupport.reset();
    }

    private ConfigInfo request(Application app) {
        ConfigManager manager = ConfigManager.getInstance(app);
        // The handler is registered again on each call, including the call after reset, so the
        // fresh request still has somewhere to answer.
        manager.addHandler(handler);
        manager.requestConfig();
        // Idling drains the messages queued for the handler, so handleMessage has stored the
        // answer before the lookup below.
        shadowOf(Looper.getMainLooper()).idle();
        // A request's answer is recorded under what code 10101, while saveConfig's answer arrives
        // under 10201.
        return answers.get(10101);
    }

    @Test
    public void enabledByDefaultAndDisabledAfterSaveAcrossRestart() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(request(app).isEnabled());

        ConfigInfo off = new ConfigInfo();
        off.setEnabled(false);
        ConfigManager.getInstance(app).saveConfig(off);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(answers.get(10201).isEnabled());

        // getInstance is asked again after reset, so a disabled answer here shows the saved choice
        // outlived the reset.
        SwitcherTestSupport.reset();
        assertFalse(request(app).isEnabled());
    }
}
