package oracle.sysman.pp.common.ui.targetselection.beans;

/**
 * 
 * A pojo class to keep the default values passed by opener app for Target Selection Application.
 * Currently TargetSelection values ohLoc, obaseLoc, wDirLoc,ohName will be passed to Wizard.
 * 
 */
public class TargetSelDefaultValues
{
  /**
   * Default values
   */
  private String oracleHomeDefault;
  /**
   * Defaults from the opener app for the Oracle Home, Oracle Base, home name, working directory
   * and custom host name fields. Each stays null until its setter is called, and no path here is
   * normalized, unlike in TargetDataBean.
   */
  private String oracleBaseDefault;
  private String oracleHomeNameDefault;
  private String workDirDefault;
  private String customHostNameDefault;

  public TargetSelDefaultValues()
  {
    super();
  }
  /**
   * Set default value for Oracle Home Location.
   * 
   * @param oracleHomeDefault String
   */
  public void setOracleHomeDefault(String oracleHomeDefault)
  {
    this.oracleHomeDefault = oracleHomeDefault;
  }

  /**
   * Get default value for Oracle Home Location.
   * 
   * @return String oracleHomeDefault
   */
  public String getOracleHomeDefault()
  {
    return oracleHomeDefault;
  }

  /**
   * Set default value for Oracle Base Location.
   * 
   * @param oracleBaseDefault String
   */
  public void setOracleBaseDefault(String oracleBaseDefault)
  {
    this.oracleBaseDefault = oracleBaseDefault;
  }

  /**
   * Get default value for oracle base location.
   * 
   * @return String oracleBaseDefault
   */
  public String getOracleBaseDefault()
  {
    return oracleBaseDefault;
  }

  /**
   * Set default value for Home Name.
   * 
   * @param oracleHomeNameDefault String
   */
  public void setOracleHomeNameDefault(String oracleHomeNameDefault)
  {
    this.oracleHomeNameDefault = oracleHomeNameDefault;
  }

  /**
   * Get default value for Home Name.
   * 
   * @return String oracleHomeNameDefault
   */
  public String getOracleHomeNameDefault()
  {
    return oracleHomeNameDefault;
  }

  /**
   * Set default value for Working Directory.
   * 
   * @param workDirDefault String
   */
  public void setWorkDirDefault(String workDirDefault)
  {
    this.workDirDefault = workDirDefault;
  }

  /**
   * Get default value for Working Directory.
   * 
   * @return String workDirDefault
   */
  public String getWorkDirDefault()
  {
    return workDirDefault;
  }

  /**
   * Set default value for Custom Host Name.
   * 
   * @param customHostNameDefault String
   */
  public void setCustomHostNameDefault(String customHostNameDefault)
  {
    this.customHostNameDefault = customHostNameDefault;
  }

  /**
   * Get default value for Custom Host Name.
   * 
   * @return String customHostNameDefault
   */
  public String getCustomHostNameDefault()
  {
    return customHostNameDefault;
  }
}
