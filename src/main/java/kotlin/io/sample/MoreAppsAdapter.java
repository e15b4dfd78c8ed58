/*
 * Binds the more-apps entries to a RecyclerView. Each row shows the title, the HTML-rendered
 * description and an icon decoded from Base64 text, and a tap hands that row's Response to the
 * OnItemClick the caller supplied. The list is held by reference, so the row count follows it.
 */
package kotlin.io.sample;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.Html;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import ca.fb.status.R;

import kotlin.io.sample.model.moreapp.Response;

/** Rows of the more-apps screen: each app's stored (Base64) icon, title and description; a tap goes to the screen. */
public class MoreAppsAdapter extends RecyclerView.Adapter<MoreAppsAdapter.ViewHolder> {
    /**
     * The caller decides what a tap does; the adapter only reports which entry was tapped.
     */
    public interface OnItemClick {
        void onItemClick(Response response);
    }

    private final Context context;
    private final ArrayList<Response> models;
    private final OnItemClick onItemClick;

    public MoreAppsAdapter(Context context, ArrayList<Response> models, OnItemClick onItemClick) {
        this.context = context;
        this.models = models;
        this.onItemClick = onItemClick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.s_item_more_apps, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Response response = models.get(position);
        holder.title.setText(response.getAppTitle());
        holder.description.setText(Html.fromHtml(response.getAppDescription()));
        // The image is decoded again on every bind, on the main thread.
        byte[] bytes = Base64.decode(response.getAppImage(), Base64.DEFAULT);
        holder.image.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
        // The listener is set on each bind because rows are recycled; the final local ties it to
        // this position's entry.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClick.onItemClick(response);
            }
        });
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    /**
     * Looks up the three views once per row, so binds skip findViewById.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView title, description;

        ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.MoreApps_Image);
            title = view.findViewById(R.id.MoreApps_Title);
            description = view.findViewById(R.id.MoreApps_Description);
        }
    }
}
