/*
 * Stand-in for the Google Mobile Ads SDK's banner view (not served in the registries reached
 * here). It is an empty view that loads and shows no ad; only the members BaseActivity calls.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    private String adUnitId;
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    /** With no ad to show, the banner takes no height. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), 0);
    }

    /** Requests no ad: the stand-in stays empty. */
    public void loadAd(AdRequest request) {
    }
}
