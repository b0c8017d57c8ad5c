/*
 * A RelativeLayout for an ad card whose only step of its own is looking up its child views by id
 * once inflation completes.
 */
package com.lorvaria.chargelock.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.lorvaria.chargelock.R;

public class CleanFinishAdView extends RelativeLayout {

    public CleanFinishAdView(Context context) {
        super(context);
    }

    public CleanFinishAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CleanFinishAdView(Context context, AttributeSet attrs,
                             int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        // The super call runs first so the inflated children exist. Each findViewById result is
        // discarded, so the view keeps no references to these children.
        super.onFinishInflate();

        findViewById(R.id.uution_clean_finish_ad_headImage);
        findViewById(R.id.unitionAd_clean_finish_cover);

        findViewById(R.id.ad_choice_layout);
        findViewById(R.id.unitionAd_clean_finish_installBtn);

        findViewById(R.id.unitionAd_clean_finish_callToAction);
        findViewById(R.id.ad_clean_finish_icon);

        findViewById(R.id.ad_clean_finish_close);
    }

}
