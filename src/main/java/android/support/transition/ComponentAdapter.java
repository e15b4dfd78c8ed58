/*
 * Builds each row of the final screen's contact dialog from a Component. It inflates the given
 * layout only when no recycled row is passed, then sets the icon resource and the label.
 */
package android.support.transition;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import ca.fb.status.R;

/** Rows of the final screen's contact dialog: each action's icon and label. */
public class ComponentAdapter extends ArrayAdapter<Component> {
    private final int layout;

    public ComponentAdapter(Context context, int layout, List<Component> components) {
        super(context, layout, components);
        this.layout = layout;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reusing convertView avoids inflating a row per item; both views are set again, so no old
        // value survives.
        View view = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(layout, parent, false);
        Component component = getItem(position);
        ((ImageView) view.findViewById(R.id.Component_Image)).setImageResource(component.getImage());
        ((TextView) view.findViewById(R.id.Component_Text)).setText(component.getText());
        return view;
    }
}
