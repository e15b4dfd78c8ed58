/*
 * Keeps the app-info server's replies in a SQLite file named "MoreApps" with three tables:
 * moreinfo, adunit and moreapps. getInstance hands out one helper per application context, and
 * open must run before any other method, because every query uses db, which is null until then.
 * Reads go through value, which returns a column of the first row or a fallback while the table is
 * empty, so the getters work before the first sync.
 */
package kotlin.io.sample.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import kotlin.io.sample.model.adunit.Response;

/**
 * What the app-info server sends: more info, ad units and more apps. The file is "MoreApps", the
 * database the screens open themselves to list the more apps rows from its moreapps table.
 */
public class Database extends SQLiteOpenHelper {
    private static Database instance;
    private final Context context;
    /**
     * Set only by open(); every insert, update and query uses it.
     */
    private SQLiteDatabase db;

    private Database(Context context) {
        super(context, "MoreApps", null, 1);
        this.context = context;
    }

    public static synchronized Database getInstance(Context context) {
        // one per application (a test run starts a new application each time)
        if (instance == null || instance.context != context.getApplicationContext()) {
            // Holding the application context, not the caller's, keeps this long-lived singleton
            // from holding on to a screen.
            instance = new Database(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // onCreate runs only when the file is first made, so the tables start empty and the
        // getters return their fallbacks.
        db.execSQL("CREATE TABLE moreinfo(id INTEGER PRIMARY KEY, developer_name TEXT, developer_status TEXT)");
        db.execSQL("CREATE TABLE adunit(id INTEGER PRIMARY KEY, admob_status TEXT, fb_status TEXT, click_count INTEGER, "
                + "admob_banner TEXT, admob_interstitial TEXT, admob_native TEXT, fb_banner TEXT, fb_interstitial TEXT, fb_reward TEXT)");
        // column order as SelectFromMoreApps() callers read it
        db.execSQL("CREATE TABLE moreapps(id INTEGER PRIMARY KEY, manualid INTEGER, name TEXT, des TEXT, image TEXT, "
                + "link TEXT, extra TEXT, demo TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void open() {
        // The first call creates the file and runs onCreate.
        db = getWritableDatabase();
    }

    // More info

    public boolean IsMoreInfoAvailable() {
        // True once any moreinfo row exists.
        return DatabaseUtils.queryNumEntries(db, "moreinfo") > 0;
    }

    public void InsertMoreInfo(kotlin.io.sample.model.moreinfo.Response response) {
        db.insert("moreinfo", null, moreInfoValues(response));
    }

    public void UpdateMoreInfo(kotlin.io.sample.model.moreinfo.Response response) {
        // A null where clause updates every row; on an empty table it changes nothing.
        db.update("moreinfo", moreInfoValues(response), null, null);
    }

    private ContentValues moreInfoValues(kotlin.io.sample.model.moreinfo.Response response) {
        ContentValues values = new ContentValues();
        values.put("developer_name", response.getDeveloperName());
        values.put("developer_status", response.getDeveloperStatus());
        return values;
    }

    // columns: 0 id, 1 developer name, 2 developer status
    public Cursor SelectMoreInfo() {
        return db.rawQuery("SELECT * FROM moreinfo", null);
    }

    public String GetDeveloperName() {
        return value("moreinfo", "developer_name", "");
    }

    // "0" until the first sync: no store links, no own ads
    public String GetDeveloperStatus() {
        return value("moreinfo", "developer_status", "0");
    }

    // Ad units: one row, ads off until the first sync

    public void UpdateAdUnit(Response response) {
        ContentValues values = new ContentValues();
        // adunit is written only here, always with id 1 under CONFLICT_REPLACE, so the first call
        // inserts and later calls replace that row; the table holds at most one row.
        values.put("id", 1);
        values.put("admob_status", response.getAdmobStatus());
        values.put("fb_status", response.getFbStatus());
        // The INTEGER column's affinity stores numeric text such as "5" as the number 5.
        values.put("click_count", response.getAdClickCount());
        values.put("admob_banner", response.getAdmobBannerAdUnitId());
        values.put("admob_interstitial", response.getAdmobInterstitialAdUnitId());
        values.put("admob_native", response.getAdmobNativeAdUnitId());
        values.put("fb_banner", response.getFbBannerAdUnitId());
        values.put("fb_interstitial", response.getFbInterstitialAdUnitId());
        values.put("fb_reward", response.getFbRewardAdUnitId());
        db.insertWithOnConflict("adunit", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public boolean GetAdMobStatus() {
        // Only exactly "1" turns it on; "0", any other text, or an empty table gives false.
        return value("adunit", "admob_status", "0").equals("1");
    }

    public boolean GetFBStatus() {
        return value("adunit", "fb_status", "0").equals("1");
    }

    public int GetAdClickCount() {
        // The stored value must be integer text; Integer.parseInt throws NumberFormatException
        // otherwise.
        return Integer.parseInt(value("adunit", "click_count", "0"));
    }

    public String getADMOBBannerAdUnitId() {
        return value("adunit", "admob_banner", "");
    }

    public String getADMOBInterstitialAdUnitId() {
        return value("adunit", "admob_interstitial", "");
    }

    public String getADMOBNativeAdUnitId() {
        return value("adunit", "admob_native", "");
    }

    public String getFBBannerAdUnitId() {
        return value("adunit", "fb_banner", "");
    }

    public String getFBInterstitialAdUnitId() {
        return value("adunit", "fb_interstitial", "");
    }

    // the IronSource app key
    public String getFBRewardAdUnitId() {
        return value("adunit", "fb_reward", "");
    }

    // More apps

    public void DeleteAllFromMoreApps() {
        // Removes every more-apps row, so later inserts rebuild the list from scratch.
        db.delete("moreapps", null, null);
    }

    public void InsertToMoreApps(kotlin.io.sample.model.moreapp.Response response) {
        // id is left to SQLite; manualid sets the list order.
        ContentValues values = new ContentValues();
        values.put("manualid", response.getAppIdManual());
        values.put("name", response.getAppTitle());
        values.put("des", response.getAppDescription());
        values.put("image", response.getAppImage());
        values.put("link", response.getAppLink());
        values.put("extra", response.getAppExtra());
        values.put("demo", response.getAppDemo());
        db.insert("moreapps", null, values);
    }

    // columns: 0 id, 1 manual id, 2 title, 3 description, 4 image (Base64), 5 link (package), 6 extra, 7 demo
    public Cursor SelectFromMoreApps() {
        // manualid is an INTEGER column, so numeric ids sort as numbers: 9 comes before 10.
        return db.rawQuery("SELECT * FROM moreapps ORDER BY manualid ASC", null);
    }

    // the first row's column, or fallback while the table is empty
    private String value(String table, String column, String fallback) {
        Cursor cursor = db.query(table, new String[]{column}, null, null, null, null, null);
        // Only an empty table yields the fallback; a row whose column is NULL yields null.
        String value = cursor.moveToFirst() ? cursor.getString(0) : fallback;
        cursor.close();
        return value;
    }
}
