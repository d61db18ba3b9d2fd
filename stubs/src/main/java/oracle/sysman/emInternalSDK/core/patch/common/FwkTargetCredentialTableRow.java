// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.core.patch.common;

public class FwkTargetCredentialTableRow {
    private java.util.List<oracle.sysman.emInternalSDK.core.patch.common.CredentialInfo> selectedCreds = new java.util.ArrayList<>();
    public FwkTargetCredentialTableRow() {}
    public oracle.sysman.emInternalSDK.core.patch.common.FwkColumnData getCol1() { return new oracle.sysman.emInternalSDK.core.patch.common.FwkColumnData(); }
    public oracle.sysman.emInternalSDK.core.patch.common.FwkColumnData getCol2() { return new oracle.sysman.emInternalSDK.core.patch.common.FwkColumnData(); }
    public oracle.sysman.emInternalSDK.core.patch.common.FwkColumnData getCol3() { return new oracle.sysman.emInternalSDK.core.patch.common.FwkColumnData(); }
    public oracle.sysman.emInternalSDK.core.patch.common.FwkColumnData getCol4() { return new oracle.sysman.emInternalSDK.core.patch.common.FwkColumnData(); }
    public oracle.sysman.emInternalSDK.core.patch.common.FwkColumnData getCol5() { return new oracle.sysman.emInternalSDK.core.patch.common.FwkColumnData(); }
    public oracle.sysman.emInternalSDK.core.patch.common.FwkColumnData getCol6() { return new oracle.sysman.emInternalSDK.core.patch.common.FwkColumnData(); }
    public java.util.List<oracle.sysman.emInternalSDK.core.patch.common.FwkColumnData> getColumnDataList() { return new java.util.ArrayList<>(); }
    public java.lang.String getGuid() { return null; }
    public java.util.List<oracle.sysman.emInternalSDK.core.patch.common.Target> getInstances() { return new java.util.ArrayList<>(); }
    public java.util.List<oracle.sysman.emInternalSDK.core.patch.common.CredentialInfo> getSelectedCreds() { return selectedCreds; }
    public java.lang.String getTargetName() { return null; }
    public java.lang.String getTargetType() { return null; }
    public boolean isHomeCreds() { return false; }
    public void setSelectedCreds(java.util.List<oracle.sysman.emInternalSDK.core.patch.common.CredentialInfo> parentCreds) { this.selectedCreds = parentCreds; }
}
