package oracle.sysman.vt.ovm.integration.beans.iso;

public class VmIsoConfigBean {
    private String description;
    private String name;
    private String uuid;

    public String getDescription() {
        return description;
    }

    public String getName() {
        return name;
    }

    public String getUuid() {
        return uuid;
    }
}
