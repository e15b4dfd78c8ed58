/*
 * Drives RateAppUtil.appLaunched on a bare Robolectric activity and reads its "appRater"
 * preferences. The first call stores a nonzero first-launch time. A second call raises launchCount
 * to 2 without moving that time. Once dontShowAgain is set, a further call leaves the count at 2.
 */
package ca.fb.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.SharedPreferences;
import android.support.annotation.RateAppUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(AppRunner.class)
public class RateAppUtilTest {
    @Test
    public void countsLaunchesUntilDontShowAgain() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        SharedPreferences prefs = activity.getSharedPreferences("appRater", 0);
        RateAppUtil rateAppUtil = new RateAppUtil(activity);

        rateAppUtil.appLaunched();
        long firstLaunch = prefs.getLong("dateFirstLaunch", 0);
        assertFalse(firstLaunch == 0);
        rateAppUtil.appLaunched();
        assertEquals(2, prefs.getLong("launchCount", 0));
        assertEquals(firstLaunch, prefs.getLong("dateFirstLaunch", 0));

        // apply() updates the in-memory preferences at once, so the next appLaunched already sees
        // the flag.
        prefs.edit().putBoolean("dontShowAgain", true).apply();
        rateAppUtil.appLaunched();
        assertEquals(2, prefs.getLong("launchCount", 0));
    }
}
