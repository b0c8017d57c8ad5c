/*
 * Opens an offer wall as soon as it is created, then closes itself. It fetches the wall properties
 * for the wall unit id and starts the wall through an MvWallHandler bound to this activity.
 */
package com.lorvaria.switcher.appwall;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.lorvaria.switcher.R;
import com.mobvista.msdk.out.MvWallHandler;

import java.util.Map;

public class OfferWallProxyActivity extends Activity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offer_wall_proxy);
        try {
            Map<String, Object> wallProperties = MvWallHandler.getWallProperties("YOUR_WALL_UNIT_ID");
            MvWallHandler wallHandler = new MvWallHandler(wallProperties,this);
            wallHandler.startWall();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This runs whether or not the wall started, so the activity never stays on screen, and
        // any exception above is only printed.
        finish();
    }
}
