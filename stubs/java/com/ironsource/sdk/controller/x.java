// Stand-in for IronSource SDK internals that x$2 names (no ad network reachable here).
package com.ironsource.sdk.controller;

import android.os.Handler;
import android.os.Looper;

import com.ironsource.sdk.g.c;
import com.ironsource.sdk.g.d.e;

import java.util.EnumMap;
import java.util.Map;

/** The controller: hands product failures to the listener of their type, through x$2 on the main looper. */
public class x {
    final String a_3 = "IronSourceWebView";
    OfferwallListener O;
    private final Map<e, com.ironsource.sdk.j.a.a> productListeners = new EnumMap<>(e.class);

    static com.ironsource.sdk.j.a.a access$47500(x controller, e type) {
        return controller.productListeners.get(type);
    }

    public void setProductListener(e type, com.ironsource.sdk.j.a.a listener) {
        productListeners.put(type, listener);
    }

    public void onAdProductInitFailed(e type, c product, String message) {
        new Handler(Looper.getMainLooper()).postDelayed(new x$2(this, type, product, message), 1000);
    }

    interface OfferwallListener {

        void onOfferwallInitFail(String message);

        void onGetOWCreditsFailed(String message);
    }
}
