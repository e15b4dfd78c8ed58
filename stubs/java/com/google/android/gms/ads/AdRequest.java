// Stand-in for Google Mobile Ads (no ad network reachable here).
package com.google.android.gms.ads;

public class AdRequest {

    public static final class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
