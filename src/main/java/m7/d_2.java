package m7;

/** firebase-encoders' JSON DataEncoder under its renamed name: a holds its settings. */
public final class d_2 {
    public final e_2 a;

    public d_2(e_2 config) {
        this.a = config;
    }
}
