/*
 * Shows one level of a nested category tree, read from the local articles table, as a grid.
 * Tapping an entry opens either the next level or a final detail screen, and the path of parent
 * titles travels along as Intent extras. onCreate reads that path, opens the databases, starts the
 * ad loaders and fills the grid through updateList or updateListbd, chosen by the "Type" extra.
 * Both of those append more-apps rows through updatemoreList. Category taps are counted, and on
 * the configured count an interstitial is tried from a fixed chain of sources before anything
 * opens. A menu search re-queries the same path, and the download item replaces the whole articles
 * table from a server response in DownloadTask.
 */
package android.support.design.widget;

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
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Gridview_4_SubFour extends BaseActivity {
    /**
     * Shared helper from Database.getInstance. It supplies the ad on/off switches, the ad unit
     * ids, the click threshold, the developer status string and the more-apps cursor. Nearly every
     * ad method and the click handler read it, so onCreate opens it before any of them run.
     */
    Database database;
    GridView gridView;
    Main_Gridview_Adapter adapter;
    /**
     * The list the adapter renders. Every loader clears and refills this same object in place and
     * then calls notifyDataSetChanged, because the adapter was built around this instance and
     * would not see a replacement list.
     */
    ArrayList<DataModel> Main_ArrayList = new ArrayList<>();
    /**
     * Main_ListView_DB is the "Articles" database whose articles table backs every query here and
     * is rewritten by DownloadTask. MoreApps_DB is the "MoreApps" database, read only by
     * updatemoreList.
     */
    SQLiteDatabase Main_ListView_DB, MoreApps_DB;
    /**
     * The four parent titles of the current path, taken from the Intent. They bind the WHERE
     * clauses of every query and are forwarded unchanged to the next screen. Under "Bangla" they
     * are matched against the bd title columns, under any other type against the English ones.
     */
    String Main_Listview, SubOne_Listview, SubTwo_Listview, SubThree_Listview;
    /**
     * Compared case-insensitively with "Bangla" to pick the column set. The value forwarded to the
     * next screen is normalised to exactly "Bangla" or "English".
     */
    String type = "";
    /**
     * Staging lists filled side by side: index i in each of the four holds the title, image,
     * section header and description of the same row, and titles are kept unique. The loaders then
     * turn them into DataModel objects by index.
     */
    ArrayList<String> Main_Name = new ArrayList<>();
    ArrayList<String> Main_Image = new ArrayList<>();
    ArrayList<String> Main_SectionHeader = new ArrayList<>();
    ArrayList<String> Main_Description = new ArrayList<>();
    String Developer_Name;
    ProgressDialog progressDialog;

    //More Apps
    ArrayList<String> MoreApps_Image = new ArrayList<>();
    /**
     * Same parallel layout for the more-apps rows, keyed by unique name. The link list supplies
     * the package name that the click handler launches or looks up in the store.
     */
    ArrayList<String> MoreApps_Name = new ArrayList<>();
    ArrayList<String> MoreApps_Description = new ArrayList<>();
    ArrayList<String> MoreApps_Link = new ArrayList<>();

    /**
     * Counts category taps since the last interstitial attempt. The click handler resets it to 0
     * when it reaches database.GetAdClickCount(). It is per activity instance, so each new screen
     * starts again from 0.
     */
    public int click = 0;
    /**
     * flag holds the last result of checkSubFive or checkSubFivebd for the tapped entry: 0 means
     * no matching rows, 1 means no fifth level and 2 means a fifth level exists.
     */
    int flag, Click_Count;
    /**
     * Container of the own-app banner. DisplayOwnBanner shows it, and the Facebook and IronSource
     * banner callbacks hide it when their own banner loads.
     */
    LinearLayout Own_Banner;

    private final String TAG = Gridview_4_SubFour.class.getSimpleName();
    /**
     * Container for the AdMob banner. It is hidden whenever another banner source or the own-app
     * banner takes over.
     */
    FrameLayout adContainerView;

    //Own_Banner
    ImageView Banner_Image;
    TextView BannerTitle, BannerDescription;
    //Facebook Banner
    LinearLayout adContainer;
    /**
     * Stays null until the Runnable posted in LoadAdmobBannerAds runs, and is never created when
     * AdMob is disabled. For that reason onPause, onResume and onDestroy each check it for null.
     */
    com.google.android.gms.ads.AdView mAdView;
    /**
     * The Facebook banner view, placed in adContainer by LoadFacebookBannerAds and replaced on
     * each pass through that method.
     */
    private AdView FBadView;
    /**
     * Holds the IronSource banner; LoadIronSourceBanner clears it before adding a new one.
     */
    LinearLayout bannerContainer;

    //NEW FACEBOOK INTERSTITIAL
    private com.facebook.ads.InterstitialAd FBinterstitialAd;
    /**
     * Null until an AdMob interstitial loads, and set back to null by ShowADMOBInterstitialAD
     * after each show. The click handler uses that null check to decide whether AdMob can serve
     * the current turn.
     */
    com.google.android.gms.ads.interstitial.InterstitialAd mInterstitialAd;

    //Admob
    private com.google.android.gms.ads.nativead.NativeAd nativeAd;
    /**
     * Read once, when refreshAd builds its VideoOptions. Toggling it afterwards has no effect on
     * an ad already requested.
     */
    private CheckBox startVideoAdsMuted;

    /**
     * Order matters here. The database is opened before any ad method reads it, and the adapter is
     * attached before updateList or updateListbd notifies it. The Intent extras are read before
     * the click listener, which forwards them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_gridview);

        // Opened first because LoadAdmobBannerAds, the interstitial loaders and refreshAd all
        // query it during this method.
        database = Database.getInstance(this);
        database.open();

        adContainerView = findViewById(R.id.admob_banner_view_container);
        Own_Banner = findViewById(R.id.Own_Banner);

        // Used by the floating button's store search and forwarded unchanged to the next screen.
        Developer_Name = getIntent().getStringExtra("Developer_Name");

        Intent i=getIntent();
        Main_Listview =i.getStringExtra("Main Type");
        SubOne_Listview=i.getStringExtra("Subone Type");
        SubTwo_Listview=i.getStringExtra("Subtwo Type");
        SubThree_Listview = i.getStringExtra("Subthree Type");
        type = i.getStringExtra("Type");

        ActionBar ab=getSupportActionBar();

        // The title is parsed as HTML, so markup stored in category titles renders as formatting
        // rather than showing as literal tags.
        ab.setTitle(Html.fromHtml(SubThree_Listview));

        ab.setDisplayHomeAsUpEnabled(true);

        FloatingActionButton fabbutton = findViewById(R.id.fab);
        fabbutton.setImageResource(R.drawable.pluss_icon);
        fabbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With any developer status other than "0", the button searches the store for apps
                // published under Developer_Name. With "0" it opens this app's own store page. In
                // both cases the market: scheme is tried first, and the web URL is used when no
                // installed app handles it.
                if(!database.GetDeveloperStatus().equals("0")){
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + Developer_Name)));
                    } catch (ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/search?q=" + Developer_Name)));
                    }
                }
                else{
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getApplicationContext().getPackageName())));
                    } catch (ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName())));
                    }
                }

            }
        });
        adContainer = findViewById(R.id.FB_BannerAds);
        bannerContainer = findViewById(R.id.IS_BannerAds);

        // Starts the banner fallback chain: AdMob, then Facebook, then the own-app banner, then
        // IronSource. Each step calls the next one on failure or when it is switched off.
        LoadAdmobBannerAds();

        // Request a new interstitial.
        requestNewInterstitial();
        // All interstitial sources are loaded up front so that one may be ready by the time the
        // click count reaches the threshold.
        LoadFacebookInterstitialAds();
        LoadIronSourceInterstitialAds();

        startVideoAdsMuted = findViewById(R.id.cb_start_muted);
        // The native ad is requested only when AdMob is enabled; otherwise fl_adplaceholder keeps
        // whatever the layout puts there.
        if(database.GetAdMobStatus()){refreshAd();}

        gridView =findViewById(R.id.Main_Gridview);
        // openOrCreateDatabase opens the file if it exists and creates an empty one otherwise; the
        // articles table itself is expected to be there already.
        Main_ListView_DB = openOrCreateDatabase("Articles", MODE_PRIVATE, null);
        // The adapter wraps Main_ArrayList, which is still empty here; the fill at the end of
        // onCreate populates it.
        adapter = new Main_Gridview_Adapter(this, R.layout.main_gridview_entry_items, Main_ArrayList);
        gridView.setAdapter(adapter);

        // Opened here but read only later, by updatemoreList, which each list fill calls.
        MoreApps_DB = openOrCreateDatabase("MoreApps", MODE_PRIVATE, null);
        
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                DataModel listModel= adapter.getItem(i);
                // List state 1 marks article entries, set by the list loaders. Any other state
                // (updatemoreList sets 2) marks a more-apps entry whose name field holds a package
                // name.
                if(listModel.getListState()==1) {
                    // Looks up, in the screen's language, whether the tapped title has a fifth
                    // level. With flag 0 (no matching rows), neither branch below runs and the tap
                    // does nothing.
                    if(type.equalsIgnoreCase("Bangla")){  flag=checkSubFivebd(listModel.getMain_Title());}
                    else {   flag=checkSubFive(listModel.getMain_Title()); }

                    // flag 1 means no fifth level, so the final detail screen opens; flag 2 means
                    // a fifth level exists, so the next grid opens.
                    if (flag==1) {
                        Click_Count = Integer.valueOf(getString(R.string.Click_Count));
                        click++;
                        // Example with a threshold of 3: taps one and two open directly, and tap
                        // three resets the counter and tries the chain below. When an ad is shown,
                        // the entry is not opened on that tap. A threshold of 0 or below is never
                        // matched, because click is at least 1 after the increment.
                        if (click == database.GetAdClickCount()) {
                            click = 0;

                            // Sources are tried in a fixed order: AdMob, Facebook, own
                            // interstitial, IronSource. The first available one is shown, and the
                            // entry opens directly only when none of the branches applies.
                            if(database.GetAdMobStatus()&&mInterstitialAd!=null){
                                ShowADMOBInterstitialAD();
                            }
                            else if(database.GetFBStatus()&&FBinterstitialAd.isAdLoaded()){
                                FBinterstitialAd.show();
                            }
                            else if(!database.GetDeveloperStatus().equals("0")){
                                DisplayOwnInterstitial();
                            }
                            else if(IronSource.isInterstitialReady()){
                                IronSource.showInterstitial();
                            }
                            else{
                                // Reached only when no ad source applies, so the threshold tap
                                // still leads somewhere.
                                Open_Final_Data(listModel);
                            }
                        }
                        else {
                            Open_Final_Data(listModel);
                        }
                    }
                    else if (flag ==2){
                        // Same threshold and ad chain as the flag 1 branch, but the fallback opens
                        // the fifth-level grid instead of the final screen.
                        Click_Count = Integer.valueOf(getString(R.string.Click_Count));
                        click++;
                        if (click == database.GetAdClickCount()) {
                            click = 0;
                            if(database.GetAdMobStatus()&&mInterstitialAd!=null){
                                ShowADMOBInterstitialAD();
                            }
                            else if(database.GetFBStatus()&&FBinterstitialAd.isAdLoaded()){
                                FBinterstitialAd.show();
                            }
                            else if(!database.GetDeveloperStatus().equals("0")){
                                DisplayOwnInterstitial();
                            }
                            else if(IronSource.isInterstitialReady()){
                                IronSource.showInterstitial();
                            }
                            else {
                                OpenSubCategory(listModel);
                            }
                        }
                        else {
                            OpenSubCategory(listModel);
                        }
                    }
                }
                else{
                    // For a more-apps entry the name field holds a package name, set from the link
                    // column in updatemoreList.
                    String packagename= listModel.getName();
                    PackageManager pm = getPackageManager();
                    try {
                        Intent intent = pm.getLaunchIntentForPackage(packagename);
                        // getLaunchIntentForPackage returns null when the package is not installed
                        // or has no launcher activity. Throwing here sends both cases into the
                        // same install path below.
                        if (intent == null) {
                            throw new PackageManager.NameNotFoundException();
                        }
                        intent.addCategory(Intent.CATEGORY_LAUNCHER);
                        startActivity(intent);
                    } catch (PackageManager.NameNotFoundException e) {
                        //start download
                        if (!database.GetDeveloperStatus().equals("0")) {
                            Toast.makeText(getApplicationContext(), listModel.getMain_Title(), Toast.LENGTH_SHORT).show();
                            try {//For Install from playstore
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packagename)));
                            } catch (ActivityNotFoundException anfe) {          startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packagename)));
                            }
                        } else {
                            Toast.makeText(getApplicationContext(), getString(R.string.Download_Apps), Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }
            // Opens the fifth-level grid with the path extended by one step: the tapped title
            // becomes "Subfour Type", while the three earlier titles, the developer name and the
            // normalised type are copied through.
            private void OpenSubCategory(DataModel listModel) {
                Toast.makeText(Gridview_4_SubFour.this, Html.fromHtml(listModel.getMain_Title()), Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(Gridview_4_SubFour.this, Gridview_5_SubFive.class);
                intent.putExtra("Main Type", Main_Listview);
                intent.putExtra("Subone Type", SubOne_Listview);
                intent.putExtra("Subtwo Type", SubTwo_Listview);
                intent.putExtra("Subthree Type", SubThree_Listview);
                intent.putExtra("Subfour Type", listModel.getMain_Title());

                intent.putExtra("Developer_Name", Developer_Name);
                if(type.equalsIgnoreCase("Bangla")){intent.putExtra("Type", "Bangla");}
                else{intent.putExtra("Type", "English");}
                startActivity(intent);
            }
            // Opens the final screen with the same extras and an empty "Subfive Type", which tells
            // it the path ends at this fourth level.
            private void Open_Final_Data(DataModel listModel) {
                Toast.makeText(getApplicationContext(), Html.fromHtml(listModel.getMain_Title()), Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(Gridview_4_SubFour.this, Gridview_Final.class);
                intent.putExtra("Main Type", Main_Listview);
                intent.putExtra("Subone Type", SubOne_Listview);
                intent.putExtra("Subtwo Type", SubTwo_Listview);
                intent.putExtra("Subthree Type", SubThree_Listview);
                intent.putExtra("Subfour Type", listModel.getMain_Title());
                intent.putExtra("Subfive Type", "");
                intent.putExtra("Developer_Name", Developer_Name);
                if(type.equalsIgnoreCase("Bangla")){intent.putExtra("Type", "Bangla");}
                else{intent.putExtra("Type", "English");}
                startActivity(intent);
            }
        });

        // First fill of the grid in the chosen language; it also appends the more-apps rows.
        if(type.equalsIgnoreCase("Bangla")){updateListbd();}
        else{updateList();}
    }

    /**
     * Appends one entry per unique more-apps name to the end of Main_ArrayList without clearing
     * it, so callers clear the list first. Rows are read in manualid order, and a repeated name
     * keeps its first row.
     */
    public void updatemoreList() {
        Cursor cursor;
        try {
            cursor = MoreApps_DB.rawQuery("SELECT * FROM moreapps ORDER BY manualid ASC", null);

            int nameIndex = cursor.getColumnIndex("name");
            int imageIndex = cursor.getColumnIndex("image");
            int desIndex = cursor.getColumnIndex("des");
            int linkIndex = cursor.getColumnIndex("link");

            // The staging lists are cleared only when the table returns rows, and then refilled
            // from this cursor.
            if (cursor.moveToFirst()) {
                MoreApps_Name.clear();
                MoreApps_Image.clear();
                MoreApps_Link.clear();
                MoreApps_Description.clear();

                do {
                    String name = cursor.getString(nameIndex);
                    String image = cursor.getString(imageIndex);
                    String des = cursor.getString(desIndex);
                    String link = cursor.getString(linkIndex);

                    // Duplicate names are skipped, so the first row in manualid order wins.
                    // Example: rows ("A", id 1), ("A", id 2), ("B", id 3) give A then B.
                    if (!MoreApps_Name.contains(name)) {
                        MoreApps_Name.add(name);
                        MoreApps_Image.add(image);
                        MoreApps_Link.add(link);
                        MoreApps_Description.add(des);
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();

            for(int i=0; i< MoreApps_Name.size(); i++) {
                DataModel dataModel = new DataModel();
                dataModel.setMain_Title(MoreApps_Name.get(i));
                dataModel.setMain_Image(MoreApps_Image.get(i));
                // The link goes into the name field because the click handler reads getName() as
                // the package to launch or look up.
                dataModel.setName(MoreApps_Link.get(i));
                dataModel.setSection_Header(MoreApps_Description.get(i));
                // This replaces the header set from the description just above: the first app row
                // carries "More Apps List" and every later row an empty header, so one heading
                // sits over the whole block.
                if(i==0){dataModel.setSection_Header("More Apps List");}
                else{dataModel.setSection_Header("");}

                dataModel.setDescription("");
                // State 2 routes taps on these entries to the launch-or-install branch of the
                // click handler.
                dataModel.setListState(2);
                Main_ArrayList.add(dataModel);
            }
        } catch (Exception e) {}
        adapter.notifyDataSetChanged();
    }

    /**
     * Fills the grid with the fourth-level titles under the English path, then appends the
     * more-apps rows.
     */
    public void updateList() {
        // Rows are sorted by subfoursort, so when a title repeats, the row with the lowest sort
        // value is the one kept. Example: rows (Cats, 2), (Dogs, 1), (Cats, 3) give Dogs then
        // Cats, with the Cats image and header from the sort-2 row.
        Cursor cursor = Main_ListView_DB.rawQuery("SELECT * FROM articles WHERE maintitle = ? AND subonetitle = ? AND subtwotitle = ? AND subthreetitle =? ORDER BY subfoursort ASC", new String[]{Main_Listview, SubOne_Listview, SubTwo_Listview, SubThree_Listview});
        int titleIndex =cursor.getColumnIndex("subfourtitle");
        int imageIndex =cursor.getColumnIndex("subfourimage");
        int sectionHeaderIndex=cursor.getColumnIndex("subfoursh");
        int descriptionIndex=cursor.getColumnIndex("fourdes");
        // Cleared before anything is added, so the more-apps rows appended by updatemoreList are
        // not doubled on a refill.
        Main_ArrayList.clear();

        if (cursor.moveToFirst()) {
            Main_Name.clear();
            Main_Image.clear();
            Main_SectionHeader.clear();
            Main_Description.clear();

            do {
                String main_title = cursor.getString(titleIndex);
                String image = cursor.getString(imageIndex);
                String sectionheader = cursor.getString(sectionHeaderIndex);
                String description = cursor.getString(descriptionIndex);

                // contains is a linear scan, so removing duplicates costs time proportional to the
                // square of the row count.
                if (!Main_Name.contains(main_title)) {
                    Main_Name.add(main_title);
                    Main_Image.add(image);
                    Main_SectionHeader.add(sectionheader);
                    Main_Description.add(description);
                }
            } while (cursor.moveToNext());
        }
        cursor.close();
        for(int i=0; i< Main_Name.size(); i++) {
            DataModel dataModel = new DataModel();
            dataModel.setMain_Title(Main_Name.get(i));
            dataModel.setMain_Image(Main_Image.get(i));
            dataModel.setSection_Header(Main_SectionHeader.get(i));
            dataModel.setDescription(Main_Description.get(i));
            // State 1 marks these as article entries for the click handler.
            dataModel.setListState(1);
            Main_ArrayList.add(dataModel);
        }
        // Appends the more-apps block after the articles and notifies the adapter itself; the call
        // after it refreshes a second time with the same data.
        updatemoreList();
        adapter.notifyDataSetChanged();
    }
    /**
     * The Bangla counterpart of updateList. It matches the four bd title columns and reads
     * fourbdtt and fourbdsh, but shares the image, description and sort columns with the English
     * version.
     */
    public void updateListbd() {
        Cursor cursor = Main_ListView_DB.rawQuery("SELECT * FROM articles WHERE mainbdtt = ? AND onebdtt = ? AND twobdtt = ? AND threebdtt =? ORDER BY subfoursort ASC", new String[]{Main_Listview, SubOne_Listview, SubTwo_Listview, SubThree_Listview});
        int titleIndex =cursor.getColumnIndex("fourbdtt");
        int imageIndex =cursor.getColumnIndex("subfourimage");
        int sectionHeaderIndex=cursor.getColumnIndex("fourbdsh");
        int descriptionIndex=cursor.getColumnIndex("fourdes");
        Main_ArrayList.clear();

        if (cursor.moveToFirst()) {
            Main_Name.clear();
            Main_Image.clear();
            Main_SectionHeader.clear();
            Main_Description.clear();

            do {
                String main_title = cursor.getString(titleIndex);
                String image = cursor.getString(imageIndex);
                String sectionheader = cursor.getString(sectionHeaderIndex);
                String description = cursor.getString(descriptionIndex);

                if (!Main_Name.contains(main_title)) {
                    Main_Name.add(main_title);
                    Main_Image.add(image);
                    Main_SectionHeader.add(sectionheader);
                    Main_Description.add(description);
                }
            } while (cursor.moveToNext());
        }
        cursor.close();
        for(int i=0; i< Main_Name.size(); i++) {
            DataModel dataModel = new DataModel();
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
     * Decides where a tapped English title leads by looking at the subfivetitle of each row under
     * the full path. It returns 0 when no row matches, 2 when a fifth-level title is present and 1
     * when it is blank.
     */
    public int checkSubFive(String Subfour_Title){
        int subFiveFlag = 0;
        Cursor cursor = Main_ListView_DB.rawQuery("SELECT * FROM articles WHERE maintitle = ? AND subonetitle = ? AND subtwotitle = ? AND subthreetitle = ? AND subfourtitle = ?", new String[]{Main_Listview, SubOne_Listview, SubTwo_Listview, SubThree_Listview, Subfour_Title});
        int subFiveTitleIndex =cursor.getColumnIndex("subfivetitle");

        if (cursor.moveToFirst()) {
            do {
                String subFiveTitle = cursor.getString(subFiveTitleIndex);
                // Blank after trimming counts as no fifth level. Each row overwrites the flag, so
                // the last row the cursor returns wins. Example: rows with "" then "Puppies" give
                // 2, and the reverse order gives 1. The query has no ORDER BY, so that order is
                // whatever SQLite returns.
                if (subFiveTitle.trim().length()>0){
                    subFiveFlag = 2;
                }
                else {
                    subFiveFlag = 1;
                }
            } while (cursor.moveToNext());
        }
        cursor.close();
        return subFiveFlag;
    }
    /**
     * Bangla counterpart of checkSubFive: it matches the bd title columns and inspects fivebdtt
     * instead of subfivetitle.
     */
    public int checkSubFivebd(String Subfour_Title){
        int subFiveFlag = 0;
        Cursor cursor = Main_ListView_DB.rawQuery("SELECT * FROM articles WHERE mainbdtt = ? AND onebdtt = ? AND twobdtt = ? AND threebdtt = ? AND fourbdtt = ?", new String[]{Main_Listview, SubOne_Listview, SubTwo_Listview, SubThree_Listview, Subfour_Title});
        int subFiveTitleIndex =cursor.getColumnIndex("fivebdtt");

        if (cursor.moveToFirst()) {
            do {
                String subFiveTitle = cursor.getString(subFiveTitleIndex);
                if (subFiveTitle.trim().length()>0){
                    subFiveFlag = 2;
                }
                else {
                    subFiveFlag = 1;
                }
            } while (cursor.moveToNext());
        }
        cursor.close();
        return subFiveFlag;
    }

    //Search
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the options menu from XML
        getMenuInflater().inflate(R.menu.search_menu, menu);

        // The search box comes from the inflated menu's action view; the listener attached below
        // drives all filtering.
        SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();

        SearchView.OnQueryTextListener queryTextListener = new SearchView.OnQueryTextListener() {
            // Runs on every change of the query text. Filtered results contain only article
            // entries, never the more-apps block, until the text is emptied again.
            public boolean onQueryTextChange(String newText) {

                // this is your adapter that will be filtered
                Main_Name.clear();Main_Image.clear();
                Main_ArrayList.clear();
                Cursor cursor;
                int titleIndex;
                int imageIndex;
                int sectionHeaderIndex;
                int descriptionIndex;
                // Wraps the query in % so LIKE matches it anywhere in the title or description. An
                // empty query becomes "%%" and matches every row of the current path.
                String pattern = "%" + newText + "%";
                // The same language switch as the list loaders: Bangla matches and reads the bd
                // title and header columns. Both versions search the title and fourdes.
                if(type.equalsIgnoreCase("Bangla")){
                    cursor = Main_ListView_DB.rawQuery("SELECT * FROM articles WHERE mainbdtt = ? AND onebdtt = ? AND twobdtt = ? AND threebdtt = ? AND (fourbdtt LIKE ? OR fourdes LIKE ?)", new String[]{ Main_Listview, SubOne_Listview, SubTwo_Listview, SubThree_Listview, pattern, pattern });
                    titleIndex = cursor.getColumnIndex("fourbdtt");
                    imageIndex = cursor.getColumnIndex("subfourimage");
                    sectionHeaderIndex = cursor.getColumnIndex("fourbdsh");
                    descriptionIndex = cursor.getColumnIndex("fourdes");
                }
                else{
                    cursor = Main_ListView_DB.rawQuery("SELECT * FROM articles WHERE maintitle = ? AND subonetitle = ? AND subtwotitle = ? AND subthreetitle = ? AND (subfourtitle LIKE ? OR fourdes LIKE ?)", new String[]{ Main_Listview, SubOne_Listview, SubTwo_Listview, SubThree_Listview, pattern, pattern });
                    titleIndex = cursor.getColumnIndex("subfourtitle");
                    imageIndex = cursor.getColumnIndex("subfourimage");
                    sectionHeaderIndex = cursor.getColumnIndex("subfoursh");
                    descriptionIndex = cursor.getColumnIndex("fourdes");
                }
                Main_ArrayList.clear();
                if (cursor.moveToFirst()) {
                    Main_Name.clear();
                    Main_Image.clear();
                    Main_SectionHeader.clear();
                    Main_Description.clear();
                    Main_ArrayList.clear();

                    do {
                        String main_title = cursor.getString(titleIndex);
                        String image = cursor.getString(imageIndex);
                        String sectionheader = cursor.getString(sectionHeaderIndex);
                        String description = cursor.getString(descriptionIndex);

                        // Duplicates are dropped here as in the loaders. The search query has no
                        // ORDER BY, though, so which row of a repeated title survives depends on
                        // SQLite's row order.
                        if (!Main_Name.contains(main_title)) {
                            Main_Name.add(main_title);
                            Main_Image.add(image);
                            Main_SectionHeader.add(sectionheader);
                            Main_Description.add(description);
                        }

                    } while (cursor.moveToNext());
                }
                cursor.close();
                for (int i = 0; i < Main_Name.size(); i++) {
                    DataModel dataModel = new DataModel();
                    dataModel.setMain_Title(Main_Name.get(i));
                    dataModel.setMain_Image(Main_Image.get(i));
                    dataModel.setSection_Header(Main_SectionHeader.get(i));
                    dataModel.setDescription(Main_Description.get(i));
                    // State 1 keeps filtered entries on the article branch of the click handler.
                    dataModel.setListState(1);
                    Main_ArrayList.add(dataModel);
                }
                // Shows the filtered rows right away, even for empty text, before the branch below
                // replaces them.
                adapter.notifyDataSetChanged();

                // Clearing the search rebuilds the full list, including the more-apps block, in
                // place of the "%%" result just shown.
                if(type.equalsIgnoreCase("Bangla")){
                    if (newText.length() == 0) {
                        Main_ArrayList.clear();
                        updateListbd();
                    }
                }
                else{
                    if (newText.length() == 0) {
                        Main_ArrayList.clear();
                        updateList();
                    }
                }
                // Returning false leaves the SearchView's default handling of text changes in
                // place.
                return false;
            }

            // Nothing happens on submit, since each keystroke has already filtered the grid;
            // returning false keeps the default submit action.
            public boolean onQueryTextSubmit(String query) {
                return false;
            }
        };
        searchView.setOnQueryTextListener(queryTextListener);
        return true;
    }

    //Update
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // The download item refreshes the whole articles table from the server. The task, a
            // progress dialog and a ticking thread all start only when a network connection is
            // present.
            case R.id.download:
                if (haveNetworkConnection()) {
                    DownloadTask task = new DownloadTask();
                    try {
                        // The task runs on a worker thread; its onPostExecute reloads the grid and
                        // dismisses the dialog created below. Any exception from starting it is
                        // swallowed here.
                        task.execute("https://updates.example/AndroidApps/facebook_status.php");
                    } catch (Exception e) {
                    }

                    // The dialog can't be cancelled by the user; onPostExecute dismisses it when
                    // the task ends. It is created after execute but before any onPostExecute can
                    // run, because onPostExecute is queued to this same UI thread.
                    progressDialog=new ProgressDialog(Gridview_4_SubFour.this);
                    progressDialog.setTitle("Downloading Database");
                    progressDialog.setIcon(R.drawable.ic_launcher);
                    progressDialog.setMessage(Html.fromHtml(getString(R.string.Download_Data)));
                    progressDialog.setIndeterminate(false);
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                    progressDialog.setCancelable(false);
                    progressDialog.show();

                    new Thread(new Runnable() {
                        // The Handler is a field of the Runnable and is constructed here on the UI
                        // thread, so it binds to the main Looper. incrementProgressBy therefore
                        // runs on the UI thread while the sleeps happen on the worker thread.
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
                                // Adds one step to the bar every 1300 ms until the bar reaches its
                                // maximum, independent of the real download progress.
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
                    }).start();
                } else {
                    // With no Wi-Fi or mobile connection, nothing is started and the table stays
                    // as it is.
                    Toast.makeText(this, "Please Turn On Mobile Data or WIFI", Toast.LENGTH_SHORT).show();
                }
                break;
        }

        // Other menu items, and the download item after its work, fall through to the default
        // handling.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns true when any network reported as WIFI or MOBILE is connected. Other network types,
     * such as Ethernet, are not counted.
     */
    private boolean haveNetworkConnection() {
        boolean haveConnectedWifi = false;
        boolean haveConnectedMobile = false;

        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] netInfo = connectivityManager.getAllNetworkInfo();
        // Every network is checked, so one connected Wi-Fi or mobile link is enough even if others
        // are down.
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
     * Downloads the full article set and replaces the local articles table with it. doInBackground
     * returns the raw response on success, or when the server's flag is not 1, and null on a
     * network or parse failure.
     */
    public class DownloadTask extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Runs on a worker thread. All database work happens inside one transaction, so screens
         * reading the table see either the old rows or the complete new set.
         */
        @Override
        protected String doInBackground(String... params) {

            try {
                URL url = new URL(params[0]);
                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                // Sends a POST whose form-encoded body carries the admin parameter; doOutput must
                // be set before getOutputStream is called.
                urlConnection.setRequestMethod("POST");
                urlConnection.setDoInput(true);
                urlConnection.setDoOutput(true);
                Uri.Builder builder = new Uri.Builder().appendQueryParameter("admin", "YOUR_ADMIN_KEY");
                // getEncodedQuery returns the URL-encoded "key=value" string without a leading
                // "?", which is the form body format.
                String query = builder.build().getEncodedQuery();
                OutputStream os = urlConnection.getOutputStream();
                BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
                writer.write(query);
                writer.flush();
                writer.close();
                os.close();
                // getOutputStream has already opened the connection, so this connect call has no
                // further effect.
                urlConnection.connect();
                Log.d("TAG", "Started");
                BufferedInputStream in = new BufferedInputStream(urlConnection.getInputStream());
                BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                StringBuilder result = new StringBuilder();
                String line;
                // readLine drops line endings, so lines are joined without newlines; JSON parsing
                // is unaffected because newlines are only whitespace there.
                while ((line = reader.readLine()) != null) {
                    result.append(line);
                }
                reader.close();
                urlConnection.disconnect();
                String FinalString = result.toString();
                Log.d("TAG", "Download completed");
                try {
                    JSONObject jsonObj = new JSONObject(FinalString);
                    // A missing success key throws JSONException and yields null. Any value other
                    // than 1 leaves the table untouched and returns the body, so onPostExecute
                    // still reports completion.
                    int success = jsonObj.getInt("success");
                    if (success == 1) {
                        JSONArray Details = jsonObj.getJSONArray("details");
                        // The DELETE and all inserts share this transaction, so a failure on any
                        // row rolls back the deletion too.
                        Main_ListView_DB.beginTransaction();
                        try {
                        Main_ListView_DB.execSQL("DELETE FROM articles");
                        // An empty details array still commits the DELETE, leaving the table empty
                        // and every grid of the tree blank.
                        if (Details.length() < 1) {
                            Main_ListView_DB.setTransactionSuccessful();
                            return FinalString;
                        }

                        // Every entry must have all of the keys read below; getString throws
                        // JSONException on a missing key, which rolls back the whole batch.
                        for (int i = 0; i < Details.length(); i++) {
                            JSONObject detailsObject = Details.getJSONObject(i);
                            String Main_Title = detailsObject.getString("Maintitle");
                            String Main_TitleBangla = detailsObject.getString("MaintitleBangla");
                            String Main_ShBangla = detailsObject.getString("Mainshbangla");
                            String SubOne_Title = detailsObject.getString("Subonetitle");
                            String SubOne_TitleBangla = detailsObject.getString("SubonetitleBangla");
                            String SubOne_ShBangla = detailsObject.getString("Suboneshbangla");
                            String SubOne_Sh = detailsObject.getString("Subonesh");
                            String SubTwo_Title = detailsObject.getString("Subtwotitle");
                            String SubTwo_TitleBangla = detailsObject.getString("SubtwotitleBangla");
                            String SubTwo_ShBangla = detailsObject.getString("Subtwoshbangla");
                            String SubTwo_Sh = detailsObject.getString("Subtwosh");
                            String SubThree_Title = detailsObject.getString("Subthreetitle");
                            String SubThree_Image = detailsObject.getString("Subthreeimage");
                            String SubThree_Sh = detailsObject.getString("Subthreesh");
                            String SubThree_TitleBangla = detailsObject.getString("Subthreetitlebangla");
                            String SubThree_ShBangla = detailsObject.getString("Subthreeshbangla");
                            String SubFour_Title = detailsObject.getString("Subfourtitle");
                            String SubFour_Image = detailsObject.getString("Subfourimage");
                            String SubFour_Sh = detailsObject.getString("Subfoursh");
                            String SubFour_TitleBangla = detailsObject.getString("Subfourtitlebangla");
                            String SubFour_ShBangla = detailsObject.getString("Subfourshbangla");
                            String SubFive_Title = detailsObject.getString("Subfivetitle");
                            String SubFive_Image = detailsObject.getString("Subfiveimage");
                            String SubFive_Sh = detailsObject.getString("Subfivesh");
                            String SubFive_TitleBangla = detailsObject.getString("Subfivetitlebangla");
                            String SubFive_ShBangla = detailsObject.getString("Subfiveshbangla");
                            String SectionHeader = detailsObject.getString("Sectionheader");
                            String Name = detailsObject.getString("Name");
                            String MobOne = detailsObject.getString("Mobone");
                            String Telephone = detailsObject.getString("Telephone");
                            String Fax = detailsObject.getString("Fax");
                            String Email = detailsObject.getString("Email");
                            String Main_Image = detailsObject.getString("Mainimage");
                            String SubOne_Image = detailsObject.getString("Suboneimage");
                            String SubTwo_Image = detailsObject.getString("Subtwoimage");
                            String Final_Image = detailsObject.getString("Finalimage");
                            String Main_Sh = detailsObject.getString("Mainsh");
                            String NameBangla = detailsObject.getString("Namebangla");
                            String SectionHeaderBangla = detailsObject.getString("Sectionheaderbangla");
                            String Main_des = detailsObject.getString("Maindescription");
                            String SubOne_des = detailsObject.getString("Subonedescription");
                            String SubTwo_des = detailsObject.getString("Subtwodescription");
                            String SubThree_des = detailsObject.getString("Subthreedescription");
                            String SubFour_des = detailsObject.getString("Subfourdescription");
                            String SubFive_des = detailsObject.getString("Subfivedescription");
                            String FinalDes = detailsObject.getString("FinalDescription");
                            // The six manual ids become the sort columns. For example,
                            // Subfouridmanual lands in subfoursort, which orders this screen's
                            // grid; a non-numeric id throws NumberFormatException.
                            Long Main_Id = Long.valueOf(detailsObject.getString("Mainidmanual"));
                            Long SubOne_Id = Long.valueOf(detailsObject.getString("Suboneidmanual"));
                            Long SubTwo_Id = Long.valueOf(detailsObject.getString("Subtwoidmanual"));
                            Long SubThree_Id = Long.valueOf(detailsObject.getString("Subthreeidmanual"));
                            Long SubFour_Id = Long.valueOf(detailsObject.getString("Subfouridmanual"));
                            Long SubFive_Id = Long.valueOf(detailsObject.getString("Subfiveidmanual"));
                            Log.d("TAG", "Json Read completed");

                            Log.d("TAG", "Save started");
                            // The column list fixes the bind positions: 52 columns, 52
                            // placeholders. Positions 20, 40 and 50 are subfourtitle, fourbdtt and
                            // fourdes, the columns this screen reads. A column added to the list
                            // must get a placeholder and a bind at the same position.
                            String sql = "INSERT INTO articles (maintitle,subonetitle,subtwotitle,subonesh,subtwosh,sectionheader,name,mobone,telephone,email,fax,mainimage,suboneimage,subtwoimage,finalimage,mainsh,subthreetitle,subthreeimage,subthreesh,subfourtitle,subfourimage,subfoursh,subfivetitle,subfiveimage,subfivesh,mainsort,subonesort,subtwosort,subthreesort,subfoursort,subfivesort,mainbdtt,mainbdsh,onebdtt,onebdsh,twobdtt,twobdsh,threebdtt,threebdsh,fourbdtt,fourbdsh,fivebdtt,fivebdsh,namebd,finalbdsh,maindes,onedes,twodes,threedes,fourdes,fivedes,finaldes) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
                            // A new statement is compiled for every row. All rows commit together
                            // in the transaction begun above.
                            SQLiteStatement statement = Main_ListView_DB.compileStatement(sql);
                            statement.bindString(1, Main_Title);
                            statement.bindString(2, SubOne_Title);
                            statement.bindString(3, SubTwo_Title);
                            statement.bindString(4, SubOne_Sh);
                            statement.bindString(5, SubTwo_Sh);
                            statement.bindString(6, SectionHeader);
                            statement.bindString(7, Name);
                            statement.bindString(8, MobOne);
                            statement.bindString(9, Telephone);
                            statement.bindString(10, Email);
                            statement.bindString(11, Fax);
                            statement.bindString(12, Main_Image);
                            statement.bindString(13, SubOne_Image);
                            statement.bindString(14, SubTwo_Image);
                            statement.bindString(15, Final_Image);
                            statement.bindString(16, Main_Sh);
                            statement.bindString(17, SubThree_Title);
                            statement.bindString(18, SubThree_Image);
                            statement.bindString(19, SubThree_Sh);
                            statement.bindString(20, SubFour_Title);
                            statement.bindString(21, SubFour_Image);
                            statement.bindString(22, SubFour_Sh);
                            statement.bindString(23, SubFive_Title);
                            statement.bindString(24, SubFive_Image);
                            statement.bindString(25, SubFive_Sh);
                            // Positions 26 to 31 are mainsort through subfivesort, each bound from
                            // the matching manual id parsed above.
                            statement.bindLong(26, Main_Id);
                            statement.bindLong(27, SubOne_Id);
                            statement.bindLong(28, SubTwo_Id);
                            statement.bindLong(29, SubThree_Id);
                            statement.bindLong(30, SubFour_Id);
                            statement.bindLong(31, SubFive_Id);
                            // Positions 32 to 45 carry the Bangla columns. Position 45, finalbdsh,
                            // receives the Sectionheaderbangla value.
                            statement.bindString(32, Main_TitleBangla);
                            statement.bindString(33, Main_ShBangla);
                            statement.bindString(34, SubOne_TitleBangla);
                            statement.bindString(35, SubOne_ShBangla);
                            statement.bindString(36, SubTwo_TitleBangla);
                            statement.bindString(37, SubTwo_ShBangla);
                            statement.bindString(38, SubThree_TitleBangla);
                            statement.bindString(39, SubThree_ShBangla);
                            statement.bindString(40, SubFour_TitleBangla);
                            statement.bindString(41, SubFour_ShBangla);
                            statement.bindString(42, SubFive_TitleBangla);
                            statement.bindString(43, SubFive_ShBangla);
                            statement.bindString(44, NameBangla);
                            statement.bindString(45, SectionHeaderBangla);
                            statement.bindString(46, Main_des);
                            statement.bindString(47, SubOne_des);
                            statement.bindString(48, SubTwo_des);
                            statement.bindString(49, SubThree_des);
                            statement.bindString(50, SubFour_des);
                            statement.bindString(51, SubFive_des);
                            statement.bindString(52, FinalDes);
                            // Inserts one row; all rows stay uncommitted until
                            // setTransactionSuccessful and endTransaction below.
                            statement.execute();
                            Log.d("TAG", "Save completed");
                        }
                        // Marks the batch as good only after every row has been inserted without
                        // an exception.
                        Main_ListView_DB.setTransactionSuccessful();
                        } finally {
                            // endTransaction commits when the transaction was marked successful
                            // and rolls back otherwise. It runs on every exit, including the early
                            // return for an empty array and the exception paths.
                            Main_ListView_DB.endTransaction();
                        }
                    }
                    // A JSON or id parse failure returns null. The DELETE and the inserts are one
                    // transaction, so the table is left as it was.
                    return FinalString;
                } catch (JSONException | NumberFormatException e) {
                    return null;
                }
            } catch (IOException e) {
                // A network failure returns null. onPostExecute still runs, reloads the list from
                // the unchanged table and reports the failure.
                return null;
            }

        }

        /**
         * Runs on the UI thread after doInBackground. It reloads the grid from whatever the table
         * now holds, then closes the dialog opened by the download item.
         */
        @Override
        protected void onPostExecute(String FinalString) {
            super.onPostExecute(FinalString);
            // Reloads in the screen's language.
            if(type.equalsIgnoreCase("Bangla")){updateListbd();}
            else{updateList();}
            progressDialog.dismiss();
            // A null result means a network or parse failure; any other result, including a
            // response whose success flag was not 1, is reported as completed.
            Toast.makeText(Gridview_4_SubFour.this, FinalString == null ? "Update Failed" : "Update Completed", Toast.LENGTH_SHORT).show();
        }
    }

    //onBack_Help Method
    public boolean onSupportNavigateUp(){
        // Up navigation just finishes this activity, returning to whichever screen started it.
        finish();
        return true;
    }

    /**
     * Loads an AdMob interstitial when AdMob is enabled. After each show, failed show or failed
     * load it calls itself again, so a fresh ad is requested as soon as the previous one is used
     * up.
     */
    private void requestNewInterstitial() {
        if(database.GetAdMobStatus()){
            AdRequest adRequest = new AdRequest.Builder().build();
            com.google.android.gms.ads.interstitial.InterstitialAd.load(this,database.getADMOBInterstitialAdUnitId(), adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                            // The mInterstitialAd reference will be null until
                            // an ad is loaded.
                            mInterstitialAd = interstitialAd;
                            // The content callback chains the reload to the ad's lifetime:
                            // dismissing or failing to show it requests the next one.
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
                            // A failed load retries at once with no delay, and keeps retrying for
                            // as long as loads fail.
                            requestNewInterstitial();
                        }
                    });
        }

    }
    /**
     * Clears the reference right after showing, so the click handler's null check moves on to
     * later sources until the dismiss callback loads a new ad.
     */
    public void ShowADMOBInterstitialAD() {
            mInterstitialAd.show(this);
            mInterstitialAd = null;
        }

    //Google Banner_Ads
    @Override
    public void onPause() {
        // Forwards the activity lifecycle to the AdMob banner, which exists only once the posted
        // Runnable in LoadAdmobBannerAds has run.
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
    //Banner Anchored Ads
    private void LoadAdmobBannerAds(){
        // With AdMob enabled, the banner is built in a Runnable posted to the container, so it
        // runs after onCreate returns. With AdMob disabled, the chain moves straight to Facebook.
        if(database.GetAdMobStatus()){
            adContainerView.post(() -> {
                // Create an anchored adaptive banner ad.
                mAdView = new com.google.android.gms.ads.AdView(Gridview_4_SubFour.this);
                mAdView.setAdUnitId(database.getADMOBBannerAdUnitId());

                // The container is cleared first, so a later pass through the chain back to this
                // method leaves only one AdMob view in it.
                adContainerView.removeAllViews();
                adContainerView.addView(mAdView);

                // Request an anchored adaptive banner.
                mAdView.setAdSize(Tools.getAdSize(Gridview_4_SubFour.this));
                // Size and request come from Tools helpers. The listener is attached after loadAd,
                // in the same Runnable on the UI thread.
                mAdView.loadAd(Tools.getAdRequest(Gridview_4_SubFour.this));

                mAdView.setAdListener(new com.google.android.gms.ads.AdListener() {
                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        // A failed AdMob banner hands over to Facebook, the next step of the
                        // chain.
                        LoadFacebookBannerAds();
                    }
                });
            });
        }
        else{
            LoadFacebookBannerAds();
        }

    }
    /**
     * Loads a Facebook banner when Facebook is enabled. An error or a disabled switch moves on to
     * DisplayOwnBanner.
     */
    final void LoadFacebookBannerAds(){
        if(database.GetFBStatus()){
            AudienceNetworkAds.initialize(this);
            FBadView = new AdView(this, database.getFBBannerAdUnitId(), AdSize.BANNER_HEIGHT_50);
            // The container is cleared first, so repeated passes through the fallback chain keep
            // one Facebook view in adContainer.
            adContainer.removeAllViews();
            adContainer.addView(FBadView);
            AdListener adListener = new AdListener() {
                @Override
                public void onError(Ad ad, com.facebook.ads.AdError adError) {
                    DisplayOwnBanner();
                }
                @Override
                public void onAdLoaded(Ad ad) {
                    // On success, only the Facebook container stays visible, hiding any banner an
                    // earlier step had shown.
                    adContainerView.setVisibility(View.GONE);
                    adContainer.setVisibility(View.VISIBLE);
                    bannerContainer.setVisibility(View.GONE);
                    Own_Banner.setVisibility(View.GONE);
                }
                @Override
                public void onAdClicked(Ad ad) {}
                @Override
                public void onLoggingImpression(Ad ad) {}
            };
            // Request an ad
            AdView.AdViewLoadConfig loadAdConfig = FBadView.buildLoadAdConfig().withAdListener(adListener).build();
            FBadView.loadAd(loadAdConfig);
        }
        else{
            DisplayOwnBanner();
        }
    }
    /**
     * Shows a banner for a randomly chosen more-apps entry that is not installed on the device. It
     * runs only when IsInternetAvailable returns true, and with developer status "0" it hands over
     * to IronSource instead.
     */
    private void DisplayOwnBanner(){
        if(IsInternetAvailable()){
            if (!database.GetDeveloperStatus().equals("0")) {
                // Column 5 of this cursor is used as a package name, 4 as a Base64 image, 2 as the
                // app title and 6 as the description. The cursor stays open because the click
                // listener below reads it later.
                Cursor MoreAppsCursor=database.SelectFromMoreApps();
                final int count=MoreAppsCursor.getCount();
                if(count>0){
                    ArrayList<Integer> installedIndexes=new ArrayList<>();
                    MoreAppsCursor.moveToFirst();
                    // Records the row position of every entry whose package is installed, so
                    // generateRandom can skip those positions.
                    for (int i=0;i<count;i++){
                        if(appInstalledOrNot(MoreAppsCursor.getString(5))){
                            installedIndexes.add(i);
                        }
                        MoreAppsCursor.moveToNext();
                    }
                    // When every listed app is installed, nothing is shown and the chain stops
                    // here. This check also guarantees generateRandom has at least one position it
                    // may return.
                    if(installedIndexes.size()!=count){
                        MoreAppsCursor.moveToPosition(generateRandom(0,count-1,installedIndexes));
                        Own_Banner.setVisibility(View.VISIBLE);
                        Banner_Image=findViewById(R.id.Banner_Image);
                        BannerTitle=findViewById(R.id.BannerTitle);
                        BannerDescription=findViewById(R.id.BannerDescription);

                        adContainerView.setVisibility(View.GONE);
                        adContainer.setVisibility(View.GONE);
                        bannerContainer.setVisibility(View.GONE);
                        Own_Banner.setVisibility(View.VISIBLE);

                        // The image is stored as Base64 text in the table, decoded to bytes and
                        // then to a Bitmap for the banner.
                        byte[] decodebyte= Base64.decode(MoreAppsCursor.getString(4),Base64.DEFAULT);
                        Bitmap bitmap= BitmapFactory.decodeByteArray(decodebyte,0,decodebyte.length);
                        Banner_Image.setImageBitmap(bitmap);
                        BannerTitle.setText(MoreAppsCursor.getString(2));
                        BannerTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                        BannerTitle.setSelected(true);
                        BannerTitle.setSingleLine(true);
                        BannerDescription.setText(MoreAppsCursor.getString(6));
                        // The listener reads column 5 from the cursor when tapped; the cursor is
                        // not moved after the random pick, so the tap opens the same app the
                        // banner shows.
                        Own_Banner.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                try {
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + MoreAppsCursor.getString(5))));
                                } catch (ActivityNotFoundException anfe) {
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + MoreAppsCursor.getString(5))));
                                }
                            }
                        });
                    }
                }

            }else {
                // With developer status "0", the own-app banner is skipped and IronSource is
                // tried.
                LoadIronSourceBanner();
            }
        }
    }
    /**
     * Loads an IronSource banner, using the value from getFBRewardAdUnitId as the key for
     * IronSource.init; an empty value ends the chain. A failed load goes back to
     * LoadAdmobBannerAds, so the sources are retried in the same order.
     */
    private void LoadIronSourceBanner() {
        if(database.getFBRewardAdUnitId().length()>0){
            IronSource.init(this, database.getFBRewardAdUnitId(), IronSource.AD_UNIT.BANNER);
            IronSourceBannerLayout banner = IronSource.createBanner(this, ISBannerSize.BANNER);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // Cleared first so that repeated passes through the chain keep a single banner in the
            // container.
            bannerContainer.removeAllViews();
            bannerContainer.addView(banner, 0, layoutParams);
            IronSource.loadBanner(banner, "DefaultBanner");
            banner.setBannerListener(new BannerListener() {
                @Override
                public void onBannerAdLoaded() {
                    // On success, only the IronSource container stays visible.
                    adContainerView.setVisibility(View.GONE);
                    adContainer.setVisibility(View.GONE);
                    bannerContainer.setVisibility(View.VISIBLE);
                    Own_Banner.setVisibility(View.GONE);
                }
                @Override
                public void onBannerAdLoadFailed(IronSourceError error) {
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
                    // called when a user would be taken out of the application context.
                }
            });
        }
    }

    //Facebook Interstitial
    public void LoadFacebookInterstitialAds(){
        // The Facebook SDK is initialised on every call; the interstitial itself is created only
        // when Facebook is enabled, otherwise FBinterstitialAd stays null.
        AudienceNetworkAds.initialize(this);
        // Instantiate an InterstitialAd object.
        if(database.GetFBStatus()) {
            // The listener below reloads after a dismissal or an error, so a fresh ad is usually
            // loaded for the next threshold tap.
            FBinterstitialAd = new com.facebook.ads.InterstitialAd(this, database.getFBInterstitialAdUnitId());
            InterstitialAdListener adListener = new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                }
                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // Load a new interstitial.
                    FBinterstitialAd.loadAd();
                }
                @Override
                public void onError(Ad ad, com.facebook.ads.AdError adError) {
                    // Load a new interstitial.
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
                            .withAdListener(adListener)
                            .build());
        }
    }

    /**
     * Shows a full-screen dialog for a random more-apps entry that is not installed, using the
     * same cursor columns and selection rule as DisplayOwnBanner. Nothing appears when developer
     * status is "0", the table is empty or every app is installed.
     */
    private void DisplayOwnInterstitial() {
        if (!database.GetDeveloperStatus().equals("0")) {
            Cursor MoreAppsCursor=database.SelectFromMoreApps();
            final int count=MoreAppsCursor.getCount();
            if(count>0){
                ArrayList<Integer> installedIndexes=new ArrayList<>();
                MoreAppsCursor.moveToFirst();
                for (int i=0;i<count;i++){
                    if(appInstalledOrNot(MoreAppsCursor.getString(5))){
                        installedIndexes.add(i);
                    }
                    MoreAppsCursor.moveToNext();
                }
                // Requiring at least one uninstalled app keeps generateRandom from looping
                // forever.
                if(installedIndexes.size()!=count){
                    MoreAppsCursor.moveToPosition(generateRandom(0,count-1,installedIndexes));
                    // A plain Dialog with a full-screen theme serves as the interstitial, so no ad
                    // SDK is involved.
                    final Dialog dialog = new Dialog(this, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen);
                    dialog.setContentView(R.layout.s_dialog_own_interstitial_ads);
                    dialog.show();

                    // The cross only closes the dialog; the counter was already reset by the click
                    // handler, so the tapped entry stays unopened.
                    ImageView CrossButton=dialog.findViewById(R.id.CrossButton);
                    CrossButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });

                    ImageView NewApps_Image=dialog.findViewById(R.id.NewApps_Image);
                    byte[] decodebyte= Base64.decode(MoreAppsCursor.getString(4),Base64.DEFAULT);
                    Bitmap bitmap= BitmapFactory.decodeByteArray(decodebyte,0,decodebyte.length);
                    NewApps_Image.setImageBitmap(bitmap);
                    ((TextView)dialog.findViewById(R.id.Ads_AppName)).setText(MoreAppsCursor.getString(2));
                    ((TextView)dialog.findViewById(R.id.Ads_App_Des)).setText(MoreAppsCursor.getString(6));

                    // Tapping anywhere on the ad opens the store page for the chosen package, with
                    // a web fallback, then closes the dialog.
                    RelativeLayout fullScreeenAds=dialog.findViewById(R.id.FullScreenAds);
                    fullScreeenAds.setOnClickListener(new View.OnClickListener() {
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
     * Picks a random row index that is not in the exclusion list, so the own-ad code can show an
     * app that is not installed. When max is 0 no draw is made and 0 is returned. With max above 0
     * it keeps drawing from 0 to max, the last row index the callers pass, until it gets an index
     * outside the list. Callers must therefore leave at least one index out of the list, or the
     * loop never ends. Both callers ensure this with the size != count check.
     */
    public int generateRandom(int min, int max, ArrayList<Integer> installedIndexes) {
        int randomNumber = 0;
        Random ran = new Random();
        if(max!=0){
            // nextInt(max + 1) yields 0 to max inclusive. Example with count 4 and installed
            // positions [1, 3]: draws repeat until 0 or 2 comes up.
            randomNumber = ran.nextInt(max + 1);
            while (installedIndexes.contains(randomNumber)) {
                randomNumber = ran.nextInt(max + 1);
            }
        }
        return randomNumber;
    }
    /**
     * Returns true when the package manager knows the given package name and false when
     * getPackageInfo throws NameNotFoundException.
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

    //IronSource Interstitial
    public void LoadIronSourceInterstitialAds() {
        // Loads an IronSource interstitial when the key from getFBRewardAdUnitId is non-empty. The
        // listener reloads after a failed load and after each close, so the click handler's
        // isInterstitialReady check can succeed again later.
        if(database.getFBRewardAdUnitId().length()>0){
            IronSource.init(this, database.getFBRewardAdUnitId());
            IronSource.setMetaData("Facebook_IS_CacheFlag", "IMAGE");
            IronSource.loadInterstitial();
            IronSource.setInterstitialListener(new InterstitialListener() {
                @Override
                public void onInterstitialAdReady() {

                }

                @Override
                public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
                    // A failed load retries at once, with no delay.
                    IronSource.loadInterstitial();
                }

                @Override
                public void onInterstitialAdOpened() {

                }

                @Override
                public void onInterstitialAdClosed() {
                    // Loads the next ad as soon as the shown one closes.
                    IronSource.loadInterstitial();
                }

                @Override
                public void onInterstitialAdShowSucceeded() {

                }

                @Override
                public void onInterstitialAdShowFailed(IronSourceError error) {

                }

                @Override
                public void onInterstitialAdClicked() {

                }
            });
        }
    }

    //Admob Native Ads
    private void populateNativeAdView(com.google.android.gms.ads.nativead.NativeAd nativeAd, com.google.android.gms.ads.nativead.NativeAdView adView) {
        // Set the media view.
        adView.setMediaView((com.google.android.gms.ads.nativead.MediaView) adView.findViewById(R.id.ad_media));
        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        // Each asset view is registered on the NativeAdView before the text and images are set, so
        // the SDK knows which view carries which asset when setNativeAd is called below.
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        // The headline and mediaContent are guaranteed to be in every NativeAd.
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        // The media view gets the ad's media content, which the code treats as always present, and
        // is made visible.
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
            adView.getCallToActionView().setVisibility(View.GONE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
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
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.GONE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.GONE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.GONE);
        }

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adView.setNativeAd(nativeAd);

        // Get the video controller for the ad. One will always be provided, even if the ad doesn't
        // have a video asset.
        com.google.android.gms.ads.VideoController vc = nativeAd.getMediaContent().getVideoController();

        if (vc.hasVideoContent()) {
            // Create a new VideoLifecycleCallbacks object and pass it to the VideoController. The
            // VideoController will call methods on this object when events occur in the video
            // lifecycle.
            vc.setVideoLifecycleCallbacks(new com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks() {
                @Override
                public void onVideoEnd() {
                    super.onVideoEnd();
                }
            });
        }
    }
    /**
     * Requests one AdMob native ad and, when it loads, inflates ad_unified, fills it through
     * populateNativeAdView and swaps it into fl_adplaceholder.
     */
    private void refreshAd() {

        // The native ad unit id comes from the database, like every other ad id here.
        com.google.android.gms.ads.AdLoader.Builder builder = new com.google.android.gms.ads.AdLoader.Builder(this, database.getADMOBNativeAdUnitId());

        builder.forNativeAd(
                new com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener() {
                    // This field belongs to the listener, not to the activity. It holds the last
                    // native ad shown.
                    private Object nativeAd;

                    // OnNativeAdLoadedListener implementation.
                    @Override
                    public void onNativeAdLoaded(com.google.android.gms.ads.nativead.NativeAd nativeAd) {
                        // If this callback occurs after the activity is destroyed, you must call
                        // destroy and return or you may get a memory leak.
                        boolean isDestroyed = false;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                            isDestroyed = isDestroyed();
                        }
                        if (isDestroyed || isFinishing() || isChangingConfigurations()) {
                            nativeAd.destroy();
                            return;
                        }
                        if (this.nativeAd != null) {
                            nativeAd.destroy();
                        }
                        // Stores the ad just shown in the listener's own field.
                        this.nativeAd = nativeAd;

                        FrameLayout frameLayout =
                                findViewById(R.id.fl_adplaceholder);
                        // Inflated without a parent, then added to the placeholder below.
                        com.google.android.gms.ads.nativead.NativeAdView adView =
                                (com.google.android.gms.ads.nativead.NativeAdView) getLayoutInflater()
                                        .inflate(R.layout.ad_unified, null);
                        populateNativeAdView(nativeAd, adView);
                        // Emptied first so only the newest native ad view stays in the
                        // placeholder.
                        frameLayout.removeAllViews();
                        frameLayout.addView(adView);
                    }
                });

        // Start-muted follows the checkbox as it is at request time.
        com.google.android.gms.ads.VideoOptions videoOptions =
                new com.google.android.gms.ads.VideoOptions.Builder().setStartMuted(startVideoAdsMuted.isChecked()).build();
        com.google.android.gms.ads.nativead.NativeAdOptions adOptions = new com.google.android.gms.ads.nativead.NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
        builder.withNativeAdOptions(adOptions);

        com.google.android.gms.ads.AdLoader adLoader =
                builder.withAdListener(
                        new com.google.android.gms.ads.AdListener() {
                            // A failed native load is ignored, with no retry, so the placeholder
                            // keeps its layout contents.
                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                            }
                        }).build();
        // A single request; a new native ad is fetched only when refreshAd is called again.
        adLoader.loadAd(new AdRequest.Builder().build());
    }
}
