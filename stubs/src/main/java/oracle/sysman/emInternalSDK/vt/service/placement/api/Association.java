// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps its name and type, and associations with the same name and type are equal and satisfy each other.
package oracle.sysman.emInternalSDK.vt.service.placement.api;

public class Association {
    private java.lang.String name;
    private java.lang.String type;
    public Association() {}
    public Association(java.lang.String name, java.lang.String type) { this.name = name; this.type = type; }
    public boolean satisfied(oracle.sysman.emInternalSDK.vt.service.placement.api.Association a) { return equals(a); }
    @Override
    public boolean equals(java.lang.Object o) { return o instanceof Association && java.util.Objects.equals(name, ((Association) o).name) && java.util.Objects.equals(type, ((Association) o).type); }
    @Override
    public int hashCode() { return java.util.Objects.hash(name, type); }
}
