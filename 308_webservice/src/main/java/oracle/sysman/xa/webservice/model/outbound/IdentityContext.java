/*
 * Carries up to five separate identifiers, for a DB system and for several kinds of cluster, each
 * a plain string with its own accessor pair. Nothing here checks that exactly one is set, or that
 * any is, so an identifier that was never set reads back as null.
 */
package oracle.sysman.xa.webservice.model.outbound;

/**
 * Container class for identity context
 */
public class IdentityContext {
  /**
   * The fields are package-private, so code in the same package can read or write them without
   * going through the accessors.
   */
  String dbSystemId;
  String vmClusterId;
  String autonomousVmClusterId;
  String cloudVmClusterId;
  String cloudAutonomousVmClusterId;
 
  public void setDbSystemId(String value)
  {
    dbSystemId = value;
  }
 
  public String getDbSystemId()
  {
    return dbSystemId;
  }
 
  public void setVmClusterId(String value)
  {
    vmClusterId = value;
  }
 
  public String getVmClusterId()
  {
    return vmClusterId;
  }
  
  public void setAutonomousVmClusterId(String value)
  {
    autonomousVmClusterId = value;
  }
 
  public String getAutonomousVmClusterId()
  {
    return autonomousVmClusterId;
  }
 
  public void setCloudVmClusterId(String value)
  {
    cloudVmClusterId = value;
  }
 
  public String getCloudVmClusterId()
  {
    return cloudVmClusterId;
  }

  public void setCloudAutonomousVmClusterId (String value)
  {
    cloudAutonomousVmClusterId = value;
  }

  public String getCloudAutonomousVmClusterId()
  {
    return cloudAutonomousVmClusterId;
  }
}
