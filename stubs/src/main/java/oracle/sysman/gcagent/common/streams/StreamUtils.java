// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; pipeStreams and Juncture copy between streams and keep the counts; intToBytes gives an int's four bytes, high byte first (Java's own order, as DataOutputStream.writeInt: no file of the tree shows the reader's order); the rest does no real work.
package oracle.sysman.gcagent.common.streams;

public class StreamUtils {
    public StreamUtils() {}
    public static oracle.sysman.gcagent.common.streams.UTF8Converter getUTF8Converter() { return new oracle.sysman.gcagent.common.streams.UTF8Converter(); }
    public static byte[] intToBytes(int value) { return java.nio.ByteBuffer.allocate(4).putInt(value).array(); }
    /** Copies the input to its end into the output; neither is closed. */
    public static void pipeStreams(java.io.InputStream fis, java.io.OutputStream os) throws java.io.IOException { new Juncture().pipe(fis, os); }
    /** A copy between two streams: the bytes read and written, whether the input was read to its end, and the failure of either side. */
    public static class Juncture {
        private long read, written;
        private boolean completelyRead;
        private java.io.IOException readException, writeException;
        public Juncture() {}
        public java.io.IOException getReadException() { return readException; }
        public long getTotalBytesRead() { return read; }
        public long getTotalBytesWritten() { return written; }
        public java.io.IOException getWriteException() { return writeException; }
        public boolean isCompletelyRead() { return completelyRead; }
        public void pipe(java.io.InputStream in, java.io.OutputStream out) throws java.io.IOException {
            byte[] buf = new byte[8192];
            while (true) {
                int n;
                try {
                    n = in.read(buf);
                } catch (java.io.IOException e) {
                    throw readException = e;
                }
                if (n < 0) break;
                read += n;
                try {
                    out.write(buf, 0, n);
                } catch (java.io.IOException e) {
                    throw writeException = e;
                }
                written += n;
            }
            completelyRead = true;
        }
        public java.lang.String toString() { return "read " + read + ", written " + written + ", completely read " + completelyRead + ", read error " + readException + ", write error " + writeException; }
    }
}
