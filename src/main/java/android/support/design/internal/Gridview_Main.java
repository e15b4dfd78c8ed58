/*
 * Runs the app's main grid screen. It keeps a local SQLite copy of server content, lists the
 * top-level entries in a GridView, and sends taps to sub-category or detail screens or to other
 * apps. onCreate wires up the drawer, buttons and search, starts the ad SDKs, downloads content
 * and settings when a network is present, and decides which startup dialogs appear. Three
 * AsyncTask subclasses replace whole tables inside a transaction off the main thread, and their
 * onPostExecute re-reads the table into activity fields or the grid. Banner and interstitial ads
 * come from several networks tried in a fixed fallback order, driven by switches and ad unit ids
 * held in the shared Database helper.
 */
package android.support.design.internal;

import android.annotation.SuppressLint;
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
import android.support.annotation.Favourite_Listview;
import android.support.annotation.RateAppUtil;
import android.support.design.widget.Main_Gridview_Adapter;
import android.support.transition.DataModel;
import android.text.Html;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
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
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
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
import com.google.android.play.core.review.ReviewInfo;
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
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Random;

import kotlin.io.apps.Listview_Main;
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

@SuppressLint("Registered")
public class Gridview_Main extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Backing list of the grid adapter. updateList, updatemoreList and the search listener rebuild
     * it in place and then call notifyDataSetChanged, so the adapter must keep seeing this same
     * list object rather than a replacement.
     */
    ArrayList<DataModel> Main_ArrayList = new ArrayList<>();
    /**
     * Parallel lists filled row by row from the articles table. Index i of Main_Name, Main_Image,
     * Main_SectionHeader and Main_Description describes one grid entry, so they are appended
     * together to keep indices aligned.
     */
    ArrayList<String> Main_SectionHeader = new ArrayList<>();
    ArrayList<String> Main_Image = new ArrayList<>();
    ArrayList<String> Main_Name = new ArrayList<>();
    ArrayList<String> Main_Description = new ArrayList<>();
    /**
     * Display-mode choice read from the "State" key of the Mypref preferences. The second floating
     * button overwrites it with "English" before switching to the list screen.
     */
    String state = null;
    Main_Gridview_Adapter adapter;
    /**
     * Handles opened with openOrCreateDatabase in onCreate. articles holds downloaded content,
     * saves holds favourites, and tMessageDB and InfoDB hold server settings; MoreApps is opened
     * without any table being created here.
     */
    SQLiteDatabase Main_ListView_DB, MoreApps_DB, Favorite_DB, Message_DB, Info_DB;
    ProgressDialog progressDialog;
    GridView gridView;
    // Database
    Database database;
    @SuppressLint("StaticFieldLeak")
    LinearLayout adContainer, Own_Banner, bannerContainer;
    @SuppressLint("StaticFieldLeak")
    ImageView Banner_Image;
    @SuppressLint("StaticFieldLeak")
    TextView BannerTitle, BannerDescription;
    /**
     * Values cached from the Message and Info tables by Update_Message_List and Update_Info_List;
     * they stay null until those methods find a row. Facebook_Status is read as a version number,
     * while Facebook_Status_link and Ads_AppLink are used as package names in store links.
     */
    String Developer_Name, Welcome_Message, Demo, Facebook_Status, Facebook_Status_link, Extra1, Extra2, Extra3, Extra4, Extra5, Extra6, Extra7, Extra8, Extra9, Extra10, Ads_AppName, Ads_AppLink, Ads_AppDes, Ads_Extra;
    /**
     * Parallel lists for the more-apps rows, aligned by index like the Main_ lists; updatemoreList
     * turns them into grid entries with list state 2.
     */
    ArrayList<String> MoreApps_Image = new ArrayList<>();
    ArrayList<String> MoreApps_Name = new ArrayList<>();
    ArrayList<String> MoreApps_Description = new ArrayList<>();
    ArrayList<String> MoreApps_Link = new ArrayList<>();
    /**
     * Loaded AdMob interstitial. It is null until the first load succeeds, and the item click
     * handler checks it before calling ShowADMOBInterstitialAD.
     */
    com.google.android.gms.ads.interstitial.InterstitialAd mInterstitialAd;
    /**
     * Counts taps on content entries since the last interstitial attempt. It is compared with the
     * click count stored in the database and reset to zero when they match.
     */
    public int click = 0;
    int Click_Count;
    FrameLayout adContainerView;
    com.google.android.gms.ads.AdView mAdView;
    /**
     * Native ad preloaded for the exit dialog by loadNativeAd. ExitDialogWithAds shows it when not
     * null, and its No button destroys it and loads a replacement.
     */
    NativeAd mNativeAd;
    private NativeAd nativeAd;
    private CheckBox startVideoAdsMuted;
    private AdView FBadView;
    private InterstitialAd FBinterstitialAd;
    /**
     * Two preference files share one editor field. onCreate first points editor at the "counter"
     * file, later reassigns it to the "Mypref" file, and the second floating button takes a fresh
     * editor before writing.
     */
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    private RateAppUtil mRateAppUtil;
    private SharedPreferences prefs;
    private ReviewManager reviewManager;
    private ReviewInfo reviewInfo;
    /**
     * Launch counter read from the "counter" preferences and raised by one on each onCreate; it
     * decides when the in-app review is requested.
     */
    private int totalCount;
    private final String TAG = Gridview_Main.class.getSimpleName();
    private ApiService apiService;
    /**
     * Holds every Retrofit subscription started by the Get methods. Disposing it in onDestroy
     * stops pending responses from reaching a finished activity.
     */
    private CompositeDisposable disposable = new CompositeDisposable();
    /**
     * moreAppsImageData holds the Base64 image for the entry of downloadedMoreAppList at the same
     * index; DownloadMoreAppImages fills the first from the second before writing both to the
     * more-apps table.
     */
    ArrayList<String> moreAppsImageData = new ArrayList<>();
    ArrayList<Response> downloadedMoreAppList = new ArrayList<>();
    DownloadMoreAppImages downloadMoreAppImages;


    @SuppressLint({"ClickableViewAccessibility", "InvalidWakeLockTag", "CommitPrefEdits"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.grid_activity_main);

        prefs = getSharedPreferences("counter", Context.MODE_PRIVATE);
        editor = prefs.edit();
        // Fetching the value of the total app run count
        totalCount = prefs.getInt("counter", 0);

        // Incrementing the total app run count by 1
        totalCount = totalCount + 1;

        // Storing the value of total app run count in the editor
        editor.putInt("counter", totalCount);
        // apply writes asynchronously, so the threshold check below uses the in-memory totalCount
        // rather than re-reading the preference.
        editor.apply();

        // Example: with a stored count of 15, this launch makes totalCount 16, which passes the
        // check, stores 0 and requests the review. The next 15 launches after a reset do nothing
        // here.
        if (totalCount > 15) {
            // Setting the value of total run count to be stored in the editor
            editor.putInt("counter", 0);
            editor.apply();

            // To prompt Google Play In-App Review with the specific times of app run:
            // request the in-app review Info, which prompts user for rating once it has come
            activateReviewInfo();
        }

        // Creates the Retrofit service used by GetMoreAppsData, GetMoreInfo, GetAdUnit and
        // GetUpdateMenu; it must exist before those calls below.
        apiService =
                ApiClient.getClient(getApplicationContext()).create(ApiService.class);

        database = Database.getInstance(this);
        // The Database helper is opened before any ad or own-ads code runs, because nearly every
        // branch below reads switches such as GetAdMobStatus or GetDeveloperStatus from it.
        database.open();

        adContainerView = findViewById(R.id.admob_banner_view_container);
        Own_Banner = findViewById(R.id.Own_Banner);

        // The four server fetches deliver results through observeOn(mainThread). Those callbacks
        // cannot run until this onCreate returns, so the rest of onCreate still sees the
        // previously stored values.
        if (IsInternetAvailable()) {
            GetMoreAppsData();
            GetMoreInfo();
            GetAdUnit();
            GetUpdateMenu();
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);

        // syncState matches the drawer icon to the drawer's current open or closed state once the
        // listener is attached.
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // Clearing the tint list lets the drawer's menu icons keep their own colours.
        navigationView.setItemIconTintList(null);

        mRateAppUtil = new RateAppUtil(Gridview_Main.this);
        mRateAppUtil.appLaunched();

        // From here on, editor points at the Mypref file, not at the counter file used above.
        pref  = getSharedPreferences("Mypref", Context.MODE_PRIVATE);
        editor = pref.edit();

        state = pref.getString("State", null);

        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setImageResource(R.drawable.pluss_icon);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A developer status other than "0" sends the user to a store search for
                // Developer_Name; "0" opens the in-app MoreApplicationActivity instead.
                // Developer_Name comes from the Message table and is still null if that table has
                // no row.
                if (!database.GetDeveloperStatus().equals("0")) {
                    try {
                        // The market scheme needs a store app. When none handles it,
                        // ActivityNotFoundException falls back to the web search address.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + Developer_Name)));
                    } catch (ActivityNotFoundException e) {
                        startActivity(new Intent(
                                Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/search?q=" + Developer_Name)));
                    }
                } else {
                    Intent myIntent = new Intent(Gridview_Main.this, MoreApplicationActivity.class);
                    myIntent.putExtra("Developer_Name", Developer_Name);
                    startActivity(myIntent);
                }
            }
        });

        FloatingActionButton fab2 = findViewById(R.id.fab2);
        fab2.setImageResource(R.drawable.view_icon);
        fab2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // invalidateOptionsMenu makes the toolbar menu rebuild through
                // onCreateOptionsMenu.
                state = "English";
                invalidateOptionsMenu();
                editor = pref.edit();
                editor.remove("State");
                editor.putString("State", state);
                // commit writes synchronously, so the new State is already stored when finish()
                // ends this activity and Listview_Main starts.
                editor.commit();
                Intent intent = new Intent(Gridview_Main.this, Listview_Main.class);
                startActivity(intent);
                finish();
                Toast.makeText(Gridview_Main.this, getString(R.string.Bangla), Toast.LENGTH_SHORT).show();
            }
        });

        // Initialize the Google Mobile Ads SDK
        MobileAds.initialize(
                this,
                new OnInitializationCompleteListener() {
                    @SuppressLint("LogNotTimber")
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                        Log.d(TAG, "Google SDK Initialized");
                        // Preload the native ad used by the exit dialog
                        if (database.GetAdMobStatus()) {
                            loadNativeAd();
                        }
                    }
                });

        // These containers must be found before LoadAdmobBannerAds runs, because every banner
        // callback toggles the visibility of all four banner containers.
        adContainer = findViewById(R.id.FB_BannerAds);
        bannerContainer = findViewById(R.id.IS_BannerAds);

        // Calling all methods
        LoadAdmobBannerAds();
        // Interstitials from three networks are preloaded now, so the item click handler can pick
        // whichever is ready when the click threshold is reached.
        requestNewInterstitial();
        LoadFacebookInterstitialAds();
        LoadIronSourceInterstitialAds();

        startVideoAdsMuted = findViewById(R.id.cb_start_muted);
        // startVideoAdsMuted is looked up first because refreshAd reads the checkbox state when it
        // builds its video options.
        if (database.GetAdMobStatus()) {
            refreshAd();
        }

        gridView = findViewById(R.id.Main_Gridview);

        Main_ListView_DB = openOrCreateDatabase("Articles", Context.MODE_PRIVATE, null);
        // Each row describes one path through up to five sub-category levels (titles, section
        // headers, images, sort keys), plus the final entry's contact fields, Bangla variants and
        // descriptions. DownloadTask names its 52 columns explicitly in its INSERT, so only that
        // statement's column list and bind indexes must stay in step.
        Main_ListView_DB.execSQL("CREATE TABLE IF NOT EXISTS articles(id INTEGER PRIMARY KEY, maintitle TEXT, subonetitle TEXT, subtwotitle TEXT, subonesh TEXT, subtwosh TEXT, sectionheader TEXT, name TEXT, mobone TEXT, telephone TEXT, email TEXT, fax TEXT, mainimage TEXT, suboneimage TEXT, subtwoimage TEXT, finalimage TEXT, mainsh TEXT, subthreetitle TEXT, subthreeimage TEXT, subthreesh TEXT,subfourtitle TEXT,subfourimage TEXT, subfoursh TEXT, subfivetitle TEXT, subfiveimage TEXT, subfivesh TEXT, mainsort INTEGER, subonesort INTEGER, subtwosort INTEGER, subthreesort INTEGER, subfoursort INTEGER, subfivesort INTEGER, mainbdtt TEXT, mainbdsh TEXT, onebdtt TEXT, onebdsh TEXT, twobdtt TEXT, twobdsh TEXT, threebdtt TEXT, threebdsh TEXT, fourbdtt TEXT, fourbdsh TEXT, fivebdtt TEXT, fivebdsh TEXT, namebd TEXT,finalbdsh TEXT, maindes TEXT, onedes TEXT, twodes TEXT, threedes TEXT, fourdes TEXT, fivedes TEXT, finaldes TEXT)");
        Favorite_DB = openOrCreateDatabase("Saves", Context.MODE_PRIVATE, null);
        Favorite_DB.execSQL("CREATE TABLE IF NOT EXISTS saves(id INTEGER PRIMARY KEY, name TEXT, mobone TEXT, telephone TEXT, email TEXT, fax TEXT, finalimage TEXT, finaldes TEXT)");
        // The adapter is given Main_ArrayList itself, which is why later code only mutates that
        // list and never replaces it.
        adapter = new Main_Gridview_Adapter(this, R.layout.main_gridview_entry_items, Main_ArrayList);
        gridView.setAdapter(adapter);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> a, View v, int which, long id) {
                DataModel s = adapter.getItem(which);

                // List state 1 marks content rows built by updateList. Any other state is a
                // more-apps row from updatemoreList, whose name field holds a package name.
                if (s.getListState() == 1) {
                    // checkSubOne returns 1 when the entry has no sub-category, 2 when it has one,
                    // and 0 when the title matches no row; with 0, neither branch runs and the tap
                    // does nothing.
                    int check = checkSubOne(s.getMain_Title());

                    if (check == 1) {
                        Click_Count = Integer.valueOf(getString(R.string.Click_Count));
                        click = click + 1;
                        // Example: if the database click count is 3, the first two taps open the
                        // entry, and the third resets click to 0 and shows an ad instead of
                        // opening it. The chain tries AdMob, then Facebook, then the own
                        // interstitial, then IronSource, and opens the entry only when none of
                        // them applies.
                        if (click == database.GetAdClickCount()) {
                            click = 0;
                            // For Admob
                            if (database.GetAdMobStatus() && mInterstitialAd != null) {
                                ShowADMOBInterstitialAD();
                            }
                            // For Facebook
                            else if (database.GetFBStatus() && FBinterstitialAd.isAdLoaded()) {
                                FBinterstitialAd.show();
                            }
                            //-------------------- Own Ads ------------------------
                            else if (!database.GetDeveloperStatus().equals("0")) {
                                // Reached when AdMob and Facebook have nothing ready and the
                                // developer status is not "0".
                                DisplayOwnInterstitial();
                            }

                            // IronSource Interstitial Ads
                            else if (IronSource.isInterstitialReady())
                                IronSource.showInterstitial();
                            else {
                                // No network had an ad to show, so the threshold tap still opens
                                // the detail screen.
                                Open_Final_Data(s);
                            }

                        } else {
                            Open_Final_Data(s);
                        }
                    } else if (check == 2) {
                        Click_Count = Integer.valueOf(getString(R.string.Click_Count));
                        click = click + 1;
                        // Same ad rotation as the branch above, but the fallback opens the
                        // sub-category screen instead of the final one.
                        if (click == database.GetAdClickCount()) {
                            click = 0;
                            // For Admob
                            if (database.GetAdMobStatus() && mInterstitialAd != null) {
                                ShowADMOBInterstitialAD();
                            }
                            // For Facebook
                            else if (database.GetFBStatus() && FBinterstitialAd.isAdLoaded()) {
                                FBinterstitialAd.show();
                            }
                            //-------------------- Own Ads ------------------------
                            else if (!database.GetDeveloperStatus().equals("0")) {
                                DisplayOwnInterstitial();
                            }

                            // IronSource Interstitial Ads
                            else if (IronSource.isInterstitialReady())
                                IronSource.showInterstitial();
                            else {
                                OpenSubCategory(s);
                            }

                        } else {
                            OpenSubCategory(s);

                        }
                    }
                } else {
                    // For more-apps rows, getName returns the package name set by updatemoreList.
                    String packageName = s.getName();
                    PackageManager manager = getPackageManager();
                    try {
                        // getLaunchIntentForPackage returns null for apps that are not installed
                        // or have no launcher activity. Throwing NameNotFoundException sends both
                        // cases to the same store fallback.
                        Intent i = manager.getLaunchIntentForPackage(packageName);
                        if (i == null) {
                            throw new PackageManager.NameNotFoundException();
                        }
                        i.addCategory(Intent.CATEGORY_LAUNCHER);
                        startActivity(i);

                    } catch (PackageManager.NameNotFoundException e) {
                        // With developer status "0", the store is not opened and only a download
                        // hint is shown.
                        if (!database.GetDeveloperStatus().equals("0")) {
                            Toast.makeText(Gridview_Main.this, s.getMain_Title(), Toast.LENGTH_SHORT).show();
                            try {
                                Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
                                startActivity(viewIntent);
                            } catch (ActivityNotFoundException e2) {
                                Intent viewIntent = new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("http://play.google.com/store/apps/details?id=" + packageName));
                                startActivity(viewIntent);
                            }
                        } else {
                            Toast.makeText(Gridview_Main.this, getString(R.string.Download_Apps), Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }

            // Passes the tapped title as "Main Type" and fixes the language extra to "English".
            // Developer_Name is forwarded so the next screen can build the same store links.
            private void OpenSubCategory(DataModel s) {
                Intent intent = new Intent(Gridview_Main.this, Gridview_1_SubOne.class);
                intent.putExtra("Main Type", s.getMain_Title());
                intent.putExtra("Type", "English");
                intent.putExtra("Developer_Name", Developer_Name);
                startActivity(intent);
                // The toast renders the title through Html.fromHtml, so tags in a stored title
                // appear as formatting rather than raw text.
                Toast.makeText(Gridview_Main.this, Html.fromHtml(s.getMain_Title()), Toast.LENGTH_SHORT).show();
            }

            // Used for entries without sub-categories. Every sub-level extra is an empty string,
            // because the entry has no deeper level to name.
            private void Open_Final_Data(DataModel s) {
                Toast.makeText(Gridview_Main.this, Html.fromHtml(s.getMain_Title()), Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(Gridview_Main.this, Gridview_Final.class);
                intent.putExtra("Main Type", s.getMain_Title());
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
        // No CREATE TABLE is run for MoreApps_DB here. updatemoreList reads its moreapps table
        // inside a try block, so an absent table just leaves the more-apps part of the grid empty.
        MoreApps_DB = openOrCreateDatabase("MoreApps", Context.MODE_PRIVATE, null);
        Message_DB = openOrCreateDatabase("Message", Context.MODE_PRIVATE, null);
        // tMessageDB stores the developer name, welcome text and the version/package pair used by
        // the update dialog further down.
        Message_DB.execSQL("CREATE TABLE IF NOT EXISTS tMessageDB(id INTEGER PRIMARY KEY, developer_name TEXT, welcome_message TEXT, demo TEXT, Facebook_Status TEXT, Facebook_Status_link TEXT)");
        Info_DB = openOrCreateDatabase("Info", Context.MODE_PRIVATE, null);
        // InfoDB holds the promoted-app name, package and HTML description shown by the dialog
        // near the end of onCreate, plus ten extra text fields.
        Info_DB.execSQL("CREATE TABLE IF NOT EXISTS InfoDB(id INTEGER PRIMARY KEY, Ads_AppName TEXT, Ads_AppLink TEXT, Ads_AppDes TEXT, Ads_Extra TEXT, Extra1 TEXT, Extra2 TEXT, Extra3 TEXT, Extra4 TEXT, Extra5 TEXT, Extra6 TEXT, Extra7 TEXT, Extra8 TEXT, Extra9 TEXT, Extra10 TEXT)");

        // checkdata returns true when articles has no rows. So this branch is the no-local-data
        // path: download when online, otherwise show the offline notice.
        if (checkdata()) {
            if (haveNetworkConnection()) {
                DownloadTask task = new DownloadTask();
                try {
                    // progressDialog is assigned only after execute, which is fine: onPostExecute,
                    // which dismisses it, runs on the main thread and cannot start until this
                    // method returns.
                    task.execute("https://app-content.example/AndroidApps/facebook_status.php");
                } catch (Exception e) {
                }
                progressDialog = new ProgressDialog(this);
                progressDialog.setTitle("Downloading Database");
                progressDialog.setIcon(R.drawable.ic_launcher);
                progressDialog.setMessage(Html.fromHtml(getString(R.string.Download_Data)));
                progressDialog.setIndeterminate(false);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                // The bar is horizontal and non-cancelable, so the user cannot close it; it goes
                // away only when DownloadTask.onPostExecute dismisses it.
                progressDialog.setCancelable(false);
                progressDialog.show();
                // A timer thread advances the bar one step every 1300 ms until it reaches its
                // maximum. With ProgressDialog's default maximum of 100 this takes about 130
                // seconds; the actual end of the download is signalled separately by DownloadTask.
                new Thread(new Runnable() {
                    // The Handler is built when this Runnable is constructed on the main thread,
                    // so it is bound to the main looper. incrementProgressBy therefore runs on the
                    // UI thread even though run() executes on the worker thread.
                    Handler handle = new Handler() {
                        @Override
                        public void handleMessage(Message msg) {
                            super.handleMessage(msg);
                            progressDialog.incrementProgressBy(1);
                        }
                    };

                    @Override
                    public void run() {
                        try {
                            while (progressDialog.getProgress() < progressDialog.getMax()) {
                                Thread.sleep(1300);
                                handle.sendMessage(handle.obtainMessage());
                                if (progressDialog.getProgress() > progressDialog.getMax()) {
                                    progressDialog.dismiss();
                                    Toast.makeText(Gridview_Main.this, "Database Update Complete", Toast.LENGTH_SHORT)
                                            .show();
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                }).start();
            } else {
                Toast toast = Toast.makeText(this, "Please Turn On Mobile Data or WIFI", Toast.LENGTH_SHORT);
                toast.show();

                // Inflate the Layout
                LayoutInflater layoutInflater = LayoutInflater.from(this);
                // Offline with no local data: a non-cancelable dialog explains that a one-time
                // download is needed, and offers system settings or closing the app.
                View promptView = layoutInflater.inflate(R.layout.database_dialog, null, false);
                // Creating the Alert Dialog Builder
                AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
                alertBuilder.setView(promptView);

                final AlertDialog alertD = alertBuilder.create();
                alertD.show();
                alertD.setCancelable(false);
                TextView Database_AppName = promptView.findViewById(R.id.Database_AppName);
                Database_AppName.setText(Html.fromHtml("<b><u>" + getString(R.string.app_name) + "</b></u>"));
                TextView Starting_Notice = promptView.findViewById(R.id.Starting_Notice);
                // The notice is a fixed HTML string with <br> breaks, set directly rather than
                // taken from string resources.
                Starting_Notice.setText(Html.fromHtml("এই এ্যাপটি প্রথমবার ব্যবহার করার সময় ইন্টারনেট কানেকশনের প্রয়োজন হবে। পরবর্তীতে আর ইন্টারনেট কানেকশনের প্রয়োজন নেই। <br>প্রথমবার তথ্যগুলো ইন্টারনেট থেকে ডাউনলোড হয়ে আপনার মোবাইল এ সেভ হবে। ডাউনলোড শেষে আপনি ইন্টারনেট ছাড়াই এ্যাপটি ব্যবহার করতে পারবেন।<br><br>বর্তমানে আপনার মোবাইল এর ডাটা কানেকশন বন্ধ আছে। দয়াকরে ডাটা কানেকশন চালু করে এ্যাপটি পুনরায় ওপেন করুন।"));

                Button buttonOpenInternet = promptView.findViewById(R.id.Open_Internet);

                buttonOpenInternet.setOnClickListener(new View.OnClickListener() {

                    @Override

                    public void onClick(View arg0) {

                        // Opens the general Settings screen. The dialog is not dismissed here and
                        // stays behind it.
                        startActivity(new Intent(android.provider.Settings.ACTION_SETTINGS));

                    }

                });

                Button buttonCloseApp = promptView.findViewById(R.id.Close_App);
                buttonCloseApp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
            }
            // updateList runs at once with whatever the table currently holds;
            // DownloadTask.onPostExecute calls it again after the new rows are written.
            updateList();
        } else {
            updateList();
        }
        // Message and Info are refreshed on every online start, not only when articles is empty;
        // each task rewrites its own table and reloads its fields in onPostExecute.
        if (haveNetworkConnection()) {
            Message_Download_Task Message_task = new Message_Download_Task();
            Info_Download_Task Info_task = new Info_Download_Task();

            try {
                Message_task.execute("https://app-content.example/AndroidApps/Message.php");
                Info_task.execute("https://app-content.example/AndroidApps/info.php");
            } catch (Exception e) {
            }
        }

        // These read the stored tables synchronously. On this launch, the version check below uses
        // values saved by an earlier run; freshly downloaded values reach the fields only when the
        // tasks finish.
        Update_Message_List();
        Update_Info_List();

        //---------------Update Information Start---------------------------//
        PackageManager manager = this.getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(this.getPackageName(), PackageManager.GET_ACTIVITIES);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Passing Facebook_Status through a TextView turns null into an empty string, because
        // setText(null) shows empty text. An empty value is then replaced with "1" so parseInt
        // gets a number.
        TextView FB_Status = new TextView(this);
        FB_Status.setText(Facebook_Status);
        String FacebookStatus = FB_Status.getText().toString();
        if (FacebookStatus.isEmpty()) {
            FacebookStatus = "1";
        }
        int ver = info.versionCode;
        // Facebook_Status is compared with this build's versionCode. Example: a stored "12"
        // against versionCode 10 shows the update dialog, while the default "1" does not exceed
        // any versionCode of 1 or more.
        if (Integer.parseInt(FacebookStatus) > ver) {

            //Display Dialog Box for Update App
            ViewGroup viewGroup = findViewById(android.R.id.content);

            //then we will inflate the custom alert dialog xml that we created
            View dialogView = LayoutInflater.from(this).inflate(R.layout.my_dialog, viewGroup, false);


            //Now we need an AlertDialog.Builder object
            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            //setting the view of the builder to our custom view that we already inflated
            builder.setView(dialogView);

            //finally creating the alert dialog and displaying it
            final AlertDialog alertDialog = builder.create();
            alertDialog.show();
            Button buttonOk = dialogView.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Open App in Google Play Store
                    try {
                        // Facebook_Status_link is used as the package id of the store page to
                        // open.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + Facebook_Status_link)));
                    } catch (ActivityNotFoundException e) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + Facebook_Status_link)));
                    }
                }
            });

            Button buttonCancel = dialogView.findViewById(R.id.CancelBtn);
            buttonCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                }
            });

        }
        //------------Notice Dialog End---------------------//

        // -----------Database Update Dialog and Ads Dialog Code Start Here----------- //
        // Get Shared Preferences object
        final SharedPreferences sharedPreferences = this.getSharedPreferences("appRater", Context.MODE_PRIVATE);
        // If check box 'Don't show again' is ticked, then return
        boolean noRate = sharedPreferences.getBoolean("dontShowAgain", false);
        // When the "dontShowAgain" flag is set, onCreate ends here, so neither the database update
        // prompt nor the promoted-app dialog is considered.
        if (noRate) {
            return;
        }
        // Get the editor
        final SharedPreferences.Editor editor = sharedPreferences.edit();
        // Get launch count and increment by 1
        long launchCount = sharedPreferences.getLong("launchCount", 0);
        // launchCount is the stored count plus one; the checks below use this in-memory value.
        launchCount++;
        // Get date of very first app launch
        Long dateFirstLaunch = sharedPreferences.getLong("dateFirstLaunch", 0L);
        // A zero timestamp means no first-launch date is stored, either because none was recorded
        // or because a dialog below reset it. It is replaced with the current time and queued on
        // the editor.
        if (dateFirstLaunch == 0L) {
            // Get the current time
            dateFirstLaunch = System.currentTimeMillis();
            // Update preferences
            editor.putLong("dateFirstLaunch", dateFirstLaunch);
        }
        // Offer a database update after 20 days (20 * 24 * 60 * 60 * 1000 milliseconds)
        if (launchCount >= 2 && (System.currentTimeMillis() >= dateFirstLaunch +
                (20 * 24 * 60 * 60 * 1000))) {
            // The age test adds 20 * 24 * 60 * 60 * 1000 = 1,728,000,000 ms to the first-launch
            // time; this still fits in an int. When offline, the counters are reset instead of
            // showing a prompt the user could not act on.
            if (haveNetworkConnection()) {
                ViewGroup viewGroup = findViewById(android.R.id.content);
                // Inflate the Layout
                LayoutInflater layoutInflater = LayoutInflater.from(Gridview_Main.this);
                View promptView = layoutInflater.inflate(R.layout.database_update_dialog, viewGroup, false);
                // Creating the Alert Dialog Builder
                AlertDialog.Builder alertBuilder = new AlertDialog.Builder(Gridview_Main.this);
                alertBuilder.setView(promptView);

                final AlertDialog alertD = alertBuilder.create();
                alertD.show();
                alertD.setCancelable(false);

                Button buttonOk = promptView.findViewById(R.id.buttonOk);
                buttonOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Same download and timed progress sequence as the no-local-data path,
                        // started only after the user accepts.
                        DownloadTask task = new DownloadTask();

                        try {
                            task.execute("https://app-content.example/AndroidApps/facebook_status.php");

                        } catch (Exception e) {
                        }
                        progressDialog = new ProgressDialog(Gridview_Main.this);
                        progressDialog.setTitle("Downloading Database");
                        progressDialog.setIcon(R.drawable.ic_launcher);
                        progressDialog.setMessage(Html.fromHtml(getString(R.string.Download_Data)));
                        progressDialog.setIndeterminate(false);
                        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                        progressDialog.setCancelable(false);
                        progressDialog.show();
                        new Thread(new Runnable() {
                            Handler handle = new Handler() {
                                @Override
                                public void handleMessage(Message msg) {
                                    super.handleMessage(msg);
                                    progressDialog.incrementProgressBy(1);
                                }
                            };

                            @Override
                            public void run() {
                                try {
                                    while (progressDialog.getProgress() < progressDialog.getMax()) {
                                        Thread.sleep(1300);
                                        handle.sendMessage(handle.obtainMessage());
                                        if (progressDialog.getProgress() > progressDialog.getMax()) {
                                            progressDialog.dismiss();
                                            Toast.makeText(Gridview_Main.this, "Database Update Complete", Toast.LENGTH_SHORT)
                                                    .show();
                                        }
                                    }
                                } catch (Exception e) {
                                }
                            }
                        }).start();
                        // Accepting and cancelling both reset launchCount and dateFirstLaunch to
                        // 0. The 20-day wait then starts again from the next launch that records a
                        // new date.
                        editor.putLong("launchCount", 0);
                        editor.putLong("dateFirstLaunch", 0L);
                        editor.apply();
                        alertD.dismiss();
                    }
                });

                Button ButtonCancel = promptView.findViewById(R.id.CancelBtn);
                ButtonCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertD.dismiss();
                        editor.putLong("launchCount", 0);
                        editor.putLong("dateFirstLaunch", 0L);
                        editor.apply();
                    }
                });
            } else {
                editor.putLong("launchCount", 0);
                editor.putLong("dateFirstLaunch", 0L);
                editor.apply();
            }
        }
        // apply writes everything queued on this editor, including a newly recorded
        // dateFirstLaunch.
        editor.apply();
        // The promoted-app dialog is considered only for counts above 5, and only when the package
        // in Ads_AppLink has no launch intent, meaning it is not installed.
        if (launchCount > 5) {
            // Show the ads dialog only if the advertised app is not installed
            try {
                Intent i = manager.getLaunchIntentForPackage(Ads_AppLink);
                if (i == null) {
                    throw new PackageManager.NameNotFoundException();
                }
            } catch (PackageManager.NameNotFoundException e) {
                // The dialog appears only for a developer status other than "0"; otherwise the
                // not-installed case is passed over silently.
                if (!database.GetDeveloperStatus().equals("0")) {
                    // Inflate the Layout
                    LayoutInflater layoutInflater1 = LayoutInflater.from(Gridview_Main.this);
                    View promptView1 = layoutInflater1.inflate(R.layout.ads_dialog, null, false);
                    // Creating the Alert Dialog Builder
                    AlertDialog.Builder alertBuilder1 = new AlertDialog.Builder(Gridview_Main.this);
                    alertBuilder1.setView(promptView1);

                    final AlertDialog alertD1 = alertBuilder1.create();
                    alertD1.show();

                    // Set App Name
                    TextView Ads_Name = promptView1.findViewById(R.id.Ads_AppName);
                    Ads_Name.setText(Ads_AppName);

                    // Set AppDes
                    WebView Ads_AppDes1 = promptView1.findViewById(R.id.Ads_AppDes);
                    // The description is HTML from the Info table, rendered in a WebView with zoom
                    // controls and wrapped in a justified div.
                    Ads_AppDes1.getSettings().setSupportZoom(true);
                    Ads_AppDes1.getSettings().setBuiltInZoomControls(true);
                    Ads_AppDes1.getSettings().setDomStorageEnabled(true);
                    Ads_AppDes1.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
                    String mimeType = "text/html";
                    String encoding = "utf-8";
                    Ads_AppDes1.loadDataWithBaseURL(null, "<div style=\"text-align: justify\">" + Ads_AppDes + "</div>", mimeType, encoding, null);

                    Button buttonOk = promptView1.findViewById(R.id.buttonOk);
                    buttonOk.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Open App in Google Play Store
                            try {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + Ads_AppLink)));
                            } catch (ActivityNotFoundException c) {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + Ads_AppLink)));
                            }
                            // Both buttons reset only launchCount; dateFirstLaunch is kept as it
                            // is.
                            editor.putLong("launchCount", 0);
                            editor.apply();
                            alertD1.dismiss();
                        }
                    });

                    Button ButtonCancel = promptView1.findViewById(R.id.RemindBtn);
                    ButtonCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            editor.putLong("launchCount", 0);
                            editor.apply();
                            alertD1.dismiss();
                        }
                    });
                }
            }
        }
        editor.apply();
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Back first closes an open drawer. super.onBackPressed is not called, so back never
        // finishes the activity directly; with the drawer closed it opens the exit prompt.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            //Exit Alert Dialog
            ExitDialogWithAds();
        }
    }


    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        PackageManager manager = this.getPackageManager();
        int id = item.getItemId();

        if (id == R.id.nav_App_Name) {
            // Starts a fresh instance of this screen and finishes the current one, which reruns
            // the whole onCreate sequence.
            Intent myIntent = new Intent(Gridview_Main.this, Gridview_Main.class);
            myIntent.putExtra("Developer_Name", Developer_Name);
            startActivity(myIntent);
            finish();
        } else if (id == R.id.nav_Search) {
            Intent myIntent = new Intent(Gridview_Main.this, Search_Listview.class);
            myIntent.putExtra("Developer_Name", Developer_Name);
            startActivity(myIntent);
        } else if (id == R.id.nav_Favorite) {
            // Every destination receives Developer_Name so it can build the same publisher store
            // links.
            Intent myIntent = new Intent(Gridview_Main.this, Favourite_Listview.class);
            myIntent.putExtra("Developer_Name", Developer_Name);
            startActivity(myIntent);
        } else if (id == R.id.Nav_More) {
            if (!database.GetDeveloperStatus().equals("0")) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + Developer_Name)));
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(
                            Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/search?q=" + Developer_Name)));
                }
            } else {
                Intent myIntent = new Intent(Gridview_Main.this, MoreApplicationActivity.class);
                myIntent.putExtra("Developer_Name", Developer_Name);
                startActivity(myIntent);
            }
        } else if (id == R.id.Nav_About) {

            startActivity(new Intent(Gridview_Main.this, About_Developer.class));

        } else if (id == R.id.Language_Setting) {

            // finish() removes this screen, so backing out of Option_Menu does not return here.
            Intent intent = new Intent(Gridview_Main.this, Option_Menu.class);
            startActivity(intent);
            finish();
        } else if (id == R.id.Database_Update) {

            // Manual refresh: the same download and timed progress bar as the no-local-data path;
            // when offline it only shows a toast.
            if (haveNetworkConnection()) {
                DownloadTask task = new DownloadTask();
                try {
                    task.execute("https://app-content.example/AndroidApps/facebook_status.php");
                } catch (Exception e) {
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
                    Handler handle = new Handler() {
                        @Override
                        public void handleMessage(Message msg) {
                            super.handleMessage(msg);
                            progressDialog.incrementProgressBy(1);
                        }
                    };

                    @Override
                    public void run() {
                        try {
                            while (progressDialog.getProgress() < progressDialog.getMax()) {
                                Thread.sleep(1300);
                                handle.sendMessage(handle.obtainMessage());
                                if (progressDialog.getProgress() > progressDialog.getMax()) {
                                    progressDialog.dismiss();
                                    Toast.makeText(Gridview_Main.this, "Database Update Complete", Toast.LENGTH_SHORT)
                                            .show();
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                }).start();
            } else
                Toast.makeText(Gridview_Main.this, "Please Turn On Mobile Data or WIFI", Toast.LENGTH_SHORT).show();

        } else if (id == R.id.Database_Delete) {

            // checkdata returns true for an empty articles table, so the delete prompt appears
            // only when there is something to delete.
            if (checkdata()) {
                Toast.makeText(Gridview_Main.this, "No Database Found", Toast.LENGTH_SHORT).show();
            } else {
                AlertDialog_Clear_Database();
            }
        } else if (id == R.id.Privacy_Policy) {

            // The privacy policy opens in an external browser through a plain VIEW intent.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://app-content.example/privacy_policy.html")));
        } else if (id == R.id.Nav_Update) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + this.getApplication().getPackageName())));
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(
                        Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + this.getApplication().getPackageName())));
            }
        } else if (id == R.id.Nav_Share) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, "My application");
            intent.putExtra(Intent.EXTRA_TEXT, "\nLet's me recommend you Install this application\n\nhttps://play.google.com/store/apps/details?id=" + this.getApplication().getPackageName());
            startActivity(Intent.createChooser(intent, "Share Application Via"));
        } else if (id == R.id.Nav_Send) {
            // Shares the installed APK file. sourceDir is its path, and FileProvider wraps it in a
            // content URI under the authority packageName + ".fileprovider", which must match a
            // provider declared for the app.
            String FullPathOnDevice = this.getApplicationInfo().sourceDir;
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(FullPathOnDevice)));
            // The read grant lets whichever app receives the share open the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(intent, "Share app"));
        } else if (id == R.id.Nav_Exit) {

            ExitDialogWithAds();

        }

        // Every item ends here, so the drawer closes after any choice; returning true marks the
        // item as handled.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Downloads the full content set. doInBackground posts the admin form field, reads the JSON
     * reply, and when "success" is 1 replaces every articles row in one transaction. onPostExecute
     * reloads the grid, dismisses progressDialog and reports the outcome.
     */
    @SuppressLint("SdCardPath")
    @SuppressWarnings({"NullableProblems", "ResultOfMethodCallIgnored"})
    public class DownloadTask extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @SuppressWarnings("TryFinallyCanBeTryWithResources")
        @SuppressLint("LogNotTimber")
        @Override
        protected String doInBackground(String... urls) {
            try {
                // Create a URL for the desired page
                URL url = new URL(urls[0]);
                // POST with output enabled: the form body must be written to the output stream
                // before getInputStream sends the request and reads the reply.
                HttpURLConnection client = (HttpURLConnection) url.openConnection();
                client.setRequestMethod("POST");
                client.setDoInput(true);
                client.setDoOutput(true);
                // Send data
                Uri.Builder builder = new Uri.Builder()
                        .appendQueryParameter("admin", "ADMIN_KEY_PLACEHOLDER");
                // getEncodedQuery yields the URL-encoded form body "admin=..." without a leading
                // question mark.
                String query = builder.build().getEncodedQuery();
                // Open connection for sending data
                OutputStream os = client.getOutputStream();
                BufferedWriter writer = new BufferedWriter(
                        new OutputStreamWriter(os, "UTF-8"));
                writer.write(query);
                writer.flush();
                writer.close();
                os.close();
                client.connect();
                Log.d("TAG", "Started");
                // Read all the text returned by the server
                InputStream in = new BufferedInputStream(client.getInputStream());
                BufferedReader br = new BufferedReader(new InputStreamReader(in));
                StringBuilder result = new StringBuilder();
                String inputLine;
                // readLine drops line breaks, so lines are joined without separators; JSON parsing
                // does not need them.
                while ((inputLine = br.readLine()) != null) {
                    result.append(inputLine);
                }
                br.close();
                client.disconnect();
                String jsonStr = result.toString();
                Log.d("TAG", "Download completed");
                try {
                    JSONObject jObj = new JSONObject(jsonStr);
                    // getInt throws JSONException when "success" is missing. doInBackground then
                    // returns null and the toast reports failure.
                    int success = jObj.getInt("success");
                    // Any other success value skips the rewrite and keeps the old rows, yet
                    // jsonStr is still returned, so onPostExecute reports "Update Completed".
                    if (success == 1) {
                        JSONArray products = jObj.getJSONArray("details");
                        // The delete and all inserts share one transaction. If any row fails to
                        // parse, setTransactionSuccessful is never reached and endTransaction
                        // rolls back, leaving the previous rows in place.
                        Main_ListView_DB.beginTransaction();
                        try {
                        // Removing previous data from tables for fresh entry
                        Main_ListView_DB.execSQL("DELETE FROM articles");
                        /*
                         * If the array has at least one entry then start to entry data.
                         */
                        if (products.length() >= 1) {
                            for (int i = 0; i < products.length(); i++) {
                                JSONObject obj = products.getJSONObject(i);
                                /*
                                 *  All values and variables should have same name as column name of server table if not then changes might affect entry data to application
                                 */
                                String MainTitle = obj.getString("Maintitle");
                                String MainTitleBangla = obj.getString("MaintitleBangla");
                                String Mainshbangla = obj.getString("Mainshbangla");
                                String subOneTitle = obj.getString("Subonetitle");
                                String subOneTitleBangla = obj.getString("SubonetitleBangla");
                                String subOneshbangla = obj.getString("Suboneshbangla");
                                String subOnesh = obj.getString("Subonesh");
                                String subTwoTitle = obj.getString("Subtwotitle");
                                String subTwoTitleBangla = obj.getString("SubtwotitleBangla");
                                String subTwoshbangla = obj.getString("Subtwoshbangla");
                                String subTwosh = obj.getString("Subtwosh");
                                String subThreeTitle = obj.getString("Subthreetitle");
                                String subThreeimage = obj.getString("Subthreeimage");
                                String subThreesh = obj.getString("Subthreesh");
                                String Subthreetitlebangla = obj.getString("Subthreetitlebangla");
                                String Subthreeshbangla = obj.getString("Subthreeshbangla");

                                String subFourTitle = obj.getString("Subfourtitle");
                                String subFourimage = obj.getString("Subfourimage");
                                String subFoursh = obj.getString("Subfoursh");
                                String Subfourtitlebangla = obj.getString("Subfourtitlebangla");
                                String Subfourshbangla = obj.getString("Subfourshbangla");

                                String subfiveTitle = obj.getString("Subfivetitle");
                                String SubfiveImage = obj.getString("Subfiveimage");
                                String SubfiveSh = obj.getString("Subfivesh");
                                String Subfivetitlebangla = obj.getString("Subfivetitlebangla");
                                String Subfiveshbangla = obj.getString("Subfiveshbangla");

                                String Sectionheader = obj.getString("Sectionheader");
                                String Name = obj.getString("Name");
                                String mobOne = obj.getString("Mobone");
                                String telephone = obj.getString("Telephone");
                                String Fax = obj.getString("Fax");
                                String email = obj.getString("Email");
                                String mainImage = obj.getString("Mainimage");
                                String suboneimage = obj.getString("Suboneimage");
                                String subTwoImage = obj.getString("Subtwoimage");
                                String finalimage = obj.getString("Finalimage");
                                String Mainsh = obj.getString("Mainsh");
                                String nameBangla = obj.getString("Namebangla");
                                String SectionHeaderBangla = obj.getString("Sectionheaderbangla");
                                String Main_Description = obj.getString("Maindescription");
                                String One_Description = obj.getString("Subonedescription");
                                String Two_Description = obj.getString("Subtwodescription");
                                String Three_Description = obj.getString("Subthreedescription");
                                String Four_Description = obj.getString("Subfourdescription");
                                String Five_Description = obj.getString("Subfivedescription");
                                String Final_Description = obj.getString("FinalDescription");
                                // The six sort keys arrive as strings. Long.valueOf throws
                                // NumberFormatException on a non-numeric value, which is caught
                                // below and also rolls the transaction back.
                                Long MainIdManual = Long.valueOf(obj.getString("Mainidmanual"));
                                Long OneIdManual = Long.valueOf(obj.getString("Suboneidmanual"));
                                Long TwoIdManual = Long.valueOf(obj.getString("Subtwoidmanual"));
                                Long ThreeIdManual = Long.valueOf(obj.getString("Subthreeidmanual"));
                                Long FourIdManual = Long.valueOf(obj.getString("Subfouridmanual"));
                                Long FiveIdManual = Long.valueOf(obj.getString("Subfiveidmanual"));

                                Log.d("TAG", "Json Read completed");
                                Log.d("TAG", "Save started");
                                //Execute the inserting process
                                SQLiteStatement SQL = Main_ListView_DB.compileStatement("INSERT INTO articles (maintitle,subonetitle,subtwotitle,subonesh,subtwosh,sectionheader,name,mobone,telephone,email,fax,mainimage,suboneimage,subtwoimage,finalimage,mainsh,subthreetitle,subthreeimage,subthreesh,subfourtitle,subfourimage,subfoursh,subfivetitle,subfiveimage,subfivesh,mainsort,subonesort,subtwosort,subthreesort,subfoursort,subfivesort,mainbdtt,mainbdsh,onebdtt,onebdsh,twobdtt,twobdsh,threebdtt,threebdsh,fourbdtt,fourbdsh,fivebdtt,fivebdsh,namebd,finalbdsh,maindes,onedes,twodes,threedes,fourdes,fivedes,finaldes) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
                                // Bind indexes follow the INSERT's column list, not the CREATE
                                // TABLE order. Indexes 1-25 are titles, headers, contact fields
                                // and images; 26-31 are sort keys; 32-45 are Bangla texts; 46-52
                                // are descriptions, filling all 52 placeholders.
                                SQL.bindString(1, MainTitle);
                                SQL.bindString(2, subOneTitle);
                                SQL.bindString(3, subTwoTitle);
                                SQL.bindString(4, subOnesh);
                                SQL.bindString(5, subTwosh);
                                SQL.bindString(6, Sectionheader);
                                SQL.bindString(7, Name);
                                SQL.bindString(8, mobOne);
                                SQL.bindString(9, telephone);
                                SQL.bindString(10, email);
                                SQL.bindString(11, Fax);
                                SQL.bindString(12, mainImage);
                                SQL.bindString(13, suboneimage);
                                SQL.bindString(14, subTwoImage);
                                SQL.bindString(15, finalimage);
                                SQL.bindString(16, Mainsh);

                                SQL.bindString(17, subThreeTitle);
                                SQL.bindString(18, subThreeimage);
                                SQL.bindString(19, subThreesh);
                                SQL.bindString(20, subFourTitle);
                                SQL.bindString(21, subFourimage);
                                SQL.bindString(22, subFoursh);
                                SQL.bindString(23, subfiveTitle);
                                SQL.bindString(24, SubfiveImage);
                                SQL.bindString(25, SubfiveSh);

                                SQL.bindLong(26, MainIdManual);
                                SQL.bindLong(27, OneIdManual);
                                SQL.bindLong(28, TwoIdManual);
                                SQL.bindLong(29, ThreeIdManual);
                                SQL.bindLong(30, FourIdManual);
                                SQL.bindLong(31, FiveIdManual);

                                SQL.bindString(32, MainTitleBangla);
                                SQL.bindString(33, Mainshbangla);
                                SQL.bindString(34, subOneTitleBangla);
                                SQL.bindString(35, subOneshbangla);
                                SQL.bindString(36, subTwoTitleBangla);
                                SQL.bindString(37, subTwoshbangla);
                                SQL.bindString(38, Subthreetitlebangla);
                                SQL.bindString(39, Subthreeshbangla);
                                SQL.bindString(40, Subfourtitlebangla);
                                SQL.bindString(41, Subfourshbangla);
                                SQL.bindString(42, Subfivetitlebangla);
                                SQL.bindString(43, Subfiveshbangla);
                                SQL.bindString(44, nameBangla);
                                SQL.bindString(45, SectionHeaderBangla);
                                SQL.bindString(46, Main_Description);
                                SQL.bindString(47, One_Description);
                                SQL.bindString(48, Two_Description);
                                SQL.bindString(49, Three_Description);
                                SQL.bindString(50, Four_Description);
                                SQL.bindString(51, Five_Description);
                                SQL.bindString(52, Final_Description);

                                SQL.execute();
                                Log.d("TAG", "Save completed");
                            }
                        }
                        Main_ListView_DB.setTransactionSuccessful();
                        } finally {
                            Main_ListView_DB.endTransaction();
                        }
                    }
                } catch (JSONException | NumberFormatException e) {
                    // Returning null makes onPostExecute report "Update Failed"; the table still
                    // holds its previous rows.
                    return null;
                }
                return jsonStr;
            } catch (IOException e) {
                // Connection and stream failures also return null.
                return null;
            }
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // The grid is rebuilt from the new rows before the progress bar is dismissed.
            updateList();
            // progressDialog is the field set by whichever caller started this task; that caller
            // must assign it before this task can reach onPostExecute.
            progressDialog.dismiss();
            Toast.makeText(Gridview_Main.this, result == null ? "Update Failed" : "Update Completed", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same POST-and-replace download, for tMessageDB. Unlike DownloadTask, a malformed reply is
     * swallowed and the raw text is still returned; onPostExecute reloads the cached message
     * fields.
     */
    @SuppressLint("SdCardPath")
    @SuppressWarnings({"NullableProblems", "ResultOfMethodCallIgnored"})
    public class Message_Download_Task extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @SuppressWarnings("TryFinallyCanBeTryWithResources")
        @SuppressLint("LogNotTimber")
        @Override
        protected String doInBackground(String... urls) {
            try {
                // Create a URL for the desired page
                URL url = new URL(urls[0]);
                HttpURLConnection client = (HttpURLConnection) url.openConnection();
                client.setRequestMethod("POST");
                client.setDoInput(true);
                client.setDoOutput(true);
                // Send data
                Uri.Builder builder = new Uri.Builder()
                        .appendQueryParameter("admin", "ADMIN_KEY_PLACEHOLDER");
                String query = builder.build().getEncodedQuery();
                // Open connection for sending data
                OutputStream os = client.getOutputStream();
                BufferedWriter writer = new BufferedWriter(
                        new OutputStreamWriter(os, "UTF-8"));
                writer.write(query);
                writer.flush();
                writer.close();
                os.close();
                client.connect();
                Log.d("TAG", "Started");
                // Read all the text returned by the server
                InputStream in = new BufferedInputStream(client.getInputStream());
                BufferedReader br = new BufferedReader(new InputStreamReader(in));
                StringBuilder result = new StringBuilder();
                String inputLine;
                while ((inputLine = br.readLine()) != null) {
                    result.append(inputLine);
                }
                br.close();
                client.disconnect();
                String jsonStr = result.toString();
                Log.d("TAG", "Download completed");
                try {
                    JSONObject jObj = new JSONObject(jsonStr);
                    int success = jObj.getInt("success");
                    if (success == 1) {
                        JSONArray products = jObj.getJSONArray("details");
                        // The delete and inserts are in one transaction, so a failure partway
                        // through leaves the previous settings rows.
                        Message_DB.beginTransaction();
                        try {
                        // Removing previous data from tables for fresh entry
                        Message_DB.execSQL("DELETE FROM tMessageDB");
                        /*
                         * If the array has at least one entry then start to entry data.
                         */
                        if (products.length() >= 1) {
                            for (int i = 0; i < products.length(); i++) {
                                JSONObject obj = products.getJSONObject(i);
                                /*
                                 *  All values and variables should have same name as column name of server table if not then changes might affect entry data to application
                                 */
                                String DeveloperName = obj.getString("Developer_Name");
                                // Each key must exist in every entry; a missing one throws
                                // JSONException and the whole batch is rolled back.
                                String WelcomeMessage = obj.getString("Welcome_Message");
                                String Demo = obj.getString("Demo");
                                String Status = obj.getString("Facebook_Status");
                                String Link = obj.getString("Facebook_Status_link");
                                Log.d("TAG", "Json Read completed");
                                Log.d("TAG", "Save started");
                                //Execute the inserting process
                                SQLiteStatement SQL = Message_DB.compileStatement("INSERT INTO tMessageDB (developer_name,welcome_message,demo, Facebook_Status, Facebook_Status_link) VALUES (?,?,?,?,?)");
                                // Bind order matches the five columns named in the INSERT.
                                SQL.bindString(1, DeveloperName);
                                SQL.bindString(2, WelcomeMessage);
                                SQL.bindString(3, Demo);
                                SQL.bindString(4, Status);
                                SQL.bindString(5, Link);
                                SQL.execute();
                                Log.d("TAG", "Save completed");
                            }
                        }
                        Message_DB.setTransactionSuccessful();
                        } finally {
                            Message_DB.endTransaction();
                        }
                    }
                } catch (JSONException e) {
                }
                return jsonStr;
            } catch (IOException e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Re-reads tMessageDB so Developer_Name and the status fields reflect the download;
            // the version check in onCreate has already used the older values.
            Update_Message_List();

        }
    }
    //--------------------------Background Class Info_Download_Task-----------------//

    @SuppressLint("SdCardPath")
    @SuppressWarnings({"NullableProblems", "ResultOfMethodCallIgnored"})
    public class Info_Download_Task extends AsyncTask<String, Void, String> {
        // Same pattern for InfoDB: replaces the table with the 14 fields of each reply entry and
        // reloads the Ads_ and Extra fields afterwards.
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @SuppressWarnings("TryFinallyCanBeTryWithResources")
        @SuppressLint("LogNotTimber")
        @Override
        protected String doInBackground(String... urls) {
            try {
                // Create a URL for the desired page
                URL url = new URL(urls[0]);
                HttpURLConnection client = (HttpURLConnection) url.openConnection();
                client.setRequestMethod("POST");
                client.setDoInput(true);
                client.setDoOutput(true);
                // Send data
                Uri.Builder builder = new Uri.Builder()
                        .appendQueryParameter("admin", "ADMIN_KEY_PLACEHOLDER");
                String query = builder.build().getEncodedQuery();
                // Open connection for sending data
                OutputStream os = client.getOutputStream();
                BufferedWriter writer = new BufferedWriter(
                        new OutputStreamWriter(os, "UTF-8"));
                writer.write(query);
                writer.flush();
                writer.close();
                os.close();
                client.connect();
                Log.d("TAG", "Started");
                // Read all the text returned by the server
                InputStream in = new BufferedInputStream(client.getInputStream());
                BufferedReader br = new BufferedReader(new InputStreamReader(in));
                StringBuilder result = new StringBuilder();
                String inputLine;
                while ((inputLine = br.readLine()) != null) {
                    result.append(inputLine);
                }
                br.close();
                client.disconnect();
                String jsonStr = result.toString();
                Log.d("TAG", "Download completed");
                try {
                    JSONObject jObj = new JSONObject(jsonStr);
                    int success = jObj.getInt("success");
                    if (success == 1) {
                        JSONArray products = jObj.getJSONArray("details");
                        // As in the other tasks, the transaction keeps the old InfoDB rows if any
                        // field is missing from an entry.
                        Info_DB.beginTransaction();
                        try {
                        // Removing previous data from tables for fresh entry
                        Info_DB.execSQL("DELETE FROM InfoDB");
                        /*
                         * If the array has at least one entry then start to entry data.
                         */
                        if (products.length() >= 1) {
                            for (int i = 0; i < products.length(); i++) {
                                JSONObject obj = products.getJSONObject(i);
                                /*
                                 *  All values and variables should have same name as column name of server table if not then changes might affect entry data to application
                                 */

                                String AppName = obj.getString("Ads_AppName");
                                String AppLink = obj.getString("Ads_AppLink");
                                String AppDes = obj.getString("Ads_AppDes");
                                String AdsExtra = obj.getString("Ads_Extra");
                                String Extra1 = obj.getString("Extra1");
                                String Extra2 = obj.getString("Extra2");
                                String Extra3 = obj.getString("Extra3");
                                String Extra4 = obj.getString("Extra4");
                                String Extra5 = obj.getString("Extra5");
                                String Extra6 = obj.getString("Extra6");
                                String Extra7 = obj.getString("Extra7");
                                String Extra8 = obj.getString("Extra8");
                                String Extra9 = obj.getString("Extra9");
                                String Extra10 = obj.getString("Extra10");

                                Log.d("TAG", "Json Read completed");
                                Log.d("TAG", "Save started");
                                //Execute the inserting process
                                SQLiteStatement SQL = Info_DB.compileStatement("INSERT INTO InfoDB (Ads_AppName, Ads_AppLink, Ads_AppDes, Ads_Extra, Extra1, Extra2, Extra3, Extra4, Extra5, Extra6, Extra7, Extra8, Extra9, Extra10) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
                                // Bind order follows the INSERT column list: the four Ads_ fields,
                                // then Extra1 to Extra10.
                                SQL.bindString(1, AppName);
                                SQL.bindString(2, AppLink);
                                SQL.bindString(3, AppDes);
                                SQL.bindString(4, AdsExtra);
                                SQL.bindString(5, Extra1);
                                SQL.bindString(6, Extra2);
                                SQL.bindString(7, Extra3);
                                SQL.bindString(8, Extra4);
                                SQL.bindString(9, Extra5);
                                SQL.bindString(10, Extra6);
                                SQL.bindString(11, Extra7);
                                SQL.bindString(12, Extra8);
                                SQL.bindString(13, Extra9);
                                SQL.bindString(14, Extra10);

                                SQL.execute();
                                Log.d("TAG", "Save completed");
                            }
                        }
                        Info_DB.setTransactionSuccessful();
                        } finally {
                            Info_DB.endTransaction();
                        }
                    }
                } catch (JSONException e) {
                }
                return jsonStr;
            } catch (IOException e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Copies the new InfoDB values into the fields read by the promoted-app dialog on
            // later launches.
            Update_Info_List();

        }
    }

    /**
     * Appends more-apps rows after the content rows already in Main_ArrayList. It does not clear
     * that list, so it relies on updateList having rebuilt it just before.
     */
    @SuppressWarnings("unused")
    public void updatemoreList() {
        try {
            // Rows come in manualid order. They are de-duplicated by name, keeping the first
            // occurrence, and the four lists stay aligned because they are only appended together.
            Cursor cursor = MoreApps_DB.rawQuery("SELECT * FROM moreapps ORDER BY manualid ASC", null);
            int mainTitleIndex = cursor.getColumnIndex("name");
            int mainImageAppIndex = cursor.getColumnIndex("image");
            int mainDesIndex = cursor.getColumnIndex("des");
            int linkIndex = cursor.getColumnIndex("link");

            if (cursor.moveToFirst()) {
                MoreApps_Name.clear();
                MoreApps_Image.clear();
                MoreApps_Link.clear();
                MoreApps_Description.clear();
                do {
                    String name = cursor.getString(mainTitleIndex);
                    String image = cursor.getString(mainImageAppIndex);
                    String des = cursor.getString(mainDesIndex);
                    String link = cursor.getString(linkIndex);
                    if (!MoreApps_Name.contains(name)) {
                        MoreApps_Name.add(name);
                        MoreApps_Image.add(image);
                        MoreApps_Link.add(link);
                        MoreApps_Description.add(des);
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
            for (int i = 0; i < MoreApps_Name.size(); i++) {
                DataModel object = new DataModel();
                object.setMain_Title(MoreApps_Name.get(i));
                object.setMain_Image(MoreApps_Image.get(i));

                object.setName(MoreApps_Link.get(i));
                object.setSection_Header(MoreApps_Description.get(i));
                // Only the first more-apps entry carries the "More Apps List" header, so the grid
                // shows one heading above the whole group.
                if (i == 0)
                    object.setSection_Header("More Apps List");
                else
                    object.setSection_Header("");
                object.setDescription("");
                // State 2 routes taps on these entries to the launch-or-store branch of the click
                // handler, which reads the link stored in the name field.
                object.setListState(2);
                Main_ArrayList.add(object);
            }
        } catch (Exception e) {
        }
        // Notifying outside the try refreshes the grid even when the query failed.
        adapter.notifyDataSetChanged();
    }

    /**
     * Checks every articles row with this main title and keeps the verdict of the last row
     * returned: 1 if its subonetitle is blank after trimming, 2 otherwise, 0 when no row matches.
     * Example: rows with subonetitle "" and "" give 1; a single row with "Cars" gives 2.
     */
    public int checkSubOne(String name) {
        int i = 0;
        // The title is bound as a parameter, so quotes in it cannot break the SQL.
        Cursor cursor = Main_ListView_DB.rawQuery("SELECT * FROM articles WHERE maintitle = ?", new String[]{name});
        int subOneTitle = cursor.getColumnIndex("subonetitle");
        if (cursor.moveToFirst()) {
            do {
                String SUBONETITLE = cursor.getString(subOneTitle);
                int length = SUBONETITLE.trim().length();
                if (length <= 0) {
                    i = 1;
                } else {
                    i = 2;
                }
            } while (cursor.moveToNext());
        }
        cursor.close();
        return i;
    }

    /**
     * Returns true when articles is empty or cannot be read, and false once it holds at least one
     * row; callers treat true as "no local data yet".
     */
    public boolean checkdata() {
        boolean empty = true;
        try {
            Cursor cursor = Main_ListView_DB.rawQuery("SELECT * FROM articles", null);
            if (cursor.moveToFirst()) {
                empty = false;
            }
            cursor.close();
        } catch (Exception e) {

        }
        return empty;
    }

    /**
     * Rebuilds the whole grid. Content entries come from articles ordered by mainsort, followed by
     * the more-apps entries from updatemoreList.
     */
    @SuppressWarnings("unused")
    public void updateList() {
        try {
            Cursor cursor = Main_ListView_DB.rawQuery("SELECT * FROM articles ORDER BY mainsort ASC", null);
            int maintitle = cursor.getColumnIndex("maintitle");
            int imageIndex = cursor.getColumnIndex("mainimage");
            int sectionHeaderIndex = cursor.getColumnIndex("mainsh");
            int DesIndex = cursor.getColumnIndex("maindes");
            // Clearing before reading means a failure inside the try still leaves an emptied list,
            // and the adapter is notified either way.
            Main_ArrayList.clear();

            if (cursor.moveToFirst()) {
                Main_Name.clear();
                Main_Image.clear();
                Main_Description.clear();
                Main_SectionHeader.clear();
                do {
                    String name = cursor.getString(maintitle);
                    String image = cursor.getString(imageIndex);
                    String sh = cursor.getString(sectionHeaderIndex);
                    String des = cursor.getString(DesIndex);
                    // Many article rows share one main title, one per deeper path, so contains
                    // keeps one tile per title. Because rows arrive in mainsort order, the first
                    // row of each title, with the lowest mainsort, supplies its image, header and
                    // description.
                    if (!Main_Name.contains(name)) {

                        Main_Name.add(name);
                        Main_Image.add(image);
                        Main_SectionHeader.add(sh);
                        Main_Description.add(des);
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
            for (int i = 0; i < Main_Name.size(); i++) {
                DataModel object = new DataModel();
                object.setMain_Title(Main_Name.get(i));
                object.setMain_Image(Main_Image.get(i));
                object.setSection_Header(Main_SectionHeader.get(i));
                object.setDescription(Main_Description.get(i));
                // State 1 marks these as content entries for the click handler.
                object.setListState(1);
                Main_ArrayList.add(object);
            }
            // Called inside the try, after the content rows, so the more-apps group sits at the
            // end of the grid.
            updatemoreList();
        } catch (Exception e) {
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Scans every network the system reports and returns true when a Wi-Fi or mobile one is
     * connected; other types, such as Ethernet, are not counted.
     */
    private boolean haveNetworkConnection() {
        boolean haveConnectedWifi = false;
        boolean haveConnectedMobile = false;
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        @SuppressLint({"MissingPermission", "LocalSuppress"}) NetworkInfo[] netInfo = cm.getAllNetworkInfo();
        for (NetworkInfo ni : netInfo) {
            if (ni.getTypeName().equalsIgnoreCase("WIFI"))
                if (ni.isConnected())
                    haveConnectedWifi = true;
            if (ni.getTypeName().equalsIgnoreCase("MOBILE"))
                if (ni.isConnected())
                    haveConnectedMobile = true;
        }
        return haveConnectedWifi || haveConnectedMobile;
    }

    /**
     * Copies the tMessageDB row into the Developer_Name, Welcome_Message, Demo and status fields.
     * With several rows the last one wins; with none, the fields keep their earlier values. Any
     * error is swallowed.
     */
    private void Update_Message_List() {
        try {
            Cursor cursor = Message_DB.rawQuery("SELECT * FROM tMessageDB", null);
            int Developername = cursor.getColumnIndex("developer_name");
            int WelcomeMessage = cursor.getColumnIndex("welcome_message");
            int DemoIndex = cursor.getColumnIndex("demo");
            int FacebookStatus = cursor.getColumnIndex("Facebook_Status");
            int FacebookStatusLink = cursor.getColumnIndex("Facebook_Status_link");

            if (cursor.moveToFirst()) {
                do {
                    Developer_Name = cursor.getString(Developername);
                    Welcome_Message = cursor.getString(WelcomeMessage);
                    Demo = cursor.getString(DemoIndex);
                    Facebook_Status = cursor.getString(FacebookStatus);
                    Facebook_Status_link = cursor.getString(FacebookStatusLink);
                }
                while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
        }

    }

    //----------Update Info List---------------------------//
    private void Update_Info_List() {
        try {
            // Same pattern for InfoDB: each row overwrites the Ads_ and Extra fields, so the last
            // row read wins.
            Cursor cursor = Info_DB.rawQuery("SELECT * FROM InfoDB", null);
            int A_AppName = cursor.getColumnIndex("Ads_AppName");
            int A_AppLink = cursor.getColumnIndex("Ads_AppLink");
            int A_AppDes = cursor.getColumnIndex("Ads_AppDes");
            int A_Extra = cursor.getColumnIndex("Ads_Extra");

            int E1 = cursor.getColumnIndex("Extra1");
            int E2 = cursor.getColumnIndex("Extra2");
            int E3 = cursor.getColumnIndex("Extra3");
            int E4 = cursor.getColumnIndex("Extra4");
            int E5 = cursor.getColumnIndex("Extra5");
            int E6 = cursor.getColumnIndex("Extra6");
            int E7 = cursor.getColumnIndex("Extra7");
            int E8 = cursor.getColumnIndex("Extra8");
            int E9 = cursor.getColumnIndex("Extra9");
            int E10 = cursor.getColumnIndex("Extra10");


            if (cursor.moveToFirst()) {
                do {
                    Ads_AppName = cursor.getString(A_AppName);
                    Ads_AppLink = cursor.getString(A_AppLink);
                    Ads_AppDes = cursor.getString(A_AppDes);
                    Ads_Extra = cursor.getString(A_Extra);

                    Extra1 = cursor.getString(E1);
                    Extra2 = cursor.getString(E2);
                    Extra3 = cursor.getString(E3);
                    Extra4 = cursor.getString(E4);
                    Extra5 = cursor.getString(E5);
                    Extra6 = cursor.getString(E6);
                    Extra7 = cursor.getString(E7);
                    Extra8 = cursor.getString(E8);
                    Extra9 = cursor.getString(E9);
                    Extra10 = cursor.getString(E10);

                }
                while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the search menu and filters the grid as the query text changes.
        // onQueryTextSubmit returns false, leaving submit to the SearchView's default handling.
        getMenuInflater().inflate(R.menu.search_menu, menu);
        final SearchView sv = (SearchView) menu.findItem(R.id.action_search).getActionView();
        sv.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                Main_Name.clear();
                Main_Image.clear();
                Main_ArrayList.clear();
                // The query is wrapped in % wildcards and bound as a parameter, so it matches
                // anywhere in the title or description. A % or _ typed by the user still acts as a
                // LIKE wildcard. Example: "tax" matches "Income Tax", because SQLite's LIKE
                // ignores case for ASCII letters.
                String pattern = "%" + query + "%";
                Cursor cursor = Main_ListView_DB.rawQuery("SELECT * FROM articles WHERE maintitle LIKE ? OR maindes LIKE ?", new String[]{pattern, pattern});
                int maintitle = cursor.getColumnIndex("maintitle");
                int image = cursor.getColumnIndex("mainimage");
                int sh = cursor.getColumnIndex("mainsh");
                int maindesIndex = cursor.getColumnIndex("maindes");

                if (cursor.moveToFirst()) {
                    Main_Name.clear();
                    Main_Image.clear();
                    Main_Description.clear();
                    Main_SectionHeader.clear();
                    Main_ArrayList.clear();
                    do {
                        String name = cursor.getString(maintitle);
                        String MainImage = cursor.getString(image);
                        String SectionHeader = cursor.getString(sh);
                        String MainDescription = cursor.getString(maindesIndex);

                        // Results are grouped by title as in updateList, but without an ORDER BY
                        // and without the more-apps entries.
                        if (!Main_Name.contains(name)) {

                            Main_Name.add(name);
                            Main_Image.add(MainImage);
                            Main_SectionHeader.add(SectionHeader);
                            Main_Description.add(MainDescription);
                        }
                    } while (cursor.moveToNext());
                }
                cursor.close();
                for (int i = 0; i < Main_Name.size(); i++) {
                    DataModel object = new DataModel();
                    object.setMain_Title(Main_Name.get(i));
                    object.setMain_Image(Main_Image.get(i));
                    object.setSection_Header(Main_SectionHeader.get(i));
                    object.setDescription(Main_Description.get(i));
                    object.setListState(1);
                    Main_ArrayList.add(object);
                }
                adapter.notifyDataSetChanged();
                // An empty query restores the full grid, including the more-apps entries, and
                // hides the keyboard. The filtered pass above has just run with "%%", which
                // matches every row with a non-null title or description.
                if (query.length() == 0) {
                    Main_ArrayList.clear();
                    updateList();
                    hideKeyboard(Gridview_Main.this);
                }
                return false;
            }
        });
        return true;
    }

    @SuppressWarnings("NullableProblems")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar download item uses the same download and timed progress sequence as the
        // drawer's Database_Update.
        if (id == R.id.download) {
            if (haveNetworkConnection()) {
                DownloadTask task = new DownloadTask();
                try {
                    task.execute("https://app-content.example/AndroidApps/facebook_status.php");
                } catch (Exception e) {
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
                    Handler handle = new Handler() {
                        @Override
                        public void handleMessage(Message msg) {
                            super.handleMessage(msg);
                            progressDialog.incrementProgressBy(1);
                        }
                    };

                    @SuppressLint("LogNotTimber")
                    @Override
                    public void run() {
                        try {
                            while (progressDialog.getProgress() < progressDialog.getMax()) {
                                Thread.sleep(1300);
                                handle.sendMessage(handle.obtainMessage());
                                if (progressDialog.getProgress() > progressDialog.getMax()) {
                                    progressDialog.dismiss();
                                    Toast.makeText(Gridview_Main.this, "Database Update Complete", Toast.LENGTH_SHORT)
                                            .show();
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                }).start();
            } else
                Toast.makeText(Gridview_Main.this, "Please Turn On Mobile Data or WIFI", Toast.LENGTH_SHORT).show();

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation just finishes this screen instead of moving to a parent activity.
        finish();
        return true;
    }

    /**
     * Hides the soft keyboard for whichever view has focus. With nothing focused there is no
     * window token, so it does nothing.
     */
    public static void hideKeyboard(Activity activity) {
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            View view = activity.getCurrentFocus();
            if (view != null) {
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Delete Database Dialog
    @SuppressLint("ShowToast")
    public void AlertDialog_Clear_Database() {
        // Asks before wiping. Yes empties both the content table and the favourites table, then
        // restarts at Main_Activity, where the content has to be downloaded again.
        new AlertDialog.Builder(this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)

                .setTitle("Delete Database")
                .setIcon(R.drawable.icon)

                .setCancelable(true)
                .setMessage(Html.fromHtml("<pre style=\"background-color: #ffffff; color: #000000; font-family: 'Courier New'; font-size: 9.0pt;\"><span style=\"color: #ff0000; font-weight: bold;\">Are you want to Delete Database?</span><br /><br /><span style=\"color: #008000; font-weight: bold;\">If you Press \"Yes\" Button, You need to Download Database Again.</span></pre>"))

                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Main_ListView_DB.execSQL("DELETE FROM articles");
                        Favorite_DB.execSQL("DELETE FROM saves");
                        Toast.makeText(Gridview_Main.this, "Database Deleted", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(Gridview_Main.this, Main_Activity.class);
                        intent.putExtra("Developer_Name", Developer_Name);
                        startActivity(intent);
                        finish();
                    }
                })

                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                }).show();
    }

    /**
     * Loads one AdMob interstitial when AdMob is enabled and stores it in mInterstitialAd. After
     * the ad is dismissed or fails to show, and after a failed load, the method calls itself to
     * fetch the next one.
     */
    @SuppressWarnings("deprecation")
    private void requestNewInterstitial() {
        if (database.GetAdMobStatus()) {
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            com.google.android.gms.ads.interstitial.InterstitialAd.load(
                    this,
                    database.getADMOBInterstitialAdUnitId(),
                    adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                            // Assigning the field is what lets the click handler see the ad; until
                            // the first success it stays null and the chain moves on to the next
                            // network.
                            mInterstitialAd = interstitialAd;
                            interstitialAd.setFullScreenContentCallback(
                                    new FullScreenContentCallback() {
                                        @Override
                                        public void onAdDismissedFullScreenContent() {
                                            requestNewInterstitial();
                                        }

                                        @Override
                                        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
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
     * Callers must check mInterstitialAd for null first, as the click handler does.
     */
    public void ShowADMOBInterstitialAD() {
        mInterstitialAd.show(this);
    }

    @SuppressLint("LogNotTimber")
    @Override
    public void onPause() {
        // The AdMob banner is created later inside a posted runnable, so it can still be null when
        // a lifecycle callback runs.
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    @SuppressLint("LogNotTimber")
    @Override
    public void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
    }

    @SuppressLint("LogNotTimber")
    @Override
    public void onDestroy() {
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
        // Disposing cancels any Retrofit calls still in flight, so their onSuccess handlers no
        // longer open dialogs or touch views of this finished activity.
        disposable.dispose();
    }

    /**
     * First step of the banner fallback chain: AdMob when enabled, then Facebook, then the own
     * banner, then IronSource, whose load failure calls this method again.
     */
    private void LoadAdmobBannerAds() {
        // Check Admob Integration
        if (database.GetAdMobStatus()) {
            // The AdMob view is built in a runnable posted to the container, so it runs on the
            // main thread after onCreate has finished; the adaptive size from Tools.getAdSize is
            // read at that point.
            adContainerView.post(
                    () -> {
                        // Create a new ad view.
                        mAdView = new com.google.android.gms.ads.AdView(this);
                        mAdView.setAdUnitId(database.getADMOBBannerAdUnitId());
                        // removeAllViews keeps a repeated call through the fallback chain from
                        // stacking a second AdView in the container.
                        adContainerView.removeAllViews();
                        adContainerView.addView(mAdView);

                        // Get the adaptive ad size.
                        com.google.android.gms.ads.AdSize adSize = Tools.getAdSize(this);
                        // Set the adaptive ad size to the ad view.
                        mAdView.setAdSize(adSize);

                        // Start loading the ad in the background.
                        mAdView.loadAd(Tools.getAdRequest(this));

                        // Set an AdListener for the AdView.
                        mAdView.setAdListener(
                                new com.google.android.gms.ads.AdListener() {
                                    @Override
                                    public void onAdLoaded() {
                                        super.onAdLoaded();
                                        // On success only the AdMob container stays visible; the
                                        // other three are hidden so two banners never show
                                        // together.
                                        adContainerView.setVisibility(View.VISIBLE);
                                        adContainer.setVisibility(View.GONE);
                                        bannerContainer.setVisibility(View.GONE);
                                        Own_Banner.setVisibility(View.GONE);
                                    }

                                    @Override
                                    public void onAdClosed() {
                                        super.onAdClosed();
                                    }

                                    @Override
                                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                                        super.onAdFailedToLoad(loadAdError);
                                        LoadFacebookBannerAds();
                                    }
                                });
                    });
        } else {
            LoadFacebookBannerAds();
        }
    }

    /**
     * Second step: loads a 50dp Facebook banner when enabled and shows only its container on
     * success. Any error, or a disabled switch, moves on to the own banner.
     */
    final void LoadFacebookBannerAds() {
        if (database.GetFBStatus()) {
            AudienceNetworkAds.initialize(this);
            FBadView = new AdView(this, database.getFBBannerAdUnitId(), AdSize.BANNER_HEIGHT_50);
            // The AdView is placed in its container before the load starts; visibility is switched
            // only in onAdLoaded.
            adContainer.addView(FBadView);

            AdListener adListener = new AdListener() {
                @Override
                public void onError(Ad ad, com.facebook.ads.AdError adError) {
                    // Ad error callback
                    DisplayOwnBanner();
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Ad loaded callback
                    adContainerView.setVisibility(View.GONE);
                    adContainer.setVisibility(View.VISIBLE);
                    bannerContainer.setVisibility(View.GONE);
                    Own_Banner.setVisibility(View.GONE);
                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Ad clicked callback
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Ad impression logged callback
                }
            };

            // Request an ad
            AdView.AdViewLoadConfig loadAdConfig = FBadView.buildLoadAdConfig()
                    .withAdListener(adListener)
                    .build();
            FBadView.loadAd(loadAdConfig);

        } else {
            DisplayOwnBanner();
        }
    }

    /**
     * Third step: with internet and a developer status other than "0", it shows a random promoted
     * app that is not installed; with status "0" it goes to IronSource instead. When offline,
     * nothing further is loaded.
     */
    private void DisplayOwnBanner() {
        if (IsInternetAvailable()) {

            if (!database.GetDeveloperStatus().equals("0")) {
                // The code reads the cursor by position: column 2 as the app name, 4 as its Base64
                // image, 5 as the package name and 6 as the description.
                Cursor MoreAppsCursor = database.SelectFromMoreApps();
                int rowCount = MoreAppsCursor.getCount();

                if (rowCount > 0) {
                    // Rows whose app is already installed
                    ArrayList<Integer> InstalledRowList = new ArrayList<>();
                    // Walks every row once, recording the positions of apps already installed so
                    // they can be excluded from the random pick.
                    MoreAppsCursor.moveToFirst();
                    for (int Count = 0; Count < rowCount; Count++) {
                        if (appInstalledOrNot(MoreAppsCursor.getString(5))) {
                            InstalledRowList.add(Count);
                        }
                        MoreAppsCursor.moveToNext();
                    }
                    // If every promoted app is installed, nothing is shown. Example: 4 rows with
                    // rows 1 and 3 installed gives generateRandom(0, 3, [1, 3]), which returns 0
                    // or 2.
                    if (InstalledRowList.size() != rowCount) {
                        // Select a random row whose app is not installed
                        MoreAppsCursor.moveToPosition(generateRandom(0, rowCount - 1, InstalledRowList));
                        Own_Banner.setVisibility(View.VISIBLE);
                        Banner_Image = findViewById(R.id.Banner_Image);
                        BannerTitle = findViewById(R.id.BannerTitle);
                        BannerDescription = findViewById(R.id.BannerDescription);
                        // Display Banner
                        adContainerView.setVisibility(View.GONE);
                        adContainer.setVisibility(View.GONE);
                        bannerContainer.setVisibility(View.GONE);
                        Own_Banner.setVisibility(View.VISIBLE);

                        // Set The Image
                        byte[] data1 = Base64.decode(MoreAppsCursor.getString(4), Base64.DEFAULT);
                        Bitmap bitmap = BitmapFactory.decodeByteArray(data1, 0, data1.length);
                        Banner_Image.setImageBitmap(bitmap);
                        BannerTitle.setText(MoreAppsCursor.getString(2));
                        // Marquee scrolling needs the view both selected and single-line, which
                        // the next two calls set.
                        BannerTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                        BannerTitle.setSelected(true);
                        BannerTitle.setSingleLine(true);
                        BannerDescription.setText(MoreAppsCursor.getString(6));
                        // The cursor stays open because this listener reads the package from it
                        // whenever the banner is tapped.
                        Own_Banner.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + MoreAppsCursor.getString(5))));
                                } catch (ActivityNotFoundException e) {
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + MoreAppsCursor.getString(5))));
                                }
                            }
                        });
                    }
                }
            } else {
                //IronSource Banner Ads
                LoadIronSourceBanner();
            }
        }
    }

    /**
     * Last step: initialises IronSource for banners with the key stored as getFBRewardAdUnitId and
     * shows its banner on success. A load failure calls LoadAdmobBannerAds, restarting the chain;
     * an empty key skips IronSource entirely.
     */
    @SuppressLint("InflateParams")
    private void LoadIronSourceBanner() {
        if (database.getFBRewardAdUnitId().length() > 0) {
            IronSource.init(this, database.getFBRewardAdUnitId(), IronSource.AD_UNIT.BANNER);

            IronSourceBannerLayout banner = IronSource.createBanner(this, ISBannerSize.BANNER);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Inserted at index 0 with full width and wrapped height, so it sits first in its
            // container.
            bannerContainer.addView(banner, 0, layoutParams);
            IronSource.loadBanner(banner, "DefaultBanner");
            banner.setBannerListener(new BannerListener() {
                @Override
                public void onBannerAdLoaded() {
                    adContainerView.setVisibility(View.GONE);
                    adContainer.setVisibility(View.GONE);
                    bannerContainer.setVisibility(View.VISIBLE);
                    Own_Banner.setVisibility(View.GONE);
                }

                @Override
                public void onBannerAdLoadFailed(IronSourceError ironSourceError) {
                    LoadAdmobBannerAds();
                }

                @Override
                public void onBannerAdClicked() {

                }

                @Override
                public void onBannerAdScreenPresented() {

                }

                @Override
                public void onBannerAdScreenDismissed() {

                }

                @Override
                public void onBannerAdLeftApplication() {

                }
            });
        }
    }

    //----------------------- Interstitial Section ------------------------//
    // Facebook Interstitial Ads
    public void LoadFacebookInterstitialAds() {
        // The Facebook SDK is initialised even when Facebook ads are off. FBinterstitialAd is
        // created only when the switch is on, and the click handler checks GetFBStatus before
        // touching it.
        AudienceNetworkAds.initialize(this);
        if (database.GetFBStatus()) {

            FBinterstitialAd = new InterstitialAd(this, database.getFBInterstitialAdUnitId());

            // Create listeners for the Interstitial Ad
            InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    // Interstitial displayed callback
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // Load a new ad
                    FBinterstitialAd.loadAd();
                }

                @Override
                public void onError(Ad ad, com.facebook.ads.AdError adError) {
                    // Ad error callback
                    FBinterstitialAd.loadAd();
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Interstitial ad is loaded and ready to be displayed
                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Ad clicked callback
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Ad impression logged callback
                }
            };
            // The same InterstitialAd object is reused. After a dismissal or an error, loadAd is
            // called again to prepare the next display.
            FBinterstitialAd.loadAd(
                    FBinterstitialAd.buildLoadAdConfig()
                            .withAdListener(interstitialAdListener)
                            .build());
        }
    }
    //-------------------------- Own Ads Full Screen Interstitial Ads ------------------------//
    @SuppressLint({"SetTextI18n", "InflateParams"})
    private void DisplayOwnInterstitial() {
        // Shows a full-screen dialog for one random promoted app that is not installed, using the
        // same installed-row exclusion as DisplayOwnBanner. With no rows, or with every app
        // installed, the cursor is closed and nothing appears.
        if (!database.GetDeveloperStatus().equals("0")) {

            Cursor MoreAppsCursor = database.SelectFromMoreApps();
            int rowCount = MoreAppsCursor.getCount();

            if (rowCount > 0) {
                // Rows whose app is already installed
                ArrayList<Integer> InstalledRowList = new ArrayList<>();
                MoreAppsCursor.moveToFirst();
                for (int Count = 0; Count < rowCount; Count++) {
                    if (appInstalledOrNot(MoreAppsCursor.getString(5))) {
                        InstalledRowList.add(Count);
                    }
                    MoreAppsCursor.moveToNext();
                }
                if (InstalledRowList.size() != rowCount) {
                    // Select a random row whose app is not installed
                    MoreAppsCursor.moveToPosition(generateRandom(0, rowCount - 1, InstalledRowList));
                    // The full-screen light theme without an action bar makes the dialog cover the
                    // whole screen, like a network interstitial.
                    final Dialog dialog = new Dialog(Gridview_Main.this, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen);
                    dialog.setContentView(R.layout.s_dialog_own_interstitial_ads);
                    // the install tap reads the cursor: close it with the dialog
                    dialog.setOnDismissListener(d -> MoreAppsCursor.close());
                    dialog.show();

                    ImageView CrossButton = dialog.findViewById(R.id.CrossButton);
                    CrossButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                    // Create the image view on the dialog
                    ImageView My_Image = dialog.findViewById(R.id.NewApps_Image);
                    // Display the Image
                    byte[] data = Base64.decode(MoreAppsCursor.getString(4), Base64.DEFAULT);
                    Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                    My_Image.setImageBitmap(bitmap);
                    // The App Name
                    TextView App_Name = dialog.findViewById(R.id.Ads_AppName);
                    App_Name.setText(MoreAppsCursor.getString(2));
                    // App Description
                    TextView App_Des = dialog.findViewById(R.id.Ads_App_Des);
                    App_Des.setText(MoreAppsCursor.getString(6));

                    // Install App
                    RelativeLayout InstallApp = dialog.findViewById(R.id.FullScreenAds);
                    // The store intent reads the package from the cursor before dismiss is called,
                    // because dismissing triggers the listener that closes the cursor.
                    InstallApp.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Open App in Google Play Store
                            try {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + MoreAppsCursor.getString(5))));
                            } catch (ActivityNotFoundException e) {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + MoreAppsCursor.getString(5))));
                            }
                            dialog.dismiss();
                        }
                    });
                } else {
                    MoreAppsCursor.close();
                }
            } else {
                MoreAppsCursor.close();
            }
        }
    }

    // ----------------------------------- Generate Random Number to show the next Value -----------------------//
    public int generateRandom(int Start, int End, ArrayList<Integer> Excluded) {
        // Start is not used; values run from 0 to End inclusive. The loop redraws until it finds a
        // value not in Excluded, so callers must leave at least one value free, as both do by
        // checking that not every row is installed.
        Random random = new Random();
        int ReturnValue = 0;
        // With End 0, the only possible value is returned directly without drawing.
        if (End != 0) {
            // nextInt(End + 1) yields 0 to End; for example, End 3 can give 0, 1, 2 or 3.
            ReturnValue = random.nextInt(End + 1);
            while (Excluded.contains(ReturnValue))
                ReturnValue = random.nextInt(End + 1);
        }
        return ReturnValue;
    }

    // ----------------------------------- IronSource Interstitial Ads Setup -----------------------//
    public void LoadIronSourceInterstitialAds() {
        // Ads Unit ID
        if (database.getFBRewardAdUnitId().length() > 0) {
            // Initialises IronSource with the same stored key as the banner and loads the first
            // interstitial. The click handler polls isInterstitialReady rather than reacting to
            // onInterstitialAdReady.
            IronSource.init(this, database.getFBRewardAdUnitId());
            IronSource.setMetaData("Facebook_IS_CacheFlag", "IMAGE");
            IronSource.loadInterstitial();

            IronSource.setInterstitialListener(new InterstitialListener() {
                @Override
                public void onInterstitialAdReady() {
                }

                @Override
                public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
                    // A failed load, and likewise a closed ad, triggers a new loadInterstitial so
                    // another one is being prepared.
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
     * Binds a loaded AdMob native ad into the ad_unified layout. Each asset view is registered on
     * the NativeAdView and filled from the ad, and setNativeAd comes after the assets so the SDK
     * links the registered views to this ad.
     */
    @SuppressWarnings("deprecation")
    private void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {

        // Set the media view.
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        // The headline is guaranteed to be in every NativeAd.
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        // These assets aren't guaranteed to be in every NativeAd, so it's important to
        // check before trying to display them.
        adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
        adView.getMediaView().setVisibility(View.VISIBLE);
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.GONE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.GONE);
        } else {
            adView.getCallToActionView().setVisibility(View.GONE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.VISIBLE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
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

        // The video controller is queried after setNativeAd; a lifecycle callback is attached only
        // when the media contains video.
        VideoController vc = nativeAd.getMediaContent().getVideoController();

        if (vc.hasVideoContent()) {

            // Create a new VideoLifecycleCallbacks object and pass it to the VideoController. The
            // VideoController will call methods on this object when events occur in the video
            // lifecycle.
            vc.setVideoLifecycleCallbacks(
                    new VideoController.VideoLifecycleCallbacks() {
                        @Override
                        public void onVideoEnd() {
                            super.onVideoEnd();
                        }
                    });
        }
    }


    /**
     * Requests one AdMob native ad for the fl_adplaceholder frame. The loaded ad is drawn with
     * populateNativeAdView and replaces whatever the frame held.
     */
    private void refreshAd() {
        AdLoader.Builder builder = new AdLoader.Builder(this, database.getADMOBNativeAdUnitId());

        builder.forNativeAd(
                new NativeAd.OnNativeAdLoadedListener() {

                    // This Object field belongs to the listener and is separate from the
                    // activity's nativeAd field; it remembers the last ad this listener accepted.
                    private Object nativeAd;

                    // OnNativeAdLoadedListener implementation.
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        boolean isDestroyed = false;
                        // isDestroyed exists only from API 17, so on older versions the check
                        // relies on isFinishing and isChangingConfigurations.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                            isDestroyed = isDestroyed();
                        }

                        // An ad that arrives after the activity is gone or being recreated is
                        // destroyed at once, instead of being attached to a dead view.
                        if (isDestroyed || isFinishing() || isChangingConfigurations()) {
                            nativeAd.destroy();
                            return;
                        }
                        if (this.nativeAd != null) {
                            nativeAd.destroy();
                        }

                        this.nativeAd = nativeAd;
                        FrameLayout frameLayout =
                                findViewById(R.id.fl_adplaceholder);
                        NativeAdView adView =
                                (NativeAdView) getLayoutInflater()
                                        .inflate(R.layout.ad_unified, null);
                        // The ad view is filled before it is attached, then the frame is emptied
                        // so only this ad is shown.
                        populateNativeAdView(nativeAd, adView);
                        frameLayout.removeAllViews();
                        frameLayout.addView(adView);
                    }
                });

        // Video ads start muted when the cb_start_muted checkbox is ticked at the time of the
        // request.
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
    //------------------------------- Exit with Ads ------------------------//

    @SuppressWarnings({"ConstantConditions", "deprecation"})
    @SuppressLint("InflateParams")
    private void ExitDialogWithAds() {
        // Inflate the Layout
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        // Builds the exit prompt and shows the preloaded native ad in its template when there is
        // one. Yes finishes the activity, Rate opens this app's store page, and No stays.
        View promptView = layoutInflater.inflate(R.layout.dialog_exit, null, false);
        // Creating the Alert Dialog Builder
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
        alertBuilder.setView(promptView);

        final AlertDialog alertD = alertBuilder.create();

        // Set Admob Native Ads
        TemplateView template = promptView.findViewById(R.id.my_template);
        // The template starts hidden, so an empty ad slot never shows when mNativeAd is null.
        template.setVisibility(View.GONE);
        if (mNativeAd != null) {
            NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
            template.setStyles(styles);
            template.setVisibility(View.VISIBLE);
            template.setNativeAd(mNativeAd);
        }

        // Show Dialog
        alertD.show();
        // setCancelable(false) means back presses and outside taps do not close the prompt; the
        // user must pick a button.
        alertD.setCancelable(false);

        TextView Exit_Confirm = promptView.findViewById(R.id.ExitConfirm);
        Button BtnYes = promptView.findViewById(R.id.BtnYes);
        BtnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Button BtnRate = promptView.findViewById(R.id.BtnRate);
        BtnRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getApplication().getPackageName())));
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getApplication().getPackageName())));
                }
            }
        });
        Button BtnNo = promptView.findViewById(R.id.BtnNo);
        BtnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mNativeAd != null) {
                    // No destroys the ad just shown and, with AdMob enabled, requests a fresh one,
                    // so the next exit prompt does not reuse it.
                    mNativeAd.destroy();
                }
                if (database.GetAdMobStatus()) {
                    loadNativeAd();
                }
                alertD.dismiss();
            }
        });
    }

    /**
     * Loads one AdMob native ad with the application context and stores it in mNativeAd for the
     * exit dialog. An ad that arrives after the activity is destroyed is destroyed instead.
     */
    private void loadNativeAd() {
        AdLoader adLoader = new AdLoader.Builder(getApplication(), database.getADMOBNativeAdUnitId())
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    private Object nativeAd;

                    @SuppressLint("LogNotTimber")
                    @Override
                    public void onNativeAdLoaded(NativeAd mNativeAd) {
                        Log.d(TAG, "Native Ad Loaded");

                        if (isDestroyed()) {
                            mNativeAd.destroy();
                            Log.d(TAG, "Native Ad Destroyed");
                            return;
                        }
                        // Gridview_Main.this is needed because the callback's parameter is also
                        // named mNativeAd.
                        Gridview_Main.this.mNativeAd = mNativeAd;

                    }
                })
                .withAdListener(new com.google.android.gms.ads.AdListener() {
                    @SuppressLint("LogNotTimber")
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.d(TAG, "Native Ad Failed To Load");
                    }
                })
                .withNativeAdOptions(new NativeAdOptions.Builder()
                        .build())
                .build();

        adLoader.loadAd(new AdRequest.Builder().build());
    }

    // Download More Apps data from the server with Retrofit
    private void GetMoreAppsData() {
        // Fetches the promoted-apps list. On a "true" status it replaces downloadedMoreAppList and
        // starts DownloadMoreAppImages, which converts the image URLs and rewrites the more-apps
        // table; errors are ignored and the stored list stays unchanged.
        disposable.add(apiService.getMoreApps(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<MoreApps>() {
                    @Override
                    public void onSuccess(MoreApps s) {
                        if (s.getStatus().equals("true")) {
                            // Removing previous data for fresh entry
                            downloadedMoreAppList.clear();
                            downloadedMoreAppList.addAll(s.getResponse());
                            // executeOnExecutor with THREAD_POOL_EXECUTOR lets this run alongside
                            // the content downloads, instead of queueing behind them on
                            // AsyncTask's default serial executor.
                            downloadMoreAppImages = (DownloadMoreAppImages) new DownloadMoreAppImages().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }));
    }

    // Download More Info data from the server with Retrofit
    private void GetMoreInfo() {
        // Fetches the first more-info entry, updates or inserts it depending on whether a stored
        // row exists, then calls LoadMoreInfo so the promotion dialog uses the fresh values.
        disposable.add(apiService.getMoreInfo(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<MoreInfo>() {
                    @Override
                    public void onSuccess(MoreInfo s) {
                        if (s.getStatus().equals("true")) {
                            kotlin.io.sample.model.moreinfo.Response response = s.getResponse().get(0);

                            if (database.IsMoreInfoAvailable()) {
                                database.UpdateMoreInfo(response);
                            } else {
                                database.InsertMoreInfo(response);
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
     * Repeats onCreate's appRater launch-count logic for a second promotion dialog. Past a count
     * of 5 it picks a random promoted app and, if that app is not installed and column 2 of the
     * more-info row is not "0", shows its name, image, HTML description and store buttons.
     */
    private void LoadMoreInfo() {
        PackageManager manager = this.getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(this.getPackageName(), PackageManager.GET_ACTIVITIES);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Get Shared Preferences object
        final SharedPreferences sharedPreferences = this.getSharedPreferences("appRater", Context.MODE_PRIVATE);
        // If check box 'Don't show again' is ticked, then return
        boolean noRate = sharedPreferences.getBoolean("dontShowAgain", false);
        if (noRate) {
            return;
        }
        // Get the editor
        final SharedPreferences.Editor editor = sharedPreferences.edit();
        // Get launch count and increment by 1
        long launchCount = sharedPreferences.getLong("launchCount", 0);
        launchCount++;
        // Get date of very first app launch
        Long dateFirstLaunch = sharedPreferences.getLong("dateFirstLaunch", 0);
        if (dateFirstLaunch == 0) {
            // Get the current time
            dateFirstLaunch = System.currentTimeMillis();
            // Update preferences
            editor.putLong("dateFirstLaunch", dateFirstLaunch);
        }

        // launchCount here is again the stored value plus one, compared against the same threshold
        // as the Ads_AppLink dialog in onCreate.
        if (launchCount > 5) {
            Cursor cursor = database.SelectMoreInfo();
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();

                Cursor MoreAppsCursor = database.SelectFromMoreApps();
                if (MoreAppsCursor.getCount() > 0) {
                    Random rand = new Random();
                    // Pick a random app from the list
                    MoreAppsCursor.moveToPosition(rand.nextInt(MoreAppsCursor.getCount()));
                    // Unlike DisplayOwnBanner, this picks one random row without excluding
                    // installed apps, so if that pick is installed, no dialog appears this time.
                    if (!appInstalledOrNot(MoreAppsCursor.getString(5))) {
                        // if installed is disable in server then don't show Ads Dialog
                        if (!cursor.getString(2).equals("0")) {
                            // Inflate the Layout
                            LayoutInflater layoutInflater1 = LayoutInflater.from(Gridview_Main.this);
                            View promptView1 = layoutInflater1.inflate(R.layout.s_dialog_own_ads, null, false);
                            // Creating the Alert Dialog Builder
                            AlertDialog.Builder alertBuilder1 = new AlertDialog.Builder(Gridview_Main.this);
                            alertBuilder1.setView(promptView1);

                            final AlertDialog alertD1 = alertBuilder1.create();
                            alertD1.show();

                            TextView New_Apps = promptView1.findViewById(R.id.New_Apps);

                            // Set Apps Image
                            ImageView NewAppsImage = promptView1.findViewById(R.id.NewApps_Image);
                            byte[] data1 = Base64.decode(MoreAppsCursor.getString(4), Base64.DEFAULT);
                            Bitmap bitmap = BitmapFactory.decodeByteArray(data1, 0, data1.length);
                            NewAppsImage.setImageBitmap(bitmap);

                            TextView PlayStore = promptView1.findViewById(R.id.NewAppsPlayStore);

                            // Set App Name
                            TextView Ads_Name = promptView1.findViewById(R.id.Ads_AppName);
                            Ads_Name.setText(MoreAppsCursor.getString(2));

                            // Set AppDes
                            WebView Ads_AppDes = promptView1.findViewById(R.id.Ads_AppDes);
                            Ads_AppDes.getSettings().setSupportZoom(true);
                            Ads_AppDes.getSettings().setBuiltInZoomControls(true);
                            Ads_AppDes.getSettings().setDomStorageEnabled(true);
                            Ads_AppDes.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
                            String mimeType = "text/html";
                            String encoding = "utf-8";
                            // Column 3 is rendered as HTML in the WebView, inside a justified div.
                            String html = MoreAppsCursor.getString(3);
                            Ads_AppDes.loadDataWithBaseURL(null, "<div style=\"text-align: justify\">" + html + "</div>", mimeType, encoding, null);

                            Button buttonOk = promptView1.findViewById(R.id.buttonOk);
                            buttonOk.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Open App in Google Play Store
                                    try {
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + MoreAppsCursor.getString(5))));
                                    } catch (ActivityNotFoundException c) {
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + MoreAppsCursor.getString(5))));
                                    }
                                    // Both buttons reset launchCount to 0 and leave
                                    // dateFirstLaunch untouched.
                                    editor.putLong("launchCount", 0);
                                    editor.apply();
                                    alertD1.dismiss();
                                }
                            });

                            Button ButtonCancel = promptView1.findViewById(R.id.RemindBtn);
                            ButtonCancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    editor.putLong("launchCount", 0);
                                    editor.apply();
                                    alertD1.dismiss();
                                }
                            });
                        }
                    }
                }
            }
            // Queued preference changes, such as a newly recorded dateFirstLaunch, are written
            // here whether or not a dialog was shown.
            editor.apply();
        }
    }

    /**
     * Treats a package as installed when PackageManager can return its info; NameNotFoundException
     * means it is absent.
     */
    private boolean appInstalledOrNot(String uri) {
        PackageManager pm = this.getPackageManager();
        boolean app_installed;
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    /**
     * Background step of GetMoreAppsData: converts each app image URL to Base64, then replaces the
     * stored more-apps rows with the downloaded entries carrying those Base64 strings.
     */
    private class DownloadMoreAppImages extends AsyncTask<String, String, Boolean> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @SuppressWarnings("deprecation")
        @Override
        protected Boolean doInBackground(String... f_url) {
            moreAppsImageData.clear();
            // All images are converted before DeleteAllFromMoreApps runs, so the old rows stay
            // readable by the banner and dialogs during the network part.
            for (int i = 0; i < downloadedMoreAppList.size(); i++) {
                moreAppsImageData.add(convertUrlToBase64(downloadedMoreAppList.get(i).getAppImage()));
            }
            database.DeleteAllFromMoreApps();
            for (int i = 0; i < moreAppsImageData.size(); i++) {
                Response MoreAppsResponse = downloadedMoreAppList.get(i);
                // setAppImage replaces the URL in the response object with its Base64 text before
                // the row is inserted; both lists share the same index.
                MoreAppsResponse.setAppImage(moreAppsImageData.get(i));
                database.InsertToMoreApps(MoreAppsResponse);
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean b) {
            super.onPostExecute(b);
        }
    }

    //----------------------------- Check Update Menu From Server by using Retrofit Library --------------//
    private void GetUpdateMenu() {
        // Fetches update settings and acts on the first entry. It offers an optional or mandatory
        // update when the server version is higher, promotes another app with a non-cancelable
        // dialog, and shows or hides the UpdateAppMenu link for that app.
        PackageManager manager = this.getPackageManager();
        disposable.add(apiService.getUpdateMenu(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<UpdateMenu>() {
                    @Override
                    public void onSuccess(UpdateMenu s) {
                        if (s.getStatus().equals("true")) {
                            kotlin.io.sample.model.updatemenu.Response response = s.getResponse().get(0);
                            PackageInfo info = null;
                            try {
                                info = getApplication().getPackageManager().getPackageInfo(getApplication().getPackageName(), PackageManager.GET_ACTIVITIES);

                            } catch (PackageManager.NameNotFoundException e) {
                                e.printStackTrace();
                            }

                            int versionCode = info.versionCode;
                            // getAppVersionName is parsed as an integer and compared with
                            // versionCode. Example: "15" against versionCode 14 opens a dialog; a
                            // mandatory flag of "0" picks the dismissible one, any other value the
                            // mandatory one.
                            if (Integer.parseInt(response.getAppVersionName()) > versionCode) {
                                if (response.getMandatory_update().equals("0")) {
                                    AppUpdateDialog();
                                } else {
                                    MandatoryAppUpdateDialog();
                                }
                            }
                            // App Status Code is start
                            if (!response.getApp_status_mandatory().equals("0") && !database.GetDeveloperStatus().equals("0")) {
                                // To Display Our Other Apps
                                try {
                                    // The promotion dialog opens only when the package has no
                                    // launch intent; throwing NameNotFoundException is what enters
                                    // the dialog branch.
                                    Intent i = manager.getLaunchIntentForPackage(response.getAppPackageName());
                                    if (i == null) {
                                        throw new PackageManager.NameNotFoundException();
                                    }
                                } catch (PackageManager.NameNotFoundException e) {
                                    // Inflate the Layout
                                    @SuppressLint("InflateParams")
                                    View dialogView = LayoutInflater.from(Gridview_Main.this).inflate(R.layout.dialog_new_app, null, false);

                                    //Now we need an AlertDialog.Builder object
                                    AlertDialog.Builder builder = new AlertDialog.Builder(Gridview_Main.this);

                                    //setting the view of the builder to our custom view that we already inflated
                                    builder.setView(dialogView);

                                    //finally creating the alert dialog and displaying it
                                    final AlertDialog alertDialog = builder.create();
                                    // The dialog is not cancelable, and only its Yes button closes
                                    // it, after opening the store page.
                                    alertDialog.show();
                                    alertDialog.setCancelable(false);

                                    Button YesBtn = dialogView.findViewById(R.id.BtnYes);

                                    YesBtn.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Open Play Store to install App
                                            try {
                                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + response.getAppPackageName())));
                                            } catch (ActivityNotFoundException e) {
                                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + response.getAppPackageName())));
                                            }
                                            alertDialog.dismiss();
                                        }
                                    });
                                }
                            }

                            // Code is start for Other Apps Database Update
                            if (!response.getDbVersionName().equals("0") && !database.GetDeveloperStatus().equals("0")) {
                                // The link is hidden when the app is installed and shown
                                // otherwise; its click listener is set in both cases.
                                TextView UpdateAppMenu = findViewById(R.id.UpdateAppMenu);
                                try {
                                    Intent i = manager.getLaunchIntentForPackage(response.getAppPackageName());
                                    if (i == null) {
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
                                        } catch (ActivityNotFoundException e) {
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

    //---------------------------------------App Update Dialog------------------------------//
    @SuppressWarnings({"ConstantConditions", "deprecation"})
    @SuppressLint("InflateParams")
    private void AppUpdateDialog() {
        // Inflate the Layout
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        // Optional update prompt: Yes opens this app's store page and closes the prompt, No just
        // closes it, and back presses or outside taps are ignored.
        View promptView = layoutInflater.inflate(R.layout.dialog_update, null, false);
        // Creating the Alert Dialog Builder
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
        alertBuilder.setView(promptView);

        final AlertDialog alertD = alertBuilder.create();
        // Show Dialog
        alertD.show();
        alertD.setCancelable(false);

        TextView Exit_Confirm = promptView.findViewById(R.id.ExitConfirm);
        Button BtnYes = promptView.findViewById(R.id.BtnYes);
        BtnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getApplication().getPackageName())));
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getApplication().getPackageName())));
                }
                alertD.dismiss();
            }
        });

        Button BtnNo = promptView.findViewById(R.id.BtnNo);
        BtnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertD.dismiss();
            }
        });
    }

    //---------------------------------------Mandatory App Update Dialog------------------------------//
    @SuppressLint("InflateParams")
    private void MandatoryAppUpdateDialog() {
        // Inflate the Layout
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        // Mandatory update prompt: its only button opens the store page without dismissing, and
        // the dialog is not cancelable, so it stays over the screen.
        View promptView = layoutInflater.inflate(R.layout.dialog_mandatory_update, null, false);
        // Creating the Alert Dialog Builder
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
        alertBuilder.setView(promptView);

        final AlertDialog alertD = alertBuilder.create();
        // Show Dialog
        alertD.show();
        alertD.setCancelable(false);

        TextView Mandatory_Update = promptView.findViewById(R.id.MandatoryUpdate);
        Button BtnYes = promptView.findViewById(R.id.BtnYes);
        BtnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getApplication().getPackageName())));
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getApplication().getPackageName())));
                }
            }
        });
    }

    //----------------------- Get Ad Unit Data From Server---------------------//
    private void GetAdUnit() {
        // Stores the ad unit ids from the first entry of the reply. This callback runs on the main
        // thread after onCreate's ad loads have already read the stored ids, so new ids take
        // effect on later loads, such as interstitial reloads.
        disposable.add(apiService.getAdUnit(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<AdUnit>() {
                    @Override
                    public void onSuccess(AdUnit s) {
                        if (s.getStatus().equals("true")) {
                            kotlin.io.sample.model.adunit.Response response = s.getResponse().get(0);
                            database.UpdateAdUnit(response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }));
    }

    /**
     * Asks the Play review manager for a ReviewInfo and starts the review flow as soon as the
     * request succeeds; a failed request is ignored.
     */
    void activateReviewInfo() {
        reviewManager = ReviewManagerFactory.create(this);
        Task<ReviewInfo> request = reviewManager.requestReviewFlow();
        request.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                // We can get the ReviewInfo
                // object
                reviewInfo = task.getResult();
                startReviewFlow();
            }
        });
    }

    void startReviewFlow() {
        if (reviewInfo != null) {
            // launchReviewFlow needs the ReviewInfo obtained by activateReviewInfo; the toast
            // below appears whether or not the review sheet was actually shown.
            Task<Void> flow = reviewManager.launchReviewFlow(this, reviewInfo);
            flow.addOnCompleteListener(task -> {
                // The flow has finished. The API does not indicate
                // whether the user reviewed or not, or even
                // whether the review dialog was shown. Thus, no
                // matter the result, we continue our app
                // flow.
                Toast.makeText(this, "Rating is completed", Toast.LENGTH_SHORT).show();
            });
        }
    }

}
