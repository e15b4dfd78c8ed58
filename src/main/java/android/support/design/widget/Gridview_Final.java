/*
 * Shows a grid of contact entries for one category path and runs ads around it. onCreate reads six
 * category titles and a language type from the launching Intent, sets the action bar title, starts
 * banner, interstitial and native ad loading, and fills modelList from the local articles table.
 * It fills the list through updateList or updateListbd, which set the shared cursor c and hand it
 * to Database_EN or Database_BN. A tap opens the entry pager or, every configured number of taps,
 * an interstitial; a long press opens a dialog of contact actions. The search box queries the same
 * table again with LIKE filters, and the download menu item replaces the whole table from a server
 * in DownloadTask and then reloads the grid.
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
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract;
import android.support.transition.Component;
import android.support.transition.ComponentAdapter;
import android.support.transition.DataModel;
import android.support.transition.ViewPager_Webview;
import android.text.Html;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.GridView;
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
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import kotlin.io.sample.helper.BaseActivity;
import kotlin.io.sample.helper.Database;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity that lists the articles rows matching the six title extras it was started with, plus
 * the ad placements around that list.
 */
@SuppressWarnings("DefaultLocale")
public class Gridview_Final extends BaseActivity {
    /**
     * IronSource banner container; the Facebook, IronSource and own-banner paths each make their
     * own container visible and hide the other three.
     */
    LinearLayout bannerContainer;
    GridView gridView;
    ProgressDialog progressDialog;
    /**
     * Local SQLite database named Articles; the list queries, the search and DownloadTask all use
     * its articles table.
     */
    SQLiteDatabase Main_ListView_DB;
    /**
     * Shared cursor: updateList, updateListbd and the search listener assign it, then Database_EN
     * or Database_BN read it and close it.
     */
    Cursor c;
    /**
     * Built over modelList, which is only cleared and refilled and never replaced, so each refresh
     * ends with notifyDataSetChanged.
     */
    Final_Gridview_Adapter adapter;
    public Context context;
    /**
     * Rows shown in the grid, in cursor order. The same instance is handed to
     * ViewPager_Webview.titleList, so a grid position is also an index into the pager's list.
     */
    ArrayList<DataModel> modelList = new ArrayList<>();
    /**
     * Stays null until LoadFacebookInterstitialAds creates it, which happens only when GetFBStatus
     * is true.
     */
    private InterstitialAd FBinterstitialAd;
    //FaceBook
    private AdView FBadView;
    LinearLayout adContainer;
    //Google
    FrameLayout adContainerView;
    /**
     * Created inside a posted runnable and only when AdMob is enabled, so it is null before then;
     * the lifecycle methods check for null before forwarding to it.
     */
    com.google.android.gms.ads.AdView mAdView;
    LinearLayout Own_Banner;
    ImageView Banner_Image;
    TextView BannerTitle,BannerDescription;
    /**
     * Null until an AdMob interstitial has loaded; the grid click handler shows it only when it is
     * non-null.
     */
    com.google.android.gms.ads.interstitial.InterstitialAd mInterstitialAd;
    /**
     * Developer_Name comes from the launching Intent, is used for publisher searches in the store,
     * and is passed on to the pager.
     */
    String Developer_Name,Welcome_Message;
    /**
     * Holds the most recent contact dialog so that its close button can dismiss it.
     */
    private Dialog list_dialog;
    ComponentAdapter array_adapter;
    /**
     * Shared helper from Database.getInstance; every ad switch, ad unit id and the developer
     * status below are read from it.
     */
    Database database;
    int Click_Count;
    /**
     * Category titles and language type from the launching Intent. The queries bind all six titles
     * by equality, so each must match the stored value exactly. Title holds the plain action bar
     * text that the pager receives.
     */
    String mainType="",subOneType="",subTwoType="",subThreeType="",subFourType="",subFiveType="",type="",Title,Demo;
    /**
     * Counts taps since the last ad attempt and is reset to 0 whenever it reaches GetAdClickCount.
     */
    public int click = 0;
    private final String TAG = Gridview_Final.class.getSimpleName();
    private NativeAd nativeAd;
    /**
     * Read when refreshAd builds its request, to decide whether native video ads start muted.
     */
    private CheckBox startVideoAdsMuted;
    /**
     * Sets the screen up in a fixed order: the database helper is opened before any ad code asks
     * it for switches, the title is chosen and read back as plain text, and ads start loading.
     * Then the grid adapter is attached over the still empty modelList, and only after that is the
     * list filled.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.final_gridview);
        context = this;
        // open() must run before GetAdMobStatus and the other reads further down in this method
        // and in the ad loaders it calls.
        database = Database.getInstance(this);
        database.open();
        adContainerView = findViewById(R.id.admob_banner_view_container);
        Own_Banner = findViewById(R.id.Own_Banner);
        // Missing extras come back as null; Developer_Name is only concatenated into store queries
        // and Intent extras.
        Developer_Name = getIntent().getStringExtra("Developer_Name");
        Intent intent = getIntent();
        //Received Data
        mainType = intent.getStringExtra("Main Type");
        subOneType= intent.getStringExtra("Subone Type");
        subTwoType= intent.getStringExtra("Subtwo Type");
        subThreeType= intent.getStringExtra("Subthree Type");
        subFourType= intent.getStringExtra("Subfour Type");
        subFiveType= intent.getStringExtra("Subfive Type");
        type= intent.getStringExtra("Type");
        ActionBar actionBar = getSupportActionBar();
        // Picks the deepest title level that is filled in: the first level of length 0 or 1 ends
        // the walk, and the level above it is shown. For example main "A", sub one "B" and sub two
        // "" give the title "B". Each sub-type extra must be present, because length() is called
        // on it.
        if (subOneType.length()<=1){
            actionBar.setTitle(Html.fromHtml(mainType));
        }
        else if (subTwoType.length()<=1){
            actionBar.setTitle(Html.fromHtml(subOneType));
        }
        else if (subThreeType.length()<=1){
            actionBar.setTitle(Html.fromHtml(subTwoType));
        }
        else if (subFourType.length()<=1){
            actionBar.setTitle(Html.fromHtml(subThreeType));
        }
        else if (subFiveType.length()<=1){
            actionBar.setTitle(Html.fromHtml(subFourType));
        }
        else {
            actionBar.setTitle(Html.fromHtml(subFiveType));
        }
        actionBar.setDisplayHomeAsUpEnabled(true);
        // getTitle returns the text after Html.fromHtml, so Title carries no markup.
        Title = actionBar.getTitle().toString();
        adContainer = findViewById(R.id.FB_BannerAds);
        bannerContainer=findViewById(R.id.IS_BannerAds);

        // The banner call starts a fallback chain (AdMob, then the Facebook banner, then the own
        // promotion or IronSource). Each of the three interstitial loaders checks its own switch,
        // so any enabled one can be ready when an ad tap comes.
        LoadAdmobBannerAds();
        requestNewInterstitial();
        LoadFacebookInterstitialAds();
        LoadIronSourceInterstitialAds();

        //Native Ads
        startVideoAdsMuted = findViewById(R.id.cb_start_muted);
        // The native ad is requested only when AdMob is enabled; refreshAd reads
        // startVideoAdsMuted, which is looked up just above.
        if (database.GetAdMobStatus()){
            refreshAd();
        }
        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setImageResource(R.drawable.pluss_icon);
        // The floating button opens a publisher search in the store app when the developer status
        // is anything but "0", and this app's own store page otherwise. The web page of the store
        // is used when no app handles the market URI.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!database.GetDeveloperStatus().equals("0")) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + Developer_Name)));
                    } catch (ActivityNotFoundException e) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/search?q=" + Developer_Name)));
                    }
                }
                else {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                    } catch (ActivityNotFoundException e) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                    }
                }
            }
        });
        gridView=findViewById(R.id.Final_Gridview);
        // Opens or creates the private database; the queries assume an articles table with the
        // columns they name.
        Main_ListView_DB=openOrCreateDatabase("Articles", Context.MODE_PRIVATE, null);

        // The adapter is attached while modelList is still empty; updateList or updateListbd at
        // the end of onCreate fills it.
        adapter=new Final_Gridview_Adapter(this,R.layout.final_listview_entry,modelList);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {

                DataModel currModel = modelList.get(position);
                Click_Count = Integer.valueOf(getString(R.string.Click_Count));
                // Every tap is counted. With GetAdClickCount 3, taps 1 and 2 open the pager, and
                // tap 3 resets the counter and tries an ad. A count of 0 or less never matches,
                // because the first value compared is 1.
                click++;
                if (click == database.GetAdClickCount()) {
                    click = 0;
                    // Interstitials are tried in a fixed order: AdMob, Facebook, the own promotion
                    // (developer status not "0"), then IronSource. The first branch whose
                    // condition holds is taken, and the pager is not opened for that tap; the tap
                    // reaches the pager only when no branch applies.
                    if (database.GetAdMobStatus() && mInterstitialAd != null){
                        ShowADMOBInterstitialAD();
                    }
                    else if (database.GetFBStatus() && FBinterstitialAd.isAdLoaded()){
                        FBinterstitialAd.show();
                    }
                    else if(!database.GetDeveloperStatus().equals("0")){
                        DisplayOwnInterstitial();
                    }
                    else if (IronSource.isInterstitialReady()){
                        IronSource.showInterstitial();
                    }
                    else {
                        // The pager reads its rows from this static field and the tapped position
                        // from the Intent, so both refer to the list on screen, including a
                        // filtered search result.
                        ViewPager_Webview.titleList=modelList;
                        Intent i=new Intent(Gridview_Final.this,ViewPager_Webview.class);
                        i.putExtra("position",position);
                        i.putExtra("Title",Title);
                        i.putExtra("Developer_Name",Developer_Name);
                        startActivity(i);
                    }
                }
                else {
                    // Same launch as the fallback above, for taps that do not reach the ad count.
                    ViewPager_Webview.titleList=modelList;
                    Intent i=new Intent(Gridview_Final.this,ViewPager_Webview.class);
                    i.putExtra("position",position);
                    i.putExtra("Title",Title);
                    i.putExtra("Developer_Name",Developer_Name);
                    startActivity(i);
                }
            }
        });
        // A long press opens the item's contact dialog.
        gridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens the actions for the long-pressed row; returning true marks the long press
                // as handled.
                Dialog_Menu(modelList.get(position));
                return true;
            }
        });

        // The type extra selects the title and name columns for the whole screen. The comparison
        // ignores case, and any value other than Bangla selects the English columns.
        if (type.equalsIgnoreCase("Bangla")){
            updateListbd();
        }
        else {
            updateList();
        }
    }

    /**
     * Builds and shows a dialog of eight contact actions for one row. The entries are added in a
     * fixed order and the item listener switches on the list position, so the two must change
     * together. The shown values are read back from the TextViews after HTML rendering and
     * captured for the listener.
     */
    private void Dialog_Menu(DataModel currModel){
        final List<Component> componentList = new ArrayList<>();

        final String name = currModel.getName();
        final String mobile = currModel.getMobile();
        final String telephone = currModel.getTelephone();
        final String fax = currModel.getFax();
        final String email = currModel.getEmail();

        // Positions 0 to 7 match the listener branches: dial the mobile number, dial the telephone
        // number, SMS, email, save the contact, share, and two store links.
        componentList.add(new Component(R.drawable.call_icon, "Call : "+ mobile));
        componentList.add(new Component(R.drawable.call_telephone, "Call : "+ telephone));
        componentList.add(new Component(R.drawable.sms_icon, "SMS : "+ mobile));
        componentList.add(new Component(R.drawable.email_icon, "Email : "+ email));
        componentList.add(new Component(R.drawable.contact_icon, "Save Contact Details"));
        componentList.add(new Component(R.drawable.share_icon, "Send Contact Details"));
        componentList.add(new Component(R.drawable.location_icon, "See Location Details"));
        componentList.add(new Component(R.drawable.more_apps, "See More Option"));
        array_adapter = new ComponentAdapter(context, R.layout.dialog_component, componentList);

        // The dialog has no title bar and a transparent window background, so only the layout's
        // own shape shows.
        list_dialog= new Dialog(context);
        list_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        list_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        list_dialog.setContentView(R.layout.dialog_listview);
        ListView listView= list_dialog.findViewById(R.id.component_list);
        listView.setAdapter(array_adapter);

        ImageView itemImage = list_dialog.findViewById(R.id.Title_Image);
        String Final_Image = currModel.getFinal_Image();
        // The image name is used only when it is longer than one character after trimming, and it
        // must be the name of a drawable resource field, which is looked up by reflection.
        if(Final_Image.trim().length()>1){
            try {
                // getField throws NoSuchFieldException for an unknown name; that is caught and
                // printed, and the layout's default image stays.
                Field MyField = R.drawable.class.getField(Final_Image);
                // Resource ids are static fields, so getInt is given null instead of an instance.
                int drawableId = MyField.getInt(null);
                itemImage.setImageResource(drawableId);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e1) {
                e1.printStackTrace();
            }
        }

        // The values below are the plain text shown after HTML rendering
        TextView titleMenuTV = list_dialog.findViewById(R.id.Title_Menu);
        titleMenuTV.setText(Html.fromHtml(name));
        final String Final_Designation = titleMenuTV.getText().toString();
        // The marquee scrolls only while the view is selected and single-line, which is why all
        // three calls are made.
        titleMenuTV.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        titleMenuTV.setSelected(true);
        titleMenuTV.setSingleLine(true);

        TextView mobileTV = list_dialog.findViewById(R.id.Mobile);
        mobileTV.setText(Html.fromHtml(mobile));
        final String Final_Mobile = mobileTV.getText().toString();

        TextView TelephoneTV = list_dialog.findViewById(R.id.Telephone);
        TelephoneTV.setText(Html.fromHtml(telephone));
        final String Final_Telephone = TelephoneTV.getText().toString();

        TextView FaxTV = list_dialog.findViewById(R.id.Fax);
        FaxTV.setText(Html.fromHtml(fax));
        final String Final_Fax = FaxTV.getText().toString();

        TextView emailTV = list_dialog.findViewById(R.id.Email);
        emailTV.setText(Html.fromHtml(email));
        final String Final_Email = emailTV.getText().toString();

        // Each branch uses the captured Final_ strings, which were fixed when the dialog was
        // built.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {

                if (position == 0) {
                    // A blank mobile number shows a toast instead of opening the dialer.
                    if (Final_Mobile.trim().length() > 0) {
                        Intent callIntent = new Intent(Intent.ACTION_DIAL);
                        // ACTION_DIAL only fills in the dialer; nothing is called until the user
                        // confirms.
                        callIntent.setData(Uri.parse("tel: " + Final_Mobile.trim()));
                        context.startActivity(callIntent);
                    } else {
                        Toast.makeText(context, "Mobile Number Not Found", Toast.LENGTH_SHORT).show();
                    }
                }

                else if (position == 1) {
                    if (Final_Telephone.trim().length() > 0) {
                        Intent callIntent = new Intent(Intent.ACTION_DIAL);
                        callIntent.setData(Uri.parse("tel: " + Final_Telephone.trim()));
                        context.startActivity(callIntent);
                    } else {
                        Toast.makeText(context, "Telephone Number Not Found", Toast.LENGTH_SHORT).show();
                    }
                }

                else if (position == 2) {
                    if (Final_Mobile.trim().length() > 0) {
                        // Opens a messaging app addressed to the mobile number, with an empty
                        // message body.
                        Intent sendIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"+Final_Mobile));
                        sendIntent.putExtra("sms_body", "");
                        context.startActivity(sendIntent);
                    } else {
                        Toast.makeText(context, "Mobile Number Not Found", Toast.LENGTH_SHORT).show();
                    }
                }

                else if (position == 3) {
                    if (Final_Email.trim().length() > 0) {
                        // The address goes in EXTRA_EMAIL as an array with one recipient; a blank
                        // address shows a toast instead.
                        Intent sendIntent = new Intent(Intent.ACTION_SEND);
                        sendIntent.setData(Uri.parse("mailto:"));
                        sendIntent.setType("text/plain");
                        sendIntent.putExtra(Intent.EXTRA_EMAIL,new String[]{Final_Email});
                        context.startActivity(sendIntent);
                    } else {
                        Toast.makeText(context, "E-Mail Address Not Found", Toast.LENGTH_SHORT).show();
                    }
                }

                else if(position == 4){
                    // Opens the system insert-contact screen filled with the name, mobile,
                    // secondary phone and email; the fax is not passed.
                    Intent insertContactIntent = new Intent(Intent.ACTION_INSERT);
                    insertContactIntent.setType(ContactsContract.Contacts.CONTENT_TYPE);
                    insertContactIntent.putExtra(ContactsContract.Intents.Insert.NAME, Final_Designation);
                    insertContactIntent.putExtra(ContactsContract.Intents.Insert.PHONE, Final_Mobile);
                    insertContactIntent.putExtra(ContactsContract.Intents.Insert.SECONDARY_PHONE, Final_Telephone);
                    insertContactIntent.putExtra(ContactsContract.Intents.Insert.EMAIL, Final_Email);
                    context.startActivity(insertContactIntent);

                }

                else if (position == 5) {
                    // Shares the contact as plain text through a chooser. For example name X,
                    // mobile 1, telephone 2, fax F and email E give "X <=> Mob: 1, Tel: 2 F,
                    // E-Mail: E".
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT,"Designation & Mobile Number");
                    shareIntent.putExtra(Intent.EXTRA_TEXT,  Final_Designation + " <=> Mob: " +Final_Mobile+", Tel: "+Final_Telephone+" "+Final_Fax+", E-Mail: "+Final_Email);
                    context.startActivity(Intent.createChooser(shareIntent, "Select Send Option"));
                }

