// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package weblogic.jdbc.wrapper;

public class Array {
    public Array() {}
    public java.lang.Object unwrap(java.lang.Class a0) { return null; }
}
