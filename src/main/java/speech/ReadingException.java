package speech;

import recording.RecordException;

/**
 * The recorded audio could not be read.
 */
public class ReadingException extends RecordException {
    public ReadingException() {
        super("recording could not be read");
    }
}
