/*
 * Robolectric tests of ViewPager_Webview, the pager that shows one article at a time. The open
 * helper downloads the Helplines list, taps a position on its grid and builds the pager from the
 * intent that tap started, so the static titleList filled by the list screen is already in place.
 * The tests cover page turns by button and by swipe, with their limits at both ends, and copying
 * to the clipboard. They also cover the More button, saving and removing a favourite in the Saves
 * database, and the own banner and ad pick built from stored app info.
 */
package android.support.transition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.SystemClock;
import android.support.design.widget.Gridview_Final;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import ca.fb.status.Articles;
import ca.fb.status.R;
import ca.fb.status.Wait;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import kotlin.io.sample.MoreApplicationActivity;
import kotlin.io.sample.helper.Database;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

@RunWith(ca.fb.status.AppRunner.class)
public class ViewPagerWebviewTest {
    // The Helplines items, opened from the final screen with a tap on one of them
    private static ViewPager_Webview open(int position) throws Exception {
        Gridview_Final list = Articles.download("English", "Helplines");
        ((GridView) list.findViewById(R.id.Final_Gridview)).performItemClick(null, position, position);
        // Robolectric records the started intent but does not start it, so the pager is built from
        // that intent here.
        return Robolectric.buildActivity(ViewPager_Webview.class, shadowOf(list).getNextStartedActivity()).setup().get();
    }

    private static String counter(ViewPager_Webview pager) {
        // The counter reads "current/total", for example "1/3" on the first of three pages.
        return ((TextView) pager.findViewById(R.id.Count_Data)).getText() + "/" + ((TextView) pager.findViewById(R.id.Count_Data_Total)).getText();
    }

