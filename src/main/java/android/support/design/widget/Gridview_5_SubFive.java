/*
 * Lists the distinct fifth-level titles found in the articles table of the Articles database under
 * the four-level path that the intent carries, and opens Gridview_Final for a tapped title.
 * onCreate reads the path and Type, picks the Bangla or English column set, and calls updateList
 * once to fill Main_ArrayList, which the adapter shows. A tap forwards the whole path plus the
 * chosen title, with Type reduced to "Bangla" or "English".
 */
package android.support.design.widget;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.transition.DataModel;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.appcompat.app.ActionBar;

import ca.fb.status.R;

import java.util.ArrayList;

import kotlin.io.sample.helper.BaseActivity;

/**
 * Level five: the fifth-level titles under the chosen four-level path (the Bangla columns when Type
 * is "Bangla"); a tap opens the final screen for that title.
 */
public class Gridview_5_SubFive extends BaseActivity {
    GridView gridView;
    Main_Gridview_Adapter adapter;
    ArrayList<DataModel> Main_ArrayList = new ArrayList<>();
    SQLiteDatabase Main_ListView_DB;
    String Main_Listview, SubOne_Listview, SubTwo_Listview, SubThree_Listview, SubFour_Listview;
    String type = "";
    String Developer_Name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_gridview);

        Intent i = getIntent();
        Developer_Name = i.getStringExtra("Developer_Name");
        Main_Listview = i.getStringExtra("Main Type");
        SubOne_Listview = i.getStringExtra("Subone Type");
        SubTwo_Listview = i.getStringExtra("Subtwo Type");
        SubThree_Listview = i.getStringExtra("Subthree Type");
        SubFour_Listview = i.getStringExtra("Subfour Type");
        // Any Type other than "Bangla", in any letter case, selects the English columns.
        type = i.getStringExtra("Type");

        ActionBar ab = getSupportActionBar();
        // Titles may carry HTML markup, so they pass through Html.fromHtml before display.
        ab.setTitle(Html.fromHtml(SubFour_Listview));
        ab.setDisplayHomeAsUpEnabled(true);
        findViewById(R.id.fab).setVisibility(View.GONE);

        gridView = findViewById(R.id.Main_Gridview);
        Main_ListView_DB = openOrCreateDatabase("Articles", MODE_PRIVATE, null);
        // The adapter uses Main_ArrayList as its data, so updateList only fills that list and
        // calls notifyDataSetChanged.
        adapter = new Main_Gridview_Adapter(this, R.layout.main_gridview_entry_items, Main_ArrayList);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                Intent intent = new Intent(Gridview_5_SubFive.this, Gridview_Final.class);
                intent.putExtra("Main Type", Main_Listview);
                intent.putExtra("Subone Type", SubOne_Listview);
                intent.putExtra("Subtwo Type", SubTwo_Listview);
                intent.putExtra("Subthree Type", SubThree_Listview);
                intent.putExtra("Subfour Type", SubFour_Listview);
                // position is an index into Main_ArrayList, which the adapter shows in the same
                // order.
                intent.putExtra("Subfive Type", Main_ArrayList.get(position).getMain_Title());
                intent.putExtra("Developer_Name", Developer_Name);
                if (type.equalsIgnoreCase("Bangla")) { intent.putExtra("Type", "Bangla"); }
                else { intent.putExtra("Type", "English"); }
                startActivity(intent);
            }
        });

        if (type.equalsIgnoreCase("Bangla")) {
            updateList("SELECT * FROM articles WHERE mainbdtt = ? AND onebdtt = ? AND twobdtt = ? AND threebdtt = ? AND fourbdtt = ? ORDER BY subfivesort ASC",
                    "fivebdtt", "fivebdsh");
        } else {
            updateList("SELECT * FROM articles WHERE maintitle = ? AND subonetitle = ? AND subtwotitle = ? AND subthreetitle = ? AND subfourtitle = ? ORDER BY subfivesort ASC",
                    "subfivetitle", "subfivesh");
        }
    }

    /** One item per fifth-level title (the first row of each title gives its image, header and description). */
    private void updateList(String query, String titleColumn, String headerColumn) {
        // The five path values bind to the five ? marks in WHERE order, so their order here must
        // match the query text.
        Cursor cursor = Main_ListView_DB.rawQuery(query, new String[]{Main_Listview, SubOne_Listview, SubTwo_Listview, SubThree_Listview, SubFour_Listview});
        ArrayList<String> names = new ArrayList<>();
        while (cursor.moveToNext()) {
            String title = cursor.getString(cursor.getColumnIndex(titleColumn));
            // rows with a blank fifth-level title end at level four, so they are not items here
            if (title.trim().length() > 0 && !names.contains(title)) {
                // names holds the titles already added, so only the first row of each title in
                // subfivesort order makes an item. For example, rows A(1), A(2), B(3) give items A
                // and B, with A's image taken from the row sorted 1.
                names.add(title);
                DataModel dataModel = new DataModel();
                dataModel.setMain_Title(title);
                // The image and description columns are the same for both languages; only the
                // title and header columns are passed in.
                dataModel.setMain_Image(cursor.getString(cursor.getColumnIndex("subfiveimage")));
                dataModel.setSection_Header(cursor.getString(cursor.getColumnIndex(headerColumn)));
                dataModel.setDescription(cursor.getString(cursor.getColumnIndex("fivedes")));
                // State 1 makes the adapter treat the image as a drawable name, not as Base64.
                dataModel.setListState(1);
                Main_ArrayList.add(dataModel);
            }
        }
        // The list no longer needs the cursor once the loop ends, so it is closed before the grid
        // is told to redraw.
        cursor.close();
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
