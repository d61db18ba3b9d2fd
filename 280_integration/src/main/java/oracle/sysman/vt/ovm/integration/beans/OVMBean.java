package oracle.sysman.vt.ovm.integration.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OVMBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private List jobs = new ArrayList();
    private String UUID;

    public List getJobs() {
        return jobs;
    }

    public String getUUID() {
        return UUID;
    }

    public void setUUID(String UUID) {
        this.UUID = UUID;
    }
}
