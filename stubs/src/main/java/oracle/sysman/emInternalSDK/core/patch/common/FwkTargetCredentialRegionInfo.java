// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.patch.common;

public class FwkTargetCredentialRegionInfo {
    public FwkTargetCredentialRegionInfo() {}
    public java.lang.Object getCredentialMode() { return null; }
    public oracle.sysman.emInternalSDK.core.patch.common.CredentialRegionHeader getCredentialRegionHeader() { return new oracle.sysman.emInternalSDK.core.patch.common.CredentialRegionHeader(); }
    public void getNoOfColumns() {}
    public java.util.List<oracle.sysman.emInternalSDK.core.patch.common.FwkTargetCredentialTableRow> getTgtCredentialListRows() { return new java.util.ArrayList<>(); }
    public void setCredentialRegionHeader(java.lang.Object a0) {}
    public void setNoOfColumns(int a0) {}
    public void setPreferredLabel(java.lang.Object a0) {}
    public void setTgtCredentialListRows(java.util.List<oracle.sysman.emInternalSDK.core.patch.common.FwkTargetCredentialTableRow> rows) {}
}
