/*
 * Wraps a list of regions so that Jackson writes it under the JSON key items instead of regions.
 */
package oracle.sysman.xa.webservice.model.inbound;

import java.util.List;

import com.fasterxml.jackson.annotation.JsonProperty;

public class Regions
{
    private List<Region> regions;

    public void setRegions(List<Region> regions)
    {
        this.regions=regions;
    }

    @JsonProperty("items")
    public List<Region> getRegions()
    {
        return this.regions;
    }
}
