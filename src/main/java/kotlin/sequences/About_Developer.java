/*
 * Shows the developer name and the developer's app list, both read once in onCreate from the
 * shared local Database.
 */
package kotlin.sequences;

import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import ca.fb.status.R;

import kotlin.io.sample.helper.Database;

/**
 * About the developer: the name and apps the app-info sync stored in Database; nothing is fetched.
 */
public class About_Developer extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.simple_listview);
        getSupportActionBar().setTitle(R.string.nav_about);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // getInstance gives the shared helper, and it is opened before GetDeveloperName and
        // SelectFromMoreApps read from it.
        Database database = Database.getInstance(this);
        database.open();

        TextView Developer_Name = findViewById(R.id.List_Text);
        Developer_Name.setText(database.GetDeveloperName());
        Developer_Name.setVisibility(View.VISIBLE);

        ArrayList<String> apps = new ArrayList<>();
        Cursor cursor = database.SelectFromMoreApps();
        while (cursor.moveToNext()) {
            // Only column 2 of each more-apps row is shown, one list line per row, so an empty
            // table gives an empty list.
            apps.add(cursor.getString(2));
        }
        // The cursor is closed once every row is copied, so the adapter holds plain strings and
        // not the cursor.
        cursor.close();
        ListView listView = findViewById(R.id.List_View);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, apps));
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow only finishes, which returns to whichever screen started this one.
        finish();
        return true;
    }
}
