/*
 * Lists the other apps stored in the local database and opens the one the user taps. On creation,
 * rows from the more-apps table are copied into Response models. The models go to MoreAppsAdapter,
 * which reports taps back through onItemClick. A tapped app is launched if it is installed.
 * Otherwise the stored developer status decides the next step. It either opens the store listing
 * or shows a dialog with the app's title, HTML description and an instruction that copies the
 * developer name. No network call is made here; everything comes from the database.
 */
package kotlin.io.sample;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ca.fb.status.R;

import java.util.ArrayList;

import kotlin.io.sample.helper.Database;
import kotlin.io.sample.model.moreapp.Response;

public class MoreApplicationActivity extends AppCompatActivity implements MoreAppsAdapter.OnItemClick {
    RecyclerView recyclerView;
    /**
     * Reused list, cleared at the start of LoadMoreApps so a reload does not duplicate entries.
     */
    ArrayList<Response> models = new ArrayList<>();
    MoreAppsAdapter appsAdapter;
    Database database;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.s_activity_more_apps);

        // initialise Toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.more_application));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        database = Database.getInstance(this);
        // Must be opened before SelectFromMoreApps and the developer lookups in onItemClick use
        // it.
        database.open();

        // Initialise RecyclerView
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        LoadMoreApps();
    }

    private void LoadMoreApps() {
        models.clear();

        Cursor cursor = database.SelectFromMoreApps();
        // Column indexes 0 to 7 must match the column order of the query; with zero rows the list
        // stays empty but the adapter is still attached.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            // moveToFirst precedes the do-while so the first row is read before moveToNext
            // advances; the count check keeps this loop off an empty cursor.
            do {
                Response response = new Response();
                response.setAppId(cursor.getString(0));
                response.setAppIdManual(cursor.getString(1));
                response.setAppTitle(cursor.getString(2));
                response.setAppDescription(cursor.getString(3));
                response.setAppImage(cursor.getString(4));
                response.setAppLink(cursor.getString(5));
                response.setAppExtra(cursor.getString(6));
                response.setAppDemo(cursor.getString(7));
                models.add(response);
            } while (cursor.moveToNext());
        }
        // The cursor is closed after all values have been read into the models.
        cursor.close();

        // The activity serves both as context and as the click callback the adapter invokes.
        appsAdapter = new MoreAppsAdapter(this, models, this);
        recyclerView.setAdapter(appsAdapter);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar Up arrow behaves the same as Back, leaving this screen.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onItemClick(Response response) {
        Toast.makeText(this, response.getAppTitle(), Toast.LENGTH_SHORT).show();

        // The stored app link is used as an installed-package name, and for the store URLs below.
        String packageName = response.getAppLink();
        PackageManager pm = getPackageManager();
        try {
            Intent intent = pm.getLaunchIntentForPackage(packageName);
            // A null intent means no launchable activity exists for that package; throwing here
            // sends that case into the same fallback as an unknown package.
            if (intent == null) {
                throw new PackageManager.NameNotFoundException();
            }
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            startActivity(intent);
        } catch (PackageManager.NameNotFoundException e) {
            // A status of "0" shows the instruction dialog; any other value, such as "1", opens
            // the store listing directly.
            if (!database.GetDeveloperStatus().equals("0")) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                } catch (ActivityNotFoundException anfe) {
                    // Reached when no app handles the market scheme; the same listing is then
                    // opened as a web address.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
                }
            } else {
                LayoutInflater layoutInflater = LayoutInflater.from(this);
                // Inflated without a parent because the dialog supplies its own container through
                // setView.
                View addView = layoutInflater.inflate(R.layout.s_dialog_playstore, null, false);
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setView(addView);
                final AlertDialog alertDialog = builder.create();
                // The dialog is shown before its views are filled; they are reached through
                // addView, so the order does not matter.
                alertDialog.show();

                // Initialise View
                TextView PlayStore_Instruction = addView.findViewById(R.id.PlayStore_Instruction);
                PlayStore_Instruction.setText(getString(R.string.Download_Apps1) + database.GetDeveloperName() + getString(R.string.Download_Apps2));
                PlayStore_Instruction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                        // The copied text is "pub:" followed by the developer name, e.g.
                        // "pub:XYZ".
                        ClipData clipData = ClipData.newPlainText("Content Text", "pub:" + database.GetDeveloperName());
                        clipboard.setPrimaryClip(clipData);

                        Toast.makeText(MoreApplicationActivity.this, "Developer Name Copied", Toast.LENGTH_SHORT).show();
                    }
                });

                TextView Ads_AppName = addView.findViewById(R.id.Ads_AppName);
                Ads_AppName.setText(response.getAppTitle());
                WebView Ads_AppDes = addView.findViewById(R.id.Ads_AppDes);
                Ads_AppDes.getSettings().setSupportZoom(true);
                Ads_AppDes.getSettings().setBuiltInZoomControls(true);
                Ads_AppDes.getSettings().setDomStorageEnabled(true);
                Ads_AppDes.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);

                String mime = "text/html";
                String encoding = "utf-8";
                // The description is treated as HTML and wrapped in a justified div, then loaded
                // as UTF-8 with no base URL.
                String html = "<div style=\"text-align: justify\">" + response.getAppDescription() + "</div>";
                Ads_AppDes.loadDataWithBaseURL(null, html, mime, encoding, null);

                Button ButtonOK = addView.findViewById(R.id.buttonOk);
                ButtonOK.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only closes the dialog; the user stays on the list.
                        alertDialog.dismiss();
                    }
                });
            }
        }
    }
}
