// Stand-in for a class of the project's own package gcagent.comm (part 052) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.comm;

public interface TMAttachment<T> {
    default java.io.InputStream getInputStream() { return null; }
    default java.lang.Long getLimit() { return null; }
    default java.io.OutputStream getOutputStream() { return null; }
    default void setLimit(java.lang.Long limit) {}
}
