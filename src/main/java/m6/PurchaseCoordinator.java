package m6;

/** Hears a media source's load results; the request names the window and period they are for. */
public interface PurchaseCoordinator {
    void handleResult(int type, Object value, PurchaseResult result, PurchaseInfo info);

    final class Request {
        public final int type;
        public final Object value;

        public Request(int type, Object value) {
            this.type = type;
            this.value = value;
        }
    }
}
