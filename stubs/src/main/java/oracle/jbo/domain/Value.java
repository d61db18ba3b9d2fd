// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.jbo.domain;

public class Value {
    public Value() {}
    public boolean after(java.lang.Object a0) { return false; }
    public java.lang.Object getTime() { return null; }
}
