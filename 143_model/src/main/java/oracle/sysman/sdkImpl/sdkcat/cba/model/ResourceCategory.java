/*
 * Lists the resource categories, each carrying a lowercase name from getName; Enum.name() still
 * gives the constant itself, e.g. "Instance" versus "instance".
 */
package oracle.sysman.sdkImpl.sdkcat.cba.model;

public enum ResourceCategory {
  
  Instance("instance"), 
  Service("service"), 
  CPU("cpu"), 
  Memory("memory"), 
  Storage("storage"), 
  Network("network"), 
  Software("software"), 
  Activity("activity"), 
  Unclassified("unclassified"), 
  Uptime("uptime");

  private String name;

  private ResourceCategory(String name) {
    this.name=name;
  }
  
  public String getName()
  {
    return this.name;
  }
}
