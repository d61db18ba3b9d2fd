/*
 * Holds the values for deploying one appliance: its name, how many instances to create and the
 * prefix for their names. Setters store values without checks, so numberOfInstances stays 0 and
 * the strings stay null until set.
 */
package oracle.sysman.vt.provisioning.ui.deployment.common;

public class ApplianceDeploymentConfiguration
{
  private String applianceName;
  private int numberOfInstances;
  private String namePrefix;
  
  public void setApplianceName(String applianceName)
  {
    this.applianceName = applianceName;
  }

  public String getApplianceName()
  {
    return applianceName;
  }

  public void setNumberOfInstances(int numberOfInstances)
  {
    this.numberOfInstances = numberOfInstances;
  }

  public int getNumberOfInstances()
  {
    return numberOfInstances;
  }

  public void setNamePrefix(String namePrefix)
  {
    this.namePrefix = namePrefix;
  }

  public String getNamePrefix()
  {
    return namePrefix;
  }
}
