/*
 * Shows the second level of a category tree kept in a local SQLite table named articles. The Main
 * Type and Subone Type extras select the parent, and updateList or updateListbd loads its distinct
 * child titles into Main_ArrayList, after which updatemoreList appends rows from the moreapps
 * table. A tap on a child asks checkSubTwo or checkSubTwobd whether its rows carry a third-level
 * title, then opens Gridview_3_SubThree or Gridview_Final; the tap counter can show an
 * interstitial instead of navigating. The menu offers a live search over the same table and a
 * download, through DownloadTask, that replaces every articles row with JSON fetched over HTTP.
 * Banner, interstitial and native ads come from AdMob, Facebook Audience Network, IronSource or a
 * house ad drawn from the app list, and a disabled or failed source hands off to the next.
 */
package kotlin.io.apps;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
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
import android.support.design.widget.Main_Listview_Adapter;
import android.support.transition.DataModel;
import android.text.Html;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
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

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SearchView;

import ca.fb.status.R;

import com.facebook.ads.Ad;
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
import android.support.design.internal.Gridview_3_SubThree;
import android.support.design.widget.Gridview_Final;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity built on BaseActivity, which supplies IsInternetAvailable. Its fields are shared by the
 * list click listener, the search listener, DownloadTask and the ad callbacks, so they all read
 * and rewrite the same lists and views.
 */
public class Listview_2_SubTwo extends BaseActivity {

    /**
     * Main_Listview and SubOne_Listview come from the starting intent and are bound as the first
     * two arguments of every articles query here, so they fix which parent level this screen
     * shows.
     */
    String Main_Listview,SubOne_Listview,Welcome_Message,Developer_Name,Demo;
    Main_Listview_Adapter adapter;
    SQLiteDatabase  Main_ListView_DB,MoreApps_DB;
    /**
     * Backing list of the adapter. It is always cleared and refilled in place, followed by
     * notifyDataSetChanged, because the adapter holds this same instance; assigning a new list to
     * the field would leave the adapter showing the old one.
     */
    ArrayList<DataModel> Main_ArrayList = new ArrayList<DataModel>();
    /**
     * Equal to "Bangla", ignoring case, selects the Bengali columns (mainbdtt, onebdtt, twobdtt,
     * twobdsh) in every query; any other value selects the English columns.
     */
    String type = "";
    /**
     * These four lists run in parallel: index i in each describes the same child row, so they are
     * always added to together and read by the same index when DataModel objects are built.
     */
    ArrayList<String> Main_SectionHeader = new ArrayList<String>();
    ArrayList<String>Main_Image = new ArrayList<String>();
    ArrayList<String>Main_Name = new ArrayList<String>();
    ArrayList<String>Main_Description = new ArrayList<String>();
    /**
     * Parallel lists for the moreapps rows, filled together in updatemoreList so that index i is
     * one app's name, image, description and link.
     */
    ArrayList<String>MoreApps_Image = new ArrayList<String>();
    ArrayList<String>MoreApps_Name = new ArrayList<String>();
    ArrayList<String>MoreApps_Description = new ArrayList<String>();
    ArrayList<String>MoreApps_Link = new ArrayList<String>();
    /**
     * Holds the result of checkSubTwo or checkSubTwobd: 0 means no matching row, 1 means a leaf, 2
     * means a third level exists below the tapped item.
     */
    int flag;
    int Click_Count;
    /**
     * Taps on category rows since the last interstitial. It is compared with
     * database.GetAdClickCount and reset to 0 when the two match.
     */
    public int click = 0;
    ProgressDialog progressDialog;
    ListView listView;
    private final String TAG = Listview_2_SubTwo.class.getSimpleName();
    private AdView FBadView;
    private InterstitialAd FBinterstitialAd;
    private CheckBox startVideoAdsMuted;
    private NativeAd nativeAd;
    /**
     * Stays null until an AdMob interstitial load succeeds; the click handler tests it before
     * calling ShowADMOBInterstitialAD.
     */
    com.google.android.gms.ads.interstitial.InterstitialAd mInterstitialAd;

