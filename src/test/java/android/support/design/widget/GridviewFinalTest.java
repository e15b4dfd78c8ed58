/*
 * Robolectric tests of Gridview_Final, the last level, which lists the articles of one path. The
 * helpers Articles.download and Articles.open give a filled screen, and names joins each modelList
 * name with ";". The tests cover the list for English, Bangla and a five-level path, and downloads
 * that fail or return a bad row yet leave the stored rows as they were. They also cover the own-ad
 * random pick, toolbar search over several columns, a tap that opens ViewPager_Webview, and a long
 * press whose contact dialog dials.
 */
package android.support.design.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.os.Looper;
import android.support.transition.DataModel;
import android.support.transition.ViewPager_Webview;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import ca.fb.status.Articles;
import ca.fb.status.R;
import ca.fb.status.Wait;

import com.sun.net.httpserver.HttpServer;

import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(ca.fb.status.AppRunner.class)
public class GridviewFinalTest {
    /**
     * Names are joined in list order, each followed by ";", so an empty list gives an empty
     * string.
     */
    private static String names(Gridview_Final activity) {
        StringBuilder names = new StringBuilder();
        for (DataModel model : activity.modelList) {
            names.append(model.getName()).append(";");
        }
        return names.toString();
    }

    @Test
    public void downloadFillsTheListOfThePathInEitherLanguage() throws Exception {
        // The returned screen is the one shown after a download of the Helplines path.
        Gridview_Final activity = Articles.download("English", "Helplines");
        assertEquals("Helplines", activity.getSupportActionBar().getTitle().toString());
        // The three Helplines rows in list order.
        assertEquals("City Hospital;Fire Service;Post Office;", names(activity));
        // The grid adapter's count equals the model list size, which shows the view draws the same
        // rows.
        assertEquals(3, ((GridView) activity.findViewById(R.id.Final_Gridview)).getAdapter().getCount());

        // a level-5 path, and the Bangla columns for the same table
        assertEquals("Sunday Sun;Sunday Coffee;", names(Articles.open("English", "Love Status", "Romantic", "Short Lines", "Morning", "Weekend", "Sunday")));
        // For a Bangla path the names come from the Bangla columns of the same table.
        Gridview_Final bangla = Articles.open("Bangla", "অনুপ্রেরণা");
        assertEquals("এখনই শুরু করো;ছোট পদক্ষেপ;", names(bangla));
        // a Bangla screen's own download reloads the Bangla columns
        ShadowToast.reset();
        assertEquals("এখনই শুরু করো;ছোট পদক্ষেপ;", names(Articles.download("Bangla", "অনুপ্রেরণা")));
    }

