/*
 * Holds the display name, description and snapshot group ID of one snapshot profile;
 * SnapshotEntityList fills all three through the three-argument constructor.
 */
package oracle.sysman.smf.storage.model.bean;

import java.math.BigDecimal;

public class SnapshotEntity
{
  private String entityName;
  private String entityDesc;
  private BigDecimal snapshotGroupId;
  
  /**
   * Leaves every field null until the setters are called.
   */
  public SnapshotEntity()
  {
    super();
  }
  
  /**
   * Stores the references as given, with no null or format checks.
   */
  public SnapshotEntity(String entityName, String entityDesc, BigDecimal snapshotGroupId)
  {
    this.entityName = entityName;
    this.entityDesc = entityDesc;
    this.snapshotGroupId = snapshotGroupId;
  }
  
  public void setEntityName(String entityName)
  {
    this.entityName = entityName;
  }
  
  public String getEntityName()
  {
    return this.entityName;
  }
  
  public void setEntityDesc(String entityDesc)
  {
    this.entityDesc = entityDesc;
  }
  
  public String getEntityDesc()
  {
    return this.entityDesc;
  }
  
  public void setSnapshotGroupId(BigDecimal snapshotGroupId)
  {
    this.snapshotGroupId = snapshotGroupId;
  }
  
  public BigDecimal getSnapshotGroupId()
  {
    return this.snapshotGroupId;
  }
}
