/*
 * Describes one database target in a request: its target name and type, the names and references
 * of its host, database and Grid Infrastructure host credentials, and its fast recovery area,
 * observer connect identifier and flashback settings. ConfigureFSFOParameters uses it for the
 * primary and each candidate target, and ConfigureObserversParameters uses it for the primary.
 * Every value is a String except the three EMCredentialReference fields, and no setter validates
 * or converts its input. DataGuardConfigureAPI reads the name and type to look up the database
 * role and may overwrite them with those of the real primary.
 */
package oracle.sysman.ha.restfulapi.dg;

import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;

public class CommonParameters {
  /**
   * Together with dbTargetType this identifies the target; the API reports it as name:type, e.g.
   * name db1 and type oracle_database give db1:oracle_database.
   */
  private String                    dbTargetName;
  private String                    dbTargetType;
  private String                    dbHostCredName;
  private String                    dbCredName;
  private String                    dbGIHostCredName;
  private String                    dbFastRecoveryArea;
  private String                    dbObserverConnectIdentifier;
  /**
   * Size and retention time are Strings, so any unit or number format is left to the code that
   * reads them.
   */
  private String                    dbFastRecoveryAreaSize;
  private String                    dbFlashbackRetentionTime;
  /**
   * Each credential reference sits beside a credential name: dbHostCredRef with dbHostCredName,
   * dbCredRef with dbCredName and dbGIHostCredRef with dbGIHostCredName. Each pair is set
   * independently.
   */
  private EMCredentialReference     dbHostCredRef;
  private EMCredentialReference     dbCredRef;
  private EMCredentialReference     dbGIHostCredRef;

  public CommonParameters() {
  }
  
  public void setDbCredName(String dbCredName) {
    this.dbCredName = dbCredName;
  }

  public String getDbCredName() {
    return dbCredName;
  }

  public void setDbCredRef(EMCredentialReference dbCredRef)
  {
    this.dbCredRef = dbCredRef;
  }

  public EMCredentialReference getDbCredRef()
  {
    return this.dbCredRef;
  }

  public void setDbTargetName(String dbTargetName) {
    this.dbTargetName = dbTargetName;
  }

  public String getDbTargetName() {
    return dbTargetName;
  }

  public void setDbTargetType(String dbTargetType) {
    this.dbTargetType = dbTargetType;
  }

  public String getDbTargetType() {
    return dbTargetType;
  }

  public void setDbHostCredName(String dbHostCredName) 
  {
    this.dbHostCredName = dbHostCredName;
  }

  public String getDbHostCredName() 
  {
    return dbHostCredName;
  }

  public void setDbHostCredRef(EMCredentialReference dbHostCredRef) 
  {
    this.dbHostCredRef = dbHostCredRef;
  }

  public EMCredentialReference getDbHostCredRef() 
  {
    return dbHostCredRef;
  }

  public void setDbGIHostCredName(String dbGIHostCredName) 
  {
    this.dbGIHostCredName = dbGIHostCredName;
  }

  public String getDbGIHostCredName() 
  {
    return dbGIHostCredName;
  }

  public void setDbGIHostCredRef(EMCredentialReference dbGIHostCredRef) 
  {
    this.dbGIHostCredRef = dbGIHostCredRef;
  }

  public EMCredentialReference getDbGIHostCredRef() 
  {
    return dbGIHostCredRef;
  }

  public void setDbFastRecoveryArea(String dbFastRecoveryArea) 
  {
    this.dbFastRecoveryArea = dbFastRecoveryArea;
  }

  public String getDbFastRecoveryArea() 
  {
    return dbFastRecoveryArea;
  }

  public void setDbObserverConnectIdentifier(String dbObserverConnectIdentifier)
  {
    this.dbObserverConnectIdentifier = dbObserverConnectIdentifier;
  }

  public String getDbObserverConnectIdentifier()
  {
    return dbObserverConnectIdentifier;
  }


  public void setDbFastRecoveryAreaSize(String dbFastRecoveryAreaSize)
  {
    this.dbFastRecoveryAreaSize = dbFastRecoveryAreaSize;
  }

  public String getDbFastRecoveryAreaSize()
  {
    return dbFastRecoveryAreaSize;
  }

  public void setDbFlashbackRetentionTime(String dbFlashbackRetentionTime)
  {
    this.dbFlashbackRetentionTime = dbFlashbackRetentionTime;
  }

  public String getDbFlashbackRetentionTime()
  {
    return dbFlashbackRetentionTime;
  }

  /**
   * Joins the fields as label:value pairs separated by commas; a null field appears as the text
   * null, and the recovery area is labelled fastRecoveryArea rather than dbFastRecoveryArea.
   * Credential references print through their own toString, and credential names appear as plain
   * text.
   */
  @Override
  public String toString()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("dbTargetName:");
    sb.append(dbTargetName);
    sb.append(",dbTargetType:");
    sb.append(dbTargetType);
    sb.append(",dbHostCredName:");
    sb.append(dbHostCredName);
    sb.append(",dbCredName:");
    sb.append(dbCredName);
    sb.append(",dbHostCredRef:");
    sb.append(dbHostCredRef);
    sb.append(",dbCredRef:");
    sb.append(dbCredRef);
    sb.append(",dbGIHostCredName:");
    sb.append(dbGIHostCredName);
    sb.append(",dbGIHostCredRef:");
    sb.append(dbGIHostCredRef);
    sb.append(",fastRecoveryArea:");
    sb.append(dbFastRecoveryArea);
    sb.append(",dbObserverConnectIdentifier:");
    sb.append(dbObserverConnectIdentifier);
    sb.append(",dbFastRecoveryAreaSize:");
    sb.append(dbFastRecoveryAreaSize);
    sb.append(",dbFlashbackRetentionTime:");
    sb.append(dbFlashbackRetentionTime);
    return sb.toString();
  }

}
