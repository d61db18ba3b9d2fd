package oracle.sysman.vt.ovm.integration.beans.sync;

public class OvmObject implements java.io.Serializable {
    private String name;
    private String type;
    private String uuid;

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getUuid() {
        return uuid;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
