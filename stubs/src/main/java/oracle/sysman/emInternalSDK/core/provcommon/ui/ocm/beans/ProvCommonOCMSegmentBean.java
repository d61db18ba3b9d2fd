// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.provcommon.ui.ocm.beans;

public class ProvCommonOCMSegmentBean {
    public ProvCommonOCMSegmentBean(javax.servlet.http.HttpServletRequest request) {}
    public ProvCommonOCMSegmentBean(javax.servlet.http.HttpServletRequest request, java.util.Map prodVersions) {}
    public java.util.List getMissingComponentWarningMessages() { return new java.util.ArrayList<>(); }
    public boolean isMissingComponentMessageDisplayRequired() { return false; }
    public void setConnValidationReq(boolean a0) {}
    public void setDisplayFieldMessages(boolean a0) {}
    public void setReview(boolean a0) {}
}
