/*
 * Fills each row of the category lists from a DataModel. It reuses a recycled row when one is
 * passed, hides the header and description when they are blank, and picks the image source by list
 * state. drawable is also used by the final screen's adapter to map a name to a resource.
 */
package android.support.design.widget;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.support.transition.DataModel;
import android.text.Html;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import ca.fb.status.R;

/**
 * Rows of the category screens: the section header when the row has one, the title, the image and
 * the description. A more-apps row (list state 2) shows the app's title and its Base64 image.
 */
public class Main_Listview_Adapter extends ArrayAdapter<DataModel> {
    private final int layout;

    public Main_Listview_Adapter(Context context, int layout, ArrayList<DataModel> models) {
        super(context, layout, models);
        this.layout = layout;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(layout, parent, false);
        DataModel model = getItem(position);

        TextView header = view.findViewById(R.id.SectionHeader);
        String section = model.getSection_Header();
        // Null or whitespace-only text, such as "  ", hides the view; the text is still reset, so
        // a recycled row shows none of its old value.
        header.setVisibility(section == null || section.trim().isEmpty() ? View.GONE : View.VISIBLE);
        header.setText(section == null ? "" : Html.fromHtml(section));

        ((TextView) view.findViewById(R.id.Main_Title)).setText(Html.fromHtml(model.getMain_Title()));
        TextView description = view.findViewById(R.id.Main_Description);
        String text = model.getDescription();
        description.setVisibility(text == null || text.trim().isEmpty() ? View.GONE : View.VISIBLE);
        description.setText(text == null ? "" : Html.fromHtml(text));

        ImageView image = view.findViewById(R.id.Main_Image);
        String source = model.getMain_Image();
        if (model.getListState() == 2) {
            // A null image becomes an empty string, which decodes to zero bytes; decodeByteArray
            // returns null for bytes that are not an image.
            byte[] bytes = Base64.decode(source == null ? "" : source, Base64.DEFAULT);
            image.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
        } else {
            image.setImageResource(drawable(getContext(), source));
        }
        return view;
    }

    // the drawable that the data names, else the plain icon
    static int drawable(Context context, String name) {
        // getIdentifier returns 0 when no drawable has that name, such as a misspelled one, and
        // the plain icon is then used; a null name skips the lookup.
        int id = name == null ? 0 : context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        return id != 0 ? id : R.drawable.icon;
    }
}
