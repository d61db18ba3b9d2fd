package oracle.sysman.vt.infrastructure.ui;

public class OvmTarget {
    private String name;
    private String type;
    private Object status;

    public OvmTarget(String name, String type, Object status) {
        this.name = name;
        this.type = type;
        this.status = status;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
