package n5;

/** ExoPlayer's player state holder under its renamed name: m is the value sent to listeners. */
public final class b1_2 {
    public Object m;
}
