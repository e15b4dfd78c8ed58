/*
 * Exercises the list and grid level screens for levels one to four against a backend started once
 * for the class. Each screen gets a fixed English or Bangla path of titles in its extras and fills
 * its table by clicking its own download menu item, then waiting for a toast. Rows are read back
 * from the adapter as header:title strings. Taps are read as the next started screen's short class
 * name plus its extras sorted by key. Searches go through a SearchView built by the screen's own
 * options menu. Several tests edit the shared "Articles" table after a download to show that
 * search reloads from it and stays in its category.
 */
package kotlin.io.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.design.internal.Gridview_1_SubOne;
import android.support.design.internal.Gridview_3_SubThree;
import android.support.design.widget.Gridview_4_SubFour;
import android.support.transition.DataModel;
import android.view.Menu;
import android.widget.AdapterView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.SearchView;

import ca.fb.status.Articles;
import ca.fb.status.R;
import ca.fb.status.Wait;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import kotlin.io.sample.helper.Database;
import kotlin.io.sample.model.moreapp.MoreApps;
import kotlin.io.sample.model.moreapp.Response;
import kotlin.io.sample.model.moreinfo.MoreInfo;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(ca.fb.status.AppRunner.class)
public class LevelScreensTest {
    // The table as the main screens create it
    private static final String ARTICLES = "CREATE TABLE IF NOT EXISTS articles(id INTEGER PRIMARY KEY, maintitle TEXT, subonetitle TEXT, subtwotitle TEXT, subonesh TEXT, subtwosh TEXT, sectionheader TEXT, name TEXT, mobone TEXT, telephone TEXT, email TEXT, fax TEXT, mainimage TEXT, suboneimage TEXT, subtwoimage TEXT, finalimage TEXT, mainsh TEXT, subthreetitle TEXT, subthreeimage TEXT, subthreesh TEXT,subfourtitle TEXT,subfourimage TEXT, subfoursh TEXT, subfivetitle TEXT, subfiveimage TEXT, subfivesh TEXT, mainsort INTEGER, subonesort INTEGER, subtwosort INTEGER, subthreesort INTEGER, subfoursort INTEGER, subfivesort INTEGER, mainbdtt TEXT, mainbdsh TEXT, onebdtt TEXT, onebdsh TEXT, twobdtt TEXT, twobdsh TEXT, threebdtt TEXT, threebdsh TEXT, fourbdtt TEXT, fourbdsh TEXT, fivebdtt TEXT, fivebdsh TEXT, namebd TEXT,finalbdsh TEXT, maindes TEXT, onedes TEXT, twodes TEXT, threedes TEXT, fourdes TEXT, fivedes TEXT, finaldes TEXT)";
    /**
     * Extra keys for the first four levels, paired by index with PATH; depth 3, for example, sets
     * Main Type, Subone Type and Subtwo Type only.
     */
    private static final String[] LEVELS = {"Main Type", "Subone Type", "Subtwo Type", "Subthree Type"};
    /**
     * One English title per level, in LEVELS order; depth 1 passes only "Love Status" as Main
     * Type.
     */
    private static final String[] PATH = {"Love Status", "Romantic", "Short Lines", "Morning"};

    private Context app;
    /**
     * Kept open for each test, so tests can UPDATE or DELETE rows in the same database file the
     * screens read and write.
     */
    private SQLiteDatabase articles;

    @BeforeClass
    public static void startBackend() throws Exception {
        // Runs once before any test, so every download in the class has the backend to reach.
        backend.Backend.start();
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        articles = app.openOrCreateDatabase("Articles", Context.MODE_PRIVATE, null);
        // Creates the table before any screen opens, because these level screens are started
        // directly rather than through a main screen; IF NOT EXISTS leaves an existing table and
        // its rows alone.
        articles.execSQL(ARTICLES);
    }

