package oracle.sysman.vt.ovm.integration.beans.assembly;

public class EMAssembly {
    private String description;
    private String name;
    private Object ovfData;
    private String uuid;

    public String getDescription() {
        return description;
    }

    public String getName() {
        return name;
    }

    public Object getOvfData() {
        return ovfData;
    }

    public String getUuid() {
        return uuid;
    }
}
