package oracle.sysman.vt.ovm.integration.beans.sync;

public class GuestVM {
    private String name;
    private String parentPoolName;
    private String parentServerName;

    public String getName() {
        return name;
    }

    public String getParentPoolName() {
        return parentPoolName;
    }

    public String getParentServerName() {
        return parentServerName;
    }
}