    // The screen for the first `depth` titles of PATH, its table filled by its own download
    private <T extends Activity> T open(Class<T> screen, int depth) {
        // Developer_Name is passed so the taps below can show it carried on to the next screen.
        Intent intent = new Intent(app, screen).putExtra("Type", "English").putExtra("Developer_Name", "Sample Studio");
        for (int i = 0; i < depth; i++) {
            // Only levels below depth get a title; deeper keys stay absent, unlike the final
            // screen's intent, where missing levels are "".
            intent.putExtra(LEVELS[i], PATH[i]);
        }
        // setup() takes the activity through create, start and resume before the download item is
        // clicked.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Named before the click, because the download's network check reads each network's type
        // name.
        Articles.nameNetworks();
        shadowOf(activity).clickMenuItem(R.id.download);
        // Only success ends this wait; a failed download leaves "Update Failed" as the latest
        // toast, so Wait.until throws after 20 s. The toast list is not reset here, so an earlier
        // screen's success would end the wait at once.
        Wait.until(() -> "Update Completed".equals(ShadowToast.getTextOfLatestToast()));
        return activity;
    }

    private static AdapterView<?> grid(Activity activity) {
        // A list screen has Main_ListView; on a grid screen that lookup is null and Main_Gridview
        // is used instead.
        AdapterView<?> list = activity.findViewById(R.id.Main_ListView);
        return list != null ? list : activity.findViewById(R.id.Main_Gridview);
    }

