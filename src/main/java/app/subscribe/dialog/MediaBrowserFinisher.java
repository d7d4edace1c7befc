/*
 * An item-click listener that closes the given MediaBrowserActivity on a click at any position.
 */
package app.subscribe.dialog;

import com.melmeto.melmeto.base.BaseAdapter;
import com.melmeto.melmeto.common.ui.MediaBrowserActivity;

public final class MediaBrowserFinisher implements BaseAdapter.OnItemClickListener {
    public final MediaBrowserActivity activity;


    public MediaBrowserFinisher(MediaBrowserActivity mediaBrowserActivity) {
        this.activity = mediaBrowserActivity;
    }

    @Override // com.melmeto.melmeto.base.BaseAdapter.OnItemClickListener
    public final void onItemClick(int position) {
        activity.finish();
    }
}
