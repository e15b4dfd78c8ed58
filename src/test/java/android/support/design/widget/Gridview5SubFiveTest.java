/*
 * Robolectric tests of Gridview_5_SubFive, the screen that lists the level-five titles under a
 * four-level path. The open helper builds an intent with Type, the developer name and the five
 * path extras, then sets up the activity. titles joins the Main_ArrayList titles with ";" so a
 * whole list can be compared as one string. Each test first runs Articles.download to fill the
 * articles table, then checks the listed titles and the intent that a grid tap starts.
 */
package android.support.design.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.transition.DataModel;
import android.widget.GridView;

import ca.fb.status.Articles;
import ca.fb.status.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/**
 * AppRunner lets the Robolectric sandbox load the app's classes under kotlin.*.
 */
@RunWith(ca.fb.status.AppRunner.class)
public class Gridview5SubFiveTest {
    // What Gridview_4_SubFour passes when a level-4 title has a fifth level
    private static Gridview_5_SubFive open(String type, String... path) {
        // path needs at least five entries, and path[4] is the title this screen lists under and
        // shows as its title.
        Intent intent = new Intent().putExtra("Type", type).putExtra("Developer_Name", "Sample Studio")
                .putExtra("Main Type", path[0]).putExtra("Subone Type", path[1]).putExtra("Subtwo Type", path[2])
                .putExtra("Subthree Type", path[3]).putExtra("Subfour Type", path[4]);
        // setup drives the activity through create, start and resume, so the grid is filled before
        // the helper returns.
        return Robolectric.buildActivity(Gridview_5_SubFive.class, intent).setup().get();
    }

    private static String titles(Gridview_5_SubFive activity) {
        StringBuilder titles = new StringBuilder();
        for (DataModel model : activity.Main_ArrayList) {
            titles.append(model.getMain_Title()).append(";");
        }
        return titles.toString();
    }

    @Test
    public void listsTheLevelFiveTitlesAndATapOpensTheirFinalList() throws Exception {
        // Only fills the articles table, and the Helplines screen it returns is not used.
        Articles.download("English", "Helplines");
        Gridview_5_SubFive level = open("English", "Love Status", "Romantic", "Short Lines", "Morning", "Weekend");
        assertEquals("Weekend", level.getSupportActionBar().getTitle().toString());
        // Titles come in the screen's own order, Sunday before Saturday, each followed by ";".
        assertEquals("Sunday;Saturday;", titles(level));

        ((GridView) level.findViewById(R.id.Main_Gridview)).performItemClick(null, 1, 1);
        // getNextStartedActivity only returns the intent, so the next screen is built from it by
        // hand further down.
        Intent next = shadowOf(level).getNextStartedActivity();
        assertEquals(Gridview_Final.class.getName(), next.getComponent().getClassName());
        // Position 1 is Saturday, so the intent carries the five incoming path values plus
        // Saturday as Subfive Type, with Type and the developer name passed on unchanged.
        assertEquals("Love Status/Romantic/Short Lines/Morning/Weekend/Saturday English Sample Studio",
                next.getStringExtra("Main Type") + "/" + next.getStringExtra("Subone Type") + "/" + next.getStringExtra("Subtwo Type")
                        + "/" + next.getStringExtra("Subthree Type") + "/" + next.getStringExtra("Subfour Type")
                        + "/" + next.getStringExtra("Subfive Type") + " " + next.getStringExtra("Type") + " " + next.getStringExtra("Developer_Name"));
        Gridview_Final items = Robolectric.buildActivity(Gridview_Final.class, next).setup().get();
        // Exactly one article sits under the Saturday path.
        assertEquals("Saturday Smile", items.modelList.get(0).getName());
        assertEquals(1, items.modelList.size());
    }

    @Test
    public void banglaTakesTheBanglaColumnsAndPassesBanglaOn() throws Exception {
        Articles.download("English", "Helplines");
        Gridview_5_SubFive level = open("Bangla", "ভালোবাসার স্ট্যাটাস", "রোমান্টিক", "ছোট লাইন", "সকাল", "সপ্তাহান্ত");
        // The same rows are read from the Bangla columns and come in the same order as in English.
        assertEquals("রবিবার;শনিবার;", titles(level));
        ((GridView) level.findViewById(R.id.Main_Gridview)).performItemClick(null, 0, 0);
        Intent next = shadowOf(level).getNextStartedActivity();
        // A tap on position 0 passes the first Bangla title on, and Type stays Bangla.
        assertEquals("রবিবার Bangla", next.getStringExtra("Subfive Type") + " " + next.getStringExtra("Type"));
    }
}
