/*
 * Robolectric tests drive the two main screens, Listview_Main and Gridview_Main, through a
 * first-run download, an offline start, row taps, the two floating buttons, search, back handling,
 * own banners and full-screen ads, the database-update offer and failed downloads. Each test
 * starts from Screens.prepare() and an opened shared Database. Tests that need stored developer
 * info or more apps open a main screen once and wait for the database to hold them, then open a
 * second screen that reads them. The helpers tap, rows and state read results back from the
 * screen's adapter view, the next started intent and the "Mypref" preferences.
 */
package kotlin.io.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.support.design.internal.Gridview_1_SubOne;
import android.support.design.internal.Gridview_Main;
import android.support.design.widget.Gridview_Final;
import android.support.transition.DataModel;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import ca.fb.status.AppRunner;
import ca.fb.status.Articles;
import ca.fb.status.R;
import ca.fb.status.Screens;
import ca.fb.status.Wait;
import kotlin.io.sample.MoreApplicationActivity;
import kotlin.io.sample.helper.Database;

@RunWith(AppRunner.class)
public class MainScreensTest {
    /**
     * The application-wide Database instance; the wait conditions below poll its getters, and one
     * test writes to its moreinfo table directly.
     */
    private final Database database = Database.getInstance(RuntimeEnvironment.getApplication());

    @Before
    public void setUp() throws Exception {
        Screens.prepare();
        database.open();
    }

    @Test
    public void firstRunDownloadsAndListsTheTopLevelThenTheMoreApps() {
        // hold the background tasks, to store the more apps before the content arrives
        List<Runnable> tasks = new ArrayList<>();
        // Every AsyncTask submission is added to the list instead of running, so the test decides
        // the order in which the queued tasks run.
        ShadowPausedAsyncTask.overrideExecutor(tasks::add);
        Listview_Main main = Robolectric.buildActivity(Listview_Main.class).setup().get();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        // the content, Message.php, info.php, then (after the app-info answer) the more apps' images
        Wait.until(() -> tasks.size() == 4);
        // Running task 3 (the more apps' images) before tasks 0 to 2 stores the more apps before
        // the content arrives, so the list built from the content already includes them.
        tasks.get(3).run();
        tasks.subList(0, 3).forEach(Runnable::run);
        // The progress dialog checked above stays open until the released tasks have delivered, so
        // its closing marks when the rows are ready.
        Wait.until(() -> !progress.isShowing());

        // rows() joins title|header with ", "; "Quotes Daily" carries the "More Apps List" header,
        // and "Easy Recipes|" is the following row, which has an empty header.
        assertEquals("Love Status|Status, Friendship|Status, Helplines|Contacts, Motivation|Quotes, "
                + "Quotes Daily|More Apps List, Easy Recipes|", rows(main));
        assertEquals("Sample Studio", main.Developer_Name);
    }

