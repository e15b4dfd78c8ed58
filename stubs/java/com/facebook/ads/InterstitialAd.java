// Stand-in for Meta Audience Network (no ad network reachable here).
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Unlike Audience Network, never loads: each load reports "No fill" a second later to the last
 * config's listener, and isAdLoaded and show return false.
 */
public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public InterstitialAdLoadConfigBuilder buildLoadAdConfig() {
        return new InterstitialAdLoadConfigBuilder();
    }

    public void loadAd(InterstitialLoadAdConfig config) {
        listener = config.listener;
        loadAd();
    }

    /** Loads again for the listener of the last config. */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).postDelayed(
                () -> listener.onError(this, new AdError(1001, "No fill")), 1000);
    }

    public boolean isAdLoaded() {
        return false;
    }

    public boolean show() {
        return false;
    }

    public static class InterstitialLoadAdConfig {
        private InterstitialAdListener listener;
    }

    public static class InterstitialAdLoadConfigBuilder {
        private final InterstitialLoadAdConfig config = new InterstitialLoadAdConfig();

        public InterstitialAdLoadConfigBuilder withAdListener(InterstitialAdListener listener) {
            config.listener = listener;
            return this;
        }

        public InterstitialLoadAdConfig build() {
            return config;
        }
    }
}
