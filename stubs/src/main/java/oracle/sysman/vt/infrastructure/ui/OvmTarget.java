// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.vt.infrastructure.ui;

public class OvmTarget {
    public OvmTarget() {}
    public OvmTarget(java.lang.Object a0, java.lang.Object a1, java.lang.Object a2) {}
    public java.lang.String getName() { return null; }
    public java.lang.String getType() { return null; }
}
