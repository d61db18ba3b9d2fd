// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; a name and its value, ordered by name, then value (the code keeps pairs in sorted sets).
package oracle.sysman.emSDK.core.target;

public class NVPair implements java.lang.Comparable<NVPair> {
    public NVPair() {}
    private java.lang.String name, value;
    public NVPair(java.lang.Object pdbName, java.lang.String cdbName) { name = pdbName == null ? null : pdbName.toString(); value = cdbName; }
    public java.lang.String getName() { return name; }
    public java.lang.String getValue() { return value; }
    public int compareTo(NVPair o) {
        int c = java.util.Objects.compare(name, o.name, java.util.Comparator.nullsFirst(java.util.Comparator.<java.lang.String>naturalOrder()));
        return c != 0 ? c : java.util.Objects.compare(value, o.value, java.util.Comparator.nullsFirst(java.util.Comparator.<java.lang.String>naturalOrder()));
    }
}
