package oracle.sysman.vt.ovm.integration.beans.sync;

public class OvmEvent {
    private String uuid;

    public String getUuid() {
        return uuid;
    }
}
