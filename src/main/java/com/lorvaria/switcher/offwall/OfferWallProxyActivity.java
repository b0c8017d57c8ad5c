/*
 * Launches an offer wall through MvWallHandler as soon as it is created and then closes itself, so
 * the activity serves only as an entry point that other screens can start.
 */
package com.lorvaria.switcher.offwall;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.lorvaria.switcher.R;
import com.mobvista.msdk.out.MvWallHandler;

import java.util.Map;

public class OfferWallProxyActivity extends Activity{

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offer_wall_proxy);
        try {
            Map<String, Object> propertiesMap = MvWallHandler.getWallProperties("YOUR_WALL_UNIT_ID");
            MvWallHandler wallHandler = new MvWallHandler(propertiesMap, this);
            wallHandler.startWall();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs even when building or starting the wall threw, so the activity never stays open.
        finish();
    }
}
