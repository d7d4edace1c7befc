package m6;

/** A renamed library callback holder; a_2 is the callback (no member of it is called here). */
public final class a0_2 {

    private a0_2() {
    }

    public interface a_2 {
    }
}
