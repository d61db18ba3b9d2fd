// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.core.provcommon.ui.creds.beans;

public class ProvCommonCredentialsSegBeanCommon {
    private java.lang.String prefCredsSel;
    private java.util.List m_validationEvents = new java.util.ArrayList<>();
    public ProvCommonCredentialsSegBeanCommon() {}
    public java.lang.Object getPrefCredsSel() { return prefCredsSel; }
    public java.util.List getValidationEvents() { return m_validationEvents; }
    public void setOverridePrefCredsSel(java.lang.String a0) {}
    public void setPrefCredsDisabled(java.lang.String a0) {}
    public void setPrefCredsSel(java.lang.String prefCredsSel) { this.prefCredsSel = prefCredsSel; }
    public void setValidationEvents(java.util.List validationEvents) { this.m_validationEvents = validationEvents; }
}
