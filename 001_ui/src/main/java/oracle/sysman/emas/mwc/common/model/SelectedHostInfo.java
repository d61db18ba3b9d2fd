package oracle.sysman.emas.mwc.common.model;

public class SelectedHostInfo implements java.io.Serializable {
    private Integer assignedMwInstances;
    private String homeName;
    private String host;
    private String mwHome;
    private String wlsHome;

    public SelectedHostInfo(String homeName, String host) {
        this.homeName = homeName;
        this.host = host;
    }

    public SelectedHostInfo(String mwLoc, String wlsHome, String host, String homeName) {
        this.mwHome = mwLoc;
        this.wlsHome = wlsHome;
        this.host = host;
        this.homeName = homeName;
    }

    public Integer getAssignedMwInstances() {
        return assignedMwInstances;
    }

    public String getHomeName() {
        return homeName;
    }

    public String getHost() {
        return host;
    }

    public String getMwHome() {
        return mwHome;
    }

    public String getWlsHome() {
        return wlsHome;
    }
}
