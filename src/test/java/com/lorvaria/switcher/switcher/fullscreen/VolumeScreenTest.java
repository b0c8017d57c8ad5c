/*
 * Drives the four sliders of SwitchVolumeActivity with BrightnessScreenTest.tap and reads the
 * stream volumes back from AudioManager. A tap at full width must raise each stream to its
 * maximum. The ring slider at zero also changes the ringer mode: silent by default, normal again
 * when raised, and vibrate once the manufacturer reads HUAWEI.
 */
package com.lorvaria.switcher.switcher.fullscreen;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.media.AudioManager;

import com.lorvaria.switcher.R;
import com.lorvaria.switcher.SwitcherTestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

/** Volume screen: each slider sets its stream; ring at zero changes the ringer mode. */
@RunWith(RobolectricTestRunner.class)
public class VolumeScreenTest {

    @After
    public void tearDown() {
        SwitcherTestSupport.reset();
    }

    @Test
    public void slidersSetStreamVolumes() {
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        audio.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        SwitchVolumeActivity activity = Robolectric.buildActivity(SwitchVolumeActivity.class).setup().get();

        // Parallel arrays: each slider at index i sets the stream at the same index.
        int[] bars = {R.id.musicSeekbar, R.id.alarmSeekbar, R.id.notificationSeekbar, R.id.ringSeekbar};
        int[] streams = {AudioManager.STREAM_MUSIC, AudioManager.STREAM_ALARM,
                AudioManager.STREAM_NOTIFICATION, AudioManager.STREAM_RING};
        for (int i = 0; i < bars.length; i++) {
            MySeekbar bar = activity.findViewById(bars[i]);
            BrightnessScreenTest.tap(bar, bar.getWidth());
            assertEquals(audio.getStreamMaxVolume(streams[i]), audio.getStreamVolume(streams[i]));
        }

        // ring at zero: silent, or vibrate on Huawei phones
        MySeekbar ring = activity.findViewById(R.id.ringSeekbar);
        // The ring slider goes from maximum down to zero.
        BrightnessScreenTest.tap(ring, 0);
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_RING));
        assertEquals(AudioManager.RINGER_MODE_SILENT, audio.getRingerMode());
        BrightnessScreenTest.tap(ring, ring.getWidth());
        assertEquals(AudioManager.RINGER_MODE_NORMAL, audio.getRingerMode());
        // Changes Build.MANUFACTURER for the rest of this test, so only the next drop to zero sees
        // it.
        ShadowBuild.setManufacturer("HUAWEI");
        BrightnessScreenTest.tap(ring, 0);
        assertEquals(AudioManager.RINGER_MODE_VIBRATE, audio.getRingerMode());
    }
}
