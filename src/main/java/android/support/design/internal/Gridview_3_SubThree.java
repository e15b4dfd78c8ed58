/*
 * Shows the third level of a category hierarchy kept in a local "Articles" SQLite table, filtered
 * by the main, first and second titles that the launching screen passes as Intent extras, and
 * appends a promoted-apps section read from a second database. onCreate opens the databases,
 * starts the ad providers and fills the grid through updateList or updateListbd, chosen by whether
 * the "Type" extra is Bangla, which moves the articles queries to the bd-named columns. A tap on
 * an article entry asks checkSubTwo whether a fourth level exists and then opens
 * Gridview_4_SubFour or Gridview_Final; after a stored number of such taps, an interstitial is
 * shown instead. A tap on a promoted entry launches that package or advertises it. The search menu
 * re-queries with LIKE, and the download menu runs DownloadTask, which replaces the articles table
 * from a server and reloads the grid. Banners fall back from AdMob to Facebook to an own banner or
 * IronSource, and an IronSource failure starts AdMob again.
 */
package android.support.design.internal;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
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
import android.support.design.widget.Gridview_4_SubFour;
import android.support.design.widget.Main_Gridview_Adapter;
import android.support.transition.DataModel;
import android.text.Html;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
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

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SearchView;

import ca.fb.status.R;

import com.facebook.ads.Ad;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.listview.all.Tools;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Random;

