package app.reader;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

import kotlin.text.Charsets;

/**
 * Reads "\n"- or "\r\n"-terminated UTF-8 lines from a stream through an 8192-byte buffer;
 * buf[pos..end) holds the bytes not yet consumed.
 */
public final class LineReader implements Closeable {
    public final InputStream input;
    public final Charset charset;
    public byte[] buf;
    public int pos;
    public int end;

    public LineReader(InputStream inputStream, Charset charset) {
        // throw null raises NullPointerException, so a null charset fails before the encoding
        // check.
        if (charset == null) throw null;
        if (!charset.equals(Charsets.UTF_8)) {
            throw new IllegalArgumentException("Unsupported encoding");
        }
        this.input = inputStream;
        this.charset = charset;
        this.buf = new byte[8192];
    }

    /**
     * Overwrites the whole buffer, so it is only called once pos has reached end. End of stream
     * surfaces as EOFException, never as an empty line.
     */
    public final void fillBuffer() throws IOException {
        InputStream is = input;
        byte[] b = buf;
        int result = is.read(b, 0, b.length);
        if (result == -1) {
            throw new EOFException();
        }
        pos = 0;
        end = result;
    }

    /**
     * Reads the next line. A line ends with {@code "\n"} or {@code "\r\n"},
     * this end of line marker is not included in the result.
     *
     * @return the next line from the input.
     * @throws IOException for underlying {@code InputStream} errors.
     * @throws EOFException for the end of source stream.
     */
    public final String readLine() throws IOException {
        // Locking on the stream keeps readLine and close from interleaving; close clears buf under
        // the same lock.
        synchronized (input) {
            if (buf == null) {
                throw new IOException("LineReader is closed");
            }
            if (pos >= end) {
                fillBuffer();
            }
            for (int i = pos; i != end; ++i) {
                if (buf[i] == '\n') {
                    // The i != pos test keeps the lookback inside the current line. A "\r\n" split
                    // across two reads is handled by the toString override below.
                    int lineEnd = (i != pos && buf[i - 1] == '\r') ? i - 1 : i;
                    String res = new String(buf, pos, lineEnd - pos, charset.name());
                    pos = i + 1;
                    return res;
                }
            }
            // Bytes of a line longer than the current buffer collect here. toString drops one
            // trailing "\r", e.g. "ab\r" then "\n" in the next read gives "ab".
            ByteArrayOutputStream out = new ByteArrayOutputStream(
                    (end - pos) + 80) {
                @Override
                public String toString() {
                    int length = (count > 0 && buf[count - 1] == '\r') ? count - 1 : count;
                    try {
                        return new String(buf, 0, length, charset.name());
                    } catch (UnsupportedEncodingException e) {
                        throw new AssertionError(e); // Since we control the charset this will never happen.
                    }
                }
            };
            while (true) {
                out.write(buf, pos, end - pos);
                // Mark unterminated line in case fillBuffer throws EOFException or IOException.
                end = -1;
                fillBuffer();
                for (int i = pos; i != end; ++i) {
                    if (buf[i] == '\n') {
                        // A "\n" at the start of the new buffer ends the line with nothing further
                        // to copy.
                        if (i != pos) {
                            out.write(buf, pos, i - pos);
                        }
                        pos = i + 1;
                        return out.toString();
                    }
                }
            }
        }
    }

    /**
     * Closes this reader. This implementation closes the underlying source reader.
     */
    @Override
    public final void close() throws IOException {
        synchronized (input) {
            // Only the first call closes the stream; later calls do nothing.
            if (buf != null) {
                buf = null;
                input.close();
            }
        }
    }
}
