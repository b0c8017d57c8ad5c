package com.lorvaria.switcher.base.activity;

import android.support.v7.app.AppCompatActivity;

/**
 * Common base of the app's AppCompat screens.
 */
public abstract class BaseActivity extends AppCompatActivity {
}
