// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.core.patch.common;

public class FwkTargetCredentialRegionInfo {
    private java.lang.Object credentialRegionHeader = new oracle.sysman.emInternalSDK.core.patch.common.CredentialRegionHeader();
    private java.util.List<oracle.sysman.emInternalSDK.core.patch.common.FwkTargetCredentialTableRow> tgtCredentialListRows = new java.util.ArrayList<>();
    private int noOfColumns;
    public FwkTargetCredentialRegionInfo() {}
    public java.lang.Object getCredentialMode() { return null; }
    public oracle.sysman.emInternalSDK.core.patch.common.CredentialRegionHeader getCredentialRegionHeader() { return (oracle.sysman.emInternalSDK.core.patch.common.CredentialRegionHeader) credentialRegionHeader; }
    public int getNoOfColumns() { return noOfColumns; }
    public java.util.List<oracle.sysman.emInternalSDK.core.patch.common.FwkTargetCredentialTableRow> getTgtCredentialListRows() { return tgtCredentialListRows; }
    public void setCredentialRegionHeader(java.lang.Object credentialRegionHeader) { this.credentialRegionHeader = credentialRegionHeader; }
    public void setNoOfColumns(int noOfColumns) { this.noOfColumns = noOfColumns; }
    public void setPreferredLabel(java.lang.Object a0) {}
    public void setTgtCredentialListRows(java.util.List<oracle.sysman.emInternalSDK.core.patch.common.FwkTargetCredentialTableRow> rows) { this.tgtCredentialListRows = rows; }
}
