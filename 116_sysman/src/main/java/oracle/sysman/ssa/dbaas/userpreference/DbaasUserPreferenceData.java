package oracle.sysman.ssa.dbaas.userpreference;

import oracle.sysman.emInternalSDK.cloud.xaas.userpreference.SsaUserPreferenceData;

/**
 * 
 * Class represents Defined User preference data from DB
 *
 */
public class DbaasUserPreferenceData
{

  /**
   * Underlying SSA user preference data
   */
  private SsaUserPreferenceData      ssaUserPreferenceData;



  /**
   * Name of user the preferences belong to
   */
  private String                     userName;

  /**
   * @param user
   */
  public DbaasUserPreferenceData(String user)
  {
    
    // Only the user name is set here; zone fields and the preference data stay null until their
    // setters run.
    this.userName = user;
  }
  /**
   * @param ssaUserPreferenceData the ssaUserPreferenceData to set
   */
  public void setSsaUserPreferenceData(SsaUserPreferenceData ssaUserPreferenceData)
  {
    this.ssaUserPreferenceData = ssaUserPreferenceData;
  }



  /**
   * @return the ssaUserPreferenceData
   */
  public SsaUserPreferenceData getSsaUserPreferenceData()
  {
    return ssaUserPreferenceData;
  }

  /**
   * Setter to set user name
   * 
   * @param userName
   */
  public void setUserName(String userName)
  {
    this.userName = userName;
  }

  /**
   * Getter for user name
   * 
   * @return the userName
   */
  public String getUserName()
  {
    return userName;
  }

  /** Name of default PaaS zone (Self service zone)
  */
  private String                     defaultZoneName;

  /**
   * Name of default PaaS zone GUID (Self service zone GUID)
   */
  private String                     defaultZoneGuid;
  
  /**
   * Set from the zone's target type when the default zone resolves.
   */
  private String defaultZoneType;
  
  
  /**
   * The field and accessor names keep this spelling, and callers use the setter by that name.
   */
  private String defualtZoneDesc;
  
  /**
   * @param defaultZoneName the defaultZoneName to set
   */
  public void setDefaultZoneName(String defaultZoneName)
  {
    // Holds the zone's target name; preferences saved by the handler store the GUID, and the name
    // is restored from it.
    this.defaultZoneName = defaultZoneName;
  }

  /**
   * Getter for DefaultZoneName
   * 
   * @return the defaultZoneName
   */
  public String getDefaultZoneName()
  {
    return defaultZoneName;
  }

  /**
   * * Setter to set default zone GUID
   * @param defaultZoneGuid the defaultZoneGuid to set
   */
  public void setDefaultZoneGuid(String defaultZoneGuid)
  {
    // Set together with the name from the same resolved zone, so the two stay consistent.
    this.defaultZoneGuid = defaultZoneGuid;
  }

  /**
   * Getter for default zone GUID
   * @return the defaultZoneGuid
   */
  public String getDefaultZoneGuid()
  {
    return defaultZoneGuid;
  }
/**
 * Setter for default zone type
 * @param defaultZoneType
 */
  public void setDefaultZoneType(String defaultZoneType)
  {
    this.defaultZoneType = defaultZoneType;
  }
/**
 * Getter for default zone type
 */
  public String getDefaultZoneType()
  {
    return defaultZoneType;
  }
  /**
 * @param defualtZoneDesc the defualtZoneDesc to set
 */
public void setDefualtZoneDesc(String defualtZoneDesc)
{
  this.defualtZoneDesc = defualtZoneDesc;
}

/**
 * @return the defualtZoneDesc
 */
public String getDefualtZoneDesc()
{
  return defualtZoneDesc;
}


}
