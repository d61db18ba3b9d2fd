package oracle.sysman.xa.webservice.model.inbound;

/**
 * One subscribed region as answered to the client: its key, its name and its status.
 */
public class Region {
    private String regionKey;
    private String regionName;
    private String status;

    public Region(String regionKey, String regionName, String status) {
        this.regionKey = regionKey;
        this.regionName = regionName;
        this.status = status;
    }

    public String getRegionKey() {
        return regionKey;
    }

    public String getRegionName() {
        return regionName;
    }

    public String getStatus() {
        return status;
    }
}
