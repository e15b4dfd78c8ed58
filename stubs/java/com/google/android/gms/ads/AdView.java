// Stand-in for Google Mobile Ads (no ad network reachable here).
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** The app may set its listener after this call: the one set when "no fill" arrives hears it. */
    public void loadAd(AdRequest adRequest) {
        // Always fails with code 3 after a second.
        new Handler(Looper.getMainLooper()).postDelayed(
                () -> adListener.onAdFailedToLoad(new LoadAdError(3, "No fill.")), 1000);
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
