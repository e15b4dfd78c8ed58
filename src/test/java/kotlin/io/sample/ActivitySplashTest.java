/*
 * Tests that ActivitySplash syncs developer info and ad settings into Database, waits three
 * seconds of main-looper time, starts Main_Activity and finishes. It then checks that
 * Main_Activity forwards to the list or the grid depending on "State" in "Mypref". The next helper
 * builds Main_Activity from a given intent, asserts that it finished, and returns the intent it
 * started.
 */
package kotlin.io.sample;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.internal.Gridview_Main;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import ca.fb.status.AppRunner;
import ca.fb.status.R;
import ca.fb.status.Screens;
import ca.fb.status.Wait;
import kotlin.io.apps.Listview_Main;
import kotlin.io.sample.helper.Database;
import kotlin.sequences.Main_Activity;

@RunWith(AppRunner.class)
public class ActivitySplashTest {
    @Before
    public void setUp() throws Exception {
        Screens.prepare();
    }

    @Test
    public void syncsThenHandsOverToTheMainScreenThatStateNames() {
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        Database database = Database.getInstance(splash);
        // The sync is complete once a moreinfo row exists and the ad click count from the server
        // is 3.
        Wait.until(() -> database.IsMoreInfoAvailable() && database.GetAdClickCount() == 3);
        assertEquals("1", database.GetDeveloperStatus());
        // Nothing is started while the splash delay is still pending.
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Advancing the main looper by three seconds fires the delayed hand-over to Main_Activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent main = shadowOf(splash).getNextStartedActivity();
        assertEquals(Main_Activity.class.getName(), main.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // the next start shows the stored developer name
        ActivitySplash again = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        // On the second start, the name comes from the moreinfo row stored by the first sync.
        assertEquals("Sample Studio", ((TextView) again.findViewById(R.id.Splash_DeveloperName)).getText().toString());

        // no "State" yet: the list; "Bangla" (what fab2 writes): the grid, with the developer name handed on
        assertEquals(Listview_Main.class.getName(), next(main).getComponent().getClassName());
        // commit() writes synchronously, so the Main_Activity built next reads "Bangla".
        splash.getSharedPreferences("Mypref", Activity.MODE_PRIVATE).edit().putString("State", "Bangla").commit();
        // The splash's intent is copied with "Developer_Name" added, to check that the grid
        // receives the name.
        Intent grid = next(new Intent(main).putExtra("Developer_Name", "Sample Studio"));
        assertEquals(Gridview_Main.class.getName(), grid.getComponent().getClassName());
        assertEquals("Sample Studio", grid.getStringExtra("Developer_Name"));
    }

    private static Intent next(Intent intent) {
        Main_Activity activity = Robolectric.buildActivity(Main_Activity.class, intent).setup().get();
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity();
    }
}
