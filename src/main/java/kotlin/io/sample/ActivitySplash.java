/*
 * Shows a splash screen for about three seconds and, when the device is online, refreshes cached
 * server data in the background. The layout is coloured, the installed version is shown, and any
 * stored developer name is displayed. The logo zooms out, and the progress bar appears when the
 * zoom ends. Two background requests refresh the stored more-info and ad-unit records, with
 * results handled on the main thread. After 3000 ms Main_Activity starts and the splash finishes
 * whether or not the requests have completed, and onDestroy then cancels any request still
 * running.
 */
package kotlin.io.sample;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ca.fb.status.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import kotlin.io.sample.helper.BaseActivity;
import kotlin.io.sample.helper.Database;
import kotlin.io.sample.model.adunit.AdUnit;
import kotlin.io.sample.model.moreinfo.MoreInfo;
import kotlin.io.sample.model.moreinfo.Response;
import kotlin.io.sample.service.ApiClient;
import kotlin.io.sample.service.ApiService;
import kotlin.sequences.Main_Activity;

public class ActivitySplash extends BaseActivity {
    /**
     * Holds both request subscriptions so onDestroy can cancel them with one dispose call.
     */
    private CompositeDisposable disposable;
    private ApiService apiService;
    Database database;
    TextView Splash_DeveloperName;
    /**
     * Kept as a field so onDestroy can remove the delayed navigation runnable posted to it.
     */
    private final Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.s_activity_splash);

        // Instance Of Layout
        RelativeLayout relativeLayout = findViewById(R.id.Splash_Screen);
        relativeLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));

        // Set Text Color
        TextView Splash_Text = findViewById(R.id.Splash_Text);
        Splash_Text.setTextColor(getResources().getColor(R.color.white));
        TextView Splash_Sponsor = findViewById(R.id.Splash_Sponsor);
        Splash_Sponsor.setTextColor(getResources().getColor(R.color.white));
        Splash_DeveloperName = findViewById(R.id.Splash_DeveloperName);
        Splash_DeveloperName.setTextColor(getResources().getColor(R.color.white));
        TextView textView = findViewById(R.id.VersionTxt);
        textView.setTextColor(getResources().getColor(R.color.white));

        // Set App version
        PackageManager pm = getPackageManager();
        PackageInfo pInfo = null;
        try {
            // Reads this app's own package, so versionName and versionCode describe the running
            // build.
            pInfo = pm.getPackageInfo(this.getPackageName(), PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // For example, versionName "1.2" and versionCode 5 display as "Version : 1.2, Version Code
        // : 5".
        String version = pInfo.versionName + ", Version Code : " + pInfo.versionCode;
        textView.setText("Version : " + version);

        ImageView logo = findViewById(R.id.logo);
        Animation zoom_out = AnimationUtils.loadAnimation(this, R.anim.zoom_out);
        logo.startAnimation(zoom_out);
        // The progress bar stays in its layout state until the zoom-out finishes, then
        // onAnimationEnd makes it visible.
        zoom_out.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ProgressBar progressBar = findViewById(R.id.progressBar);
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        disposable = new CompositeDisposable();
        apiService = ApiClient.getClient(getApplicationContext()).create(ApiService.class);

        // Create Database
        database = Database.getInstance(this);
        // The database must be open before IsMoreInfoAvailable here and before the request
        // callbacks below read or write it.
        database.open();

        // The name comes from a previous successful fetch; when nothing is stored, the text view
        // keeps its layout text.
        if (database.IsMoreInfoAvailable()) {
            // display developer name
            Splash_DeveloperName.setText(database.GetDeveloperName());
        }

        // Offline, no request is made and the splash still advances after the delay using whatever
        // is already stored.
        if (IsInternetAvailable()) {
            // Load more info and ad unit
            GetMoreInfo();
            GetAdUnit();
        }

        // The timer does not wait for the requests; after 3000 ms navigation happens regardless of
        // their progress.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(ActivitySplash.this, Main_Activity.class));
                // Finishing removes the splash from the back stack, so Back from the main screen
                // does not return here.
                finish();
            }
        }, 3000);
    }

    private void GetMoreInfo() {
        disposable.add(apiService.getMoreInfo(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<MoreInfo>() {
                    @Override
                    public void onSuccess(MoreInfo moreInfo) {
                        // Status is compared as the string "true", and only the first element of
                        // the response list is stored.
                        if (moreInfo.getStatus().equals("true")) {
                            Response response =  moreInfo.getResponse().get(0);

                            // Update More Info In Database
                            if (database.IsMoreInfoAvailable()) {
                                database.UpdateMoreInfo(response);
                            } else {
                                database.InsertMoreInfo(response);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }));
    }

    private void GetAdUnit() {
        disposable.add(apiService.getAdUnit(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<AdUnit>() {
                    @Override
                    public void onSuccess(AdUnit adUnit) {
                        if (adUnit.getStatus().equals("true")) {
                            kotlin.io.sample.model.adunit.Response response = adUnit.getResponse().get(0);

                            // Update Ad Unit In Database
                            database.UpdateAdUnit(response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops results from being delivered after the activity is gone; removing
        // callbacks keeps Main_Activity from opening if the splash is closed before 3000 ms.
        disposable.dispose();
        handler.removeCallbacksAndMessages(null);
    }
}
