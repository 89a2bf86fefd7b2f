// Stand-in for the AdMob SDK's AdView, which no registry here serves: the banner view that the
// layout inflates. loadAd fetches no ad; it shows a plain placeholder banner in the ad's place.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Unlike the SDK's AdView, there is no Context-only constructor here.
 */
public class AdView extends FrameLayout {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
        TextView banner = new TextView(getContext());
        banner.setText("Ad");
        banner.setGravity(Gravity.CENTER);
        banner.setMinHeight((int) (50 * getResources().getDisplayMetrics().density));
        banner.setBackgroundColor(Color.LTGRAY);
        addView(banner);
    }
}
