package android.support.design.widget;

import android.content.Context;
import android.support.transition.DataModel;

import java.util.ArrayList;

/** The grid screens' cells: the same rows as the list screens, in their grid layout. */
public class Main_Gridview_Adapter extends Main_Listview_Adapter {
    /**
     * Adds nothing to the list adapter. Only the layout passed in differs.
     */
    public Main_Gridview_Adapter(Context context, int layout, ArrayList<DataModel> models) {
        super(context, layout, models);
    }
}
