package jb;

import kotlin.random.Random;

// Hands on to kotlin.random.Random.Default.
public final class c_2 {

    public static final c_2 a = new c_2();

    private c_2() {
    }

    public int d(int from, int until) {
        return Random.Default.nextInt(from, until);
    }
}
