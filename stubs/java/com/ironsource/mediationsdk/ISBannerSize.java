// Stand-in for the IronSource mediation SDK (no ad network reachable here).
package com.ironsource.mediationsdk;

public class ISBannerSize {
    public static final ISBannerSize BANNER = new ISBannerSize();
}
