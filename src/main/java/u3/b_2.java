package u3;

import com.facebook.appevents.aam.MetadataIndexer;

/** Facebook's metadata indexer start under its renamed name: c hands on to MetadataIndexer.enable(). */
public final class b_2 {
    public static final Runnable c = MetadataIndexer::enable;

    private b_2() {
    }
}
