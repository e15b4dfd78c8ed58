/*
 * Runs a live search over the articles table of the on-device Articles database. Each change of
 * the query text reruns a LIKE query over six columns, refills the shared modelList and refreshes
 * the adapter. onCreate runs an empty search, so the screen opens with every row listed. A tap
 * hands the current modelList and its position to Favourite_Listview.openPager, with the search
 * title and the developer name taken from the starting intent.
 */
package kotlin.sequences;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.annotation.Favourite_Listview;
import android.support.design.widget.Final_Gridview_Adapter;
import android.support.transition.DataModel;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;

import java.util.ArrayList;

import ca.fb.status.R;

/**
 * Search over every final item of "Articles" (the fields the final screen searches). A tap opens
 * the pager on the results.
 */
public class Search_Listview extends AppCompatActivity {

    /**
     * The adapter and the pager call share this list, and Search clears and refills it in place so
     * the adapter keeps pointing at the same object.
     */
    ArrayList<DataModel> modelList = new ArrayList<>();
    Final_Gridview_Adapter adapter;
    SQLiteDatabase Main_ListView_DB;
    String Developer_Name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_listview);
        getSupportActionBar().setTitle(R.string.nav_search);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Developer_Name = getIntent().getStringExtra("Developer_Name");

        // Opens the Articles database, creating it if absent, and the query below needs an
        // articles table inside it.
        Main_ListView_DB = openOrCreateDatabase("Articles", MODE_PRIVATE, null);

        ListView listView = findViewById(R.id.List_View);
        adapter = new Final_Gridview_Adapter(this, R.layout.final_listview_entry, modelList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Favourite_Listview.openPager(Search_Listview.this, modelList, position, getString(R.string.nav_search), Developer_Name);
            }
        });

        SearchView searchView = findViewById(R.id.Search_View);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView's own handling, because
                // searching already happens on each text change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Every keystroke reruns the whole query on the main thread.
                Search(newText);
                return false;
            }
        });
        // An empty text gives the pattern "%%", which matches any row where at least one of the
        // six columns is non-null.
        Search("");
    }

    // every item whose phone, name, e-mail, telephone, fax or text holds the text ("" gives all)
    private void Search(String text) {
        // The text is bound as a parameter, so quotes in it do not alter the SQL, but a % or _
        // typed by the user still acts as a wildcard. For example, "fire" becomes "%fire%" and,
        // since SQLite's LIKE ignores ASCII case, it matches "Fire Service".
        String pattern = "%" + text + "%";
        modelList.clear();
        // The same pattern fills all six placeholders, and Favourite_Listview.addItems is handed
        // the cursor together with the list to fill.
        Favourite_Listview.addItems(Main_ListView_DB.rawQuery("SELECT * FROM articles WHERE mobone LIKE ? OR name LIKE ? OR email LIKE ? OR telephone LIKE ? OR fax LIKE ? OR finaldes LIKE ?",
                new String[]{pattern, pattern, pattern, pattern, pattern, pattern}), modelList);
        // Without this the grid would keep drawing the rows from before the clear.
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
