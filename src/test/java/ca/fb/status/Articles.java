package ca.fb.status;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.design.widget.Gridview_Final;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The "Articles" content, filled through the final screen's own download from the backend stand-in. */
public final class Articles {
    // The main screens' CREATE (Listview_Main, Gridview_Main): the final screen reads the table but does not create it
    private static final String CREATE = "CREATE TABLE IF NOT EXISTS articles(id INTEGER PRIMARY KEY, maintitle TEXT, subonetitle TEXT, subtwotitle TEXT, subonesh TEXT, subtwosh TEXT, sectionheader TEXT, name TEXT, mobone TEXT, telephone TEXT, email TEXT, fax TEXT, mainimage TEXT, suboneimage TEXT, subtwoimage TEXT, finalimage TEXT, mainsh TEXT, subthreetitle TEXT, subthreeimage TEXT, subthreesh TEXT,subfourtitle TEXT,subfourimage TEXT, subfoursh TEXT, subfivetitle TEXT, subfiveimage TEXT, subfivesh TEXT, mainsort INTEGER, subonesort INTEGER, subtwosort INTEGER, subthreesort INTEGER, subfoursort INTEGER, subfivesort INTEGER, mainbdtt TEXT, mainbdsh TEXT, onebdtt TEXT, onebdsh TEXT, twobdtt TEXT, twobdsh TEXT, threebdtt TEXT, threebdsh TEXT, fourbdtt TEXT, fourbdsh TEXT, fivebdtt TEXT, fivebdsh TEXT, namebd TEXT,finalbdsh TEXT, maindes TEXT, onedes TEXT, twodes TEXT, threedes TEXT, fourdes TEXT, fivedes TEXT, finaldes TEXT)";
    /**
     * The path extras in depth order: finalIntent puts path[i] under LEVELS[i].
     */
    private static final String[] LEVELS = {"Main Type", "Subone Type", "Subtwo Type", "Subthree Type", "Subfour Type", "Subfive Type"};

    private Articles() {
    }

    /** The extras a level screen passes to the final screen: type, then the path (missing levels are ""). */
    public static Intent finalIntent(String type, String... path) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Gridview_Final.class)
                .putExtra("Type", type).putExtra("Developer_Name", "Sample Studio");
        // Every level key is always put, so the final screen sees all six. For example,
        // finalIntent("English", "Love Status") gives Main Type=Love Status and five extras set to
        // "".
        for (int i = 0; i < LEVELS.length; i++) {
            intent.putExtra(LEVELS[i], i < path.length ? path[i] : "");
        }
        return intent;
    }

    public static Gridview_Final open(String type, String... path) {
        // setup() runs create, start and resume. The idle then runs work those steps posted to the
        // main thread, so the screen is filled before the caller reads it.
        Gridview_Final activity = Robolectric.buildActivity(Gridview_Final.class, finalIntent(type, path)).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Robolectric's default networks (Wi-Fi, mobile) have no type name, which Android gives them and
     * the download tasks' network check reads (getTypeName().equalsIgnoreCase("WIFI")).
     */
    public static void nameNetworks() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        for (NetworkInfo info : cm.getAllNetworkInfo()) {
            // Only TYPE_WIFI is named "WIFI" and every other network "MOBILE". Left unnamed,
            // getTypeName() is null and the check's equalsIgnoreCase call throws.
            ReflectionHelpers.setField(info, "mTypeName", info.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE");
        }
    }

    /** Opens the final screen on an empty table and runs its download menu item until the task reports. */
    public static Gridview_Final download(String type, String... path) throws Exception {
        backend.Backend.start();
        // The table must exist before the screen opens, since that screen only reads it. The
        // handle is closed here; the screen opens its own.
        SQLiteDatabase db = RuntimeEnvironment.getApplication().openOrCreateDatabase("Articles", Context.MODE_PRIVATE, null);
        db.execSQL(CREATE);
        db.close();
        Gridview_Final activity = open(type, path);
        // This has to run before the click, because the download's network check reads these
        // names.
        nameNetworks();
        shadowOf(activity).clickMenuItem(R.id.download);
        // This matches any "Update Completed" still latest from an earlier download, so callers
        // reset ShadowToast between downloads.
        Wait.until(() -> "Update Completed".equals(ShadowToast.getTextOfLatestToast()));
        return activity;
    }

    /** Runs body with the servers unreachable (a network failure): https goes to a closed port, then back. */
    public static void unreachable(Runnable body) {
        String port = System.getProperty("https.proxyPort");
        System.setProperty("https.proxyPort", "1");
        try {
            body.run();
        } finally {
            System.setProperty("https.proxyPort", port);
        }
    }
}
