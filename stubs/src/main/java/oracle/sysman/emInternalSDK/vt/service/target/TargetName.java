// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values it is given and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.vt.service.target;

public class TargetName {
    private java.lang.Object targetName;
    public TargetName() {}
    public TargetName(java.lang.Object a0, java.lang.Object assemblyName) { this.targetName = assemblyName; }
    public java.lang.String getSuggestedName() { return null; }
    public java.lang.String getTargetName() { return (java.lang.String) targetName; }
    public boolean isIsNameAvailable() { return false; }
}
