package oracle.sysman.vi.infrastructure.ui.network.pojo;

public class IPReservationBean {
    private String description;
    private String name;
    private String pool;
    private String quota;
    private Object URI;
    private boolean permanent;
    private boolean used;
    private Object ipAddress;
    private String vmName;

    public String getDescription() {
        return description;
    }

    public String getName() {
        return name;
    }

    public String getPool() {
        return pool;
    }

    public String getQuota() {
        return quota;
    }

    public Object getURI() {
        return URI;
    }

    public boolean isPermanent() {
        return permanent;
    }

    public boolean isUsed() {
        return used;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIpAddress(Object ipAddress) {
        this.ipAddress = ipAddress;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPermanent(boolean permanent) {
        this.permanent = permanent;
    }

    public void setPool(String pool) {
        this.pool = pool;
    }

    public void setURI(Object URI) {
        this.URI = URI;
    }

    public void setUsed(boolean used) {
        this.used = used;
    }

    public void setVmName(String vmName) {
        this.vmName = vmName;
    }
}
