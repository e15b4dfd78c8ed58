/*
 * Runs one level of a category list screen: it loads child titles for the category passed in the
 * starting intent from a local articles database, adds a "More Apps List" section from a second
 * database, and opens either a deeper list or a final grid screen when an entry is tapped. The
 * intent's "Type" extra picks the Bangla or English columns for every query, search and onward
 * intent. A menu action downloads fresh article rows from a server and replaces the table inside
 * one transaction, then reloads the list. Around this, banner, interstitial and native ads from
 * several networks are tried in a fixed fallback order, with the app's own promotion of
 * uninstalled apps as one fallback.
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

/**
 * Fields are shared between onCreate, the click listener, the search listener and the download
 * task, so they must stay set up in the order onCreate builds them.
 */
public class Listview_1_SubOne extends BaseActivity{
	ListView listView;
	/**
	 * Main_Listview is both the action bar title and the key matched against maintitle or
	 * mainbdtt; type is compared with equalsIgnoreCase everywhere, so the "Type" extra must be
	 * present.
	 */
	String Main_Listview,Developer_Name,type="",title="",Demo,Welcome_Message;
	/**
	 * flag holds the last checkSubTwo result for the tapped row: 0 means no matching rows, 1 opens
	 * the final grid, 2 opens the next list level.
	 */
	int flag,Click_Count;
	Main_Listview_Adapter adapter;
	/**
	 * Main_ListView_DB reads and rewrites the "articles" table; MoreApps_DB is only read by
	 * updatemoreList and is closed in onDestroy.
	 */
	SQLiteDatabase Main_ListView_DB,MoreApps_DB;
	ProgressDialog progressDialog;
	private AdView FBadView;
	com.google.android.gms.ads.AdView mAdView;
    private CheckBox startVideoAdsMuted;
    private InterstitialAd FBinterstitialAd;
    com.google.android.gms.ads.interstitial.InterstitialAd mInterstitialAd ;
    LinearLayout bannerContainer,adContainer,Own_Banner;
    FrameLayout adContainerView ;
	ImageView Banner_Image;
	TextView BannerTitle,BannerDescription;

	Database database;

	/**
	 * Backing list of the adapter: entries with list state 1 are categories, entries with list
	 * state 2 are more-apps rows whose name holds a package name.
	 */
	ArrayList<DataModel> Main_ArrayList = new ArrayList<DataModel>();
	/**
	 * These four lists are filled in step with each other, so index i in each one describes the
	 * same title; a title already in Main_Name is skipped, so the first row per title wins.
	 */
	ArrayList<String> Main_SectionHeader  = new ArrayList<String>();
	ArrayList<String> Main_Image  = new ArrayList<String>();
	ArrayList<String> Main_Name = new ArrayList<String>();
	ArrayList<String> Main_Description = new ArrayList<String>();

	/**
	 * Parallel lists for the more-apps section, deduplicated by name the same way as the category
	 * lists.
	 */
	ArrayList<String> MoreApps_Image  = new ArrayList<String>();
	ArrayList<String> MoreApps_Name  = new ArrayList<String>();
	ArrayList<String> MoreApps_Description = new ArrayList<String>();
	ArrayList<String> MoreApps_Link = new ArrayList<String>();


	/**
	 * Counts category taps since the last interstitial attempt; it is reset to 0 each time it
	 * reaches the database's click count.
	 */
	public int click=0;

