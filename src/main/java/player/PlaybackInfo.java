package player;

/** The player's playback state at one moment. */
public final class PlaybackInfo {
    public final int state;

    public PlaybackInfo(int state) {
        this.state = state;
    }
}
