// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the admin group properties bean and locale set on it (a plug-in is made with the default locale), and does no other work.
package oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.plugin;

public class FMWDiscPluginBase {
    public oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.AdminGrpPropsBean m_AdminGrpPropsBean;
    public java.util.Locale m_locale = java.util.Locale.getDefault();
    public FMWDiscPluginBase() {}
    public void setAdminGrpPropsBean(oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.AdminGrpPropsBean adminGrpPropsBean) { m_AdminGrpPropsBean = adminGrpPropsBean; }
    public void setIsPluginApplicable(boolean a0) {}
    public void setLocale(java.util.Locale pLocale) { m_locale = pLocale; }
}
