/*
 * Shows the full-screen toggle grid and a more button that opens an offer wall through
 * OfferWallEntry.openFromMoreButton; when destroyed it releases the grid so later toggle updates
 * are ignored.
 */
package com.lorvaria.switcher.switcher.fullscreen;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.lorvaria.switcher.R;

/**
 * A settings UI
 */

public class SwicherFullScreenActivity extends Activity implements View.OnClickListener {

    private SwicherContainer container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_switcher_full_screen);
        container = (SwicherContainer) findViewById(R.id.container);
        findViewById(R.id.more).setOnClickListener(this);
        findViewById(R.id.uninstall);
    }

    @Override
    protected void onDestroy() {
        // Releases the container before super.onDestroy so no state update touches its views while
        // the activity is torn down.
        container.release();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.more:
                android.support.constraint.solver.OfferWallEntry.openFromMoreButton(this);
                break;
        }
    }
}
