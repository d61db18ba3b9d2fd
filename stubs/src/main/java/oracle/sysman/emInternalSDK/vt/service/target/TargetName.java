// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the type and name it is made with and whether VtTargetUtil.areEntityNamesAvailable found the name free; no suggested name (no file shows how one is made).
package oracle.sysman.emInternalSDK.vt.service.target;

public class TargetName {
    private java.lang.Object targetName;
    java.lang.String targetType;
    boolean nameAvailable;
    public TargetName() {}
    public TargetName(java.lang.Object targetType, java.lang.Object assemblyName) { this.targetType = (java.lang.String) targetType; this.targetName = assemblyName; }
    public java.lang.String getSuggestedName() { return null; }
    public java.lang.String getTargetName() { return (java.lang.String) targetName; }
    /** Whether VtTargetUtil.areEntityNamesAvailable found the name free. */
    public boolean isIsNameAvailable() { return nameAvailable; }
}