    @Test
    public void offlineFirstRunShowsTheDatabaseDialog() {
        // Clearing every network and the active network info makes the screen find no connection
        // on its first run.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).clearAllNetworks();
        shadowOf(cm).setActiveNetworkInfo(null);
        Listview_Main main = Robolectric.buildActivity(Listview_Main.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(Screens.text(dialog.getWindow().getDecorView()).startsWith("Status\n"));

        // Open_Internet starts the system settings action, and Close_App finishes the activity;
        // the test checks both buttons on the same dialog.
        dialog.findViewById(R.id.Open_Internet).performClick();
        assertEquals(Settings.ACTION_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
        dialog.findViewById(R.id.Close_App).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void tapOpensLevelOneOrTheFinalScreen() {
        Listview_Main list = Screens.open(Listview_Main.class);
        // Row 0 (Love Status) leads to a level-one screen. Row 2 (Helplines) goes straight to
        // Gridview_Final with an empty "Subone Type".
        Intent level1 = tap(list, 0);
        assertEquals(Listview_1_SubOne.class.getName(), level1.getComponent().getClassName());
        assertEquals("Love Status", level1.getStringExtra("Main Type"));
        Intent last = tap(list, 2);
        assertEquals(Gridview_Final.class.getName(), last.getComponent().getClassName());
        assertEquals("Helplines", last.getStringExtra("Main Type"));
        assertEquals("", last.getStringExtra("Subone Type"));

        Gridview_Main grid = Screens.open(Gridview_Main.class);
        // The grid screen's row 0 opens the grid's own level-one class, not the list's.
        assertEquals(Gridview_1_SubOne.class.getName(), tap(grid, 0).getComponent().getClassName());
    }

    @Test
    public void fabOpensTheStoreOrMoreAppsAndFab2SwitchesListAndGrid() {
        Listview_Main list = Screens.open(Listview_Main.class);
        // The fab's target depends on both the stored developer status and the screen's
        // Developer_Name, so the test waits for both before clicking.
        Wait.until(() -> database.GetDeveloperStatus().equals("1") && list.Developer_Name != null);
        list.findViewById(R.id.fab).performClick();
        // With status "1", the fab opens a market search for the developer's publisher name.
        assertEquals("market://search?q=pub:Sample Studio", shadowOf(list).getNextStartedActivity().getDataString());
        // Writing "0" straight into moreinfo changes the same button's target to
        // MoreApplicationActivity, with the name passed as "Developer_Name".
        database.getWritableDatabase().execSQL("UPDATE moreinfo SET developer_status = ?", new Object[]{"0"});
        list.findViewById(R.id.fab).performClick();
        Intent more = shadowOf(list).getNextStartedActivity();
        assertEquals(MoreApplicationActivity.class.getName(), more.getComponent().getClassName());
        assertEquals("Sample Studio", more.getStringExtra("Developer_Name"));

        // fab2 on the list stores "Bangla" under "State", opens the grid and finishes. The grid's
        // fab2 stores "English" and opens the list.
        list.findViewById(R.id.fab2).performClick();
        assertEquals(Gridview_Main.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Bangla", state(list));
        assertTrue(list.isFinishing());
        Gridview_Main grid = Screens.open(Gridview_Main.class);
        grid.findViewById(R.id.fab2).performClick();
        assertEquals(Listview_Main.class.getName(), shadowOf(grid).getNextStartedActivity().getComponent().getClassName());
        assertEquals("English", state(grid));
    }

    @Test
    public void searchAndDownloadListCategoriesUnderTheirOwnHeaders() {
        for (Class<? extends Activity> type : List.of(Listview_Main.class, Gridview_Main.class)) {
            Activity main = Screens.open(type);
            Toolbar toolbar = main.findViewById(R.id.toolbar);
            SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView();
            // "Motiv" leaves only the Motivation row; the query filters even though it is not
            // submitted.
            search.setQuery("Motiv", false);
            assertEquals("Motivation|Quotes", rows(main));
            // a download after a search lists the top level under its own headers again
            shadowOf(main).clickMenuItem(R.id.download);
            Wait.until(() -> "Update Completed".equals(ShadowToast.getTextOfLatestToast()));
            assertTrue(rows(main).startsWith("Love Status|Status, Friendship|Status, Helplines|Contacts, Motivation|Quotes"));
        }
    }

    @Test
    public void backClosesTheDrawerElseOpensTheExitDialog() {
        Listview_Main main = Screens.open(Listview_Main.class);
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // Passing false for animation makes the drawer's open and close take effect at once,
        // before onBackPressed runs.
        drawer.openDrawer(GravityCompat.START, false);
        main.onBackPressed();
        // With the drawer open, back only closes it, so no newly shown dialog is expected.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        drawer.closeDrawer(GravityCompat.START, false);
        main.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        // BtnNo dismisses the exit dialog. A second back shows it again, and BtnYes then finishes
        // the activity.
        exit.findViewById(R.id.BtnNo).performClick();
        assertFalse(exit.isShowing());
        main.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.BtnYes).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void ownBannerShowsAMoreAppThatIsNotInstalled() {
        Screens.open(Listview_Main.class);
        // The first open stores developer status "1" and two more apps; the banner choice below
        // depends on both.
        Wait.until(() -> database.GetDeveloperStatus().equals("1") && Screens.moreApps() == 2);
        PackageInfo quotes = new PackageInfo();
        quotes.packageName = "ca.sample.quotes";
        // Marking ca.sample.quotes as installed makes the banner show the other more app, so its
        // title is expected to be Easy Recipes.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(quotes);

        // ad networks off: no AdMob or Audience Network banner, so the own one
        Listview_Main main = Screens.open(Listview_Main.class);
        assertEquals(View.VISIBLE, main.findViewById(R.id.Own_Banner).getVisibility());
        assertEquals("Easy Recipes", ((TextView) main.findViewById(R.id.BannerTitle)).getText().toString());
    }

    @Test
    public void everyNthTapShowsTheOwnFullScreenAdInsteadOfOpening() {
        Screens.open(Listview_Main.class);
        // An ad click count of 3 means the third tap counts as the ad tap.
        Wait.until(() -> database.GetAdClickCount() == 3 && database.GetDeveloperStatus().equals("1") && Screens.moreApps() == 2);
        Listview_Main main = Screens.open(Listview_Main.class);
        // tap returns null when nothing was started, so non-null means the first two taps opened
        // screens.
        assertTrue(tap(main, 0) != null);
        assertTrue(tap(main, 2) != null);
        // the third tap (the ad units' click count) shows an own ad and opens nothing
        assertEquals(null, tap(main, 0));
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        // The own ad shows one of the two stored more apps, and either name is accepted.
        assertTrue(List.of("Quotes Daily", "Easy Recipes").contains(((TextView) ad.findViewById(R.id.Ads_AppName)).getText().toString()));
        ad.findViewById(R.id.CrossButton).performClick();
        assertFalse(ad.isShowing());
        // Once the ad is closed with CrossButton, the fourth tap opens a screen again.
        assertTrue(tap(main, 0) != null);
    }

    @Test
    public void afterTwentyDaysBothMainScreensOfferTheDatabaseUpdate() {
        // The screen is opened once before the loop, and its own dialogs are not checked.
        Screens.open(Listview_Main.class);
        String offer = RuntimeEnvironment.getApplication().getString(R.string.database_update);
        for (Class<? extends Activity> type : List.of(Listview_Main.class, Gridview_Main.class)) {
            // The "appRater" values are rewritten before each screen: one launch, and a first
            // launch 21 days ago (21 × 86,400,000 = 1,814,400,000 ms), which is past the
            // twenty-day mark.
            RuntimeEnvironment.getApplication().getSharedPreferences("appRater", Context.MODE_PRIVATE).edit()
                    .putLong("launchCount", 1).putLong("dateFirstLaunch", System.currentTimeMillis() - 21L * 24 * 60 * 60 * 1000).commit();
            Screens.open(type);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertTrue(Screens.text(dialog.getWindow().getDecorView()).startsWith(offer));
            // CancelBtn dismisses the offer without starting the update.
            dialog.findViewById(R.id.CancelBtn).performClick();
            assertFalse(dialog.isShowing());
        }
    }

    // the opened intent of a tap on a row
    private static Intent tap(Activity main, int position) {
        // Builds the row view through the adapter and clicks it, using position as both position
        // and id. The result is null when the click starts nothing, for example when an ad is
        // shown instead.
        AdapterView<?> list = Screens.list(main);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        return shadowOf(main).getNextStartedActivity();
    }

    // title|header of each row
    private static String rows(Activity main) {
        // Each item must be a DataModel, and a row is rendered as main title, "|", section header.
        AdapterView<?> list = Screens.list(main);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            DataModel row = (DataModel) list.getItemAtPosition(i);
            rows.add(row.getMain_Title() + "|" + row.getSection_Header());
        }
        return String.join(", ", rows);
    }

    private static String state(Activity activity) {
        // Returns null until a fab2 or language choice has written "State".
        return activity.getSharedPreferences("Mypref", Context.MODE_PRIVATE).getString("State", null);
    }

    @Test
    public void gridDownloadFailureSaysSoAndKeepsTheList() {
        Gridview_Main grid = Screens.open(Gridview_Main.class);
        // Taking the toast count first makes the wait end at the first toast shown by this
        // download.
        int toasts = ShadowToast.shownToastCount();
        Articles.unreachable(() -> {
            shadowOf(grid).clickMenuItem(R.id.download);
            Wait.until(() -> ShadowToast.shownToastCount() > toasts);
        });
        assertEquals("Update Failed", ShadowToast.getTextOfLatestToast());
        // A failed grid download leaves the earlier rows and headers in place.
        assertTrue(rows(grid).startsWith("Love Status|Status, Friendship|Status, Helplines|Contacts, Motivation|Quotes"));
    }

    @Test
    public void listDownloadThatFailsSaysSoAndKeepsTheList() {
        Listview_Main main = Screens.open(Listview_Main.class);
        SQLiteDatabase articles = main.openOrCreateDatabase("Articles", Context.MODE_PRIVATE, null);
        // The "articles" row count is taken before the failed download and must be unchanged
        // afterwards.
        long rows = DatabaseUtils.queryNumEntries(articles, "articles");
        Articles.unreachable(() -> {
            shadowOf(main).clickMenuItem(R.id.download);
            Dialog progress = ShadowDialog.getLatestDialog();
            // The progress dialog shown by the download closing marks the end of the failed
            // attempt.
            Wait.until(() -> !progress.isShowing());
        });
        assertEquals("Update Failed", ShadowToast.getTextOfLatestToast());
        assertEquals(rows, DatabaseUtils.queryNumEntries(articles, "articles"));
        assertEquals("Love Status", ((DataModel) Screens.list(main).getItemAtPosition(0)).getMain_Title());
    }

    @Test
    public void gridOwnAdsDrawTheOneRowNotInstalledFirstOrLast() throws Exception {
        // The activity is built but not set up, since only generateRandom is called.
        Gridview_Main grid = Robolectric.buildActivity(Gridview_Main.class).get();
        // three more apps (rows 0..2), the installed ones excluded: a redraw must reach row 0 and row 2
        assertEquals("0".repeat(50), Wait.picks(() -> grid.generateRandom(0, 2, new ArrayList<>(List.of(1, 2)))));
        assertEquals("2".repeat(50), Wait.picks(() -> grid.generateRandom(0, 2, new ArrayList<>(List.of(0, 1)))));
    }
}
