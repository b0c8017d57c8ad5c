/*
 * Full-screen white page used as a light when there is no camera flash. It fills the window with a
 * white layout and raises this window's brightness to maximum. A tap anywhere puts the saved
 * brightness back and closes the page.
 */
package com.lorvaria.switcher.switcher.handler;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

public class LightActivity extends Activity implements View.OnClickListener
{
    private float originalBrightness;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //去除标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //去除状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // requestWindowFeature, called above, must come before setContentView, which is why the
        // window setup comes first.
        LinearLayout layout = new LinearLayout(this);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT);
        layout.setLayoutParams(lp);
        layout.setBackgroundColor(Color.WHITE);
        layout.setOnClickListener(this);
        setContentView(layout);

        //提高当前亮度，并记住原始亮度
        WindowManager.LayoutParams params = getWindow().getAttributes();
        originalBrightness = params.screenBrightness;
        // 1.0f is the top of the 0-to-1 window brightness range, and it overrides the system level
        // only while this window is shown.
        params.screenBrightness = 1.0f;
        getWindow().setAttributes(params);
    }

    @Override protected void onDestroy() {
        super.onDestroy();
    }

    @Override public void onClick(View v) {
        //恢复初始亮度
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.screenBrightness = originalBrightness;
        getWindow().setAttributes(params);
        finish();
    }
}
