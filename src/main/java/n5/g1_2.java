package n5;

/** ExoPlayer's Rating under its renamed name. */
public abstract class g1_2 implements h_2 {
}
