package oracle.sysman.vt.ovm.integration.beans.template;

public class VmTemplateConfigBean {
    private String description;
    private String name;
    private String uuid;
    private VmTemplateHardwareConfigBean vmTemplateHardwareConfigBean;

    public String getDescription() {
        return description;
    }

    public String getName() {
        return name;
    }

    public String getUuid() {
        return uuid;
    }

    public VmTemplateHardwareConfigBean getVmTemplateHardwareConfigBean() {
        return vmTemplateHardwareConfigBean;
    }
}