    FrameLayout adContainerView;
    /**
     * Along with adContainerView these are the four banner slots (AdMob, Facebook, IronSource,
     * house ad); each successful load sets its own slot visible and hides the other three.
     */
    LinearLayout adContainer,Own_Banner,bannerContainer;
    ImageView Banner_Image;
    TextView BannerTitle,BannerDescription;
    Database database;
    com.google.android.gms.ads.AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_listview);
        // The shared Database helper is opened before any GetAdMobStatus, GetFBStatus or ad unit
        // lookup below, since all of them query it.
        database = Database.getInstance(this);
        database.open();
        Own_Banner=findViewById(R.id.Own_Banner);
        adContainerView = findViewById(R.id.admob_banner_view_container);
        // Used by the floating button's developer search and forwarded unchanged to the next
        // screen.
        Developer_Name = getIntent().getStringExtra("Developer_Name");

        Intent i = getIntent();
        Main_Listview= i.getStringExtra("Main Type");
        SubOne_Listview= i.getStringExtra("Subone Type");
        type = i.getStringExtra("Type");

        ActionBar actionBar = this.getSupportActionBar();
        // The parent title may carry HTML markup, so it is rendered through Html.fromHtml rather
        // than set as plain text.
        actionBar.setTitle(Html.fromHtml(SubOne_Listview));
        actionBar.setDisplayHomeAsUpEnabled(true);

        adContainer=findViewById(R.id.FB_BannerAds);
        bannerContainer=findViewById(R.id.IS_BannerAds);

        // When AdMob is enabled its banner and interstitial are requested; otherwise the banner
        // chain starts at Facebook, which in turn can fall back to the house banner or IronSource.
        if (database.GetAdMobStatus()) {
            LoadAdmobBannerAds();
            requestNewInterstitial();
        }
        else
            LoadFacebookBannerAds();

        // Both loaders check their own conditions (GetFBStatus, or a non-empty value from
        // getFBRewardAdUnitId), so they are called unconditionally here.
        LoadFacebookInterstitialAds();
        LoadIronSourceInterstitialAds();
        // Must be assigned before refreshAd runs, because refreshAd reads its checked state when
        // it builds the video options.
        startVideoAdsMuted = findViewById(R.id.cb_start_muted);

        if (database.GetAdMobStatus())
            refreshAd();
        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setImageResource(R.drawable.pluss_icon);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // With developer status "0" the button opens this app's own store page; any other
                // value searches the store for the developer's published apps.
                if( database.GetDeveloperStatus().equals("0")){
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + getApplicationContext().getPackageName())));
                    } catch (ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName())));
                    }

                }
                else{
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://search?q=pub:"+Developer_Name)));
                    } catch (ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("http://play.google.com/store/search?q=" + Developer_Name)));
                    }
                }
            }
        });

        listView = findViewById(R.id.Main_ListView);
        // Opened before the adapter and the click listener are set up, because updateList,
        // checkSubTwo and the search all query it.
        Main_ListView_DB = openOrCreateDatabase("Articles", MODE_PRIVATE, null);
        // The adapter is given Main_ArrayList itself, which is why every refresh mutates that list
        // and then calls notifyDataSetChanged.
        adapter = new Main_Listview_Adapter(Listview_2_SubTwo.this, R.layout.main_listview_entry_items, Main_ArrayList);
        listView.setAdapter(adapter);

        // Read by updatemoreList and closed in onDestroy.
        MoreApps_DB = openOrCreateDatabase("MoreApps", MODE_PRIVATE, null);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, final View v, final int position, long id) {

                final DataModel clickItem = adapter.getItem(position);
                // List state 1 marks child categories loaded from articles; rows from
                // updatemoreList carry state 2 and go to the app-launch branch below.
                if (clickItem.getListState() == 1) {  // check all the Categories & Products List Items
                    if(type.equalsIgnoreCase("Bangla"))
                    {
                        // The Bengali lookup is needed here because the row title in this mode is
                        // the twobdtt value and would not match subtwotitle.
                        flag = checkSubTwobd(clickItem.getMain_Title()); // check if Super Category
                        if (flag == 1) {
                            Click_Count = Integer.valueOf(getString(R.string.Click_Count));
                            // Example with GetAdClickCount returning 3: taps one and two navigate
                            // at once, tap three resets click to 0 and tries an interstitial. When
                            // an ad is shown, that tap does not navigate; only the final fallback
                            // opens the item.
                            click++;
                            if(click == database.GetAdClickCount()) {
                                click = 0;
                                // Interstitial priority: AdMob if enabled and loaded, then
                                // Facebook, then the house interstitial when developer status is
                                // not "0", and IronSource last.
                                if(database.GetAdMobStatus() && mInterstitialAd!=null){
                                    ShowADMOBInterstitialAD();
                                }
                                else if(database.GetFBStatus() && FBinterstitialAd.isAdLoaded()) {
                                    FBinterstitialAd.show();
                                }
                                else if(!database.GetDeveloperStatus().equals("0")){
                                    DisplayOwnInterstitial();
                                }else{
                                    // Reached only with developer status "0". If IronSource has
                                    // nothing ready, the tap navigates, so it is never swallowed
                                    // on this branch.
                                    if(IronSource.isInterstitialReady())
                                        IronSource.showInterstitial();
                                    else
                                        Open_Final_Data(clickItem);
                                }


                            } else {
                                Open_Final_Data(clickItem);
                            }
                        }
                        else if (flag == 2) {
                            Click_Count = Integer.valueOf(getString(R.string.Click_Count));
                            click++;
                            if(click == database.GetAdClickCount()) {
                                click = 0;
                                if(database.GetAdMobStatus() && mInterstitialAd!=null){
                                    ShowADMOBInterstitialAD();
                                }
                                else if(database.GetFBStatus() && FBinterstitialAd.isAdLoaded()) {
                                    FBinterstitialAd.show();
                                }
                                else if(!database.GetDeveloperStatus().equals("0")){
                                    DisplayOwnInterstitial();
                                }else{
                                    if(IronSource.isInterstitialReady())
                                        IronSource.showInterstitial();
                                    else
                                        OpenSubCategory(clickItem);
                                }


                            } else {
                                OpenSubCategory(clickItem);
                            }
                        }
                    }

                    else
                    {
                        // English mode repeats the same logic with the English title columns.
                        flag = checkSubTwo(clickItem.getMain_Title()); // check if Super Category
                        if (flag == 1) {
                            Click_Count = Integer.valueOf(getString(R.string.Click_Count));
                            click++;
                            if(click == database.GetAdClickCount()) {
                                click = 0;
                                if(database.GetAdMobStatus() && mInterstitialAd!=null){
                                    ShowADMOBInterstitialAD();
                                }
                                else if(database.GetFBStatus() && FBinterstitialAd.isAdLoaded()) {
                                    FBinterstitialAd.show();
                                }
                                else if(!database.GetDeveloperStatus().equals("0")){
                                    DisplayOwnInterstitial();
                                }else{
                                    if(IronSource.isInterstitialReady())
                                        IronSource.showInterstitial();
                                    else
                                        Open_Final_Data(clickItem);
                                }

                            } else {
                                Open_Final_Data(clickItem);
                            }
                        }
                        else if (flag == 2) {
                            Click_Count = Integer.valueOf(getString(R.string.Click_Count));
                            click++;
                            if(click == database.GetAdClickCount()) {
                                click = 0;
                                if(database.GetAdMobStatus() && mInterstitialAd!=null){
                                    ShowADMOBInterstitialAD();
                                }
                                else if(database.GetFBStatus() && FBinterstitialAd.isAdLoaded()) {
                                    FBinterstitialAd.show();
                                }
                                else if(!database.GetDeveloperStatus().equals("0")){
                                    DisplayOwnInterstitial();
                                }else{
                                    if(IronSource.isInterstitialReady())
                                        IronSource.showInterstitial();
                                    else
                                        OpenSubCategory(clickItem);
                                }

                            } else {
                                OpenSubCategory(clickItem);
                            }
                        }
                    }

                }
                else {
                    // For state-2 rows updatemoreList stored the app's link in the name field, so
                    // it is used here as a package name.
                    String packageName = clickItem.getName();
                    PackageManager manager = getPackageManager();
                    Intent i;
                    try {
                        i = manager.getLaunchIntentForPackage(packageName);
                        // A null launch intent (package missing or without a launcher activity) is
                        // turned into NameNotFoundException, so both cases take the same store
                        // fallback.
                        if (i == null) {
                            throw new PackageManager.NameNotFoundException();
                        }
                        i.addCategory(Intent.CATEGORY_LAUNCHER);
                        startActivity(i);
                    } catch (PackageManager.NameNotFoundException e) {
                        // With developer status not "0" the item's store page opens; with "0" the
                        // user only gets a toast.
                        if( !database.GetDeveloperStatus().equals("0")){
                            Toast.makeText(getApplicationContext(),clickItem.getMain_Title(), Toast.LENGTH_SHORT).show();
                            try {
                                startActivity(new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("market://details?id=" + packageName)));
                            } catch (ActivityNotFoundException anfe) {
                                startActivity(new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
                            }
                        }else{
                            Toast.makeText(getApplicationContext(), getString(R.string.Download_Apps), Toast.LENGTH_LONG).show();
                        }

                    }

                }
            }

            // Opens the final detail screen for a leaf item. The three deeper level extras are
            // sent empty because this item has no third level.
            private void Open_Final_Data(DataModel clickItem) {

                Toast.makeText(getApplicationContext(), Html.fromHtml(clickItem.getMain_Title()), Toast.LENGTH_SHORT).show();
                Intent i = new Intent(Listview_2_SubTwo.this, Gridview_Final.class);
                i.putExtra("Main Type", Main_Listview);
                i.putExtra("Subone Type", SubOne_Listview);
                i.putExtra("Subtwo Type", clickItem.getMain_Title());
                i.putExtra("Subthree Type", "");
                i.putExtra("Subfour Type", "");
                i.putExtra("Subfive Type", "");
                i.putExtra("Developer_Name", Developer_Name);
                // The outgoing Type is normalised: "bangla" in any case becomes "Bangla", and
                // every other value, including an empty one, becomes "English".
                if(type.equalsIgnoreCase("Bangla"))
                {
                    i.putExtra("Type", "Bangla");
                }
                else
                {
                    i.putExtra("Type", "English");
                }
                startActivity(i);
            }


            // Opens the third-level screen, passing the two parent titles plus the tapped title so
            // that screen can query its own children.
            private void OpenSubCategory(DataModel clickItem) {
                Toast.makeText(getApplicationContext(), Html.fromHtml(clickItem.getMain_Title()), Toast.LENGTH_SHORT).show();
                Intent i = new Intent(Listview_2_SubTwo.this, Gridview_3_SubThree.class);
                i.putExtra("Main Type", Main_Listview);
                i.putExtra("Subone Type", SubOne_Listview);
                i.putExtra("Subtwo Type", clickItem.getMain_Title());
                i.putExtra("Developer_Name", Developer_Name);
                if(type.equalsIgnoreCase("Bangla"))
                {
                    i.putExtra("Type","Bangla");
                }
                else
                {
                    i.putExtra("Type", "English");
                }
                startActivity(i);
            }

        });





        // Initial fill of the list; the chosen loader also appends the more-apps rows and
        // refreshes the adapter.
        if(type.equalsIgnoreCase("Bangla"))
        {
            updateListbd();
        }else
        {
            updateList();
        }
    }

    /**
     * Appends one state-2 row per distinct app name from moreapps, in manualid order, after
     * whatever rows Main_ArrayList already holds. Any exception, such as a missing table, is
     * swallowed, and the adapter is still notified.
     */
    public void updatemoreList() {

        try {
            Cursor c = MoreApps_DB.rawQuery("SELECT * FROM moreapps ORDER BY manualid ASC", null);
            int NameIndex = c.getColumnIndex("name");
            int ImageIndex = c.getColumnIndex("image");
            int DesIndex = c.getColumnIndex("des");
            int LinkIndex = c.getColumnIndex("link");
            // The parallel lists are reset only when the query returns rows, before they are
            // refilled.
            if (c.moveToFirst()) {
                MoreApps_Name.clear();
                MoreApps_Image.clear();
                MoreApps_Link.clear();
                MoreApps_Description.clear();
                do {
                    String name = c.getString(NameIndex);
                    String image = c.getString(ImageIndex);
                    String des = c.getString(DesIndex);
                    String link = c.getString(LinkIndex);

                    // Duplicates are dropped by name, keeping the first row. With rows (A,
                    // manualid 1), (B, 2), (A, 3), the list holds A and B, and A keeps the link
                    // from manualid 1.
                    if (!MoreApps_Name.contains(name)) {
                        MoreApps_Name.add(name);
                        MoreApps_Image.add(image);
                        MoreApps_Link.add(link);
                        MoreApps_Description.add(des);
                    }
                } while (c.moveToNext());
            }
            c.close();

            for (int i = 0; i < MoreApps_Name.size(); i++) {
                DataModel dataModel = new DataModel();
                // binding values of database to array list
                dataModel.setMain_Title(MoreApps_Name.get(i));
                dataModel.setMain_Image(MoreApps_Image.get(i));
                dataModel.setName(MoreApps_Link.get(i));
                dataModel.setSection_Header(MoreApps_Description.get(i));
                // Only the first appended app carries the header text, so the adapter shows one
                // separator above the whole group.
                if (i == 0)
                    dataModel.setSection_Header("More Apps List");
                else
                    dataModel.setSection_Header("");
                dataModel.setDescription("");
                // State 2 routes a tap on this row to the package-launch branch instead of the
                // category lookup.
                dataModel.setListState(2);
                Main_ArrayList.add(dataModel);
            }
        } catch (Exception e) {

        }
        adapter.notifyDataSetChanged();
    }
    /**
     * Rebuilds the list from English columns: children of the current parent, ordered by
     * subtwosort, with one entry per distinct subtwotitle. The more-apps rows are then added at
     * the end. It is called at start, when the search text is cleared and after a download.
     */
    public void updateList() {
        Cursor c = Main_ListView_DB.rawQuery("SELECT * FROM articles WHERE maintitle = ? AND subonetitle = ? ORDER BY subtwosort ASC", new String[]{Main_Listview, SubOne_Listview});

        int NameIndex = c.getColumnIndex("subtwotitle");
        int ImageIndex = c.getColumnIndex("subtwoimage");
        int SectionIndex = c.getColumnIndex("subtwosh");
        int DesIndex = c.getColumnIndex("twodes");
        // The list is emptied first because this method runs again on refresh; without it the same
        // rows would be appended twice.
        Main_ArrayList.clear();
        if (c.moveToFirst()) {
            Main_Name.clear();
            Main_Image.clear();
            Main_SectionHeader.clear();
            Main_Description.clear();
            do {
                String name = c.getString(NameIndex);
                String image = c.getString(ImageIndex);
                String section = c.getString(SectionIndex);
                String des = c.getString(DesIndex);
                // The first row for a title wins, and since rows come ordered by subtwosort, the
                // one with the lowest sort value supplies the image, header and description.
                if (!Main_Name.contains(name)) {
                    Main_Name.add(name);
                    Main_Image.add(image);
                    Main_SectionHeader.add(section);
                    Main_Description.add(des);

                }

            } while (c.moveToNext());
        }
        c.close();

        for (int i = 0; i < Main_Name.size(); i++) {
            DataModel dataModel = new DataModel();
            // binding values of database to array list
            dataModel.setMain_Title(Main_Name.get(i));
            dataModel.setMain_Image(Main_Image.get(i));
            dataModel.setSection_Header(Main_SectionHeader.get(i));
            dataModel.setDescription(Main_Description.get(i));
            dataModel.setListState(1);
            Main_ArrayList.add(dataModel);
        }
        // Appended after the category rows, so the app entries always sit at the bottom of the
        // list.
        updatemoreList();
        adapter.notifyDataSetChanged();
    }

    /**
     * Bengali twin of updateList, filtering on mainbdtt and onebdtt and taking titles and headers
     * from twobdtt and twobdsh. Image and description come from the same subtwoimage and twodes
     * columns in both modes.
     */
    public void updateListbd()
    {
        Cursor c = Main_ListView_DB.rawQuery("SELECT * FROM articles WHERE mainbdtt = ? AND onebdtt = ? ORDER BY subtwosort ASC", new String[]{Main_Listview, SubOne_Listview});

        int NameIndex = c.getColumnIndex("twobdtt");
        int ImageIndex = c.getColumnIndex("subtwoimage");
        int SectionIndex = c.getColumnIndex("twobdsh");
        int DesIndex = c.getColumnIndex("twodes");
        Main_ArrayList.clear();
        if (c.moveToFirst()) {
            Main_Name.clear();
            Main_Image.clear();
            Main_SectionHeader.clear();
            Main_Description.clear();
            do {
                String name = c.getString(NameIndex);
                String image = c.getString(ImageIndex);
                String section = c.getString(SectionIndex);
                String des = c.getString(DesIndex);
                if (!Main_Name.contains(name)) {
                    Main_Name.add(name);
                    Main_Image.add(image);
                    Main_SectionHeader.add(section);
                    Main_Description.add(des);

                }
            } while (c.moveToNext());
        }
        c.close();

        for (int i = 0; i < Main_Name.size(); i++) {
            DataModel dataModel = new DataModel(); // binding values of database to array list
            dataModel.setMain_Title(Main_Name.get(i));
            dataModel.setMain_Image(Main_Image.get(i));
            dataModel.setSection_Header(Main_SectionHeader.get(i));
            dataModel.setDescription(Main_Description.get(i));
            dataModel.setListState(1);
            Main_ArrayList.add(dataModel);
        }
        updatemoreList();
        adapter.notifyDataSetChanged();
    }

    /**
     * Tells whether a second-level title has children. Every row matching the three titles is
     * scanned, and each one overwrites result, so the last row decides. Rows whose subthreetitle
     * is "Tea" then "" return 1.
     */
    public int checkSubTwo(String subTwoTitle) {
        int result = 0;
        Cursor c = Main_ListView_DB.rawQuery("SELECT * FROM articles WHERE maintitle = ? AND subonetitle = ? AND subtwotitle = ?", new String[]{Main_Listview, SubOne_Listview, subTwoTitle});
        int NextIndex = c.getColumnIndex("subthreetitle");
        // It means that the table has the item
        if (c.moveToFirst()) {
            do {
                // Trimming makes a value of only spaces count as empty, so such an item is treated
                // as a leaf.
                if (c.getString(NextIndex).trim().length() > 0) {
                    result =2;
                    // there is a third level below this item
                } else {
                    result =1;
                    // the third level column is empty
                }
            } while (c.moveToNext());
        } else {
            result =0; // item not found
        }
        c.close();
        return result;
    }

    /**
     * Same check as checkSubTwo against the Bengali columns, using threebdtt as the third-level
     * marker.
     */
    public int checkSubTwobd(String subTwoTitle) {
        int result = 0;
        Cursor c = Main_ListView_DB.rawQuery("SELECT * FROM articles WHERE mainbdtt = ? AND onebdtt = ? AND twobdtt = ?", new String[]{Main_Listview, SubOne_Listview, subTwoTitle});
        int NextIndex = c.getColumnIndex("threebdtt");
        // It means that the table has the item
        if (c.moveToFirst()) {
            do {
                if (c.getString(NextIndex).trim().length() > 0) {
                    result =2;
                    // there is a third level below this item
                } else {
                    result =1;
                    // the third level column is empty
                }
            } while (c.moveToNext());
        } else {
            result =0; // item not found
        }
        c.close();
        return result;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.search_menu, menu);
        // The search view lives in the search_menu action item, so the listener can only be
        // attached once the menu is inflated.
        MenuItem searchItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) searchItem.getActionView();

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Search results replace the list outright, so the shared lists are cleared before
                // the query.
                Main_Name.clear();
                Main_Image.clear();
                Main_ArrayList.clear();
                Cursor cursor;
                final int NameIndex;
                final int ImageIndex;
                final int SectionIndex;
                final int DesIndex;
                if(type.equalsIgnoreCase("Bangla"))
                {
                    // The typed text is bound as an argument wrapped in %, so "tea" matches any
                    // title or description containing it. A % or _ typed by the user still acts as
                    // a SQL LIKE wildcard.
                    cursor = Main_ListView_DB.rawQuery("SELECT * FROM articles " +
                            "WHERE mainbdtt = ? AND onebdtt = ? AND (twobdtt LIKE ? OR twodes LIKE ?)", new String[]{Main_Listview,SubOne_Listview, "%" + s + "%", "%" + s + "%"});
                    NameIndex = cursor.getColumnIndex("twobdtt");
                    ImageIndex = cursor.getColumnIndex("subtwoimage");
                    SectionIndex = cursor.getColumnIndex("twobdsh");
                    DesIndex = cursor.getColumnIndex("twodes");
                }
                else
                {
                    cursor = Main_ListView_DB.rawQuery("SELECT * FROM articles " +
                            "WHERE maintitle = ? AND subonetitle = ? AND (subtwotitle LIKE ? OR twodes LIKE ?)", new String[]{Main_Listview,SubOne_Listview, "%" + s + "%", "%" + s + "%"});
                    NameIndex = cursor.getColumnIndex("subtwotitle");
                    ImageIndex = cursor.getColumnIndex("subtwoimage");
                    SectionIndex = cursor.getColumnIndex("subtwosh");
                    DesIndex = cursor.getColumnIndex("twodes");
                }
                // Deduplication by title works as in updateList, but search results do not include
                // the more-apps rows.
                if (cursor.moveToFirst()) {
                    Main_Name.clear();
                    Main_Image.clear();
                    Main_SectionHeader.clear();
                    Main_Description.clear();
                    Main_ArrayList.clear();
                    do {
                        String name = cursor.getString(NameIndex);
                        String image = cursor.getString(ImageIndex);
                        String section = cursor.getString(SectionIndex);
                        String des = cursor.getString(DesIndex);
                        if (!Main_Name.contains(name)) {
                            Main_Name.add(name);
                            Main_Image.add(image);
                            Main_SectionHeader.add(section);
                            Main_Description.add(des);
                        }
                    } while (cursor.moveToNext());
                }
                cursor.close();

                for (int i = 0; i < Main_Name.size(); i++) {
                    DataModel dataModel = new DataModel();
                    // binding values of database to array list
                    dataModel.setMain_Title(Main_Name.get(i));
                    dataModel.setMain_Image(Main_Image.get(i));
                    dataModel.setSection_Header(Main_SectionHeader.get(i));
                    dataModel.setDescription(Main_Description.get(i));
                    dataModel.setListState(1);
                    Main_ArrayList.add(dataModel);
                }
                adapter.notifyDataSetChanged();
                if(type.equalsIgnoreCase("Bangla"))
                {
                    // An empty query reloads the full list, which also brings back the more-apps
                    // rows that the search query omits.
                    if (s.length() == 0) {
                        Main_ArrayList.clear();
                        updateListbd();
                    }
                }else
                {
                    if (s.length() == 0) {
                        Main_ArrayList.clear();
                        updateList();
                    }
                }
                // Returning false leaves the search view's default handling in place.
                return false;
            }
        });
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.download) {
            // Nothing is started without a connected Wi-Fi or mobile network; the user only gets a
            // toast.
            if (haveNetworkConnection()) {
                DownloadTask task = new DownloadTask();
                try {
                    // Any exception thrown while starting the task is swallowed, and the progress
                    // dialog is still shown below.
                    task.execute("https://status-data.example/AndroidApps/facebook_status.php");  // Facebook Status
                } catch (Exception ex) {
                }
                // The dialog is assigned before onPostExecute can dismiss it, because that
                // callback runs later on this same UI thread, after this handler returns.
                progressDialog = new ProgressDialog(Listview_2_SubTwo.this);

                progressDialog.setTitle("Downloading Database");
                progressDialog.setIcon(R.drawable.ic_launcher);
                progressDialog.setMessage(Html.fromHtml(getString(R.string.Download_Data)));
                progressDialog.setIndeterminate(false);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);

                progressDialog.setCancelable(false);
                progressDialog.show();

                // The bar moves on a timer, one step per 1300 ms, and is not tied to download
                // progress. With ProgressDialog's default maximum of 100 it fills in about 130
                // seconds; onPostExecute dismisses it whenever the task ends.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {

                            while (progressDialog.getProgress() < progressDialog.getMax()) {

                                Thread.sleep(1300);
                                handle.sendMessage(handle.obtainMessage());
                                if (progressDialog.getProgress() > progressDialog.getMax()) {

                                    progressDialog.dismiss();
                                    Toast.makeText(getApplicationContext(), "Database Update Complete", Toast.LENGTH_SHORT).show();
                                }
                            }
                        } catch (Exception e) {
                        }
                    }

                    // This initializer runs when the Runnable is built on the UI thread, so the
                    // Handler is bound to the main looper and incrementProgressBy runs there, not
                    // on the worker thread.
                    Handler handle = new Handler() {
                        @Override
                        public void handleMessage(Message msg) {
                            super.handleMessage(msg);
                            progressDialog.incrementProgressBy(1);
                        }
                    };
                }).start();
            }
            else {
                Toast.makeText(Listview_2_SubTwo.this, "Please Turn On Mobile Data or WIFI", Toast.LENGTH_SHORT).show();
            }
        }
        return super.onOptionsItemSelected(menuItem);
    }
    /**
     * Returns true as soon as any network reported with type name WIFI or MOBILE is connected;
     * other network types are ignored.
     */
    private boolean haveNetworkConnection() {
        ConnectivityManager connectivity = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] netInfo = connectivity.getAllNetworkInfo();
        boolean HaveConnectedWifi = false;
        boolean HaveConnectedMobile = false;
        for (NetworkInfo ni : netInfo) {
            if (ni.getTypeName().equalsIgnoreCase("WIFI"))
                if (ni.isConnected()) HaveConnectedWifi = true;
            if (ni.getTypeName().equalsIgnoreCase("MOBILE"))
                if (ni.isConnected()) HaveConnectedMobile = true;
        }
        return HaveConnectedWifi || HaveConnectedMobile;
    }
    /**
     * Fetches the full category data set and rewrites the articles table on a background thread,
     * then refreshes the list on the UI thread. A null result means failure.
     */
    public class DownloadTask extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
        @Override
        protected String doInBackground(String... Url) {
            String result = "";
            try {
                // HTTP Request
                String urlString = Url[0];
                HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(urlString).openConnection();
                // The request is a POST with a URL-encoded form body. setDoOutput is needed before
                // getOutputStream can be used to write that body.
                httpURLConnection.setRequestMethod("POST");
                httpURLConnection.setDoInput(true);
                httpURLConnection.setDoOutput(true);

                //----------------------------------- Send Data -----------------------------------//
                String data = new Uri.Builder()
                        .appendQueryParameter("admin", "demo_admin")
                        .build()
                        .getEncodedQuery();
                OutputStream outputStream = httpURLConnection.getOutputStream();
                BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(outputStream, "UTF-8"));
                bufferedWriter.write(data);
                bufferedWriter.flush();
                bufferedWriter.close();
                outputStream.close();

                // Start Connecting
                httpURLConnection.connect();
                Log.d("TAG", "Started");
                // InputStream
                BufferedInputStream inputStream = new BufferedInputStream(httpURLConnection.getInputStream());
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                StringBuilder stringBuilder = new StringBuilder();
                String line;
                // Lines are joined with no separator. The response is parsed as one JSON object,
                // so lost line breaks do not matter.
                while((line = bufferedReader.readLine()) != null)
                {
                    stringBuilder.append(line);
                }
                bufferedReader.close();
                httpURLConnection.disconnect();
                result = stringBuilder.toString();
                Log.d("TAG", "Download completed");
                // parse the JSON result and store it in the database
                try {
                    JSONObject jsonObj = new JSONObject(result);
                    int success = jsonObj.getInt("success");
                    JSONArray returned_Details;

                    // Only success equal to 1 touches the table. Any other value leaves it
                    // unchanged and returns the raw text, which onPostExecute reports as
                    // completed.
                    if (success == 1) {
                        returned_Details = jsonObj.getJSONArray("details"); // Returned Details
                        // The delete and all inserts share one transaction. If parsing fails
                        // midway, the finally block ends it without the success mark, and the old
                        // rows are kept.
                        Main_ListView_DB.beginTransaction();
                        try {
                        Main_ListView_DB.execSQL("DELETE FROM articles");
                        // An empty details array is committed as an empty table, so the list shows
                        // only the more-apps rows afterwards.
                        if (returned_Details.length() < 1) {
                            Main_ListView_DB.setTransactionSuccessful();
                            return result;
                        } else {
                            for (int i = 0; i < returned_Details.length(); i++) {
                                JSONObject jsonObject = returned_Details.getJSONObject(i);

                                // Extraction of data from return JSON.  And make them suitable for database

                                String main_title = jsonObject.getString("Maintitle");
                                String main_titlebdng = jsonObject.getString("MaintitleBangla");
                                String main_section_bdng = jsonObject.getString("Mainshbangla");
                                String subone_title = jsonObject.getString("Subonetitle");
                                String subone_titlebdng = jsonObject.getString("SubonetitleBangla");
                                String subone_section_bdng = jsonObject.getString("Suboneshbangla");
                                String subone_section = jsonObject.getString("Subonesh");
                                String subtwo_title = jsonObject.getString("Subtwotitle");
                                String subtwo_titlebdng = jsonObject.getString("SubtwotitleBangla");
                                String subtwo_section_bdng = jsonObject.getString("Subtwoshbangla");
                                String subtwo_section = jsonObject.getString("Subtwosh");
                                String subthree_title = jsonObject.getString("Subthreetitle");
                                String subthree_image = jsonObject.getString("Subthreeimage");
                                String subthree_section = jsonObject.getString("Subthreesh");
                                String subthree_titlebdng = jsonObject.getString("Subthreetitlebangla");
                                String subthree_section_bdng = jsonObject.getString("Subthreeshbangla");
                                String subfour_title = jsonObject.getString("Subfourtitle");
                                String subfour_image = jsonObject.getString("Subfourimage");
                                String subfour_section = jsonObject.getString("Subfoursh");
                                String subfour_titlebdng = jsonObject.getString("Subfourtitlebangla");
                                String subfour_section_bdng = jsonObject.getString("Subfourshbangla");
                                String subfive_title = jsonObject.getString("Subfivetitle");
                                String subfive_image = jsonObject.getString("Subfiveimage");
                                String subfive_section = jsonObject.getString("Subfivesh");
                                String subfive_titlebdng = jsonObject.getString("Subfivetitlebangla");
                                String subfive_section_bdng = jsonObject.getString("Subfiveshbangla");
                                String main_section = jsonObject.getString("Sectionheader");
                                String name = jsonObject.getString("Name");
                                String mob_one = jsonObject.getString("Mobone");
                                String telephone = jsonObject.getString("Telephone");
                                String fax = jsonObject.getString("Fax");
                                String email = jsonObject.getString("Email");
                                String main_image = jsonObject.getString("Mainimage");
                                String subone_image = jsonObject.getString("Suboneimage");
                                String subtwo_image = jsonObject.getString("Subtwoimage");
                                String final_image = jsonObject.getString("Finalimage");
                                String main_sh = jsonObject.getString("Mainsh");
                                String name_bdng = jsonObject.getString("Namebangla");
                                String section_header_bdng = jsonObject.getString("Sectionheaderbangla");
                                String main_description = jsonObject.getString("Maindescription");
                                String subone_description = jsonObject.getString("Subonedescription");
                                String subtwo_description = jsonObject.getString("Subtwodescription");
                                String subthree_description = jsonObject.getString("Subthreedescription");
                                String subfour_description = jsonObject.getString("Subfourdescription");
                                String subfive_description = jsonObject.getString("Subfivedescription");
                                String final_description = jsonObject.getString("FinalDescription");
                                // The six id values arrive as strings; a non-numeric one throws
                                // NumberFormatException, which rolls back the transaction and
                                // yields a null result.
                                Long main_idmanual = Long.valueOf(jsonObject.getString("Mainidmanual"));
                                Long subone_idmanual = Long.valueOf(jsonObject.getString("Suboneidmanual"));
                                Long subtwo_idmanual = Long.valueOf(jsonObject.getString("Subtwoidmanual"));
                                Long subthree_idmanual = Long.valueOf(jsonObject.getString("Subthreeidmanual"));
                                Long subfour_idmanual = Long.valueOf(jsonObject.getString("Subfouridmanual"));
                                Long subfive_idmanual = Long.valueOf(jsonObject.getString("Subfiveidmanual"));
                                Log.d("TAG", "Json Read completed");
                                Log.d("TAG", "Save started");
                                // Each bind index below matches the column at the same position in
                                // this INSERT list: 1 to 31 are English titles, sections,
                                // contacts, images and sort ids, 32 to 45 are the Bengali columns,
                                // and 46 to 52 are the descriptions.
                                SQLiteStatement statement = Main_ListView_DB.compileStatement("INSERT INTO articles (maintitle,subonetitle,subtwotitle,subonesh,subtwosh,sectionheader,name,mobone,telephone,email,fax,mainimage,suboneimage,subtwoimage,finalimage,mainsh,subthreetitle,subthreeimage,subthreesh,subfourtitle,subfourimage,subfoursh,subfivetitle,subfiveimage,subfivesh,mainsort,subonesort,subtwosort,subthreesort,subfoursort,subfivesort,mainbdtt,mainbdsh,onebdtt,onebdsh,twobdtt,twobdsh,threebdtt,threebdsh,fourbdtt,fourbdsh,fivebdtt,fivebdsh,namebd,finalbdsh,maindes,onedes,twodes,threedes,fourdes,fivedes,finaldes) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
                                statement.bindString(1, main_title);
                                statement.bindString(2, subone_title);
                                statement.bindString(3, subtwo_title);
                                statement.bindString(4, subone_section);
                                statement.bindString(5, subtwo_section);
                                statement.bindString(6, main_section);
                                statement.bindString(7, name);
                                statement.bindString(8, mob_one);
                                statement.bindString(9, telephone);
                                statement.bindString(10, email);
                                statement.bindString(11, fax);
                                statement.bindString(12, main_image);
                                statement.bindString(13, subone_image);
                                statement.bindString(14, subtwo_image);
                                statement.bindString(15, final_image);
                                statement.bindString(16, main_sh);
                                statement.bindString(17, subthree_title);
                                statement.bindString(18, subthree_image);
                                statement.bindString(19, subthree_section);
                                statement.bindString(20, subfour_title);
                                statement.bindString(21, subfour_image);
                                statement.bindString(22, subfour_section);
                                statement.bindString(23, subfive_title);
                                statement.bindString(24, subfive_image);
                                statement.bindString(25, subfive_section);
                                statement.bindLong(26, main_idmanual);
                                statement.bindLong(27, subone_idmanual);
                                statement.bindLong(28, subtwo_idmanual);
                                statement.bindLong(29, subthree_idmanual);
                                statement.bindLong(30, subfour_idmanual);
                                statement.bindLong(31, subfive_idmanual);
                                // Bengali columns
                                statement.bindString(32, main_titlebdng);
                                statement.bindString(33, main_section_bdng);
                                statement.bindString(34, subone_titlebdng);
                                statement.bindString(35, subone_section_bdng);
                                statement.bindString(36, subtwo_titlebdng);
                                statement.bindString(37, subtwo_section_bdng);
                                statement.bindString(38, subthree_titlebdng);
                                statement.bindString(39, subthree_section_bdng);
                                statement.bindString(40, subfour_titlebdng);
                                statement.bindString(41, subfour_section_bdng);
                                statement.bindString(42, subfive_titlebdng);
                                statement.bindString(43, subfive_section_bdng);
                                statement.bindString(44, name_bdng);
                                statement.bindString(45, section_header_bdng);

                                statement.bindString(46,main_description);
                                statement.bindString(47,subone_description);
                                statement.bindString(48,subtwo_description);
                                statement.bindString(49,subthree_description);
                                statement.bindString(50,subfour_description);
                                statement.bindString(51,subfive_description);
                                statement.bindString(52,final_description);
                                statement.execute();
                                Log.d("TAG", "Save completed");
                            }
                        }
                        // Marks the transaction for commit only after every row has been inserted;
                        // endTransaction in the finally block then commits or rolls back.
                        Main_ListView_DB.setTransactionSuccessful();
                        } finally {
                            Main_ListView_DB.endTransaction();
                        }
                    }
                } catch (JSONException | NumberFormatException e) {
                    return null;
                }

            } catch (IOException e) {
                return null;
            }
            return result;
            // the returned result is passed to onPostExecute(result)
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if(type.equalsIgnoreCase("Bangla"))
            {
                updateListbd();
            }else
            {
                updateList();  // Refresh List view
            }
            progressDialog.dismiss();
            Toast.makeText(Listview_2_SubTwo.this, result == null ? "Update Failed" : "Update Completed", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * The action bar's up arrow closes this screen and returns to the previous one in the back
     * stack.
     */
    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }	////Back button


    //////////////////////////////////////////////////////////// ADMOB Ad /////////////////////////////////////////////////////////////////////////////

    private void requestNewInterstitial() {
        // Loads one AdMob interstitial into mInterstitialAd. After a dismissal, a failed show or a
        // failed load, it calls itself again, so a fresh load is always pending for the next
        // counted tap.
        if(database.GetAdMobStatus()) {
            AdRequest adRequest = new AdRequest.Builder().build();

            com.google.android.gms.ads.interstitial.InterstitialAd.load(this, database.getADMOBInterstitialAdUnitId(), adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                            // The mInterstitialAd reference will be null until
                            // an ad is loaded.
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

                            requestNewInterstitial();
                        }
                    });
        }
    }

    /**
     * Requires mInterstitialAd to be non-null; the click handler checks this before calling.
     */
    public void ShowADMOBInterstitialAD(){
        mInterstitialAd.show(Listview_2_SubTwo.this);
    }

    @Override
    public void onPause() {
        // Pause the AdView.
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
        // Closes the moreapps database opened in onCreate, which only this screen uses.
        MoreApps_DB.close();
        super.onDestroy();
    }



    private void LoadAdmobBannerAds() {
        // The banner view is created inside post so the container has been laid out before
        // Tools.getAdSize sizes it. A load failure hands off to the Facebook banner.
        if (database.GetAdMobStatus()) {
            // The banner size depends on the adContainerView, so wait until this
            // view is laid out.
            adContainerView.post(() -> {
                // Create a new ad view.
                mAdView = new com.google.android.gms.ads.AdView(this);
                mAdView.setAdUnitId(database.getADMOBBannerAdUnitId());
                adContainerView.removeAllViews();
                adContainerView.addView(mAdView);
                mAdView.setAdSize(Tools.getAdSize(Listview_2_SubTwo.this));
                // Request an ad.
                mAdView.loadAd(Tools.getAdRequest(Listview_2_SubTwo.this));
                mAdView.setAdListener(new com.google.android.gms.ads.AdListener() {

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        adContainerView.setVisibility(View.VISIBLE);
                        // A loaded AdMob banner hides the Facebook, IronSource and house banner
                        // slots, so only one banner shows.
                        adContainer.setVisibility(View.GONE);
                        bannerContainer.setVisibility(View.GONE);
                        Own_Banner.setVisibility(View.GONE);
                    }


                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        LoadFacebookBannerAds();
                    }
                });
            });
        }
        else {
            LoadFacebookBannerAds();
        }
    }

    ///////////////////////////////////////////////////////////    ADMOB Ad END    ///////////////////////////////////////////////////////////////////////////

    /////////////////////////////////////////////////////////   FACEBOOK Ad Banner ///////////////////////////////
    final void LoadFacebookBannerAds() {
        // The Facebook banner is tried only when GetFBStatus is true; when it is disabled, or a
        // load reports an error, the house banner is tried next.
        if(database.GetFBStatus()) {
            AudienceNetworkAds.initialize(Listview_2_SubTwo.this);
            FBadView = new AdView(Listview_2_SubTwo.this, database.getFBBannerAdUnitId(), AdSize.BANNER_HEIGHT_50);

            adContainer.addView(FBadView);
            com.facebook.ads.AdListener listener = new com.facebook.ads.AdListener() {

                @Override
                public void onError(Ad ad, com.facebook.ads.AdError adError) {
                    DisplayOwnBanner();
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // A loaded Facebook banner leaves its own container as the only visible banner
                    // slot.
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

            AdView.AdViewLoadConfig loadAdConfig = FBadView.buildLoadAdConfig()
                    .withAdListener(listener)
                    .build();
            FBadView.loadAd(loadAdConfig);
        }
        else {
            DisplayOwnBanner();
        }
    }

    private void DisplayOwnBanner() {
        // Nothing is shown without internet. With developer status not "0", a random not-installed
        // app from the moreapps table becomes the banner; with "0" the IronSource banner is tried
        // instead.
        if(IsInternetAvailable()){
            if(!database.GetDeveloperStatus().equals("0")){
                // Column 2 is used as the title, 4 as a Base64 image, 5 as the package name and 6
                // as the description, both here and in DisplayOwnInterstitial.
                Cursor MoreAppsCursor = database.SelectFromMoreApps();
                int Size = MoreAppsCursor.getCount();
                if(Size > 0){
                    ArrayList<Integer> list = new ArrayList<>();
                    MoreAppsCursor.moveToFirst();
                    // Collects the cursor positions of apps already installed on the device, so
                    // they are excluded from the random pick.
                    for(int i=0;i<Size;i++){
                        if(appInstalledOrNot(MoreAppsCursor.getString(5)))
                            list.add(i);
                        MoreAppsCursor.moveToNext();
                    }

                    // A banner is shown only if at least one app is not installed. With four rows
                    // and apps 0 and 2 installed, generateRandom draws from 0 to 3 until it gets 1
                    // or 3.
                    if(list.size() != Size) {
                        int rand = generateRandom(0, Size - 1, list);
                        MoreAppsCursor.moveToPosition(rand);

                        Own_Banner.setVisibility(View.VISIBLE);
                        Banner_Image=findViewById(R.id.Banner_Image);
                        BannerTitle=findViewById(R.id.BannerTitle);
                        BannerDescription=findViewById(R.id.BannerDescription);

                        adContainerView.setVisibility(View.GONE);
                        adContainer.setVisibility(View.GONE);
                        bannerContainer.setVisibility(View.GONE);
                        Own_Banner.setVisibility(View.VISIBLE);

                        // The stored image is Base64 text; it is decoded into bytes and then into
                        // a bitmap for the banner icon.
                        byte[] pictureImage = Base64.decode(MoreAppsCursor.getString(4), Base64.DEFAULT);
                        Bitmap decodeImage = BitmapFactory.decodeByteArray(pictureImage, 0, pictureImage.length);
                        Banner_Image.setImageBitmap(decodeImage);
                        BannerTitle.setText(MoreAppsCursor.getString(2));
                        // A marquee title only scrolls while the view is selected and on a single
                        // line, hence the three calls together.
                        BannerTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                        BannerTitle.setSelected(true);
                        BannerTitle.setSingleLine(true);
                        BannerDescription.setText(MoreAppsCursor.getString(6));

                        // The cursor stays at the chosen row, so the click handler reads that
                        // app's package name when tapped.
                        Own_Banner.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    startActivity(new Intent(Intent.ACTION_VIEW,
                                            Uri.parse("market://details?id=" + MoreAppsCursor.getString(5))));
                                } catch (ActivityNotFoundException anfe) {
                                    startActivity(new Intent(Intent.ACTION_VIEW,
                                            Uri.parse("http://play.google.com/store/apps/details?id=" + MoreAppsCursor.getString(5))));
                                }
                            }
                        });
                    }
                }
            }
            else{
                LoadIronSourceBanner();
            }

        }
    }

    private void LoadIronSourceBanner() {
        // Runs only when getFBRewardAdUnitId returns a non-empty value, which is passed as the
        // IronSource init key. A failed banner load restarts the chain at LoadAdmobBannerAds.
        if (database.getFBRewardAdUnitId().length()>0) {
            IronSource.init(this, database.getFBRewardAdUnitId(), IronSource.AD_UNIT.BANNER);
            IronSourceBannerLayout banner = IronSource.createBanner(Listview_2_SubTwo.this, ISBannerSize.BANNER);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // The banner is inserted at index 0 of its container, matching the parent's width.
            bannerContainer.addView(banner, 0, layoutParams);
            IronSource.loadBanner(banner, "DefaultBanner");
            banner.setBannerListener(new BannerListener() {
                @Override
                public void onBannerAdLoaded() {

                    adContainerView.setVisibility(View.GONE);
                    adContainer.setVisibility(View.GONE);
                    // A loaded IronSource banner hides the other three banner slots.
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

    //////////////////////////////////////////////////////////   FACEBOOK Ads END    ///////////////////////////////////////////////////////////////////////////


    ///////////////////////////////////////////////////////////    Facebook and Own Inte Ads    ///////////////////////////////////////////////////////////////

    public void LoadFacebookInterstitialAds() {
        // The Facebook interstitial object is created only when GetFBStatus is true, which is why
        // the click handler checks that flag before touching it. After a dismissal or an error,
        // another ad is loaded at once.
        AudienceNetworkAds.initialize(Listview_2_SubTwo.this);
        if(database.GetFBStatus()) {
            FBinterstitialAd = new InterstitialAd(this, database.getFBInterstitialAdUnitId());

            // Create listeners for the Interstitial Ad
            InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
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
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            };

            FBinterstitialAd.loadAd(
                    FBinterstitialAd.buildLoadAdConfig()
                            .withAdListener(interstitialAdListener)
                            .build());
        }
    }

    private void DisplayOwnInterstitial() {
        // Shows a full-screen dialog for one random not-installed app from moreapps. Nothing
        // appears when developer status is "0", the table is empty or every listed app is already
        // installed.
        if (!database.GetDeveloperStatus().equals("0")) {
            Cursor MoreAppsCursor = database.SelectFromMoreApps();
            int Size = MoreAppsCursor.getCount();
            if (Size > 0) {
                ArrayList<Integer> list = new ArrayList<>();
                MoreAppsCursor.moveToFirst();
                for (int i = 0; i < Size; i++) {
                    if (appInstalledOrNot(MoreAppsCursor.getString(5)))
                        list.add(i);
                    MoreAppsCursor.moveToNext();
                }

                if (list.size() != Size) {
                    int rand = generateRandom(0, Size - 1, list);
                    MoreAppsCursor.moveToPosition(rand);

                    // A plain Dialog with a full-screen theme stands in for a network
                    // interstitial; the cross button only closes it.
                    final Dialog dialog = new Dialog(Listview_2_SubTwo.this, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen);
                    dialog.setContentView(R.layout.s_dialog_own_interstitial_ads);
                    dialog.show();
                    ImageView CrossButton = dialog.findViewById(R.id.CrossButton);
                    CrossButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                    ImageView Image = dialog.findViewById(R.id.NewApps_Image);
                    byte[] pictureImage = Base64.decode(MoreAppsCursor.getString(4), Base64.DEFAULT);
                    Bitmap decodeImage = BitmapFactory.decodeByteArray(pictureImage, 0, pictureImage.length);
                    Image.setImageBitmap(decodeImage);

                    TextView Name = dialog.findViewById(R.id.Ads_AppName);
                    Name.setText(MoreAppsCursor.getString(2));
                    TextView Des = dialog.findViewById(R.id.Ads_App_Des);
                    Des.setText(MoreAppsCursor.getString(6));

                    final RelativeLayout FullScreenAd = dialog.findViewById(R.id.FullScreenAds);
                    // Tapping anywhere on the ad opens the chosen app's store page, falling back
                    // to the web address, and then closes the dialog.
                    FullScreenAd.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                startActivity(new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("market://details?id=" + MoreAppsCursor.getString(5))));
                            } catch (ActivityNotFoundException anfe) {
                                startActivity(new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("http://play.google.com/store/apps/details?id=" + MoreAppsCursor.getString(5))));
                            }
                            dialog.dismiss();
                        }
                    });
                }
            }
        }
    }

    // Picks a random index in 0..end that is not in the list.
    public int generateRandom(int start, int end, ArrayList<Integer> list) {
        int i;
        Random r = new Random();
        // The loop ends only if some index from 0 to end is missing from list, which callers
        // ensure before calling. With end 0 the result is 0 with no check; callers reach that with
        // a single row only when that app is not installed.
        if(end != 0)
         do{
             i = r.nextInt(end + 1);
         }while(list.contains(i));
        else
            i = 0;
        return i;
    }

    /**
     * Any app whose package info can be read counts as installed; a NameNotFoundException means it
     * is not.
     */
    private boolean appInstalledOrNot(String appName) {
        PackageManager pm = getPackageManager();
        try{
            pm.getPackageInfo(appName, PackageManager.GET_ACTIVITIES);
            return true;
        }
        catch( PackageManager.NameNotFoundException e){
            return false;
        }
    }

    public void LoadIronSourceInterstitialAds() {
        // Starts IronSource interstitials only when getFBRewardAdUnitId is non-empty. A failed
        // load or a closed ad triggers another load, so IronSource.isInterstitialReady can turn
        // true again for later taps.
        if (database.getFBRewardAdUnitId().length()>0) {
            IronSource.init(this, database.getFBRewardAdUnitId());
            IronSource.setMetaData("Facebook_IS_CacheFlag", "IMAGE");
            IronSource.loadInterstitial();
            IronSource.setInterstitialListener(new InterstitialListener() {

                @Override
                public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
                    IronSource.loadInterstitial();
                }

                @Override
                public void onInterstitialAdReady() {

                }

                @Override
                public void onInterstitialAdOpened() {

                }

                @Override
                public void onInterstitialAdClosed() {
                    IronSource.loadInterstitial();
                }

                @Override
                public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {

                }

                @Override
                public void onInterstitialAdClicked() {

                }

                @Override
                public void onInterstitialAdShowSucceeded() {

                }
            });
        }
    }

    /**
     * Registers every asset view with the NativeAdView first, so the getters below return them,
     * then fills headline and media. Each remaining asset is hidden when the ad does not supply
     * it.
     */
    private void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        // Set the media view.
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

        // A null body hides its view; otherwise the body view is shown with the ad's text.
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

        // The icon view is shown only when the ad carries an icon; its drawable is set first.
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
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

        // Register the populated view with this native ad.
        adView.setNativeAd(nativeAd);

        // Get the video controller for the ad.
        VideoController vc = nativeAd.getMediaContent().getVideoController();

        // Video lifecycle callbacks are attached only when the media content actually contains
        // video.
        if (vc.hasVideoContent()) {
            vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                @Override
                public void onVideoEnd() {
                    super.onVideoEnd();
                }
            });
        }
    }

    private void refreshAd() {
        // Requests one AdMob native ad for the fl_adplaceholder frame. It is called from onCreate
        // only while AdMob is enabled, and a load failure leaves the frame unchanged.
        AdLoader.Builder builder = new AdLoader.Builder(this, database.getADMOBNativeAdUnitId());

        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            private Object nativeAd;

            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                // .isDestroyed() is API level 17
                boolean isDestroyed = false;
                // isDestroyed exists only from API 17, so on older devices the check is skipped
                // and isFinishing stands in.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    isDestroyed = isDestroyed();
                }
                // An ad that arrives after the activity is finishing, destroyed or being recreated
                // is released instead of being attached to a dead layout.
                if (isDestroyed || isFinishing() || isChangingConfigurations()) {
                    nativeAd.destroy();
                    return;
                }
                if (this.nativeAd != null) {
                    nativeAd.destroy();
                }

                // The listener keeps its own reference to the latest native ad, separate from the
                // activity's nativeAd field.
                this.nativeAd = nativeAd;
                FrameLayout frameLayout =
                        findViewById(R.id.fl_adplaceholder);
                // The ad layout is inflated without a parent, filled, and then replaces whatever
                // the placeholder held before.
                NativeAdView adView =
                        (NativeAdView) getLayoutInflater().inflate(R.layout.ad_unified, null);
                populateNativeAdView(nativeAd, adView);
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            }
        });

        // Whether video starts muted is read from the checkbox once, when the request is built;
        // changing it later does not affect this ad.
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(startVideoAdsMuted.isChecked())
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        builder.withNativeAdOptions(adOptions);

        AdLoader adLoader = builder.withAdListener(
                new com.google.android.gms.ads.AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {

                    }
                })
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());

    }

}
