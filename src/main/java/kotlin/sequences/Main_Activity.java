package kotlin.sequences;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.internal.Gridview_Main;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.io.apps.Listview_Main;

/**
 * The start after the splash and after a database delete: opens the main screen that "Mypref"
 * "State" names ("Bangla" is the grid, as fab2 writes it) and finishes.
 */
public class Main_Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SharedPreferences pref = getSharedPreferences("Mypref", MODE_PRIVATE);
        Intent intent;
        // Any other State, or none yet on a first run, opens the list.
        if ("Bangla".equals(pref.getString("State", null))) {
            intent = new Intent(this, Gridview_Main.class);
        } else {
            intent = new Intent(this, Listview_Main.class);
        }
        // The name is passed on as received, and getStringExtra gives null when the starter sent
        // none.
        intent.putExtra("Developer_Name", getIntent().getStringExtra("Developer_Name"));
        startActivity(intent);
        // Finishing keeps Back from returning to this empty hand-off screen.
        finish();
    }
}
