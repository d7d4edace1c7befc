package m6;

/** A media source's load result. */
public final class PurchaseResult {
}
