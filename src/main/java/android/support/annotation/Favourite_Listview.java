/*
 * Lists the rows of the saves table in the Saves database and opens the pager on a tapped row.
 * onCreate opens the database, makes sure the table exists and binds the adapter to modelList;
 * onResume, which runs after onCreate and again on each return, refills that list and notifies the
 * adapter.
 */
package android.support.annotation;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.design.widget.Final_Gridview_Adapter;
import android.support.transition.DataModel;
import android.support.transition.ViewPager_Webview;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import ca.fb.status.R;

/**
 * The favourites: the items the pager saved in "Saves"/saves. A tap opens the pager on them.
 */
public class Favourite_Listview extends AppCompatActivity {

    /**
     * The adapter uses this list as its data, so refilling it here changes what the list shows
     * once notifyDataSetChanged runs.
     */
    ArrayList<DataModel> modelList = new ArrayList<>();
    Final_Gridview_Adapter adapter;
    SQLiteDatabase Favorite_DB;
    String Developer_Name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.simple_listview);
        getSupportActionBar().setTitle(R.string.nav_favorite);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Developer_Name = getIntent().getStringExtra("Developer_Name");

        Favorite_DB = openOrCreateDatabase("Saves", MODE_PRIVATE, null);
        // IF NOT EXISTS lets a first visit, before anything was saved, query saves in onResume and
        // get no rows instead of an error.
        Favorite_DB.execSQL("CREATE TABLE IF NOT EXISTS saves(id INTEGER PRIMARY KEY, name TEXT, mobone TEXT, telephone TEXT, email TEXT, fax TEXT, finalimage TEXT, finaldes TEXT)");

        ListView listView = findViewById(R.id.List_View);
        adapter = new Final_Gridview_Adapter(this, R.layout.final_listview_entry, modelList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes modelList directly because the adapter shows that same list in
                // the same order.
                openPager(Favourite_Listview.this, modelList, position, getString(R.string.nav_favorite), Developer_Name);
            }
        });
    }

    // again on return, as the pager may have removed a favourite
    @Override
    protected void onResume() {
        super.onResume();
        // Clearing first keeps rows from appearing twice when the screen comes back.
        modelList.clear();
        addItems(Favorite_DB.rawQuery("SELECT * FROM saves ORDER BY id ASC", null), modelList);
        adapter.notifyDataSetChanged();
    }

    // the items of a query over saves or articles, with the fields the pager shows
    public static void addItems(Cursor cursor, ArrayList<DataModel> modelList) {
        // Columns are read by name, so column order and extra columns don't matter; an empty
        // cursor adds nothing.
        while (cursor.moveToNext()) {
            DataModel model = new DataModel();
            model.setName(cursor.getString(cursor.getColumnIndex("name")));
            model.setMobile(cursor.getString(cursor.getColumnIndex("mobone")));
            model.setTelephone(cursor.getString(cursor.getColumnIndex("telephone")));
            model.setEmail(cursor.getString(cursor.getColumnIndex("email")));
            model.setFax(cursor.getString(cursor.getColumnIndex("fax")));
            model.setFinal_Image(cursor.getString(cursor.getColumnIndex("finalimage")));
            model.setDescription(cursor.getString(cursor.getColumnIndex("finaldes")));
            modelList.add(model);
        }
        // The cursor is closed here, so callers must not read it after this call.
        cursor.close();
    }

    // opens the pager on these items at position
    public static void openPager(Activity activity, ArrayList<DataModel> modelList, int position, String title, String developerName) {
        // The items travel through a static field, not the intent, so the pager gets this very
        // list object; the field is set before startActivity.
        ViewPager_Webview.titleList = modelList;
        Intent intent = new Intent(activity, ViewPager_Webview.class);
        intent.putExtra("position", position);
        intent.putExtra("Title", title);
        intent.putExtra("Developer_Name", developerName);
        activity.startActivity(intent);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