                else if (position == 6) {
                    // Positions 6 and 7 run the same store logic as the floating button.
                    if (!database.GetDeveloperStatus().equals("0")){
                        try {
                            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + Developer_Name)));
                        } catch (ActivityNotFoundException e) {
                            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/search?q=" + Developer_Name)));
                        }
                    }
                    else{
                        try {
                            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
                        } catch (ActivityNotFoundException e) {
                            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName())));
                        }
                    }
                }
                else if (position == 7) {
                    if (!database.GetDeveloperStatus().equals("0")){
                        try {
                            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + Developer_Name)));
                        }
                        catch (ActivityNotFoundException e) {
                            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/search?q="+Developer_Name)));
                        }
                    }
                    else{
                        try {
                            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
                        }
                        catch (ActivityNotFoundException e){
                            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id="+context.getPackageName())));
                        }
                    }
                }
            }
        });
        // Only this button closes the dialog; an action started from the list leaves it open
        // behind the launched app.
        Button positiveButton = list_dialog.findViewById(R.id.positive_button);
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                list_dialog.dismiss();
            }
        });
        list_dialog.show();
    }

    /**
     * Reloads modelList with the English-title rows of the current category. The list is cleared
     * here because Database_EN clears it only when the cursor has rows; without this, an empty
     * result would keep the old rows.
     */
    private void updateList() {
        modelList.clear();

        // From Database Array
        c=Main_ListView_DB.rawQuery("SELECT * FROM articles WHERE maintitle = ? AND subonetitle = ? AND subtwotitle = ? AND subthreetitle = ? " +
                        "AND subfourtitle = ? AND subfivetitle = ?",
                new String[]{mainType,subOneType,subTwoType,subThreeType,subFourType,subFiveType});

        // Database_EN reads and closes c, so it must come right after the query;
        // notifyDataSetChanged then redraws the grid from the refilled list.
        Database_EN();
        adapter.notifyDataSetChanged();
    }
    /**
     * This reads from the field c, so c must be assigned right before the call. The cursor is
     * closed at the end, with or without rows. getColumnIndex returns -1 for a missing column,
     * and getString(-1) then throws.
     */
    private void Database_EN() {
        // Column indexes are looked up once per cursor, before the row loop.
        int namecolumn=c.getColumnIndex("name");
        int moboneColumn=c.getColumnIndex("mobone");
        int telephoneColumn=c.getColumnIndex("telephone");
        int faxColumn=c.getColumnIndex("fax");
        int emailColumn=c.getColumnIndex("email");
        int finalimageColumn=c.getColumnIndex("finalimage");
        int sectionheaderColumn=c.getColumnIndex("sectionheader");
        int finaldesColumn=c.getColumnIndex("finaldes");


        // moveToFirst is false for an empty result, which skips the loop and leaves the list as
        // the caller left it.
        if(c.moveToFirst()){
            modelList.clear();

            do {

                String title=c.getString(namecolumn);
                String mobone=c.getString(moboneColumn);
                String telephone=c.getString(telephoneColumn);
                String fax=c.getString(faxColumn);
                String email=c.getString(emailColumn);
                String finalimage=c.getString(finalimageColumn);
                String sectionheader=c.getString(sectionheaderColumn);
                String finaldes=c.getString(finaldesColumn);
                // Each row becomes a new DataModel appended at the end, so the grid keeps the
                // query's row order.
                DataModel dataModel=new DataModel();
                dataModel.setName(title);
                dataModel.setMobile(mobone);
                dataModel.setTelephone(telephone);
                dataModel.setFinal_Image(finalimage);
                dataModel.setFax(fax);
                dataModel.setEmail(email);
                dataModel.setSection_Header(sectionheader);
                dataModel.setDescription(finaldes);
                modelList.add(dataModel);
            }while (c.moveToNext());
        }
        c.close();
    }
    /**
     * Same as updateList, but the six titles are matched against the Bangla title columns mainbdtt
     * to fivebdtt, so the extras must carry Bangla titles when the type is Bangla.
     */
    private void updateListbd() {
        modelList.clear();
        // From Database Array
        c=Main_ListView_DB.rawQuery("SELECT * FROM articles WHERE mainbdtt = ? AND onebdtt = ? AND twobdtt = ? AND threebdtt = ? " +
                        "AND fourbdtt = ? AND fivebdtt = ?",
                new String[]{mainType,subOneType,subTwoType,subThreeType,subFourType,subFiveType});

        // Database_BN reads and closes c, so it must follow the query directly; the grid is
        // redrawn afterwards.
        Database_BN();
        adapter.notifyDataSetChanged();
    }

    /**
     * Reads the field c the same way Database_EN does, except that the name comes from namebd and
     * the section header from finalbdsh. The phone, fax, email, image and description columns are
     * shared. It closes c at the end, with or without rows.
     */
    private void Database_BN() {
        int namecolumn=c.getColumnIndex("namebd");
        int moboneColumn=c.getColumnIndex("mobone");
        int telephoneColumn=c.getColumnIndex("telephone");
        int faxColumn=c.getColumnIndex("fax");
        int emailColumn=c.getColumnIndex("email");
        int finalimageColumn=c.getColumnIndex("finalimage");
        int sectionheaderColumn=c.getColumnIndex("finalbdsh");
        int finaldesColumn=c.getColumnIndex("finaldes");


        // An empty cursor skips the loop; the list keeps what the caller left, which is empty
        // after updateListbd or the search listener.
        if(c.moveToFirst()){
            modelList.clear();
            do {

                String title=c.getString(namecolumn);
                String mobone=c.getString(moboneColumn);
                String telephone=c.getString(telephoneColumn);
                String fax=c.getString(faxColumn);
                String email=c.getString(emailColumn);
                String finalimage=c.getString(finalimageColumn);
                String sectionheader=c.getString(sectionheaderColumn);
                String finaldes=c.getString(finaldesColumn);

                DataModel dataModel=new DataModel();
                dataModel.setName(title);
                dataModel.setMobile(mobone);
                dataModel.setTelephone(telephone);
                dataModel.setFinal_Image(finalimage);
                dataModel.setFax(fax);
                dataModel.setEmail(email);
                dataModel.setSection_Header(sectionheader);
                dataModel.setDescription(finaldes);
                modelList.add(dataModel);
            }while (c.moveToNext());
        }
        c.close();

    }

    /**
     * Adds the search and download menu and sets the search box to run a new database query on
     * every text change.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.search_menu,menu);

        MenuItem searchItem=menu.findItem(R.id.action_search);

        // The action view is cast to the AndroidX SearchView, so the menu item must declare that
        // class.
        SearchView searchView=(SearchView)searchItem.getActionView();

        SearchView.OnQueryTextListener textChangeListener = new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {

                //search data in database

                modelList.clear();
                // The typed text is wrapped for LIKE and bound as a parameter. For example 017
                // becomes %017%, which matches any row whose mobile, name, email, telephone, fax
                // or description contains 017. A typed % or _ acts as a LIKE wildcard.
                String pattern = "%" + newText + "%";
                // The six category titles are bound first, then the pattern six times, giving
                // twelve values in the order of the placeholders.
                if (type.equalsIgnoreCase("Bangla")){
                    // From Database Array
                    c=Main_ListView_DB.rawQuery("SELECT * FROM articles WHERE mainbdtt = ? AND onebdtt = ? AND twobdtt = ? AND threebdtt = ? " +
                                    "AND fourbdtt = ? AND fivebdtt = ? AND (mobone LIKE ? OR namebd LIKE ? OR email LIKE ? OR telephone LIKE ?" +
                                    " OR fax LIKE ? OR finaldes LIKE ?)",
                            new String[]{mainType,subOneType,subTwoType,subThreeType,subFourType,subFiveType,
                                    pattern,pattern,pattern,pattern,pattern,pattern});

                    // Database_BN reads the cursor just assigned and closes it.
                    Database_BN();
                    adapter.notifyDataSetChanged();
                }
                else {
                    // From Database Array
                    c=Main_ListView_DB.rawQuery("SELECT * FROM articles WHERE maintitle = ? AND subonetitle = ? AND subtwotitle = ? AND subthreetitle = ? " +
                                    "AND subfourtitle = ? AND subfivetitle = ? AND (mobone LIKE ? OR name LIKE ? OR email LIKE ? OR telephone LIKE ?" +
                                    " OR fax LIKE ? OR finaldes LIKE ?)",

                            new String[]{mainType,subOneType,subTwoType,subThreeType,subFourType,subFiveType,
                                    pattern,pattern,pattern,pattern,pattern,pattern});

                    // Database_EN reads the filtered cursor just assigned and closes it.
                    Database_EN();
                    adapter.notifyDataSetChanged();
                }

                // An empty box reloads the full list through updateList or updateListbd, which
                // replaces the rows from the %% query that just ran.
                if(newText.length() == 0){
                    modelList.clear();
                    if (type.equalsIgnoreCase("Bangla")){
                        updateListbd();
                    }
                    else {
                        updateList();
                    }
                }
                // Returning false leaves the SearchView to do its default handling.
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {

                // Submitting adds nothing, since the list already follows each text change.
                return false;
            }
        };

        searchView.setOnQueryTextListener(textChangeListener);
        return true;
    }

    /**
     * Handles the download item. With a network it starts DownloadTask and shows a progress dialog
     * that the task's onPostExecute dismisses; without one it only shows a toast. Every item,
     * download included, is also passed to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId()==R.id.download){
            if (haveNetworkConnection()) {
                String url = "https://status-data.example/AndroidApps/facebook_status.php";
                // execute returns at once; the task runs in the background and its result reaches
                // onPostExecute on the UI thread.
                DownloadTask task = new DownloadTask();
                try {
                    //Start Download
                    task.execute(url);
                } catch (Exception e){
                    //Nothing
                }
                // onPostExecute, which dismisses this dialog, is posted to the UI thread and
                // cannot run before this method returns, so progressDialog is set by then.
                progressDialog=new ProgressDialog(this);
                progressDialog.setTitle("Downloading Database");
                progressDialog.setIcon(R.drawable.ic_launcher);
                progressDialog.setMessage(Html.fromHtml(getString(R.string.Download_Data)));
                progressDialog.setIndeterminate(false);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                // The user cannot cancel the dialog; only onPostExecute closes it.
                progressDialog.setCancelable(false);
                progressDialog.show();
                // The bar moves on a timer, not with the real download: one step every 1300 ms
                // until progress reaches the maximum. With a maximum of 100 that takes about 130
                // seconds.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try{
                            while (progressDialog.getProgress() < progressDialog.getMax()) {
                                Thread.sleep(1300);
                                handle.sendMessage(handle.obtainMessage());
                                if (progressDialog.getProgress() > progressDialog.getMax()) {
                                    progressDialog.dismiss();
                                    Toast.makeText(Gridview_Final.this, "Database Update Complete", Toast.LENGTH_SHORT).show();
                                }
                            }
                        } catch (Exception e){
                            //Nothing
                        }
                    }
                    // The Handler is created when the Runnable is constructed, on the UI thread,
                    // so handleMessage and each progress step run on the UI thread, not on the
                    // timer thread.
                    Handler handle = new Handler() {
                        @Override
                        public void handleMessage(Message msg) {
                            super.handleMessage(msg);
                            progressDialog.incrementProgressBy(1);
                        }};
                }).start();
            }
            else {
                // Without a connected WIFI or mobile network nothing is downloaded and no dialog
                // is shown.
                Toast.makeText(Gridview_Final.this, "Please Turn On Mobile Data or WIFI", Toast.LENGTH_SHORT).show();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Downloads the full data set and rewrites the articles table. doInBackground returns the raw
     * response after a normal run, or null after a network, JSON or number error. onPostExecute
     * uses that to choose its toast and reloads the grid in both cases.
     */
    public class DownloadTask extends AsyncTask<String,Void,String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            // Starts empty and is replaced with the response body once the body has been read.
            String result="";
            try {
                Long Main_id_manual,SubOne_id_manual,Subtwo_id_manual,Subthree_id_manual,Subfour_id_manual,Subfive_id_manual;
                // params[0] is the one URL passed to execute.
                URL url = new URL(params[0]);
                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                // The request is a POST with a form-encoded body of the form "admin=<value>".
                // Output must be switched on before getOutputStream, which otherwise throws.
                urlConnection.setRequestMethod("POST");
                urlConnection.setDoInput(true);
                urlConnection.setDoOutput(true);
                Uri.Builder builder = new Uri.Builder()
                        .appendQueryParameter("admin", "YOUR_ADMIN_KEY");
                String query = builder.build().getEncodedQuery();
                OutputStream os = urlConnection.getOutputStream();
                BufferedWriter writer = new BufferedWriter(
                        new OutputStreamWriter(os, "UTF-8"));
                writer.write(query);
                writer.flush();
                writer.close();
                os.close();
                urlConnection.connect();
                Log.d("TAG","Started");
                // getInputStream waits for the server's reply; an error HTTP status makes it throw
                // an IOException, which ends the task with null.
                BufferedInputStream inputStream = new BufferedInputStream(urlConnection.getInputStream());
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                StringBuilder stringBuilder = new StringBuilder();
                String line;
                // readLine drops line breaks, so the lines are joined without them; this does not
                // affect JSON parsing.
                while((line=bufferedReader.readLine())!=null){
                    stringBuilder.append(line);
                }
                bufferedReader.close();
                urlConnection.disconnect();
                result=stringBuilder.toString();
                Log.d("TAG","Download completed");
                try {
                    // The body must be a JSON object with an integer success field. Any value
                    // other than 1 skips the rewrite but still returns the body.
                    JSONObject jsonObject = new JSONObject(result);
                    int success= jsonObject.getInt("success");
                    if (success==1){
                        JSONArray detailsArray = jsonObject.getJSONArray("details");
                        // Every existing row is deleted before any new row is inserted, in one
                        // transaction with the inserts: a JSONException or a NumberFormatException
                        // partway through the loop rolls it back, so the old rows stay. When
                        // success is not 1, this line is never reached and the old rows stay.
                        Main_ListView_DB.beginTransaction();
                        try {
                        Main_ListView_DB.execSQL("DELETE FROM articles");
                        // With an empty details array the loop is skipped, but the DELETE above is
                        // still committed, leaving the table empty.
                        if (detailsArray.length()>=1){
                            for (int i=0;i<detailsArray.length();i++){
                                // getJSONObject and each getString throw JSONException when a key
                                // is missing, which rolls the whole update back.
                                JSONObject jsonObject1 = detailsArray.getJSONObject(i);
                                //English
                                String maintit=jsonObject1.getString("Maintitle");
                                String mainbnt=jsonObject1.getString("MaintitleBangla");
                                String mainbnsh=jsonObject1.getString("Mainshbangla");
                                String subonetit=jsonObject1.getString("Subonetitle");
                                String subonebnt=jsonObject1.getString("SubonetitleBangla");
                                String subonebnsh=jsonObject1.getString("Suboneshbangla");
                                String subonesh=jsonObject1.getString("Subonesh");
                                String subtwotit=jsonObject1.getString("Subtwotitle");
                                String subtwobnt=jsonObject1.getString("SubtwotitleBangla");
                                String subtwobnsh=jsonObject1.getString("Subtwoshbangla");
                                String subtwosh=jsonObject1.getString("Subtwosh");
                                String subthreetit=jsonObject1.getString("Subthreetitle");
                                String subthreeimg=jsonObject1.getString("Subthreeimage");
                                String subthreesh=jsonObject1.getString("Subthreesh");
                                String subthreebnt=jsonObject1.getString("Subthreetitlebangla");
                                String subthreebnsh=jsonObject1.getString("Subthreeshbangla");
                                String subfourtit=jsonObject1.getString("Subfourtitle");
                                String subfourimg=jsonObject1.getString("Subfourimage");
                                String subfoursh=jsonObject1.getString("Subfoursh");
                                String subfourbnt=jsonObject1.getString("Subfourtitlebangla");
                                String subfourbnsh=jsonObject1.getString("Subfourshbangla");
                                String subfivetit=jsonObject1.getString("Subfivetitle");
                                String subfiveimg=jsonObject1.getString("Subfiveimage");
                                String subfivesh=jsonObject1.getString("Subfivesh");
                                String subfivebnt=jsonObject1.getString("Subfivetitlebangla");
                                String subfivebnsh=jsonObject1.getString("Subfiveshbangla");
                                String sectionh=jsonObject1.getString("Sectionheader");
                                String nam=jsonObject1.getString("Name");
                                String mobone=jsonObject1.getString("Mobone");
                                String tele=jsonObject1.getString("Telephone");
                                String fax=jsonObject1.getString("Fax");
                                String email=jsonObject1.getString("Email");
                                String mainimg=jsonObject1.getString("Mainimage");
                                String subonimg=jsonObject1.getString("Suboneimage");
                                String subtwoimg=jsonObject1.getString("Subtwoimage");
                                String finalimg=jsonObject1.getString("Finalimage");
                                String mainsh=jsonObject1.getString("Mainsh");
                                String namebn=jsonObject1.getString("Namebangla");
                                String sectionhbn=jsonObject1.getString("Sectionheaderbangla");
                                String maindes=jsonObject1.getString("Maindescription");
                                String subOneDes=jsonObject1.getString("Subonedescription");
                                String subTwoDes=jsonObject1.getString("Subtwodescription");
                                String subThreeDes=jsonObject1.getString("Subthreedescription");
                                String subFourDes=jsonObject1.getString("Subfourdescription");
                                String subFiveDes=jsonObject1.getString("Subfivedescription");
                                String finalDes=jsonObject1.getString("FinalDescription");
                                // The ids arrive as strings and go through Long.valueOf. A
                                // non-numeric or empty value throws NumberFormatException, which
                                // the catch below handles with the JSONException.
                                Main_id_manual = Long.valueOf(jsonObject1.getString("Mainidmanual"));
                                SubOne_id_manual = Long.valueOf(jsonObject1.getString("Suboneidmanual"));
                                Subtwo_id_manual = Long.valueOf(jsonObject1.getString("Subtwoidmanual"));
                                Subthree_id_manual = Long.valueOf(jsonObject1.getString("Subthreeidmanual"));
                                Subfour_id_manual = Long.valueOf(jsonObject1.getString("Subfouridmanual"));
                                Subfive_id_manual = Long.valueOf(jsonObject1.getString("Subfiveidmanual"));
                                Log.d("TAG","Json Read completed");
                                //Writing Into Database
                                Log.d("TAG","Save started");
                                // The column list, the 52 placeholders and the bind indexes below
                                // line up one to one. Adding a column means changing the list, the
                                // VALUES count and the binds together.
                                SQLiteStatement statement = Main_ListView_DB.compileStatement("INSERT INTO articles " +
                                        "(maintitle,subonetitle,subtwotitle,subonesh,subtwosh,sectionheader,name,mobone,telephone,email,fax," +
                                        "mainimage,suboneimage,subtwoimage,finalimage,mainsh,subthreetitle,subthreeimage,subthreesh,subfourtitle," +
                                        "subfourimage,subfoursh,subfivetitle,subfiveimage,subfivesh,mainsort,subonesort,subtwosort,subthreesort,subfoursort,subfivesort" +
                                        ",mainbdtt,mainbdsh,onebdtt,onebdsh,twobdtt,twobdsh,threebdtt,threebdsh,fourbdtt,fourbdsh,fivebdtt,fivebdsh,namebd,finalbdsh," +
                                        "maindes,onedes,twodes,threedes,fourdes,fivedes,finaldes) " +
                                        "VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
                                // Binds 1 to 25 fill the English titles, sh columns, contact
                                // fields and image names in the order of the column list.
                                statement.bindString(1,maintit);
                                statement.bindString(2,subonetit);
                                statement.bindString(3,subtwotit);
                                statement.bindString(4,subonesh);
                                statement.bindString(5,subtwosh);
                                statement.bindString(6,sectionh);
                                statement.bindString(7,nam);
                                statement.bindString(8,mobone);
                                statement.bindString(9,tele);
                                statement.bindString(10,email);
                                statement.bindString(11,fax);
                                statement.bindString(12,mainimg);
                                statement.bindString(13,subonimg);
                                statement.bindString(14,subtwoimg);
                                statement.bindString(15,finalimg);
                                statement.bindString(16,mainsh);
                                statement.bindString(17,subthreetit);
                                statement.bindString(18,subthreeimg);
                                statement.bindString(19,subthreesh);
                                statement.bindString(20,subfourtit);
                                statement.bindString(21,subfourimg);
                                statement.bindString(22,subfoursh);
                                statement.bindString(23,subfivetit);
                                statement.bindString(24,subfiveimg);
                                statement.bindString(25,subfivesh);
                                // Binds 26 to 31 put the six numeric ids into mainsort to
                                // subfivesort.
                                statement.bindLong(26,Main_id_manual);
                                statement.bindLong(27,SubOne_id_manual);
                                statement.bindLong(28,Subtwo_id_manual);
                                statement.bindLong(29,Subthree_id_manual);
                                statement.bindLong(30,Subfour_id_manual);
                                statement.bindLong(31,Subfive_id_manual);
                                // Binds 32 to 45 fill the Bangla title, sh, name and section
                                // header columns, and 46 to 52 the seven descriptions.
                                statement.bindString(32,mainbnt);
                                statement.bindString(33,mainbnsh);
                                statement.bindString(34,subonebnt);
                                statement.bindString(35,subonebnsh);
                                statement.bindString(36,subtwobnt);
                                statement.bindString(37,subtwobnsh);
                                statement.bindString(38,subthreebnt);
                                statement.bindString(39,subthreebnsh);
                                statement.bindString(40,subfourbnt);
                                statement.bindString(41,subfourbnsh);
                                statement.bindString(42,subfivebnt);
                                statement.bindString(43,subfivebnsh);
                                statement.bindString(44,namebn);
                                statement.bindString(45,sectionhbn);
                                statement.bindString(46,maindes);
                                statement.bindString(47,subOneDes);
                                statement.bindString(48,subTwoDes);
                                statement.bindString(49,subThreeDes);
                                statement.bindString(50,subFourDes);
                                statement.bindString(51,subFiveDes);
                                statement.bindString(52,finalDes);
                                // A statement is compiled for each row, and each insert runs
                                // inside the open transaction, so all rows are committed together
                                // below.
                                statement.execute();
                                Log.d("TAG","Save completed");
                            }
                        }
                        // Reached only when every row was read and inserted. Without this call
                        // endTransaction rolls everything back, the DELETE included.
                        Main_ListView_DB.setTransactionSuccessful();
                        } finally {
                            // endTransaction runs on every path out of the try, so the transaction
                            // is always closed, whether it was committed or rolled back.
                            Main_ListView_DB.endTransaction();
                        }
                    }
                } catch (JSONException | NumberFormatException e){
                    // A JSON parse failure or a non-numeric id returns null, like an IOException,
                    // so onPostExecute reports the update as failed.
                    return null;
                }

            } catch (IOException e) {
                // An IOException while connecting, writing or reading ends the task with null
                // before the table is touched.
                return null;
            }
            // Reached after a rewrite or when success was not 1; in both cases the result is the
            // non-null body.
            return result;
        }

        /**
         * Runs on the UI thread after doInBackground. The grid is reloaded in both outcomes, the
         * progress dialog is closed, and the toast reports failure only when the result is null.
         */
        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // This reloads with the query and columns of the type this screen was opened with.
            if (type.equalsIgnoreCase("Bangla")) {
                updateListbd();
            } else {
                updateList();
            }
            progressDialog.dismiss();
            Toast.makeText(Gridview_Final.this, s == null ? "Update Failed" : "Update Completed", Toast.LENGTH_SHORT).show();
        }
    }

    //Check Internet Connection
    private boolean haveNetworkConnection() {
        // Returns true when any WIFI or MOBILE network reported by ConnectivityManager is
        // connected. Other network types do not count, and an empty array gives false.
        boolean haveConnectedWifi = false;
        boolean haveConnectedMobile = false;
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] netInfo = cm.getAllNetworkInfo();
        for (NetworkInfo ni : netInfo) {
            // Type names are compared ignoring case.
            if (ni.getTypeName().equalsIgnoreCase("WIFI"))
                if (ni.isConnected())
                    haveConnectedWifi = true;
            if (ni.getTypeName().equalsIgnoreCase("MOBILE"))

                if (ni.isConnected())
                    haveConnectedMobile = true;
        }
        if (haveConnectedWifi || haveConnectedMobile){
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * The Up button finishes this activity instead of starting a parent, so the previous screen on
     * the back stack shows again.
     */
    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    /**
     * Loads one AdMob interstitial when AdMob is enabled and keeps it in mInterstitialAd. A new
     * one is requested after the ad is dismissed or fails to show, and a failed load requests
     * again at once.
     */
    private void requestNewInterstitial() {
        if (database.GetAdMobStatus()){
            AdRequest adRequest = new AdRequest.Builder().build();

            com.google.android.gms.ads.interstitial.InterstitialAd.load(this,database.getADMOBInterstitialAdUnitId(), adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                            // The mInterstitialAd reference will be null until
                            // an ad is loaded.
                            mInterstitialAd = interstitialAd;
                            // The callback is attached as soon as the ad loads, before it can be
                            // shown, so every dismissal leads to the next load.
                            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // Code to be executed when the interstitial ad is closed.
                                    requestNewInterstitial();
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    requestNewInterstitial();
                                }
                            });
                        }
                        @Override
                        public void onAdFailedToLoad(LoadAdError adError) {
                            // Code to be executed when an ad request fails.
                            requestNewInterstitial();
                        }
                    });
        }
    }
    /**
     * Expects mInterstitialAd to be loaded; the grid click handler checks it for null before
     * calling this.
     */
    public void ShowADMOBInterstitialAD(){
        mInterstitialAd.show(this);
    }
    /**
     * Pauses the AdMob banner with the activity; mAdView is null when AdMob is off or before the
     * posted setup has run.
     */
    @Override
    public void onPause() {
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }
    /**
     * Resumes the AdMob banner after the activity resumes, if the banner exists.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
    }
    /**
     * Destroys the AdMob banner before the activity is torn down, if the banner exists.
     */
    @Override
    public void onDestroy() {
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();

    }

    /**
     * Starts the banner chain. With AdMob enabled it builds an adaptive banner inside a posted
     * runnable; otherwise it hands over to LoadFacebookBannerAds. A failed IronSource banner load
     * calls this method again.
     */
    private void LoadAdmobBannerAds(){
        if  (database.GetAdMobStatus()){
            // The setup is posted to the container, so it runs later on the UI thread, after
            // onCreate has returned.
            adContainerView.post(() -> {
                mAdView = new com.google.android.gms.ads.AdView(this);
                mAdView.setAdUnitId(database.getADMOBBannerAdUnitId());
                // removeAllViews keeps repeated calls from stacking banners in the container.
                adContainerView.removeAllViews();
                adContainerView.addView(mAdView);
                // Tools supplies the size and the request; the size is set before loadAd is
                // called.
                com.google.android.gms.ads.AdSize adSize = Tools.getAdSize(Gridview_Final.this);
                mAdView.setAdSize(adSize);
                AdRequest adRequest = Tools.getAdRequest(Gridview_Final.this);
                mAdView.loadAd(adRequest);
                mAdView.setAdListener(new com.google.android.gms.ads.AdListener() {
                    // Implement onAdLoaded and others for the BannerView if needed.
                });
            });
        }
        else {
            // With AdMob off, the Facebook banner is tried next.
            LoadFacebookBannerAds();
        }


    }

    //Facebook Banner Ads

    final void LoadFacebookBannerAds(){
        // Second step of the banner chain: the Facebook banner when it is enabled, else
        // DisplayOwnBanner.
        if (database.GetFBStatus()){
            AudienceNetworkAds.initialize(this);
            FBadView = new AdView(this,database.getFBBannerAdUnitId(), AdSize.BANNER_HEIGHT_50);
            // Add the ad view to your activity layout
            adContainer.removeAllViews();
            adContainer.addView(FBadView);
            // Set the listeners for ads
            AdListener adListener = new AdListener() {

                @Override
                public void onError(Ad ad, com.facebook.ads.AdError adError) {
                    // A load error moves on to the own promotion or, through it, to IronSource.
                    DisplayOwnBanner();
                }

                @Override
                public void onAdLoaded(Ad ad) {

                    // Once an ad has loaded, only the Facebook container is left visible.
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
            FBadView.loadAd(
                    FBadView.buildLoadAdConfig()
                            .withAdListener(adListener)
                            .build());
        }
        else {
            DisplayOwnBanner();
        }
    }

    /**
     * Shows a promotion for another app from the more-apps table in the Own_Banner area, picked at
     * random among apps not installed on the device. It does nothing without a network. When the
     * developer status is "0" it hands over to LoadIronSourceBanner instead.
     */
    private void DisplayOwnBanner(){
        if (IsInternetAvailable()){
            if (!database.GetDeveloperStatus().equals("0")){
                // The cursor columns are read by index: 5 is the package name, 4 a Base64 image, 2
                // the title and 6 the description.
                final Cursor MoreAppsCursor=database.SelectFromMoreApps();
                int MoreAppsLength = MoreAppsCursor.getCount();
                if (MoreAppsLength>0){
                    // duplicate collects the positions of rows whose package is already installed,
                    // so the random draw can skip them.
                    ArrayList<Integer> duplicate = new ArrayList<>();
                    MoreAppsCursor.moveToFirst();
                    for (int i=0;i<MoreAppsLength;i++){
                        String PackageName =MoreAppsCursor.getString(5);
                        if (appInstalledOrNot(PackageName)){
                            duplicate.add(i);
                        }
                        MoreAppsCursor.moveToNext();
                    }
                    // When every listed app is installed, nothing is shown. For example, three
                    // rows with rows 0 and 2 installed give duplicate [0, 2], and the draw can
                    // only return 1.
                    if (duplicate.size() != MoreAppsLength){
                        // end is the last row index. A single row gets here only when it is not
                        // installed, so the 0 that generateRandom returns for end 0 is a valid
                        // choice.
                        int num = generateRandom(0,MoreAppsLength-1,duplicate);
                        MoreAppsCursor.moveToPosition(num);
                        final String PackageName = MoreAppsCursor.getString(5);
                        Own_Banner.setVisibility(View.VISIBLE);
                        Banner_Image = findViewById(R.id.Banner_Image);
                        BannerTitle=findViewById(R.id.BannerTitle);
                        BannerDescription=findViewById(R.id.BannerDescription);

                        adContainerView.setVisibility(View.GONE);
                        adContainer.setVisibility(View.GONE);
                        bannerContainer.setVisibility(View.GONE);
                        Own_Banner.setVisibility(View.VISIBLE);
                        // The image is Base64 text decoded to bytes and then to a Bitmap;
                        // decodeByteArray returns null for bytes it cannot decode, which leaves
                        // the image view empty.
                        byte[] decodedString = Base64.decode(MoreAppsCursor.getString(4), Base64.DEFAULT);
                        Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);

                        Banner_Image.setImageBitmap(decodedByte);
                        BannerTitle.setText(MoreAppsCursor.getString(2));
                        BannerTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                        BannerTitle.setSelected(true);
                        BannerTitle.setSingleLine(true);
                        BannerDescription.setText(MoreAppsCursor.getString(6));
                        Own_Banner.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //open
                                try {
                                    // The package of the chosen row was read before the cursor
                                    // was closed.
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + PackageName)));
                                }
                                catch (ActivityNotFoundException e){
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id="+ PackageName)));
                                }
                            }
                        });
                    }
                }
                // Closed after the shown values have been copied into the views and the package
                // name into a final string.
                MoreAppsCursor.close();

            }
            else {
                // With developer status "0", no promotion is shown and the IronSource banner is
                // tried instead.
                LoadIronSourceBanner();
            }
        }
    }

    /**
     * Last banner step: the IronSource banner, keyed by the value from getFBRewardAdUnitId, and
     * skipped when that value is empty. A loaded banner leaves only its container visible; a
     * failed one calls LoadAdmobBannerAds, which starts the chain again.
     */
    private void LoadIronSourceBanner(){
        if (database.getFBRewardAdUnitId().length()>0){
            IronSource.init(this, database.getFBRewardAdUnitId(), IronSource.AD_UNIT.BANNER);
            IronSourceBannerLayout banner = IronSource.createBanner(this, ISBannerSize.BANNER);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            bannerContainer.removeAllViews();
            // Index 0 puts the banner first in the container, at full width and wrapped height.
            bannerContainer.addView(banner, 0, layoutParams);
            IronSource.loadBanner(banner,"DefaultBanner");
            // set the banner listener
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
                    // Called after a banner ad has been clicked.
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

    // Facebook Interstitial Ads
    public void LoadFacebookInterstitialAds(){
        // The Audience Network SDK is initialised even when Facebook ads are off; the ad object
        // itself is created only when they are on.
        AudienceNetworkAds.initialize(this);
        if (database.GetFBStatus()){
            FBinterstitialAd = new InterstitialAd(this, database.getFBInterstitialAdUnitId());
            // Set listeners for the Interstitial Ad
            InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    // Interstitial displayed callback
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // After a dismissal or an error the next ad is requested, so a later tap can
                    // find one loaded.
                    FBinterstitialAd.loadAd();
                }

                @Override
                public void onError(Ad ad, com.facebook.ads.AdError adError) {
                    // Ad error callback
                    FBinterstitialAd.loadAd();
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Interstitial is loaded and ready to be displayed.
                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Ad Clicked callback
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
    /**
     * Full-screen form of the own promotion, picked the same way as in DisplayOwnBanner but
     * without a network check. Tapping the promotion opens the store page and closes the dialog,
     * while the cross button only closes it. When every listed app is installed, or the developer
     * status is "0", nothing is shown.
     */
    private void DisplayOwnInterstitial(){
        if (!database.GetDeveloperStatus().equals("0")){
            final Cursor MoreAppsCursor=database.SelectFromMoreApps();
            int MoreAppsLength = MoreAppsCursor.getCount();
            if (MoreAppsLength>0){
                ArrayList<Integer> duplicate = new ArrayList<>();
                MoreAppsCursor.moveToFirst();
                for (int i=0;i<MoreAppsLength;i++){
                    String PackageName =MoreAppsCursor.getString(5);
                    if (appInstalledOrNot(PackageName)){
                        duplicate.add(i);
                    }
                    MoreAppsCursor.moveToNext();
                }
                if (duplicate.size() != MoreAppsLength){
                    int num = generateRandom(0,MoreAppsLength-1,duplicate);
                    MoreAppsCursor.moveToPosition(num);
                    final String PackageName = MoreAppsCursor.getString(5);
                    // The dialog is shown before its views are filled; the views exist once
                    // setContentView has run.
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
                    ImageView AppIcon = dialog.findViewById(R.id.NewApps_Image);
                    byte[] decodedString = Base64.decode(MoreAppsCursor.getString(4), Base64.DEFAULT);
                    Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                    AppIcon.setImageBitmap(decodedByte);

                    TextView Ads_AppName = dialog.findViewById(R.id.Ads_AppName);
                    Ads_AppName.setText(MoreAppsCursor.getString(2));
                    TextView Ads_App_Des = dialog.findViewById(R.id.Ads_App_Des);
                    Ads_App_Des.setText(MoreAppsCursor.getString(6));
                    RelativeLayout singleClick = dialog.findViewById(R.id.FullScreenAds);
                    singleClick.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //open
                            try {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + PackageName)));
                            }
                            catch (ActivityNotFoundException e){
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id="+ PackageName)));
                            }
                            // The dialog is dismissed after the store is opened, through the store
                            // app or its web page.
                            dialog.dismiss();
                        }
                    });
                }
            }
            // The cursor is closed on each path that opened it, after the values have been copied.
            MoreAppsCursor.close();
        }
    }
    /**
     * start is not read. The first draw and every redraw are in 0..end, so end is the last row's
     * index. When end is 0, the result is 0 without checking dup. For example, with end 2 and dup
     * [1, 2], draws repeat until 0 comes. The loop only ends once a value outside dup is drawn.
     */
    public int generateRandom(int start, int end, ArrayList<Integer> dup) {
        Random random = new Random();
        int num = 0;
        if(end!=0){
            num = random.nextInt(end + 1);
            while (dup.contains(num)) {
                num = random.nextInt(end + 1);
            }
        }
        return num;
    }
    /**
     * The argument is used as a package name. getPackageInfo throws NameNotFoundException when no
     * such package is installed, which gives false.
     */
    private boolean appInstalledOrNot(String url) {
        PackageManager pm = getPackageManager();
        try {
            pm.getPackageInfo(url, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            //Nothing
        }
        return false;
    }
    // Iron Source Interstitial Ads
    public void LoadIronSourceInterstitialAds(){
        // Initialises IronSource with the key from getFBRewardAdUnitId and loads an interstitial,
        // or does nothing when the key is empty. A failed load or a closed ad requests the next
        // one, so isInterstitialReady in the click handler can become true again.
        if (database.getFBRewardAdUnitId().length()>0){
            IronSource.init(this, database.getFBRewardAdUnitId());
            IronSource.setMetaData("Facebook_IS_CacheFlag", "IMAGE");
            IronSource.loadInterstitial();
            IronSource.setInterstitialListener(new InterstitialListener() {
                @Override
                public void onInterstitialAdReady() {
                    // Called when the ad is ready to be shown.
                }

                @Override
                public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
                    IronSource.loadInterstitial();
                }

                @Override
                public void onInterstitialAdOpened() {
                    // Called when the ad opens.
                }

                @Override
                public void onInterstitialAdClosed() {
                    IronSource.loadInterstitial();
                }

                @Override
                public void onInterstitialAdShowSucceeded() {
                    // Called when the ad is shown successfully.
                }

                @Override
                public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
                    // Called when the ad failed to show.
                }

                @Override
                public void onInterstitialAdClicked() {
                    // Called when the ad is clicked.
                }
            });
        }
    }

    //Admob Native Ads
    /**
     * Populates a {@link NativeAdView} object with data from a given
     * {@link NativeAd}.
     *
     * @param nativeAd the object containing the ad's assets
     * @param adView          the view to be populated
     */
    private void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        // Set the media view.
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        // The ids must exist in the ad_unified layout; the casts below expect a TextView, Button,
        // ImageView or RatingBar for each view.
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        // The headline and media content are guaranteed to be in every NativeAd.
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        adView
                .getMediaView()
                .setMediaContent(nativeAd.getMediaContent());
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
            adView.getIconView().setVisibility(View.VISIBLE);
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

        // This method tells the Google Mobile Ads SDK that you have finished populating
        // your native ad view with this native ad.
        adView.setNativeAd(nativeAd);

        // Get the video controller for the ad. One will always be provided, even if the ad doesn't
        // have a video asset.
        VideoController vc = nativeAd.getMediaContent().getVideoController();

        // Lifecycle callbacks are set only for ads with video, and onVideoEnd only calls the
        // default.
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

    /** Requests a new native ad and shows it in the placeholder once it is loaded. */
    private void refreshAd() {
        // The native unit id comes from the database; onCreate calls this only when AdMob is
        // enabled.
        AdLoader.Builder builder = new AdLoader.Builder(this, database.getADMOBNativeAdUnitId());
        builder.forNativeAd(
                new NativeAd.OnNativeAdLoadedListener() {
                    // Belongs to this one listener, so it only tracks ads delivered through this
                    // loader.
                    private NativeAd currentNativeAd;

                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        // If this callback occurs after the activity is destroyed, you must call
                        // destroy and return or you may get a memory leak.
                        boolean isDestroyed = false;
                        // isDestroyed exists only from API 17, so older versions rely on
                        // isFinishing and isChangingConfigurations alone.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                            isDestroyed = isDestroyed();
                        }
                        // An ad that arrives after the screen has gone, or while it is being
                        // recreated, is destroyed and not shown.
                        if (isDestroyed || isFinishing() || isChangingConfigurations()) {
                            nativeAd.destroy();
                            return;
                        }
                        if (currentNativeAd != null) {
                            nativeAd.destroy();
                        }
                        currentNativeAd = nativeAd;
                        // The ad view is inflated with no parent, filled, and then swapped into
                        // fl_adplaceholder in place of whatever was there.
                        FrameLayout frameLayout =
                                findViewById(R.id.fl_adplaceholder);
                        NativeAdView adView =
                                (NativeAdView) getLayoutInflater().inflate(R.layout.ad_unified, null);
                        populateNativeAdView(nativeAd, adView);
                        frameLayout.removeAllViews();
                        frameLayout.addView(adView);
                    }
                });

        // Muting is read from the checkbox when the request is built, not when the video plays.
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
                                    // A failed load is ignored: the placeholder keeps its contents
                                    // and no new request is made.
                                    @Override
                                    public void onAdFailedToLoad(LoadAdError loadAdError) {

                                    }
                                })
                        .build();


        // A single native ad is requested; later ads arrive only if refreshAd is called again.
        adLoader.loadAd(new AdRequest.Builder().build());
    }
}
