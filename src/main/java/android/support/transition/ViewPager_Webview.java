/*
 * Shows the items of the static titleList one at a time in a WebView. The user steps through them
 * with Back and Forward buttons or horizontal swipes, and can copy, share or mark the current item
 * as a favourite, which is stored in a private SQLite table. currentIndex is the shared position:
 * Backward and Forward move it, then Webview redraws the item and checkSubFive resets the
 * favourite icon and savestate. Every navigation tap or swipe also advances a click counter, and
 * the action that reaches the configured count shows an interstitial instead of moving, if one is
 * available. The Database helper's flags decide which ad networks fill the banner, the
 * interstitials and a native ad placeholder.
 */
package android.support.transition;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;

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
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.listview.all.Tools;

import java.util.ArrayList;
import java.util.Random;

import kotlin.io.sample.MoreApplicationActivity;
import kotlin.io.sample.helper.BaseActivity;
import kotlin.io.sample.helper.Database;

public class ViewPager_Webview extends BaseActivity {
    ImageView Back_Btn, Forward_Btn, Copy, Share, Favorite_Btn, More;
    TextView Count_Data, Count_Data_Total;
    SQLiteDatabase Favorite_DB;
    String Developer_Name,Welcome_Message;
    String Name, Mobile, Telephone, Fax, Email, Demo, Description;
    WebView webView;
    /**
     * savestate is 1 when the current item has no row in saves and 2 when it has at least one.
     * currentIndex is 0-based, and lastIndex is fixed once in onCreate from the list size.
     */
    int savestate = 1, lastIndex, currentIndex, Click_Count;
    boolean flag;
    /**
     * Counts navigation actions, from buttons and swipes together, since the counter last matched
     * GetAdClickCount(). It goes back to 0 only at that match.
     */
    public int click = 0;

    @SuppressLint("StaticFieldLeak")
    public static ArrayList<DataModel> titleList = new ArrayList<DataModel>();
    /* Banner */
    private final String TAG = ViewPager_Webview.class.getSimpleName();
    LinearLayout adContainer, bannerContainer, Own_Banner;
    private AdView FBadView;
    private CheckBox startVideoAdsMuted;
    private NativeAd nativeAd;
    /**
     * Stays null until the runnable posted in LoadAdmobBannerAds runs, and stays null when AdMob
     * is disabled, which is why the lifecycle methods check it.
     */
    com.google.android.gms.ads.AdView mAdView;
    FrameLayout adContainerView;
    /**
     * Assigned only by the load callback in requestNewInterstitial. The navigation handlers test
     * it for null before calling ShowADMOBInterstitialAD.
     */
    com.google.android.gms.ads.interstitial.InterstitialAd mInterstitialAd;
    private InterstitialAd FBinterstitialAd;
    TextView BannerTitle, BannerDescription;
    ImageView Banner_Image;