import kotlin.io.sample.helper.BaseActivity;
import kotlin.io.sample.helper.Database;
import android.support.design.widget.Gridview_Final;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Gridview_3_SubThree extends BaseActivity {
    /**
     * Loaded AdMob interstitial. It is null while a load is pending, after the ad has been shown,
     * and when AdMob is disabled. The tap handler tests for null before choosing AdMob, and
     * ShowADMOBInterstitialAD clears it so that each loaded ad is shown at most once.
     */
    com.google.android.gms.ads.interstitial.InterstitialAd mInterstitialAd;
    /**
     * The first three fields hold the path titles received from the previous screen. They filter
     * the articles queries of this screen and are forwarded unchanged to the next screen together
     * with the tapped entry's title.
     */
    String Main_Listview, SubOne_Listview, SubTwo_Listview, Developer_Name, Welcome_Message;
    LinearLayout adContainer, bannerContainer, Own_Banner;
    FrameLayout adContainerView;
    SQLiteDatabase Main_ListView_DB;
    Main_Gridview_Adapter adapter;
    ProgressDialog progressDialog;
    GridView gridView;
    Database database;
    /**
     * Item list handed to the grid adapter in onCreate. The loaders and the search listener clear
     * and refill this same instance and then call notifyDataSetChanged, and the code never assigns
     * a new list to it.
     */
    ArrayList<DataModel> Main_ArrayList = new ArrayList<>();
    /**
     * "Bangla", compared case-insensitively, selects the bd-named title and section-header columns
     * in the articles queries. Any other value uses the English columns and is forwarded to the
     * next screen as "English".
     */
    String Demo, type = "";
    ImageView Banner_Image;
    /**
     * flag holds the checkSubTwo result for the tapped entry: 1 opens the final list, 2 opens the
     * fourth level, and 0 does neither.
     */
    int flag, Click_Count;
    TextView BannerTitle, BannerDescription;
    /**
     * Parallel lists filled while a cursor is read: index i in each of the four lists belongs to
     * the same entry. Main_Name also serves as the set of titles already seen, which is how
     * duplicate rows are dropped.
     */
    ArrayList<String> Main_SectionHeader = new ArrayList<>();
    ArrayList<String> Main_Image = new ArrayList<>();
    ArrayList<String> Main_Name = new ArrayList<>();
    ArrayList<String> Main_Description = new ArrayList<>();
    /**
     * Same parallel-list scheme for the promoted apps read from the MoreApps database.
     * MoreApps_Link ends up in DataModel's name and is used as a package name when the entry is
     * tapped.
     */
    ArrayList<String> MoreApps_Image = new ArrayList<>();
    ArrayList<String> MoreApps_Name = new ArrayList<>();
    ArrayList<String> MoreApps_Description = new ArrayList<>();
    ArrayList<String> MoreApps_Link = new ArrayList<>();
    SQLiteDatabase MoreApps_DB;
    /**
     * Counts navigation taps on article entries. When it reaches database.GetAdClickCount() it
     * goes back to 0, and that tap tries to show an interstitial instead of navigating. With a
     * count of 3, taps one and two navigate; tap three shows an ad when one is available and
     * otherwise navigates as well.
     */
    public int click = 0;
    private AdView FBadView;
    private final String TAG = Gridview_3_SubThree.class.getSimpleName();
    private NativeAd nativeAd;
    private InterstitialAd FBinterstitialAd;
    /**
     * Checkbox from the layout. Its checked state when refreshAd builds the request decides
     * whether native video ads start muted.
     */
    private CheckBox startVideoAdsMuted;

    /**
     * Builds the screen in a set order. The Database helper is opened before anything reads ad
     * settings or developer status from it. The ad providers start next. The grid adapter is
     * attached before updateList or updateListbd runs, because both end with notifyDataSetChanged
     * on that adapter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_gridview);

        database = Database.getInstance(this);
        // open() must come before the first Get* call below, since the fab listener, the ad
        // loaders and the tap handler all read their settings through this instance.
        database.open();

        adContainerView = findViewById(R.id.admob_banner_view_container);
        Own_Banner = findViewById(R.id.Own_Banner);

        Developer_Name = getIntent().getStringExtra("Developer_Name");

        // Getting values from Main ListView
        Intent Value_receive = getIntent();
        // Extras are read by key, so these key strings must match the ones written by the calling
        // screen. OpenSubCategory and Open_Final_Data write the same keys for the next level.
        Main_Listview = Value_receive.getStringExtra("Main Type");
        SubOne_Listview = Value_receive.getStringExtra("Subone Type");
        SubTwo_Listview = Value_receive.getStringExtra("Subtwo Type");
        type = Value_receive.getStringExtra("Type");

        // Action Bar
        ActionBar actionBar = getSupportActionBar();
        // The second-level title is parsed as HTML, so markup stored in the articles table renders
        // in the action bar instead of showing as tags.
        actionBar.setTitle(Html.fromHtml(SubTwo_Listview));
        actionBar.setDisplayHomeAsUpEnabled(true);

        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setImageResource(R.drawable.pluss_icon);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A developer status other than "0" sends the user to the developer's store search
                // results; "0" opens this app's own store page. Each branch first tries the store
                // app's market scheme and falls back to the web store address when no activity
                // handles that scheme.
                if (!database.GetDeveloperStatus().equals("0")) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:"
                                + Developer_Name)));
                    } catch (ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/search?q="
                                + Developer_Name)));
                    }
                } else {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getApplicationContext().getPackageName())));
                    } catch (ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName())));
                    }
                }
            }
        });

        //get id
        adContainer = findViewById(R.id.FB_BannerAds);
        bannerContainer = findViewById(R.id.IS_BannerAds);


        //AdMob
        LoadAdmobBannerAds();
        // The AdMob banner and interstitial start first. The Facebook and IronSource interstitials
        // also begin loading now, so the tap handler can fall through the providers when the
        // preferred one has nothing ready.
        requestNewInterstitial();

        LoadFacebookInterstitialAds();
        LoadIronSourceInterstitialAds();


        startVideoAdsMuted = findViewById(R.id.cb_start_muted);
        // Load the native ad
        if (database.GetAdMobStatus()) {
            // The native ad is requested only when AdMob is enabled; otherwise fl_adplaceholder
            // stays empty.
            refreshAd();
        }
        //get id
        gridView = findViewById(R.id.Main_Gridview);

        // Opening Database
        Main_ListView_DB = openOrCreateDatabase("Articles", MODE_PRIVATE, null);
        // The adapter is built over Main_ArrayList and attached here, before the list is loaded at
        // the end of onCreate. Main_ListView_DB, opened on the line above, serves the articles
        // queries, the search and DownloadTask. MoreApps_DB, opened next, is read only by
        // updatemoreList.
        adapter = new Main_Gridview_Adapter(this, R.layout.main_gridview_entry_items, Main_ArrayList);
        gridView.setAdapter(adapter);
        MoreApps_DB = openOrCreateDatabase("MoreApps", MODE_PRIVATE, null);
        // Going to another Activity
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // ListState tells the two kinds of entries apart. 1 is an article entry built by
                // updateList, updateListbd or the search. Any other value, 2 from updatemoreList,
                // is a promoted app handled in the outer else.
                DataModel item = adapter.getItem(position);
                if (item.getListState() == 1) {
                    // The language decides which columns the title is matched against. On a Bangla
                    // screen getMain_Title holds a threebdtt value, so it has to be checked with
                    // checkSubTwobd.
                    if (type.equalsIgnoreCase("Bangla")) {
                        flag = checkSubTwobd(item.getMain_Title());
                    } else {
                        flag = checkSubTwo(item.getMain_Title());
                    }
                    if (flag == 1) {
                        Click_Count = Integer.valueOf(getString(R.string.Click_Count));

                        // click advances only for flag 1 or 2, so taps on entries that match no
                        // row do not count toward the interstitial.
                        click++;
                        if (click == database.GetAdClickCount()) {
                            click = 0;
                            // Providers are tried in a set order, and only the first usable one is
                            // shown: AdMob if loaded, Facebook if loaded, the own promotion dialog
                            // whenever developer status is not "0", then IronSource. Only when
                            // none applies does this tap open the entry, so a tap that shows an ad
                            // does not navigate.
                            if (database.GetAdMobStatus() && mInterstitialAd != null) {
                                ShowADMOBInterstitialAD();
                            } else if (database.GetFBStatus() && FBinterstitialAd.isAdLoaded()) {
                                FBinterstitialAd.show();
                            } else if (!database.GetDeveloperStatus().equals("0")) {
                                DisplayOwnInterstitial();
                            } else if (IronSource.isInterstitialReady()) {
                                IronSource.showInterstitial();
                            } else {
                                Open_Final_Data(item);
                            }
                        } else {
                            Open_Final_Data(item);
                        }

                    } else if (flag == 2) {
                        Click_Count = Integer.valueOf(getString(R.string.Click_Count));

                        click++;
                        // Same counter and provider order as the flag 1 branch, but the fallback
                        // opens the fourth level through OpenSubCategory.
                        if (click == database.GetAdClickCount()) {
                            click = 0;
                            if (database.GetAdMobStatus() && mInterstitialAd != null) {
                                ShowADMOBInterstitialAD();
                            } else if (database.GetFBStatus() && FBinterstitialAd.isAdLoaded()) {
                                FBinterstitialAd.show();
                            } else if (!database.GetDeveloperStatus().equals("0")) {
                                DisplayOwnInterstitial();
                            } else if (IronSource.isInterstitialReady()) {
                                IronSource.showInterstitial();
                            } else {
                                OpenSubCategory(item);
                            }
                        } else {
                            OpenSubCategory(item);
                        }
                    }
                } else {
                    // For promoted entries, getName holds the link column of the moreapps table,
                    // which is used here as a package name.
                    String value = item.getName();
                    PackageManager pm = getPackageManager();
                    try {
                        Intent i = pm.getLaunchIntentForPackage(value);
                        // A null launch intent means the package is not installed or has no
                        // launcher activity. Throwing NameNotFoundException sends that case to the
                        // same catch block as a failed lookup.
                        if (i == null) throw new PackageManager.NameNotFoundException();
                        i.addCategory(Intent.CATEGORY_LAUNCHER);
                        startActivity(i);
                    } catch (PackageManager.NameNotFoundException e) {
                        // When the package cannot be launched, a developer status other than "0"
                        // shows the app title and opens its store page. Status "0" only shows the
                        // Download_Apps message.
                        if (!database.GetDeveloperStatus().equals("0")) {
                            Toast.makeText(getApplicationContext(), item.getMain_Title(), Toast.LENGTH_SHORT).show();
                            try {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + value)));
                            } catch (ActivityNotFoundException anfe) {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + value)));
                            }
                        } else {
                            Toast.makeText(getApplicationContext(), getString(R.string.Download_Apps), Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }

            // Opens Gridview_4_SubFour with the three incoming titles plus this entry's title as
            // "Subthree Type", so the next screen can filter on four titles.
            private void OpenSubCategory(DataModel item) {
                Toast.makeText(getApplicationContext(), Html.fromHtml(item.getMain_Title()), Toast.LENGTH_SHORT).show();
                Intent ListIntent = new Intent(getApplicationContext(), Gridview_4_SubFour.class);

                ListIntent.putExtra("Main Type", Main_Listview);
                ListIntent.putExtra("Subone Type", SubOne_Listview);
                ListIntent.putExtra("Subtwo Type", SubTwo_Listview);
                ListIntent.putExtra("Subthree Type", item.getMain_Title());
                ListIntent.putExtra("Developer_Name", Developer_Name);
                // Type is normalised to exactly "Bangla" or "English" for the next screen,
                // whatever case or other value arrived here.
                if (type.equalsIgnoreCase("Bangla")) {
                    ListIntent.putExtra("Type", "Bangla");
                } else {
                    ListIntent.putExtra("Type", "English");
                }

                startActivity(ListIntent);
            }

            // Opens the final list for an entry with no fourth level. Empty fourth and fifth
            // titles tell Gridview_Final that the path ends at level three.
            private void Open_Final_Data(DataModel item) {
                Toast.makeText(getApplicationContext(), Html.fromHtml(item.getMain_Title()), Toast.LENGTH_SHORT).show();
                Intent ListIntent = new Intent(getApplicationContext(), Gridview_Final.class);

                ListIntent.putExtra("Main Type", Main_Listview);
                ListIntent.putExtra("Subone Type", SubOne_Listview);
                ListIntent.putExtra("Subtwo Type", SubTwo_Listview);
                ListIntent.putExtra("Subthree Type", item.getMain_Title());
                ListIntent.putExtra("Subfour Type", "");
                ListIntent.putExtra("Subfive Type", "");
                ListIntent.putExtra("Developer_Name", Developer_Name);
                if (type.equalsIgnoreCase("Bangla")) {
                    ListIntent.putExtra("Type", "Bangla");
                } else {
                    ListIntent.putExtra("Type", "English");
                }

                startActivity(ListIntent);
            }
        });

        // Loading the list
        if (type.equalsIgnoreCase("Bangla")) {
            // The list is loaded last, once the adapter exists. The Bangla loader matches on
            // mainbdtt, onebdtt and twobdtt instead of the English title columns.
            updateListbd();
        } else {
            updateList();
        }
    }

    /**
     * Appends one DataModel per distinct promoted app from the moreapps table to Main_ArrayList
     * without clearing it first, so it relies on its callers having just cleared it and added the
     * article entries. Any exception, such as an absent moreapps table, is swallowed and keeps
     * whatever was added before it. The adapter is notified in either case.
     */
    public void updatemoreList() {
        Cursor resultSet = null;
        try {
            // Rows come in manualid order, which sets the order of the promoted section.
            resultSet = MoreApps_DB.rawQuery("SELECT * FROM moreapps ORDER BY manualid ASC", null);

            int nameIndex = resultSet.getColumnIndex("name");
            int imageIndex = resultSet.getColumnIndex("image");
            int descriptionIndex = resultSet.getColumnIndex("des");
            int linkIndex = resultSet.getColumnIndex("link");


            // The four lists are reset only when the query returns at least one row.
            if (resultSet.moveToFirst()) {
                MoreApps_Name.clear();
                MoreApps_Image.clear();
                MoreApps_Link.clear();
                MoreApps_Description.clear();

                do {
                    String name = resultSet.getString(nameIndex);
                    String image = resultSet.getString(imageIndex);
                    String description = resultSet.getString(descriptionIndex);
                    String link = resultSet.getString(linkIndex);


                    // Only the first row for each name is kept. Two rows named "X" with different
                    // links produce one entry that carries the first row's link, image and
                    // description.
                    if (!MoreApps_Name.contains(name)) {
                        MoreApps_Name.add(name);
                        MoreApps_Image.add(image);
                        MoreApps_Link.add(link);
                        MoreApps_Description.add(description);

                    }

                } while (resultSet.moveToNext());
            }
            resultSet.close();

            for (int i = 0; i < MoreApps_Name.size(); i++) {
                DataModel main_model = new DataModel();
                main_model.setMain_Title(MoreApps_Name.get(i));
                main_model.setMain_Image(MoreApps_Image.get(i));
                // The link goes into name because the tap handler reads getName as the package to
                // launch or to open in the store.
                main_model.setName(MoreApps_Link.get(i));
                main_model.setSection_Header(MoreApps_Description.get(i));
                // The description stored as section header just above is overwritten here. The
                // first promoted entry carries the header "More Apps List", so the grid can start
                // a section there, and the others get an empty header.
                if (i == 0) {
                    main_model.setSection_Header("More Apps List");
                } else {
                    main_model.setSection_Header("");
                }

                main_model.setDescription("");
                // ListState 2 routes taps on these entries to the package-launch branch of the
                // click handler.
                main_model.setListState(2);
                // Adding values
                Main_ArrayList.add(main_model);
            }
        } catch (Exception e) {

        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds the grid in English. It selects the articles rows under the three path titles,
     * ordered by subthreesort, and keeps one entry per distinct subthreetitle. A third-level title
     * can appear in several rows, one per deeper item, so rows (A,1), (A,1), (B,2) of (title,
     * sort) become the entries A and B. Promoted apps are appended afterwards by updatemoreList.
     */
    public void updateList() {
        // Cursor to Read Data
        Cursor resultSet = Main_ListView_DB.rawQuery("SELECT * FROM articles WHERE maintitle = ? AND subonetitle = ? AND subtwotitle = ? ORDER BY subthreesort ASC", new String[]{Main_Listview, SubOne_Listview, SubTwo_Listview});

        // Column Index
        int titleIndex = resultSet.getColumnIndex("subthreetitle");
        int imageIndex = resultSet.getColumnIndex("subthreeimage");
        int sectionHeaderIndex = resultSet.getColumnIndex("subthreesh");
        int descriptionIndex = resultSet.getColumnIndex("threedes");

        // The grid list is cleared before reading, so the article entries are replaced rather than
        // added to.
        Main_ArrayList.clear();

        // Reading
        if (resultSet.moveToFirst()) {
            // The parallel lists are reset only when the query has rows.
            Main_Name.clear();
            Main_Image.clear();
            Main_SectionHeader.clear();
            Main_Description.clear();

            do {
                String name = resultSet.getString(titleIndex);
                String img = resultSet.getString(imageIndex);
                String section = resultSet.getString(sectionHeaderIndex);
                String des = resultSet.getString(descriptionIndex);

                // Because the cursor is sorted, the first row for a title decides its position,
                // image, section header and description.
                if (!Main_Name.contains(name)) {
                    // Adding Values
                    Main_Name.add(name);
                    Main_Image.add(img);
                    Main_SectionHeader.add(section);
                    Main_Description.add(des);
                }

            } while (resultSet.moveToNext());
        }
        resultSet.close();

        for (int i = 0; i < Main_Name.size(); i++) {
            DataModel main_model = new DataModel();
            main_model.setMain_Title(Main_Name.get(i));
            main_model.setMain_Image(Main_Image.get(i));
            main_model.setSection_Header(Main_SectionHeader.get(i));
            main_model.setDescription(Main_Description.get(i));
            // ListState 1 marks these as article entries for the click handler.
            main_model.setListState(1);
            // Adding values
            Main_ArrayList.add(main_model);
        }
        // Promoted apps are added after the articles, so they form the tail of the grid.
        updatemoreList();
        adapter.notifyDataSetChanged();
    }

    /**
     * Bangla twin of updateList with the same steps and order. It filters on mainbdtt, onebdtt and
     * twobdtt and takes the title and section header from threebdtt and threebdsh. The image and
     * description columns, subthreeimage and threedes, are shared with the English list, and
     * sorting still uses subthreesort.
     */
    public void updateListbd() {
        // Cursor to Read Data
        Cursor resultSet = Main_ListView_DB.rawQuery("SELECT * FROM articles WHERE mainbdtt = ? AND onebdtt = ? AND twobdtt = ? ORDER BY subthreesort ASC", new String[]{Main_Listview, SubOne_Listview, SubTwo_Listview});

        // Column Index
        int titleIndex = resultSet.getColumnIndex("threebdtt");
        int imageIndex = resultSet.getColumnIndex("subthreeimage");
        int sectionHeaderIndex = resultSet.getColumnIndex("threebdsh");
        int descriptionIndex = resultSet.getColumnIndex("threedes");

        Main_ArrayList.clear();

        // Reading
        if (resultSet.moveToFirst()) {
            Main_Name.clear();
            Main_Image.clear();
            Main_SectionHeader.clear();
            Main_Description.clear();

            do {
                String name = resultSet.getString(titleIndex);
                String img = resultSet.getString(imageIndex);
                String section = resultSet.getString(sectionHeaderIndex);
                String des = resultSet.getString(descriptionIndex);

                if (!Main_Name.contains(name)) {
                    // Adding Values
                    Main_Name.add(name);
                    Main_Image.add(img);
                    Main_SectionHeader.add(section);
                    Main_Description.add(des);
                }

            } while (resultSet.moveToNext());
        }
        resultSet.close();

        for (int i = 0; i < Main_Name.size(); i++) {
            DataModel main_model = new DataModel();
            main_model.setMain_Title(Main_Name.get(i));
            main_model.setMain_Image(Main_Image.get(i));
            main_model.setSection_Header(Main_SectionHeader.get(i));
            main_model.setDescription(Main_Description.get(i));
            main_model.setListState(1);
            // Adding values
            Main_ArrayList.add(main_model);
        }
        updatemoreList();
        adapter.notifyDataSetChanged();
    }

    /**
     * Returns 0 when no row matches the four titles. Otherwise it returns 2 if the subfourtitle
     * column is non-blank, or 1 if it is blank. Only the last matching row decides the value,
     * because every row overwrites result. The click handler opens the final list for 1 and the
     * fourth grid level for 2, and does nothing for 0.
     */
    public int checkSubTwo(String subThreeTitle) {

        int result = 0;

        Cursor resultSet = Main_ListView_DB.rawQuery("SELECT * FROM articles WHERE maintitle = ? AND subonetitle = ? AND subtwotitle = ? AND subthreetitle = ?", new String[]{Main_Listview, SubOne_Listview, SubTwo_Listview, subThreeTitle});
        // Column Index
        int subFourTitleIndex = resultSet.getColumnIndex("subfourtitle");

        // Reading
        if (resultSet.moveToFirst()) {
            do {
                String title = resultSet.getString(subFourTitleIndex);
                if (title.trim().length() > 0) {
                    result = 2;
                } else {
                    result = 1;
                }
            } while (resultSet.moveToNext());
        }
        resultSet.close();

        return result;
    }

    /**
     * Bangla twin of checkSubTwo. It matches the four bd title columns and tests fourbdtt instead
     * of subfourtitle, with the same 0, 1 and 2 results and the same rule that the last matching
     * row decides.
     */
    public int checkSubTwobd(String subThreeTitle) {

        int result = 0;

        Cursor resultSet = Main_ListView_DB.rawQuery("SELECT * FROM articles WHERE mainbdtt = ? AND onebdtt = ? AND twobdtt = ? AND threebdtt = ?", new String[]{Main_Listview, SubOne_Listview, SubTwo_Listview, subThreeTitle});
        // Column Index
        int subFourTitleIndex = resultSet.getColumnIndex("fourbdtt");

        // Reading
        if (resultSet.moveToFirst()) {
            do {
                String title = resultSet.getString(subFourTitleIndex);
                if (title.trim().length() > 0) {
                    result = 2;
                } else {
                    result = 1;
                }
            } while (resultSet.moveToNext());
        }
        resultSet.close();

        return result;
    }

    /**
     * Inflates search_menu and attaches a live filter to its SearchView. The download item of this
     * menu is handled in onOptionsItemSelected.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.search_menu, menu);

        MenuItem searchItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) searchItem.getActionView();

        // Each text change re-queries the articles under the current path for rows whose
        // third-level title or threedes contains the text, and shows only those. Promoted apps are
        // left out of the results. Clearing the text restores the full list through updateList or
        // updateListbd.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            // The cursor and column indexes are fields of the listener, reused and overwritten on
            // each keystroke.
            Cursor resultSet;
            String title, img, section, des;
            int titleIndex, imageIndex, sectionHeaderIndex, descriptionIndex;

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submission to the SearchView's default handling; the
                // filtering happens only in onQueryTextChange.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                Main_Name.clear();
                Main_Image.clear();
                Main_SectionHeader.clear();
                Main_Description.clear();
                Main_ArrayList.clear();
                // The text is wrapped as %text% and bound as a parameter, so "rain" matches "Rainy
                // day", since SQLite LIKE ignores ASCII case. A % or _ typed by the user acts as a
                // wildcard inside the pattern.
                String pattern = "%" + newText + "%";
                if (type.equalsIgnoreCase("Bangla")) {
                    resultSet = Main_ListView_DB.rawQuery("SELECT * FROM articles WHERE mainbdtt = ? AND onebdtt = ? AND twobdtt = ? AND (threebdtt LIKE ? OR threedes LIKE ?)", new String[]{Main_Listview, SubOne_Listview, SubTwo_Listview, pattern, pattern});
                    // Column Index
                    titleIndex = resultSet.getColumnIndex("threebdtt");
                    imageIndex = resultSet.getColumnIndex("subthreeimage");
                    sectionHeaderIndex = resultSet.getColumnIndex("threebdsh");
                    descriptionIndex = resultSet.getColumnIndex("threedes");
                } else {
                    resultSet = Main_ListView_DB.rawQuery("SELECT * FROM articles WHERE maintitle = ? AND subonetitle = ? AND subtwotitle = ? AND (subthreetitle LIKE ? OR threedes LIKE ?)", new String[]{Main_Listview, SubOne_Listview, SubTwo_Listview, pattern, pattern});

                    // Column Index
                    titleIndex = resultSet.getColumnIndex("subthreetitle");
                    imageIndex = resultSet.getColumnIndex("subthreeimage");
                    sectionHeaderIndex = resultSet.getColumnIndex("subthreesh");
                    descriptionIndex = resultSet.getColumnIndex("threedes");
                }

                // Reading
                if (resultSet.moveToFirst()) {
                    Main_Name.clear();
                    Main_Image.clear();
                    Main_ArrayList.clear();

                    do {
                        title = resultSet.getString(titleIndex);
                        img = resultSet.getString(imageIndex);
                        section = resultSet.getString(sectionHeaderIndex);
                        des = resultSet.getString(descriptionIndex);

                        if (!Main_Name.contains(title)) {
                            // Adding Values
                            Main_Name.add(title);
                            Main_Image.add(img);
                            Main_SectionHeader.add(section);
                            Main_Description.add(des);
                        }

                    } while (resultSet.moveToNext());
                }
                resultSet.close();
                // List
                for (int i = 0; i < Main_Name.size(); i++) {
                    DataModel main_model = new DataModel();
                    main_model.setMain_Title(Main_Name.get(i));
                    main_model.setMain_Image(Main_Image.get(i));
                    main_model.setSection_Header(Main_SectionHeader.get(i));
                    main_model.setDescription(Main_Description.get(i));
                    main_model.setListState(1);
                    // Adding values
                    Main_ArrayList.add(main_model);
                }
                // The adapter is notified of the filtered entries first; for empty text the list
                // is then rebuilt once more below.
                adapter.notifyDataSetChanged();

                // An empty query already matches every non-null row through %%. This reload still
                // runs because it adds back the promoted section, which the search query alone
                // never returns.
                if (type.equalsIgnoreCase("Bangla")) {
                    if (newText.length() == 0) {
                        Main_ArrayList.clear();
                        updateListbd();
                    }
                } else {
                    if (newText.length() == 0) {
                        Main_ArrayList.clear();
                        updateList();
                    }
                }

                return false;
            }
        });

        return true;
    }

    /**
     * Handles the download item. With a network connection it starts DownloadTask and shows a
     * horizontal progress dialog. Every item, the download one included, is then passed on to the
     * superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.download) {
            if (haveNetworkConnection()) {
                // execute returns at once; the work runs in doInBackground, and onPostExecute
                // reloads the grid and dismisses progressDialog. onPostExecute runs later on the
                // main thread, so progressDialog is assigned below before it can be dismissed
                // there.
                DownloadTask task = new DownloadTask();
                try {
                    // Download Data
                    task.execute("https://content-host.example/AndroidApps/facebook_status.php");
                } catch (Exception e) {
                }
                // The dialog cannot be cancelled, so it stays up until onPostExecute dismisses it.
                progressDialog = new ProgressDialog(this);
                progressDialog.setTitle("Downloading Database");
                progressDialog.setIcon(R.drawable.ic_launcher);
                progressDialog.setMessage(Html.fromHtml(getString(R.string.Download_Data)));
                progressDialog.setIndeterminate(false);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                progressDialog.setCancelable(false);
                progressDialog.show();
                // The bar shows elapsed time, not download progress. This thread wakes every 1300
                // ms and posts a message that adds 1, until the bar reaches its maximum.
                new Thread(new Runnable() {
                    public void run() {
                        try {
                            while (progressDialog.getProgress() < progressDialog.getMax()) {
                                Thread.sleep(1300);
                                handle.sendMessage(handle.obtainMessage());
                                if (progressDialog.getProgress() > progressDialog.getMax()) {
                                    // When the loading is completed,
                                    // message bar will be closed.

                                    progressDialog.dismiss();
                                    Toast.makeText(getApplicationContext(), "Database Update Complete", Toast.LENGTH_SHORT).show();
                                }
                            }
                        } catch (Exception e) {
                        }
                    }

                    // Handling the ProgressBar function
                    Handler handle = new Handler() {
                        @Override
                        public void handleMessage(Message msg) {
                            super.handleMessage(msg);
                            // The Handler is created while the Runnable is constructed on the main
                            // thread, so it binds to the main looper and this increment runs on
                            // the UI thread, not on the worker thread.
                            progressDialog.incrementProgressBy(1);
                        }
                    };
                }).start();

            } else {
                Toast.makeText(this, "Please Turn On Mobile Data or WIFI", Toast.LENGTH_SHORT).show();
            }
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Scans each network returned by the ConnectivityManager and returns true when any network of
     * type WIFI or MOBILE is connected. Other types, such as ethernet, are not counted.
     */
    private boolean haveNetworkConnection() {
        boolean haveConnectedMobile = false, haveConnectedWifi = false;
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo[] netInfo = cm.getAllNetworkInfo();
        for (NetworkInfo ni : netInfo) {
            if (ni.getTypeName().equalsIgnoreCase("WIFI")) {
                if (ni.isConnected()) {
                    haveConnectedWifi = true;
                }
            }
            if (ni.getTypeName().equalsIgnoreCase("MOBILE")) {
                if (ni.isConnected()) {
                    haveConnectedMobile = true;
                }
            }
        }
        return haveConnectedMobile || haveConnectedWifi;
    }

    /**
     * Up navigation just finishes this activity, returning to whichever screen launched it with
     * its state as it was left.
     */
    @Override
    public boolean onSupportNavigateUp() {

        finish();
        return true;
    }

    /**
     * Loads one AdMob interstitial when AdMob is enabled. The loaded ad gets a callback that
     * requests the next one after it is dismissed or fails to show, so a new ad starts loading
     * right after each use.
     */
    private void requestNewInterstitial() {
        if(database.GetAdMobStatus()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            com.google.android.gms.ads.interstitial.InterstitialAd.load(this, database.getADMOBInterstitialAdUnitId(), adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                    mInterstitialAd = interstitialAd;
                    mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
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
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    // A failed load requests again straight away.
                    requestNewInterstitial();
                }
            });
        }
    }

    /**
     * Shows the stored ad and drops the reference at once, so the tap handler's null test skips
     * AdMob until the next load, started by the dismiss callback, has finished. The caller checks
     * that mInterstitialAd is not null before calling.
     */
    public void ShowADMOBInterstitialAD() {
        mInterstitialAd.show(this);
        mInterstitialAd = null;
    }

    /**
     * The AdMob banner is paused, resumed and destroyed with the activity. mAdView is null when
     * AdMob is disabled or before the posted banner setup has run, hence the null checks.
     */
    @Override
    public void onPause() {
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
    }

    @Override
    public void onDestroy() {
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }

    /**
     * AdMob banner view, created inside the block that LoadAdmobBannerAds posts.
     */
    com.google.android.gms.ads.AdView mAdView;

    /**
     * This method loads AdMob Ads
     */
    private void LoadAdmobBannerAds() {
        // When AdMob is enabled, the banner is built in a Runnable posted to adContainerView, so
        // it runs on the UI thread after onCreate returns. A load failure moves on to the Facebook
        // banner, and a disabled AdMob goes there directly.
        if (database.GetAdMobStatus()) {
            adContainerView.post(() -> {
                // Create an ad view at runtime
                mAdView = new com.google.android.gms.ads.AdView(this);
                mAdView.setAdUnitId(database.getADMOBBannerAdUnitId());
                // Add the ad view to your activity layout
                adContainerView.removeAllViews();
                // Earlier views are removed first, so a repeat call from the IronSource failure
                // path replaces the old banner instead of stacking a second one.
                adContainerView.addView(mAdView);

                // Request an ad
                mAdView.setAdSize(Tools.getAdSize(this));
                mAdView.loadAd(Tools.getAdRequest(this));
                mAdView.setAdListener(new com.google.android.gms.ads.AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        LoadFacebookBannerAds();
                    }
                });
            });
        } else {
            LoadFacebookBannerAds();
        }
    }

    /**
     * This method loads Facebook banner ads.
     */
    final void LoadFacebookBannerAds() {
        //Banner Load
        if (database.GetFBStatus()) {
            // When Facebook ads are enabled, a 50dp-high banner replaces the contents of
            // adContainer. A load error falls through to DisplayOwnBanner, as does a disabled
            // Facebook setting.
            AudienceNetworkAds.initialize(this);
            FBadView = new AdView(this, database.getFBBannerAdUnitId(), AdSize.BANNER_HEIGHT_50);
            adContainer.removeAllViews();
            adContainer.addView(FBadView);
            // Create an ad listener to get notified when the ad is loaded.
            AdListener adListener = new AdListener() {
                @Override
                public void onError(Ad ad, com.facebook.ads.AdError adError) {
                    DisplayOwnBanner();
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Ad loaded callback
                    adContainerView.setVisibility(View.GONE);
                    // Once the Facebook ad loads, only its container stays visible; the AdMob,
                    // IronSource and own banner areas are hidden.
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
            AdView.AdViewLoadConfig loadAdConfig = FBadView.buildLoadAdConfig().withAdListener(adListener).build();

            FBadView.loadAd(loadAdConfig);

        } else {
            DisplayOwnBanner();
        }
    }

    /**
     * Shows a promoted app as a banner, and only when internet is available. With a developer
     * status other than "0", it picks a random moreapps row whose package in column 5 is not
     * installed. It decodes the Base64 icon in column 4 and shows column 2 as the title and column
     * 6 as the description; tapping opens that package's store page. With status "0" the
     * IronSource banner is tried instead.
     */
    private void DisplayOwnBanner() {
        if (IsInternetAvailable()) {
            if (!database.GetDeveloperStatus().equals("0")) {
                Cursor MoreAppsCursor = database.SelectFromMoreApps();
                int data_count = MoreAppsCursor.getCount();
                if (data_count > 0) {
                    ArrayList<Integer> installedAppNumber = new ArrayList<>();
                    MoreAppsCursor.moveToFirst();
                    // Records the cursor positions of packages that are already installed. With
                    // four rows where rows 0 and 2 are installed, installedAppNumber is [0, 2],
                    // and only row 1 or row 3 can be picked.
                    for (int k = 0; k < data_count; k++) {
                        if (appInstalledOrNot(MoreAppsCursor.getString(5))) {
                            installedAppNumber.add(k);
                        }
                        MoreAppsCursor.moveToNext();
                    }
                    // When every listed app is installed, no banner is shown and nothing further
                    // happens; this also keeps generateRandom from drawing without end.
                    if (installedAppNumber.size() != data_count) {
                        MoreAppsCursor.moveToPosition(generateRandom(0, data_count - 1, installedAppNumber));
                        Own_Banner.setVisibility(View.VISIBLE);
                        Banner_Image = findViewById(R.id.Banner_Image);
                        BannerTitle = findViewById(R.id.BannerTitle);
                        BannerDescription = findViewById(R.id.BannerDescription);

                        adContainerView.setVisibility(View.GONE);
                        adContainer.setVisibility(View.GONE);
                        bannerContainer.setVisibility(View.GONE);
                        Own_Banner.setVisibility(View.VISIBLE);

                        byte[] temp = Base64.decode(MoreAppsCursor.getString(4), Base64.DEFAULT);
                        Bitmap iconBmp = BitmapFactory.decodeByteArray(temp, 0, temp.length);
                        Banner_Image.setImageBitmap(iconBmp);

                        BannerTitle.setText(MoreAppsCursor.getString(2));
                        BannerTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                        BannerTitle.setSelected(true);
                        BannerTitle.setSingleLine(true);
                        BannerDescription.setText(MoreAppsCursor.getString(6));

                        // The listener reads column 5 from the cursor at click time, so the cursor
                        // has to stay open and positioned on the chosen row.
                        Own_Banner.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + MoreAppsCursor.getString(5))));
                                } catch (ActivityNotFoundException anfe) {
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + MoreAppsCursor.getString(5))));
                                }
                            }
                        });
                    }
                }
            } else {
                //Displaying IronSource Ads.
                LoadIronSourceBanner();
            }
        }
    }

    /**
     * Builds an IronSource banner only when the key returned by getFBRewardAdUnitId is non-empty,
     * initialising IronSource for banners with that key. A loaded banner makes bannerContainer the
     * only visible ad area. A failure calls LoadAdmobBannerAds, which can lead back through
     * Facebook and the own banner to this method.
     */
    private void LoadIronSourceBanner() {
        if (database.getFBRewardAdUnitId().length() > 0) {
            IronSource.init(this, database.getFBRewardAdUnitId(), IronSource.AD_UNIT.BANNER);
            IronSourceBannerLayout bannerLayout = IronSource.createBanner(this, ISBannerSize.BANNER);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // add IronSourceBanner to your container
            bannerContainer.removeAllViews();
            bannerContainer.addView(bannerLayout, 0, layoutParams);
            IronSource.loadBanner(bannerLayout, "DefaultBanner");
            bannerLayout.setBannerListener(new BannerListener() {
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

    /**
     * This method loads Facebook interstitial ads.
     */
    public void LoadFacebookInterstitialAds() {
        // The Audience Network SDK is initialised in every case, but the interstitial is created
        // only when Facebook ads are enabled, so FBinterstitialAd stays null otherwise. The tap
        // handler reads it only after GetFBStatus returns true.
        AudienceNetworkAds.initialize(this);
        if (database.GetFBStatus()) {
            FBinterstitialAd = new InterstitialAd(this, database.getFBInterstitialAdUnitId());
            InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    // Interstitial displayed callback
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // After a dismissal, and after an error, the ad is loaded again so that the
                    // next ad tap can find a loaded one.
                    FBinterstitialAd.loadAd();
                    // Interstitial dismissed callback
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
            // The listener is attached through the load config of this first request.
            FBinterstitialAd.loadAd(FBinterstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
        }
    }

    /**
     * This method displays the own interstitial for an app from the more apps list.
     */
    private void DisplayOwnInterstitial() {
        // Uses the same selection rule as DisplayOwnBanner: a random promoted app that is not yet
        // installed, and nothing at all when every one is installed. The app is shown in a
        // full-screen dialog. The cross dismisses it; tapping the body opens the package's store
        // page and then dismisses.
        if (!database.GetDeveloperStatus().equals("0")) {
            Cursor MoreAppsCursor = database.SelectFromMoreApps();
            int data_count = MoreAppsCursor.getCount();
            if (data_count > 0) {
                ArrayList<Integer> installedAppNumber = new ArrayList<>();
                MoreAppsCursor.moveToFirst();
                for (int k = 0; k < data_count; k++) {
                    if (appInstalledOrNot(MoreAppsCursor.getString(5))) {
                        installedAppNumber.add(k);
                    }
                    MoreAppsCursor.moveToNext();
                }
                if (installedAppNumber.size() != data_count) {
                    // data_count - 1 is the last cursor position, so the pick lies in [0,
                    // data_count - 1] and moveToPosition always lands on a row.
                    int rand_int2 = generateRandom(0, data_count - 1, installedAppNumber);
                    MoreAppsCursor.moveToPosition(rand_int2);

                    final Dialog dialog = new Dialog(this, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen);
                    dialog.setContentView(R.layout.s_dialog_own_interstitial_ads);
                    dialog.show();

                    ImageView CrossButton = dialog.findViewById(R.id.CrossButton);
                    CrossButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    ImageView imageView = dialog.findViewById(R.id.NewApps_Image);
                    byte[] temp = Base64.decode(MoreAppsCursor.getString(4), Base64.DEFAULT);
                    Bitmap iconBmp = BitmapFactory.decodeByteArray(temp, 0, temp.length);
                    imageView.setImageBitmap(iconBmp);
                    ((TextView) dialog.findViewById(R.id.Ads_AppName)).setText(MoreAppsCursor.getString(2));
                    ((TextView) dialog.findViewById(R.id.Ads_App_Des)).setText(MoreAppsCursor.getString(6));

                    RelativeLayout NewApps = dialog.findViewById(R.id.FullScreenAds);
                    NewApps.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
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
     * Draws again while the value is in arrayList, so it ends only if at least one position in [0,
     * max] is not excluded; both callers check that before calling. With max 3 and arrayList [0,
     * 2], the draws continue until 1 or 3 comes up.
     */
    public int generateRandom(int min, int max, ArrayList<Integer> arrayList) {
        Random random = new Random();
        if (max != 0) {
            // Pick a position in [0, max] that is not in the excluded list
            int value = random.nextInt(max + 1);
            while (arrayList.contains(value)) {
                value = random.nextInt(max + 1);
            }
            return value;
        } else {
            // With max 0 the only position is 0, returned without checking arrayList. Callers get
            // here only with a single row whose package is not installed.
            return 0;
        }
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, so the
     * result is true exactly when the lookup succeeds.
     */
    private boolean appInstalledOrNot(String uri) {
        PackageManager pm = getPackageManager();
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
     * This method loads IronSource interstitial ads.
     */
    public void LoadIronSourceInterstitialAds() {
        // Uses the same key check and getFBRewardAdUnitId value as LoadIronSourceBanner. The tap
        // handler only asks IronSource.isInterstitialReady, so this load and its reloads are what
        // make the IronSource branch possible.
        if (database.getFBRewardAdUnitId().length() > 0) {
            IronSource.init(this, database.getFBRewardAdUnitId()); //Initialization of Iron Source
            IronSource.setMetaData("Facebook_IS_CacheFlag", "IMAGE");

            IronSource.loadInterstitial();
            IronSource.setInterstitialListener(new InterstitialListener() {
                /**
                 * Invoked when Interstitial Ad is ready to be shown after load function was called.
                 */
                @Override
                public void onInterstitialAdReady() {

                }

                /**
                 * Invoked when Interstitial Ad fails to load; loading is retried.
                 */
                @Override
                public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
                    IronSource.loadInterstitial();

                }

                /**
                 * Invoked when the ad is shown on the screen.
                 */
                @Override
                public void onInterstitialAdOpened() {

                }

                /**
                 * Invoked when the Interstitial is closed; the next one is loaded.
                 */
                @Override
                public void onInterstitialAdClosed() {
                    IronSource.loadInterstitial();

                }

                /**
                 * Invoked when Interstitial Ad failed to show.
                 */
                @Override
                public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
                }

                /**
                 * Invoked when the end user clicked on the interstitial ad.
                 */
                @Override
                public void onInterstitialAdClicked() {

                }

                /**
                 * Invoked when the Interstitial was shown.
                 */
                @Override
                public void onInterstitialAdShowSucceeded() {

                }
            });
        }
    }

    /**
     * Registers each asset view of the ad_unified layout with the NativeAdView and fills it from
     * the ad. The casts expect TextViews for the headline, body, price, store and advertiser, a
     * Button for the call to action, an ImageView for the icon and a RatingBar for the stars at
     * those ids; changing a view type in the layout throws ClassCastException here. Each optional
     * asset the ad does not supply is hidden.
     */
    private void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        adView.setMediaView(mediaView);
        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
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
            adView.getIconView().setVisibility(View.GONE);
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

        // setNativeAd comes after every asset view has been registered and filled, which ties the
        // ad to those views.
        adView.setNativeAd(nativeAd);

        VideoController vc = nativeAd.getMediaContent().getVideoController();

        // Video callbacks are attached only when the media has video, and onVideoEnd only calls
        // the superclass.
        if (vc.hasVideoContent()) {
            vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                @Override
                public void onVideoEnd() {
                    super.onVideoEnd();
                }
            });
        }
    }

    /**
     * Requests one AdMob native ad. If it arrives while the activity is finishing, destroyed or
     * being recreated, it is destroyed unused. Otherwise it replaces and destroys any earlier
     * native ad, and its view replaces the contents of fl_adplaceholder. A load failure is
     * ignored, so no second request is made.
     */
    private void refreshAd() {
        AdLoader.Builder builder = new AdLoader.Builder(this, database.getADMOBNativeAdUnitId());

        builder.forNativeAd(
                new NativeAd.OnNativeAdLoadedListener() {
                    // OnNativeAdLoadedListener implementation.
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        boolean isDestroyed = false;
                        // isDestroyed exists only from API 17, so older devices rely on
                        // isFinishing and isChangingConfigurations alone.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                            isDestroyed = isDestroyed();
                        }
                        if (isDestroyed || isFinishing() || isChangingConfigurations()) {
                            nativeAd.destroy();
                            return;
                        }
                        // Destroy the previous ad before replacing it.
                        if (Gridview_3_SubThree.this.nativeAd != null) {
                            Gridview_3_SubThree.this.nativeAd.destroy();
                        }
                        Gridview_3_SubThree.this.nativeAd = nativeAd;
                        FrameLayout frameLayout =
                                findViewById(R.id.fl_adplaceholder);
                        // The view is inflated with a null parent, so its layout parameters come
                        // from the FrameLayout it is added to.
                        NativeAdView adView =
                                (NativeAdView) getLayoutInflater()
                                        .inflate(R.layout.ad_unified, null);
                        populateNativeAdView(nativeAd, adView);
                        frameLayout.removeAllViews();
                        frameLayout.addView(adView);
                    }
                });

        // The mute setting is read from the checkbox once, when the request is built.
        VideoOptions videoOptions =
                new VideoOptions.Builder()
                        .setStartMuted(startVideoAdsMuted.isChecked())
                        .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();

        builder.withNativeAdOptions(adOptions);

        com.google.android.gms.ads.AdListener adListener =
                new com.google.android.gms.ads.AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {

                    }
                };

        AdLoader adLoader = builder.withAdListener(adListener).build();

        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * This class downloads the data from server.
     */
    public class DownloadTask extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * POSTs a form-encoded body to params[0], reads the whole reply as one string and parses
         * it as JSON. If success is 1, the articles table is emptied and refilled from the details
         * array in one transaction, and the reply is returned. A reply whose success is not 1 is
         * returned unchanged, and the table is left as it was. An IOException, JSONException or
         * NumberFormatException returns null.
         */
        @Override
        protected String doInBackground(String... params) {
            try {
                URL url = new URL(params[0]);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("POST");
                connection.setDoInput(true);
                connection.setDoOutput(true);
                // The body is a single query-encoded field. It is written and its stream closed
                // before the reply stream is opened.
                Uri.Builder builder = new Uri.Builder()
                        .appendQueryParameter("admin", "ADMIN_KEY_PLACEHOLDER");
                String data = builder.build().getEncodedQuery();
                OutputStream os = connection.getOutputStream();
                BufferedWriter writer = new BufferedWriter(
                        new OutputStreamWriter(os, "UTF-8"));
                writer.write(data);
                writer.flush();
                writer.close();
                os.close();
                connection.connect();
                Log.d("TAG", "Started");

                BufferedInputStream in = new BufferedInputStream(connection.getInputStream());

                BufferedReader reader = new BufferedReader(new InputStreamReader(in));

                StringBuilder sb = new StringBuilder();

                String line = null;

                // Lines are joined without separators. For JSON this only drops whitespace, since
                // JSON strings cannot hold raw line breaks.
                while ((line = reader.readLine()) != null) {

                    sb.append(line);

                }
                reader.close();
                connection.disconnect();

                String result = sb.toString();
                Log.d("TAG", "Download completed");

                // Reading Json
                try {
                    // Initialization of Json
                    JSONObject jsonObject = new JSONObject(result);
                    // Success Condition
                    if (jsonObject.getInt("success") == 1) {
                        // Going to details
                        JSONArray jsonArray = jsonObject.getJSONArray("details");
                        // Deleting all saved data
                        Main_ListView_DB.beginTransaction();
                        // The delete and all the inserts share one transaction. If any row throws,
                        // for example an absent key in getString or a non-numeric id in
                        // Long.valueOf, the exception leaves this try before
                        // setTransactionSuccessful. endTransaction then rolls everything back, the
                        // old rows stay, and the outer catch returns null.
                        try {
                        Main_ListView_DB.execSQL("DELETE FROM articles");
                        // Nothing to save if the list is empty
                        if (jsonArray.length() < 1) {
                            Main_ListView_DB.setTransactionSuccessful();
                            return result;
                        }
                        for (int i = 0; i < jsonArray.length(); i++) {
                            // Selecting each JsonObject
                            JSONObject object = jsonArray.getJSONObject(i);

                            // Getting Values
                            String mainTitle = object.getString("Maintitle");
                            // org.json getString throws JSONException when a key is absent, so
                            // every key read here must be present on each object.
                            String mainTitleBangla = object.getString("MaintitleBangla");
                            String mainShBangla = object.getString("Mainshbangla");

                            String subOneTitle = object.getString("Subonetitle");
                            String subOneTitleBangla = object.getString("SubonetitleBangla");
                            String subOneShBangla = object.getString("Suboneshbangla");
                            String subOneSh = object.getString("Subonesh");

                            String subTwoTitle = object.getString("Subtwotitle");
                            String subTwoTitleBangla = object.getString("SubtwotitleBangla");
                            String subTwoShBangla = object.getString("Subtwoshbangla");
                            String subTwoSh = object.getString("Subtwosh");

                            String subthreetitle = object.getString("Subthreetitle");
                            String subthreeimage = object.getString("Subthreeimage");
                            String subthreesh = object.getString("Subthreesh");
                            String subThreeTitleBangla = object.getString("Subthreetitlebangla");
                            String subThreeshbangla = object.getString("Subthreeshbangla");

                            String subfourtitle = object.getString("Subfourtitle");
                            String subfourimage = object.getString("Subfourimage");
                            String subfoursh = object.getString("Subfoursh");
                            String subFourTitleBangla = object.getString("Subfourtitlebangla");
                            String subFourshbangla = object.getString("Subfourshbangla");

                            String subfivetitle = object.getString("Subfivetitle");
                            String subfiveimage = object.getString("Subfiveimage");
                            String subfivesh = object.getString("Subfivesh");
                            String subFiveTitleBangla = object.getString("Subfivetitlebangla");
                            String subFiveshbangla = object.getString("Subfiveshbangla");

                            String section_header = object.getString("Sectionheader");
                            String name = object.getString("Name");
                            String mob = object.getString("Mobone");
                            String phone = object.getString("Telephone");
                            String fax = object.getString("Fax");
                            String mail = object.getString("Email");

                            String mainimage = object.getString("Mainimage");
                            String suboneimage = object.getString("Suboneimage");
                            String subtwoimage = object.getString("Subtwoimage");
                            String finalimage = object.getString("Finalimage");
                            String mainSh = object.getString("Mainsh");

                            String nameBangla = object.getString("Namebangla");
                            String sectionHeaderBangla = object.getString("Sectionheaderbangla");
                            String mainDes = object.getString("Maindescription");
                            String subOneDes = object.getString("Subonedescription");
                            String subTwoDes = object.getString("Subtwodescription");
                            String subThreeDes = object.getString("Subthreedescription");
                            String subFourDes = object.getString("Subfourdescription");
                            String subFiveDes = object.getString("Subfivedescription");
                            String finalDes = object.getString("FinalDescription");


                            // The six manual ids arrive as strings and are parsed to longs for the
                            // sort columns. "12" becomes 12, while "" or "12a" throws
                            // NumberFormatException and aborts the whole update.
                            Long MainidManual = Long.valueOf(object.getString("Mainidmanual"));
                            Long SubOneidManual = Long.valueOf(object.getString("Suboneidmanual"));
                            Long SubTwoidManual = Long.valueOf(object.getString("Subtwoidmanual"));
                            Long SubThreeidManual = Long.valueOf(object.getString("Subthreeidmanual"));
                            Long SubFouridManual = Long.valueOf(object.getString("Subfouridmanual"));
                            Long SubFiveidManual = Long.valueOf(object.getString("Subfiveidmanual"));

                            Log.d("TAG", "Json Read completed");
                            Log.d("TAG", "Save started");
                            //Saving Values
                            SQLiteStatement statement = Main_ListView_DB.compileStatement("INSERT INTO articles (maintitle,subonetitle,subtwotitle,subonesh,subtwosh,sectionheader,name,mobone,telephone,email,fax,mainimage,suboneimage,subtwoimage,finalimage,mainsh,subthreetitle,subthreeimage,subthreesh,subfourtitle,subfourimage,subfoursh,subfivetitle,subfiveimage,subfivesh,mainsort,subonesort,subtwosort,subthreesort,subfoursort,subfivesort,mainbdtt,mainbdsh,onebdtt,onebdsh,twobdtt,twobdsh,threebdtt,threebdsh,fourbdtt,fourbdsh,fivebdtt,fivebdsh,namebd,finalbdsh,maindes,onedes,twodes,threedes,fourdes,fivedes,finaldes) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");

                            // Bind positions follow the column list of the INSERT exactly: 1 to 25
                            // are the English titles, name and contact fields, images and section
                            // headers; 26 to 31 the sort ids; 32 to 45 the bd titles and headers;
                            // 46 to 52 the descriptions. For example, Subthreeidmanual binds to
                            // 29, subthreesort, which orders this screen, and Subthreedescription
                            // binds to 49, threedes, which becomes the entry description. Adding a
                            // column means extending the column list, the placeholders and these
                            // binds together.
                            statement.bindString(1, mainTitle);
                            statement.bindString(2, subOneTitle);
                            statement.bindString(3, subTwoTitle);
                            statement.bindString(4, subOneSh);
                            statement.bindString(5, subTwoSh);
                            statement.bindString(6, section_header);
                            statement.bindString(7, name);
                            statement.bindString(8, mob);
                            statement.bindString(9, phone);
                            statement.bindString(10, mail);
                            statement.bindString(11, fax);
                            statement.bindString(12, mainimage);
                            statement.bindString(13, suboneimage);
                            statement.bindString(14, subtwoimage);
                            statement.bindString(15, finalimage);
                            statement.bindString(16, mainSh);
                            statement.bindString(17, subthreetitle);
                            statement.bindString(18, subthreeimage);
                            statement.bindString(19, subthreesh);
                            statement.bindString(20, subfourtitle);
                            statement.bindString(21, subfourimage);
                            statement.bindString(22, subfoursh);
                            statement.bindString(23, subfivetitle);
                            statement.bindString(24, subfiveimage);
                            statement.bindString(25, subfivesh);
                            statement.bindLong(26, MainidManual);
                            statement.bindLong(27, SubOneidManual);
                            statement.bindLong(28, SubTwoidManual);
                            statement.bindLong(29, SubThreeidManual);
                            statement.bindLong(30, SubFouridManual);
                            statement.bindLong(31, SubFiveidManual);


                            // Position 38 fills threebdtt and position 40 fills fourbdtt, the
                            // columns that updateListbd and checkSubTwobd match on.
                            statement.bindString(32, mainTitleBangla);
                            statement.bindString(33, mainShBangla);
                            statement.bindString(34, subOneTitleBangla);
                            statement.bindString(35, subOneShBangla);
                            statement.bindString(36, subTwoTitleBangla);
                            statement.bindString(37, subTwoShBangla);
                            statement.bindString(38, subThreeTitleBangla);
                            statement.bindString(39, subThreeshbangla);
                            statement.bindString(40, subFourTitleBangla);
                            statement.bindString(41, subFourshbangla);
                            statement.bindString(42, subFiveTitleBangla);
                            statement.bindString(43, subFiveshbangla);
                            statement.bindString(44, nameBangla);
                            statement.bindString(45, sectionHeaderBangla);
                            statement.bindString(46, mainDes);
                            statement.bindString(47, subOneDes);
                            statement.bindString(48, subTwoDes);
                            statement.bindString(49, subThreeDes);
                            statement.bindString(50, subFourDes);
                            statement.bindString(51, subFiveDes);
                            statement.bindString(52, finalDes);

                            statement.execute();

                            Log.d("TAG", "Save completed");
                        }
                        // Reached only after every row has been inserted; endTransaction in the
                        // finally block then commits.
                        Main_ListView_DB.setTransactionSuccessful();
                        } finally {
                            Main_ListView_DB.endTransaction();
                        }
                        return result;
                    } else {
                        return result;
                    }

                } catch (JSONException | NumberFormatException e) {
                    // A reply that is not valid JSON, lacks a key or holds a non-numeric id ends
                    // here, and null tells onPostExecute that the update failed.
                    return null;
                }
            } catch (IOException e) {
                // Network or stream failure. The transaction has not started yet at any point that
                // can throw IOException, so the table is untouched.
                return null;
            }
        }

        /**
         * Runs on the main thread after doInBackground returns, which is why it can rebuild the
         * grid and dismiss the dialog directly.
         */
        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // Reloads in the screen's language, then closes the progress dialog opened in
            // onOptionsItemSelected. A null result is a failed download.
            if (type.equalsIgnoreCase("Bangla")) {
                updateListbd();
            } else {
                updateList();
            }
            progressDialog.dismiss();
            Toast.makeText(Gridview_3_SubThree.this, s == null ? "Update Failed" : "Update Completed", Toast.LENGTH_SHORT).show();
        }
    }
}
