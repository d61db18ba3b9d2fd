package oracle.sysman.emas.mwc.common.model.poolHome;

public class MwcServiceTemplateInfo {
    private String desc;
    private boolean lbrEnabled;
    private String serviceType;
    private String templateGuid;
    private String templateName;

    public void setDesc(String stDesc) {
        this.desc = stDesc;
    }

    public void setLbrEnabled(boolean lbrEnabled) {
        this.lbrEnabled = lbrEnabled;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public void setTemplateGuid(String stGuid) {
        this.templateGuid = stGuid;
    }

    public void setTemplateName(String stName) {
        this.templateName = stName;
    }
}
