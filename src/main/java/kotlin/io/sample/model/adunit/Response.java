/*
 * Holds one ad-unit entry as strings, including the click count. It has getters only, and
 * Database.UpdateAdUnit copies every field into the single adunit row.
 */
package kotlin.io.sample.model.adunit;

public class Response {
    // admobStatus, fbStatus: "1" shows that network's ads; adClickCount: taps between full-screen ads
    private String admobStatus;
    private String fbStatus;
    /**
     * Kept as text; the database stores it in an INTEGER column, and GetAdClickCount parses it
     * back.
     */
    private String adClickCount;
    private String admobBannerAdUnitId;
    private String admobInterstitialAdUnitId;
    private String admobNativeAdUnitId;
    private String fbBannerAdUnitId;
    private String fbInterstitialAdUnitId;
    /**
     * Saved to the fb_reward column and read back by getFBRewardAdUnitId.
     */
    private String fbRewardAdUnitId;

    public String getAdmobStatus() {
        return admobStatus;
    }

    public String getFbStatus() {
        return fbStatus;
    }

    public String getAdClickCount() {
        return adClickCount;
    }

    public String getAdmobBannerAdUnitId() {
        return admobBannerAdUnitId;
    }

    public String getAdmobInterstitialAdUnitId() {
        return admobInterstitialAdUnitId;
    }

    public String getAdmobNativeAdUnitId() {
        return admobNativeAdUnitId;
    }

    public String getFbBannerAdUnitId() {
        return fbBannerAdUnitId;
    }

    public String getFbInterstitialAdUnitId() {
        return fbInterstitialAdUnitId;
    }

    public String getFbRewardAdUnitId() {
        return fbRewardAdUnitId;
    }
}
