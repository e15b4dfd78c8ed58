/*
 * Tests MoreApplicationActivity over more apps stored the way the @Before does it: start the local
 * backend, fetch the app list through ApiService, convert each image URL to Base64 and insert the
 * result. Each test first stores the moreinfo row for a chosen package. Its developer status
 * decides whether a tap opens a store page or shows a dialog. list() lays out the RecyclerView so
 * that its rows exist as child views.
 */
package kotlin.io.sample;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ca.fb.status.R;

import kotlin.io.sample.helper.BaseActivity;
import kotlin.io.sample.helper.Database;
import kotlin.io.sample.model.moreapp.Response;
import kotlin.io.sample.service.ApiClient;
import kotlin.io.sample.service.ApiService;
import kotlin.io.sample.service.SecureUser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(ca.fb.status.AppRunner.class)
public class MoreApplicationActivityTest {
    private Database database;
    private ApiService api;

    // As the main screens' sync: the app's more apps from the app-info server, images stored as Base64
    @Before
    public void storeMoreApps() throws Exception {
        // The backend is started before the client is created and the requests are made.
        backend.Backend.start();
        Context context = RuntimeEnvironment.getApplication();
        database = Database.getInstance(context);
        database.open();
        api = ApiClient.getClient(context).create(ApiService.class);
        // Clearing the table first keeps the stored count at the two apps the server returns.
        database.DeleteAllFromMoreApps();
        // blockingGet waits for the Single to succeed and throws on failure, so setup fails if the
        // fetch fails.
        for (Response app : api.getMoreApps(new SecureUser(context.getPackageName())).blockingGet().getResponse()) {
            app.setAppImage(new BaseActivity().convertUrlToBase64(app.getAppImage()));
            database.InsertToMoreApps(app);
        }
    }

    private static RecyclerView list(MoreApplicationActivity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Without a measure and a 480×800 layout, the RecyclerView creates no children, and
        // getChildAt would return null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        return list;
    }

    @Test
    public void listsTheStoredAppsAndATapOnANotInstalledOneOpensItsStorePage() {
        // developer status "1", as the server answers for this app
        database.InsertMoreInfo(api.getMoreInfo(new SecureUser("ca.fb.status")).blockingGet().getResponse().get(0));
        MoreApplicationActivity activity = Robolectric.setupActivity(MoreApplicationActivity.class);
        RecyclerView list = list(activity);
        // The two apps appear in order, Quotes Daily then Easy Recipes.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Quotes Daily", ((TextView) list.getChildAt(0).findViewById(R.id.MoreApps_Title)).getText().toString());
        assertEquals("Easy Recipes", ((TextView) list.getChildAt(1).findViewById(R.id.MoreApps_Title)).getText().toString());

        // Tapping the second row opens market details for ca.sample.recipes.
        list.getChildAt(1).performClick();
        assertEquals("market://details?id=ca.sample.recipes", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void withStatusZeroTheDialogCopiesPubAndTheDeveloperName() {
        // a developer whose status is "0": the data set's Other Maker
        database.InsertMoreInfo(api.getMoreInfo(new SecureUser("ca.other.weather")).blockingGet().getResponse().get(0));
        MoreApplicationActivity activity = Robolectric.setupActivity(MoreApplicationActivity.class);
        // Tapping the first row, Quotes Daily, opens an alert dialog that names the app.
        list(activity).getChildAt(0).performClick();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Quotes Daily", ((TextView) dialog.findViewById(R.id.Ads_AppName)).getText().toString());
        TextView instruction = dialog.findViewById(R.id.PlayStore_Instruction);
        assertTrue(instruction.getText().toString().contains("pub:Other Maker"));
        // Clicking the instruction copies the "pub:" search text for the developer to the
        // clipboard.
        instruction.performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("pub:Other Maker", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
