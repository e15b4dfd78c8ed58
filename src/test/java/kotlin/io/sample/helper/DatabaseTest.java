/*
 * Tests Database, the application-wide helper over the developer info, ad unit and more apps
 * tables. The tests cover: getter defaults before any sync, insert then update of developer info,
 * replacement of the ad settings, and the delete-then-insert sync of more apps. More apps are read
 * both through SelectFromMoreApps and through a separate "MoreApps" database queried by manualid.
 * Server answers are written as inline JSON and parsed with Gson into the app's response models.
 */
package kotlin.io.sample.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import kotlin.io.sample.model.adunit.AdUnit;
import kotlin.io.sample.model.moreapp.MoreApps;
import kotlin.io.sample.model.moreapp.Response;
import kotlin.io.sample.model.moreinfo.MoreInfo;

@RunWith(ca.fb.status.AppRunner.class)
public class DatabaseTest {
    private final Gson gson = new Gson();
    private Context context;
    private Database database;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        database = Database.getInstance(context);
        database.open();
    }

    /**
     * Builds a one-entry MoreInfo answer and returns that entry. Name and status are pasted into
     * the JSON as they are, so they must not contain quotes.
     */
    private kotlin.io.sample.model.moreinfo.Response info(String name, String status) {
        return gson.fromJson("{\"status\":\"true\",\"response\":[{\"developerName\":\"" + name
                + "\",\"developerStatus\":\"" + status + "\"}]}", MoreInfo.class).getResponse().get(0);
    }

    // As the screens' Rx/AsyncTask sync: delete all, then insert each app with its image as Base64
    private void syncMoreApps(String json) {
        // Deleting first makes a second call replace the earlier apps rather than add to them.
        database.DeleteAllFromMoreApps();
        for (Response app : gson.fromJson(json, MoreApps.class).getResponse()) {
            // Every app gets the same fixed image string, so no image is fetched, and both readers
            // below expect that value.
            app.setAppImage("aW1n");
            database.InsertToMoreApps(app);
        }
    }

    @Test
    public void beforeAnySyncTheGettersAnswerDefaults() {
        // Defaults before any sync: no info, status "0", empty strings, both ad flags false, click
        // count 0, no more apps.
        assertFalse(database.IsMoreInfoAvailable());
        assertEquals("0", database.GetDeveloperStatus());
        assertEquals("", database.GetDeveloperName());
        assertFalse(database.GetAdMobStatus());
        assertFalse(database.GetFBStatus());
        assertEquals(0, database.GetAdClickCount());
        assertEquals("", database.getFBRewardAdUnitId());
        Cursor cursor = database.SelectFromMoreApps();
        assertEquals(0, cursor.getCount());
        cursor.close();
    }

    @Test
    public void moreInfoIsInsertedThenUpdated() {
        database.InsertMoreInfo(info("Dev One", "0"));
        assertTrue(database.IsMoreInfoAvailable());
        // The update changes the single row in place, with status "1" in column 2 and the new
        // name.
        database.UpdateMoreInfo(info("Dev Two", "1"));

        Cursor cursor = database.SelectMoreInfo();
        assertEquals(1, cursor.getCount());
        cursor.moveToFirst();
        assertEquals("1", cursor.getString(2));
        cursor.close();
        assertEquals("Dev Two", database.GetDeveloperName());
        assertEquals("1", database.GetDeveloperStatus());
    }

    @Test
    public void adUnitFlagsAndIdsAreStoredAndReplaced() {
        String ids = "\"admobBannerAdUnitId\":\"ab\",\"admobInterstitialAdUnitId\":\"ai\",\"admobNativeAdUnitId\":\"an\","
                + "\"fbBannerAdUnitId\":\"fb\",\"fbInterstitialAdUnitId\":\"fi\",\"fbRewardAdUnitId\":\"fr\"";
        // The second update uses different flags and count but the same ids, so the last values
        // read back show that the second update replaced the first.
        database.UpdateAdUnit(gson.fromJson("{\"status\":\"true\",\"response\":[{\"admobStatus\":\"0\",\"fbStatus\":\"1\","
                + "\"adClickCount\":\"9\"," + ids + "}]}", AdUnit.class).getResponse().get(0));
        database.UpdateAdUnit(gson.fromJson("{\"status\":\"true\",\"response\":[{\"admobStatus\":\"1\",\"fbStatus\":\"0\","
                + "\"adClickCount\":\"3\"," + ids + "}]}", AdUnit.class).getResponse().get(0));

        assertTrue(database.GetAdMobStatus());
        assertFalse(database.GetFBStatus());
        // The stored "3" from the second update is read back as the int 3.
        assertEquals(3, database.GetAdClickCount());
        assertEquals("ab ai an fb fi fr", database.getADMOBBannerAdUnitId() + " " + database.getADMOBInterstitialAdUnitId()
                + " " + database.getADMOBNativeAdUnitId() + " " + database.getFBBannerAdUnitId()
                + " " + database.getFBInterstitialAdUnitId() + " " + database.getFBRewardAdUnitId());
    }

    @Test
    public void moreAppsAreReplacedAndReadBothWays() {
        // The first sync stores one app, "Old"; the second sync's count of 2 shows that it was
        // removed.
        syncMoreApps("{\"status\":\"true\",\"response\":[{\"appId\":\"1\",\"appIdManual\":\"1\",\"appTitle\":\"Old\"}]}");
        syncMoreApps("{\"status\":\"true\",\"response\":["
                + "{\"appId\":\"7\",\"appIdManual\":\"10\",\"appTitle\":\"Ten\",\"appDescription\":\"d10\",\"appLink\":\"a.ten\"},"
                + "{\"appId\":\"8\",\"appIdManual\":\"2\",\"appTitle\":\"Two\",\"appDescription\":\"d2\",\"appImage\":\"http://x/2.png\","
                + "\"appLink\":\"a.two\",\"appExtra\":\"e2\",\"appDemo\":\"m2\"}]}");

        Cursor cursor = database.SelectFromMoreApps();
        assertEquals(2, cursor.getCount());
        // The first row is the app with manual id 2, although it was inserted after id 10. Columns
        // 1 to 7 hold manual id, title, description, image, link, extra and demo.
        cursor.moveToFirst();
        assertEquals("2 Two d2 aW1n a.two e2 m2", cursor.getString(1) + " " + cursor.getString(2) + " " + cursor.getString(3)
                + " " + cursor.getString(4) + " " + cursor.getString(5) + " " + cursor.getString(6) + " " + cursor.getString(7));
        cursor.close();

        // the screens' updatemoreList()
        SQLiteDatabase moreAppsDb = context.openOrCreateDatabase("MoreApps", Context.MODE_PRIVATE, null);
        // The expected order, Two then Ten, holds only if manualid compares as a number; compared
        // as text, "10" would come first.
        Cursor c = moreAppsDb.rawQuery("SELECT * FROM moreapps ORDER BY manualid ASC", null);
        StringBuilder rows = new StringBuilder();
        while (c.moveToNext()) {
            rows.append(c.getString(c.getColumnIndex("name"))).append(",").append(c.getString(c.getColumnIndex("image")))
                    .append(",").append(c.getString(c.getColumnIndex("des"))).append(",")
                    .append(c.getString(c.getColumnIndex("link"))).append(";");
        }
        c.close();
        moreAppsDb.close();
        // Ten has no appImage in the JSON but still shows the fixed image, because syncMoreApps
        // sets it for every app.
        assertEquals("Two,aW1n,d2,a.two;Ten,aW1n,d10,a.ten;", rows.toString());
    }
}
