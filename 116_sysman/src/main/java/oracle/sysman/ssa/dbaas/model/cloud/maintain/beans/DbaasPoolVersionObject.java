/*
 * Extends an image version with a deployment count and the maintenance window definitions attached
 * to it, so a pool image's version list can show both next to the inherited version fields. Both
 * are set after construction.
 */
package oracle.sysman.ssa.dbaas.model.cloud.maintain.beans;

import java.util.List;

import oracle.sysman.ssa.dbaas.model.gis.types.GIMaintenanceWindowsDefObj;
import oracle.sysman.ssa.dbaas.model.gis.types.GIVersionObject;

public class DbaasPoolVersionObject extends GIVersionObject
{
  /**
   * Stays 0 until setDeploymentCount is called, so an unset count looks the same as no
   * deployments.
   */
  private int deploymentCount = 0;
  private List<GIMaintenanceWindowsDefObj> maintenanceWindowDefs;
  
  public DbaasPoolVersionObject( String versionId, String imageId, String name, String externalId, String status, String position,
                                 String hashCode, String dateCreated, String provisioningStatus )
  {
    super( versionId, imageId, name, externalId, status, position, hashCode, dateCreated, provisioningStatus );
  }

  public void setDeploymentCount( int deploymentCount )
  {
    this.deploymentCount = deploymentCount;
  }

  public int getDeploymentCount()
  {
    return deploymentCount;
  }

  public void setMaintenanceWindowDefs( List<GIMaintenanceWindowsDefObj> maintenanceWindowDefs )
  {
    this.maintenanceWindowDefs = maintenanceWindowDefs;
  }

  public List<GIMaintenanceWindowsDefObj> getMaintenanceWindowDefs()
  {
    return maintenanceWindowDefs;
  }

}
