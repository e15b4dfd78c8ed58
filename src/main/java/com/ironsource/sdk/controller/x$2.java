/*
 * Runnable that reports a product initialization failure to the matching listener. Offerwall and
 * offerwall-credit failures go to callbacks on the controller's O field. Rewarded video,
 * interstitial and banner failures are logged and then forwarded together with the product's b
 * value and the message. The constructor only stores its four arguments, and run does all the
 * work.
 */
package com.ironsource.sdk.controller;

import android.text.TextUtils;
import android.util.Log;

final class x$2 implements Runnable {
    private x outerController;
    private com.ironsource.sdk.g.d.e adType;
    private com.ironsource.sdk.g.c productInfo;
    private String message;

    x$2(x controller, com.ironsource.sdk.g.d.e productType, com.ironsource.sdk.g.c product, String failureMessage) {
        this.outerController = controller;
        this.adType = productType;
        this.productInfo = product;
        this.message = failureMessage;
    }

    @Override
    public final void run() {
        // Any type other than these three falls to the offerwall checks, and a type that matches
        // none of the five is dropped without any report.
        if (com.ironsource.sdk.g.d.e.RewardedVideo != this.adType && com.ironsource.sdk.g.d.e.Interstitial != this.adType && com.ironsource.sdk.g.d.e.Banner != this.adType) {
            if (com.ironsource.sdk.g.d.e.OfferWall == this.adType) {
                this.outerController.O.onOfferwallInitFail(this.message);
            } else {
                if (com.ironsource.sdk.g.d.e.OfferWallCredits == this.adType) {
                    this.outerController.O.onGetOWCreditsFailed(this.message);
                }
            }
        } else {
            // A null product or an empty b skips both the log and the listener call, so nothing is
            // reported.
            if (this.productInfo != null) {
                if (!TextUtils.isEmpty(this.productInfo.b)) {
                    com.ironsource.sdk.j.a.a listener = x.access$47500(this.outerController, this.adType);
                    Log.d(this.outerController.a_3, "onAdProductInitFailed (message:" + this.message + ")(" + this.adType + ")");
                    // The listener looked up for this type may be null, and the failure is then
                    // only logged.
                    if (listener != null) {
                        listener.a(this.adType, this.productInfo.b, this.message);
                    }
                }
            }
        }
    }
}
