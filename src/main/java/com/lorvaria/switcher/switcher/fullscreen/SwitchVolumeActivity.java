/*
 * Shows four volume sliders, for the ring, alarm, music and notification streams, each set up the
 * same way from AudioManager and handed to its own listener class, and closes when the root layout
 * is tapped. Each slider's max is set to its stream's maximum volume, so progress is measured in
 * that stream's own volume steps. Helper methods report the current ringer mode and whether
 * Build.MANUFACTURER matches one maker.
 */
package com.lorvaria.switcher.switcher.fullscreen;

import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.LinearLayout;

import com.lorvaria.switcher.R;

/**
 * A settings for Volume
 */

public class SwitchVolumeActivity extends AppCompatActivity {

    AudioManager audioManager;
    private MySeekbar ringSeekbar;
    private MySeekbar musicSeekbar;
    private MySeekbar alarmSeekbar;
    LinearLayout root;
    private MySeekbar notificationSeekbar;

    /**
     * Static and taking the activity as an argument, so any class holding a SwitchVolumeActivity
     * can call it; true only in vibrate mode.
     */
    static boolean isVibrateRingerMode(SwitchVolumeActivity activity) {
        return activity.audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_switch_volume);
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        root = (LinearLayout) findViewById(R.id.root);
        root.setOnClickListener(new VolumeDismissListener(this));
        ringSeekbar = (MySeekbar) findViewById(R.id.ringSeekbar);
        double ringVolume = audioManager.getStreamVolume(AudioManager.STREAM_RING);
        int ringMax = audioManager.getStreamMaxVolume(AudioManager.STREAM_RING);
        ringSeekbar.setMax(ringMax);
        // Because the seekbar max equals the stream max, this ratio times getMax comes back to the
        // stream volume up to double rounding, and the int cast truncates it; the same steps
        // repeat for alarm, music and notification.
        double ringProgress = (ringVolume / ringMax) * ringSeekbar.getMax();
        ringSeekbar.setProgress((int)ringProgress);
        ringSeekbar.setOnSeekListener(new RingVolumeListener(this));
        alarmSeekbar = (MySeekbar) findViewById(R.id.alarmSeekbar);
        double alarmVolume = audioManager.getStreamVolume(AudioManager.STREAM_ALARM);
        int alarmMax = audioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM);
        alarmSeekbar.setMax(alarmMax);
        double alarmProgress = (alarmVolume / alarmMax) * alarmSeekbar.getMax();
        alarmSeekbar.setProgress((int)alarmProgress);
        alarmSeekbar.setOnSeekListener(new AlarmVolumeListener(this));
        musicSeekbar = (MySeekbar) findViewById(R.id.musicSeekbar);
        double musicVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int musicMax = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        musicSeekbar.setMax(musicMax);
        double musicProgress = (musicVolume / musicMax) * musicSeekbar.getMax();
        musicSeekbar.setProgress((int)musicProgress);
        musicSeekbar.setOnSeekListener(new MusicVolumeListener(this));
        notificationSeekbar = (MySeekbar) findViewById(R.id.notificationSeekbar);
        double notificationVolume = audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION);
        int notificationMax = audioManager.getStreamMaxVolume(AudioManager.STREAM_NOTIFICATION);
        notificationSeekbar.setMax(notificationMax);
        double notificationProgress = (notificationVolume / notificationMax) * notificationSeekbar.getMax();
        notificationSeekbar.setProgress((int)notificationProgress);
        notificationSeekbar.setOnSeekListener(new NotificationVolumeListener(this));
    }

    /**
     * Huawei phones get vibrate rather than silent when the ring slider reaches zero.
     */
    final boolean isHuaWei() {
        // Compared without regard to case; a null manufacturer gives false, since equalsIgnoreCase
        // returns false for null.
        return "huawei".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /**
     * Any mode other than silent and vibrate counts as normal.
     */
    public final boolean isNormalRingerMode() {
        int ringerMode = audioManager.getRingerMode();
        return ringerMode != AudioManager.RINGER_MODE_SILENT && ringerMode != AudioManager.RINGER_MODE_VIBRATE;
    }
}
