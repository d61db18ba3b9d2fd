// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps its message and cause.
package oracle.mos.fwk.cache;

public class CacheLoaderException extends java.lang.Exception {
    public CacheLoaderException() {}
    public CacheLoaderException(java.lang.Object a0, java.lang.String message, java.lang.Throwable se) { super(message, se); }
    public static class Code {
        public static final java.lang.Object CacheNotAvailable = null;
        public static final java.lang.Object DataNotAvailable = null;
        public Code() {}
    }
}
