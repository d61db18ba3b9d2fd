package oracle.sysman.vt.infrastructure.ui;

public class OvmTarget {
    private String name;
    private String type;
    private Object status;

    public OvmTarget(String a0, String a1, Object a2) {
        this.name = a0;
        this.type = a1;
        this.status = a2;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
