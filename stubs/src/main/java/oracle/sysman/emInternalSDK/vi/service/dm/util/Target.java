// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the type and name it is made with (type first, as 230 and 231 pass them) and whether ViDmTargetUtil.areEntityNamesAvailable found the name free; no suggested name (no file shows how one is made).
package oracle.sysman.emInternalSDK.vi.service.dm.util;

public class Target {
    public Target() {}
    private java.lang.String targetName;
    private java.lang.String targetType;
    boolean nameAvailable;
    public Target(java.lang.String targetType, java.lang.String targetName) { this.targetType = targetType; this.targetName = targetName; }
    public java.lang.String getSuggestedName() { return null; }
    public java.lang.String getTargetName() { return targetName; }
    public java.lang.String getTargetType() { return targetType; }

    /** Whether ViDmTargetUtil.areEntityNamesAvailable found the name free. */
    public boolean isIsNameAvailable() { return nameAvailable; }
}
