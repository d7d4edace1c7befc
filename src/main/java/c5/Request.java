package c5;

/** A request the event store loads events for. */
public final class Request {
}
