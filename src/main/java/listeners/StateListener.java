package listeners;

/** A listener type the shared callback class is declared with; its callers call no member of it. */
public interface StateListener {
}
