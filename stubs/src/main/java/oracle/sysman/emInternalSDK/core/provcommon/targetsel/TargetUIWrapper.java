// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the page segment bean it is built with and gives it back, and does no other work.
package oracle.sysman.emInternalSDK.core.provcommon.targetsel;

public class TargetUIWrapper {
    private oracle.sysman.emInternalSDK.core.provcommon.targetsel.bean.TargetSelPageSegBean pageSegmentBean = new oracle.sysman.emInternalSDK.core.provcommon.targetsel.bean.TargetSelPageSegBean();
    public TargetUIWrapper(oracle.sysman.emInternalSDK.core.provcommon.targetsel.bean.TargetSelPageSegBean tgtSelPageSegBean) { this.pageSegmentBean = tgtSelPageSegBean; }
    public TargetUIWrapper(javax.servlet.http.HttpServletRequest request, int a1, java.lang.String platform, java.lang.String tgtSelOsVendorVersion, java.lang.String agentVersion) throws java.sql.SQLException {}
    public TargetUIWrapper(javax.servlet.http.HttpServletRequest request, int a1, java.lang.String platFormsStr, java.lang.String unsuppPlatFormsStr, java.lang.String vendorVersionStr, java.lang.String unsuppVendorVersionStr, java.lang.String a6) throws java.sql.SQLException {}
    public TargetUIWrapper(javax.servlet.http.HttpServletRequest rqst, java.sql.Connection conn, int a2, java.lang.String certifiedPlatforms, java.lang.String unsupportedPlatforms, java.lang.String certifiedVendorVersions, java.lang.String unsupportedVendorsVersions, java.lang.String strAgentVersion) throws java.sql.SQLException {}
    public oracle.sysman.emInternalSDK.core.provcommon.targetsel.bean.TargetSelPageSegBean getPageSegmentBean() { return pageSegmentBean; }
    public void setCallBackEvent(java.lang.String a0) {}
    public void setOSVendorBasedSearch(boolean a0, boolean a1) {}
    public void setOSVendorSelectedValue(java.lang.String osVendor) {}
    public void setOSVersionBasedSearch(boolean a0, boolean a1) {}
    public void setOSVersionSelectedValue(java.lang.String osVersion) {}
    public void setOnHostNameBasedSearch(boolean a0, boolean a1) {}
    public void setPlatformBasedSearch(boolean a0, boolean a1) {}
    public void setPlatformSelectedValue(java.lang.String defaultPlatform) {}
    public boolean setPlatformSelectedValueWithFirstOfPlatformDropDownList() { return false; }
    public void setRACInterfaceQuery(boolean a0) {}
    public void setRAMSize(java.lang.String a0) {}
    public void setRenderBindingForTgtSelOpt(java.lang.Boolean a0) {}
    public void setShowWarningMessage(boolean a0) {}
    public void setSrchPageReturnURL(javax.servlet.http.HttpServletRequest rqst, java.lang.String a1) {}
    public void setTableNameAndID(java.lang.String a0) {}
    public void setTableSelType(java.lang.String a0) {}
    public void setTargetHeader(java.lang.String a0) {}
    public void setTargetWithCRSUp(boolean a0) {}
    public void setTargetWithClusterQuery(boolean a0) {}
    public void setTargetWithDbUp(boolean a0) {}
    public void setTargetWithOMSUp(boolean a0) {}
    public void setTypeBasedSearch(boolean a0, boolean a1) {}
    public void setTypeSelVal(java.lang.String a0) {}
    public void setViewOnlyModeOfPageBean(boolean a0) {}
}
