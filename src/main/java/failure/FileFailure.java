package failure;

import recording.RecordException;

/**
 * The recording's output file could not be made.
 */
public class FileFailure extends RecordException {
    public FileFailure() {
        super("output file missing");
    }
}
