package android.support.design.widget;

import android.content.Context;
import android.support.transition.DataModel;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import ca.fb.status.R;

/**
 * Items of the final screen: the item's image (a drawable named by the data) and its name. It holds
 * the screen's own list, so the screen refills that list and calls notifyDataSetChanged.
 */
public class Final_Gridview_Adapter extends ArrayAdapter<DataModel> {
    private final int layout;

    public Final_Gridview_Adapter(Context context, int layout, ArrayList<DataModel> models) {
        super(context, layout, models);
        this.layout = layout;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused. Only a missing one is inflated, from the layout given to the
        // constructor.
        View view = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(layout, parent, false);
        // The name is rendered as HTML. An image name that matches no drawable falls back to the
        // plain icon.
        DataModel model = getItem(position);

        ((TextView) view.findViewById(R.id.Final_Title)).setText(Html.fromHtml(model.getName()));
        ((ImageView) view.findViewById(R.id.Final_Image)).setImageResource(Main_Listview_Adapter.drawable(getContext(), model.getFinal_Image()));
        return view;
    }
}
