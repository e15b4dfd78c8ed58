/*
 * Tests the screens opened from the drawer: favourites, search, about and the language setting.
 * Favourites reads rows that the test inserts into the "saves" table that the main screen creates.
 * A tap opens ViewPager_Webview with the position, the title, the developer name and the static
 * titleList. Search and about depend on data stored by a main screen's sync, so that screen is
 * opened first. The helpers tap and names both work on the ListView R.id.List_View.
 */
package kotlin.sequences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.Favourite_Listview;
import android.support.design.internal.Gridview_Main;
import android.support.transition.DataModel;
import android.support.transition.ViewPager_Webview;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.widget.SearchView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import ca.fb.status.AppRunner;
import ca.fb.status.R;
import ca.fb.status.Screens;
import ca.fb.status.Wait;
import kotlin.io.apps.Listview_Main;
import kotlin.io.sample.helper.Database;

@RunWith(AppRunner.class)
public class DrawerScreensTest {
    @Before
    public void setUp() throws Exception {
        Screens.prepare();
    }

    @Test
    public void favouritesListTheSavedItemsAndOpenThePagerOnThem() {
        // the main screen creates "saves"; the pager fills it
        Listview_Main main = Robolectric.buildActivity(Listview_Main.class).setup().get();
        // Only name and finaldes vary per row; the other fields are empty and the image is "icon".
        SQLiteDatabase saves = main.openOrCreateDatabase("Saves", Activity.MODE_PRIVATE, null);
        for (String name : new String[]{"Rain", "Start Now"}) {
            saves.execSQL("INSERT INTO saves (name, mobone, telephone, email, fax, finalimage, finaldes) VALUES (?, '', '', '', '', 'icon', ?)",
                    new Object[]{name, name + " text"});
        }
        ActivityController<Favourite_Listview> controller = Robolectric.buildActivity(Favourite_Listview.class,
                new Intent().putExtra("Developer_Name", "Sample Studio")).setup();
        Favourite_Listview favourites = controller.get();
        assertEquals("Rain, Start Now", names(favourites));

        // Tapping row 1 passes position 1, and the static titleList is filled so that entry 1
        // holds the second saved text.
        Intent pager = tap(favourites, 1);
        assertEquals(ViewPager_Webview.class.getName(), pager.getComponent().getClassName());
        assertEquals(1, pager.getIntExtra("position", -1));
        assertEquals("Favourites", pager.getStringExtra("Title"));
        assertEquals("Sample Studio", pager.getStringExtra("Developer_Name"));
        assertEquals("Start Now text", ViewPager_Webview.titleList.get(1).getDescription());

        // back from the pager, which removed one
        saves.execSQL("DELETE FROM saves WHERE name = ?", new Object[]{"Rain"});
        // Pausing and resuming reloads the list from the table, so the deleted "Rain" row
        // disappears.
        controller.pause().resume();
        assertEquals("Start Now", names(favourites));
    }

    @Test
    public void searchFindsItemsByAnyFieldAndAboutShowsTheStoredDeveloper() {
        Screens.open(Listview_Main.class);
        Database database = Database.getInstance(RuntimeEnvironment.getApplication());
        // The about screen reads the stored developer name and the two more apps, so the test
        // waits for both.
        Wait.until(() -> database.GetDeveloperName().length() > 0 && Screens.moreApps() == 2);

        Search_Listview search = Robolectric.buildActivity(Search_Listview.class).setup().get();
        // Before any query, the search list holds all 16 items.
        assertEquals(16, ((ListView) search.findViewById(R.id.List_View)).getCount());
        SearchView field = search.findViewById(R.id.Search_View);
        // The number query finds Post Office. The lower-case "coffee" finds "Sunday Coffee", so
        // matching ignores case.
        field.setQuery("0100302", false);
        assertEquals("Post Office", names(search));
        field.setQuery("coffee", false);
        assertEquals("Sunday Coffee", names(search));
        Intent pager = tap(search, 0);
        assertEquals(ViewPager_Webview.class.getName(), pager.getComponent().getClassName());
        // The pager receives the position within the filtered list, and titleList holds only the
        // matches.
        assertEquals(0, pager.getIntExtra("position", -1));
        assertEquals("Coffee tastes better when you are here.", ViewPager_Webview.titleList.get(0).getDescription());

        About_Developer about = Robolectric.buildActivity(About_Developer.class).setup().get();
        // The about screen shows the developer name, then each more app's title, one per line.
        assertEquals("Sample Studio\nQuotes Daily\nEasy Recipes\n", Screens.text(about.findViewById(android.R.id.content)));
    }

    @Test
    public void languageSettingSavesTheChoiceAndOpensItsMainScreen() {
        Class<?>[] opens = {Listview_Main.class, Gridview_Main.class};
        String[] states = {"English", "Bangla"};
        for (int i = 0; i < 2; i++) {
            Option_Menu menu = Robolectric.buildActivity(Option_Menu.class).setup().get();
            assertEquals("English\nবাংলা\n", Screens.text(menu.findViewById(android.R.id.content)));
            // Option i opens opens[i], stores states[i] under "State" and finishes.
            Intent opened = tap(menu, i);
            assertEquals(opens[i].getName(), opened.getComponent().getClassName());
            assertEquals(states[i], menu.getSharedPreferences("Mypref", Activity.MODE_PRIVATE).getString("State", null));
            assertTrue(menu.isFinishing());
        }
    }

    private static Intent tap(Activity activity, int position) {
        ListView list = activity.findViewById(R.id.List_View);
        // Clicks the row view built by the adapter and returns the started intent, or null if
        // nothing was started.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String names(Activity activity) {
        // Each item must be a DataModel, and only its name is collected.
        AdapterView<?> list = activity.findViewById(R.id.List_View);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            names.add(((DataModel) list.getItemAtPosition(i)).getName());
        }
        return String.join(", ", names);
    }
}
