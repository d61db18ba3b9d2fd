// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.ppc;

public class EMTarget {
    public EMTarget() {}
    public EMTarget(java.lang.String targetName, java.lang.String targetType) {}
    public java.lang.String getName() { return null; }
    public java.lang.String getType() { return null; }
    public void setGuid(java.lang.String targetGuid) {}
}
