// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.util.comparator;

public class NamedStringComparator implements java.util.Comparator {
    public NamedStringComparator() {}
    public NamedStringComparator(java.lang.String column) {}
    public int compare(java.lang.Object a0, java.lang.Object a1) { return 0; }
}
