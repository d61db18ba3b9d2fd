// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.core.provcommon.ui.creds.beans;

public class ProvCommonCredentialsSegBeanNG extends oracle.sysman.emInternalSDK.core.provcommon.ui.creds.beans.ProvCommonCredentialsSegBeanCommon {
    private java.lang.String prefCredsSel;
    public ProvCommonCredentialsSegBeanNG(javax.servlet.http.HttpServletRequest request, java.lang.String a1) {}
    public void clearData() {}
    public java.lang.String getCredGuid(java.lang.String refHostName, java.lang.String a1) { return null; }
    public oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference getCreds(java.lang.String tgtName, java.lang.String a1) { return new oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference(); }
    public java.util.List getPartialParentTargets() { return new java.util.ArrayList<>(); }
    public java.lang.Object getPrefCredsSel() { return prefCredsSel; }
    public void initialiseBean(boolean a0, boolean a1, boolean a2, boolean a3) {}
    public void initialiseBean(boolean a0, boolean a1, boolean a2, boolean a3, boolean a4, boolean a5, boolean a6, boolean a7) {}
    public void setData(java.util.List tgtList) {}
    public void setData(java.util.ArrayList a0, java.lang.String selRefTgt) {}
    public void setHomeCredsChoiceRendered(java.lang.String a0) {}
    public void setHomeCredsChoiceSel(java.lang.String a0) {}
    public void setOverridePrefCredsSel(java.lang.String a0) {}
    public void setPrefCredsDisabled(java.lang.String a0) {}
    public void setPrefCredsSel(java.lang.String prefCredsSel) { this.prefCredsSel = prefCredsSel; }
}
