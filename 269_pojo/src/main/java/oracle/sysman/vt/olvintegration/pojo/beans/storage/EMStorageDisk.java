package oracle.sysman.vt.olvintegration.pojo.beans.storage;

import java.util.ArrayList;
import java.util.List;

public class EMStorageDisk {
    private long actualSizeGB;
    private String description;
    private List<String> jobs = new ArrayList<>();
    private String name;
    private String status;
    private String type;
    private String UUID;
    private long virtualSizeGB;
    private boolean isShareable;

    public long getActualSizeGB() {
        return actualSizeGB;
    }

    public String getDescription() {
        return description;
    }

    public List<String> getJobs() {
        return jobs;
    }

    public String getName() {
        return name;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public String getUUID() {
        return UUID;
    }

    public long getVirtualSizeGB() {
        return virtualSizeGB;
    }

    public boolean isIsShareable() {
        return isShareable;
    }

    public void setActualSizeGB(long actualSizeGB) {
        this.actualSizeGB = actualSizeGB;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIsShareable(boolean isShareable) {
        this.isShareable = isShareable;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUUID(String UUID) {
        this.UUID = UUID;
    }

    public void setVirtualSizeGB(long virtualSizeGB) {
        this.virtualSizeGB = virtualSizeGB;
    }
}
