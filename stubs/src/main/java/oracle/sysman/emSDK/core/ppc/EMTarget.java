// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the target name and type it is made with and hands them back.
package oracle.sysman.emSDK.core.ppc;

public class EMTarget {
    private java.lang.String name;
    private java.lang.String type;
    public EMTarget() {}
    public EMTarget(java.lang.String targetName, java.lang.String targetType) { name = targetName; type = targetType; }
    public java.lang.String getName() { return name; }
    public java.lang.String getType() { return type; }
    public void setGuid(java.lang.String targetGuid) {}
}
