// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back (the same-user password set by setSamePassword is answered by getSamePasswordValue, as the same user name by getSameUserName; the credentials data beans given by setData (a map's entries), addCredentialsDataBean (under its product name, as 111's CredentialsBean adds one bean and removes it by that key) and removed by key by removeCredentialsDataBean are kept, and getEachProductCreds answers the one of the product named, null when none), and does no other work.
package oracle.sysman.emInternalSDK.core.provcommon.ui.creds.beans;

public class ProvCommonCredentialsSegBean extends oracle.sysman.emInternalSDK.core.provcommon.ui.creds.beans.ProvCommonCredentialsSegBeanCommon {
    private java.lang.String homeCredsChoiceSel;
    private java.lang.String prefCredsDisabled;
    private java.lang.String prefCredsSel;
    private java.lang.String prefPassword;
    private java.lang.String prefUserName;
    private java.lang.String samePassword;
    private java.lang.String sameUserName;
    private final java.util.Map<java.lang.Object, java.lang.Object> data = new java.util.LinkedHashMap<>();
    public ProvCommonCredentialsSegBean(javax.servlet.http.HttpServletRequest request) {}
    public ProvCommonCredentialsSegBean(javax.servlet.http.HttpServletRequest request, boolean a1) {}
    public void addCredentialsDataBean(oracle.sysman.emInternalSDK.core.provcommon.ui.creds.databeans.ProvCommonCredentialsDataBean asmCreds) { data.put(asmCreds.getProductName(), asmCreds); }
    public oracle.sysman.emInternalSDK.core.provcommon.ui.creds.databeans.ProvCommonCredentialsDataBean getCreds(oracle.sysman.emInternalSDK.core.provcommon.ui.creds.databeans.ProvCommonCredentialsDataBean prefCreds, java.lang.Object a1, java.lang.String racHome) { return new oracle.sysman.emInternalSDK.core.provcommon.ui.creds.databeans.ProvCommonCredentialsDataBean(); }
    public oracle.sysman.emInternalSDK.core.provcommon.ui.creds.databeans.ProvCommonCredentialsDataBean getEachProductCreds(java.lang.String productName) {
        for (java.lang.Object bean : data.values()) {
            oracle.sysman.emInternalSDK.core.provcommon.ui.creds.databeans.ProvCommonCredentialsDataBean creds = (oracle.sysman.emInternalSDK.core.provcommon.ui.creds.databeans.ProvCommonCredentialsDataBean) bean;
            if (productName.equals(creds.getProductName())) return creds;
        }
        return null;
    }
    public java.lang.Object getHomeCredsChoiceSel() { return homeCredsChoiceSel; }
    public java.util.List getPartialParentTargets() { return new java.util.ArrayList<>(); }
    public java.lang.String getPrefCredsDisabled() { return prefCredsDisabled; }
    public java.lang.String getPrefCredsSel() { return prefCredsSel; }
    public java.lang.String getPrefCredsTypeSel() { return null; }
    public java.lang.String getPrefPassword() { return prefPassword; }
    public java.lang.String getPrefUserName() { return prefUserName; }
    public java.lang.String getSamePasswordValue() { return samePassword; }
    public java.lang.String getSameUserName() { return sameUserName; }
    public void initialiseBean(boolean a0, boolean a1, boolean a2, boolean a3) {}
    public void initialiseBean(boolean a0, boolean a1, boolean a2, boolean a3, boolean a4, boolean a5, boolean a6, boolean a7) {}
    public void removeCredentialsDataBean(java.lang.String productName) { data.remove(productName); }
    public void setData(java.lang.Object listOfHomes) {
        data.clear();
        data.putAll((java.util.Map<?, ?>) listOfHomes);
    }
    public void setHomeCredsChoiceRendered(java.lang.String a0) {}
    public void setHomeCredsChoiceSel(java.lang.String homeCredsChoiceSel) { this.homeCredsChoiceSel = homeCredsChoiceSel; }
    public void setOverridePrefCredsSel(java.lang.String a0) {}
    public void setPrefCredsDisabled(java.lang.String prefCredsDisabled) { this.prefCredsDisabled = prefCredsDisabled; }
    public void setPrefCredsSel(java.lang.String prefCredsSel) { this.prefCredsSel = prefCredsSel; }
    public void setPrefCredsTypeChoice(oracle.cabo.ui.data.ListDataObjectList prefCredsTypeChoice) {}
    public void setPrefCredsTypeChoiceRendered(java.lang.String a0) {}
    public void setPrefPassword(java.lang.String prefPassword) { this.prefPassword = prefPassword; }
    public void setPrefUserName(java.lang.String prefUserName) { this.prefUserName = prefUserName; }
    public void setSamePassword(java.lang.String samePassword) { this.samePassword = samePassword; }
    public void setSameUserName(java.lang.String sameUserName) { this.sameUserName = sameUserName; }
}
