// Stand-in for the IronSource mediation SDK (no ad network reachable here).
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.sdk.controller.x;
import com.ironsource.sdk.g.c;
import com.ironsource.sdk.g.d.e;

public class IronSource {
    private static final x controller = new x();

    public enum AD_UNIT {
        BANNER
    }

    public static void init(Activity activity, String appKey, AD_UNIT... adUnits) {
    }

    public static void setMetaData(String key, String value) {
    }

    /** The failure goes through the controller, which finds the listener set by then. */
    public static void loadInterstitial() {
        controller.onAdProductInitFailed(e.Interstitial, new c("DefaultInterstitial"), "No fill");
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        controller.setProductListener(e.Interstitial,
                (type, id, message) -> listener.onInterstitialAdLoadFailed(new IronSourceError(509, message)));
    }

    public static boolean isInterstitialReady() {
        return false;
    }

    public static void showInterstitial() {
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity, size);
    }

    public static void loadBanner(IronSourceBannerLayout banner, String placementName) {
        // Unlike the real SDK, which requests an ad, this stub always reports a load failure one
        // second later, to whatever listener the banner holds by then.
        new Handler(Looper.getMainLooper()).postDelayed(
                () -> banner.bannerListener.onBannerAdLoadFailed(new IronSourceError(606, "No fill")), 1000);
    }
}
