// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.jbo;

public class Key {
    public Key() {}
    public Key(java.lang.Object[] a0) {}
    public java.lang.Object toStringFormat(boolean a0) { return null; }
}
