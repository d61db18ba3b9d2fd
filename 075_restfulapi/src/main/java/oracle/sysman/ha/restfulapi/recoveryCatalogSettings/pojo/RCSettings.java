/*
 * Groups the control-file settings and the recovery catalog settings with the name and time of the
 * last update. The timestamp is kept as a plain String and is never parsed here. All four fields
 * start null until set.
 */
package oracle.sysman.ha.restfulapi.recoveryCatalogSettings.pojo;

public class RCSettings
{
  private ControlFileInfo controlFile;
  private RCInfo recoveryCatalog;
  private String lastUpdatedBy;
  private String lastUpdatedTimestamp;

  public RCSettings()
  {
  }

  public void setControlFile(ControlFileInfo controlFile)
  {
    this.controlFile = controlFile;
  }

  public ControlFileInfo getControlFile()
  {
    return controlFile;
  }

  public void setRecoveryCatalog(RCInfo recoveryCatalog)
  {
    this.recoveryCatalog = recoveryCatalog;
  }

  public RCInfo getRecoveryCatalog()
  {
    return recoveryCatalog;
  }

  public void setLastUpdatedBy(String lastUpdatedBy)
  {
    this.lastUpdatedBy = lastUpdatedBy;
  }

  public String getLastUpdatedBy()
  {
    return lastUpdatedBy;
  }

  public void setLastUpdatedTimestamp(String lastUpdatedTimestamp)
  {
    this.lastUpdatedTimestamp = lastUpdatedTimestamp;
  }

  public String getLastUpdatedTimestamp()
  {
    return lastUpdatedTimestamp;
  }
}
