package player;

/** A player and its current state; a handle refers back to it. */
public final class PlayerImpl {
    public int currentState;

    public static final class Handle {
        public final PlayerImpl this$0;

        public Handle(PlayerImpl player) {
            this.this$0 = player;
        }
    }
}
