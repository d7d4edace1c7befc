package b5;

/** datatransport's LogResponse under its renamed name: a is the wait before the next request. */
public final class h_2 {
    public final long a;

    public h_2(long nextRequestWaitMillis) {
        this.a = nextRequestWaitMillis;
    }
}
