/*
 * A RippleView row that inflates a title, a summary and a SwitchCompat into itself, with setters
 * for the texts and the switch. The switch holds only what was last set or toggled; nothing here
 * saves it.
 */
package com.lorvaria.chargelock.lockscreen.view;

import android.content.Context;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.lorvaria.chargelock.R;

/**
 * 设置项：标题、说明和开关；点击由RippleView的波纹结束回调处理
 */
public class SettingItemView extends RippleView {
    private TextView mTitleText;
    private TextView mSummaryText;
    private SwitchCompat mSwitch;

    public SettingItemView(Context context) {
        super(context);
        initView(context);
    }

    public SettingItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Runs after the RippleView constructor, so the row's views are added to an already set-up
     * ripple container.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.lockersdk_setting_item, this, true);
        mTitleText = (TextView) findViewById(R.id.lockersdk_setting_title);
        mSummaryText = (TextView) findViewById(R.id.lockersdk_setting_summary);
        mSwitch = (SwitchCompat) findViewById(R.id.lockersdk_setting_switch);
    }

    /**
     * resId must name a string resource; TextView resolves it and throws
     * Resources.NotFoundException otherwise.
     */
    public final void setTitleText(int resId) {
        mTitleText.setText(resId);
    }

    public final void setSummaryText(String summary) {
        mSummaryText.setText(summary);
    }

    /**
     * Only shows the state; the caller stores it.
     */
    public final void setChecked(boolean checked) {
        mSwitch.setChecked(checked);
    }

    /**
     * Reads the widget itself, so a direct tap on the switch is reflected too.
     */
    public final boolean isChecked() {
        return mSwitch.isChecked();
    }
}