    Database database;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_pager_webview);
        // Every ad decision below reads this helper's status flags and unit ids, so it is opened
        // before any loader runs.
        database = Database.getInstance(ViewPager_Webview.this);
        database.open();
        adContainerView = findViewById(R.id.admob_banner_view_container);
        Own_Banner = findViewById(R.id.Own_Banner);
        Developer_Name = getIntent().getStringExtra("Developer_Name");
        String Intent_Title = getIntent().getStringExtra("Title");

        final ActionBar actionBar = getSupportActionBar();
        // The Title extra is treated as HTML. The theme must provide an action bar, because the
        // result of getSupportActionBar is used without a null check.
        actionBar.setTitle(Html.fromHtml(Intent_Title));
        actionBar.setDisplayHomeAsUpEnabled(true);

        LinearLayout swipeLayout = findViewById(R.id.Swipe);
        // Separate listener instances go on the container and the WebView, so each keeps its own
        // down coordinates, and a swipe over either view navigates.
        swipeLayout.setOnTouchListener(new SwipeTouchListener(ViewPager_Webview.this));
        webView = findViewById(R.id.Data_View);
        webView.setOnTouchListener(new SwipeTouchListener(ViewPager_Webview.this));
        /* Load banner */
        adContainer = findViewById(R.id.FB_BannerAds);
        bannerContainer = findViewById(R.id.IS_BannerAds);
        // The banner chain starts at AdMob. Each interstitial loader does nothing, apart from the
        // Audience Network initialize call, unless its network is enabled in the Database helper.
        LoadAdmobBannerAds();
        requestNewInterstitial();
        LoadFacebookInterstitialAds();
        LoadIronSourceInterstitialAds();
        // The checkbox must be found before refreshAd, which reads isChecked() to build the video
        // options.
        startVideoAdsMuted = findViewById(R.id.cb_start_muted);
        if (database.GetAdMobStatus()) {
            refreshAd();
        }
        /* Banner ends*/
        currentIndex = getIntent().getIntExtra("position", 1);
        Back_Btn = findViewById(R.id.Back_Btn);
        Copy = findViewById(R.id.Copy);
        Favorite_Btn = findViewById(R.id.Favorite_Btn);
        Count_Data = findViewById(R.id.Count_Data);
        Count_Data_Total = findViewById(R.id.Count_Data_Total);
        Share = findViewById(R.id.Share);
        More = findViewById(R.id.More);
        Forward_Btn = findViewById(R.id.Forward_Btn);
        // This favourites store is a separate database from the Database helper. It stays open for
        // the life of the activity and is closed in onDestroy.
        Favorite_DB = openOrCreateDatabase("Saves", MODE_PRIVATE, null);
        // The schema holds every column the favourite insert below writes.
        Favorite_DB.execSQL("CREATE TABLE IF NOT EXISTS saves(id INTEGER PRIMARY KEY, name TEXT, mobone TEXT, telephone TEXT, email TEXT, fax TEXT, finalimage TEXT, finaldes TEXT)");

        // Shows the position 1-based. For example, currentIndex 0 in a 5-item list shows 1 of 5.
        Count_Data.setText(String.valueOf(currentIndex + 1));
        Count_Data_Total.setText(String.valueOf(titleList.size()));
        Webview();

        // lastIndex is the index of the last item. currentIndex is kept within 0..lastIndex, and
        // Back and Forward stop at those ends.
        lastIndex = titleList.size() - 1;
        // With a one-item list, lastIndex and currentIndex are both 0, so both buttons start
        // disabled.
        if (currentIndex == 0) {

            Back_Btn.setEnabled(false);
        }

        if (currentIndex == lastIndex) {
            Forward_Btn.setEnabled(false);
        }


        Back_Btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Click_Count = Integer.valueOf(getString(R.string.ViewPager_Click_Count));
                // Worked example: with GetAdClickCount() returning 3, taps one and two call
                // Backward, and tap three resets click to 0 and shows an ad instead. Because click
                // is at least 1 after the increment, a count of 0 or below is never matched, so no
                // interstitial is shown.
                click++;
                if (click == database.GetAdClickCount()) {
                    click = 0;
                    // The networks are tried in a fixed order and the first true condition wins.
                    // Backward runs only when none of them applies, so a tap that shows an ad does
                    // not move.
                    if (database.GetAdMobStatus() && mInterstitialAd != null) {
                        ShowADMOBInterstitialAD();
                    } else if (database.GetFBStatus() && FBinterstitialAd.isAdLoaded()) {
                        FBinterstitialAd.show();
                    } else if (!database.GetDeveloperStatus().equals("0")) {
                        // DisplayOwnInterstitial shows nothing when there are no rows or every
                        // listed app is installed, and the tap still does not navigate in that
                        // case.
                        DisplayOwnInterstitial();
                    } else if (com.ironsource.mediationsdk.IronSource.isInterstitialReady()) {
                        com.ironsource.mediationsdk.IronSource.showInterstitial();
                    }  else {
                        Backward();
                    }
                } else {
                    Backward();
                }
            }
        });

        Copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager clipboard = (ClipboardManager) getBaseContext().getSystemService(Context.CLIPBOARD_SERVICE);
                // Html.fromHtml followed by toString drops the markup, so the clipboard gets the
                // item's plain text.
                ClipData clip = ClipData.newPlainText("label", Html.fromHtml(titleList.get(currentIndex).getName()).toString());
                clipboard.setPrimaryClip(clip);
                Toast.makeText(getBaseContext(), "Text Copied", Toast.LENGTH_SHORT).show();
            }
        });

        Share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(titleList.get(currentIndex).getName()).toString());
                // createChooser makes the app picker appear on every share, even when the user has
                // set a default app.
                startActivity(Intent.createChooser(intent, "Share Application Via"));
            }
        });

        More.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any developer status other than "0" opens a store search by publisher. If no app
                // handles the market scheme, startActivity throws ActivityNotFoundException and
                // the web search URL is used instead. Status "0" opens the in-app list.
                if (!database.GetDeveloperStatus().equals("0")) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + Developer_Name)));
                    } catch (ActivityNotFoundException e) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/search?q=" + Developer_Name)));
                    }
                } else {
                    startActivity(new Intent(ViewPager_Webview.this, MoreApplicationActivity.class).putExtra("Developer_Name", Developer_Name));
                }
            }
        });

        Forward_Btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Click_Count = Integer.valueOf(getString(R.string.ViewPager_Click_Count));
                click++;
                // Uses the same counter and the same network order as Back_Btn, with Forward as
                // the fallback, so button and swipe actions share one count toward the next
                // interstitial.
                if (click == database.GetAdClickCount()) {
                    click = 0;
                    if (database.GetAdMobStatus() && mInterstitialAd != null) {
                        ShowADMOBInterstitialAD();
                    } else if (database.GetFBStatus() && FBinterstitialAd.isAdLoaded()) {
                        FBinterstitialAd.show();
                    } else if (!database.GetDeveloperStatus().equals("0")) {
                        DisplayOwnInterstitial();
                    } else if (com.ironsource.mediationsdk.IronSource.isInterstitialReady()) {
                        com.ironsource.mediationsdk.IronSource.showInterstitial();
                    } else {
                        Forward();
                    }
                } else {
                    Forward();
                }
            }
        });

        // Sets the starting favourite state from the database, so the icon and savestate match the
        // item opened from the intent.
        flag = checkSubFive(titleList.get(currentIndex).getName());

        if (flag) {
            Favorite_Btn.setImageResource(R.drawable.favorite);
            savestate = 2;
        } else {
            Favorite_Btn.setImageResource(R.drawable.unfavorite);
            savestate = 1;
        }


        Favorite_Btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // savestate picks the action: insert when the item is not saved, delete when it
                // is. The icon and state flip before the database write.
                if (savestate == 1) {
                    Favorite_Btn.setImageResource(R.drawable.favorite);
                    savestate = 2;

                    SQLiteStatement sqLiteStatement;
                    // bindString throws IllegalArgumentException on null, so each DataModel getter
                    // used here must return a non-null string. An insert happens only when
                    // savestate is 1, meaning checkSubFive found no row with this name.
                    sqLiteStatement = Favorite_DB.compileStatement("INSERT INTO saves (name,mobone,telephone,email,fax,finalimage, finaldes) VALUES (?,?,?,?,?,?,?)");
                    sqLiteStatement.bindString(1, titleList.get(currentIndex).getName());
                    sqLiteStatement.bindString(2, titleList.get(currentIndex).getMobile());
                    sqLiteStatement.bindString(3, titleList.get(currentIndex).getTelephone());
                    sqLiteStatement.bindString(4, titleList.get(currentIndex).getEmail());
                    sqLiteStatement.bindString(5, titleList.get(currentIndex).getFax());
                    sqLiteStatement.bindString(6, titleList.get(currentIndex).getFinal_Image());
                    sqLiteStatement.bindString(7, titleList.get(currentIndex).getDescription());
                    sqLiteStatement.execute();

                    Toast.makeText(getApplicationContext(), "Added to Favorite List", Toast.LENGTH_SHORT).show();

                } else {


                    // Deletes every row whose name matches, so checkSubFive returns false for this
                    // item afterwards.
                    Favorite_DB.execSQL("DELETE FROM saves WHERE name = ?", new String[]{titleList.get(currentIndex).getName()});
                    Favorite_Btn.setImageResource(R.drawable.unfavorite);
                    savestate = 1;


                    Toast.makeText(getApplicationContext(), "Remove from Favorite List", Toast.LENGTH_SHORT).show();
                }
            }
        });


    }


    /**
     * At index 0 it only disables Back. Otherwise it steps back one and refreshes the counter, the
     * page and the favourite state, in the same order as Forward.
     */
    public void Backward() {
        if (currentIndex == 0) {
            Back_Btn.setEnabled(false);
        } else {

            currentIndex = currentIndex - 1;
            if (currentIndex == 0) {
                Back_Btn.setEnabled(false);
            }

            // After a step back there is always a later item, so Forward is re-enabled.
            Forward_Btn.setEnabled(true);

            Count_Data.setText(String.valueOf(currentIndex + 1));

            Count_Data_Total.setText(String.valueOf(titleList.size()));

            titleList.get(currentIndex).getName();

            Webview();

            // savestate still describes the previous item until this re-check. Without it, the
            // next Favorite tap would insert or delete on the wrong assumption.
            flag = checkSubFive(titleList.get(currentIndex).getName());
            if (flag) {
                Favorite_Btn.setImageResource(R.drawable.favorite);
                savestate = 2;
            } else {
                Favorite_Btn.setImageResource(R.drawable.unfavorite);
                savestate = 1;
            }

        }
    }
    /**
     * The mirror of Backward. At lastIndex it only disables Forward; otherwise it steps ahead one
     * and refreshes the counter, the page and the favourite state.
     */
    public void Forward() {
        if (currentIndex == lastIndex) {
            Forward_Btn.setEnabled(false);
        } else {

            // After a step forward the index is at least 1, so a previous item exists.
            Back_Btn.setEnabled(true);

            currentIndex++;
            // Uses >= so the Forward button is also disabled if currentIndex moves past lastIndex.
            if (currentIndex >= lastIndex) {
                Forward_Btn.setEnabled(false);
            }

            Count_Data.setText(String.valueOf(currentIndex + 1));

            // The total is read again from the list size on each move, although lastIndex stays as
            // set in onCreate.
            Count_Data_Total.setText(String.valueOf(titleList.size()));


            Webview();

            flag = checkSubFive(titleList.get(currentIndex).getName());
            if (flag) {
                Favorite_Btn.setImageResource(R.drawable.favorite);
                savestate = 2;
            } else {
                Favorite_Btn.setImageResource(R.drawable.unfavorite);
                savestate = 1;
            }
        }


    }

    /**
     * Copies the current item's fields into the instance fields, but only Name is rendered. The
     * other fields are kept for later use.
     */
    public void Webview() {

        Name = titleList.get(currentIndex).getName();
        Mobile = titleList.get(currentIndex).getMobile();
        Telephone = titleList.get(currentIndex).getTelephone();
        Fax = titleList.get(currentIndex).getFax();
        Email = titleList.get(currentIndex).getEmail();
        Description=titleList.get(currentIndex).getDescription();
        // Name is passed as a format argument rather than as the format string, so percent signs
        // inside it are not treated as format specifiers. Its HTML is inserted into the div as is.
        String htmlTag = "<div style=\"text-align: center\">%s</div>";
        // This is the same view as the webView field. Its zoom and DOM storage settings are
        // applied again on every redraw.
        WebView displayView = findViewById(R.id.Data_View);
        displayView.getSettings().setSupportZoom(true);
        displayView.getSettings().setBuiltInZoomControls(true);
        displayView.getSettings().setDomStorageEnabled(true);

        // With a null base URL the page is loaded as about:blank, so relative links in Name have
        // no origin to resolve against.
        displayView.loadDataWithBaseURL(null, String.format(htmlTag, Name), "text/html", "utf-8", null);
    }

    /**
     * Returns true when saves has at least one row whose name equals itemName exactly. The cursor
     * is closed on both paths before returning.
     */
    public boolean checkSubFive(String itemName) {
        // The name is bound as a parameter, so quotes or SQL characters in it are compared
        // literally.
        Cursor cursor = Favorite_DB.rawQuery("SELECT * FROM saves WHERE name = ?", new String[]{itemName});
        int rowcount = cursor.getCount();
        if (rowcount > 0) {
            cursor.close();
            return true;
        } else {
            cursor.close();
            return false;
        }
    }

    /**
     * Does nothing when AdMob is disabled. A loaded ad is shown once, so dismissal and show
     * failure both request a fresh one, and a failed load requests again straight away.
     */
    private void requestNewInterstitial() {
        if (database.GetAdMobStatus()) {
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
                    requestNewInterstitial();
                }
            });
        }
    }

    /**
     * Callers must check that mInterstitialAd is not null, and the three call sites do.
     */
    public void ShowADMOBInterstitialAD() {
        mInterstitialAd.show(ViewPager_Webview.this);
    }

    @Override
    public void onPause() {
        // The banner is paused before the activity pauses and resumed after it resumes, so the ad
        // view never runs while the activity is paused.
        if (mAdView != null) mAdView.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAdView != null) mAdView.resume();
    }

    @Override
    public void onDestroy() {
        if (mAdView != null) mAdView.destroy();
        // Closes the favourites database opened in onCreate. Favourite and navigation code that
        // runs after this point cannot query it.
        Favorite_DB.close();
        super.onDestroy();
    }

    /**
     * Records where a touch went down and compares it with where it came up. Horizontal travel
     * maps to Backward or Forward through the same counter and ad check as the buttons.
     */
    public class SwipeTouchListener implements View.OnTouchListener {
        /**
         * The threshold is in the same units as MotionEvent.getX and getY, which are pixels
         * relative to the touched view.
         */
        static final int MIN_DISTANCE = 100;
        private float downX, downY, upX, upY;
        private Activity activity;

        public SwipeTouchListener(ViewPager_Webview activity) {
            this.activity = activity;
        }

        /**
         * A right-to-left swipe moves to the next item. Only the AdMob interstitial is checked
         * here. The other networks are tried only from the buttons.
         */
        public void onRightToLeftSwipe() {
            Log.i(logTag, "RightToLeftSwipe!");
            Click_Count = Integer.valueOf(getString(R.string.ViewPager_Click_Count));
            click++;
            if (click == database.GetAdClickCount()) {
                click = 0;
                if (database.GetAdMobStatus() && mInterstitialAd != null) {
                    ShowADMOBInterstitialAD();
                } else {
                    Forward();
                }
            } else {
                Forward();
            }
        }

        /**
         * A left-to-right swipe moves to the previous item, with the same counter rule as
         * onRightToLeftSwipe.
         */
        public void onLeftToRightSwipe() {
            Log.i(logTag, "LeftToRightSwipe!");
            Click_Count = Integer.valueOf(getString(R.string.ViewPager_Click_Count));
            click++;
            if (click == database.GetAdClickCount()) {
                click = 0;
                if (database.GetAdMobStatus() && mInterstitialAd != null) {
                    ShowADMOBInterstitialAD();
                } else {
                    Backward();
                }
            } else {
                Backward();
            }
        }

        /**
         * Vertical swipes are only logged, but onTouch still returns true for them, so the up
         * event counts as handled.
         */
        public void onTopToBottomSwipe() {
            Log.i(logTag, "onTopToBottomSwipe!");
        }

        public void onBottomToTopSwipe() {
            Log.i(logTag, "onBottomToTopSwipe!");
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    downX = event.getX();
                    downY = event.getY();
                    // The layout's ACTION_DOWN is consumed so that the matching ACTION_UP reaches
                    // this listener. The WebView's goes on to its own handling, so it can scroll,
                    // zoom and follow links, and as the gesture's target it still passes the
                    // ACTION_UP to this listener.
                    return v != webView;
                }
                case MotionEvent.ACTION_UP: {
                    upX = event.getX();
                    upY = event.getY();

                    // Worked example: a touch down at x 300, y 200 and up at x 120, y 260 gives
                    // deltaX 180 and deltaY -60. Since 180 is over 100 and positive, this is a
                    // right-to-left swipe, and Forward is called.
                    float deltaX = downX - upX;
                    float deltaY = downY - upY;

                    // swipe horizontal?
                    if (Math.abs(deltaX) > MIN_DISTANCE) {
                        // left or right
                        if (deltaX < 0) {
                            // The horizontal test comes first, so a diagonal swipe that passes 100
                            // on both axes counts as horizontal.
                            this.onLeftToRightSwipe();
                            return true;
                        }
                        if (deltaX > 0) {
                            this.onRightToLeftSwipe();
                            return true;
                        }
                    } else {
                        Log.i(logTag, "Swipe was only " + Math.abs(deltaX) + " long horizontally, need at least " + MIN_DISTANCE);
                    }
                    // swipe vertical?
                    if (Math.abs(deltaY) > MIN_DISTANCE) {
                        // top or down
                        if (deltaY < 0) {
                            // Reached only when horizontal travel was 100 or less, or exactly 0.
                            this.onTopToBottomSwipe();
                            return true;
                        }
                        if (deltaY > 0) {
                            this.onBottomToTopSwipe();
                            return true;
                        }
                    } else {
                        Log.i(logTag, "Swipe was only " + Math.abs(deltaY) + " long vertically, need at least " + MIN_DISTANCE);
                    }

                    // Returning false for a short movement leaves it unconsumed, so taps on the
                    // WebView still work normally.
                    return false; // no swipe horizontally and no swipe vertically
                }
                case MotionEvent.ACTION_MOVE:
                    break;
            }
            // ACTION_MOVE and any other action are not consumed, so the WebView keeps scrolling
            // and zooming during the gesture.
            return false;
        }

        final static String logTag = "ActivitySwipeDetector";

    }

    /* Admob Banner */

    private void LoadAdmobBannerAds() {
        // The banner is built inside adContainerView.post, so it is created on the UI thread after
        // onCreate has returned instead of during it.
        if (database.GetAdMobStatus()) {
            adContainerView.post(() -> {
                mAdView = new com.google.android.gms.ads.AdView(ViewPager_Webview.this);
                mAdView.setAdUnitId(database.getADMOBBannerAdUnitId());
                // Clearing first keeps a single AdView in the container when this method runs
                // again after an ironSource banner failure.
                adContainerView.removeAllViews();
                adContainerView.addView(mAdView);
                com.google.android.gms.ads.AdSize adSize = Tools.getAdSize(ViewPager_Webview.this);
                AdRequest adRequest = Tools.getAdRequest(ViewPager_Webview.this);
                mAdView.setAdSize(adSize);
                mAdView.loadAd(adRequest);
                mAdView.setAdListener(new com.google.android.gms.ads.AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        super.onAdFailedToLoad(adError);
                        // A failed load hands over to the next network in the chain, not back to
                        // AdMob.
                        LoadFacebookBannerAds();
                    }

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        // On success only this container is shown and the other three are hidden.
                        // Every loader in the chain does the same, so whichever one loads last is
                        // the one visible.
                        adContainerView.setVisibility(View.VISIBLE);
                        adContainer.setVisibility(View.GONE);
                        bannerContainer.setVisibility(View.GONE);
                        Own_Banner.setVisibility(View.GONE);
                    }
                });
            });
        } else {
            LoadFacebookBannerAds();
        }
    }

    /**
     * Loads an Audience Network banner when that network is enabled. A load error, or the network
     * being disabled, falls through to DisplayOwnBanner.
     */
    final void LoadFacebookBannerAds() {
        if (database.GetFBStatus()) {
            AudienceNetworkAds.initialize(ViewPager_Webview.this);
            FBadView = new AdView(ViewPager_Webview.this, database.getFBBannerAdUnitId(), AdSize.BANNER_HEIGHT_50);
            adContainer.removeAllViews();
            adContainer.addView(FBadView);
            AdListener Fblistener = new AdListener() {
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
            AdView.AdViewLoadConfig loadAdConfig = FBadView.buildLoadAdConfig()
                    .withAdListener(Fblistener)
                    .build();
            FBadView.loadAd(loadAdConfig);
        } else {
            DisplayOwnBanner();
        }
    }

    /**
     * Does nothing without internet. With a developer status other than "0", it shows a random
     * not-yet-installed app from SelectFromMoreApps as a banner, using column 2 as the title, 4 as
     * a Base64 image, 5 as the package and 6 as the description. Status "0" goes to ironSource
     * instead.
     */
    private void DisplayOwnBanner() {
        if (IsInternetAvailable()) {
            if (!database.GetDeveloperStatus().equals("0")) {
                Cursor MoreAppsCursor = database.SelectFromMoreApps();
                int MoreApps_count = MoreAppsCursor.getCount();
                if (MoreApps_count > 0) {
                    // Holds the cursor positions of apps already on the device. These positions
                    // are excluded from the random pick.
                    ArrayList<Integer> InstalledRowList = new ArrayList<>();
                    MoreAppsCursor.moveToFirst();
                    for (int i = 0; i < MoreApps_count; i++) {
                        if (appInstalledOrNot(MoreAppsCursor.getString(5))) {
                            InstalledRowList.add(i);
                        }
                        MoreAppsCursor.moveToNext();
                    }
                    // When every listed app is installed the sizes match, and no banner is shown.
                    // The containers keep whatever visibility they already had.
                    if (InstalledRowList.size() != MoreApps_count) {
                        // Worked example: with 3 rows and row 1 installed, generateRandom(0, 2,
                        // [1]) keeps drawing until it gets 0 or 2.
                        MoreAppsCursor.moveToPosition(generateRandom(0, MoreApps_count - 1, InstalledRowList));
                        final String PackageName = MoreAppsCursor.getString(5);
                        Own_Banner.setVisibility(View.VISIBLE);
                        Banner_Image = findViewById(R.id.Banner_Image);
                        BannerTitle = findViewById(R.id.BannerTitle);
                        BannerDescription = findViewById(R.id.BannerDescription);
                        adContainerView.setVisibility(View.GONE);
                        adContainer.setVisibility(View.GONE);
                        bannerContainer.setVisibility(View.GONE);
                        Own_Banner.setVisibility(View.VISIBLE);
                        // If the Base64 data does not decode to an image, decodeByteArray returns
                        // null and the ImageView is left empty.
                        byte[] decodedString = Base64.decode(MoreAppsCursor.getString(4), Base64.DEFAULT);
                        Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                        Banner_Image.setImageBitmap(decodedByte);
                        BannerTitle.setText(MoreAppsCursor.getString(2));
                        // The marquee scrolls only while the TextView is selected and on a single
                        // line, which is why all three calls are needed.
                        BannerTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                        BannerTitle.setSelected(true);
                        BannerTitle.setSingleLine(true);
                        BannerDescription.setText(MoreAppsCursor.getString(6));
                        // The listener opens the package read from column 5 of the chosen row,
                        // so the cursor can be closed.
                        Own_Banner.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                try {
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + PackageName)));
                                } catch (ActivityNotFoundException anfe) {
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + PackageName)));
                                }
                            }
                        });
                    }
                }
                // Reached on every path after the query, including when the cursor has no rows.
                MoreAppsCursor.close();
            } else {
                // Reached only when the developer status is "0".
                LoadIronSourceBanner();
            }
        }
    }

    /**
     * Runs only when getFBRewardAdUnitId() returns a non-empty string, which is passed to
     * IronSource.init for the banner unit. If it is empty, the chain ends here with no banner.
     */
    private void LoadIronSourceBanner() {
        if (database.getFBRewardAdUnitId().length() > 0) {
            com.ironsource.mediationsdk.IronSource.init(ViewPager_Webview.this, database.getFBRewardAdUnitId(), com.ironsource.mediationsdk.IronSource.AD_UNIT.BANNER);
            IronSourceBannerLayout banner = com.ironsource.mediationsdk.IronSource.createBanner(ViewPager_Webview.this, ISBannerSize.BANNER);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            bannerContainer.removeAllViews();
            // Index 0 puts the banner ahead of any other children of the container.
            bannerContainer.addView(banner, 0, layoutParams);
            com.ironsource.mediationsdk.IronSource.loadBanner(banner, "DefaultBanner");
            banner.setBannerListener(new BannerListener() {
                @Override
                public void onBannerAdLoaded() {
                    adContainerView.setVisibility(View.GONE);
                    adContainer.setVisibility(View.GONE);
                    bannerContainer.setVisibility(View.VISIBLE);
                    Own_Banner.setVisibility(View.GONE);
                }

                @Override
                public void onBannerAdLoadFailed(com.ironsource.mediationsdk.logger.IronSourceError ironSourceError) {
                    // A failure sends the chain back to its start at AdMob.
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

    /* Facebook Interstitial */

    public void LoadFacebookInterstitialAds() {
        // Initialization runs even when the network is disabled. Only ad creation depends on
        // GetFBStatus().
        AudienceNetworkAds.initialize(ViewPager_Webview.this);
        if (database.GetFBStatus()) {
            FBinterstitialAd = new InterstitialAd(this, database.getFBInterstitialAdUnitId());
            InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // Reloading after dismissal or an error lets a later threshold tap find a
                    // loaded ad.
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
            InterstitialAd.InterstitialLoadAdConfig loadAdConfig = FBinterstitialAd.buildLoadAdConfig()
                    .withAdListener(interstitialAdListener)
                    .build();
            FBinterstitialAd.loadAd(loadAdConfig);
        }
    }

    /**
     * Uses the same selection of a random not-installed app as DisplayOwnBanner, but shows it in a
     * full-screen Dialog. It shows nothing when there are no rows or every listed app is
     * installed.
     */
    private void DisplayOwnInterstitial() {
        if (!database.GetDeveloperStatus().equals("0")) {
            Cursor MoreAppsCursor = database.SelectFromMoreApps();
            int MoreApps_count = MoreAppsCursor.getCount();
            if (MoreApps_count > 0) {
                ArrayList<Integer> InstalledRowList = new ArrayList<>();
                MoreAppsCursor.moveToFirst();
                for (int i = 0; i < MoreApps_count; i++) {
                    if (appInstalledOrNot(MoreAppsCursor.getString(5))) {
                        InstalledRowList.add(i);
                    }
                    MoreAppsCursor.moveToNext();
                }
                if (InstalledRowList.size() != MoreApps_count) {
                    MoreAppsCursor.moveToPosition(generateRandom(0, MoreApps_count - 1, InstalledRowList));
                    final String PackageName = MoreAppsCursor.getString(5);
                    final Dialog dialog = new Dialog(this, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen);
                    dialog.setContentView(R.layout.s_dialog_own_interstitial_ads);
                    // The dialog is shown before its views are filled. Its findViewById calls work
                    // because setContentView has already inflated the layout.
                    dialog.show();
                    ImageView CrossButton = dialog.findViewById(R.id.CrossButton);
                    CrossButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                    ImageView image = dialog.findViewById(R.id.NewApps_Image);
                    byte[] decodedString = Base64.decode(MoreAppsCursor.getString(4), Base64.DEFAULT);
                    Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                    image.setImageBitmap(decodedByte);
                    TextView AppNameTextView = dialog.findViewById(R.id.Ads_AppName);
                    AppNameTextView.setText(MoreAppsCursor.getString(2));
                    TextView DescriptionTextView = dialog.findViewById(R.id.Ads_App_Des);
                    DescriptionTextView.setText(MoreAppsCursor.getString(6));
                    RelativeLayout relativeLayout = dialog.findViewById(R.id.FullScreenAds);
                    // A tap anywhere on the full-screen layout opens the store listing, using the
                    // web URL if the market scheme is not handled, and then closes the dialog.
                    relativeLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + PackageName)));
                            } catch (ActivityNotFoundException anfe) {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + PackageName)));
                            }
                            dialog.dismiss();
                        }
                    });
                }
            }
            // The dialog's listeners keep only PackageName and the dialog itself, so the cursor
            // can be closed while the dialog is still open.
            MoreAppsCursor.close();
        }
    }

    /**
     * Picks a row index not listed in the given list. The first draw and every retry are in
     * 0..range, so range is the last row's index: with 3 rows, any pick is 0, 1 or 2. When range
     * is 0, it returns 0 without looking at the list.
     */
    public int generateRandom(int from, int range, ArrayList<Integer> excludedRows) {
        int random_num = 0;
        Random randomGenerator = new Random();
        if (range != 0) {
            random_num = randomGenerator.nextInt(range + 1);
            // The loop ends only because callers pass a list that leaves at least one index in
            // 0..range uncovered, which the size check in the callers ensures.
            while (excludedRows.contains(random_num)) {
                random_num = randomGenerator.nextInt(range + 1);
            }
        } else {
            // The one-row case: callers reach here only when that single row is not installed.
            random_num = 0;
        }
        return random_num;
    }

    /**
     * Takes a package name. It returns true when PackageManager knows the package and false when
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

    /**
     * Uses the same non-empty string check as LoadIronSourceBanner. The listener reloads after a
     * failed load or a closed ad, so IronSource.isInterstitialReady can turn true again for the
     * navigation handlers.
     */
    public void LoadIronSourceInterstitialAds() {
        if (database.getFBRewardAdUnitId().length() > 0) {
            com.ironsource.mediationsdk.IronSource.init(ViewPager_Webview.this, database.getFBRewardAdUnitId());
            com.ironsource.mediationsdk.IronSource.setMetaData("Facebook_IS_CacheFlag", "IMAGE");
            com.ironsource.mediationsdk.IronSource.loadInterstitial();
            com.ironsource.mediationsdk.IronSource.setInterstitialListener(new InterstitialListener() {
                @Override
                public void onInterstitialAdReady() {
                }

                @Override
                public void onInterstitialAdLoadFailed(com.ironsource.mediationsdk.logger.IronSourceError ironSourceError) {
                    com.ironsource.mediationsdk.IronSource.loadInterstitial();
                }

                @Override
                public void onInterstitialAdOpened() {
                }

                @Override
                public void onInterstitialAdClosed() {
                    com.ironsource.mediationsdk.IronSource.loadInterstitial();
                }

                @Override
                public void onInterstitialAdShowSucceeded() {
                }

                @Override
                public void onInterstitialAdShowFailed(com.ironsource.mediationsdk.logger.IronSourceError ironSourceError) {
                }

                @Override
                public void onInterstitialAdClicked() {
                }
            });
        }
    }

    /**
     * Registers each asset view with the NativeAdView before filling it. Body text is shown only
     * when the ad supplies one.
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

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        // The media content comes from the loaded ad, and the media view is made visible
        // regardless of the ad type.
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

        // setNativeAd is called after every asset view is registered and filled, so the SDK
        // attaches the ad to the populated views.
        adView.setNativeAd(nativeAd);

        // Video lifecycle callbacks are attached only when the media content has video.
        VideoController vc = nativeAd.getMediaContent().getVideoController();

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
     * Called from onCreate only when AdMob is enabled. A loaded native ad replaces the contents of
     * the fl_adplaceholder frame.
     */
    private void refreshAd() {
        AdLoader.Builder builder = new AdLoader.Builder(this, database.getADMOBNativeAdUnitId());
        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            private Object nativeAd;

            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                boolean isDestroyed = false;
                // isDestroyed exists only from JELLY_BEAN_MR1, so on older versions only
                // isFinishing and isChangingConfigurations are checked.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    isDestroyed = isDestroyed();
                }
                // An ad that arrives while the activity is ending or being recreated is destroyed
                // instead of being attached to views that are going away.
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
                        (NativeAdView) getLayoutInflater().inflate(R.layout.ad_unified, null);
                populateNativeAdView(nativeAd, adView);
                // Clearing the frame first leaves exactly one native ad view in the placeholder
                // after each load.
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            }

        });
        // The mute choice is read from the checkbox when the request is built, so later changes to
        // it do not affect this load.
        VideoOptions videoOptions =
                new VideoOptions.Builder().setStartMuted(startVideoAdsMuted.isChecked()).build();
        NativeAdOptions adOptions =
                new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
        builder.withNativeAdOptions(adOptions);
        // A failed native load does nothing, so the placeholder keeps its current contents.
        AdLoader adLoader = builder.withAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
            }
        }).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

}
