/*
 * Holds summary values: status, state and the enabled flag as text, a numeric protection mode and
 * a map of links, each filled by its own setter and read back unchanged.
 */
package oracle.sysman.ha.restfulapi.dataguard.resource;

import java.util.HashMap;
import java.util.Map;

import oracle.sysman.ha.restfulapi.dataguard.svc.Link;

public class DataGuard {
    String status;

    /**
     * A primitive int, so a mode that was never set reads as 0.
     */
    int protectionMode;

    String state;

    String enabled;

    Map<String, Link> links = new HashMap<String, Link>();

    /**
     * Leaves every String field null and links as an empty map.
     */
    public DataGuard() {

    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setProtectionMode(int protectionMode) {
        this.protectionMode = protectionMode;
    }

    public void setState(String dgState) {
        this.state = dgState;
    }

    public void setEnabled(String enabled) {
        this.enabled = enabled;
    }

    public String getStatus() {
        return status;
    }

    public int getProtectionMode() {
        return protectionMode;
    }

    public String getState() {
        return state;
    }

    public String getEnabled() {
        return enabled;
    }

    public void setLinks(Map<String, Link> links) {
        this.links = links;
    }

    public Map<String, Link> getLinks() {
        return this.links;
    }

}
