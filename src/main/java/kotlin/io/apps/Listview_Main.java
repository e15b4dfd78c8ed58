/*
 * Implements the home screen: it lists article categories read from a local SQLite table, then
 * appends a "More Apps List" section from a second table, and routes each tap either to a deeper
 * screen or to an installed app or its store page. Article data, a message row and an info row are
 * fetched by POST requests in AsyncTasks, written into their tables inside transactions, and then
 * read back into lists or fields. Further remote data (more apps, ad units, extra info, update
 * menu) arrives through the RxJava ApiService and is stored through the shared Database helper.
 * Banner ads fall through AdMob, Facebook, an in-house banner and IronSource, depending on flags
 * read from that helper. Launch counters in SharedPreferences decide when review, database-update
 * and promotion dialogs appear. The database helper must be opened before any ad flag is read, and
 * updateList must run again after each article download so the adapter shows the new rows.
 */
package kotlin.io.apps;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.Favourite_Listview;
import android.support.annotation.RateAppUtil;
import android.support.design.internal.Gridview_Main;
import android.support.design.widget.Main_Listview_Adapter;
import android.support.transition.DataModel;
import android.text.Html;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import ca.fb.status.R;

import com.facebook.ads.Ad;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.Task;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.listview.all.Tools;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Random;

import kotlin.io.sample.MoreApplicationActivity;
import kotlin.io.sample.helper.BaseActivity;
import kotlin.io.sample.helper.Database;
import kotlin.io.sample.model.adunit.AdUnit;
import kotlin.io.sample.model.moreapp.MoreApps;
import kotlin.io.sample.model.moreapp.Response;
import kotlin.io.sample.model.moreinfo.MoreInfo;
import kotlin.io.sample.model.updatemenu.UpdateMenu;
import kotlin.io.sample.service.ApiClient;
import kotlin.io.sample.service.ApiService;
import android.support.design.widget.Gridview_Final;
import kotlin.sequences.About_Developer;
import kotlin.sequences.Main_Activity;
import kotlin.sequences.Option_Menu;
import kotlin.sequences.Search_Listview;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Home activity and navigation drawer listener; its fields are filled during onCreate and then
 * updated by background downloads and ad callbacks on the main thread.
 */