    @Test
    public void aFailedDownloadSaysSoAndKeepsTheRows() throws Exception {
        // The test works on the same screen throughout, so its database handle is used again for
        // both row counts.
        Gridview_Final activity = Articles.download("English", "Helplines");
        // Rows stored before the two failed downloads, compared at the end.
        long rows = DatabaseUtils.queryNumEntries(activity.Main_ListView_DB, "articles");
        ShadowToast.reset();
        // The download menu item runs inside Articles.unreachable, and its failure shows as the
        // "Update Failed" toast.
        Articles.unreachable(() -> {
            shadowOf(activity).clickMenuItem(R.id.download);
            // The toast arrives later than the click, so the test polls until one appears instead
            // of asserting at once.
            Wait.until(() -> ShadowToast.getTextOfLatestToast() != null);
        });
        assertEquals("Update Failed", ShadowToast.getTextOfLatestToast());

        // the server's reply with an empty id in its last row
        HttpURLConnection content = (HttpURLConnection) new URL("https://status-data.example/AndroidApps/facebook_status.php").openConnection();
        // setDoOutput makes the connection send a body, here admin=key, as a POST.
        content.setDoOutput(true);
        content.getOutputStream().write("admin=key".getBytes(StandardCharsets.UTF_8));
        // The whole reply is read as JSON, and its details array holds the rows.
        JSONObject reply = new JSONObject(new String(content.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
        JSONArray details = reply.getJSONArray("details");
        // Only the last row is altered, with an empty Subfiveidmanual, and the rest of the reply
        // stays as the server sent it.
        details.getJSONObject(details.length() - 1).put("Subfiveidmanual", "");
        byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
        // Port 0 takes any free port, and the server answers every path with the altered body.
        HttpServer bad = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        bad.createContext("/", exchange -> {
            // The length is the byte count, because the UTF-8 body can hold Bangla text whose
            // characters take several bytes each.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        bad.start();
        ShadowToast.reset();
        // DownloadTask is started directly here and not from the menu, so the progressDialog field
        // is given a dialog first.
        activity.progressDialog = new ProgressDialog(activity);
        // The task takes the URL to fetch as its argument, here the local server's root.
        activity.new DownloadTask().execute("http://127.0.0.1:" + bad.getAddress().getPort() + "/");
        Wait.until(() -> ShadowToast.getTextOfLatestToast() != null);
        // stop(0) shuts the server down without waiting for open exchanges.
        bad.stop(0);
        assertEquals("Update Failed", ShadowToast.getTextOfLatestToast());
        // The row count and the list are both as they were before, so the reply with the bad row
        // neither replaced nor added rows.
        assertEquals(rows, DatabaseUtils.queryNumEntries(activity.Main_ListView_DB, "articles"));
        assertEquals("City Hospital;Fire Service;Post Office;", names(activity));
    }

    @Test
    public void theOwnAdPickReachesRowZero() throws Exception {
        // three promoted apps, only the first not installed
        Gridview_Final activity = Robolectric.buildActivity(Gridview_Final.class).get();
        // The expected string is fifty "0" characters, one per pick: with 1 and 2 in the list
        // passed in, 0 is the only value from 0 to 2 that comes back.
        assertEquals("0".repeat(50), Wait.picks(() -> activity.generateRandom(0, 2, new ArrayList<>(List.of(1, 2)))));
    }

    @Test
    public void searchNarrowsTheListAndAnEmptyQueryRestoresIt() throws Exception {
        Gridview_Final activity = Articles.download("English", "Helplines");
        Toolbar toolbar = activity.findViewById(R.id.action_bar);
        // The search view is the action view of the toolbar's action_search menu item.
        SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView();

        // Lowercase "fire" still finds "Fire Service", so the match ignores case.
        search.setQuery("fire", false);
        assertEquals("Fire Service;", names(activity));
        search.setQuery("post.example", false); // e-mail
        assertEquals("Post Office;", names(activity));
        search.setQuery("0100103", false); // fax
        assertEquals("City Hospital;", names(activity));
        // Clearing the query lists all three rows again.
        search.setQuery("", false);
        assertEquals("City Hospital;Fire Service;Post Office;", names(activity));
    }

    @Test
    public void aTapOpensThePagerOnThatItem() throws Exception {
        Gridview_Final activity = Articles.download("English", "Helplines");
        GridView grid = activity.findViewById(R.id.Final_Gridview);
        // A tap on position 1, the second row, Fire Service.
        grid.performItemClick(null, 1, 1);

        Intent pager = shadowOf(activity).getNextStartedActivity();
        assertEquals(ViewPager_Webview.class.getName(), pager.getComponent().getClassName());
        // The intent carries only the position and the screen title, while the rows reach the
        // pager through the static ViewPager_Webview.titleList.
        assertEquals(1, pager.getIntExtra("position", -1));
        assertEquals("Helplines", pager.getStringExtra("Title"));
        assertEquals("Fire Service", ViewPager_Webview.titleList.get(1).getName());
    }

    @Test
    public void aLongPressOpensTheContactDialogWhoseRowsDial() throws Exception {
        Gridview_Final activity = Articles.download("English", "Helplines");
        GridView grid = activity.findViewById(R.id.Final_Gridview);
        // The long-click listener is called directly with position 0, which is City Hospital.
        grid.getOnItemLongClickListener().onItemLongClick(grid, null, 0, 0);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("City Hospital", ((TextView) dialog.findViewById(R.id.Title_Menu)).getText().toString());
        // the item's image name ("call_icon") found in the app's R
        assertEquals(R.drawable.call_icon, shadowOf(((ImageView) dialog.findViewById(R.id.Title_Image)).getDrawable()).getCreatedFromResId());
        ListView rows = dialog.findViewById(R.id.component_list);
        // The dialog lists eight contact rows for the item.
        assertEquals(8, rows.getAdapter().getCount());
        // Row 0 is the mobile number, and a tap on it starts a dial intent.
        rows.performItemClick(null, 0, 0);
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The number follows "tel:" with a space between them.
        assertEquals("tel: +15550100101", dial.getDataString());

        // Post Office has no mobile number: a toast in place of the dialer
        grid.getOnItemLongClickListener().onItemLongClick(grid, null, 2, 2);
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.component_list)).performItemClick(null, 0, 0);
        // Idling the main looper lets the posted toast show before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Mobile Number Not Found", ShadowToast.getTextOfLatestToast());
        // No dial intent was started for the missing number.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
