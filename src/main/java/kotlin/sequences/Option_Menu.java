/*
 * Lists two language choices. A tap stores the choice under "State" in the "Mypref" preferences,
 * starts the matching main screen and closes this one.
 */
package kotlin.sequences;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.internal.Gridview_Main;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import ca.fb.status.R;

import kotlin.io.apps.Listview_Main;

/**
 * The language setting: English opens the list, Bangla the grid (as fab2 pairs them); the choice
 * is kept as "Mypref" "State" for the next start.
 */
public class Option_Menu extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.simple_listview);
        getSupportActionBar().setTitle(R.string.nav_language);

        ListView listView = findViewById(R.id.List_View);
        // Row order matters: the click handler treats position 0 as English and any other position
        // as Bangla.
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                new String[]{getString(R.string.English), getString(R.string.Bangla)}));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SharedPreferences.Editor editor = getSharedPreferences("Mypref", MODE_PRIVATE).edit();
                if (position == 0) {
                    // commit writes synchronously, so the stored State is in place before the next
                    // screen starts and before Main_Activity reads it on a later start.
                    editor.putString("State", "English").commit();
                    startActivity(new Intent(Option_Menu.this, Listview_Main.class));
                } else {
                    editor.putString("State", "Bangla").commit();
                    startActivity(new Intent(Option_Menu.this, Gridview_Main.class));
                }
                // Finishing takes this screen off the back stack, so Back from the new main screen
                // does not return here.
                finish();
            }
        });
    }
}
