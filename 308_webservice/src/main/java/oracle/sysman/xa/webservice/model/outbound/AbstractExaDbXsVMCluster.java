/*
 * Holds a VM cluster record as plain string fields plus a SystemTags object, with setter and
 * getter pairs that only assign or return the field, with no validation or defaults. Being
 * abstract, it is created only through subclasses. A field that is never set reads back as null.
 */
package oracle.sysman.xa.webservice.model.outbound;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Container class for OCI VM Cluster
 */
public abstract class AbstractExaDbXsVMCluster {
  String compartmentId;
  String id;
  String shape;
  String displayName;
  String domain;
  String availabilityDomain;
  String lifecycleState;
  String exascaleDbStorageVaultId;

  /**
   * The annotation binds the JSON key "systemTags" to this package-private field. The other fields
   * have no annotation and are reached through their public accessors, whose names match the field
   * names.
   */
  @JsonProperty("systemTags")
  SystemTags systemTags;

  public void setDisplayName(String value)
  {
    displayName = value;
  }
 
  public String getDisplayName()
  {
    return displayName;
  }
  
  public void setCompartmentId(String value)
  {
    compartmentId = value;
  }
 
  public String getCompartmentId()
  {
    return compartmentId;
  }
 
  public void setId(String value)
  {
    id = value;
  }
 
  public String getId()
  {
    return id;
  }
 
  public void setShape(String value)
  {
    shape = value;
  }
 
  public String getShape()
  {
    return shape;
  }
 
  public void setDomain(String value)
  {
    domain = value;
  }
 
  public String getDomain()
  {
    return domain;
  }
 
  public void setAvailabilityDomain(String value)
  {
    availabilityDomain= value;
  }
 
  public String getAvailabilityDomain()
  {
    return availabilityDomain;
  }
  public void setLifecycleState(String value)
  {
    lifecycleState = value;
  }
 
  public String getLifecycleState()
  {
    return lifecycleState;
  }
  public void setExascaleDbStorageVaultId(String value)
  {
    exascaleDbStorageVaultId = value;
  }
 
  public String getExascaleDbStorageVaultId()
  {
    return exascaleDbStorageVaultId;
  }
 
  public void setSystemTags(SystemTags obj)
  {
    systemTags = obj;
  }
 
  public SystemTags getSystemTags()
  {
    return systemTags;
  }
}
