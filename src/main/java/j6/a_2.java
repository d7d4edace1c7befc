package j6;

/** ExoPlayer's Id3Decoder under its renamed name: a_3 is its FramePredicate. */
public final class a_2 {

    private a_2() {
    }

    public interface a_3 {
        boolean e(int majorVersion, int id0, int id1, int id2, int id3);
    }
}
