/*
 * Mutable record of one resource entry, every attribute kept as a string, with a getter and a
 * setter for each field and no validation. OCIResourceList groups these entries into a list.
 */
package oracle.sysman.xa.webservice.model.outbound;

public class OCIResource {
  String resourceType;
  String identifier;
  String compartmentId;
  /**
   * Kept as the raw string; nothing here parses it or checks its format, so sorting by it is
   * textual.
   */
  String timeCreated;
  String displayName;
  String availabilityDomain;
  String lifecycleState;
  /**
   * The field and accessor names are spelled "serch", so any mapping by property name must use
   * that spelling.
   */
  String serchContext;

  public void setResourceType(String resourceType) {
    this.resourceType = resourceType;
  }

  public String getResourceType() {
    return resourceType;
  }

  public void setIdentifier(String identifier) {
    this.identifier = identifier;
  }

  public String getIdentifier() {
    return identifier;
  }

  public void setCompartmentId(String compartmentId) {
    this.compartmentId = compartmentId;
  }

  public String getCompartmentId() {
    return compartmentId;
  }

  public void setTimeCreated(String timeCreated) {
    this.timeCreated = timeCreated;
  }

  public String getTimeCreated() {
    return timeCreated;
  }

  public void setDisplayName(String displayName) {
    this.displayName = displayName;
  }

  public String getDisplayName() {
    return displayName;
  }

  public void setAvailabilityDomain(String availabilityDomain) {
    this.availabilityDomain = availabilityDomain;
  }

  public String getAvailabilityDomain() {
    return availabilityDomain;
  }

  public void setLifecycleState(String lifecycleState) {
    this.lifecycleState = lifecycleState;
  }

  public String getLifecycleState() {
    return lifecycleState;
  }

  public void setSerchContext(String serchContext) {
    this.serchContext = serchContext;
  }

  public String getSerchContext() {
    return serchContext;
  }
}
