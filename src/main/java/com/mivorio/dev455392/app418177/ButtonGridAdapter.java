/*
 * Adapter for a dashboard grid whose rows show a title, an optional subtitle and a thumbnail, all
 * taken by position from parallel resource arrays. Titles and subtitles are read once in the
 * constructor, and thumbnails come from a ThumbnailLoader backed by an LruDrawableCache. getView
 * shows a cached thumbnail at once. Otherwise it queues a LoadTask, starts or restarts the
 * loader's worker thread, and tags the image view with the position so that a late result lands
 * only in a view still showing that row. releaseResources and refreshResources recycle and reload
 * the loader's icon array.
 */
package com.mivorio.dev455392.app418177;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public final class ButtonGridAdapter extends BaseAdapter {
    private final Context context;
    protected final LayoutInflater inflater;
    private String[] titles;
    private String[] subtitles;
    private TypedArray iconArray;
    private ThumbnailLoader thumbnailLoader;
    private Bitmap placeholderBitmap;
    private int defaultColor;
    protected int rowLayoutRes;
    protected int thumbnailViewId;
    protected int titleViewId;
    protected int subtitleViewId;
    private final boolean showSubtitles;

    public ButtonGridAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        rowLayoutRes = R.layout.mivorio_dashboard_buttongrid_row;
        thumbnailViewId = R.id.dashboard_thumbnail;
        titleViewId = R.id.dashboard_title;
        subtitleViewId = R.id.dashboard_subtitle;
        showSubtitles = true;

        // Fallback for defaultColor, used when resources are null or the color lookup throws.
        int defaultThumbnailTintColor = -16743231;
        Resources resources = context.getResources();
        // The context must supply resources: titles and subtitles are set only here, and getCount
        // and getView index them without null checks.
        if (resources != null) {
            titles = resources.getStringArray(R.array.activity_000_titles);
            subtitles = resources.getStringArray(R.array.activity_000_subtitles);
            // Set up thumbnail loading.
            DrawableCache cache = new LruDrawableCache(context);
            thumbnailLoader = new ThumbnailLoader(cache, context);

            try {
                defaultThumbnailTintColor = resources.getColor(R.color.secondary_color);
            } catch (Resources.NotFoundException e) {
            }
        }

        defaultColor = defaultThumbnailTintColor;
    }


    /**
     * thumbnailLoader.recycleIcons drops the loader's array reference, and the worker obtains the
     * array again when it next needs an icon.
     */
    public final void releaseResources() {
        if (iconArray != null) {
            iconArray.recycle();
        }
        if (thumbnailLoader != null) {
            thumbnailLoader.recycleIcons();
        }
    }

    /**
     * A null context or null resources leaves the loader's current icon array in place.
     */
    public final void refreshResources(Context context) {
        if (context == null) {
            return;
        }

        if (thumbnailLoader != null) {
            Resources resources = context.getResources();
            if (resources != null) {
                thumbnailLoader.reloadIcons(resources);
            }
        }
    }

    @Override
    public final int getCount() {
        // The row count is the number of titles; subtitles must be at least as long, because
        // getView indexes it with the same position.
        return titles.length;
    }

    @Override
    public final Object getItem(int position) {
        // Rows carry no item object; each row is identified by its position, which getItemId also
        // returns.
        return null;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row keeps its holder in the tag, so the findViewById lookups happen once per
        // inflated row.
        View rowView = convertView;
        if (rowView == null) {
            rowView = inflater.inflate(rowLayoutRes, parent, false);
            if (rowView != null) {
                ButtonGridViewHolder holder = new ButtonGridViewHolder();
                holder.titleView = (TextView) rowView.findViewById(titleViewId);
                holder.subtitleView = (TextView) rowView.findViewById(subtitleViewId);
                holder.thumbnailView = (ImageView) rowView.findViewById(thumbnailViewId);
                rowView.setTag(holder);
            }
        }

        if (rowView == null) {
            return rowView;
        }

        ButtonGridViewHolder holder = (ButtonGridViewHolder) rowView.getTag();
        // A row without a holder in its tag is returned unfilled.
        if (holder == null) {
            return rowView;
        }

        if (holder.thumbnailView != null) {
            SoftImageTarget target = new SoftImageTarget(holder.thumbnailView, position);
            // Prevent pending (stale) drawable from future assignment.
            holder.thumbnailView.setTag(Integer.valueOf(position));
            ThumbnailLoader loader = thumbnailLoader;
            Drawable icon = null;
            // Both checks are needed, because getDrawable can still return null once the cache's
            // context has been collected.
            if (loader.cache.hasDrawable(position)) {
                icon = loader.cache.getDrawable(position);
            }
            if (icon == null) {
                // Not cached yet: queue it for the worker thread.
                LoadTask task = new LoadTask(loader);
                task.iconIndex = position;
                task.target = target;
                loader.queue.add(task);
                // A Thread can be started only once. A NEW thread is started, a TERMINATED one is
                // replaced by a fresh thread on the same runnable, and a running thread is left
                // alone.
                if (loader.workerThread.getState() == Thread.State.NEW) {
                    loader.workerThread.start();
                } else if (loader.workerThread.getState() == Thread.State.TERMINATED) {
                    loader.workerThread = new Thread(loader.workerRunnable);
                    loader.workerThread.start();
                }
            }
            if (icon != null) {
                holder.thumbnailView.setImageDrawable(icon);
                // Clearing the tag makes SoftImageTarget ignore any pending load for this
                // position, so it cannot overwrite the cached icon.
                holder.thumbnailView.setTag(null);
            } else {
                // The image stays blank until SoftImageTarget delivers the loaded icon.
                holder.thumbnailView.setImageBitmap(null);
            }
        }

        if (holder.subtitleView != null) {
            String subtitle = subtitles[position];
            holder.subtitleView.setText(subtitle);
            // An empty subtitle hides the view with GONE, so it takes no space in the row.
            if (showSubtitles && !subtitle.equals("")) {
                holder.subtitleView.setVisibility(View.VISIBLE);
            } else {
                holder.subtitleView.setVisibility(View.GONE);
            }
        }

        if (holder.titleView != null) {
            holder.titleView.setText(titles[position]);
        }

        return rowView;
    }

    @Override
    public final boolean hasStableIds() {
        // Ids are positions, which stay stable because the title arrays are read once and never
        // reassigned.
        return true;
    }
}
