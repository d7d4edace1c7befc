/*
 * Shows each item, a file path string, as a full-size zoomable PhotoView in a RecyclerView. Clicks
 * on the image go through a DebouncedClickListener wrapped around a ProviderClickListener.
 */
package com.melmeto.melmeto.common.adapter;

import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.melmeto.melmeto.base.BaseAdapter;
import com.melmeto.melmeto.widget.DebouncedClickListener;
import com.github.chrisbanes.photoview.PhotoView;

import java.io.File;

import listeners.ProviderClickListener;

/**
 * 预览adapter，使用photoview展示图片
 */
public final class MediaBrowserAdapter extends BaseAdapter {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PhotoView photoView = new PhotoView(getContext());
        photoView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));
        // Every view type gets the same holder, because the PhotoView itself is the item view.
        return new ViewHolder(photoView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Items must be String paths, or the cast fails; the image is loaded through a file Uri
        // built from that path.
        viewHolder.imageView.setImageURI(Uri.fromFile(new File((String) items.get(position))));
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;

        public ViewHolder(ImageView imageView) {
            super(imageView);
            this.imageView = imageView;
            // The listener is attached once per holder at creation, not on each bind, so recycled
            // views keep it.
            imageView.setOnClickListener(new DebouncedClickListener(
                    new ProviderClickListener(MediaBrowserAdapter.this, this, 4)
            ));
        }
    }
}
