package oracle.sysman.vt.olvintegration.pojo.beans.sync;

public class OlvObject implements java.io.Serializable {
    private String name;
    private String uuid;
    private String type;

    public String getName() {
        return name;
    }

    public String getUuid() {
        return uuid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