    /**
     * Only a down at fromX and an up at toX are sent, at the same instant and the same y with no
     * move in between, so the direction comes from which x is larger.
     */
    private static void swipe(View view, float fromX, float toX) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, 50, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, toX, 50, 0));
    }

    @Test
    public void buttonsAndSwipesTurnThePagesBetweenTheEnds() throws Exception {
        ViewPager_Webview pager = open(0);
        View back = pager.findViewById(R.id.Back_Btn), forward = pager.findViewById(R.id.Forward_Btn);
        // Opened at position 0, the counter shows 1, so it counts from 1, and back is disabled on
        // the first page.
        assertEquals("1/3", counter(pager));
        assertFalse(back.isEnabled());

        forward.performClick();
        // One forward step reaches page 2, and Name follows the item now shown.
        assertEquals("2/3 Fire Service", counter(pager) + " " + pager.Name);
        swipe(pager.findViewById(R.id.Swipe), 400, 100); // right to left: forward
        assertEquals("3/3 Post Office", counter(pager) + " " + pager.Name);
        // On the last page forward is disabled, and a click on it leaves the page at 3/3.
        assertFalse(forward.isEnabled());
        forward.performClick();
        assertEquals("3/3", counter(pager));

        // One back press goes to page 2, and the left-to-right swipe after it goes to page 1.
        back.performClick();
        swipe(pager.findViewById(R.id.Swipe), 100, 400); // left to right: back
        assertEquals("1/3 City Hospital", counter(pager) + " " + pager.Name);
        assertFalse(back.isEnabled());
        assertTrue(forward.isEnabled());

        // a swipe over the content turns the page too
        swipe(pager.findViewById(R.id.Data_View), 400, 100);
        assertEquals("2/3 Fire Service", counter(pager) + " " + pager.Name);
    }

    @Test
    public void copyTakesTheItemAndMoreOpensTheMoreAppsScreen() throws Exception {
        ViewPager_Webview pager = open(1);
        // Copy puts the current item's name on the clipboard as the first clip item.
        pager.findViewById(R.id.Copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) pager.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Fire Service", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // developer status "0" (no app info stored): the in-app list of the developer's apps
        pager.findViewById(R.id.More).performClick();
        Intent more = shadowOf(pager).getNextStartedActivity();
        assertEquals(MoreApplicationActivity.class.getName(), more.getComponent().getClassName());
        // The developer name set on the list screen travels on to the more-apps screen.
        assertEquals("Sample Studio", more.getStringExtra("Developer_Name"));
    }

    @Test
    public void favouriteIsSavedWithItsTextThenRemoved() throws Exception {
        // Position 2 is Post Office.
        ViewPager_Webview pager = open(2);
        ImageView favourite = pager.findViewById(R.id.Favorite_Btn);
        favourite.performClick();
        // Once the item is saved, the icon switches to the favorite drawable.
        assertEquals(R.drawable.favorite, shadowOf(favourite.getDrawable()).getCreatedFromResId());
        SQLiteDatabase saves = pager.openOrCreateDatabase("Saves", Context.MODE_PRIVATE, null);
        // The saved row is read straight from the saves table of the Saves database.
        Cursor row = saves.rawQuery("SELECT name, telephone, finaldes FROM saves", null);
        assertTrue(row.moveToFirst());
        // The row keeps the item's name, telephone and text, not just a reference to the item.
        assertEquals("Post Office +15550100302 Letters and parcels, 9 to 5.", row.getString(0) + " " + row.getString(1) + " " + row.getString(2));
        row.close();
        // checkSubFive reports whether an item with this name is saved.
        assertTrue(pager.checkSubFive("Post Office"));

        favourite.performClick();
        // A second click removes the save and switches back to the unfavorite icon.
        assertEquals(R.drawable.unfavorite, shadowOf(favourite.getDrawable()).getCreatedFromResId());
        assertFalse(pager.checkSubFive("Post Office"));
    }

    @Test
    public void theOwnBannerAndAdPickReachTheFirstAndTheLastApp() throws Exception {
        // three promoted apps, only the last not installed
        Database database = Database.getInstance(RuntimeEnvironment.getApplication());
        // App info goes into the shared Database before the pager is built, because the banner is
        // chosen as the pager is set up.
        database.open();
        Gson gson = new Gson();
        // Developer status "1", unlike the "0" of an empty store, so the own banner is shown in
        // this test.
        database.InsertMoreInfo(gson.fromJson("{\"developerName\":\"Sample Studio\",\"developerStatus\":\"1\"}", kotlin.io.sample.model.moreinfo.Response.class));
        for (int i = 1; i <= 3; i++) {
            // The rows get ids 1 to 3, titles "App 1" to "App 3", package names ca.sample.app1 to
            // ca.sample.app3, and an empty image.
            database.InsertToMoreApps(gson.fromJson("{\"appIdManual\":\"" + i + "\",\"appTitle\":\"App " + i + "\",\"appLink\":\"ca.sample.app" + i + "\",\"appImage\":\"\"}", kotlin.io.sample.model.moreapp.Response.class));
            PackageInfo app = new PackageInfo();
            app.packageName = "ca.sample.app" + i;
            // Only apps 1 and 2 are marked installed in the shadow package manager.
            if (i < 3) shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(app);
        }
        DataModel item = new DataModel();
        item.setName("Item");
        // The pager reads its items from the static titleList, so a one-item list is set directly
        // instead of coming from a list screen.
        ViewPager_Webview.titleList = new ArrayList<>(List.of(item));
        ViewPager_Webview pager = Robolectric.buildActivity(ViewPager_Webview.class, new Intent().putExtra("Title", "Items").putExtra("position", 0)).setup().get();
        // The banner shows App 3, the one promoted app that is not installed.
        assertEquals("App 3", ((TextView) pager.findViewById(R.id.BannerTitle)).getText().toString());
        pager.findViewById(R.id.Own_Banner).performClick();
        assertEquals("market://details?id=ca.sample.app3", shadowOf(pager).getNextStartedActivity().getDataString());

        // only the first not installed
        assertEquals("0".repeat(50), Wait.picks(() -> pager.generateRandom(0, 2, new ArrayList<>(List.of(1, 2)))));
    }
}
