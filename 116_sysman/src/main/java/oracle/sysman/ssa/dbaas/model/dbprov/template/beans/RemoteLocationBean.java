package oracle.sysman.ssa.dbaas.model.dbprov.template.beans;

import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;

/**
 * Holds the remote file browser selection: host, credential, directory, and the pool, zone and
 * target they came from.
 */
public class RemoteLocationBean
{

  /**
   * variable to store the directory location
   */
  private String selectedDirLocation = null;
  /**
   * selected host name to store the database files.
   */
  private String selectedHost = null;

  /**
   * Credential to access database data files.
   */
  private EMCredentialReference selectedHostCred = null;
  
  /**
   * selected pool name to fetch the hosts
   */
  private String selectedPool = null;
  
  /**
   * selected zone name to fetch the hosts
   */
  private String selectedZone = null;
  /**
   * selected target name to fetch the selected target name
   */
  private String selectedTargetName =  null;
  
  /**
   * Selected target type to fetch the selected target type
   */
  private String selectedTargetType =  "oracle_database";
  

  
  /**
   * Constructor for the class that stores all important data for remote file 
   * browser.
   */
  public RemoteLocationBean()
  {
    
  }

  public void setSelectedDirLocation(String selectedDirLocation)
  {
    this.selectedDirLocation = selectedDirLocation;
  }

  public String getSelectedDirLocation()
  {
    return selectedDirLocation;
  }

  public void setSelectedHost(String selectedHost)
  {
    this.selectedHost = selectedHost;
  }

  public String getSelectedHost()
  {
    return selectedHost;
  }

  /**
   * The reference is stored as given, and no check is made that it belongs to selectedHost.
   */
  public void setSelectedHostCred(EMCredentialReference selectedHostCred)
  {
    this.selectedHostCred = selectedHostCred;
  }

  public EMCredentialReference getSelectedHostCred()
  {
    return selectedHostCred;
  }

  public void setSelectedPool(String selectedPool)
  {
    this.selectedPool = selectedPool;
  }

  public String getSelectedPool()
  {
    return selectedPool;
  }

  public void setSelectedZone(String selectedZone)
  {
    this.selectedZone = selectedZone;
  }

  public String getSelectedZone()
  {
    return selectedZone;
  }

  public void setSelectedTargetName(String selectedTargetName)
  {
    this.selectedTargetName = selectedTargetName;
  }

  public String getSelectedTargetName()
  {
    return selectedTargetName;
  }

  public void setSelectedTargetType(String selectedTargetType)
  {
    this.selectedTargetType = selectedTargetType;
  }

  public String getSelectedTargetType()
  {
    return selectedTargetType;
  }

  
}
