package ca.fb.status;

import android.app.Activity;
import android.database.DatabaseUtils;
import android.os.SystemClock;
import android.support.transition.DataModel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import kotlin.io.sample.helper.Database;

/** What the main screens' tests and the start command share. */
public final class Screens {
    private Screens() {
    }

    /** The backend stand-in, named networks and an aligned clock: call before a main screen opens. */
    public static void prepare() throws Exception {
        backend.Backend.start();
        // This must run before a main screen opens, since opening starts the first download and
        // its network check.
        Articles.nameNetworks();
        // Robolectric's clock starts near 0 for the classes it instruments (android.*, so RateAppUtil),
        // while the app's kotlin.* classes read the real one: set the first to the second, so that the
        // launch date RateAppUtil stores is today for the main screens' 20-day check
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
    }

    /** The list of a main screen (list or grid). */
    public static AdapterView<?> list(Activity activity) {
        // List screens hold Main_ListView and grid screens Main_Gridview. findViewById gives null
        // for the absent one, so the other is tried.
        AdapterView<?> list = activity.findViewById(R.id.Main_ListView);
        return list != null ? list : activity.findViewById(R.id.Main_Gridview);
    }

    /** Opens a main screen and waits until it lists categories (on a first run: the download). */
    public static <T extends Activity> T open(Class<T> type) {
        T activity = Robolectric.buildActivity(type).setup().get();
        AdapterView<?> list = list(activity);
        // Rows alone are not enough. The first row's list state must also be 1 before the screen
        // counts as ready.
        Wait.until(() -> list.getCount() > 0 && ((DataModel) list.getItemAtPosition(0)).getListState() == 1);
        return activity;
    }

    /** How many more apps the app-info sync stored. */
    public static long moreApps() {
        return DatabaseUtils.queryNumEntries(Database.getInstance(RuntimeEnvironment.getApplication()).getReadableDatabase(), "moreapps");
    }

    /** The text of every shown TextView under view, one a line, in layout order. */
    public static String text(View view) {
        StringBuilder text = new StringBuilder();
        texts(view, text);
        return text.toString();
    }

    private static void texts(View view, StringBuilder text) {
        // A view that is not shown is skipped together with its whole subtree.
        if (!view.isShown()) {
            return;
        }
        // Empty TextViews add no line. Buttons count too, being TextViews.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            // Children are visited depth-first in index order, which is what makes the output
            // follow layout order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
