// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emas.mwc.common.model.poolHome;

public class MwcServiceTemplateInfo {
    public MwcServiceTemplateInfo() {}
    public void setDesc(java.lang.String stDesc) {}
    public void setLbrEnabled(boolean a0) {}
    public void setServiceType(java.lang.String serviceType) {}
    public void setTemplateGuid(java.lang.String stGuid) {}
    public void setTemplateName(java.lang.String stName) {}
}
