package oracle.sysman.vt.service.request.impl;

public class ResourceUsageDetailsImpl
{
  /**
   * Stores the Type of Resource
   */
  private ResourceType resourceType;

  /**
   * Stores the ID of the Resource
   */
  private String resourceId;

  /**
   * Stores the ID of the Resource Element (if any)
   */
  private String resourceElementId;

  /**
   * Stores the number of the resource of this type and id, that are reserved
   * for the Request
   */
  private Integer resourceReservationCount;

  /**
   * Tells if allocation for this ResourceUsageDetails has been completed
   */
  private boolean allocationComplete = false;

  public ResourceType getResourceType()
  {
    return resourceType;
  }

  void setResourceType(ResourceType resourceType)
  {
    this.resourceType = resourceType;
  }

  public String getResourceId()
  {
    return resourceId;
  }

  void setResourceId(String resourceId)
  {
    this.resourceId = resourceId;
  }

  public String getResourceElementId()
  {
    return resourceElementId;
  }

  void setResourceElementId(String resourceElementId)
  {
    this.resourceElementId = resourceElementId;
  }

  public Integer getResourceReservationCount()
  {
    return resourceReservationCount;
  }

  void setResourceReservationCount(Integer resourceReservationCount)
  {
    this.resourceReservationCount = resourceReservationCount;
  }

  public boolean isAllocationComplete()
  {
    return allocationComplete;
  }

  void setAllocationComplete(boolean allocationComplete)
  {
    this.allocationComplete = allocationComplete;
  }
}
