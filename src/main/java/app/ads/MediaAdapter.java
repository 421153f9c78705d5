/*
 * Shows MediaItem files in a RecyclerView, inflating each row from the given layout id. Each row
 * gets a Glide-loaded thumbnail with GIF animation disabled, plus a type icon that is shown only
 * for .mp4 names. Clicks are forwarded to the optional listener with the position and the item.
 * The caller's list is stored by reference, so changes to it need the usual adapter notifications.
 */
package app.ads;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifOptions;

import java.util.ArrayList;

import mobi.smartools.statussaver.R;

public class MediaAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final ArrayList<MediaItem> items;
    /**
     * May be set or replaced at any time; while it is null, clicks are ignored.
     */
    public OnItemClickListener listener;
    public final int layoutId;

    public MediaAdapter(Context context, ArrayList<MediaItem> items, int layoutId)
    {
        this.items = items;
        this.context = context;
        this.layoutId = layoutId;
    }

    public interface OnItemClickListener {
        void onItemClick(View itemView, int position, MediaItem file);
    }

    public class MediaViewHolder extends RecyclerView.ViewHolder
    {
        public final ImageView thumbnail;
        public final ImageView typeIcon;

        public MediaViewHolder(View itemView)
        {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.image_item);
            typeIcon = itemView.findViewById(R.id.type_ico);
            // Setup the click listener
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Triggers click upwards to the adapter on click
                    if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        // The listener is read at click time, so one set after the holders exist
                        // still gets clicks; a holder with no position yet (removed, or layout
                        // pending) ignores them.
                        listener.onItemClick(v, getAdapterPosition(), items.get(getAdapterPosition()));
                    }
                }
            });

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // With a null root, the layout_* attributes of the item's root view are ignored and
        // RecyclerView supplies default layout params.
        View itemView = inflater.inflate(layoutId, null);
        return new MediaViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MediaViewHolder holder = (MediaViewHolder) viewHolder;
        MediaItem item = items.get(position);
        // Records the position at bind time; the tag goes stale if items shift without a rebind.
        holder.typeIcon.setTag(position);
        // Loading into the same ImageView cancels the earlier request for a recycled holder, so
        // old thumbnails do not land on new rows.
        Glide.with(context).as(Drawable.class).load(item.file)
                .set(GifOptions.DISABLE_ANIMATION, Boolean.TRUE).into(holder.thumbnail);
        // Only lowercase or all-uppercase endings match; ".Mp4" hides the icon.
        if(item.name.endsWith(".mp4") || item.name.endsWith(".MP4")) {
            holder.typeIcon.setVisibility(View.VISIBLE);
        } else {
            holder.typeIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list is reported as empty.
        return items != null ? items.size() : 0;
    }

}
