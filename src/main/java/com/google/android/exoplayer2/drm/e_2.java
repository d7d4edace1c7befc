package com.google.android.exoplayer2.drm;

/** ExoPlayer's DrmSessionEventListener under its renamed name: a_2 is its EventDispatcher (which dispatch R8 named b() is not known; drmKeysLoaded is assumed). */
public final class e_2 {

    private e_2() {
    }

    public static final class a_2 {
        private final DrmSessionEventListener.EventDispatcher dispatcher;

        public a_2(DrmSessionEventListener.EventDispatcher dispatcher) {
            this.dispatcher = dispatcher;
        }

        public void b() {
            dispatcher.drmKeysLoaded();
        }
    }
}
