// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.comm;

public interface TMAttachment<T> {
    default java.io.InputStream getInputStream() { return null; }
    default java.lang.Long getLimit() { return null; }
    default java.io.OutputStream getOutputStream() { return null; }
    default void setLimit(java.lang.Long limit) {}
}
