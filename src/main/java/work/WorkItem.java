package work;

/** A unit of work handed to a {@link dispatch.Dispatcher}. */
public class WorkItem {
}
