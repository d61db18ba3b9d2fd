// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.jbo;

public interface Row {
    default java.lang.Object getAttribute(java.lang.Object a0) { return null; }
    default oracle.jbo.Key getKey() { return new oracle.jbo.Key(); }
    default void remove() {}
    default void setAttribute(java.lang.String a0, java.lang.Object a1) {}
    default void setNewRowState(byte a0) {}
    default void validate() {}
}
