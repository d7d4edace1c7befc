package o5;

/** A player-analytics listener, with the events the merged handlers send it. */
public interface b_2 {
    void F0();

    void y();

    void j0();

    void T();

    void a0();
}
