package recording;

/**
 * A failure of the voice recorder, handed to its callback's onError.
 */
public class RecordException extends Exception {
    public RecordException(String message) {
        super(message);
    }
}
