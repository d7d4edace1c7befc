/*
 * Converts between the lb range types and Kotlin ranges in order to pick a random int, build a
 * half-open range and re-step a progression.
 */
package u3;

import kotlin.random.Random;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import lb.e_2;
import lb.g_2;

// Hands on to kotlin.ranges.RangesKt (random, until, step).
public final class i_2 {

    private i_2() {
    }

    public static int F(g_2 range) {
        // Picks uniformly from a through b inclusive; throws when the range is empty (a > b).
        return RangesKt.random(new IntRange(range.a, range.b), Random.Default);
    }

    public static g_2 R(int from, int to) {
        // until excludes to, so R(2, 5) gives first 2 and last 4; when to <= from, last ends up
        // below first.
        IntRange range = RangesKt.until(from, to);
        return new g_2(range.getFirst(), range.getLast());
    }

    public static e_2 H(e_2 progression, int step) {
        // step needs a positive step and keeps the direction; last is recomputed, so 0..10 step 1
        // re-stepped by 3 gives 0, 9, 3.
        IntProgression stepped = RangesKt.step(
                IntProgression.Companion.fromClosedRange(progression.a, progression.b, progression.c), step);
        return new e_2(stepped.getFirst(), stepped.getLast(), stepped.getStep());
    }
}
