/*
 * Holds one region as a key and a display name, both mutable strings with no defaults or
 * validation.
 */
package oracle.sysman.xa.webservice.model.inbound;

public class EMDBRegion {
    private String regionKey;
    private String regionDisplayName;
    
    public void setRegionKey(String regionKey) {
        this.regionKey = regionKey;
    }

    public String getRegionKey() {
        return regionKey;
    }

    public void setRegionDisplayName(String regionDisplayName) {
        this.regionDisplayName = regionDisplayName;
    }

    public String getRegionDisplayName() {
        return regionDisplayName;
    }

}
