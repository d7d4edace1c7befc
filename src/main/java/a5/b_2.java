package a5;

import java.net.URL;

/** datatransport's CctTransportBackend under its renamed name: a encodes requests, g is the read timeout. */
public final class b_2 {
    public final m7.d_2 a;
    public final int g;

    public b_2(m7.d_2 encoder, int readTimeout) {
        this.a = encoder;
        this.g = readTimeout;
    }

    /** One upload: its URL, body and optional API key. */
    public static final class a_2 {
        public final URL a;
        public final b5.j_2 b;
        public final String c;

        public a_2(URL url, b5.j_2 body, String apiKey) {
            this.a = url;
            this.b = body;
            this.c = apiKey;
        }
    }

    /** The answer: status code, redirect and the wait the server asked for. */
    public static final class b_3 {
        public final int a;
        public final URL b;
        public final long c;

        public b_3(int code, URL redirect, long nextRequestWaitMillis) {
            this.a = code;
            this.b = redirect;
            this.c = nextRequestWaitMillis;
        }
    }
}
