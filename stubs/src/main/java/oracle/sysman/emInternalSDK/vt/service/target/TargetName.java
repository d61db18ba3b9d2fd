// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.target;

public class TargetName {
    public TargetName() {}
    public TargetName(java.lang.Object a0, java.lang.Object assemblyName) {}
    public java.lang.String getSuggestedName() { return null; }
    public java.lang.String getTargetName() { return null; }
    public boolean isIsNameAvailable() { return false; }
}
