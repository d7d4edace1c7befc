package lb;

// kotlin.ranges.IntProgression under this name: a = first, b = last, c = step.
public class e_2 {

    public final int a;
    public final int b;
    public final int c;

    public e_2(int first, int last, int step) {
        this.a = first;
        this.b = last;
        this.c = step;
    }
}
