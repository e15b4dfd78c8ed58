/*
 * Shows one category level of a local article catalogue as a grid, and adds a "more apps" section
 * drawn from a second local database. The Intent extras pick the parent category and the language;
 * the language chooses which SQLite columns the English or Bangla queries read. Each time the list
 * is rebuilt, the shared field lists are refilled and then copied into Main_ArrayList, which the
 * grid adapter displays. A tap either opens the next screen or shows an interstitial every N taps,
 * trying AdMob, Audience Network, a house ad built from the more-apps table, or IronSource in
 * turn. A menu action downloads a JSON feed and replaces the articles table inside one
 * transaction.
 */
package android.support.design.internal;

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
import android.support.design.widget.Main_Gridview_Adapter;
import android.support.transition.DataModel;
import android.text.Html;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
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
import kotlin.io.apps.Listview_2_SubTwo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity keeps all list, database and ad state in fields that its callbacks share, so every
 * callback runs against the same lists and ad objects.
 */
public class Gridview_1_SubOne extends BaseActivity {

	GridView gridView;
	/**
	 * Handle to the "Articles" database. It is read by every list and search query and written by
	 * DownloadTask.
	 */
	SQLiteDatabase Main_ListView_DB;
	/**
	 * The adapter is built over Main_ArrayList. Refreshes therefore change that list in place and
	 * then call notifyDataSetChanged instead of making a new adapter.
	 */
	Main_Gridview_Adapter adapter;
	/**
	 * Developer_Name comes from the launching Intent and is used in store search links.
	 * Main_Listview is the parent category title; it is bound as the first parameter of every
	 * articles query and forwarded to child screens.
	 */
	String Developer_Name,Main_Listview;
	/**
	 * type holds the "Type" extra. Every language branch compares it with "Bangla" ignoring case,
	 * and any other value takes the English path.
	 */
	String type = "",Demo;
	String Welcome_Message;
	private final String TAG = Gridview_1_SubOne.class.getSimpleName();
	TextView BannerTitle,BannerDescription;
	ImageView Banner_Image;
	SQLiteDatabase MoreApps_DB;
	
	String title = "";
	
	Database database;
	/**
	 * Result of checkSubTwo/checkSubTwobd for the tapped item: 1 opens the final screen, 2 opens
	 * the sub-category list, and 0 (no matching row) does nothing.
	 */
	int flag;
	/**
	 * Backing list for the grid. Category items carry list state 1 and more-apps items carry list
	 * state 2; the click handler branches on that state.
	 */
	ArrayList<DataModel> Main_ArrayList =new ArrayList<DataModel>();
	
	/**
	 * The four Main_ lists are parallel: index i of each describes the same distinct title. This
	 * holds only because the dedupe step appends to all four together.
	 */
	ArrayList<String> Main_SectionHeader = new ArrayList<String>();
	ArrayList<String> Main_Image = new ArrayList<String>();
	ArrayList<String> Main_Name = new ArrayList<String>();
	ArrayList<String> Main_Description = new ArrayList<String>();
	
	/**
	 * Parallel lists for the more-apps rows, kept aligned the same way and keyed by name for
	 * deduplication.
	 */
	ArrayList<String> MoreApps_Image = new ArrayList<String>();
	ArrayList<String> MoreApps_Name = new ArrayList<String>();
	ArrayList<String> MoreApps_Description = new ArrayList<String>();
	ArrayList<String> MoreApps_Link = new ArrayList<String>();
	
	ProgressDialog progressDialog;
	
