/*
 * A recording exception whose only constructor sets one fixed message about the prepare step.
 */
package failure;

import recording.RecordException;

/**
 * MediaRecorder.prepare() or start() failed.
 */
public class PrepareFailure extends RecordException {
    public PrepareFailure() {
        super("prepare() failed");
    }
}
