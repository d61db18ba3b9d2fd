/*
 * Wraps a list of EMDBRegion objects for JSON output. The getter annotation makes Jackson write
 * the list under the name "items".
 */
package oracle.sysman.xa.webservice.model.inbound;

import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public class EMDBRegions {

    private List<EMDBRegion> regions;

    public EMDBRegions() {
        this.regions = new ArrayList<EMDBRegion>();
    }
    
    /**
     * Stores the given list as is. A null list makes a later addRegion throw.
     */
    public EMDBRegions(List<EMDBRegion> regions) {
        this.regions = regions;
    }

    public void addRegion(EMDBRegion region) {
        this.regions.add(region);
    }

    public void setRegions(List<EMDBRegion> regions) {
        this.regions = regions;
    }
    
    @JsonProperty("items")
    public List<EMDBRegion> getRegions() {
        return regions;
    }
}