	com.google.android.gms.ads.AdView mAdView;
	FrameLayout adContainerView;
	private AdView FBadView;
	private InterstitialAd FBinterstitialAd;
	LinearLayout adContainer,Own_Banner;
	/**
	 * Click_Count is set from a string resource on each counted tap. The tap threshold that is
	 * actually compared comes from database.GetAdClickCount().
	 */
	int  Click_Count;
	LinearLayout bannerContainer;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_gridview);
		
		database = Database.getInstance(Gridview_1_SubOne.this);
		database.open();
		
		adContainerView = findViewById(R.id.admob_banner_view_container);
		
		Own_Banner = findViewById(R.id.Own_Banner);
		
		// A null "Type" extra would make the later equalsIgnoreCase calls throw, so callers are
		// expected to always pass it.
		Developer_Name = getIntent().getStringExtra("Developer_Name");
		Intent i = getIntent();
		Main_Listview = i.getStringExtra("Main Type");
		type = i.getStringExtra("Type");
		
		ActionBar actionBar = getSupportActionBar();
		// The category title may contain HTML markup, so it is rendered through Html.fromHtml
		// instead of being shown raw.
		actionBar.setTitle(Html.fromHtml(Main_Listview));
		actionBar.setDisplayHomeAsUpEnabled(true);

		
		FloatingActionButton fab = findViewById(R.id.fab);
		fab.setImageResource(R.drawable.pluss_icon);
		fab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				
				// Any developer status other than "0" sends the button to a store search for the
				// developer; "0" opens this app's own store page.
				if(database.GetDeveloperStatus().equals("0") == false){
					try {
						// The market: scheme needs an installed store app. When no activity
						// handles it, ActivityNotFoundException triggers the web fallback below.
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + Developer_Name)));
					} catch (ActivityNotFoundException e) {
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/search?q=" + Developer_Name)));
					}
				}else{
					try {
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getApplicationContext().getPackageName())));
					} catch (ActivityNotFoundException e) {
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName())));
					}
				}
			}
		});
        adContainer = findViewById(R.id.FB_BannerAds);
        bannerContainer = findViewById(R.id.IS_BannerAds);
        // The banner loader starts a fallback chain (AdMob, then Audience Network, then house
        // banner or IronSource). The three interstitial loaders each preload their own network so
        // a tap can show whichever one is ready.
        LoadAdmobBannerAds();
        requestNewInterstitial();
        LoadFacebookInterstitialAds();
        LoadIronSourceInterstitialAds();
        
        // The checkbox must be looked up before refreshAd, which reads its checked state to set
        // the native video mute option.
        startVideoAdsMuted = findViewById(R.id.cb_start_muted);
        if (database.GetAdMobStatus()) {
			refreshAd();
		}

		gridView = findViewById(R.id.Main_Gridview);
		// MODE_PRIVATE with a null cursor factory opens, or creates, an app-private SQLite file
		// under each name.
		Main_ListView_DB = openOrCreateDatabase("Articles",MODE_PRIVATE, null);
		adapter = new Main_Gridview_Adapter(Gridview_1_SubOne.this, R.layout.main_gridview_entry_items, Main_ArrayList);
		gridView.setAdapter(adapter);
		MoreApps_DB = openOrCreateDatabase("MoreApps",MODE_PRIVATE, null);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> a, View v, int position, long id) {
				
				// Items with list state 1 are catalogue entries. Every other state (the more-apps
				// rows use 2) is treated as an app whose package name is stored in the model's
				// name.
				DataModel example = adapter.getItem(position);
                if(example.getListState() == 1){
                    if( type.equalsIgnoreCase("Bangla")){
                        // The check uses the same language columns the list was built from, so a
                        // Bangla title is matched against the Bangla title columns.
                        flag = checkSubTwobd(example.getMain_Title());
                    }else{
                        flag = checkSubTwo(example.getMain_Title());
                    }
                    if(flag == 1){
                        Click_Count = Integer.valueOf(getString(R.string.Click_Count));
                        // Tap counter for interstitials. With GetAdClickCount() returning 3, taps
                        // one and two open the item and tap three resets the counter and tries an
                        // ad. On that third tap the item opens only if no ad is available at all.
                        click++;
                        if(click == database.GetAdClickCount()){
                            click = 0;
                            // When AdMob is enabled the fallback order is AdMob, then Audience
                            // Network if loaded, then the house interstitial (developer status not
                            // "0") or IronSource. Only when none of these applies does the tap
                            // navigate.
                            if(database.GetAdMobStatus()){
                                if(mInterstitialAd != null){
                                    ShowADMOBInterstitialAD();
                                }else if(database.GetFBStatus() && FBinterstitialAd.isAdLoaded()) {
                                    FBinterstitialAd.show();
                                } else{
                                    if(database.GetDeveloperStatus().equals("0") == false){
                                        DisplayOwnInterstitial();
                                    }else{
                                        if(IronSource.isInterstitialReady()){
                                            IronSource.showInterstitial();
                                        }else{
                                            Open_Final_Data(example);
                                        }
                                    }
                                }
                            }else if(database.GetFBStatus() && FBinterstitialAd.isAdLoaded()){
                                FBinterstitialAd.show();
                            }else{
                                if(database.GetDeveloperStatus().equals("0") == false){
                                    DisplayOwnInterstitial();
                                }else{
                                    if(IronSource.isInterstitialReady()){
                                        IronSource.showInterstitial();
                                    }else{
                                        Open_Final_Data(example);
                                    }
                                }
                            }
                        }else{
                            // A tap below the threshold goes straight to the final screen without
                            // touching any ad network.
                            Open_Final_Data(example);
                        }
                    }else if(flag ==2){
                        Click_Count = Integer.valueOf(getString(R.string.Click_Count));
                        click++;
                        if(click == database.GetAdClickCount()){
                            click = 0;
                            if(database.GetAdMobStatus()){
                                if(mInterstitialAd != null){
                                    ShowADMOBInterstitialAD();
                                }else if(database.GetFBStatus() && FBinterstitialAd.isAdLoaded()) {
                                    FBinterstitialAd.show();
                                } else{
                                    if(database.GetDeveloperStatus().equals("0") == false){
                                        DisplayOwnInterstitial();
                                    }else{
                                        if(IronSource.isInterstitialReady()){
                                            IronSource.showInterstitial();
                                        }else{
                                            OpenSubCategory(example);
                                        }
                                    }
                                }
                            }else if(database.GetFBStatus() && FBinterstitialAd.isAdLoaded()){
                                FBinterstitialAd.show();
                            }else{
                                if(database.GetDeveloperStatus().equals("0") == false){
                                    DisplayOwnInterstitial();
                                }else{
                                    if(IronSource.isInterstitialReady()){
                                        IronSource.showInterstitial();
                                    }else{
                                        OpenSubCategory(example);
                                    }
                                }
                            }
                        }else{
                            OpenSubCategory(example);
                        }
                    }
                }else{
                    // For more-apps entries, updatemoreList stores the package name in the name
                    // field. The app is launched if it is installed and otherwise offered through
                    // the store.
                    String apps = example.getName();
                    PackageManager pm = getPackageManager();
                    Intent intent;
                    try {
                        intent = pm.getLaunchIntentForPackage(apps);
                        // getLaunchIntentForPackage returns null for packages that are missing or
                        // have no launcher activity. Throwing here sends both cases to the same
                        // store fallback.
                        if (intent == null)
                            throw new PackageManager.NameNotFoundException();
                        intent.addCategory(Intent.CATEGORY_LAUNCHER);
                        startActivity(intent);
                    } catch (PackageManager.NameNotFoundException e) {
                        // With developer status "0", an app that is not installed only shows a
                        // toast and no store page is opened.
                        if(database.GetDeveloperStatus().equals("0") == false){
                            Toast.makeText(getApplicationContext(), example.getMain_Title(), Toast.LENGTH_SHORT).show();
                            try {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + apps)));
                            } catch (ActivityNotFoundException anfe) {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + apps)));
                            }
                        }else{
                            Toast.makeText(getApplicationContext(), getString(R.string.Download_Apps), Toast.LENGTH_LONG).show();
                        }
                    }
                }
			}

            //Open Final Data Activity
            private void Open_Final_Data(DataModel example) {
                Toast.makeText(getApplicationContext(), Html.fromHtml(example.getMain_Title()), Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(getApplicationContext(), Gridview_Final.class);
                intent.putExtra("Main Type", Main_Listview);
                intent.putExtra("Subone Type", example.getMain_Title());
                intent.putExtra("Subtwo Type", "");
                intent.putExtra("Subthree Type", "");
                intent.putExtra("Subfour Type", "");
                intent.putExtra("Subfive Type", "");
                intent.putExtra("Developer_Name", Developer_Name);
                // Any type other than "Bangla" is normalised to "English" before it is forwarded.
                if(type.equalsIgnoreCase("Bangla")){
                    intent.putExtra("Type", "Bangla");
                }else{
                    intent.putExtra("Type", "English");
                }
                startActivity(intent);
            }
            //Open Sub Category
            private void OpenSubCategory(DataModel example) {
                Toast.makeText(getApplicationContext(), Html.fromHtml(example.getMain_Title()), Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(getApplicationContext(), Listview_2_SubTwo.class);
                intent.putExtra("Main Type", Main_Listview);
                intent.putExtra("Subone Type", example.getMain_Title());
                intent.putExtra("Developer_Name", Developer_Name);
                if(type.equalsIgnoreCase("Bangla")){
                    intent.putExtra("Type", "Bangla");
                }else{
                    intent.putExtra("Type", "English");
                }
                startActivity(intent);
            }
		});
		// The initial fill uses the language from the Intent, and each later refresh repeats this
		// same choice.
		if(type.equalsIgnoreCase("Bangla")){
			updateListbd();
		}else{
			updateList();
		}
	}
	
	
	//Load More Apps List
	public void updatemoreList() {
		
		try {
			// Rows come in manualid order, and the first occurrence of each name wins.
			Cursor cursor = MoreApps_DB.rawQuery("SELECT * FROM moreapps ORDER BY manualid ASC", null);
			int name = cursor.getColumnIndex("name");
			int image = cursor.getColumnIndex("image");
			int des = cursor.getColumnIndex("des");
			int link = cursor.getColumnIndex("link");  
			if (cursor.moveToFirst()) {
				MoreApps_Name.clear();
				MoreApps_Image.clear();
				MoreApps_Link.clear();
				MoreApps_Description.clear();
				
				do {
					String Name = cursor.getString(name);
					String Image = cursor.getString(image);
					String Des = cursor.getString(des);
					String Link = cursor.getString(link);
					
					// Deduplicates by name: rows named A, A, B produce two entries, and the image,
					// link and description come from the first A.
					if (!MoreApps_Name.contains(Name)) {
						MoreApps_Name.add(Name);
						MoreApps_Image.add(Image);
						MoreApps_Link.add(Link);
						MoreApps_Description.add(Des);
					}
				} while (cursor.moveToNext());
			}
			cursor.close();
			for (int i = 0; i < MoreApps_Name.size(); i++) {
				DataModel map = new DataModel();
				map.setMain_Title(MoreApps_Name.get(i));
				map.setMain_Image(MoreApps_Image.get(i));
				// The store link column is kept in the model's name field, which the click handler
				// reads back as a package name.
				map.setName(MoreApps_Link.get(i));
				map.setSection_Header(MoreApps_Description.get(i));
				// The description set just above is overwritten here. Only the first more-apps
				// item gets the "More Apps List" header, so the adapter can show it once above the
				// group.
				if(i == 0){
					map.setSection_Header("More Apps List");
				}else{
					map.setSection_Header("");
				}
				map.setDescription("");
                // List state 2 marks these items as apps for the click handler.
                map.setListState(2);
				Main_ArrayList.add(map);
			}
		} catch (Exception e) {
		}
		adapter.notifyDataSetChanged();
	}

	
	//Load English data
    public void updateList() {
		Cursor cursor = Main_ListView_DB.rawQuery("SELECT * FROM articles WHERE maintitle = ? ORDER BY subonesort ASC",new String[] { Main_Listview });
		int main_Title = cursor.getColumnIndex("subonetitle");
		int main_Image = cursor.getColumnIndex("suboneimage");
		int main_SH = cursor.getColumnIndex("subonesh");
		int Description = cursor.getColumnIndex("onedes");
		
		// Clearing first prevents duplicates when this runs again after a search or a download.
		Main_ArrayList.clear();
		
		if (cursor.moveToFirst()) {
			Main_Name.clear();
			Main_Image.clear();
			Main_SectionHeader.clear();
			Main_Description.clear();
			do {
				
				String Name = cursor.getString(main_Title);
				String Image = cursor.getString(main_Image);
				String SH = cursor.getString(main_SH);
				String Des= cursor.getString(Description);
				
				// contains() is a linear scan, so deduplication is quadratic in the number of
				// rows. Rows A, B, A, C yield A, B, C, keeping the first image, header and
				// description seen for A.
				if (!Main_Name.contains(Name)) {
					Main_Name.add(Name);
					Main_Image.add(Image);
					Main_SectionHeader.add(SH);
					
					Main_Description.add(Des);
				}
			} while (cursor.moveToNext());
		}
		cursor.close();
		for (int i = 0; i < Main_Name.size(); i++) {
			DataModel map = new DataModel();
			map.setMain_Title(Main_Name.get(i));
			map.setMain_Image(Main_Image.get(i));
			
			map.setSection_Header(Main_SectionHeader.get(i));
			map.setDescription(Main_Description.get(i));
            map.setListState(1);
			Main_ArrayList.add(map);
		}
		
		// The more-apps section always follows the category items in the rebuilt list.
		updatemoreList();
		adapter.notifyDataSetChanged();
	}
	
    
    //Load Bangla data
	public void updateListbd() {
		Cursor cursor = Main_ListView_DB.rawQuery("SELECT * FROM articles WHERE mainbdtt = ? ORDER BY subonesort ASC",new String[] { Main_Listview });
		int main_Title = cursor.getColumnIndex("onebdtt");
		int main_Image = cursor.getColumnIndex("suboneimage");
		int main_SH = cursor.getColumnIndex("onebdsh");
		int Description = cursor.getColumnIndex("onedes");
		
		Main_ArrayList.clear();
		
		if (cursor.moveToFirst()) {
			Main_Name.clear();
			Main_Image.clear();
			Main_SectionHeader.clear();
			Main_Description.clear();
			do {
				
				String Name = cursor.getString(main_Title);
				String Image = cursor.getString(main_Image);
				String SH = cursor.getString(main_SH);
				String Des= cursor.getString(Description);
				
				if (!Main_Name.contains(Name)) {
					Main_Name.add(Name);
					Main_Image.add(Image);
					Main_SectionHeader.add(SH);
					Main_Description.add(Des);
				}
			} while (cursor.moveToNext());
		}
		cursor.close();
		
		for (int i = 0; i < Main_Name.size(); i++) {
			DataModel map = new DataModel();
			map.setMain_Title(Main_Name.get(i));
			map.setMain_Image(Main_Image.get(i));
			
			map.setSection_Header(Main_SectionHeader.get(i));
			map.setDescription(Main_Description.get(i));
            map.setListState(1);
			Main_ArrayList.add(map);
		}
		updatemoreList();
		adapter.notifyDataSetChanged();
	}
	
	//Check English data
    public int checkSubTwo(String main) {
		
		int result = 0;
		Cursor cursor = Main_ListView_DB.rawQuery("SELECT * FROM articles WHERE maintitle = ? AND subonetitle = ?",new String[] { Main_Listview,main });
		int Subtwo = cursor.getColumnIndex("subtwotitle");
		if (cursor.moveToFirst()) {
			do {
				String subTwoTitle = cursor.getString(Subtwo);
				
				// A title of only spaces counts as blank, since trim() runs before the length
				// test.
				if(subTwoTitle.trim().length() <= 0){
					result = 1;
				}else{
					result = 2;
				}
			} while (cursor.moveToNext());
		}
		cursor.close();
		return result;
	}
	
    //Check Bangla data
	public int checkSubTwobd(String main) {
		
		int result = 0;
		Cursor cursor = Main_ListView_DB.rawQuery("SELECT * FROM articles WHERE mainbdtt = ? AND onebdtt = ?",new String[] { Main_Listview,main });
		int Subtwo = cursor.getColumnIndex("twobdtt");
		if (cursor.moveToFirst()) {
			do {
				String subTwoTitle = cursor.getString(Subtwo);
				
				if(subTwoTitle.trim().length() <= 0){
					result = 1;
				}else{
					result = 2;
				}
			} while (cursor.moveToNext());
		}
		cursor.close();
		return result;
	}
	
	//Search menu in the action bar
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		// Wires the search view in the action bar so each keystroke filters the grid.
		inflater.inflate(R.menu.search_menu, menu);
		SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();

		searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
			@Override
			public boolean onQueryTextSubmit(String query) {
				// Returning false leaves submit handling to the SearchView default, since
				// filtering already happens on every change.
				return false;
			}

			@Override
			public boolean onQueryTextChange(String newText) {
				

				Main_Name.clear();
				Main_Image.clear();
				Main_ArrayList.clear();

				Cursor cursor;
				int main_Title = 0;
				int main_Image = 0;
				int main_SH = 0;
				int Description = 0;
				
				if( type.equalsIgnoreCase("Bangla")){
					// The user text is passed as a bound parameter wrapped in % wildcards. Typing
					// "ab" matches titles or descriptions containing "ab" anywhere, and quotes in
					// the text cannot alter the SQL.
					cursor = Main_ListView_DB.rawQuery("SELECT * FROM articles WHERE mainbdtt = ? AND (onebdtt LIKE ? OR onedes LIKE ?)", new String[] { Main_Listview, "%" + newText + "%", "%" + newText + "%" });
					main_Title = cursor.getColumnIndex("onebdtt");
					main_Image = cursor.getColumnIndex("suboneimage");
					main_SH = cursor.getColumnIndex("onebdsh");
					Description = cursor.getColumnIndex("onedes");
				}else{
					cursor = Main_ListView_DB.rawQuery("SELECT * FROM articles WHERE maintitle = ? AND (subonetitle LIKE ? OR onedes LIKE ?)", new String[] { Main_Listview, "%" + newText + "%", "%" + newText + "%" });
					main_Title = cursor.getColumnIndex("subonetitle");
					main_Image = cursor.getColumnIndex("suboneimage");
					main_SH = cursor.getColumnIndex("subonesh");
					Description = cursor.getColumnIndex("onedes");
				}

				if (cursor.moveToFirst()) {

					Main_Name.clear();
					Main_Image.clear();
					Main_SectionHeader.clear();
					Main_Description.clear();
					Main_ArrayList.clear();

					do {

						String Name = cursor.getString(main_Title);
						String Image = cursor.getString(main_Image);
						String SH = cursor.getString(main_SH);
						String Des = cursor.getString(Description);

						if (!Main_Name.contains(Name)) {
							Main_Name.add(Name);
							Main_Image.add(Image);
							
							Main_SectionHeader.add(SH);
							
							Main_Description.add(Des);
						}
					} while (cursor.moveToNext());
				}
				cursor.close();

				for (int i = 0; i < Main_Name.size(); i++) {
					DataModel map = new DataModel();
					map.setMain_Title(Main_Name.get(i));
					map.setMain_Image(Main_Image.get(i));
					
					map.setSection_Header(Main_SectionHeader.get(i));
					map.setDescription(Main_Description.get(i));
                    map.setListState(1);
					Main_ArrayList.add(map);
				}

				adapter.notifyDataSetChanged();
				
				// When the text becomes empty the full list, including the more-apps section, is
				// rebuilt, replacing the result of the all-matching query above.
				if( type.equalsIgnoreCase("Bangla")){
					if (newText.length() == 0) {
						Main_ArrayList.clear();
						updateListbd();
					}
				}else{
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
	public boolean onOptionsItemSelected(MenuItem item) {
		// The download item starts the fetch in the background and shows a progress dialog that
		// stays until onPostExecute dismisses it.
		if (item.getItemId() == R.id.download) {
			if(haveNetworkConnection()){
				DownloadTask task = new DownloadTask();
				try {
					// AsyncTask.execute runs doInBackground off the UI thread; its result comes
					// back on the UI thread in onPostExecute.
					task.execute("https://app-data.example/AndroidApps/facebook_status.php");
				} catch (Exception e) {
				}
				
				progressDialog = new ProgressDialog(Gridview_1_SubOne.this);
				progressDialog.setTitle("Downloading Database");
				progressDialog.setIcon(R.drawable.ic_launcher);
				progressDialog.setMessage(Html.fromHtml(getString(R.string.Download_Data)));
				progressDialog.setIndeterminate(false);

				progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);

				// Not cancelable, so the user cannot close the dialog while the table is being
				// replaced.
				progressDialog.setCancelable(false);
				progressDialog.show();
				// Advances the progress bar by one step every 1.3 seconds while the download runs.
				// With ProgressDialog's default maximum of 100, the bar fills after about 130
				// seconds.
				new Thread(new Runnable() {
					// The Handler is created while the Runnable is constructed on the UI thread,
					// so handleMessage, and with it the progress update, runs on the UI thread.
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
									Toast.makeText(getApplicationContext(), "Database Update Complete",Toast.LENGTH_SHORT).show();
								}
							}
						} catch (Exception e) {
						}
					}
				}).start();
			}else{
				Toast.makeText(getApplicationContext(), "Please Turn On Mobile Data or WIFI", Toast.LENGTH_SHORT).show();
			}
		}
		return super.onOptionsItemSelected(item);
	}
	
	/**
	 * Downloads the catalogue feed and rewrites the articles table, then refreshes the grid. It
	 * returns the raw JSON text on success and null on a network, JSON or number-format failure.
	 */
	public class DownloadTask extends AsyncTask<String,Void,String> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}
		@Override
		protected String doInBackground(String... arg0) {
			try {
				
				URL url = new URL(arg0[0]);
				
				HttpURLConnection urlConnect = (HttpURLConnection)url.openConnection();
				urlConnect.setRequestMethod("POST");
				// setDoOutput(true) is required before getOutputStream can send the POST body.
				urlConnect.setDoInput(true);
				urlConnect.setDoOutput(true);
				
				Uri.Builder builder = new Uri.Builder().appendQueryParameter("admin","YOUR_ADMIN_KEY");
				String query = builder.build().getEncodedQuery();
				
				OutputStream os = urlConnect.getOutputStream();
				BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
				
				writer.write(query);
				writer.flush();
				writer.close();
				
				os.close();
				urlConnect.connect();
				Log.d("TAG", "Started");
				BufferedInputStream inputStream = new BufferedInputStream(urlConnect.getInputStream());
				BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
				StringBuilder result = new StringBuilder();
				String line;
				// readLine drops line breaks, so a multi-line response is joined into one string;
				// JSON parsing does not depend on them.
				while ((line = reader.readLine()) != null) {
					result.append(line);
				}
				reader.close();
				urlConnect.disconnect();
				String jsonString = result.toString();
				Log.d("TAG", "Download completed");
				try {
					JSONObject jsonObject = new JSONObject(jsonString);
					// A response with any other success value returns the JSON text without
					// touching the database, so onPostExecute still reports success.
					if (jsonObject.getInt("success") == 1) {
						
						JSONArray details = jsonObject.getJSONArray("details");
						// Delete and inserts run in one transaction. If any field is missing or
						// malformed, an exception leaves the try without setTransactionSuccessful,
						// endTransaction rolls back, and the old rows stay in place.
						Main_ListView_DB.beginTransaction();
						try {
						Main_ListView_DB.execSQL("DELETE FROM articles");
						
						// An empty details array commits the delete, leaving the table empty.
						if (details.length() < 1) {
							Main_ListView_DB.setTransactionSuccessful();
							return jsonString;
						}
						for (int i = 0; i < details.length(); i++) {
							JSONObject detail = details.getJSONObject(i);
							// getString throws JSONException for any missing key, which aborts the
							// whole feed, not just this row.
							String maintitle = detail.getString("Maintitle");
							String subonetitle = detail.getString("Subonetitle");
							String subtwotitle = detail.getString("Subtwotitle");
							String subonesh = detail.getString("Subonesh");
							String subtwosh = detail.getString("Subtwosh");
							String mobone = detail.getString("Mobone");
							
							
							String maintitlebdtt = detail.getString("MaintitleBangla");
							String mainshbdtt = detail.getString("Mainshbangla");
							String onebdtt = detail.getString("SubonetitleBangla");
							String onebdsh = detail.getString("Suboneshbangla");
							String twobdtt = detail.getString("SubtwotitleBangla");
							String twobdsh = detail.getString("Subtwoshbangla");
							
							String subthreetitle = detail.getString("Subthreetitle");
							String subthreeimage = detail.getString("Subthreeimage");
							String subthreesh = detail.getString("Subthreesh");
							String subthreetitlebangla = detail.getString("Subthreetitlebangla");
							String subthreeshbangla = detail.getString("Subthreeshbangla");
							
							String subfourtitle = detail.getString("Subfourtitle");
							String subfourimage = detail.getString("Subfourimage");
							String subfoursh = detail.getString("Subfoursh");
							String subfourtitlebangla = detail.getString("Subfourtitlebangla");
							String subfourshbangla = detail.getString("Subfourshbangla");
							
							String subfivetitle = detail.getString("Subfivetitle");
							String subfiveimage = detail.getString("Subfiveimage");
							String subfivesh = detail.getString("Subfivesh");
							String subfivetitlebangla = detail.getString("Subfivetitlebangla");
							String subfiveshbangla = detail.getString("Subfiveshbangla");
							
							String sectionheader = detail.getString("Sectionheader");
							String name = detail.getString("Name");
							String telephone = detail.getString("Telephone");
							String fax = detail.getString("Fax");
							String email = detail.getString("Email");
							String mainimage = detail.getString("Mainimage");
							String suboneimage = detail.getString("Suboneimage");
							String subtwoimage = detail.getString("Subtwoimage");
							String finalimage = detail.getString("Finalimage");
							String mainsh = detail.getString("Mainsh");
							String namebangla = detail.getString("Namebangla");
							String finalbdsh = detail.getString("Sectionheaderbangla");
							
							String maindescription = detail.getString("Maindescription");
							String subonedescription = detail.getString("Subonedescription");
							String subtwodescription = detail.getString("Subtwodescription");
							
							String subthreedescription = detail.getString("Subthreedescription");
							String subfourdescription = detail.getString("Subfourdescription");
							String subfivedescription = detail.getString("Subfivedescription");
							
							String finaldescription = detail.getString("FinalDescription");
							
							
							// Sort keys arrive as strings. Long.valueOf throws
							// NumberFormatException on non-numeric text, which is caught below and
							// turned into a null result.
							Long mainidmanual = Long.valueOf(detail.getString("Mainidmanual"));
							Long suboneidmanual = Long.valueOf(detail.getString("Suboneidmanual"));
							Long subtwoidmanual = Long.valueOf(detail.getString("Subtwoidmanual"));
							Long subthreeidmanual = Long.valueOf(detail.getString("Subthreeidmanual"));
							Long subfouridmanual = Long.valueOf(detail.getString("Subfouridmanual"));
							Long subfiveidmanual = Long.valueOf(detail.getString("Subfiveidmanual"));

							Log.d("TAG", "Json Read completed");
							Log.d("TAG", "Save started");
							// The statement is compiled again for every row. The 52 placeholders
							// must stay in the same order as the column list, because the bind
							// indexes below follow it one-to-one.
							SQLiteStatement st = Main_ListView_DB.compileStatement("INSERT INTO articles (maintitle,subonetitle,subtwotitle,subonesh,subtwosh,sectionheader,name,mobone,telephone,email,fax,mainimage,suboneimage,subtwoimage,finalimage,mainsh,subthreetitle,subthreeimage,subthreesh,subfourtitle,subfourimage,subfoursh,subfivetitle,subfiveimage,subfivesh,mainsort,subonesort,subtwosort,subthreesort,subfoursort,subfivesort,mainbdtt,mainbdsh,onebdtt,onebdsh,twobdtt,twobdsh,threebdtt,threebdsh,fourbdtt,fourbdsh,fivebdtt,fivebdsh,namebd,finalbdsh,maindes,onedes,twodes,threedes,fourdes,fivedes,finaldes) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
							st.bindString(1, maintitle);
							st.bindString(2, subonetitle);
							st.bindString(3, subtwotitle);
							st.bindString(4, subonesh);
							st.bindString(5, subtwosh);
							st.bindString(6, sectionheader);
							st.bindString(7, name);
							st.bindString(8, mobone);
							st.bindString(9, telephone);
							st.bindString(10, email);
							st.bindString(11, fax);
							st.bindString(12, mainimage);
							st.bindString(13, suboneimage);
							st.bindString(14, subtwoimage);
							st.bindString(15, finalimage);
							st.bindString(16, mainsh);
							st.bindString(17, subthreetitle);
							st.bindString(18, subthreeimage);
							st.bindString(19, subthreesh);
							st.bindString(20, subfourtitle);
							st.bindString(21, subfourimage);
							st.bindString(22, subfoursh);
							st.bindString(23, subfivetitle);
							st.bindString(24, subfiveimage);
							st.bindString(25, subfivesh);
							// The manual ids fill the six sort columns that the list queries order
							// by, such as subonesort.
							st.bindLong(26, mainidmanual);
							st.bindLong(27, suboneidmanual);
							st.bindLong(28, subtwoidmanual);
							st.bindLong(29, subthreeidmanual);
							st.bindLong(30, subfouridmanual);
							st.bindLong(31, subfiveidmanual);
							st.bindString(32, maintitlebdtt);
							st.bindString(33, mainshbdtt);
							st.bindString(34, onebdtt);
							st.bindString(35, onebdsh);
							st.bindString(36, twobdtt);
							st.bindString(37, twobdsh);
							st.bindString(38, subthreetitlebangla);
							st.bindString(39, subthreeshbangla);
							st.bindString(40, subfourtitlebangla);
							st.bindString(41, subfourshbangla);
							st.bindString(42, subfivetitlebangla);
							st.bindString(43, subfiveshbangla);
							st.bindString(44, namebangla);
							st.bindString(45, finalbdsh);
							st.bindString(46, maindescription);
							st.bindString(47, subonedescription);
							st.bindString(48, subtwodescription);
							st.bindString(49, subthreedescription);
							st.bindString(50, subfourdescription);
							st.bindString(51, subfivedescription);
							st.bindString(52, finaldescription);
							
							st.execute();
							Log.d("TAG", "Save completed");
						}
						// Marked successful only after every row was inserted; the finally block
						// then commits.
						Main_ListView_DB.setTransactionSuccessful();
						} finally {
							Main_ListView_DB.endTransaction();
						}
					}
					
				} catch (JSONException | NumberFormatException e) {
					return null;
				}
				return jsonString;
			} catch (IOException e) {
				return null;
			}

		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			if(type.equalsIgnoreCase("Bangla")){
				updateListbd();
			}else{
				updateList();
			}
			progressDialog.dismiss();
			Toast.makeText(getApplicationContext(), result == null ? "Update Failed" : "Update Completed",Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * True when any network reported as WIFI or MOBILE is connected; other network types are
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


	@Override
	public boolean onSupportNavigateUp() {
		finish();
		return true;
	}

	
	/**
	 * Holds a loaded AdMob interstitial, or null when none is ready. The click cascade tests it
	 * for null to decide whether AdMob can be used.
	 */
	com.google.android.gms.ads.interstitial.InterstitialAd mInterstitialAd;
	/**
	 * Taps counted since the last interstitial attempt; reset to zero when the threshold is
	 * reached.
	 */
	public int click = 0;

    /**
     * Loads an AdMob interstitial when AdMob is enabled. Dismissal, a failure to show and a
     * failure to load each start a new load, so a fresh ad is requested after every use.
     */
    private void requestNewInterstitial() {

		if (database.GetAdMobStatus()) {
			AdRequest adRequest = new AdRequest.Builder().build();

		    com.google.android.gms.ads.interstitial.InterstitialAd.load(this,database.getADMOBInterstitialAdUnitId(), adRequest,
											new InterstitialAdLoadCallback() {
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
													// Retries at once after a load failure, with no
													// delay or limit.
													requestNewInterstitial();
												}
											});

		}
	}

	public void ShowADMOBInterstitialAD(){
		// The field is cleared right after show so the next threshold tap moves on to other
		// networks until the dismissal callback has loaded a new ad.
		mInterstitialAd.show(Gridview_1_SubOne.this);
		mInterstitialAd = null;
	}
	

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
	 * With AdMob enabled, builds an adaptive AdMob banner; otherwise moves down the chain to
	 * Audience Network. Setup is posted to the container so it runs later on the UI thread with
	 * the container attached.
	 */
	private void LoadAdmobBannerAds(){
		if(database.GetAdMobStatus()){

			adContainerView.post(() -> {
				mAdView = new com.google.android.gms.ads.AdView(Gridview_1_SubOne.this);
				mAdView.setAdUnitId(database.getADMOBBannerAdUnitId());
				adContainerView.removeAllViews();
				adContainerView.addView(mAdView);
				// The size and request are supplied by the Tools helper.
				com.google.android.gms.ads.AdSize adSize = Tools.getAdSize(Gridview_1_SubOne.this);
				mAdView.setAdSize(adSize);
				mAdView.loadAd(Tools.getAdRequest(Gridview_1_SubOne.this));
				mAdView.setAdListener(new com.google.android.gms.ads.AdListener() {
				});
			});

		}else{
			LoadFacebookBannerAds();
		}
	}
	
	/**
	 * Shows an Audience Network banner when enabled. Both a load error and a disabled flag fall
	 * through to DisplayOwnBanner.
	 */
	final void LoadFacebookBannerAds(){
		if(database.GetFBStatus()){
			AudienceNetworkAds.initialize(Gridview_1_SubOne.this);
			FBadView = new AdView(Gridview_1_SubOne.this, database.getFBBannerAdUnitId(), AdSize.BANNER_HEIGHT_50);
			adContainer.removeAllViews();
			adContainer.addView(FBadView);
			AdListener adListener = new AdListener() {
				@Override
				public void onError(Ad ad, com.facebook.ads.AdError adError) {
					DisplayOwnBanner();
				}
				@Override
				public void onAdLoaded(Ad ad) {
					// On load, only the Audience Network container stays visible and the other
					// banner slots are hidden.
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
	                .withAdListener(adListener)
	                .build();
			FBadView.loadAd(loadAdConfig);
		}else{
			DisplayOwnBanner();
		}
	}
	
	/**
	 * Shows a house banner for a random app from the more-apps table that is not installed on the
	 * device. When every listed app is installed, or the table is empty, nothing is shown. With
	 * developer status "0", IronSource is tried instead.
	 */
	private void DisplayOwnBanner(){
		if(IsInternetAvailable()){
			if(database.GetDeveloperStatus().equals("0") == false){
				Cursor MoreAppsCursor = database.SelectFromMoreApps();
				int total_rows = MoreAppsCursor.getCount();
				if(total_rows > 0){
					ArrayList<Integer> list = new ArrayList<>();
					MoreAppsCursor.moveToFirst();
					// Visits each row exactly once and records the indexes of installed apps. With
					// four rows where rows 1 and 3 are installed, the list becomes [1, 3], so only
					// rows 0 or 2 can be picked.
					int count = 0,lastIndex = total_rows - 1;
					boolean Status = true;
					while(Status){
						// Column 5 is treated as a package name here and in the store links below.
						if(appInstalledOrNot(MoreAppsCursor.getString(5))){
							list.add(count);
						}
						MoreAppsCursor.moveToNext();
						if(count == lastIndex){
							Status = false;
						}
						count++;
					}
					if(list.size() != total_rows){
						int random = generateRandom(0, lastIndex, list);
						MoreAppsCursor.moveToPosition(random);
						Own_Banner.setVisibility(View.VISIBLE);
						Banner_Image = findViewById(R.id.Banner_Image);
						BannerTitle = findViewById(R.id.BannerTitle);
						BannerDescription = findViewById(R.id.BannerDescription);
						adContainerView.setVisibility(View.GONE);
				        adContainer.setVisibility(View.GONE);
				        bannerContainer.setVisibility(View.GONE);
				        Own_Banner.setVisibility(View.VISIBLE);
				        // Column 4 holds a Base64-encoded image that is decoded into the banner
				        // bitmap.
				        byte[] encodeByte = Base64.decode(MoreAppsCursor.getString(4), Base64.DEFAULT);
						Bitmap b = BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
						Banner_Image.setImageBitmap(b);
						BannerTitle.setText(MoreAppsCursor.getString(2));
						BannerTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
		                BannerTitle.setSelected(true);
		                BannerTitle.setSingleLine(true);
						BannerDescription.setText(MoreAppsCursor.getString(6));
						Own_Banner.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View arg0) {
								try {
									// The listener keeps using the same cursor, positioned on the
									// chosen row, to build the store link when tapped.
									startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + MoreAppsCursor.getString(5))));
								} catch (ActivityNotFoundException anfe) {
									startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + MoreAppsCursor.getString(5))));
								}
							}
						});
					}
				}
			}else{
				LoadIronSourceBanner();
			}
		}
	}
	
	/**
	 * Loads an IronSource banner when a key is configured. The value from getFBRewardAdUnitId is
	 * passed to IronSource.init as the app key, and an empty value skips IronSource entirely.
	 */
	private void LoadIronSourceBanner(){
		if(database.getFBRewardAdUnitId().length() > 0){
			IronSource.init(this, database.getFBRewardAdUnitId(), IronSource.AD_UNIT.BANNER);
			IronSourceBannerLayout banner = IronSource.createBanner(this, ISBannerSize.BANNER);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			bannerContainer.removeAllViews();
			// Inserted at index 0, filling the width and wrapping its height.
			bannerContainer.addView(banner, 0, layoutParams);
			IronSource.loadBanner(banner,"DefaultBanner");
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
					// A failed IronSource banner restarts the chain from LoadAdmobBannerAds.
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
	 * Preloads an Audience Network interstitial when enabled. Dismissal or an error triggers a new
	 * load, so an ad is ready again after each use. The click handler checks isAdLoaded before
	 * showing it.
	 */
	public void LoadFacebookInterstitialAds(){
		AudienceNetworkAds.initialize(Gridview_1_SubOne.this);
		if(database.GetFBStatus()){
			FBinterstitialAd = new InterstitialAd(Gridview_1_SubOne.this, database.getFBInterstitialAdUnitId());
			InterstitialAdListener interstitialAdListener = new InterstitialAdListener(){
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
			FBinterstitialAd.loadAd(FBinterstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
		}
	}
	
	/**
	 * Shows a full-screen dialog promoting a random not-installed app from the more-apps table. It
	 * uses the same selection as DisplayOwnBanner and shows nothing when every app is installed.
	 */
	private void DisplayOwnInterstitial(){
		if(database.GetDeveloperStatus().equals("0") == false){
			Cursor MoreAppsCursor = database.SelectFromMoreApps();
			int total_rows = MoreAppsCursor.getCount();
			if(total_rows > 0){
				ArrayList<Integer> list = new ArrayList<>();
				MoreAppsCursor.moveToFirst();
				int count = 0,lastIndex = total_rows - 1;
				boolean Status = true;
				while(Status){
					if(appInstalledOrNot(MoreAppsCursor.getString(5))){
						list.add(count);
					}
					MoreAppsCursor.moveToNext();
					if(count == lastIndex){
						Status = false;
					}
					count++;
				}
				if(list.size() != total_rows){
					int random = generateRandom(0, lastIndex, list);
					MoreAppsCursor.moveToPosition(random);
					// A full-screen device theme without an action bar makes the dialog cover the
					// screen like a network interstitial.
					final Dialog dialog = new Dialog(Gridview_1_SubOne.this,android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen);
					dialog.setContentView(R.layout.s_dialog_own_interstitial_ads);
					dialog.show();
					ImageView CrossButton = dialog.findViewById(R.id.CrossButton);
					CrossButton.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							dialog.dismiss();
						}
					});
					ImageView NewApps_Image = dialog.findViewById(R.id.NewApps_Image);
					byte[] encodeByte = Base64.decode(MoreAppsCursor.getString(4), Base64.DEFAULT);
					Bitmap b = BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
					NewApps_Image.setImageBitmap(b);
					TextView Ads_AppName = dialog.findViewById(R.id.Ads_AppName);
					Ads_AppName.setText(MoreAppsCursor.getString(2));
					TextView Ads_App_Des = dialog.findViewById(R.id.Ads_App_Des);
					Ads_App_Des.setText(MoreAppsCursor.getString(6));
					RelativeLayout FullScreenAds = dialog.findViewById(R.id.FullScreenAds);
					// Tapping anywhere on the ad opens the store page and then dismisses the
					// dialog.
					FullScreenAds.setOnClickListener(new View.OnClickListener() {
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
	
	//Random index from 0 to max that is not in the list
	public int generateRandom(int min,int max,ArrayList<Integer> list){
		Random rand = new Random();
		if(max != 0){
			int result = rand.nextInt(max + 1);
			while (list.contains(result)) {
				result = rand.nextInt(max + 1);
			}
			return result;
		}
		return 0;
	}
	
	/**
	 * Installed means getPackageInfo finds the package. NameNotFoundException is the only outcome
	 * treated as not installed.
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
	
	private CheckBox startVideoAdsMuted;
	private NativeAd nativeAd;
	/**
	 * Requests one AdMob native ad for the placeholder frame in the layout. Load failures are
	 * ignored, so the placeholder stays empty.
	 */
	private void refreshAd() {

		AdLoader.Builder builder = new AdLoader.Builder(this,database.getADMOBNativeAdUnitId());

		builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
			private Object nativeAd;

			@Override
			public void onNativeAdLoaded(NativeAd nativeAd) {
				// A native ad can arrive after the activity has started closing. It is destroyed
				// instead of shown in that case, to avoid using a dead window. isDestroyed exists
				// only from API 17 on, hence the version check.
				boolean isDestroyed = false;
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
					isDestroyed = Gridview_1_SubOne.this.isDestroyed();
				}
				if (isDestroyed || isFinishing() || isChangingConfigurations()) {
					nativeAd.destroy();
					return;
				}

				// this.nativeAd is the listener's own field, not the activity's, and it keeps the
				// last ad this listener displayed.
				if (this.nativeAd != null) {
					nativeAd.destroy();
				}
				this.nativeAd = nativeAd;

				FrameLayout frameLayout =
						findViewById(R.id.fl_adplaceholder);
				// Inflated without a parent; it is attached to the frame only after it has been
				// filled in.
				NativeAdView adView = (NativeAdView) getLayoutInflater()
						.inflate(R.layout.ad_unified, null);
				populateNativeAdView(nativeAd, adView);
				frameLayout.removeAllViews();
				frameLayout.addView(adView);

			}
		});


		// The mute choice is read from the checkbox once per request, not when the video plays.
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
	 * Registers each child view with the NativeAdView, then fills the assets. setNativeAd is
	 * called last so that the SDK takes the views into account for click and impression tracking.
	 */
	private void populateNativeAdView(NativeAd nativeAd,
									  NativeAdView adView) {
		adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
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

		// Optional assets may be null, and each is checked so an absent field hides its view
		// instead of showing stale text.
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
			((ImageView) adView.getIconView())
					.setImageDrawable(nativeAd.getIcon().getDrawable());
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


		// Hands the ad to the view after all asset views are registered and filled.
		adView.setNativeAd(nativeAd);


		VideoController vc = nativeAd.getMediaContent().getVideoController();


		// Video callbacks are attached only when the media content holds video.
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
	 * Initializes IronSource with the same key used for banners and preloads an interstitial. A
	 * load failure or a closed ad starts a new load, so the click handler's isInterstitialReady
	 * check usually finds one after the first load.
	 */
	public void LoadIronSourceInterstitialAds(){
		if(database.getFBRewardAdUnitId().length() > 0){
			IronSource.init(this,database.getFBRewardAdUnitId());
			// Sets IronSource's Facebook cache flag metadata to "IMAGE" before loading.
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

}
