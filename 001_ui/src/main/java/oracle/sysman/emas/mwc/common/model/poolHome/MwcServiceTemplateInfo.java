package oracle.sysman.emas.mwc.common.model.poolHome;

public class MwcServiceTemplateInfo {
    private String desc;
    private boolean lbrEnabled;
    private String serviceType;
    private String templateGuid;
    private String templateName;

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setLbrEnabled(boolean lbrEnabled) {
        this.lbrEnabled = lbrEnabled;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public void setTemplateGuid(String templateGuid) {
        this.templateGuid = templateGuid;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }
}
