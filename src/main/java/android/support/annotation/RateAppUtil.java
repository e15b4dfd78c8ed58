package android.support.annotation;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Counts the app's launches in the prefs "appRater", where the main screens' 20-day and promotion
 * dialogs read them. Once "dontShowAgain" is set it counts no more.
 */
public class RateAppUtil {
    private final Activity activity;

    public RateAppUtil(Activity activity) {
        this.activity = activity;
    }

    public void appLaunched() {
        SharedPreferences prefs = activity.getSharedPreferences("appRater", Context.MODE_PRIVATE);
        if (prefs.getBoolean("dontShowAgain", false)) {
            return;
        }

        SharedPreferences.Editor editor = prefs.edit();
        // Adds one to the stored count, which reads as 0 before the first counted launch.
        editor.putLong("launchCount", prefs.getLong("launchCount", 0) + 1);
        // Written only while still 0, so it keeps the time of the first counted launch.
        if (prefs.getLong("dateFirstLaunch", 0) == 0) {
            editor.putLong("dateFirstLaunch", System.currentTimeMillis());
        }
        editor.apply();
    }
}
