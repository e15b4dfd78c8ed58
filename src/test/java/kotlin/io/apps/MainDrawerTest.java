/*
 * Opens the main screens after Screens.prepare has started the backend, named the networks and
 * aligned the clock. It then picks navigation-drawer items through the drawer menu and checks the
 * intent each item started, as returned by select. One test walks the items on the list screen,
 * including the exit and update dialogs. Another runs the database delete on both main screen
 * types. A third checks that sending the app shares the APK through a content URI.
 */
package kotlin.io.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.support.annotation.Favourite_Listview;
import android.support.design.internal.Gridview_Main;
import android.view.Menu;

import com.google.android.material.navigation.NavigationView;

import java.io.File;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ca.fb.status.AppRunner;
import ca.fb.status.R;
import ca.fb.status.Screens;
import ca.fb.status.Wait;
import kotlin.io.sample.helper.Database;
import kotlin.sequences.About_Developer;
import kotlin.sequences.Main_Activity;
import kotlin.sequences.Option_Menu;
import kotlin.sequences.Search_Listview;

@RunWith(AppRunner.class)
public class MainDrawerTest {
    @Before
    public void setUp() throws Exception {
        Screens.prepare();
    }

    @Test
    public void eachItemOpensItsScreenOrAddress() {
        Listview_Main main = Screens.open(Listview_Main.class);
        Database database = Database.getInstance(main);
        // The app-info sync must finish first: it stores the developer status and the name the
        // more-apps item puts into its store address.
        Wait.until(() -> database.GetDeveloperStatus().equals("1") && main.Developer_Name != null);
        // Each pair is an item id and either the activity class it must start or the data string
        // of the intent it starts.
        Object[][] items = {
                {R.id.nav_App_Name, Listview_Main.class}, {R.id.nav_Search, Search_Listview.class},
                {R.id.nav_Favorite, Favourite_Listview.class}, {R.id.Nav_About, About_Developer.class},
                {R.id.Language_Setting, Option_Menu.class},
                {R.id.Nav_More, "market://search?q=pub:Sample Studio"},
                {R.id.Privacy_Policy, "http://status-app.example/privacy_policy.html"},
                {R.id.Nav_Update, "market://details?id=ca.fb.status"}};
        for (Object[] item : items) {
            Intent opened = select(main, (int) item[0]);
            if (item[1] instanceof Class) {
                assertEquals(((Class<?>) item[1]).getName(), opened.getComponent().getClassName());
            } else {
                assertEquals(item[1], opened.getDataString());
            }
        }
        // Share and send wrap the real intent in EXTRA_INTENT, as a chooser does, so the check
        // reads the inner one.
        Intent share = select(main, R.id.Nav_Share).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=ca.fb.status"));
        Intent send = select(main, R.id.Nav_Send).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.hasExtra(Intent.EXTRA_STREAM));

        // Exit only shows a confirm dialog; it is dismissed so it cannot sit over the later steps.
        select(main, R.id.Nav_Exit);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        // Cleared so the wait below ends on this update's toast; the progress dialog must be
        // closed by the time it shows.
        ShadowToast.reset();
        select(main, R.id.Database_Update);
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        Wait.until(() -> "Update Completed".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!progress.isShowing());
    }

    @Test
    public void databaseDeleteClearsContentAndFavouritesThenRestarts() {
        for (Class<? extends Activity> type : List.of(Listview_Main.class, Gridview_Main.class)) {
            Activity main = Screens.open(type);
            SQLiteDatabase saves = main.openOrCreateDatabase("Saves", Activity.MODE_PRIVATE, null);
            // A favourite in the Saves database, which the delete must empty along with Articles.
            saves.execSQL("INSERT INTO saves (name, finaldes) VALUES (?, ?)", new Object[]{"Rain", "The rain knows my secrets."});

            select(main, R.id.Database_Delete);
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Runs what the confirm button posted before the tables are counted.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(0, DatabaseUtils.queryNumEntries(saves, "saves"));
            SQLiteDatabase articles = main.openOrCreateDatabase("Articles", Activity.MODE_PRIVATE, null);
            assertEquals(0, DatabaseUtils.queryNumEntries(articles, "articles"));
            // After deleting, the screen starts Main_Activity and finishes itself.
            assertEquals(Main_Activity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
            assertTrue(main.isFinishing());
        }
    }

    @Test
    public void sendAppSharesTheApkAsAReadableContentUri() {
        for (Class<? extends Activity> type : List.of(Listview_Main.class, Gridview_Main.class)) {
            Activity main = Screens.open(type);
            Intent send = select(main, R.id.Nav_Send).getParcelableExtra(Intent.EXTRA_INTENT);
            Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
            // a file:// URI throws FileUriExposedException on Android 7+: the receiver gets a granted content:// URI
            assertEquals("content", stream.getScheme());
            assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
            // Querying the URI through the screen's own resolver must return a row whose SIZE
            // equals the installed APK file's length.
            try (Cursor apk = main.getContentResolver().query(stream, null, null, null, null)) {
                assertTrue(apk.moveToFirst());
                assertEquals(new File(main.getApplicationInfo().sourceDir).length(), apk.getLong(apk.getColumnIndex(OpenableColumns.SIZE)));
            }
        }
    }

    // the intent a drawer item opened
    private static Intent select(Activity main, int id) {
        Menu menu = ((NavigationView) main.findViewById(R.id.nav_view)).getMenu();
        // performIdentifierAction calls the screen's item handler. getNextStartedActivity then
        // removes and returns what it started, or null when nothing was started.
        menu.performIdentifierAction(id, 0);
        return shadowOf(main).getNextStartedActivity();
    }
}
