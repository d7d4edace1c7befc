package q9;

/**
 * Stand-in for XUpdate's IUpdateProxy (XUpdate is not served by any registry): the object an update
 * check hands on to; the app casts it to the implementation it needs ({@code o9.UpdateProxyImpl}).
 */
public interface UpdateProxy {
}
