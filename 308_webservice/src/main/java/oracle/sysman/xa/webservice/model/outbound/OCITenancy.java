/*
 * Mutable record of a tenancy's identity, home region and lifecycle state. Every field is public
 * and also has a getter and a setter, so callers can read or write it either way, with no
 * validation.
 */
package oracle.sysman.xa.webservice.model.outbound;

public class OCITenancy {
  public String name;
  public String description;
  public String compartmentId;
  public String id;
  /**
   * The home region key and the home region are separate strings; nothing here keeps the two
   * consistent.
   */
  public String homeRegionKey;
  public String homeRegion;
  public String lifecycleState;

  public void setName(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public String getDescription() {
    return description;
  }

  public void setCompartmentId(String compartmentId) {
    this.compartmentId = compartmentId;
  }

  public String getCompartmentId() {
    return compartmentId;
  }

  public void setId(String id) {
    this.id = id;
  }

  public String getId() {
    return id;
  }

  public void setHomeRegionKey(String homeRegionKey) {
    this.homeRegionKey = homeRegionKey;
  }

  public String getHomeRegionKey() {
    return homeRegionKey;
  }

  public void setHomeRegion(String homeRegion) {
    this.homeRegion = homeRegion;
  }

  public String getHomeRegion() {
    return homeRegion;
  }

  public void setLifecycleState(String lifecycleState) {
    this.lifecycleState = lifecycleState;
  }

  public String getLifecycleState() {
    return lifecycleState;
  }

}
