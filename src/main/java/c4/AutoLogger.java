package c4;

/** Facebook's automatic analytics logger; its work is written out where it runs. */
public final class AutoLogger {
    public static final AutoLogger INSTANCE = new AutoLogger();
}
