/*
 * Both write overloads ignore their input and keep no count, so anything written is lost.
 */
package unnamed;

import java.io.OutputStream;

/** An output stream that discards what is written. */
public final class SinkStream extends OutputStream {

    public SinkStream(int kind) {
    }

    @Override
    public void write(int b) {
    }

    @Override
    public void write(byte[] b, int off, int len) {
    }
}
