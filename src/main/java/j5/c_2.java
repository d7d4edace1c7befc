package j5;

/** A datatransport store task under its renamed name: d runs it. */
public interface c_2 {
    Object d();
}
