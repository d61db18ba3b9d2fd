// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.vi.nimbulaservice.pojo.util;

public class Pair<T1, T2> {
    public Pair() {}
    public Pair(java.lang.String a0, java.lang.String a1) {}
    public java.lang.Object getValue() { return null; }
}
