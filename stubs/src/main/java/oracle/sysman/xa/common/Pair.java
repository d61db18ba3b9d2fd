// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.xa.common;

public class Pair<T1, T2> {
    public Pair() {}
    public Pair(java.lang.String gridVersion, java.lang.String dbVersion) {}
    public java.lang.String getFirst() { return null; }
    public java.lang.String getSecond() { return null; }
}
