package q9;

/**
 * Stand-in for XUpdate's IUpdateProxy under its second name (XUpdate is not served by any registry):
 * the proxy handed to the update prompter.
 */
public interface d_2 extends UpdateProxy {
}
