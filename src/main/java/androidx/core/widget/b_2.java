package androidx.core.widget;

import com.melmeto.melmeto.login.ui.LoginActivity;

import recorder.AudioRecorder;
import recorder.RecorderCallback;

/**
 * The app's merged Runnables under this name; kind picks the owner.
 * 4: LoginActivity focuses the phone or email input and opens the keyboard;
 * 6: the voice recorder's 50 ms progress tick (duration and amplitude to its callback) while recording.
 */
public final class b_2 implements Runnable {
    public final Object target;
    public final int kind;

    public b_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 4: {
                LoginActivity activity = (LoginActivity) target;
                activity.showSoftInput(activity.isPhoneLogin ? activity.getBinding().etPhone : activity.getBinding().etEmail);
                break;
            }
            default: {
                AudioRecorder recorder = (AudioRecorder) target;
                if (!recorder.recording.get() || recorder.mediaRecorder == null) {
                    return;
                }
                RecorderCallback callback = recorder.callback;
                if (callback != null) {
                    callback.onProgress(System.currentTimeMillis() - recorder.startTime, recorder.mediaRecorder.getMaxAmplitude());
                }
                recorder.handler.postDelayed(this, 50);
            }
        }
    }
}
