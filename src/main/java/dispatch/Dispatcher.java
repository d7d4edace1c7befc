package dispatch;

import work.WorkItem;

/** Hands a work item to its owner. */
public interface Dispatcher {
    void dispatch(WorkItem item);

    final class Handle {
        public Dispatcher owner;
    }
}
