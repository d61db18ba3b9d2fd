// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.plugin;

public class FMWDiscPluginBase {
    public oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.plugin.M_AdminGrpPropsBean m_AdminGrpPropsBean;
    public java.util.Locale m_locale;
    public FMWDiscPluginBase() {}
    public void setAdminGrpPropsBean(java.lang.Object a0) {}
    public void setIsPluginApplicable(boolean a0) {}
    public void setLocale(java.util.Locale pLocale) {}
}
