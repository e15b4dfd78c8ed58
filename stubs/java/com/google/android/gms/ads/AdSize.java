// Stand-in for Google Mobile Ads (no ad network reachable here).
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // Height fixed at 50, where the SDK fits it to the screen.
        return new AdSize(width, 50);
    }
}
