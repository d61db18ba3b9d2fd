/*
 * Carries one pool image for display, adding to the inherited image fields a count of subscribed
 * targets, a list of its versions and a compliance percentage kept as text. The percentage starts
 * as "0" and changes only through setComplianceData, which turns two counts into a whole-number
 * percentage.
 */
package oracle.sysman.ssa.dbaas.model.cloud.maintain.beans;

import java.util.List;

import oracle.sysman.ssa.dbaas.model.gis.types.GIObject;

public class DbaasPoolImageObject extends GIObject
{
  private int subscribedTargetCount = 0 ;
  private List<DbaasPoolVersionObject> versionObjectList;
  private String complianceData = "0";

  public DbaasPoolImageObject( String id, String name, String description, String type, String targetType, String version, String platformId,
                               String owner, String status, String dateCreated,
                               String dateModified, String lastModifiedBy, String platformName,
                               String purgePolicyId, String purgePolicyValue,
                               String componentType, String deleteInstanceGUID,
                               String createInstanceGUID)
  {
    super( id, name, description, type, targetType, version, platformId, owner, status, dateCreated, dateModified, lastModifiedBy, platformName, purgePolicyId, purgePolicyValue,
           componentType, deleteInstanceGUID, createInstanceGUID);
  }

  public void setSubscribedTargetCount( int subscribedTargetCount )
  {
    this.subscribedTargetCount = subscribedTargetCount;
  }

  public int getSubscribedTargetCount()
  {
    return subscribedTargetCount;
  }

  /**
   * Integer division truncates: maxVal 8 and actualVal 3 give 300 / 8 = 37, stored as "37". A
   * maxVal of 0 throws ArithmeticException before the field is assigned, so the previous value
   * stays.
   */
  public void setComplianceData( long maxVal, long actualVal )
  {
    long percent = ( actualVal * 100 ) / maxVal;
    this.complianceData = Long.toString( percent );
  }
  
  public void setVersionObjectList( List<DbaasPoolVersionObject> versionObjectList )
  {
    this.versionObjectList = versionObjectList;
  }

  public List<DbaasPoolVersionObject> getVersionObjectList()
  {
    return versionObjectList;
  }

  public String getComplianceData()
  {
    return complianceData;
  }

}
