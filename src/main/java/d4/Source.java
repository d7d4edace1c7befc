package d4;

/** Where a downloaded model comes from. */
public class Source {
}