public class Listview_Main
        extends BaseActivity
        implements NavigationView.OnNavigationItemSelectedListener {


    /**
     * Backing list of the adapter. updateList and the search listener rebuild it, and it holds
     * article categories (list state 1) followed by more-app rows (list state 2).
     */
    ArrayList<DataModel> Main_ArrayList = new ArrayList<>();
    /**
     * Main_SectionHeader, Main_Image, Main_Name and Main_Description are parallel lists: index i
     * in each describes the same distinct maintitle, and Main_Name.contains is what drops
     * duplicate titles.
     */
    ArrayList<String> Main_SectionHeader = new ArrayList<>();
    ArrayList<String> Main_Image = new ArrayList<>();
    ArrayList<String> Main_Name = new ArrayList<>();
    ArrayList<String> Main_Description = new ArrayList<>();


    /**
     * Each handle is a separate SQLite file opened in onCreate; the AsyncTasks write through them
     * from background threads while the list methods read them on the main thread.
     */
    SQLiteDatabase Main_ListView_DB, Favorite_DB, MoreApps_DB, Message_DB, Info_DB;

    Main_Listview_Adapter adapter;
    ListView listView;
    ProgressDialog progressDialog;
    SharedPreferences pref;
    /**
     * Mirrors the "State" key in the "Mypref" preferences; the view-switch button overwrites it
     * before moving to the grid screen.
     */
    String state = null;
    /**
     * Counts article taps toward the next interstitial; it is compared with
     * database.GetAdClickCount and set back to 0 when they match.
     */
    public int click = 0;
    int Click_Count;


    /**
     * Parallel lists for the more-apps section, indexed together like the Main_* lists and
     * deduplicated by name in updatemoreList.
     */
    ArrayList<String> MoreApps_Image = new ArrayList<>();
    ArrayList<String> MoreApps_Name = new ArrayList<>();
    ArrayList<String> MoreApps_Description = new ArrayList<>();
    ArrayList<String> MoreApps_Link = new ArrayList<>();

    private final String TAG = Listview_Main.class.getSimpleName();
    /**
     * Collects every Rx subscription made by the Get* methods so onDestroy can dispose them all at
     * once and no result is delivered to a finished activity.
     */
    private CompositeDisposable disposable = new CompositeDisposable();


    /**
     * Field with no reader below; refreshAd's listener uses its own private nativeAd field
     * instead.
     */
    private NativeAd nativeAd;
    /**
     * Native ad kept for the exit dialog; loadNativeAd sets it, and the dialog's "No" button
     * destroys it and asks for a new one.
     */
    NativeAd mNativeAd;
    private AdView FBadView;
    LinearLayout adContainer,bannerContainer;
    private CheckBox startVideoAdsMuted;

    /**
     * Filled only by Update_Message_List and Update_Info_List from the last stored row.
     * Facebook_Status is parsed as a version code and Facebook_Status_link as a package name in
     * onCreate.
     */
    String Developer_Name, Welcome_Message, Demo, Ads_AppName, Ads_AppLink, Ads_AppDes, Ads_Extra, Facebook_Status, Facebook_Status_link;
    String Extra1, Extra2, Extra3, Extra4, Extra5, Extra6, Extra7, Extra8, Extra9, Extra10;
    LinearLayout Own_Banner;
    com.google.android.gms.ads.AdView mAdView;
    FrameLayout adContainerView;
    private InterstitialAd FBinterstitialAd;
    com.google.android.gms.ads.interstitial.InterstitialAd mInterstitialAd;
    TextView BannerTitle, BannerDescription;
    ImageView Banner_Image;
    /**
     * Review counter stored under "counter"; it reaches the review flow once it goes above 15.
     */
    private int totalCount;
    private SharedPreferences prefs;
    SharedPreferences.Editor editor;
    private com.google.android.play.core.review.ReviewInfo reviewInfo;
    private ReviewManager reviewManager;
    private RateAppUtil mRateAppUtil;



    /**
     * Builds the screen, starts the remote fetches and ad loaders, fills the list from SQLite, and
     * then runs the first-run, version, update-reminder and promotion checks in that order.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity_main);

        // Each onCreate adds one to "counter". Example: stored 15 becomes 16, which is above 15,
        // so 0 is written back and the in-app review is requested; the review therefore comes up
        // on every sixteenth creation.
        prefs = getSharedPreferences("counter", MODE_PRIVATE);
        editor = prefs.edit();
        totalCount = prefs.getInt("counter", 0);
        totalCount = totalCount + 1;

        editor.putInt("counter", totalCount);
        editor.apply();
        if (totalCount > 15) {
            editor.putInt("counter", 0);
            editor.apply();
            activateReviewInfo();
        }


        // The ApiService and the opened Database must exist before the network calls below and
        // before any GetAdMobStatus/GetFBStatus check further down.
        apiService = ApiClient.getClient(getApplicationContext()).create(ApiService.class);
        database = Database.getInstance(this);
        database.open();

        adContainerView = findViewById(R.id.admob_banner_view_container);
        Own_Banner = findViewById(R.id.Own_Banner);


        // The four Rx fetches start only if IsInternetAvailable reports a connection. They finish
        // asynchronously, so the ad loaders below still read the ad-unit values stored on an
        // earlier run.
        if (IsInternetAvailable()) {
            GetMoreAppsData();
            GetMoreInfo();
            GetAdUnit();
            GetUpdateMenu();
        }


        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);


        // The toggle ties the hamburger icon to the drawer, and syncState makes the icon match the
        // drawer's current open state.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // A null tint list leaves the menu icons in their own colours instead of a single theme
        // tint.
        navigationView.setItemIconTintList(null);


        mRateAppUtil = new RateAppUtil(this);
        mRateAppUtil.appLaunched();

        // The shared editor field is switched from the "counter" file to "Mypref" here, so later
        // writes through the field go to "Mypref".
        pref = getSharedPreferences("Mypref", MODE_PRIVATE);
        editor = pref.edit();
        state = pref.getString("State", null);


        FloatingActionButton fab_Developer = findViewById(R.id.fab);
        fab_Developer.setImageResource(R.drawable.pluss_icon);
        fab_Developer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A developer status other than "0" sends the user to the store's publisher search
                // for Developer_Name. "0" opens the in-app MoreApplicationActivity list instead.
                // Developer_Name is set by Update_Message_List before onCreate returns, so it is
                // filled by the time a click can happen.
                if (!database.GetDeveloperStatus().equals("0")) {
                    try {
                        // The market: URI needs a store app; without one,
                        // ActivityNotFoundException is caught and the same search opens as a web
                        // URL.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + Developer_Name)));
                    } catch (ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/search?q=" + Developer_Name)));
                    }
                } else {
                    Intent intent = new Intent(Listview_Main.this, MoreApplicationActivity.class);
                    intent.putExtra("Developer_Name", Developer_Name);
                    startActivity(intent);
                }
            }
        });
        FloatingActionButton fab_Change_View = findViewById(R.id.fab2);
        fab_Change_View.setImageResource(R.drawable.view_icon);
        fab_Change_View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The choice is saved with commit, which writes synchronously, before
                // Gridview_Main starts and this activity finishes. That way the stored "State" is
                // on disk before the next screen can read it.
                state = "Bangla";

                invalidateOptionsMenu();

                editor = pref.edit();
                editor.remove("State");
                editor.putString("State", state);
                editor.commit();
                Intent intent = new Intent(Listview_Main.this, Gridview_Main.class);
                startActivity(intent);
                finish();
                Toast.makeText(Listview_Main.this, getString(R.string.English), Toast.LENGTH_SHORT).show();

            }
        });

        // load admob sdk
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Log.d(TAG, "Google SDK Initialized");
                if (database.GetAdMobStatus()){
                    loadNativeAd();
                }
            }
        });

        // Both containers must be looked up before LoadAdmobBannerAds, because its failure path
        // (Facebook, own banner, IronSource) writes to them.
        adContainer = findViewById(R.id.FB_BannerAds);
        bannerContainer = findViewById(R.id.IS_BannerAds);
        LoadAdmobBannerAds();
        // Starts the interstitial loaders for all three networks; the list click handler later
        // picks the first one that is ready.
        requestNewInterstitial();
        LoadFacebookInterstitialAds();
        LoadIronSourceInterstitialAds();


        // The checkbox is read by refreshAd for the start-muted option, so it has to be found
        // before that call.
        startVideoAdsMuted = findViewById(R.id.cb_start_muted);
        if (database.GetAdMobStatus()) {
            refreshAd();
        }



        listView = findViewById(R.id.Main_ListView);

        // The CREATE TABLE IF NOT EXISTS statements make reopening harmless: existing rows
        // survive, and a fresh install gets empty tables.
        Main_ListView_DB = openOrCreateDatabase("Articles", MODE_PRIVATE, null);
        Main_ListView_DB.execSQL("CREATE TABLE IF NOT EXISTS articles(id INTEGER PRIMARY KEY, maintitle TEXT, subonetitle TEXT, subtwotitle TEXT, subonesh TEXT, subtwosh TEXT, sectionheader TEXT, name TEXT, mobone TEXT, telephone TEXT, email TEXT, fax TEXT, mainimage TEXT, suboneimage TEXT, subtwoimage TEXT, finalimage TEXT, mainsh TEXT, subthreetitle TEXT, subthreeimage TEXT, subthreesh TEXT,subfourtitle TEXT,subfourimage TEXT, subfoursh TEXT, subfivetitle TEXT, subfiveimage TEXT, subfivesh TEXT, mainsort INTEGER, subonesort INTEGER, subtwosort INTEGER, subthreesort INTEGER, subfoursort INTEGER, subfivesort INTEGER, mainbdtt TEXT, mainbdsh TEXT, onebdtt TEXT, onebdsh TEXT, twobdtt TEXT, twobdsh TEXT, threebdtt TEXT, threebdsh TEXT, fourbdtt TEXT, fourbdsh TEXT, fivebdtt TEXT, fivebdsh TEXT, namebd TEXT,finalbdsh TEXT, maindes TEXT, onedes TEXT, twodes TEXT, threedes TEXT, fourdes TEXT, fivedes TEXT, finaldes TEXT)");
        Favorite_DB = openOrCreateDatabase("Saves", MODE_PRIVATE, null);
        Favorite_DB.execSQL("CREATE TABLE IF NOT EXISTS saves(id INTEGER PRIMARY KEY, name TEXT, mobone TEXT, telephone TEXT, email TEXT, fax TEXT, finalimage TEXT, finaldes TEXT)");
        // The adapter keeps a reference to Main_ArrayList; every later change to that list is
        // followed by notifyDataSetChanged so the ListView redraws.
        adapter = new Main_Listview_Adapter(this, R.layout.main_listview_entry_items, Main_ArrayList);
        listView.setAdapter(adapter);

        // No table is created in MoreApps_DB here. If "moreapps" is absent, updatemoreList's query
        // throws and its catch leaves the more-apps section empty.
        MoreApps_DB = openOrCreateDatabase("MoreApps", MODE_PRIVATE, null);
        Message_DB = openOrCreateDatabase("Message", MODE_PRIVATE, null);
        Message_DB.execSQL("CREATE TABLE IF NOT EXISTS tMessageDB(id INTEGER PRIMARY KEY, developer_name TEXT, welcome_message TEXT, demo TEXT, Facebook_Status TEXT, Facebook_Status_link TEXT)");
        Info_DB = openOrCreateDatabase("Info", MODE_PRIVATE, null);
        Info_DB.execSQL("CREATE TABLE IF NOT EXISTS InfoDB(id INTEGER PRIMARY KEY, Ads_AppName TEXT, Ads_AppLink TEXT, Ads_AppDes TEXT, Ads_Extra TEXT, Extra1 TEXT, Extra2 TEXT, Extra3 TEXT, Extra4 TEXT, Extra5 TEXT, Extra6 TEXT, Extra7 TEXT, Extra8 TEXT, Extra9 TEXT, Extra10 TEXT)");


        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
                // List state 1 marks an article category from updateList; anything else is a
                // more-app row from updatemoreList, whose name field holds a package name.
                DataModel entry = adapter.getItem(i);


                if (entry.getListState() == 1) {
                    // checkSubOne returns 1 when the category has no first-level subcategory, 2
                    // when it has one, and 0 when no row matches; for 0 neither branch runs and
                    // the tap does nothing.
                    int check = checkSubOne(entry.getMain_Title());

                    if (check == 1) {

                        // Each qualifying tap advances click. When it reaches GetAdClickCount it
                        // resets and tries AdMob, Facebook, the in-house interstitial and
                        // IronSource in that order. The first one available is shown instead of
                        // opening the entry on that tap. Example: with a count of 3, taps one and
                        // two open the screen and tap three shows an ad.
                        Click_Count = Integer.valueOf(getString(R.string.Click_Count));
                        click++;
                        if (click == database.GetAdClickCount()) {
                            click = 0;
                            if (database.GetAdMobStatus() && mInterstitialAd != null) {
                                ShowADMOBInterstitialAD();
                            } else if (database.GetFBStatus() && FBinterstitialAd.isAdLoaded()) {
                                FBinterstitialAd.show();
                            } else  if (!database.GetDeveloperStatus().equals("0")) {
                                DisplayOwnInterstitial();
                            } else if (IronSource.isInterstitialReady()){
                                IronSource.showInterstitial();
                            }else {
                                // If no ad network is ready, the entry opens as usual, so a tap is
                                // never lost to a failed ad.
                                Open_Final_Data(entry);
                            }
                        } else {
                            Open_Final_Data(entry);
                        }
                    } else if (check == 2) {

                        // Same ad rotation as above, shared through the same click counter; this
                        // branch opens the subcategory screen instead.
                        Click_Count = Integer.valueOf(getString(R.string.Click_Count));
                        click++;
                        if (click == database.GetAdClickCount()) {
                            click = 0;
                            if (database.GetAdMobStatus() && mInterstitialAd != null) {
                                ShowADMOBInterstitialAD();
                            } else if (database.GetFBStatus() && FBinterstitialAd.isAdLoaded()) {
                                FBinterstitialAd.show();
                            } else  if (!database.GetDeveloperStatus().equals("0")) {
                                DisplayOwnInterstitial();
                            } else if (IronSource.isInterstitialReady()){
                                IronSource.showInterstitial();
                            }else {
                                OpenSubCategory(entry);
                            }
                        } else {
                            OpenSubCategory(entry);
                        }




                    }


                } else {

                    // For more-app rows the name holds the package set from the link column; a
                    // null launch intent is handled like a missing package.
                    String package_name = entry.getName();

                    PackageManager pm = getPackageManager();

                    try {
                        Intent intent = pm.getLaunchIntentForPackage(package_name);
                        if (intent == null) {
                            throw new PackageManager.NameNotFoundException();
                        }
                        intent.addCategory(Intent.CATEGORY_LAUNCHER);
                        startActivity(intent);
                    } catch (PackageManager.NameNotFoundException e) {
                        // An app that is not installed opens its store page only when the
                        // developer status is not "0"; otherwise a toast asking the user to
                        // download it is shown.
                        if (!database.GetDeveloperStatus().equals("0")) {
                            Toast.makeText(Listview_Main.this, entry.getMain_Title(), Toast.LENGTH_SHORT).show();
                            try {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + package_name)));
                            } catch (ActivityNotFoundException anfe) {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + package_name)));
                            }
                        } else {
                            Toast.makeText(Listview_Main.this, getString(R.string.Download_Apps), Toast.LENGTH_LONG).show();
                        }
                    }


                }


            }

            // Opens the first-level subcategory screen, passing the category title as "Main Type",
            // the fixed "English" type and the developer name.
            private void OpenSubCategory(DataModel entry) {

                // The title is passed through Html.fromHtml, so any HTML markup stored in
                // maintitle is rendered in the toast rather than shown as tags.
                Toast.makeText(Listview_Main.this, Html.fromHtml(entry.getMain_Title()), Toast.LENGTH_SHORT).show();

                Intent intent = new Intent(Listview_Main.this, Listview_1_SubOne.class);
                intent.putExtra("Main Type", entry.getMain_Title());
                intent.putExtra("Type", "English");
                intent.putExtra("Developer_Name", Developer_Name);
                startActivity(intent);
            }

            // Used when a category has no subcategories: the final grid gets the main title and
            // empty strings for all five sub levels.
            private void Open_Final_Data(DataModel entry) {
                Toast.makeText(Listview_Main.this, Html.fromHtml(entry.getMain_Title()), Toast.LENGTH_SHORT).show();

                Intent intent = new Intent(Listview_Main.this, Gridview_Final.class);
                intent.putExtra("Main Type", entry.getMain_Title());
                intent.putExtra("Subone Type", "");
                intent.putExtra("Subtwo Type", "");
                intent.putExtra("Subthree Type", "");
                intent.putExtra("Subfour Type", "");
                intent.putExtra("Type", "English");
                intent.putExtra("Subfive Type", "");
                intent.putExtra("Developer_Name", Developer_Name);
                startActivity(intent);
            }
        });



        // checkdata returns true when the articles table has no rows or cannot be read, which
        // makes this the first-run path that needs a download.
        if (checkdata()) {

            if (haveNetworkConnection()){

                // DownloadTask replaces the articles table in the background; its onPostExecute
                // refreshes the list and dismisses progressDialog.
                DownloadTask download = new DownloadTask();

                try {
                    download.execute("https://status-app.example/AndroidApps/facebook_status.php");
                } catch (Exception ignored) {

                }

                // progressDialog is assigned after execute, but onPostExecute can only run on the
                // main thread after onCreate returns, so the dialog field is already set when the
                // task dismisses it.
                progressDialog = new ProgressDialog(this);

                progressDialog.setTitle("Downloading Database");
                progressDialog.setIcon(R.drawable.ic_launcher);
                progressDialog.setMessage(Html.fromHtml(getString(R.string.Download_Data)));
                progressDialog.setIndeterminate(false);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                progressDialog.setCancelable(false);
                progressDialog.show();



                // The bar is timed, not tied to the download: a thread posts one tick every 1300
                // ms. With ProgressDialog's default maximum of 100, a full bar takes about 130
                // seconds, and the loop runs until the progress value reaches the maximum.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            while (progressDialog.getProgress() < progressDialog.getMax()) {

                                Thread.sleep(1300);

                                handle.sendMessage(handle.obtainMessage());

                                if (progressDialog.getProgress() > progressDialog.getMax()) {

                                    progressDialog.dismiss();
                                    Toast.makeText(Listview_Main.this, "Database Update Complete", Toast.LENGTH_SHORT).show();
                                }
                            }
                        } catch (Exception ignored) {}
                    }

                    // The Handler is created while the Runnable is built on the main thread, so it
                    // binds to the main looper and incrementProgressBy runs on the UI thread.
                    Handler handle = new Handler() {
                        public void handleMessage(Message msg) {
                            super.handleMessage(msg);

                            progressDialog.incrementProgressBy(1);


                        }
                    };
                }).start();

            }else {
                // Offline with an empty database: a non-cancelable dialog offers system settings
                // or closing the app, because nothing can be listed until a download succeeds.
                Toast.makeText(Listview_Main.this, "Please Turn On Mobile Data or WIFI", Toast.LENGTH_SHORT).show();

                View view = LayoutInflater.from(this).inflate(R.layout.database_dialog, null, false);
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setView(view);
                final AlertDialog alertDialog = builder.create();
                alertDialog.show();

                alertDialog.setCancelable(false);
                TextView Database_AppName = view.findViewById(R.id.Database_AppName);
                // Shows the app name bold and underlined through Html.fromHtml.
                Database_AppName.setText(Html.fromHtml("<b><u>" + getString(R.string.app_name) + "</b></u>"));

                TextView Starting_Notice = view.findViewById(R.id.Starting_Notice);
                Starting_Notice.setText(Html.fromHtml("\u098f\u0987 \u098f\u09cd\u09af\u09be\u09aa\u099f\u09bf \u09aa\u09cd\u09b0\u09a5\u09ae\u09ac\u09be\u09b0 \u09ac\u09cd\u09af\u09ac\u09b9\u09be\u09b0 \u0995\u09b0\u09be\u09b0 \u09b8\u09ae\u09df \u0987\u09a8\u09cd\u099f\u09be\u09b0\u09a8\u09c7\u099f \u0995\u09be\u09a8\u09c7\u0995\u09b6\u09a8\u09c7\u09b0 \u09aa\u09cd\u09b0\u09df\u09cb\u099c\u09a8 \u09b9\u09ac\u09c7\u0964 \u09aa\u09b0\u09ac\u09b0\u09cd\u09a4\u09c0\u09a4\u09c7 \u0986\u09b0 \u0987\u09a8\u09cd\u099f\u09be\u09b0\u09a8\u09c7\u099f \u0995\u09be\u09a8\u09c7\u0995\u09b6\u09a8\u09c7\u09b0 \u09aa\u09cd\u09b0\u09df\u09cb\u099c\u09a8 \u09a8\u09c7\u0987\u0964 <br>\u09aa\u09cd\u09b0\u09a5\u09ae\u09ac\u09be\u09b0 \u09a4\u09a5\u09cd\u09af\u0997\u09c1\u09b2\u09cb \u0987\u09a8\u09cd\u099f\u09be\u09b0\u09a8\u09c7\u099f \u09a5\u09c7\u0995\u09c7 \u09a1\u09be\u0989\u09a8\u09b2\u09cb\u09a1 \u09b9\u09df\u09c7 \u0986\u09aa\u09a8\u09be\u09b0 \u09ae\u09cb\u09ac\u09be\u0987\u09b2 \u098f \u09b8\u09c7\u09ad \u09b9\u09ac\u09c7\u0964 \u09a1\u09be\u0989\u09a8\u09b2\u09c7\u09be\u09a1 \u09b6\u09c7\u09b7\u09c7 \u0986\u09aa\u09a8\u09bf \u0987\u09a8\u09cd\u099f\u09be\u09b0\u09a8\u09c7\u099f \u099b\u09be\u09dc\u09be\u0987 \u098f\u09cd\u09af\u09be\u09aa\u099f\u09bf \u09ac\u09cd\u09af\u09ac\u09b9\u09be\u09b0 \u0995\u09b0\u09a4\u09c7 \u09aa\u09be\u09b0\u09ac\u09c7\u09a8\u0964<br><br>\u09ac\u09b0\u09cd\u09a4\u09ae\u09be\u09a8\u09c7 \u0986\u09aa\u09a8\u09be\u09b0 \u09ae\u09cb\u09ac\u09be\u0987\u09b2 \u098f\u09b0 \u09a1\u09be\u099f\u09be \u0995\u09be\u09a8\u09c7\u0995\u09b6\u09a8 \u09ac\u09a8\u09cd\u09a7 \u0986\u099b\u09c7\u0964 \u09a6\u09df\u09be\u0995\u09b0\u09c7 \u09a1\u09be\u099f\u09be \u0995\u09be\u09a8\u09c7\u0995\u09b6\u09a8 \u099a\u09be\u09b2\u09c1 \u0995\u09b0\u09c7 \u098f\u09cd\u09af\u09be\u09aa\u099f\u09bf \u09aa\u09c1\u09a8\u09b0\u09be\u09df \u0993\u09aa\u09c7\u09a8 \u0995\u09b0\u09c1\u09a8\u0964"));

                // Opens the general system Settings screen; the dialog stays open, so the user
                // still has to come back and restart.
                Button Open_Internet = view.findViewById(R.id.Open_Internet);
                Open_Internet.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(Settings.ACTION_SETTINGS);
                        startActivity(intent);
                    }
                });
                Button Close_App = view.findViewById(R.id.Close_App);
                Close_App.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
            }


            // Called in every branch so the list shows whatever is stored now (empty on first
            // run); DownloadTask calls updateList again when it finishes.
            updateList();

        } else {
            updateList();
        }

        // AsyncTask.execute runs tasks one at a time on the default serial executor, so these two
        // requests wait behind any DownloadTask started above.
        if (haveNetworkConnection()) {

            Message_Download_Task message_download_task = new Message_Download_Task();
            Info_Download_Task info_download_task = new Info_Download_Task();
            try {
                message_download_task.execute("https://status-app.example/AndroidApps/Message.php");
                info_download_task.execute("https://status-app.example/AndroidApps/info.php");
            } catch (Exception ignored) {
            }

        }
        // Reads the rows cached by an earlier run right away so the fields used below are filled;
        // each task's onPostExecute reads its table again after the download.
        Update_Message_List();
        Update_Info_List();


        PackageManager packageManager = getPackageManager();
        PackageInfo info = null;

        try {
            info = packageManager.getPackageInfo(getPackageName(), PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Facebook_Status passes through a TextView, so a null value becomes empty text and is
        // then treated as "1". The value must be an integer string for parseInt. Example: "7"
        // against versionCode 5 shows the update dialog.
        TextView FB_Status = new TextView(this);
        FB_Status.setText(Facebook_Status);
        String Server_Version = FB_Status.getText().toString();
        if (Server_Version.isEmpty()) {
            Server_Version = "1";
        }
        int App_Version = info.versionCode;
        if (Integer.parseInt(Server_Version) > App_Version) {

            ViewGroup viewGroup = findViewById(android.R.id.content);
            View view = LayoutInflater.from(this).inflate(R.layout.my_dialog, viewGroup, false);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setView(view);
            final AlertDialog alertDialog = builder.create();
            alertDialog.show();


            // The OK button opens the store page of the package named in Facebook_Status_link, not
            // of this app.
            Button ok_ext = view.findViewById(R.id.buttonOk);
            ok_ext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + Facebook_Status_link)));
                    } catch (ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + Facebook_Status_link)));
                    }
                }

            });
            Button cancel_ext = view.findViewById(R.id.CancelBtn);
            cancel_ext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    alertDialog.dismiss();
                }
            });

        }

        // A separate "appRater" preference file; dontShowAgain set to true ends onCreate here and
        // skips both the update reminder and the promotion dialog.
        SharedPreferences prefs = getSharedPreferences("appRater", Context.MODE_PRIVATE);

        if (prefs.getBoolean("dontShowAgain", false)) { return ; }

        SharedPreferences.Editor editor = prefs.edit();

        // Increment launch counter
        long launch_count = prefs.getLong("launchCount", 0) + 1;

        // Get date of first launch
        Long date_firstLaunch = prefs.getLong("dateFirstLaunch", 0);
        // A stored 0 means no first-launch time yet, so the current time is recorded and saved by
        // the apply calls further down.
        if (date_firstLaunch == 0) {
            date_firstLaunch = System.currentTimeMillis();
            editor.putLong("dateFirstLaunch", date_firstLaunch);
        }

        // Wait at least n days before opening
        if (launch_count >= 2) {
            // 20 days is 20*24*60*60*1000 = 1,728,000,000 ms. The product is computed in int,
            // which still fits below 2,147,483,647, and is then widened when added to the long.
            if (System.currentTimeMillis() >= date_firstLaunch +
                    (20 * 24 * 60 * 60 * 1000)) {

                // The reminder dialog is shown only when online; offline, the counters are reset
                // right away, so the 20-day wait starts over without a prompt.
                if (haveNetworkConnection()) {

                    ViewGroup viewGroup = findViewById(android.R.id.content);
                    View dialogView = LayoutInflater.from(this).inflate(R.layout.database_update_dialog, viewGroup, false);
                    AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
                    builder1.setView(dialogView);
                    final AlertDialog alertDialog = builder1.create();
                    alertDialog.show();
                    alertDialog.setCancelable(false);


                    Button submit = dialogView.findViewById(R.id.buttonOk);
                    submit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {


                            // Same download, timed progress bar and completion path as the
                            // first-run branch, started from the reminder's OK button.
                            DownloadTask download = new DownloadTask();

                            try {
                                download.execute("https://status-app.example/AndroidApps/facebook_status.php");
                            } catch (Exception ignored) {
                            }

                            progressDialog = new ProgressDialog(Listview_Main.this);
                            progressDialog.setTitle("Downloading Database");
                            progressDialog.setIcon(R.drawable.ic_launcher);
                            progressDialog.setMessage(Html.fromHtml(getString(R.string.Download_Data)));
                            progressDialog.setIndeterminate(false);
                            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                            progressDialog.setCancelable(false);
                            progressDialog.show();
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        while (progressDialog.getProgress() < progressDialog.getMax()) {

                                            Thread.sleep(1300);

                                            handle.sendMessage(handle.obtainMessage());

                                            if (progressDialog.getProgress() > progressDialog.getMax()) {

                                                progressDialog.dismiss();
                                                Toast.makeText(Listview_Main.this, "Database Update Complete", Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    } catch (Exception ignored) {
                                    }
                                }

                                Handler handle = new Handler() {
                                    public void handleMessage(Message msg) {
                                        super.handleMessage(msg);

                                        progressDialog.incrementProgressBy(1);

                                    }
                                };
                            }).start();

                            // Resetting both values after starting the download restarts the
                            // reminder: the next launch records a new first-launch time.
                            editor.putLong("launchCount", 0);
                            editor.putLong("dateFirstLaunch", 0);
                            editor.apply();
                            alertDialog.dismiss();

                        }
                    });

                    Button cancel = dialogView.findViewById(R.id.CancelBtn);
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            alertDialog.dismiss();
                            // Declining also resets both counters, so the reminder comes back only
                            // after another 20 days and at least two launches.
                            editor.putLong("launchCount", 0);
                            editor.putLong("dateFirstLaunch", 0);
                            editor.apply();

                        }
                    });

                } else {


                    editor.putLong("launchCount", 0);
                    editor.putLong("dateFirstLaunch", 0);
                    editor.apply();
                }


            }
        }
        // Saves the first-launch time if it was set above, and the counter resets made on the
        // offline path.
        editor.apply();


        //More Apps Ads Start
        if (launch_count > 5) {

            try {
                Intent intent = packageManager.getLaunchIntentForPackage(Ads_AppLink);
                if (intent == null) {
                    throw new PackageManager.NameNotFoundException();
                }
            } catch (PackageManager.NameNotFoundException e) {

                // The promotion dialog appears only when the developer status is not "0";
                // otherwise nothing is shown and the counter is not reset.
                if (!database.GetDeveloperStatus().equals("0")) {
                    View view1 = LayoutInflater.from(this).inflate(R.layout.ads_dialog, null, false);
                    AlertDialog.Builder builder2 = new AlertDialog.Builder(this);
                    builder2.setView(view1);
                    final AlertDialog alertDialog = builder2.create();
                    alertDialog.show();

                    TextView apps_Name = view1.findViewById(R.id.Ads_AppName);
                    apps_Name.setText(Ads_AppName);


                    WebView wv = view1. findViewById(R.id.Ads_AppDes);
                    wv.getSettings().setSupportZoom(true);
                    wv.getSettings().setBuiltInZoomControls(true);
                    wv.getSettings().setDomStorageEnabled(true);
                    wv.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
                    // The stored description is treated as HTML, wrapped in a justified div, and
                    // loaded with a null base URL.
                    String content = "<div style=\"text-align: justify\">" + Ads_AppDes + "</div>";
                    wv.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);


                    Button ok_ext = view1.findViewById(R.id.buttonOk);
                    ok_ext.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + Ads_AppLink)));
                            } catch (ActivityNotFoundException anfe) {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + Ads_AppLink)));
                            }
                            // Both the install and the remind button reset launchCount to 0, so
                            // the promotion can come back only after the counter passes five
                            // again.
                            editor.putLong("launchCount", 0);
                            editor.apply();
                            alertDialog.dismiss();
                        }

                    });
                    Button cancel_ext = view1.findViewById(R.id.RemindBtn);
                    cancel_ext.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            editor.putLong("launchCount", 0);
                            editor.apply();
                            alertDialog.dismiss();
                        }
                    });
                }
            }
        }
        editor.apply();

        //More Apps Ads End

    }

    /**
     * Back closes an open drawer first; only when it is closed does the exit-confirmation dialog
     * appear.
     */
    @Override
    public void onBackPressed() {

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            ExitDialogWithAds();
        }
    }

    /**
     * Handles drawer items; each branch starts a screen, a dialog or an intent, and the drawer is
     * closed afterwards for every item.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        PackageManager pm = getPackageManager();
        int id = item.getItemId();


        // Restarts this activity and finishes the current one, which reloads the list from the
        // database.
        if (id == R.id.nav_App_Name) {

            Intent intent = new Intent(this, Listview_Main.class);
            intent.putExtra("Developer_Name", Developer_Name);
            startActivity(intent);
            finish();


        } else if (id == R.id.nav_Search) {

            Intent intent = new Intent(this, Search_Listview.class);
            intent.putExtra("Developer_Name", Developer_Name);
            startActivity(intent);

        } else if (id == R.id.nav_Favorite) {
            Intent intent = new Intent(this, Favourite_Listview.class);
            intent.putExtra("Developer_Name", Developer_Name);
            startActivity(intent);

        } else if (id == R.id.Nav_More) {

            // Same publisher-search or in-app choice as the plus button in onCreate.
            if (!database.GetDeveloperStatus().equals("0")) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + Developer_Name)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/search?q=" + Developer_Name)));
                }
            } else {
                Intent intent = new Intent(this, MoreApplicationActivity.class);
                intent.putExtra("Developer_Name", Developer_Name);
                startActivity(intent);
            }


        } else if (id == R.id.Nav_About) {

            Intent intent = new Intent(this, About_Developer.class);
            startActivity(intent);

        } else if (id == R.id.Language_Setting) {
            // The language screen replaces this one, so this activity is finished after it starts.
            Intent intent = new Intent(this, Option_Menu.class);
            startActivity(intent);
            finish();
        } else if (id == R.id.Database_Update) {

            // Same download and timed progress dialog as in onCreate, started on demand from the
            // drawer.
            if (haveNetworkConnection()){

                DownloadTask download = new DownloadTask();

                try {
                    download.execute("https://status-app.example/AndroidApps/facebook_status.php");
                } catch (Exception ignored) {

                }

                progressDialog = new ProgressDialog(this);

                progressDialog.setTitle("Downloading Database");
                progressDialog.setIcon(R.drawable.ic_launcher);
                progressDialog.setMessage(Html.fromHtml(getString(R.string.Download_Data)));
                progressDialog.setIndeterminate(false);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                progressDialog.setCancelable(false);
                progressDialog.show();



                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            while (progressDialog.getProgress() < progressDialog.getMax()) {

                                Thread.sleep(1300);

                                handle.sendMessage(handle.obtainMessage());

                                if (progressDialog.getProgress() > progressDialog.getMax()) {

                                    progressDialog.dismiss();
                                    Toast.makeText(Listview_Main.this, "Database Update Complete", Toast.LENGTH_SHORT).show();
                                }
                            }
                        } catch (Exception ignored) {}
                    }

                    Handler handle = new Handler() {
                        public void handleMessage(Message msg) {
                            super.handleMessage(msg);

                            progressDialog.incrementProgressBy(1);


                        }
                    };
                }).start();

            }else {
                Toast.makeText(Listview_Main.this, "Please Turn On Mobile Data or WIFI", Toast.LENGTH_SHORT).show();
            }


        } else if (id == R.id.Database_Delete) {

            // checkdata returns true for an empty table, so a toast appears instead of the delete
            // confirmation.
            if (checkdata()) {
                Toast.makeText(Listview_Main.this, "No Database Found", Toast.LENGTH_SHORT).show();
            } else {
                AlertDialog_Clear_Database();
            }


        } else if (id == R.id.Privacy_Policy) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://status-app.example/privacy_policy.html")));

        } else if (id == R.id.Nav_Update) {

            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getApplication().getPackageName())));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getApplication().getPackageName())));
            }

        } else if (id == R.id.Nav_Share) {

            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "My application");
            shareIntent.putExtra(Intent.EXTRA_TEXT, "\nLet's me recommend you Install this application\n\n" + "https://play.google.com/store/apps/details?id=" + getApplication().getPackageName());
            startActivity(Intent.createChooser(shareIntent, "Share Application Via"));


        } else if (id == R.id.Nav_Send) {
            // Shares the installed APK file through the FileProvider whose authority is the
            // package name plus ".fileprovider", with read permission granted to the receiving
            // app.
            String sourceDir = getApplicationInfo().sourceDir;
            Intent intent_send = new Intent(Intent.ACTION_SEND);
            intent_send.setType("*/*");
            intent_send.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(sourceDir)));
            intent_send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(intent_send, "Share app"));

        } else if (id == R.id.Nav_Exit) {
            ExitDialogWithAds();
        }

        // Returning true marks the item as handled; the drawer closes even for items whose intent
        // has already left this screen.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }



    /**
     * Confirms and then deletes every row from the articles and saves tables, then restarts at
     * Main_Activity, where the data has to be downloaded again.
     */
    public void AlertDialog_Clear_Database() {

        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(Listview_Main.this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        alertDialog.setTitle("Delete Database").setIcon(R.drawable.icon)
                .setCancelable(true)
                .setMessage(Html.fromHtml("<pre style=\"background-color: #ffffff; color: #000000; font-family: 'Courier New'; font-size: 9.0pt;\"><span style=\"color: #ff0000; font-weight: bold;\">Are you want to Delete Database?</span><br /><br /><span style=\"color: #008000; font-weight: bold;\">If you Press \"Yes\" Button, You need to Download Database Again.</span></pre>"))
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        Main_ListView_DB.execSQL("DELETE FROM articles");
                        Favorite_DB.execSQL("DELETE FROM saves");
                        Toast.makeText(Listview_Main.this, "Database Deleted", Toast.LENGTH_SHORT).show();

                        Intent intent = new Intent(Listview_Main.this, Main_Activity.class);
                        intent.putExtra("Developer_Name", Developer_Name);
                        startActivity(intent);
                        finish();
                    }
                }).setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        }).show();

    }

    /**
     * Appends one list-state-2 entry per distinct more-app name, in manualid order, after the
     * article rows already in Main_ArrayList.
     */
    public void updatemoreList() {
        try {
            Cursor cursor = MoreApps_DB.rawQuery("SELECT * FROM moreapps ORDER BY manualid ASC", null);

            int nameIndex = cursor.getColumnIndex("name");
            int imageIndex = cursor.getColumnIndex("image");
            int desIndex = cursor.getColumnIndex("des");
            int linkIndex = cursor.getColumnIndex("link");
            // The parallel lists are cleared only when the query returns rows; with no rows the
            // lists keep their earlier contents and those entries are appended again.
            if (cursor.moveToFirst()) {
                MoreApps_Name.clear();
                MoreApps_Image.clear();
                MoreApps_Link.clear();
                MoreApps_Description.clear();
                do {
                    String name = cursor.getString(nameIndex);
                    String image = cursor.getString(imageIndex);
                    String description = cursor.getString(desIndex);
                    String link = cursor.getString(linkIndex);
                    if (!MoreApps_Name.contains(name)) {
                        MoreApps_Name.add(name);
                        MoreApps_Image.add(image);
                        MoreApps_Link.add(link);
                        MoreApps_Description.add(description);
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
            for (int i = 0; i < MoreApps_Name.size(); i++) {
                DataModel entry = new DataModel();
                entry.setMain_Title(MoreApps_Name.get(i));
                entry.setMain_Image(MoreApps_Image.get(i));
                // The app link is stored as the entry name, and the click handler later reads it
                // as the package to launch.
                entry.setName(MoreApps_Link.get(i));
                entry.setSection_Header(MoreApps_Description.get(i));
                // The header set just above is replaced: the first row gets "More Apps List" and
                // every other row gets an empty header, so the section title appears once.
                if (i == 0) {
                    entry.setSection_Header("More Apps List");
                } else {
                    entry.setSection_Header("");
                }
                entry.setDescription("");
                entry.setListState(2);
                Main_ArrayList.add(entry);
            }

        } catch (Exception ignored) {
        }
        // Runs even after a swallowed exception, so the list redraws with whatever was added
        // before the failure.
        adapter.notifyDataSetChanged();
    }

    /**
     * Looks at every row whose maintitle matches; the value from the last row wins. Example: rows
     * with subonetitle "A" then "" return 1, while "" then "A" return 2. No rows returns 0.
     */
    public int checkSubOne(String maintitle) {
        int state = 0;
        Cursor cursor = Main_ListView_DB.rawQuery("SELECT * FROM articles WHERE maintitle = ?", new String[]{maintitle});
        int subonetitle = cursor.getColumnIndex("subonetitle");
        if (cursor.moveToFirst()) {
            do {

                String check = cursor.getString(subonetitle);

                // trim makes whitespace-only subtitles count as empty, so they lead to the final
                // screen rather than a subcategory list.
                if (check.trim().length() > 0) {
                    state = 2;
                } else {
                    state = 1;
                }

            } while (cursor.moveToNext());
        }
        cursor.close();
        return state;
    }



    /**
     * Returns true when the articles table has no rows; a query failure also leaves it true, so
     * callers treat an unreadable table like an empty one.
     */
    public boolean checkdata() {
        boolean empty = true;
        try {
            Cursor cursor = Main_ListView_DB.rawQuery("SELECT * FROM articles", null);
            if (cursor.moveToFirst()) {
                empty = false;
            }
            cursor.close();
        } catch (Exception ignored) {
        }

        return empty;
    }



    /**
     * Rebuilds Main_ArrayList from scratch: distinct main titles in mainsort order, followed by
     * the more-apps section.
     */
    public void updateList() {

        try {

            Cursor cursor = Main_ListView_DB.rawQuery("SELECT * FROM articles ORDER BY mainsort ASC", null);

            int maintitle = cursor.getColumnIndex("maintitle");
            int mainimage = cursor.getColumnIndex("mainimage");
            int mainsh = cursor.getColumnIndex("mainsh");
            int maindes = cursor.getColumnIndex("maindes");

            // Clearing before the query means a failure below leaves an empty or partly built
            // list, not stale entries.
            Main_ArrayList.clear();

            if (cursor.moveToFirst()) {

                Main_Name.clear();
                Main_Image.clear();
                Main_Description.clear();
                Main_SectionHeader.clear();

                do {

                    String title = cursor.getString(maintitle);
                    String image = cursor.getString(mainimage);
                    String sectionHeader = cursor.getString(mainsh);
                    String description = cursor.getString(maindes);


                    // Several article rows share one maintitle (one per subcategory), so only the
                    // first row in mainsort order supplies the category's image, header and
                    // description.
                    if (!Main_Name.contains(title)) {

                        Main_Name.add(title);
                        Main_Image.add(image);
                        Main_SectionHeader.add(sectionHeader);
                        Main_Description.add(description);

                    }

                } while (cursor.moveToNext());
            }
            cursor.close();

            for (int i = 0; i < Main_Name.size(); i++) {

                DataModel entry = new DataModel();
                entry.setMain_Title(Main_Name.get(i));
                entry.setMain_Image(Main_Image.get(i));
                entry.setSection_Header(Main_SectionHeader.get(i));
                entry.setDescription(Main_Description.get(i));
                entry.setListState(1);
                Main_ArrayList.add(entry);
            }
            // Called only after the article entries are added, so the more-apps rows always follow
            // the categories in the adapter.
            updatemoreList();
        } catch (Exception ignored) {
        }
        adapter.notifyDataSetChanged();
    }


    /**
     * Reports true if any network of type WIFI or MOBILE is connected; other network types are
     * ignored.
     */
    private boolean haveNetworkConnection() {
        boolean haveWifi = false;
        boolean haveMobileData = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] networkInfos = connectivityManager.getAllNetworkInfo();
        for (NetworkInfo info : networkInfos) {
            if (info.getTypeName().equalsIgnoreCase("WIFI")) {
                if (info.isConnected()) {
                    haveWifi = true;
                }
            }
            if (info.getTypeName().equalsIgnoreCase("MOBILE")) {
                if (info.isConnected()) {
                    haveMobileData = true;
                }
            }
        }
        return haveWifi || haveMobileData;
    }

    /**
     * Downloads the message record and replaces the tMessageDB table, then reloads the message
     * fields in onPostExecute.
     */
    public class Message_Download_Task extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }


        @Override
        protected String doInBackground(String... params) {
            try {
                URL url = new URL(params[0]);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                // Sends a POST with a form-encoded "admin" parameter written to the request body
                // before the response is read.
                conn.setRequestMethod("POST");
                conn.setDoInput(true);
                conn.setDoOutput(true);
                Uri.Builder builder = new Uri.Builder()
                        .appendQueryParameter("admin", "ADMIN_KEY_PLACEHOLDER");
                String query = builder.build().getEncodedQuery();
                OutputStream os = conn.getOutputStream();
                BufferedWriter writer = new BufferedWriter(
                        new OutputStreamWriter(os, "UTF-8"));
                writer.write(query);
                writer.flush();
                writer.close();
                os.close();
                conn.connect();


                Log.d("TAG", "Started");


                BufferedInputStream inputStream = new BufferedInputStream(conn.getInputStream());

                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));

                StringBuilder stringBuilder = new StringBuilder();


                String line;
                // readLine removes line breaks, so the response is joined into one string; that
                // works for JSON, which does not depend on them.
                while ((line = bufferedReader.readLine()) != null) {

                    stringBuilder.append(line);


                }
                String result = stringBuilder.toString();

                Log.d("TAG", "Download completed");

                try {

                    JSONObject jsonObject = new JSONObject(result);

                    // Only success equal to 1 changes the table; any other value leaves it as it
                    // was, and the raw result is still returned.
                    int Success = jsonObject.getInt("success");

                    try {
                        if (Success == 1) {
                            JSONArray detailsArray = jsonObject.getJSONArray("details");
                            Message_DB.beginTransaction();
                            try {
                            // The delete and the inserts share one transaction. An exception
                            // before setTransactionSuccessful makes endTransaction roll back, so
                            // the old rows survive a malformed item.
                            Message_DB.execSQL("DELETE FROM tMessageDB");

                            // An empty details array commits the delete, so the table ends up
                            // empty.
                            if (detailsArray.length() < 1) {

                                Message_DB.setTransactionSuccessful();
                                return result;
                            } else {

                                for (int i = 0; i < detailsArray.length(); i++) {

                                    JSONObject object = detailsArray.getJSONObject(i);

                                    // These locals shadow the activity's fields; the fields change
                                    // only when Update_Message_List reads the table.
                                    String Developer_Name = object.getString("Developer_Name");
                                    String Welcome_Message = object.getString("Welcome_Message");
                                    String Demo = object.getString("Demo");
                                    String Facebook_Status = object.getString("Facebook_Status");
                                    String Facebook_Status_Link = object.getString("Facebook_Status_link");


                                    Log.d("TAG", "Json Read completed");

                                    Log.d("TAG", "Save started");

                                    SQLiteStatement statement_mText = Message_DB.compileStatement("INSERT INTO tMessageDB (developer_name,welcome_message,demo, Facebook_Status, Facebook_Status_link) VALUES (?,?,?,?,?)");

                                    statement_mText.bindString(1, Developer_Name);
                                    statement_mText.bindString(2, Welcome_Message);
                                    statement_mText.bindString(3, Demo);
                                    statement_mText.bindString(4, Facebook_Status);
                                    statement_mText.bindString(5, Facebook_Status_Link);
                                    statement_mText.execute();
                                    Log.d("TAG", "Save completed");
                                }
                            }
                            Message_DB.setTransactionSuccessful();
                            } finally {
                                Message_DB.endTransaction();
                            }
                        }
                    } catch (JSONException ignored) {
                    }

                } catch (JSONException ignored) {
                }

                // Returned even when JSON parsing failed; null is returned only for IOException,
                // and onPostExecute reloads the fields in both cases.
                return result;

            } catch (IOException ignored) {
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            Update_Message_List();
        }
    }

    /**
     * Copies the columns into the activity's fields; with several rows the last one wins, and with
     * no rows the fields keep their values.
     */
    private void Update_Message_List() {
        try {

            Cursor cursor = Message_DB.rawQuery("SELECT * FROM tMessageDB", null);

            int Developer_Name = cursor.getColumnIndex("developer_name");
            int Welcome_Message = cursor.getColumnIndex("welcome_message");
            int Demo = cursor.getColumnIndex("demo");
            int Facebook_Status = cursor.getColumnIndex("Facebook_Status");
            int Facebook_Status_link = cursor.getColumnIndex("Facebook_Status_link");

            if (cursor.moveToFirst()) {
                do {
                    this.Developer_Name = cursor.getString(Developer_Name);
                    this.Welcome_Message = cursor.getString(Welcome_Message);
                    this.Demo = cursor.getString(Demo);
                    this.Facebook_Status = cursor.getString(Facebook_Status);
                    this.Facebook_Status_link = cursor.getString(Facebook_Status_link);
                } while (cursor.moveToNext());
            }
            cursor.close();


        } catch (Exception ignored) {
        }
    }

    /**
     * Downloads the info record into InfoDB in the same way as the message task, then reloads the
     * Ads_* and Extra fields.
     */
    public class Info_Download_Task extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }


        @Override
        protected String doInBackground(String... params) {
            try {
                URL url = new URL(params[0]);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("POST");
                conn.setDoInput(true);
                conn.setDoOutput(true);
                Uri.Builder builder = new Uri.Builder()
                        .appendQueryParameter("admin", "ADMIN_KEY_PLACEHOLDER");
                String query = builder.build().getEncodedQuery();
                OutputStream os = conn.getOutputStream();
                BufferedWriter writer = new BufferedWriter(
                        new OutputStreamWriter(os, "UTF-8"));
                writer.write(query);
                writer.flush();
                writer.close();
                os.close();
                conn.connect();


                Log.d("TAG", "Started");


                BufferedInputStream inputStream = new BufferedInputStream(conn.getInputStream());

                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));

                StringBuilder stringBuilder = new StringBuilder();


                String line;
                while ((line = bufferedReader.readLine()) != null) {

                    stringBuilder.append(line);


                }
                String result = stringBuilder.toString();

                Log.d("TAG", "Download completed");

                try {

                    JSONObject jsonObject = new JSONObject(result);

                    int Success = jsonObject.getInt("success");

                    try {
                        if (Success == 1) {
                            JSONArray detailsArray = jsonObject.getJSONArray("details");
                            Info_DB.beginTransaction();
                            try {
                            // Delete and inserts are in one transaction, so a JSON error on any
                            // item restores the earlier rows.
                            Info_DB.execSQL("DELETE FROM InfoDB");

                            if (detailsArray.length() < 1) {

                                Info_DB.setTransactionSuccessful();
                                return result;
                            } else {

                                for (int i = 0; i < detailsArray.length(); i++) {

                                    JSONObject object = detailsArray.getJSONObject(i);

                                    String Ads_AppName = object.getString("Ads_AppName");
                                    String Ads_AppLink = object.getString("Ads_AppLink");
                                    String Ads_AppDes = object.getString("Ads_AppDes");
                                    String Ads_Extra = object.getString("Ads_Extra");
                                    String Extra1 = object.getString("Extra1");
                                    String Extra2 = object.getString("Extra2");
                                    String Extra3 = object.getString("Extra3");
                                    String Extra4 = object.getString("Extra4");
                                    String Extra5 = object.getString("Extra5");
                                    String Extra6 = object.getString("Extra6");
                                    String Extra7 = object.getString("Extra7");
                                    String Extra8 = object.getString("Extra8");
                                    String Extra9 = object.getString("Extra9");
                                    String Extra10 = object.getString("Extra10");



                                    Log.d("TAG", "Json Read completed");

                                    Log.d("TAG", "Save started");

                                    // The fourteen placeholders bind in column-list order: 1 to 4
                                    // are the Ads_* values and 5 to 14 are Extra1 to Extra10.
                                    SQLiteStatement statement_mText = Info_DB.compileStatement("INSERT INTO InfoDB (Ads_AppName, Ads_AppLink, Ads_AppDes, Ads_Extra, Extra1, Extra2, Extra3, Extra4, Extra5, Extra6, Extra7, Extra8, Extra9, Extra10) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)");

                                    statement_mText.bindString(1, Ads_AppName);
                                    statement_mText.bindString(2, Ads_AppLink);
                                    statement_mText.bindString(3, Ads_AppDes);
                                    statement_mText.bindString(4, Ads_Extra);
                                    statement_mText.bindString(5, Extra1);
                                    statement_mText.bindString(6, Extra2);
                                    statement_mText.bindString(7, Extra3);
                                    statement_mText.bindString(8, Extra4);
                                    statement_mText.bindString(9, Extra5);
                                    statement_mText.bindString(10, Extra6);
                                    statement_mText.bindString(11, Extra7);
                                    statement_mText.bindString(12, Extra8);
                                    statement_mText.bindString(13, Extra9);
                                    statement_mText.bindString(14, Extra10);
                                    statement_mText.execute();
                                    Log.d("TAG", "Save completed");
                                }
                            }
                            Info_DB.setTransactionSuccessful();
                            } finally {
                                Info_DB.endTransaction();
                            }
                        }
                    } catch (JSONException ignored) {
                    }

                } catch (JSONException ignored) {
                }

                return result;

            } catch (IOException ignored) {
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            Update_Info_List();
        }
    }

    /**
     * Copies the last InfoDB row into the Ads_* and Extra fields; the promotion code in onCreate
     * reads Ads_AppName, Ads_AppLink and Ads_AppDes from them.
     */
    private void Update_Info_List() {
        try {

            Cursor cursor = Info_DB.rawQuery("SELECT * FROM InfoDB", null);

            int Ads_AppName = cursor.getColumnIndex("Ads_AppName");
            int Ads_AppLink = cursor.getColumnIndex("Ads_AppLink");
            int Ads_AppDes = cursor.getColumnIndex("Ads_AppDes");
            int Ads_Extra = cursor.getColumnIndex("Ads_Extra");
            int Extra1= cursor.getColumnIndex("Extra1");
            int Extra2= cursor.getColumnIndex("Extra2");
            int Extra3= cursor.getColumnIndex("Extra3");
            int Extra4= cursor.getColumnIndex("Extra4");
            int Extra5= cursor.getColumnIndex("Extra5");
            int Extra6 = cursor.getColumnIndex("Extra6");
            int Extra7 = cursor.getColumnIndex("Extra7");
            int Extra8 = cursor.getColumnIndex("Extra8");
            int Extra9= cursor.getColumnIndex("Extra9");
            int Extra10= cursor.getColumnIndex("Extra10");


            if (cursor.moveToFirst()) {
                do {
                    this.Ads_AppName = cursor.getString(Ads_AppName);
                    this.Ads_AppLink = cursor.getString(Ads_AppLink);
                    this.Ads_AppDes = cursor.getString(Ads_AppDes);
                    this.Ads_Extra = cursor.getString(Ads_Extra);
                    this.Extra1 = cursor.getString(Extra1);
                    this.Extra2 = cursor.getString(Extra2);
                    this.Extra3 = cursor.getString(Extra3);
                    this.Extra4 = cursor.getString(Extra4);
                    this.Extra5 = cursor.getString(Extra5);
                    this.Extra6 = cursor.getString(Extra6);
                    this.Extra7 = cursor.getString(Extra7);
                    this.Extra8 = cursor.getString(Extra8);
                    this.Extra9 = cursor.getString(Extra9);
                    this.Extra10 = cursor.getString(Extra10);
                } while (cursor.moveToNext());
            }
            cursor.close();


        } catch (Exception ignored) {
        }
    }


    /**
     * Inflates the search menu and filters the list live as the query text changes.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.search_menu, menu);

        MenuItem searchItem = menu.findItem(R.id.action_search);

        SearchView searchView = (SearchView) searchItem.getActionView();

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {

                // Returning false lets the SearchView handle submit in its default way; filtering
                // already happens on each change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                Main_Name.clear();
                Main_Image.clear();
                Main_ArrayList.clear();
                // Matches the text anywhere in the main title or description. A % or _ typed by
                // the user acts as a LIKE wildcard, and SQLite's LIKE ignores case for ASCII
                // letters.
                Cursor cursor = Main_ListView_DB.rawQuery("SELECT * FROM articles WHERE maintitle LIKE ? OR maindes LIKE ?", new String[]{"%" + newText + "%", "%" + newText + "%"});
                int titleIndex = cursor.getColumnIndex("maintitle");
                int imageIndex = cursor.getColumnIndex("mainimage");
                int sectionHeaderIndex = cursor.getColumnIndex("mainsh");
                int descriptionIndex = cursor.getColumnIndex("maindes");
                if (cursor.moveToFirst()) {
                    Main_Name.clear();
                    Main_Image.clear();
                    Main_Description.clear();
                    Main_SectionHeader.clear();
                    Main_ArrayList.clear();

                    do {
                        String title = cursor.getString(titleIndex);
                        String image = cursor.getString(imageIndex);
                        String sectionHeader = cursor.getString(sectionHeaderIndex);
                        String description = cursor.getString(descriptionIndex);

                        if (!Main_Name.contains(title)) {
                            Main_Name.add(title);
                            Main_Image.add(image);
                            Main_SectionHeader.add(sectionHeader);
                            Main_Description.add(description);
                        }

                    } while (cursor.moveToNext());
                }
                cursor.close();

                // Search results contain only article categories; the more-apps section is left
                // out until updateList runs again.
                for (int i = 0; i < Main_Name.size(); i++) {

                    DataModel entry = new DataModel();
                    entry.setMain_Title(Main_Name.get(i));
                    entry.setMain_Image(Main_Image.get(i));
                    entry.setSection_Header(Main_SectionHeader.get(i));
                    entry.setDescription(Main_Description.get(i));
                    entry.setListState(1);
                    Main_ArrayList.add(entry);
                }

                adapter.notifyDataSetChanged();

                // Empty text restores the full list, more apps included, and hides the keyboard.
                if (newText.length() == 0) {
                    Main_ArrayList.clear();
                    updateList();
                    hideKeyboard(Listview_Main.this);
                }
                return false;
            }
        });


        return true;
    }


    /**
     * The toolbar download item starts the same download and timed progress dialog as the drawer
     * item, then passes the item to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();


        if (id == R.id.download) {

            if (haveNetworkConnection()){

                DownloadTask download = new DownloadTask();

                try {
                    download.execute("https://status-app.example/AndroidApps/facebook_status.php");
                } catch (Exception ignored) {

                }

                progressDialog = new ProgressDialog(this);

                progressDialog.setTitle("Downloading Database");
                progressDialog.setIcon(R.drawable.ic_launcher);
                progressDialog.setMessage(Html.fromHtml(getString(R.string.Download_Data)));
                progressDialog.setIndeterminate(false);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                progressDialog.setCancelable(false);
                progressDialog.show();



                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            while (progressDialog.getProgress() < progressDialog.getMax()) {

                                Thread.sleep(1300);

                                handle.sendMessage(handle.obtainMessage());

                                // Unlike the other copies, this check compares for equality, so
                                // the dialog is dismissed and the toast shown once the tick count
                                // reaches the maximum, if DownloadTask has not already done so.
                                if (progressDialog.getProgress() == progressDialog.getMax()) {

                                    progressDialog.dismiss();
                                    Toast.makeText(Listview_Main.this, "Database Updated", Toast.LENGTH_SHORT).show();
                                }
                            }
                        } catch (Exception ignored) {}
                    }

                    Handler handle = new Handler() {
                        public void handleMessage(Message msg) {
                            super.handleMessage(msg);

                            progressDialog.incrementProgressBy(1);


                        }
                    };
                }).start();

            }else {
                Toast.makeText(Listview_Main.this, "Please Turn On Mobile Data or WIFI", Toast.LENGTH_SHORT).show();
            }



        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Downloads all article rows and replaces the articles table. A null result stands for failure
     * and any other result for completion in onPostExecute.
     */
    public class DownloadTask extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                URL url = new URL(params[0]);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("POST");
                conn.setDoInput(true);
                conn.setDoOutput(true);
                Uri.Builder builder = new Uri.Builder()
                        .appendQueryParameter("admin", "ADMIN_KEY_PLACEHOLDER");
                String query = builder.build().getEncodedQuery();
                OutputStream os = conn.getOutputStream();
                BufferedWriter writer = new BufferedWriter(
                        new OutputStreamWriter(os, "UTF-8"));
                writer.write(query);
                writer.flush();
                writer.close();
                os.close();
                conn.connect();


                Log.d("TAG", "Started");


                BufferedInputStream inputStream = new BufferedInputStream(conn.getInputStream());

                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));

                StringBuilder stringBuilder = new StringBuilder();


                String line;
                while ((line = bufferedReader.readLine()) != null) {

                    stringBuilder.append(line);


                }
                String result = stringBuilder.toString();

                Log.d("TAG", "Download completed");

                try {

                    JSONObject jsonObject = new JSONObject(result);

                    int Success = jsonObject.getInt("success");

                    try {
                        if (Success == 1) {
                            JSONArray detailsArray = jsonObject.getJSONArray("details");
                            Main_ListView_DB.beginTransaction();
                            try {
                            // The whole replace runs in one transaction, so a failed item rolls
                            // back the delete and the earlier articles stay available.
                            Main_ListView_DB.execSQL("DELETE FROM articles");

                            if (detailsArray.length() < 1) {

                                Main_ListView_DB.setTransactionSuccessful();
                                return result;
                            } else {

                                for (int i = 0; i < detailsArray.length(); i++) {

                                    JSONObject object = detailsArray.getJSONObject(i);

                                    // JSON keys are mapped to column variables; the Bangla-named
                                    // keys go to the *bdtt and *bdsh columns bound at 32 to 45.
                                    String maintitle = object.getString("Maintitle");
                                    String maintitleb = object.getString("MaintitleBangla");
                                    String mainshb = object.getString("Mainshbangla");

                                    String subonetitle = object.getString("Subonetitle");
                                    String subonetitleb = object.getString("SubonetitleBangla");
                                    String suboneshb = object.getString("Suboneshbangla");
                                    String subonesh = object.getString("Subonesh");

                                    String subtwotitle = object.getString("Subtwotitle");
                                    String subtwotitleb = object.getString("SubtwotitleBangla");
                                    String subtwoshb = object.getString("Subtwoshbangla");
                                    String subtwosh = object.getString("Subtwosh");

                                    String subthreetitle = object.getString("Subthreetitle");
                                    String subthreeimage = object.getString("Subthreeimage");
                                    String subthreesh = object.getString("Subthreesh");
                                    String subthreetitleb = object.getString("Subthreetitlebangla");
                                    String subthreeshb = object.getString("Subthreeshbangla");

                                    String subfourtitle = object.getString("Subfourtitle");
                                    String subfourimage = object.getString("Subfourimage");
                                    String subfoursh = object.getString("Subfoursh");
                                    String subfourtitleb = object.getString("Subfourtitlebangla");
                                    String subfourshb = object.getString("Subfourshbangla");

                                    String subfivetitle = object.getString("Subfivetitle");
                                    String subfiveimage = object.getString("Subfiveimage");
                                    String subfivesh = object.getString("Subfivesh");
                                    String subfivetitleb = object.getString("Subfivetitlebangla");
                                    String subfiveshb = object.getString("Subfiveshbangla");

                                    String sectionheader = object.getString("Sectionheader");
                                    String name = object.getString("Name");
                                    String mobone = object.getString("Mobone");
                                    String telephone = object.getString("Telephone");
                                    String fax = object.getString("Fax");
                                    String email = object.getString("Email");

                                    String mainimage = object.getString("Mainimage");
                                    String suboneimage = object.getString("Suboneimage");
                                    String subtwoimage = object.getString("Subtwoimage");
                                    String finalimage = object.getString("Finalimage");

                                    String mainsh = object.getString("Mainsh");

                                    String namebangla = object.getString("Namebangla");
                                    String sectionheaderbangla = object.getString("Sectionheaderbangla");

                                    String mainbdes = object.getString("Maindescription");
                                    String subonebdes = object.getString("Subonedescription");
                                    String subtwobdes = object.getString("Subtwodescription");
                                    String subthreebdes = object.getString("Subthreedescription");
                                    String subfourbdes = object.getString("Subfourdescription");
                                    String subfivebdes = object.getString("Subfivedescription");
                                    String finaldes = object.getString("FinalDescription");

                                    String mainidmanual = object.getString("Mainidmanual");
                                    String suboneidmanual = object.getString("Suboneidmanual");
                                    String subtwoidmanual = object.getString("Subtwoidmanual");
                                    String subthreeidmanual = object.getString("Subthreeidmanual");
                                    String subfouridmanual = object.getString("Subfouridmanual");
                                    String subfiveidmanual = object.getString("Subfiveidmanual");

                                    // The six manual ids must be numeric strings; a
                                    // NumberFormatException is caught below, returns null and
                                    // rolls back the transaction.
                                    Long msort = Long.valueOf(mainidmanual);
                                    Long osort = Long.valueOf(suboneidmanual);
                                    Long tsort = Long.valueOf(subtwoidmanual);
                                    Long thsort = Long.valueOf(subthreeidmanual);
                                    Long fsort = Long.valueOf(subfouridmanual);
                                    Long fisort = Long.valueOf(subfiveidmanual);

                                    Log.d("TAG", "Json Read completed");

                                    Log.d("TAG", "Save started");

                                    // Placeholders bind in the column-list order. Example: 1 is
                                    // maintitle, 26 to 31 are the six sort longs, and 52 is
                                    // finaldes; the column list and the binds must be changed
                                    // together.
                                    SQLiteStatement statement_mText = Main_ListView_DB.compileStatement("INSERT INTO articles (maintitle,subonetitle,subtwotitle,subonesh,subtwosh,sectionheader,name,mobone,telephone,email,fax,mainimage,suboneimage,subtwoimage,finalimage,mainsh,subthreetitle,subthreeimage,subthreesh,subfourtitle,subfourimage,subfoursh,subfivetitle,subfiveimage,subfivesh,mainsort,subonesort,subtwosort,subthreesort,subfoursort,subfivesort,mainbdtt,mainbdsh,onebdtt,onebdsh,twobdtt,twobdsh,threebdtt,threebdsh,fourbdtt,fourbdsh,fivebdtt,fivebdsh,namebd,finalbdsh,maindes,onedes,twodes,threedes,fourdes,fivedes,finaldes) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
                                    statement_mText.bindString(1, maintitle);
                                    statement_mText.bindString(2, subonetitle);
                                    statement_mText.bindString(3, subtwotitle);
                                    statement_mText.bindString(4, subonesh);
                                    statement_mText.bindString(5, subtwosh);
                                    statement_mText.bindString(6, sectionheader);
                                    statement_mText.bindString(7, name);
                                    statement_mText.bindString(8, mobone);
                                    statement_mText.bindString(9, telephone);
                                    statement_mText.bindString(10, email);
                                    statement_mText.bindString(11, fax);
                                    statement_mText.bindString(12, mainimage);
                                    statement_mText.bindString(13, suboneimage);
                                    statement_mText.bindString(14, subtwoimage);
                                    statement_mText.bindString(15, finalimage);
                                    statement_mText.bindString(16, mainsh);
                                    statement_mText.bindString(17, subthreetitle);
                                    statement_mText.bindString(18, subthreeimage);
                                    statement_mText.bindString(19, subthreesh);
                                    statement_mText.bindString(20, subfourtitle);
                                    statement_mText.bindString(21, subfourimage);
                                    statement_mText.bindString(22, subfoursh);
                                    statement_mText.bindString(23, subfivetitle);
                                    statement_mText.bindString(24, subfiveimage);
                                    statement_mText.bindString(25, subfivesh);

                                    statement_mText.bindLong(26, msort);
                                    statement_mText.bindLong(27, osort);
                                    statement_mText.bindLong(28, tsort);
                                    statement_mText.bindLong(29, thsort);
                                    statement_mText.bindLong(30, fsort);
                                    statement_mText.bindLong(31, fisort);

                                    statement_mText.bindString(32, maintitleb);
                                    statement_mText.bindString(33, mainshb);
                                    statement_mText.bindString(34, subonetitleb);
                                    statement_mText.bindString(35, suboneshb);
                                    statement_mText.bindString(36, subtwotitleb);
                                    statement_mText.bindString(37, subtwoshb);
                                    statement_mText.bindString(38, subthreetitleb);
                                    statement_mText.bindString(39, subthreeshb);
                                    statement_mText.bindString(40, subfourtitleb);
                                    statement_mText.bindString(41, subfourshb);
                                    statement_mText.bindString(42, subfivetitleb);
                                    statement_mText.bindString(43, subfiveshb);
                                    statement_mText.bindString(44, namebangla);
                                    statement_mText.bindString(45, sectionheaderbangla);

                                    statement_mText.bindString(46, mainbdes);
                                    statement_mText.bindString(47, subonebdes);
                                    statement_mText.bindString(48, subtwobdes);
                                    statement_mText.bindString(49, subthreebdes);
                                    statement_mText.bindString(50, subfourbdes);
                                    statement_mText.bindString(51, subfivebdes);
                                    statement_mText.bindString(52, finaldes);

                                    statement_mText.execute();
                                    Log.d("TAG", "Save completed");
                                }
                            }
                            Main_ListView_DB.setTransactionSuccessful();
                            } finally {
                                Main_ListView_DB.endTransaction();
                            }
                        }
                    } catch (JSONException | NumberFormatException e) {
                        // A null result reaches onPostExecute, which shows "Update Failed"; the
                        // table still holds its earlier rows because the transaction was not
                        // marked successful.
                        return null;
                    }

                } catch (JSONException e) {
                    return null;
                }

                // Also returned when success is not 1, which is reported as "Update Completed"
                // even though the table was left as it was.
                return result;

            } catch (IOException ignored) {
            }
            return null;
        }

        /**
         * Refreshes the list from the table and then dismisses the dialog; every caller assigns
         * progressDialog before the main thread can run this.
         */
        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            updateList();
            progressDialog.dismiss();
            Toast.makeText(Listview_Main.this, s == null ? "Update Failed" : "Update Completed", Toast.LENGTH_SHORT).show();
        }
    }



    /**
     * The toolbar's up arrow simply closes this activity.
     */
    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    /**
     * Hides the soft keyboard only when a view has focus; any exception is printed and ignored.
     */
    public static void hideKeyboard(Activity activity) {
        try {
            InputMethodManager inputManager = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            View currentFocusedView = activity.getCurrentFocus();
            if (currentFocusedView != null) {
                inputManager.hideSoftInputFromWindow(currentFocusedView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Loads an AdMob interstitial when AdMob is enabled. It asks for a new one after a dismiss, a
     * failure to show and a failure to load, so a fresh ad is requested each time the last one is
     * used up or missing.
     */
    private void requestNewInterstitial() {

        if (database.GetAdMobStatus()) {

            AdRequest adRequest = new AdRequest.Builder().build();

            com.google.android.gms.ads.interstitial.InterstitialAd.load(this, database.getADMOBInterstitialAdUnitId(), adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {

                    mInterstitialAd = interstitialAd;

                    mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            requestNewInterstitial();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            requestNewInterstitial();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                        }
                    });
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    requestNewInterstitial();
                }
            });


        }
    }

    /**
     * Callers check that mInterstitialAd is not null before calling this.
     */
    public void ShowADMOBInterstitialAD() {
        mInterstitialAd.show(Listview_Main.this);
    }


    /**
     * Called when leaving the activity
     */
    @Override
    public void onPause() {
        // The banner is paused before the activity pauses and resumed after it resumes, following
        // the activity's lifecycle.
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    /**
     * Called when returning to the activity
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
    }

    /**
     * Called before the activity is destroyed
     */
    @Override
    public void onDestroy() {
        // The banner is destroyed and all pending Rx subscriptions are disposed, so their
        // callbacks cannot touch this destroyed activity.
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
        disposable.dispose();

    }

    /**
     * First banner choice: AdMob when enabled, otherwise the Facebook path. The view is built in a
     * posted Runnable, so it runs from the container's message queue after onCreate returns.
     */
    private void LoadAdmobBannerAds() {
        if (database.GetAdMobStatus()) {
            adContainerView.post(() -> {
                mAdView = new com.google.android.gms.ads.AdView(this);
                mAdView.setAdUnitId(database.getADMOBBannerAdUnitId());
                adContainerView.removeAllViews();
                adContainerView.addView(mAdView);
                mAdView.setAdSize(Tools.getAdSize(this));
                mAdView.loadAd(Tools.getAdRequest(this));
                mAdView.setAdListener(new com.google.android.gms.ads.AdListener(){
                    @Override
                    public void onAdLoaded() {
                        // A loaded AdMob banner hides the IronSource container and the in-house
                        // banner.
                        adContainerView.setVisibility(View.VISIBLE);

                        bannerContainer.setVisibility(View.GONE);
                        Own_Banner.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // A failed AdMob load falls back to the Facebook banner.
                        LoadFacebookBannerAds();
                    }
                });
            });
        } else {
            LoadFacebookBannerAds();
        }
    }

    /**
     * Second banner choice: a Facebook banner when enabled, otherwise the in-house banner, which
     * is also used when the Facebook load fails.
     */
    final void LoadFacebookBannerAds() {
        if (database.GetFBStatus()) {
            AudienceNetworkAds.initialize(this);
            FBadView = new AdView(this, database.getFBBannerAdUnitId(), AdSize.BANNER_HEIGHT_50);
            adContainer.removeAllViews();
            adContainer.addView(FBadView);
            com.facebook.ads.AdListener adListener = new com.facebook.ads.AdListener() {
                @Override
                public void onError(Ad ad, com.facebook.ads.AdError adError) {
                    DisplayOwnBanner();
                }

                @Override
                public void onAdLoaded(Ad ad) {

                    adContainerView.setVisibility(View.GONE);
                    adContainer.setVisibility(View.VISIBLE);

                    bannerContainer.setVisibility(View.GONE);
                    Own_Banner.setVisibility(View.GONE);
                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            };
            AdView.AdViewLoadConfig loadAdConfig = FBadView.buildLoadAdConfig().withAdListener(adListener).build();
            FBadView.loadAd(loadAdConfig);
        }else {
            DisplayOwnBanner();
        }
    }

    /**
     * In-house banner: picks a random more-app that is not installed. Column 4 holds a Base64
     * image, 2 the title, 5 the package and 6 the description. Developer status "0" hands over to
     * IronSource instead.
     */
    private void DisplayOwnBanner() {

        if (IsInternetAvailable()){
            if (!database.GetDeveloperStatus().equals("0")){

                Cursor MoreAppsCursor = database.SelectFromMoreApps();

                int Apps_count = MoreAppsCursor.getCount();
                if (Apps_count>0){

                    ArrayList<Integer> InstalledRowList = new ArrayList<>();
                    MoreAppsCursor.moveToFirst();
                    // Records the row positions of apps already installed so they can be left out
                    // of the random pick.
                    for (int a = 0; a < Apps_count; a++) {
                        if (appInstalledOrNot(MoreAppsCursor.getString(5))) {
                            InstalledRowList.add(a);
                        }
                        MoreAppsCursor.moveToNext();
                    }

                    // When every listed app is installed, nothing is shown; this check also keeps
                    // generateRandom from looping forever.
                    if (InstalledRowList.size() !=Apps_count){
                        int Random_Value = generateRandom(0, Apps_count-1, InstalledRowList);
                        MoreAppsCursor.moveToPosition(Random_Value);

                        Own_Banner.setVisibility(View.VISIBLE);
                        Banner_Image = findViewById(R.id.Banner_Image);
                        BannerTitle = findViewById(R.id.BannerTitle);
                        BannerDescription = findViewById(R.id.BannerDescription);

                        adContainerView.setVisibility(View.GONE);
                        adContainer.setVisibility(View.GONE);
                        bannerContainer.setVisibility(View.GONE);
                        Own_Banner.setVisibility(View.VISIBLE);


                        byte[] byteArray = Base64.decode(MoreAppsCursor.getString(4), Base64.DEFAULT);
                        Bitmap bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
                        Banner_Image.setImageBitmap(bitmap);

                        BannerTitle.setText(MoreAppsCursor.getString(2));
                        BannerTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                        BannerTitle.setSelected(true);
                        BannerTitle.setSingleLine(true);

                        BannerDescription.setText(MoreAppsCursor.getString(6));

                        // The click handler reads the cursor at the position chosen above, so it
                        // opens the store page of the app shown.
                        Own_Banner.setOnClickListener(v -> {
                            try {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + MoreAppsCursor.getString(5))));
                            } catch (ActivityNotFoundException anfe) {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + MoreAppsCursor.getString(5))));
                            }
                        });
                    }

                }
            } else {
                LoadIronSourceBanner();
            }

        }

    }

    /**
     * IronSource banner, used only when database.getFBRewardAdUnitId returns a non-empty value;
     * that value is passed as the IronSource init key.
     */
    private void LoadIronSourceBanner() {

        if (database.getFBRewardAdUnitId().length()>0){

            // initialize the Ironsource SDK
            IronSource.init(Listview_Main.this, database.getFBRewardAdUnitId(), IronSource.AD_UNIT.BANNER);


            // create the banner view
            IronSourceBannerLayout IS_BannerView = IronSource.createBanner(Listview_Main.this, ISBannerSize.BANNER);

            // create the layout params
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);

            bannerContainer.removeAllViews();
            // Index 0 places the banner first inside the container, full width and wrapped height.
            bannerContainer.addView(IS_BannerView, 0, layoutParams);

            // load the banner
            IronSource.loadBanner(IS_BannerView, "DefaultBanner");

            // set the banner listener
            IS_BannerView.setBannerListener(new BannerListener() {
                @Override
                public void onBannerAdLoaded() {

                    adContainerView.setVisibility(View.GONE);
                    adContainer.setVisibility(View.GONE);
                    bannerContainer.setVisibility(View.VISIBLE);
                    Own_Banner.setVisibility(View.GONE);

                }

                @Override
                public void onBannerAdLoadFailed(IronSourceError error) {
                    // A failed IronSource load starts again with the AdMob path; with AdMob
                    // disabled, that leads back to Facebook and the in-house banner.
                    LoadAdmobBannerAds();
                }
                @Override
                public void onBannerAdClicked() {

                    // called after a banner has been clicked.
                }

                @Override
                public void onBannerAdScreenPresented() {
                    // called when a banner is about to present a full screen content.

                }

                @Override
                public void onBannerAdScreenDismissed() {
                    // called after a full screen content has been dismissed
                }

                @Override
                public void onBannerAdLeftApplication() {

                }
            });
        }
    }



    /**
     * Creates and loads the Facebook interstitial only when Facebook ads are enabled, and reloads
     * it after each dismissal or error.
     */
    public void LoadFacebookInterstitialAds() {

        AudienceNetworkAds.initialize(this);
        if (database.GetFBStatus()){
            FBinterstitialAd = new InterstitialAd(Listview_Main.this, database.getFBInterstitialAdUnitId());
            com.facebook.ads.InterstitialAdListener interstitialAdListener = new com.facebook.ads.InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {

                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    FBinterstitialAd.loadAd();
                }

                @Override
                public void onError(Ad ad, com.facebook.ads.AdError adError) {
                    FBinterstitialAd.loadAd();
                }

                @Override
                public void onAdLoaded(Ad ad) {
                }

                @Override
                public void onAdClicked(Ad ad) { }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            };
            FBinterstitialAd.loadAd(FBinterstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
        }

    }
    /**
     * In-house interstitial: a full-screen dialog for a random not-installed more-app, chosen with
     * the same rules as the in-house banner.
     */
    private void DisplayOwnInterstitial() {

        if (!database.GetDeveloperStatus().equals("0")){

            Cursor MoreAppsCursor = database.SelectFromMoreApps();

            int Apps_count = MoreAppsCursor.getCount();
            if (Apps_count>0){

                ArrayList<Integer> InstalledRowList = new ArrayList<>();
                MoreAppsCursor.moveToFirst();
                for (int a = 0; a < Apps_count; a++) {
                    if (appInstalledOrNot(MoreAppsCursor.getString(5))) {
                        InstalledRowList.add(a);
                    }
                    MoreAppsCursor.moveToNext();
                }

                if (InstalledRowList.size() !=Apps_count){
                    int Random_Value=generateRandom(0, Apps_count-1, InstalledRowList);
                    MoreAppsCursor.moveToPosition(Random_Value);

                    final Dialog dialog = new Dialog(this, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen);
                    dialog.setContentView(R.layout.s_dialog_own_interstitial_ads);
                    dialog.show();


                    ImageView Close_Dialog = dialog.findViewById(R.id.CrossButton);
                    Close_Dialog.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });

                    ImageView NewApps_Image = dialog.findViewById(R.id.NewApps_Image);
                    byte[] byteArray_newapps = Base64.decode(MoreAppsCursor.getString(4), Base64.DEFAULT);
                    NewApps_Image.setImageBitmap(BitmapFactory.decodeByteArray(byteArray_newapps, 0, byteArray_newapps.length));

                    TextView Ads_AppName = dialog.findViewById(R.id.Ads_AppName);
                    Ads_AppName.setText(MoreAppsCursor.getString(2));
                    TextView Ads_App_Des = dialog.findViewById(R.id.Ads_App_Des);
                    Ads_App_Des.setText(MoreAppsCursor.getString(6));


                    // Tapping anywhere on the ad opens the chosen app's store page and closes the
                    // dialog.
                    RelativeLayout FullScreenRLayout = dialog.findViewById(R.id.FullScreenAds);
                    FullScreenRLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + MoreAppsCursor.getString(5))));
                            } catch (ActivityNotFoundException anfe) {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + MoreAppsCursor.getString(5))));
                            }
                            dialog.dismiss();
                        }
                    });
                }
            }

        }

    }

    /**
     * Returns a random value in [start, end] that is not in excludeRows. At least one value must
     * be free, or the while loop never ends. Example: start 0, end 3, exclude [1,3] gives 0 or 2.
     * When end is 0 it returns 0 without checking the exclusions.
     */
    public int generateRandom(int start, int end, ArrayList<Integer> excludeRows) {
        Random random = new Random();
        int range = end - start + 1;
        if (end != 0) {
            int rand = random.nextInt(range) + start;

            while (excludeRows.contains(rand)) {
                rand = random.nextInt(range) + start;

            }
            return rand;
        }
        return 0;
    }


    /**
     * Starts the IronSource interstitial with the same key as the banner, loads one, and loads
     * another after each failure or close.
     */
    public void LoadIronSourceInterstitialAds() {
        if (database.getFBRewardAdUnitId().length()>0){
            IronSource.init(Listview_Main.this, database.getFBRewardAdUnitId());
            IronSource.setMetaData("Facebook_IS_CacheFlag", "IMAGE");
            IronSource.loadInterstitial();
            IronSource.setInterstitialListener(new InterstitialListener() {
                @Override
                public void onInterstitialAdReady() {

                }

                @Override
                public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
                    IronSource.loadInterstitial();
                }

                @Override
                public void onInterstitialAdOpened() {

                }

                @Override
                public void onInterstitialAdClosed() {
                    IronSource.loadInterstitial();
                }

                @Override
                public void onInterstitialAdShowSucceeded() {

                }

                @Override
                public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {

                }
                @Override
                public void onInterstitialAdClicked() {


                }
            });


        }
    }
    /**
     * Connects each asset view of the native ad layout and fills it from the NativeAd; an asset
     * that is missing hides its view.
     */
    private void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {

        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));

        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        // Some assets are guaranteed to be in every NativeAd.
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
        adView.getMediaView().setVisibility(View.VISIBLE);

        // These assets aren't guaranteed to be in every NativeAd, so it's important to
        // check before trying to display them.
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.GONE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.GONE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        // In both branches, the price, store, star rating and advertiser views end up GONE; only
        // their contents are set when the ad supplies them.
        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.GONE);
        } else {
            adView.getPriceView().setVisibility(View.GONE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.GONE);
        } else {
            adView.getStoreView().setVisibility(View.GONE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.GONE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.GONE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.GONE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.GONE);
        }

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad. The SDK will populate the adView's MediaView
        // with the media content from this native ad.
        adView.setNativeAd(nativeAd);

        // Get the video controller for the ad. One will always be provided, even if the ad doesn't
        // have a video asset.
        VideoController vc = nativeAd.getMediaContent().getVideoController();

        if (vc.hasVideoContent()) {
            // Create a new VideoLifecycleCallbacks object and pass it to the VideoController. The
            // VideoController will call methods on this object when events occur in the video
            // lifecycle.
            vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                @Override
                public void onVideoEnd() {
                    // Publishers should allow native ads to complete video playback before
                    // refreshing or replacing them with another ad in the same UI location.
                    super.onVideoEnd();
                }
            });
        }
    }

    /**
     * Loads an AdMob native ad into fl_adplaceholder, starting muted according to the checkbox.
     */
    private void refreshAd() {

        AdLoader.Builder builder = new AdLoader.Builder(this, database.getADMOBNativeAdUnitId());
        builder.forNativeAd(
                new NativeAd.OnNativeAdLoadedListener() {
                    // This private field belongs to the listener object, separate from the
                    // activity's nativeAd field.
                    private Object nativeAd;

                    // OnNativeAdLoadedListener implementation.
                    @Override
                    public void onNativeAdLoaded(NativeAd unifiedNativeAd) {
                        boolean isDestroyed = false;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                            isDestroyed = isDestroyed();
                        }
                        // An ad that arrives while the activity is destroyed, finishing or
                        // changing configuration is destroyed instead of shown, since the views it
                        // would fill are going away.
                        if (isDestroyed || isFinishing() || isChangingConfigurations()) {
                            unifiedNativeAd.destroy();
                            return;
                        }
                        // You must call destroy on old ads when you are done with them,
                        // otherwise you will have a memory leak.
                        if (nativeAd != null) {
                            unifiedNativeAd.destroy();
                        }
                        nativeAd = unifiedNativeAd;
                        FrameLayout frameLayout =
                                findViewById(R.id.fl_adplaceholder);
                        NativeAdView adView =
                                (NativeAdView) getLayoutInflater()
                                        .inflate(R.layout.ad_unified, null);
                        populateNativeAdView(unifiedNativeAd, adView);
                        frameLayout.removeAllViews();
                        frameLayout.addView(adView);
                    }
                });

        VideoOptions videoOptions =
                new VideoOptions.Builder().setStartMuted(startVideoAdsMuted.isChecked()).build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();

        builder.withNativeAdOptions(adOptions);

        AdLoader adLoader =
                builder
                        .withAdListener(
                                new com.google.android.gms.ads.AdListener() {
                                    @Override
                                    public void onAdFailedToLoad(LoadAdError loadAdError) {

                                    }
                                })
                        .build();

        adLoader.loadAd(new AdRequest.Builder().build());

    }


    /**
     * Non-cancelable exit dialog: shows the cached native ad in the template when one is loaded
     * and offers Exit, Rate and Stay.
     */
    private void ExitDialogWithAds(){

        View view = LayoutInflater.from(this).inflate(R.layout.dialog_exit, null, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(view);
        final AlertDialog alertDialog = builder.create();
        TemplateView template = view.findViewById(R.id.my_template);

        template.setVisibility(View.GONE);

        if (mNativeAd != null) {
            NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
            template.setStyles(styles);
            template.setVisibility(View.VISIBLE);
            template.setNativeAd(mNativeAd);
        }

        alertDialog.show();
        alertDialog.setCancelable(false);
        TextView ExitConfirm = view.findViewById(R.id.ExitConfirm);

        Button BtnYes = view.findViewById(R.id.BtnYes);
        BtnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Button BtnRate = view.findViewById(R.id.BtnRate);
        BtnRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getApplication().getPackageName())));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getApplication().getPackageName())));
                }
            }
        });

        Button BtnNo = view.findViewById(R.id.BtnNo);
        BtnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Staying destroys the shown native ad and, if AdMob is enabled, loads a new one
                // for the next time the dialog opens.
                if (mNativeAd != null) {
                    mNativeAd.destroy();
                }

                if (database.GetAdMobStatus()) {
                    loadNativeAd();
                }
                alertDialog.dismiss();
            }
        });

    }

    /**
     * Loads the native ad for the exit dialog using the application context; the result is kept in
     * mNativeAd unless the activity has already been destroyed.
     */
    private void loadNativeAd() {


        AdLoader.Builder builder = new AdLoader.Builder(getApplication(), database.getADMOBNativeAdUnitId());
        AdLoader adLoader = builder.forNativeAd(
                new NativeAd.OnNativeAdLoadedListener() {
                    private Object nativeAd;

                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        Log.d(TAG, "Native Ad Loaded");
                        if (Listview_Main.this.isDestroyed()) {
                            nativeAd.destroy();
                            Log.d(TAG, "Native Ad Destroyed");
                            return;
                        }


                        mNativeAd = nativeAd;


                    }
                }
        ).withAdListener(
                new com.google.android.gms.ads.AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.d(TAG, "Native Ad Failed To Load");
                    }
                }
        ).withNativeAdOptions(new NativeAdOptions.Builder()
                .build())
                .build();

        adLoader.loadAd(new AdRequest.Builder().build());

    }
    //More App Data
    private ApiService apiService;


    /**
     * moreAppsImageData and downloadedMoreAppList are parallel: index j of the image list is the
     * Base64 image of app j.
     */
    ArrayList<String> moreAppsImageData = new ArrayList<>();
    ArrayList<Response> downloadedMoreAppList = new ArrayList<>();
    Database database;
    DownloadMoreAppImages downloadMoreAppImages;

    /**
     * Fetches the more-apps list; when the status is "true", it is stored in memory and its images
     * are downloaded on the thread pool. Errors are ignored.
     */
    private void GetMoreAppsData() {
        disposable.add(
                apiService.getMoreApps(body)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableSingleObserver<MoreApps>() {
                            @Override
                            public void onSuccess(MoreApps moreApps) {
                                if (moreApps.getStatus().equals("true")){
                                    downloadedMoreAppList.clear();
                                    downloadedMoreAppList.addAll(moreApps.getResponse());
                                    downloadMoreAppImages = (DownloadMoreAppImages) new DownloadMoreAppImages().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,"");
                                }
                            }
                            @Override
                            public void onError(Throwable e) {

                            }
                        }));
    }

    /**
     * Converts every app image URL to Base64 with convertUrlToBase64, then replaces the more-apps
     * rows with versions carrying the encoded image.
     */
    private class DownloadMoreAppImages extends AsyncTask<String, String, Boolean> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
        @Override
        protected Boolean doInBackground(String... strings) {

            moreAppsImageData.clear();

            for (int i = 0; i < downloadedMoreAppList.size(); i++) {
                moreAppsImageData.add(convertUrlToBase64(downloadedMoreAppList.get(i).getAppImage()));
            }

            // The table is cleared only after every image has been fetched, so it stays filled
            // during the slow part of the work.
            database.DeleteAllFromMoreApps();


            for (int j = 0 ;j< moreAppsImageData.size(); j++){
                Response moreApp = downloadedMoreAppList.get(j);
                moreApp.setAppImage(moreAppsImageData.get(j));
                database.InsertToMoreApps(moreApp);
            }

            return true;

        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);

        }
    }

    /**
     * Stores the first more-info record, updating the row if one exists and inserting it
     * otherwise, then runs the promotion check.
     */
    private void GetMoreInfo() {
        disposable.add(
                apiService.getMoreInfo(body)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableSingleObserver<MoreInfo>() {
                            @Override
                            public void onSuccess(MoreInfo moreInfo) {
                                if (moreInfo.getStatus().equals("true")) {
                                    kotlin.io.sample.model.moreinfo.Response infoResponse = moreInfo.getResponse().get(0);
                                    if (database.IsMoreInfoAvailable()) {
                                        database.UpdateMoreInfo(infoResponse);
                                    } else {
                                        database.InsertMoreInfo(infoResponse);
                                    }
                                    LoadMoreInfo();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {

                            }
                        }));
    }

    /**
     * Shows a random not-installed more-app after more than five counted launches, when column 2
     * of the more-info row is not "0". Either dialog button resets launchCount.
     */
    private void LoadMoreInfo() {

        PackageManager pm = getPackageManager();
        PackageInfo info=null;
        try {
            info = pm.getPackageInfo(getPackageName(), PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        SharedPreferences prefs = getSharedPreferences("appRater", Context.MODE_PRIVATE);

        if (prefs.getBoolean("dontShowAgain", false)) { return ; }

        SharedPreferences.Editor editor = prefs.edit();

        // Increment launch counter
        long launch_count = prefs.getLong("launchCount", 0) + 1;


        // Get date of first launch
        Long date_firstLaunch = prefs.getLong("dateFirstLaunch", 0);
        if (date_firstLaunch == 0) {
            date_firstLaunch = System.currentTimeMillis();
            editor.putLong("dateFirstLaunch", date_firstLaunch);
        }


        //More Apps Ads Start
        if (launch_count > 5) {

            Cursor infoCursor = database.SelectMoreInfo();
            if (infoCursor.getCount() > 0) {
                infoCursor.moveToFirst();

                Cursor MoreAppsCursor = database.SelectFromMoreApps();
                if (MoreAppsCursor.getCount()>0){
                    Random random = new Random();
                    // Unlike the in-house banner, a single random row is chosen; if that app is
                    // installed, no dialog appears on this run.
                    int listRandom = random.nextInt(MoreAppsCursor.getCount());
                    MoreAppsCursor.moveToPosition(listRandom);

                    if (!appInstalledOrNot(MoreAppsCursor.getString(5))) {
                        if (!infoCursor.getString(2).equals("0")) {
                            View view1 = LayoutInflater.from(this).inflate(R.layout.s_dialog_own_ads, null, false);
                            AlertDialog.Builder builder2 = new AlertDialog.Builder(this);
                            builder2.setView(view1);
                            final AlertDialog alertDialog = builder2.create();
                            alertDialog.show();

                            TextView newApps = view1.findViewById(R.id.New_Apps);
                            ImageView appIcon = view1.findViewById(R.id.NewApps_Image);
                            byte[] byteArray = Base64.decode(MoreAppsCursor.getString(4), Base64.DEFAULT);
                            appIcon.setImageBitmap(BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length));
                            TextView playStore = view1.findViewById(R.id.NewAppsPlayStore);
                            TextView apps_Name = view1.findViewById(R.id.Ads_AppName);
                            apps_Name.setText(MoreAppsCursor.getString(2));
                            WebView wv = view1.findViewById(R.id.Ads_AppDes);
                            wv.getSettings().setSupportZoom(true);
                            wv.getSettings().setBuiltInZoomControls(true);
                            wv.getSettings().setDomStorageEnabled(true);
                            wv.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
                            String content = "<div style=\"text-align: justify\">" + MoreAppsCursor.getString(3) + "</div>";
                            wv.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);


                            Button ok_ext = view1.findViewById(R.id.buttonOk);
                            ok_ext.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    try {
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + MoreAppsCursor.getString(5))));
                                    } catch (ActivityNotFoundException anfe) {
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + MoreAppsCursor.getString(5))));
                                    }
                                    editor.putLong("launchCount", 0);
                                    editor.apply();
                                    alertDialog.dismiss();
                                }

                            });
                            Button cancel_ext = view1.findViewById(R.id.RemindBtn);
                            cancel_ext.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    editor.putLong("launchCount", 0);
                                    editor.apply();
                                    alertDialog.dismiss();
                                }
                            });


                        }
                    }
                }

            }
            editor.apply();

        }

        //More Apps Ads End
    }

    /**
     * Stores the first ad-unit record in the database; ad loaders that already started keep the
     * unit IDs they read earlier.
     */
    private void GetAdUnit() {
        disposable.add(
                apiService.getAdUnit(body)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableSingleObserver<AdUnit>() {
                            @Override
                            public void onSuccess(AdUnit adUnit) {
                                if (adUnit.getStatus().equals("true")) {
                                    kotlin.io.sample.model.adunit.Response response = adUnit.getResponse().get(0);
                                    database.UpdateAdUnit(response);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {

                            }
                        }));
    }

    /**
     * Returns true when the package manager knows the given package name, which means the app is
     * installed.
     */
    private boolean appInstalledOrNot(String uri) {
        PackageManager pm = getPackageManager();
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
        }

        return false;
    }



    /**
     * Handles the remote update menu: it can show an update dialog, a promotion for a package that
     * is not installed, and an update menu entry.
     */
    private void GetUpdateMenu() {
        disposable.add(
                apiService.getUpdateMenu(body)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableSingleObserver<UpdateMenu>() {
                            @Override
                            public void onSuccess(UpdateMenu updateMenu) {
                                if (updateMenu.getStatus().equals("true")) {
                                    kotlin.io.sample.model.updatemenu.Response response = updateMenu.getResponse().get(0);
                                    PackageManager manager = getApplication().getPackageManager();

                                    PackageInfo info = null;
                                    try {
                                        info = manager.getPackageInfo(getApplication().getPackageName(), PackageManager.GET_ACTIVITIES);
                                    } catch (PackageManager.NameNotFoundException e) {
                                        e.printStackTrace();
                                    }

                                    int App_Version = info.versionCode;
                                    // The server's app version name must be an integer string; it
                                    // is compared with this app's versionCode. Example: "12"
                                    // against 10 shows a dialog, and mandatory "0" selects the
                                    // dismissible one.
                                    int Update_Version = Integer.parseInt(response.getAppVersionName());
                                    if (Update_Version > App_Version) {
                                        if (response.getMandatory_update().equals("0")){
                                            AppUpdateDialog();
                                        }else {
                                            MandatoryAppUpdateDialog();
                                        }
                                    }

                                    // When app_status_mandatory is not "0" and the developer
                                    // status is not "0", a missing package brings up a
                                    // non-cancelable dialog leading to its store page.
                                    if (!response.getApp_status_mandatory().equals("0") && !database.GetDeveloperStatus().equals("0")) {
                                        try {
                                            Intent intent = manager.getLaunchIntentForPackage(response.getAppPackageName());
                                            if (intent == null) {
                                                throw new PackageManager.NameNotFoundException();
                                            }
                                        } catch (PackageManager.NameNotFoundException e) {
                                            View view1 = LayoutInflater.from(Listview_Main.this).inflate(R.layout.dialog_new_app, null, false);
                                            AlertDialog.Builder builder2 = new AlertDialog.Builder(Listview_Main.this);
                                            builder2.setView(view1);
                                            final AlertDialog alertDialog = builder2.create();
                                            alertDialog.show();
                                            alertDialog.setCancelable(false);
                                            Button exitBtn = view1.findViewById(R.id.BtnYes);
                                            exitBtn.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    try {
                                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + response.getAppPackageName())));
                                                    } catch (ActivityNotFoundException anfe) {
                                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + response.getAppPackageName())));
                                                    }
                                                    alertDialog.dismiss();
                                                }
                                            });
                                        }
                                    }

                                    // The UpdateAppMenu view is visible only while the named
                                    // package is not installed, and tapping it opens that
                                    // package's store page.
                                    if (!response.getDbVersionName().equals("0") && !database.GetDeveloperStatus().equals("0")){

                                        TextView UpdateAppMenu = findViewById(R.id.UpdateAppMenu);

                                        try {
                                            Intent intent = manager.getLaunchIntentForPackage(response.getAppPackageName());
                                            if (intent == null) {
                                                throw new PackageManager.NameNotFoundException();
                                            }
                                            UpdateAppMenu.setVisibility(View.GONE);
                                        } catch (PackageManager.NameNotFoundException e) {
                                            UpdateAppMenu.setVisibility(View.VISIBLE);
                                        }

                                        UpdateAppMenu.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                try {
                                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + response.getAppPackageName())));
                                                } catch (ActivityNotFoundException anfe) {
                                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + response.getAppPackageName())));
                                                }
                                            }
                                        });
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                            }
                        }));
    }

    /**
     * Optional update prompt: one button opens this app's store page and the other just closes the
     * dialog.
     */
    private void AppUpdateDialog() {

        View view = LayoutInflater.from(this).inflate(R.layout.dialog_update, null, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(view);
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();
        alertDialog.setCancelable(false);
        TextView ExitConfirm = view.findViewById(R.id.ExitConfirm);

        Button BtnYes = view.findViewById(R.id.BtnYes);
        BtnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getApplication().getPackageName())));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getApplication().getPackageName())));
                }
                alertDialog.dismiss();
            }
        });

        Button BtnNo = view.findViewById(R.id.BtnNo);
        BtnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }


    /**
     * Mandatory update prompt: it is non-cancelable and has no close button, so the dialog stays
     * on screen after returning from the store.
     */
    private void MandatoryAppUpdateDialog() {

        View view = LayoutInflater.from(this).inflate(R.layout.dialog_mandatory_update, null, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(view);
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();
        alertDialog.setCancelable(false);
        TextView MandatoryUpdate = view.findViewById(R.id.MandatoryUpdate);

        Button BtnYes = view.findViewById(R.id.BtnYes);
        BtnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getApplication().getPackageName())));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getApplication().getPackageName())));
                }
            }
        });

    }



    /**
     * Requests a review handle from the Play review API and starts the flow only if the request
     * succeeds.
     */
    void activateReviewInfo() {
        reviewManager = ReviewManagerFactory.create(this);
        Task<com.google.android.play.core.review.ReviewInfo> request = reviewManager.requestReviewFlow();
        request.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                reviewInfo = task.getResult();
                startReviewFlow();
            }
        });
    }

    /**
     * The toast appears once the flow task completes, whether or not a review dialog was shown.
     */
    void startReviewFlow() {
        if (reviewInfo != null) {
            Task<Void> flow = reviewManager.launchReviewFlow(this, reviewInfo);
            flow.addOnCompleteListener(task -> {
                Toast.makeText(
                        this, "Rating is completed", Toast.LENGTH_SHORT).show();
            });
        }
    }
}
