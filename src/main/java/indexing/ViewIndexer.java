package indexing;

import java.util.Timer;

/** The schedule of the codeless view indexing: its timer and the last indexed state. */
public final class ViewIndexer {
    public static final String TAG = "ViewIndexer";
    public Timer timer;
    public String indexingState;
}
