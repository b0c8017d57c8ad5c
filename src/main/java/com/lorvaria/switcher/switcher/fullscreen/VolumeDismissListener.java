/*
 * Closes the volume screen when its root layout is tapped, hiding the root first and then
 * finishing the activity.
 */
package com.lorvaria.switcher.switcher.fullscreen;

import android.view.View;

final class VolumeDismissListener implements View.OnClickListener {
    private SwitchVolumeActivity activity;

    VolumeDismissListener(SwitchVolumeActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onClick(View v) {
        activity.root.setVisibility(View.INVISIBLE);
        activity.finish();
    }
}
