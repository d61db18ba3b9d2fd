// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.common.streams;

public class StreamUtils {
    public StreamUtils() {}
    public static oracle.sysman.gcagent.common.streams.UTF8Converter getUTF8Converter() { return new oracle.sysman.gcagent.common.streams.UTF8Converter(); }
    public static int intToBytes(int a0) { return 0; }
    public static void pipeStreams(java.io.InputStream fis, java.io.OutputStream os) throws java.io.IOException {}
    public static class Juncture {
        public Juncture() {}
        public java.lang.Object getReadException() { return null; }
        public java.lang.Object getTotalBytesRead() { return null; }
        public java.lang.Object getTotalBytesWritten() { return null; }
        public java.lang.Object getWriteException() { return null; }
        public boolean isCompletelyRead() { return false; }
    }
}
