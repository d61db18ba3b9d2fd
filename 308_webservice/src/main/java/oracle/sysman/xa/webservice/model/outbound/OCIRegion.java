/*
 * Pairs a region key with a region name, both plain strings set and read through accessors, with
 * no validation.
 */
package oracle.sysman.xa.webservice.model.outbound;

public class OCIRegion {
  String regionKey;
  String regionName;

  public void setRegionKey(String key) {
    this.regionKey = key;
  }

  public String getRegionKey() {
    return regionKey;
  }

  public void setRegionName(String name) {
    this.regionName = name;
  }

  public String getRegionName() {
    return regionName;
  }
  
}
