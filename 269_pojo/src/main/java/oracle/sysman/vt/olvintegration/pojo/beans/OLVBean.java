package oracle.sysman.vt.olvintegration.pojo.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OLVBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private List<String> jobs = new ArrayList<>();
    private String name;
    private String UUID;

    public List<String> getJobs() {
        return jobs;
    }

    public String getName() {
        return name;
    }

    public String getUUID() {
        return UUID;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUUID(String UUID) {
        this.UUID = UUID;
    }
}