    // header:title per row
    private static String rows(Activity activity) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < grid(activity).getCount(); i++) {
            DataModel row = (DataModel) grid(activity).getItemAtPosition(i);
            // Each adapter row is a DataModel; for example, header Love with titles Romantic and
            // Sad gives "Love:Romantic, Love:Sad".
            rows.add(row.getSection_Header() + ":" + row.getMain_Title());
        }
        return String.join(", ", rows);
    }

    // The screen a tap opens, with its extras
    private static String tap(Activity activity, int position) {
        // With a null view and id 0, this calls the screen's item-click listener for that
        // position.
        grid(activity).performItemClick(null, position, 0);
        // getNextStartedActivity removes the intent it returns, so each tap reads only the screen
        // it started.
        Intent next = shadowOf(activity).getNextStartedActivity();
        // TreeMap orders extras by key, making the string stable, as in {Developer_Name=..., Main
        // Type=..., Type=...}.
        TreeMap<String, Object> extras = new TreeMap<>();
        for (String key : next.getExtras().keySet()) {
            extras.put(key, next.getExtras().get(key));
        }
        // The greedy pattern drops everything up to the last dot, so any package reduces to a bare
        // name such as Listview_2_SubTwo.
        return next.getComponent().getShortClassName().replaceAll(".*\\.", "") + " " + extras;
    }

    private static void search(Activity activity, String query) {
        Menu menu = new MenuBuilder(activity);
        // A standalone MenuBuilder filled by the screen's own onCreateOptionsMenu yields its
        // SearchView without an action bar. setQuery with submit false fires only the text-change
        // path, so the filter must run on text change.
        activity.onCreateOptionsMenu(menu);
        ((SearchView) menu.findItem(R.id.action_search).getActionView()).setQuery(query, false);
    }

    @Test
    public void levelOneListsTheCategoriesAndOpensLevelTwoOrTheFinalScreen() {
        Listview_1_SubOne screen = open(Listview_1_SubOne.class, 1);

        // With only Main Type set, the screen lists the level-one rows under Love Status.
        assertEquals("Love:Romantic, Love:Sad", rows(screen));
        assertEquals("Romantic lines for the one you love.", ((DataModel) grid(screen).getItemAtPosition(0)).getDescription());
        // Romantic has a deeper level and opens Listview_2_SubTwo with the path so far. Sad opens
        // the final screen with every unset level given as "".
        assertEquals("Listview_2_SubTwo {Developer_Name=Sample Studio, Main Type=Love Status, Subone Type=Romantic, Type=English}",
                tap(screen, 0));
        assertEquals("Gridview_Final {Developer_Name=Sample Studio, Main Type=Love Status, Subfive Type=, Subfour Type=,"
                + " Subone Type=Sad, Subthree Type=, Subtwo Type=, Type=English}", tap(screen, 1));
    }

    @Test
    public void gridLevelOneOpensListLevelTwo() {
        Gridview_1_SubOne screen = open(Gridview_1_SubOne.class, 1);

        assertEquals("Love:Romantic, Love:Sad", rows(screen));
        // The grid level one also hands on to the list level two, with the same extras.
        assertEquals("Listview_2_SubTwo {Developer_Name=Sample Studio, Main Type=Love Status, Subone Type=Romantic, Type=English}",
                tap(screen, 0));
    }

    @Test
    public void levelTwoOpensGridLevelThreeAndSearchKeepsEachRowsHeader() {
        Listview_2_SubTwo screen = open(Listview_2_SubTwo.class, 2);
        assertEquals("Length:Short Lines, Length:Long Lines", rows(screen));
        assertEquals("Gridview_3_SubThree {Developer_Name=Sample Studio, Main Type=Love Status, Subone Type=Romantic,"
                + " Subtwo Type=Short Lines, Type=English}", tap(screen, 0));

        // Edits a header behind the screen. The search results below show the new header, so the
        // search reads the table again rather than filtering the rows already loaded.
        articles.execSQL("UPDATE articles SET subtwosh = 'Letters' WHERE subtwotitle = 'Long Lines'");
        search(screen, "Long");
        assertEquals("Letters:Long Lines", rows(screen));
        assertEquals("A few sentences.", ((DataModel) grid(screen).getItemAtPosition(0)).getDescription());
        // An empty query lists both rows again in the download's order, with the edited header
        // kept.
        search(screen, "");
        assertEquals("Length:Short Lines, Letters:Long Lines", rows(screen));
    }

    @Test
    public void levelThreeDownloadWritesTheFinalTextAndOpensLevelFour() {
        Gridview_3_SubThree screen = open(Gridview_3_SubThree.class, 3);

        assertEquals("Time:Morning, Time:Night", rows(screen));
        // "Good Night" is a final-level row that this screen does not list; its finaldes shows
        // that the level-three download fills deeper columns as well.
        Cursor text = articles.rawQuery("SELECT finaldes FROM articles WHERE name = ?", new String[]{"Good Night"});
        text.moveToFirst();
        assertEquals("Good night, dream of us.", text.getString(0));
        text.close();
        // Tapping Morning opens the level-four grid, which now carries four path extras.
        assertEquals("Gridview_4_SubFour {Developer_Name=Sample Studio, Main Type=Love Status, Subone Type=Romantic,"
                + " Subthree Type=Morning, Subtwo Type=Short Lines, Type=English}", tap(screen, 0));
    }

    @Test
    public void levelFourOpensLevelFiveOrTheFinalScreenAndReloadsTheCurrentHeaders() {
        Gridview_4_SubFour screen = open(Gridview_4_SubFour.class, 4);

        assertEquals("Day:Weekend, Day:Weekday", rows(screen));
        String path = "Subone Type=Romantic, Subthree Type=Morning, Subtwo Type=Short Lines, Type=English}";
        // Weekend has a fifth level and opens Gridview_5_SubFive; Weekday has none and opens the
        // final screen with Subfive Type "".
        assertEquals("Gridview_5_SubFive {Developer_Name=Sample Studio, Main Type=Love Status, Subfour Type=Weekend, " + path,
                tap(screen, 0));
        assertEquals("Gridview_Final {Developer_Name=Sample Studio, Main Type=Love Status, Subfive Type=, Subfour Type=Weekday, "
                + path, tap(screen, 1));

        articles.execSQL("UPDATE articles SET subfoursh = 'Busy' WHERE subfourtitle = 'Weekday'");
        // An empty search reloads from the table, so Weekday shows the header changed just above.
        search(screen, "");
        assertEquals("Day:Weekend, Busy:Weekday", rows(screen));
    }

    @Test
    public void moreAppsRowShowsTheToastOrOpensTheStorePageByStatus() {
        Gson gson = new Gson();
        Database database = Database.getInstance(app);
        database.open();
        // Parses a one-app reply with Gson and stores each entry directly, so the more-apps row
        // exists without a download.
        for (Response moreApp : gson.fromJson("{\"status\":\"true\",\"response\":[{\"appIdManual\":\"1\",\"appTitle\":\"Quotes Daily\","
                + "\"appImage\":\"aW1n\",\"appLink\":\"ca.sample.quotes\"}]}", MoreApps.class).getResponse()) {
            database.InsertToMoreApps(moreApp);
        }
        // Opened with no download and no Developer_Name; the screen then lists only the stored
        // app, under the "More Apps List" header.
        Gridview_1_SubOne screen = Robolectric.buildActivity(Gridview_1_SubOne.class, new Intent()
                .putExtra("Main Type", "Love Status").putExtra("Type", "English")).setup().get();
        assertEquals("More Apps List:Quotes Daily", rows(screen));

        grid(screen).performItemClick(null, 0, 0);
        // Without stored developer info, the tap only shows the Download_Apps string and starts
        // nothing.
        assertEquals(app.getString(R.string.Download_Apps), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());

        // Developer status "1" changes the tap to a title toast plus a store page built from
        // appLink.
        database.InsertMoreInfo(gson.fromJson("{\"response\":[{\"developerName\":\"Sample Studio\",\"developerStatus\":\"1\"}]}",
                MoreInfo.class).getResponse().get(0));
        grid(screen).performItemClick(null, 0, 0);
        assertEquals("Quotes Daily", ShadowToast.getTextOfLatestToast());
        assertEquals("market://details?id=ca.sample.quotes", shadowOf(screen).getNextStartedActivity().getDataString());
    }

    @Test
    public void ownAdPickEndsOnTheOnlyFreeRow() throws Exception {
        // Never set up; only generateRandom is called, so no views are needed.
        Listview_1_SubOne screen = Robolectric.buildActivity(Listview_1_SubOne.class).get();
        // Three rows with only the first free, then two rows with only the last free
        assertEquals("0".repeat(50), Wait.picks(() -> screen.generateRandom(0, 2, new ArrayList<>(List.of(1, 2)))));
        // Each of the 50 picks must land on the one value left. A draw that kept redrawing would
        // surface as a TimeoutException from Wait.picks.
        assertEquals("1".repeat(50), Wait.picks(() -> screen.generateRandom(0, 1, new ArrayList<>(List.of(0)))));
    }

    @Test
    public void listSearchKeepsToTheScreensCategoryWhenADescriptionMatchesAnother() {
        // "for" is in both Love rows' descriptions and in Friendship's "For old classmates."
        Listview_1_SubOne one = open(Listview_1_SubOne.class, 1);
        // "for" also matches a Friendship description, so only the screen's category filter keeps
        // that row out.
        search(one, "for");
        assertEquals("Love:Romantic, Love:Sad", rows(one));

        // open waits for "Update Completed" as the latest toast, so the first screen's toast is
        // cleared first; otherwise the second wait would end before its own download ran.
        ShadowToast.reset();
        Listview_2_SubTwo two = open(Listview_2_SubTwo.class, 2);
        // Moves the School Friends row under a level-two title whose description contains
        // "sentences"; only the category filter then keeps it out of the search.
        articles.execSQL("UPDATE articles SET subtwotitle = 'Old', subtwosh = 'Friends', twodes = 'Two sentences.'"
                + " WHERE subonetitle = 'School Friends'");
        search(two, "sentences");
        assertEquals("Length:Short Lines, Length:Long Lines", rows(two));
    }

    @Test
    public void listDownloadOnABanglaScreenListsTheBanglaTitles() {
        Intent intent = new Intent().putExtra("Type", "Bangla").putExtra("Main Type", "ভালোবাসার স্ট্যাটাস");
        Listview_1_SubOne one = Robolectric.buildActivity(Listview_1_SubOne.class, intent).setup().get();
        // putExtra changes and returns the same intent, so the second screen also gets the Bangla
        // main title plus Subone Type.
        Listview_2_SubTwo two = Robolectric.buildActivity(Listview_2_SubTwo.class, intent.putExtra("Subone Type", "রোমান্টিক"))
                .setup().get();
        Articles.nameNetworks();
        for (Activity screen : new Activity[]{one, two}) {
            // Cleared before each click, so the first screen's success cannot end the second
            // screen's wait.
            ShadowToast.reset();
            shadowOf(screen).clickMenuItem(R.id.download);
            Wait.until(() -> "Update Completed".equals(ShadowToast.getTextOfLatestToast()));
        }
        assertEquals("ভালোবাসা:রোমান্টিক, ভালোবাসা:দুঃখের", rows(one));
        assertEquals("দৈর্ঘ্য:ছোট লাইন, দৈর্ঘ্য:বড় লাইন", rows(two));
    }

    @Test
    public void listDownloadThatFailsSaysSoAndKeepsTheList() {
        Listview_1_SubOne one = open(Listview_1_SubOne.class, 1);
        ShadowToast.reset();
        Listview_2_SubTwo two = open(Listview_2_SubTwo.class, 2);
        // Both downloads fail in here, so the wait is for any toast: waiting for success would
        // time out instead.
        Articles.unreachable(() -> {
            for (Activity screen : new Activity[]{one, two}) {
                ShadowToast.reset();
                shadowOf(screen).clickMenuItem(R.id.download);
                Wait.until(() -> ShadowToast.shownToastCount() > 0);
                assertEquals("Update Failed", ShadowToast.getTextOfLatestToast());
            }
        });
        // Both lists still hold the rows loaded by the earlier successful downloads.
        assertEquals("Love:Romantic, Love:Sad", rows(one));
        assertEquals("Length:Short Lines, Length:Long Lines", rows(two));
    }

    // The grid levels 1, 3 and 4 with their depths
    private static final List<Class<? extends Activity>> GRIDS = java.util.Arrays.asList(Gridview_1_SubOne.class, Gridview_3_SubThree.class, Gridview_4_SubFour.class);
    /**
     * GRID_DEPTHS[i] is the path depth GRIDS.get(i) needs: one title for level 1, three for level
     * 3 and four for level 4.
     */
    private static final int[] GRID_DEPTHS = {1, 3, 4};

    // The screen for the first `depth` titles of the path in type ("English" or "Bangla")
    private Intent pathIntent(String type, Class<?> screen, int depth) {
        // Bangla uses its own four titles in PATH order; any other type uses PATH.
        String[] path = type.equals("Bangla") ? new String[]{"ভালোবাসার স্ট্যাটাস", "রোমান্টিক", "ছোট লাইন", "সকাল"} : PATH;
        Intent intent = new Intent(app, screen).putExtra("Type", type).putExtra("Developer_Name", "Sample Studio");
        for (int i = 0; i < depth; i++) {
            intent.putExtra(LEVELS[i], path[i]);
        }
        return intent;
    }

    // As open, in either language, on an emptied table: its list can only come from its own download
    private <T extends Activity> T openIn(String type, Class<T> screen, int depth) {
        // Emptied first, so no row can survive from an earlier open in the same test.
        articles.execSQL("DELETE FROM articles");
        T activity = Robolectric.buildActivity(screen, pathIntent(type, screen, depth)).setup().get();
        Articles.nameNetworks();
        int toasts = ShadowToast.shownToastCount();
        shadowOf(activity).clickMenuItem(R.id.download);
        // Waits on the toast count instead of the latest text, so this download's own toast ends
        // the wait whatever earlier ones said. The assert then fails at once on "Update Failed"
        // instead of timing out.
        Wait.until(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals("Update Completed", ShadowToast.getTextOfLatestToast());
        return activity;
    }

    @Test
    public void downloadOnABanglaGridReloadsItsBanglaList() {
        // Each openIn call empties the table, so each list comes only from that screen's own
        // Bangla download.
        assertEquals("ভালোবাসা:রোমান্টিক, ভালোবাসা:দুঃখের", rows(openIn("Bangla", Gridview_1_SubOne.class, 1)));
        assertEquals("সময়:সকাল, সময়:রাত", rows(openIn("Bangla", Gridview_3_SubThree.class, 3)));
        assertEquals("দিন:সপ্তাহান্ত, দিন:কর্মদিবস", rows(openIn("Bangla", Gridview_4_SubFour.class, 4)));
    }

    // Searched text that descriptions of another category (Friendship) hold too
    @Test
    public void gridSearchListsOnlyItsOwnCategory() {
        for (String type : new String[]{"English", "Bangla"}) {
            boolean english = type.equals("English");
            Gridview_1_SubOne one = openIn(type, Gridview_1_SubOne.class, 1);
            search(one, "for");
            assertEquals(english ? "Love:Romantic, Love:Sad" : "ভালোবাসা:রোমান্টিক, ভালোবাসা:দুঃখের", rows(one));

            Gridview_3_SubThree three = openIn(type, Gridview_3_SubThree.class, 3);
            // The edit comes after the download, so the search, which reads the table, meets a
            // Friendship row matching "day" and must still list only Love's rows.
            articles.execSQL("UPDATE articles SET threedes = 'Any day.' WHERE maintitle = 'Friendship'");
            search(three, "day");
            assertEquals(english ? "Time:Morning, Time:Night" : "সময়:সকাল, সময়:রাত", rows(three));

            Gridview_4_SubFour four = openIn(type, Gridview_4_SubFour.class, 4);
            articles.execSQL("UPDATE articles SET fourdes = 'Any morning.' WHERE maintitle = 'Friendship'");
            search(four, "morning");
            assertEquals(english ? "Day:Weekend, Day:Weekday" : "দিন:সপ্তাহান্ত, দিন:কর্মদিবস", rows(four));
        }
    }

    // With content downloaded, a download that can't reach the server says so and keeps the list
    @Test
    public void gridDownloadFailureSaysSoAndKeepsTheList() {
        for (int i = 0; i < GRIDS.size(); i++) {
            Activity screen = openIn("English", GRIDS.get(i), GRID_DEPTHS[i]);
            // Snapshot taken after a successful download, to be compared once the failed one
            // reports.
            String before = rows(screen);
            int toasts = ShadowToast.shownToastCount();
            Articles.unreachable(() -> {
                shadowOf(screen).clickMenuItem(R.id.download);
                // The wait is on a new toast of any kind; the text is checked after the
                // unreachable block has restored the proxy port.
                Wait.until(() -> ShadowToast.shownToastCount() > toasts);
            });
            assertEquals("Update Failed", ShadowToast.getTextOfLatestToast());
            assertEquals(before, rows(screen));
        }
    }

    // Three more apps, only the first not installed: the own ad's pick ends, on it (a daemon thread, as a hang won't stop)
    @Test
    public void levelFourOwnAdPickEndsOnTheOneAppNotInstalled() throws Exception {
        Gridview_4_SubFour screen = new Gridview_4_SubFour();
        // Built with its constructor and never created; only generateRandom runs, on Wait.picks'
        // daemon thread.
        assertEquals("0".repeat(50), Wait.picks(() -> screen.generateRandom(0, 2, new ArrayList<>(List.of(1, 2)))));
    }

    // Every banner network fails (Facebook on, an IronSource key, developer status 0): the fallback keeps one view each
    @Test
    public void gridBannerFallbackKeepsOneViewPerNetwork() {
        Database database = Database.getInstance(app);
        database.open();
        // Stored before any grid opens, so each screen reads these ad settings during setup.
        database.UpdateAdUnit(new Gson().fromJson("{\"admobStatus\":\"0\",\"fbStatus\":\"1\",\"adClickCount\":\"3\",\"fbRewardAdUnitId\":\"key\"}",
                kotlin.io.sample.model.adunit.Response.class));
        for (int i = 0; i < GRIDS.size(); i++) {
            Activity screen = Robolectric.buildActivity(GRIDS.get(i), pathIntent("English", GRIDS.get(i), GRID_DEPTHS[i])).setup().get();
            // idleFor moves the main looper's clock 10 s ahead, letting delayed banner loads and
            // their failure callbacks run.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(10));
            // Each banner container must hold exactly one child, as in "Gridview_3_SubThree 1 1";
            // the class name in the string shows which grid broke.
            assertEquals(GRIDS.get(i).getSimpleName() + " 1 1", GRIDS.get(i).getSimpleName()
                    + " " + ((android.view.ViewGroup) screen.findViewById(R.id.FB_BannerAds)).getChildCount()
                    + " " + ((android.view.ViewGroup) screen.findViewById(R.id.IS_BannerAds)).getChildCount());
        }
    }
}
