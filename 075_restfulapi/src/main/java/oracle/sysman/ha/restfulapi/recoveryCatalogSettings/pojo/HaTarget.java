/*
 * Identifies one target by name and type type name, with optional database and host credential
 * strings. The bulk update validation rejects a target whose name or type is empty, but it does
 * not check either credential field.
 */
package oracle.sysman.ha.restfulapi.recoveryCatalogSettings.pojo;

public class HaTarget
{
  private String targetName;
  private String targetTypeName;
  /**
   * Kept separate from the credential headers that the bulk update endpoint reads and passes to
   * the handler on its own.
   */
  private String databaseCredential;
  private String hostCredential;

  public HaTarget()
  {
  }

  public void setTargetName(String targetName)
  {
    this.targetName = targetName;
  }

  public String getTargetName()
  {
    return targetName;
  }

  public void setTargetTypeName(String targetTypeName)
  {
    this.targetTypeName = targetTypeName;
  }

  public String getTargetTypeName()
  {
    return targetTypeName;
  }

  public void setDatabaseCredential(String databaseCredential)
  {
    this.databaseCredential = databaseCredential;
  }

  public String getDatabaseCredential()
  {
    return databaseCredential;
  }

  public void setHostCredential(String hostCredential)
  {
    this.hostCredential = hostCredential;
  }

  public String getHostCredential()
  {
    return hostCredential;
  }
}
