// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.jbo.domain;

public class Array {
    public Array() {}
    public Array(java.lang.Object targetList) {}
    public java.lang.Object[] getArray() { return new java.lang.Object[0]; }
    public java.util.List getList() { return new java.util.ArrayList<>(); }
    public int getSize() { return 0; }
    public void setContext(java.lang.Object a0, java.lang.Object a1, java.util.HashMap context) {}
}
