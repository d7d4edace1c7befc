package d5;

import c5.m_2;

import com.google.android.datatransport.runtime.backends.TransportBackend;

/** Transport-runtime's TransportBackend under its renamed name: b() is decorate. */
public final class k_2 {
    private final TransportBackend backend;

    public k_2(TransportBackend backend) {
        this.backend = backend;
    }

    public m_2 b(m_2 event) {
        return new m_2(backend.decorate(event.event));
    }
}