	/**
	 * Holds the native ad on screen so the next loaded ad can destroy it first.
	 */
	private NativeAd nativeAd;
	private final String TAG =Listview_1_SubOne.class.getSimpleName();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_listview);

		// The shared Database must be opened before any of the ad loaders below, since each of
		// them reads status flags or unit ids from it.
		database = Database.getInstance(this);
		database.open();

		adContainerView	= findViewById(R.id.admob_banner_view_container);
		Own_Banner = findViewById(R.id.Own_Banner);
		
		// Used for the store search link on the floating button and passed on to the next screen.
		Developer_Name = getIntent().getStringExtra("Developer_Name");

		Intent intent = getIntent();
		Main_Listview = intent.getStringExtra("Main Type");
		type = intent.getStringExtra("Type");

		ActionBar actionBar = getSupportActionBar();
		// Html.fromHtml lets the category title carry simple markup.
		actionBar.setTitle(Html.fromHtml(Main_Listview));
		actionBar.setDisplayHomeAsUpEnabled(true);

		FloatingActionButton fab = findViewById(R.id.fab);
		fab.setImageResource(R.drawable.pluss_icon);

		// When the developer status is anything but "0" the button opens a store search for the
		// developer name; with "0" it opens this app's own store page.
		fab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				String AdminStatus = database.GetDeveloperStatus();

				if(! AdminStatus.equals("0")){

					try {
						// The market scheme needs a store app to handle it;
						// ActivityNotFoundException falls back to the same target as a web link.
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + Developer_Name)));
					} catch (ActivityNotFoundException anfe) {
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/search?q=" + Developer_Name)));
					}

				} else{
					//Open this app's own store page
					try {
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getApplicationContext().getPackageName())));
					} catch (ActivityNotFoundException anfe) {
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName())));
					}
				}
			}
		});
		
		adContainer =  findViewById(R.id.FB_BannerAds);

		//IronSource
		bannerContainer = findViewById(R.id.IS_BannerAds);
		//IronSource END
		
		LoadAdmobBannerAds();
		// Interstitials from three networks are requested up front so the tap handler can show
		// whichever is ready.
		requestNewInterstitial();
		LoadFacebookInterstitialAds();
		LoadIronSourceInterstitialAds();

        // The checkbox must be looked up before refreshAd, because refreshAd reads its checked
        // state to build the video options.
        startVideoAdsMuted = findViewById(R.id.cb_start_muted);
        if(database.GetAdMobStatus()) {
            refreshAd();
        }

		listView = findViewById(R.id.Main_ListView);
		// openOrCreateDatabase creates an empty file if none exists; queries then fail unless the
		// articles table is already there.
		Main_ListView_DB = openOrCreateDatabase("Articles", MODE_PRIVATE, null);

		// The adapter keeps a reference to Main_ArrayList, so later code changes that list in
		// place and only calls notifyDataSetChanged.
		adapter = new Main_Listview_Adapter(Listview_1_SubOne.this,R.layout.main_listview_entry_items , Main_ArrayList);
		listView.setAdapter(adapter);


		// MoreApps_DB has to be open before updateList or updateListbd runs below, since both end
		// by calling updatemoreList.
		MoreApps_DB = openOrCreateDatabase("MoreApps", MODE_PRIVATE, null);

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View v, int position,
									long id) {
				DataModel item = adapter.getItem(position);

					// List state 1 marks a category row; any other state is treated as a more-apps
					// row and launches or offers an app.
					if(item.getListState() == 1){
						
						// checkSubTwo decides by the rows of this title whether a deeper level
						// exists; a result of 0 falls through both branches and the tap does
						// nothing.
						if(type.equalsIgnoreCase("Bangla")){
							flag=checkSubTwobd(item.getMain_Title());
						}else{
							flag=checkSubTwo(item.getMain_Title());
						}
						
						if(flag==1){
							Click_Count=Integer.valueOf(getString(R.string.Click_Count));
							click++;
							// Each Nth tap tries an interstitial, where N comes from the database;
							// with N of 3 the third tap tries an ad and resets click to 0. The tap
							// that shows an ad does not open the item. A count of 0 or below is
							// never equal to click, so no interstitial is tried.
							if(click==database.GetAdClickCount()){

								click=0;

								// Fallback order: a loaded AdMob ad, a loaded Facebook ad, the
								// app's own interstitial when developer status is not "0", then an
								// IronSource ad if ready; only when none apply does the item open.
								if(database.GetAdMobStatus() && mInterstitialAd != null){
									ShowADMOBInterstitialAD();
								}else if(database.GetFBStatus() && FBinterstitialAd.isAdLoaded()) {
									FBinterstitialAd.show();
								}else if(! database.GetDeveloperStatus().equals("0")){
									DisplayOwnInterstitial();
								}else{
									if(IronSource.isInterstitialReady()){
										IronSource.showInterstitial();
									}else{
										Open_Final_Data(item);
									}
								}

							}else{
								// Taps between ad attempts open the item straight away.
								Open_Final_Data(item);
							}
						}else if(flag==2){
							// Same counter and fallback order as above, but the item opens the
							// next list level instead of the final grid.
							Click_Count=Integer.valueOf(getString(R.string.Click_Count));
							click++;
							if(click==database.GetAdClickCount()){

								click=0;

								if(database.GetAdMobStatus() && mInterstitialAd != null){
									ShowADMOBInterstitialAD();
								}else if(database.GetFBStatus() && FBinterstitialAd.isAdLoaded()) {
									FBinterstitialAd.show();
								}else if(! database.GetDeveloperStatus().equals("0")){
									DisplayOwnInterstitial();
								}else{
									if(IronSource.isInterstitialReady()){
										IronSource.showInterstitial();
									}else{
										OpenSubCategory(item);
									}
								}

							}else{
								OpenSubCategory(item);
							}
						}
					}else{
						// For more-apps rows the name field carries the package name set by
						// updatemoreList.
						String packageName = item.getName();
			            PackageManager manager = getPackageManager();
			            Intent i;
						try {
							i = manager.getLaunchIntentForPackage(packageName);
							// getLaunchIntentForPackage returns null for an app that is not
							// installed or has no launcher activity; throwing here sends both
							// cases to the store branch.
							if (i == null) {
								throw new PackageManager.NameNotFoundException();
							}
							i.addCategory(Intent.CATEGORY_LAUNCHER);
							startActivity(i);
						} catch (PackageManager.NameNotFoundException e) {

								// With developer status "0" the user only sees a message and no
								// store page is opened.
								String AdminStatus = database.GetDeveloperStatus();

								if(! AdminStatus.equals("0")){

									Toast.makeText(getApplicationContext(), item.getMain_Title(), Toast.LENGTH_SHORT).show();

									try {
										startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
									} catch (ActivityNotFoundException anfe) {
										startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
									}

								} else{

									Toast.makeText(getApplicationContext(), getString(R.string.Download_Apps), Toast.LENGTH_LONG).show();

								}
						}

					}
			}
			
			// Opens the final grid screen for this title; the deeper level extras are passed empty
			// because this title has no second level.
			private void Open_Final_Data(DataModel item) {
				
				Toast.makeText(getApplicationContext(), Html.fromHtml(item.getMain_Title()), Toast.LENGTH_SHORT).show();
				Intent main_Intent = new Intent(Listview_1_SubOne.this, Gridview_Final.class);
				main_Intent.putExtra("Main Type", Main_Listview);
				main_Intent.putExtra("Subone Type", item.getMain_Title());
				main_Intent.putExtra("Subtwo Type", "");
				main_Intent.putExtra("Subthree Type", "");
				main_Intent.putExtra("Subfour Type", "");
				main_Intent.putExtra("Subfive Type", "");
				main_Intent.putExtra("Developer_Name", Developer_Name);
				// Any type other than Bangla is normalised to "English" for the next screen.
				if(type.equalsIgnoreCase("Bangla")){
					main_Intent.putExtra("Type", "Bangla");
				}else{
					main_Intent.putExtra("Type", "English");
				}
				startActivity(main_Intent);

			}

			// Opens the next list level for this title, carrying the same main title, developer
			// name and language type.
			private void OpenSubCategory(DataModel item) {
				Toast.makeText(Listview_1_SubOne.this, Html.fromHtml(item.getMain_Title()), Toast.LENGTH_SHORT).show();
				Intent main_Intent = new Intent(Listview_1_SubOne.this, Listview_2_SubTwo.class);
				main_Intent.putExtra("Main Type", Main_Listview);
				main_Intent.putExtra("Subone Type", item.getMain_Title());
				main_Intent.putExtra("Developer_Name", Developer_Name);
				if(type.equalsIgnoreCase("Bangla")){
					main_Intent.putExtra("Type","Bangla");
				}else{
					main_Intent.putExtra("Type","English");
				}
				startActivity(main_Intent);
			}
		});

		// The initial load runs after the adapter and both databases are ready.
		if(type.equalsIgnoreCase("Bangla")){
			updateListbd();
		}else{
			updateList();
		}
        

	}

	/**
	 * Appends the more-apps section to Main_ArrayList without clearing it, so callers must clear
	 * the list first or entries pile up. Any exception, such as a missing table, is swallowed and
	 * the category list is still refreshed.
	 */
	public void updatemoreList(){

		try {
			// manualid gives the display order of the promoted apps.
			Cursor moreapps_cursor = MoreApps_DB.rawQuery("SELECT * FROM moreapps ORDER BY manualid ASC", null);

			int name = moreapps_cursor.getColumnIndex("name");
			int Image = moreapps_cursor.getColumnIndex("image");
			int des = moreapps_cursor.getColumnIndex("des");
			int link = moreapps_cursor.getColumnIndex("link");
			

			// The lists are only reset when the query has rows; an empty table leaves whatever
			// they held before.
			if (moreapps_cursor.moveToFirst()) {
				MoreApps_Name.clear();
				MoreApps_Image.clear();
				MoreApps_Link.clear();
				MoreApps_Description.clear();

				do {
					String Name = moreapps_cursor.getString(name);
					String IMAGE = moreapps_cursor.getString(Image);
					String DES = moreapps_cursor.getString(des);
					String Link = moreapps_cursor.getString(link);

					// The first row per app name wins; later rows with the same name are dropped
					// from all four lists.
					if (!MoreApps_Name.contains(Name)) {
						MoreApps_Name.add(Name);
						MoreApps_Image.add(IMAGE);
						MoreApps_Link.add(Link);
						MoreApps_Description.add(DES);
					}
				} while (moreapps_cursor.moveToNext());
			}
			moreapps_cursor.close();

			for (int count = 0; count < MoreApps_Name.size(); count++) {
				DataModel dm = new DataModel();
				dm.setMain_Title(MoreApps_Name.get(count));
				dm.setMain_Image(MoreApps_Image.get(count));
				dm.setName(MoreApps_Link.get(count));
				dm.setSection_Header(MoreApps_Description.get(count));
				// Only the first more-apps entry carries the section header, so the adapter can
				// show one heading above the group.
				if(count == 0){
					dm.setSection_Header("More Apps List");
				}else{
					dm.setSection_Header("");
				}
				dm.setDescription("");
				// State 2 makes the click listener treat the entry as an app to launch or install.
				dm.setListState(2);
				Main_ArrayList.add(dm);
			}
		}catch (Exception e){

		}


		adapter.notifyDataSetChanged();

	}

	/**
	 * Rebuilds the English list: child titles of the current main title ordered by subonesort,
	 * deduplicated by title, followed by the more-apps section.
	 */
	public void updateList() {
		// The main title is bound as a parameter, so quotes or other characters in it need no
		// escaping.
		Cursor c = Main_ListView_DB.rawQuery("SELECT * FROM articles WHERE maintitle = ? ORDER BY subonesort ASC" , new String[] { Main_Listview });
		int Name = c.getColumnIndex("subonetitle");
		int Image = c.getColumnIndex("suboneimage");
		int SH = c.getColumnIndex("subonesh");
		int Sh_Description = c.getColumnIndex("onedes");

		
		// The adapter list is cleared before reading so the category rows come first and
		// updatemoreList's rows follow them.
		Main_ArrayList.clear();
		if (c.moveToFirst()) {
			Main_Name.clear();
			Main_Image.clear();
			Main_SectionHeader.clear();
			Main_Description.clear();
			
			do {
				String NAME = c.getString(Name);
				String IMAGE = c.getString(Image);
				String SECTION_HEADER = c.getString(SH);
				String DESCRIPTION = c.getString(Sh_Description);
				
				// The articles table holds one row per leaf entry, so a child title repeats across
				// many rows; this keeps the first one, which is the lowest subonesort.
				if (!Main_Name.contains(NAME)) {
					Main_Name.add(NAME);
					Main_Image.add(IMAGE);
					Main_SectionHeader.add(SECTION_HEADER);
					Main_Description.add(DESCRIPTION);
				}
			} while (c.moveToNext());
		}
		c.close();
		
		// Main_Name and its sibling lists share indexes, so each DataModel takes the image, header
		// and description from the same index.
		for (int count = 0; count < Main_Name.size(); count++) {
			DataModel dm = new DataModel();
			dm.setMain_Title(Main_Name.get(count));
			dm.setMain_Image(Main_Image.get(count));
			dm.setSection_Header(Main_SectionHeader.get(count));
			dm.setDescription(Main_Description.get(count));
			dm.setListState(1); // For Main_Listview
			Main_ArrayList.add(dm);
		}

		// The more-apps rows are appended after the categories, and the adapter is told once both
		// parts are in place.
		updatemoreList();

		adapter.notifyDataSetChanged();
		
	}
	/**
	 * Same as updateList but matches mainbdtt and reads the Bangla title and section header
	 * columns; image, description and sort order use the shared columns.
	 */
	public void updateListbd() {
		Cursor c = Main_ListView_DB.rawQuery("SELECT * FROM articles WHERE mainbdtt = ? ORDER BY subonesort ASC" , new String[] { Main_Listview });
		int Name = c.getColumnIndex("onebdtt");
		int Image = c.getColumnIndex("suboneimage");
		int SH = c.getColumnIndex("onebdsh");
		int Sh_Description = c.getColumnIndex("onedes");


		Main_ArrayList.clear();
		if (c.moveToFirst()) {
			Main_Name.clear();
			Main_Image.clear();
			Main_SectionHeader.clear();
			Main_Description.clear();

			do {
				String NAME = c.getString(Name);
				String IMAGE = c.getString(Image);
				String SECTION_HEADER = c.getString(SH);
				String DESCRIPTION = c.getString(Sh_Description);

				if (!Main_Name.contains(NAME)) {
					Main_Name.add(NAME);
					Main_Image.add(IMAGE);
					Main_SectionHeader.add(SECTION_HEADER);
					Main_Description.add(DESCRIPTION);
				}
			} while (c.moveToNext());
		}
		c.close();

		for (int count = 0; count < Main_Name.size(); count++) {
			DataModel dm = new DataModel();
			dm.setMain_Title(Main_Name.get(count));
			dm.setMain_Image(Main_Image.get(count));
			dm.setSection_Header(Main_SectionHeader.get(count));
			dm.setDescription(Main_Description.get(count));
			dm.setListState(1); // For Main_Listview
			Main_ArrayList.add(dm);
		}

		updatemoreList();

		adapter.notifyDataSetChanged();
		
		
	}
	
	/**
	 * Scans every row for this main and child title and keeps only the last row's verdict: 1 if
	 * its subtwotitle is blank after trimming, 2 if not, and 0 when no row matches. Rows with
	 * subtwotitle "" then "Offers" give 2.
	 */
	public int checkSubTwo(String SubOneTitle) {
		int result = 0;
		
		Cursor c = Main_ListView_DB.rawQuery("SELECT * FROM articles WHERE maintitle = ? AND subonetitle = ?" , new String[] { Main_Listview, SubOneTitle });
		int subtwotitle = c.getColumnIndex("subtwotitle");
		
		if (c.moveToFirst()) {
			do {
				// trim makes a title of only spaces count as blank, so such rows open the final
				// grid.
				if(c.getString(subtwotitle).trim().length()<=0){
					result =1;
				}else{
					result =2;
				}
			} while (c.moveToNext());
		}
		c.close();
		
		return result;
	}
	
	/**
	 * Returns 0, 1 or 2 like checkSubTwo, matching the Bangla main and child title columns.
	 */
	public int checkSubTwobd(String SubOneTitle) {
		int result = 0;
		
		Cursor c = Main_ListView_DB.rawQuery("SELECT * FROM articles WHERE mainbdtt = ? AND onebdtt = ?" , new String[] { Main_Listview, SubOneTitle });
		int twobdtt = c.getColumnIndex("twobdtt");
		
		if (c.moveToFirst()) {
			do {
				// Same rule as checkSubTwo but on the Bangla columns.
				if(c.getString(twobdtt).trim().length()<=0){
					result =1;
				}else{
					result =2;
				}
			} while (c.moveToNext());
		}
		c.close();
		
		return result;
	}

	/**
	 * Wires the search box to filter the current level as the user types.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.search_menu, menu);
		MenuItem searchItem = menu.findItem(R.id.action_search);
		SearchView searchView = (SearchView) searchItem.getActionView();

		searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

			@Override
			public boolean onQueryTextSubmit(String query) {
				// Returning false leaves submit handling to the SearchView; filtering already
				// happens on every change.
				return false;
			}

			@Override
			public boolean onQueryTextChange(String newText) {
				// Each keystroke rebuilds the list from the database rather than filtering the
				// shown items.
				Main_Name.clear();
				Main_Image.clear();
				Main_ArrayList.clear();
				
				Cursor c;
				int Name,Image,SH,Sh_Description;
				// The text is wrapped for a LIKE match anywhere in the title or description; % or
				// _ typed by the user also act as wildcards.
				String pattern = "%" + newText + "%";
				
				if(type.equalsIgnoreCase("Bangla")){
					c = Main_ListView_DB.rawQuery("SELECT * FROM articles WHERE mainbdtt = ? AND (onebdtt LIKE ? OR onedes LIKE ?)" , new String[] { Main_Listview, pattern, pattern });
					Name = c.getColumnIndex("onebdtt");
					Image = c.getColumnIndex("suboneimage");
					SH = c.getColumnIndex("onebdsh");
					Sh_Description = c.getColumnIndex("onedes");
				}else{
				
					c = Main_ListView_DB.rawQuery("SELECT * FROM articles WHERE maintitle = ? AND (subonetitle LIKE ? OR onedes LIKE ?)" , new String[] { Main_Listview, pattern, pattern });
					Name = c.getColumnIndex("subonetitle");
					Image = c.getColumnIndex("suboneimage");
					SH = c.getColumnIndex("subonesh");
					Sh_Description = c.getColumnIndex("onedes");
				}
				// Search results contain categories only; the more-apps section is not appended
				// here.
				if (c.moveToFirst()) {
					Main_Name.clear();
					Main_Image.clear();
					Main_SectionHeader.clear();
					Main_Description.clear();
					Main_ArrayList.clear();
					
					do {
						String NAME = c.getString(Name);
						String IMAGE = c.getString(Image);
						String SECTION_HEADER = c.getString(SH);
						String DESCRIPTION = c.getString(Sh_Description);
						
						if (!Main_Name.contains(NAME)) {
							Main_Name.add(NAME);
							Main_Image.add(IMAGE);
							Main_SectionHeader.add(SECTION_HEADER);
							Main_Description.add(DESCRIPTION);
						}
					} while (c.moveToNext());
				}
				c.close();
				
				for (int count = 0; count < Main_Name.size(); count++) {
					DataModel dm = new DataModel();
					dm.setMain_Title(Main_Name.get(count));
					dm.setMain_Image(Main_Image.get(count));
					dm.setSection_Header(Main_SectionHeader.get(count));
					dm.setDescription(Main_Description.get(count));
					dm.setListState(1); // For Main_Listview
					Main_ArrayList.add(dm);
				}
				// With no match the list stays empty, since Main_ArrayList was cleared above.
				adapter.notifyDataSetChanged();
				if(type.equalsIgnoreCase("Bangla")){
					// Clearing the box reloads the full list, including the more-apps section.
					if (newText.length() == 0) {
						Main_ArrayList.clear();
						updateListbd();
					}
				}else{
					if (newText.length() == 0){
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
	 * The download item fetches fresh data only when Wi-Fi or mobile data is connected; other
	 * items go to the superclass.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
        if (id == R.id.download) {
        	if (haveNetworkConnection()) {
    			
    			// The task runs on a background thread; its result is applied in onPostExecute on
    			// the UI thread.
    			DownloadTask obj = new DownloadTask();
    			try {
    				obj.execute("https://status-data.example/AndroidApps/facebook_status.php");
    				
    			} catch (Exception e) {
    				
    			} // Get Data from Server
    			// The dialog must exist before onPostExecute runs, since that method dismisses it;
    			// it cannot be cancelled by the user.
    			progressDialog = new ProgressDialog(Listview_1_SubOne.this);
    			progressDialog.setTitle("Downloading Database");
    			progressDialog.setIcon(R.drawable.ic_launcher);
    			progressDialog.setMessage(Html.fromHtml(getString(R.string.Download_Data)));
    			progressDialog.setIndeterminate(false);
    			progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
    			progressDialog.setCancelable(false);
    			progressDialog.show();
    			// Advances the bar by one every 1300 ms as a time estimate, unrelated to real
    			// download progress; with the usual maximum of 100 that takes about 130 seconds
    			// unless onPostExecute dismisses the dialog first.
    			new Thread(new Runnable() {
    				// The Handler is built when the Runnable is created on the UI thread, so
    				// handleMessage runs there and can update the dialog.
    				Handler handle = new Handler() {
    					public void handleMessage(Message msg) {
    						super.handleMessage(msg);
    						progressDialog.incrementProgressBy(1);
    					}
    				};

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

    			}).start(); 
    		} else {
    			Toast.makeText(Listview_1_SubOne.this, "Please Turn On Mobile Data or WIFI", Toast.LENGTH_SHORT).show();
    		}
        }
		
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Downloads the full article set and replaces the local articles table, then refreshes the
	 * list. A null result means the download or parse failed.
	 */
	public class DownloadTask extends AsyncTask<String, Void, String> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			
		}

		/**
		 * Sends the request as a form-encoded POST body, reads the whole reply as one string, and
		 * writes rows only when the reply's "success" field is 1.
		 */
		@Override
		protected String doInBackground(String... urls) {

			try {
				String link = urls[0];
				URL url = new URL(link);
				HttpURLConnection conn = (HttpURLConnection) url.openConnection();
				// setDoOutput is needed so the query can be written as the POST body before the
				// response is read.
				conn.setRequestMethod("POST");
				conn.setDoInput(true);
				conn.setDoOutput(true);

				// The builder is used only for encoding; getEncodedQuery yields the key=value form
				// for the body.
				Uri.Builder builder = new Uri.Builder().appendQueryParameter("admin", "YOUR_ADMIN_KEY");
				String query = builder.build().getEncodedQuery();

				OutputStream os = conn.getOutputStream();
				BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
				writer.write(query);
				writer.flush();
				writer.close();
				os.close();
				conn.connect();
				Log.d("TAG", "Started");

				BufferedInputStream in = new BufferedInputStream(conn.getInputStream());

				BufferedReader reader = new BufferedReader(new InputStreamReader(in));

				StringBuilder result = new StringBuilder();
				String line;
				// readLine strips line breaks, so the reply is joined into a single string; JSON
				// parsing does not depend on them.
				while ((line = reader.readLine()) != null) {
					result.append(line);
				}
				reader.close();
				conn.disconnect();

				String downladedData = result.toString();

				Log.d("TAG", "Download completed");

				JSONArray jsonArray;
				JSONObject jsonobject = null;
				// Parse JSON data
				try {
					jsonobject = new JSONObject(downladedData);
					// When success is not 1 the table is left as it is and the raw reply is still
					// returned, so the screen reports the update as completed.
					if (jsonobject.getInt("success") == 1) {
						jsonArray = jsonobject.getJSONArray("details");
						// Existing rows are deleted and the new ones inserted in one transaction, so
						// a failure part way keeps the old rows.
						Main_ListView_DB.beginTransaction();
						try {
						// The delete and every insert share one transaction; without
						// setTransactionSuccessful, endTransaction rolls everything back and the
						// old rows remain.
						Main_ListView_DB.execSQL("DELETE FROM articles");
						// An empty details array commits the delete, leaving the table empty; the
						// finally block still ends the transaction on this early return.
						if (jsonArray.length() < 1) {
							Main_ListView_DB.setTransactionSuccessful();
							return downladedData;
						}
						// getString throws JSONException for any missing key, which rolls back the
						// whole batch.
						for (int count = 0; count < jsonArray.length(); count++) {
							jsonobject = jsonArray.getJSONObject(count);
							String MainTitle = jsonobject.getString("Maintitle");
							String MainTitleBangla = jsonobject.getString("MaintitleBangla");
							String MainShBangla = jsonobject.getString("Mainshbangla");
							
							String SubOneTitle = jsonobject.getString("Subonetitle");
							String SubOneTitleBangla = jsonobject.getString("SubonetitleBangla");
							String SubOneShBangla = jsonobject.getString("Suboneshbangla");
							String SubOneImage = jsonobject.getString("Subonesh");
							String SubTwoTitle = jsonobject.getString("Subtwotitle");
							
							String SubTwoTitleBangla = jsonobject.getString("SubtwotitleBangla");
							String SubTwoShBangla = jsonobject.getString("Subtwoshbangla");
							
							String SubTwoImage = jsonobject.getString("Subtwosh");
							
							String SubThreeTitle = jsonobject.getString("Subthreetitle");
							String SubThreeImage = jsonobject.getString("Subthreeimage");
							String SubThreeSh = jsonobject.getString("Subthreesh");
							
							String SubThreeTitleBangla = jsonobject.getString("Subthreetitlebangla");
							String SubThreeShBangla = jsonobject.getString("Subthreeshbangla");
							
							String SubFourTitle = jsonobject.getString("Subfourtitle");
							String SubFourImage = jsonobject.getString("Subfourimage");
							String SubFourSh = jsonobject.getString("Subfoursh");
							
							String SubFourTitleBangla = jsonobject.getString("Subfourtitlebangla");
							String SubFourShBangla = jsonobject.getString("Subfourshbangla");
							
							String SubFiveTitle = jsonobject.getString("Subfivetitle");
							String SubFiveImage = jsonobject.getString("Subfiveimage");
							String SubFiveSh = jsonobject.getString("Subfivesh");
							
							String SubFiveTitleBangla = jsonobject.getString("Subfivetitlebangla");
							String SubFiveShBangla = jsonobject.getString("Subfiveshbangla");
							
							String SectionHeader = jsonobject.getString("Sectionheader");
							String Name = jsonobject.getString("Name");
							String mobone = jsonobject.getString("Mobone");
							String Telephone = jsonobject.getString("Telephone");
							String Fax = jsonobject.getString("Fax");
							String Email = jsonobject.getString("Email");
							String MainImage = jsonobject.getString("Mainimage");
							String SubOneImages = jsonobject.getString("Suboneimage");
							String SubTwoImages = jsonobject.getString("Subtwoimage");
							String FinalImage = jsonobject.getString("Finalimage");
							String MainSh = jsonobject.getString("Mainsh");
							
							String NameBangla = jsonobject.getString("Namebangla");
							String SectionHeaderBangla = jsonobject.getString("Sectionheaderbangla");							

							String MainDescription = jsonobject.getString("Maindescription");
							String OneDescription = jsonobject.getString("Subonedescription");
							String TwoDescription = jsonobject.getString("Subtwodescription");
							String ThreeDescription = jsonobject.getString("Subthreedescription");
							String FourDescription = jsonobject.getString("Subfourdescription");
							String FiveDescription = jsonobject.getString("Subfivedescription");
							String FinalDescription = jsonobject.getString("FinalDescription");
							
							//For Sorting
							String MainSort = jsonobject.getString("Mainidmanual");
							String OneSort = jsonobject.getString("Suboneidmanual");
							String TwoSort = jsonobject.getString("Subtwoidmanual");
							String ThreeSort = jsonobject.getString("Subthreeidmanual");
							String FourSort = jsonobject.getString("Subfouridmanual");
							String FiveSort = jsonobject.getString("Subfiveidmanual");
						

							// Sort keys must be numeric strings; otherwise NumberFormatException
							// fails the download and the old rows stay.
							Long MAINSORT = Long.valueOf(MainSort);
							Long ONESORT = Long.valueOf(OneSort);
							Long TWOSORT = Long.valueOf(TwoSort);
							Long THREESORT = Long.valueOf(ThreeSort);
							Long FOURSORT = Long.valueOf(FourSort);
							Long FIVESORT = Long.valueOf(FiveSort);

							Log.d("TAG", "Json Read completed");
							Log.d("TAG", "Save started");
							// Bind positions follow the column list in order: 52 columns and 52
							// placeholders, so adding a column means adding a placeholder and
							// shifting the later bind indexes.
							SQLiteStatement insertstring = Main_ListView_DB.compileStatement("INSERT INTO articles (maintitle,subonetitle,subtwotitle,subonesh,subtwosh,sectionheader,name,mobone,telephone,email,fax,mainimage,suboneimage,subtwoimage,finalimage,mainsh,subthreetitle,subthreeimage,subthreesh,subfourtitle,subfourimage,subfoursh,subfivetitle,subfiveimage,subfivesh,mainsort,subonesort,subtwosort,subthreesort,subfoursort,subfivesort,mainbdtt,mainbdsh,onebdtt,onebdsh,twobdtt,twobdsh,threebdtt,threebdsh,fourbdtt,fourbdsh,fivebdtt,fivebdsh,namebd,finalbdsh,maindes,onedes,twodes,threedes,fourdes,fivedes,finaldes) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
							insertstring.bindString(1, MainTitle);
							insertstring.bindString(2, SubOneTitle);
							insertstring.bindString(3, SubTwoTitle);
							insertstring.bindString(4, SubOneImage);
							insertstring.bindString(5, SubTwoImage);
							insertstring.bindString(6, SectionHeader);
							insertstring.bindString(7, Name);
							insertstring.bindString(8, mobone);
							insertstring.bindString(9, Telephone);
							insertstring.bindString(10, Email);
							insertstring.bindString(11, Fax);
							insertstring.bindString(12, MainImage);
							insertstring.bindString(13, SubOneImages);
							insertstring.bindString(14, SubTwoImages);
							insertstring.bindString(15, FinalImage);
							insertstring.bindString(16, MainSh);
							
							insertstring.bindString(17, SubThreeTitle);
							insertstring.bindString(18, SubThreeImage);
							insertstring.bindString(19, SubThreeSh);
							
							insertstring.bindString(20, SubFourTitle);
							insertstring.bindString(21, SubFourImage);
							insertstring.bindString(22, SubFourSh);
							
							insertstring.bindString(23, SubFiveTitle);
							insertstring.bindString(24, SubFiveImage);
							insertstring.bindString(25, SubFiveSh);
							
							// Sort keys are stored as integers so ORDER BY subonesort compares
							// numbers; as text "10" would sort before "9".
							insertstring.bindLong(26, MAINSORT);
							insertstring.bindLong(27, ONESORT);
							insertstring.bindLong(28, TWOSORT);
							insertstring.bindLong(29, THREESORT);
							insertstring.bindLong(30, FOURSORT);
							insertstring.bindLong(31, FIVESORT);
							
							insertstring.bindString(32, MainTitleBangla);
							insertstring.bindString(33, MainShBangla);
							
							insertstring.bindString(34, SubOneTitleBangla);
							insertstring.bindString(35, SubOneShBangla);
							
							insertstring.bindString(36, SubTwoTitleBangla);
							insertstring.bindString(37, SubTwoShBangla);
							
							insertstring.bindString(38, SubThreeTitleBangla);
							insertstring.bindString(39, SubThreeShBangla);
							
							insertstring.bindString(40, SubFourTitleBangla);
							insertstring.bindString(41, SubFourShBangla);
							
							insertstring.bindString(42, SubFiveTitleBangla);
							insertstring.bindString(43, SubFiveShBangla);
							
							insertstring.bindString(44, NameBangla);
							insertstring.bindString(45, SectionHeaderBangla);
							
							insertstring.bindString(46, MainDescription);
							insertstring.bindString(47, OneDescription);
							insertstring.bindString(48, TwoDescription);
							insertstring.bindString(49, ThreeDescription);
							insertstring.bindString(50, FourDescription);
							insertstring.bindString(51, FiveDescription);
							insertstring.bindString(52, FinalDescription);
							
							insertstring.execute();
							Log.d("TAG", "Save completed");
							
							
						
						}
						// Reached only after every row was inserted.
						Main_ListView_DB.setTransactionSuccessful();
						} finally {
							Main_ListView_DB.endTransaction();
						}
					}
				} catch (JSONException | NumberFormatException e) {
					// A bad reply or a non-numeric sort key ends here; the open transaction is
					// rolled back by the finally block and null signals failure.
					return null;
				}
				return downladedData;

			} catch (IOException e) {
				return null;
			}

		}

		/**
		 * Runs on the UI thread, so it can rebuild the adapter's list and close the dialog; the
		 * list is reloaded even when the update failed.
		 */
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
		
			if(type.equalsIgnoreCase("Bangla")){
				updateListbd();
			}else{
				updateList();
			}
			
		
			progressDialog.dismiss();
			Toast.makeText(Listview_1_SubOne.this, result == null ? "Update Failed" : "Update Completed", Toast.LENGTH_SHORT).show();
		}

	}

	/**
	 * Returns true if any network reported as WIFI or MOBILE is connected; other network types are
	 * ignored.
	 */
	private boolean haveNetworkConnection() {
		boolean haveConnectedWifi = false;
		boolean haveConnectedMobile = false;

		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo[] netInfo = cm.getAllNetworkInfo();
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
	 * Up navigation just finishes this screen, returning to the one that started it.
	 */
	@Override
	public boolean onSupportNavigateUp() {
		finish();
		return true;
	}
	/**
	 * Loads an AdMob interstitial when AdMob is enabled, and loads the next one after each
	 * dismissal or show failure so one is usually ready for the tap handler.
	 */
	private void requestNewInterstitial() {

	    if(database.GetAdMobStatus()) {
            AdRequest adRequest = new AdRequest.Builder().build();

            com.google.android.gms.ads.interstitial.InterstitialAd.load(this, database.getADMOBInterstitialAdUnitId(), adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                            // The mInterstitialAd reference will be null until
                            // an ad is loaded.
                            mInterstitialAd = interstitialAd;
                            mInterstitialAd
                                    .setFullScreenContentCallback(
                                            new FullScreenContentCallback() {
                                                @Override
                                                public void onAdDismissedFullScreenContent() {
                                                    // Called when fullscreen content is dismissed.
                                                    requestNewInterstitial();
                                                }

                                                @Override
                                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                                    requestNewInterstitial();
                                                }

                                                @Override
                                                public void onAdShowedFullScreenContent() {
                                                    // Called when fullscreen content is shown.
                                                }
                                            });
                        }

                        // A failed load retries at once, with no delay or limit, for as long as
                        // loads keep failing.
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            // Handle the error
                            requestNewInterstitial();
                        }
                    });
        }
	}
    /**
     * Callers must check that mInterstitialAd is not null first, as the tap handler does.
     */
    public void ShowADMOBInterstitialAD(){
        mInterstitialAd.show(Listview_1_SubOne.this);
    }

	/**
	 * The banner is paused with the activity and resumed in onResume; mAdView is null until the
	 * posted banner code has run.
	 */
	public void onPause() {
		if(mAdView!=null){
			mAdView.pause();
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		if(mAdView!=null){
			mAdView.resume();
		}
	}

	// Called before the activity is destroyed
	@Override
	public void onDestroy() {
		if (mAdView != null) {
			mAdView.destroy();
		}
		// Only the more-apps database is closed here.
		MoreApps_DB.close();
		super.onDestroy();
	}

	/**
	 * Starts the banner fallback chain: AdMob when enabled, otherwise the Facebook banner; a
	 * failed AdMob load leaves the containers as they are.
	 */
	private void LoadAdmobBannerAds(){

		if(database.GetAdMobStatus()) {

			// Posting to the container defers building the banner to a later pass of the UI thread
			// queue, after onCreate has returned.
			adContainerView.post(new Runnable() {
				@Override
				public void run() {

					mAdView = new com.google.android.gms.ads.AdView(Listview_1_SubOne.this);
					mAdView.setAdUnitId(database.getADMOBBannerAdUnitId());
					adContainerView.removeAllViews();
					adContainerView.addView(mAdView);
					// Get AdSize and request Ad.
					com.google.android.gms.ads.AdSize adSize = Tools.getAdSize(Listview_1_SubOne.this);
					mAdView.setAdSize(adSize);
					AdRequest adRequest = Tools.getAdRequest(Listview_1_SubOne.this);
					mAdView.loadAd(adRequest);

					mAdView.setAdListener(new com.google.android.gms.ads.AdListener() {
						@Override
						public void onAdLoaded() {
							// Each banner network hides the other three containers when its ad
							// arrives, so only the latest loaded banner shows.
							adContainerView.setVisibility(View.VISIBLE); //Make Visibility AdMob Banner Visible
							adContainer.setVisibility(View.GONE); //Make Visibility FB Banner Gone
							bannerContainer.setVisibility(View.GONE); //Make Visibility IS Banner Gone
							Own_Banner.setVisibility(View.GONE); //Make Visibility Own Banner Gone
						}


						@Override
						public void onAdFailedToLoad(LoadAdError loadAdError) {
							// Code to be executed when an ad request fails.
						}

						@Override
						public void onAdOpened() {
							// Code to be executed when an ad opens an overlay that
							// covers the screen.
						}

						@Override
						public void onAdClicked() {
							// Code to be executed when the user clicks on an ad.
						}

						@Override
						public void onAdClosed() {
							// Code to be executed when the user is about to return
							// to the app after tapping on an ad.

						}
					});

				}
			});
		}else{
			//Load Facebook Banner As ALT Banner
			LoadFacebookBannerAds();
		}

	}

	/**
	 * Shows a Facebook banner when enabled; a load error or a disabled network falls through to
	 * the app's own banner.
	 */
	final void LoadFacebookBannerAds(){
		if(database.GetFBStatus()) {
			// The SDK is initialised before the ad view is created and loaded.
			AudienceNetworkAds.initialize(this);
			FBadView = new AdView(this, database.getFBBannerAdUnitId(), AdSize.BANNER_HEIGHT_50);

			// Add the ad view to your activity layout bannercontainer
			adContainer.addView(FBadView);
			AdListener adListener = new AdListener() {
				@Override
				public void onError(Ad ad, com.facebook.ads.AdError adError) {

					// DisplayOwnBanner may in turn fall through to IronSource, whose failure calls
					// LoadAdmobBannerAds again, so the chain can run more than once.
					DisplayOwnBanner();
					// Ad error callback

				}

				@Override
				public void onAdLoaded(Ad ad) {
					// Ad loaded callback
					adContainerView.setVisibility(View.GONE); //Make Visibility AdMob Banner Gone
					adContainer.setVisibility(View.VISIBLE); //Make Visibility FB Banner Visible
					bannerContainer.setVisibility(View.GONE); //Make Visibility IS Banner Gone
					Own_Banner.setVisibility(View.GONE); //Make Visibility Own Banner Gone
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
		}else{

			DisplayOwnBanner();

		}
	}

	//Time to start Developer AD
	private void DisplayOwnBanner() {
		//If Have Internet Then Show Developer AD
		if(IsInternetAvailable()){
			// Nothing is shown without internet. With developer status not "0" an uninstalled
			// promoted app is shown as a banner; with "0" the IronSource banner is tried.
			String AdminStatus = database.GetDeveloperStatus();

			if(! AdminStatus.equals("0")){

				// Columns read by index: 2 is the app title, 4 the Base64 image, 5 the package
				// name and 6 the description.
				Cursor MoreAppsCursor=database.SelectFromMoreApps();
				final int cursorcount=MoreAppsCursor.getCount();
				if(cursorcount>0){
					ArrayList<Integer> NumberList=new ArrayList<Integer>();
					MoreAppsCursor.moveToFirst();
					// Collects the row indexes of promoted apps that are already installed, so
					// they are left out of the draw.
					for(int count=0;count<cursorcount;count++){
						if(appInstalledOrNot(MoreAppsCursor.getString(5))){

							NumberList.add(count);

						}
						MoreAppsCursor.moveToNext();
					}

					// The banner is shown only if at least one promoted app is not installed; this
					// also keeps generateRandom from looping forever.
					if(NumberList.size()!=cursorcount){
						// With 4 rows and installed indexes [0, 2], generateRandom(0, 3, list)
						// redraws until it gets 1 or 3.
						int CursorRow=generateRandom(0, cursorcount-1, NumberList);
						MoreAppsCursor.moveToPosition(CursorRow);

						// Time to Read More From Cursor
						Own_Banner.setVisibility(View.VISIBLE);

						Banner_Image=findViewById(R.id.Banner_Image);
						BannerTitle =findViewById(R.id.BannerTitle);
						BannerDescription =findViewById(R.id.BannerDescription);
						adContainerView.setVisibility(View.GONE); //Make Visibility AdMob Banner Gone
						adContainer.setVisibility(View.GONE); //Make Visibility FB Banner Gone
						bannerContainer.setVisibility(View.GONE); //Make Visibility IS Banner Gone
						Own_Banner.setVisibility(View.VISIBLE); //Make Visibility Own Banner Visible

						// The image is stored as Base64 text and decoded to a bitmap here.
						byte [] encodeByte= Base64.decode(MoreAppsCursor.getString(4), Base64.DEFAULT);
						Bitmap bitmap=BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
						Banner_Image.setImageBitmap(bitmap);
						BannerTitle.setText(MoreAppsCursor.getString(2));
						// MARQUEE scrolling needs a single line and a selected view, hence the two
						// calls after it.
						BannerTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
						BannerTitle.setSelected(true);
						BannerTitle.setSingleLine(true);
						BannerDescription.setText(MoreAppsCursor.getString(6));

						// The listener reads column 5 when clicked, so it depends on the cursor
						// staying open and on the chosen row.
						Own_Banner.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								try {
									startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+MoreAppsCursor.getString(5))));
								} catch (ActivityNotFoundException anfe) {
									startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id="+MoreAppsCursor.getString(5))));
								}
							}
						});
					}
				}

			} else{

				//Load IronSource Banner As ALT of Facebook Banner
				LoadIronSourceBanner();

			}
		}
	}

	/**
	 * Uses the value of getFBRewardAdUnitId as the IronSource app key; an empty value skips the
	 * IronSource banner.
	 */
	private void LoadIronSourceBanner() {
		if(database.getFBRewardAdUnitId().length()>0) {
			IronSource.init(this, database.getFBRewardAdUnitId(), IronSource.AD_UNIT.BANNER);

			final IronSourceBannerLayout banner = IronSource.createBanner(this, ISBannerSize.BANNER);

			LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			// Inserted at index 0 so the banner sits first in its container.
			bannerContainer.addView(banner, 0, mLayoutParams);
			IronSource.loadBanner(banner, "DefaultBanner");
			banner.setBannerListener(new BannerListener() {
				@Override
				public void onBannerAdLoaded() {
					// Called after a banner ad has been successfully loaded
					adContainerView.setVisibility(View.GONE); //Make Visibility AdMob Banner Gone
					adContainer.setVisibility(View.GONE); //Make Visibility FB Banner GONE
					bannerContainer.setVisibility(View.VISIBLE); //Make Visibility IS Banner Visible

					Own_Banner.setVisibility(View.GONE); //Make Visibility Developer Own Banner Gone
				}

				// A failed IronSource banner goes back to LoadAdmobBannerAds, the start of the
				// banner chain.
				@Override
				public void onBannerAdLoadFailed(IronSourceError error) {
					// Called after a banner has attempted to load an ad but failed.
					//Load Admob Ads as Alt
					LoadAdmobBannerAds();
				}

				@Override
				public void onBannerAdClicked() {
					// Called after a banner has been clicked.
				}

				@Override
				public void onBannerAdScreenPresented() {
					// Called when a banner is about to present a full screen content.
				}

				@Override
				public void onBannerAdScreenDismissed() {
					// Called after a full screen content has been dismissed
				}

				@Override
				public void onBannerAdLeftApplication() {
					// Called when a user would be taken out of the application context.
				}
			});
		}
	}
	/**
	 * Builds a Facebook interstitial when enabled and reloads it after each dismissal or error, so
	 * isAdLoaded in the tap handler reflects the latest load.
	 */
	public void LoadFacebookInterstitialAds() {

		// Initialised even when Facebook ads are off; FBinterstitialAd then stays null and the tap
		// handler's status check keeps it from being used.
		AudienceNetworkAds.initialize(this);
        if(database.GetFBStatus()) {
            FBinterstitialAd = new InterstitialAd(this, database.getFBInterstitialAdUnitId());

            // Create listeners for the Interstitial Ad
            InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    // Interstitial displayed callback
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {

                    // A shown interstitial cannot be shown again, so a new one is loaded as soon
                    // as it is closed.
                    FBinterstitialAd.loadAd();

                }

                @Override
                public void onError(Ad ad, com.facebook.ads.AdError adError) {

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
            FBinterstitialAd.loadAd(
                    FBinterstitialAd.buildLoadAdConfig()
                            .withAdListener(interstitialAdListener)
                            .build());
        }
	}


	//Time to start Developer Interstitial
	private void DisplayOwnInterstitial() {

			// Same row choice as DisplayOwnBanner but shown as a full-screen dialog; unlike the
			// banner, no internet check is made first.
			String AdminStatus = database.GetDeveloperStatus();

			if(! AdminStatus.equals("0")){

				// The cursor is final so the click listener can read the package name after the
				// method returns.
				final Cursor MoreAppsCursor=database.SelectFromMoreApps();
				final int cursorcount=MoreAppsCursor.getCount();
				if(cursorcount>0){
					ArrayList<Integer> NumberList=new ArrayList<Integer>();
					MoreAppsCursor.moveToFirst();
					for(int count=0;count<cursorcount;count++){
						if(appInstalledOrNot(MoreAppsCursor.getString(5))){

							NumberList.add(count);

						}
						MoreAppsCursor.moveToNext();
					}

					// Nothing is shown when every promoted app is already installed.
					if(NumberList.size()!=cursorcount){
						int CursorRow=generateRandom(0, cursorcount-1, NumberList);
						MoreAppsCursor.moveToPosition(CursorRow);

						// Time to Read More From Cursor
						final Dialog dialog = new Dialog(this, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen);
						// The dialog has a close button and a full-screen area that opens the
						// store page for the drawn app.
						dialog.setContentView(R.layout.s_dialog_own_interstitial_ads);
						dialog.show();
						ImageView CrossButton =dialog.findViewById(R.id.CrossButton);

						CrossButton.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								dialog.dismiss();
							}
						});
						ImageView Banner_Image =dialog.findViewById(R.id.NewApps_Image);
						byte [] encodeByte=Base64.decode(MoreAppsCursor.getString(4), Base64.DEFAULT);
						Bitmap bitmap=BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
						Banner_Image.setImageBitmap(bitmap);
						TextView BannerTitle =dialog.findViewById(R.id.Ads_AppName);
						TextView BannerDescription =dialog.findViewById(R.id.Ads_App_Des);

						BannerTitle.setText(MoreAppsCursor.getString(2));
						BannerDescription.setText(MoreAppsCursor.getString(6));

						RelativeLayout FullScreenAds=dialog.findViewById(R.id.FullScreenAds);
						// Tapping the ad opens the store page and then closes the dialog.
						FullScreenAds.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								try {
									startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+MoreAppsCursor.getString(5))));
								} catch (ActivityNotFoundException anfe) {
									startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id="+MoreAppsCursor.getString(5))));
								}
								dialog.dismiss();
							}
						});
					}
				}
			}
	}

	/**
	 * Picks a row index in [0, rmax] that is not in numbers, retrying until one is found; with
	 * rmax 0 it returns 0 without checking the list. Callers pass cursorcount-1 as rmax, so every
	 * draw covers all rows. The loop only ends once a draw lands outside numbers, so callers must
	 * make sure at least one index in range is free.
	 */
	public int generateRandom(int rmin, int rmax, ArrayList<Integer> numbers) {
		int nTemp = 0;
		Random rnd = new Random();
		// With rmax 0 the single row 0 is returned even if it is in numbers.
		if (rmax != 0) {
			nTemp = rnd.nextInt(rmax + 1);
			while (numbers.contains(nTemp)) {
				nTemp = rnd.nextInt(rmax + 1);
			}

			return nTemp;
		} else {
			return 0;
		}
	}
	
	/**
	 * getPackageInfo throws NameNotFoundException for a package that is not installed, which
	 * becomes false.
	 */
	private boolean appInstalledOrNot(String uri) {
    	  PackageManager pm = getPackageManager();
    	  boolean app_installed = false;
    	  try {
    	     
    	    pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
    	    app_installed = true;
    	  }
    	  catch (PackageManager.NameNotFoundException e) {
    	    app_installed = false;
    	  }
    	  return app_installed ;
    	}

	/**
	 * Starts the IronSource interstitial with the same key as the banner and keeps one loading; an
	 * empty key skips it.
	 */
	public void LoadIronSourceInterstitialAds() {
		
		if(database.getFBRewardAdUnitId().length()>0) {
		// initialize the SDK
			IronSource.init(this, database.getFBRewardAdUnitId());
			// Must be set before the load that follows.
			IronSource.setMetaData("Facebook_IS_CacheFlag", "IMAGE");
			
			IronSource.loadInterstitial();
		// create and set your listener (use our interstitial listener)
			IronSource.setInterstitialListener(
				new InterstitialListener() {
					@Override
					public void onInterstitialAdShowSucceeded() {

					}

					@Override
					public void onInterstitialAdShowFailed(
							IronSourceError arg0) {

					}

					@Override
					public void onInterstitialAdReady() {

					}

					@Override
					public void onInterstitialAdOpened() {

					}

					@Override
					public void onInterstitialAdLoadFailed(
							IronSourceError arg0) {
						// Load failures and closed ads both trigger a new load, so
						// isInterstitialReady can turn true for a later tap.
						IronSource.loadInterstitial();
					}

					@Override
					public void onInterstitialAdClosed() {
						IronSource.loadInterstitial();
					
					}

					@Override
					public void onInterstitialAdClicked() {

                    }
				});
		}

	}

	/**
	 * Binds each child view of the native ad layout to its asset, fills the headline and media,
	 * and hides optional assets the ad lacks before handing the view to the SDK.
	 */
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
		// The media view is filled before the view is handed to the SDK with setNativeAd below.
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
		VideoController vc = nativeAd.getMediaContent().getVideoController();

		// Register video lifecycle callbacks when the ad has a video asset.
		if (vc.hasVideoContent()) {
			// Video callbacks are only registered when the ad has video; onVideoEnd does nothing
			// beyond the default.
			vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
				@Override
				public void onVideoEnd() {
					super.onVideoEnd();
				}
			});
		}
	}

    /**
     * Requests one AdMob native ad and places it in the placeholder frame, replacing any ad
     * already shown.
     */
    private void refreshAd() {

        AdLoader.Builder builder = new AdLoader.Builder(this, database.getADMOBNativeAdUnitId());

        builder.forNativeAd(
                new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        // isDestroyed exists only from API 17, so older versions rely on
                        // isFinishing and isChangingConfigurations alone.
                        boolean isDestroyed = false;

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                            isDestroyed = isDestroyed();
                        }
                        // An ad that arrives after the screen is closing is destroyed at once
                        // instead of being attached.
                        if (isDestroyed || isFinishing() || isChangingConfigurations()) {
                            nativeAd.destroy();
                            return;
                        }
                        // Destroy the previous ad before keeping the new one.
                        if (Listview_1_SubOne.this.nativeAd != null) {
                            Listview_1_SubOne.this.nativeAd.destroy();
                        }
                        // The old ad is destroyed before the field points to the new one, so only
                        // one native ad is held.
                        Listview_1_SubOne.this.nativeAd = nativeAd;
                        FrameLayout frameLayout =
                                findViewById(R.id.fl_adplaceholder);
                        NativeAdView adView =
                                (NativeAdView) getLayoutInflater()
                                        .inflate(R.layout.ad_unified, null);
                        populateNativeAdView(nativeAd, adView);
                        // The frame is emptied first so only the newest ad view is shown.
                        frameLayout.removeAllViews();
                        frameLayout.addView(adView);
                    }
                });

        // Whether video ads start muted follows the checkbox state at request time.
        VideoOptions videoOptions =
                new VideoOptions.Builder()
                        .setStartMuted(startVideoAdsMuted.isChecked())
                        .build();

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

        // A failed load leaves the placeholder as it was; no retry is made.
        adLoader.loadAd(new AdRequest.Builder().build());


    }

}
