package audio;

import recording.RecordException;

/**
 * A recording in which no sound was heard.
 */
public class SilentException extends RecordException {
    public SilentException() {
        super("no sound recorded");
    }
}
