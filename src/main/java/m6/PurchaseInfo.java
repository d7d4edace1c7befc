package m6;

/** The media data a load result is for. */
public final class PurchaseInfo {
}
