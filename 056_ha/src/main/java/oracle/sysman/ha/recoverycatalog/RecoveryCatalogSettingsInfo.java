package oracle.sysman.ha.recoverycatalog;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emo.util.rec.vpc.VpcCatalogInfo;

/**
 * Data bean class used to hold Recovery Catalog settings information.
 * 
 * Render Recovery Catalog Settings information.
 *         
 */

public class RecoveryCatalogSettingsInfo
{
  /**
   * Retention value kept apart from the shared and local variants; nothing in this class ties the
   * three together, so callers choose which one applies.
   */
  private int cfRecordKeepTime;
  private int cfRecordKeepTimeShared;
  private int cfRecordKeepTimeLocal;
  /**
   * No initializer, so this list is null until a caller sets it, unlike the message lists further
   * down.
   */
  private List<VpcCatalogInfo> recoveryCatalogList;
  /**
   * Starts as null until set; callers that iterate it must check for null first.
   */
  private List<String> hostCredsList;
  private String selectedRecoveryCatalogShared;
  private String selectedRecoveryCatalogLocal;
  private String selectedSharedRCTargetGuid;
  private String selectedLocalRCTargetGuid;
  private String selectedSharedRCTargetName;
  private String selectedLocalRCTargetName;
  /**
   * Explicitly null so a caller can tell that no catalog was selected earlier from a real previous
   * selection.
   */
  private String prevRecoveryCatalogGUID = null;
  private String selectedHostCredShared;
  private String selectedHostCredGuIdShared;
  private String selectedHostCredTypeShared;
  private String selectedHostCredLocal;
  private String selectedHostCredGuIdLocal;
  private String selectedHostCredTypeLocal;
  private String lastUpdatedBy;
  private String lastUpdatedTimestamp;
  /**
   * This flag and the user-specific flag are independent booleans; nothing here stops both, or
   * neither, from being true.
   */
  private boolean sharedSettingsUsed;
  private boolean userSpecificSettingsUsed;
  private boolean useRcvCatShared;
  private boolean useRcvCatLocal;
  private boolean useCFShared;
  private boolean useCFLocal;
  private boolean manageSharedRcsPrivilege;
  /**
   * Set independently of the two "settings used" flags; this class does not reconcile them.
   */
  private boolean overrideSharedSettings;
  private String targetGuid;
  private String targetName;
  private String targetType;
  private String hostName;
  private boolean sharedSettingsAvailable;
  /**
   * A nested instance of this same class holding the shared settings; it is null until set, so
   * callers must check before reading through it.
   */
  private RecoveryCatalogSettingsInfo sharedRCSInfo;
  private String dbHomeUrl;
  /**
   * Plain int with no range check; its meaning depends on the callers that set and read it, and it
   * defaults to 0.
   */
  private int catalogOperation;
  private String oracleHomePath;
  /**
   * Starts as null, so getDbVersion returns null until a version is stored.
   */
  private String m_dbVersion = null;
  private boolean isStandbyRegistrationToRCSupported = false;
  private boolean primaryNotDiscovered = false;
  private EMCredentialReference hostCredRef;
  private EMCredentialReference dbCredRef;
  private String granteeUserNames;
  private String granteeUserRoles;
  /**
   * The four privilege flags default to false, so an unset privilege reads as not granted.
   */
  private boolean selectedSharedRCTargetViewPrivilege = false;;
  private boolean selectedSharedRCredViewPrivilege = false;;
  private boolean selectedSharedRCTargetManagePrivilege = false;;
  private boolean selectedSharedRCredManagePrivilege = false;;
  //Boolean flag indicates if selected recovery catalog credential is system owned one.
  private boolean selectedSharedRcCredSystemOwned = false;;
  /**
   * The insert, update and delete flags all default to false and are set independently; this class
   * never makes them exclusive of one another.
   */
  private boolean insertSharedSettings = false;
  private boolean updateSharedSettings = false;
  private boolean insertUserSettings = false;
  private boolean updateUserSettings = false;
  private boolean deleteUserSettings = false;
  private String omsPerlPath = null;
  private boolean recoveryApplianceConfigured = false;
  private boolean recoveryApplianceConfiguredAndSelected = false;
  private String recoveryApplianceConfiguredMsg;
  private String controlFileType;
  private boolean isPhysicalStandbyInMount = false;
  /**
   * Starts as an empty list rather than null, so reads are safe before any setter runs;
   * setPrmyDetails can still replace it with null.
   */
  private List<String> prmyDetails = new ArrayList<String>();
  private boolean showClassicRCSUrlFlag = false;
  /**
   * The warning and error lists start empty so callers can add messages right away; their setters
   * replace the whole list.
   */
  private List<String> warningMessagesList = new ArrayList<String>();
  private List<String> errorMessagesList = new ArrayList<String>();
  
  /**
   * Sets the target guid.
   * 
   * @param targetGuid  the target guid
   */
  public void setTargetGuid(String targetGuid)
  {
    this.targetGuid = targetGuid;
  }

  /**
   *  Returns the target guid
   *     
   * @return  the target guid
   */
  public String getTargetGuid()
  {
    return targetGuid;
  }
  
  /**
   * Sets the cf record keep time shared
   * 
   * @param cfRecordKeepTimeShared  the cf record keep time shared
   */
  public void setCfRecordKeepTimeShared(int cfRecordKeepTimeShared)
  {
    this.cfRecordKeepTimeShared = cfRecordKeepTimeShared;
  }

  /**
   *  Returns the cf record keep time shared
   *     
   * @return  the cf record keep time shared
   */
  public int getCfRecordKeepTimeShared()
  {
    return cfRecordKeepTimeShared;
  }  
  
  /**
   * Sets the cf record keep time local
   * 
   * @param cfRecordKeepTimeLocal  the cf record keep time local
   */
  public void setCfRecordKeepTimeLocal(int cfRecordKeepTimeLocal)
  {
    this.cfRecordKeepTimeLocal = cfRecordKeepTimeLocal;
  }

  /**
   *  Returns the cf record keep time local
   *     
   * @return  the cf record keep time local
   */
  public int getCfRecordKeepTimeLocal()
  {
    return cfRecordKeepTimeLocal;
  } 
  
  /**
   * Sets the use control file (shared) flag
   * 
   * @param useCFShared  the use control file (shared) flag
   */
  public void setUseCFShared(boolean useCFShared)
  {
    this.useCFShared = useCFShared;
  }

  /**
   *  Returns the use control file (shared) flag
   *     
   * @return  the use control file (shared) flag
   */
  public boolean isUseCFShared()
  {
    return useCFShared;
  }  
  
  /**
   * Sets the use control file (local) flag
   * 
   * @param useCFLocal  the use control file (local) flag
   */
  public void setUseCFLocal(boolean useCFLocal)
  {
    this.useCFLocal = useCFLocal;
  }

  /**
   *  Returns the use control file (local) flag
   *     
   * @return  the use control file (local) flag
   */
  public boolean isUseCFLocal()
  {
    return useCFLocal;
  }   
  
  /**
   * Sets the cf record keep time
   * 
   * @param cfRecordKeepTime  the cf record keep time
   */
  public void setCfRecordKeepTime(int cfRecordKeepTime)
  {
    this.cfRecordKeepTime = cfRecordKeepTime;
  }

  /**
   *  Returns the cf record keep time
   *     
   * @return  the cf record keep time
   */
  public int getCfRecordKeepTime()
  {
    return cfRecordKeepTime;
  }
  
  /**
   * Sets the recovery catalog list
   * 
   * @param recoveryCatalogList  the recovery catalog list
   */
  public void setRecoveryCatalogList(List<VpcCatalogInfo> recoveryCatalogList)
  {
    // The list is stored by reference, not copied, so later changes the caller makes are seen
    // here.
    this.recoveryCatalogList = recoveryCatalogList;
  }

  /**
   *  Returns the recovery catalog list
   *     
   * @return  the recovery catalog list
   */
  public List<VpcCatalogInfo> getRecoveryCatalogList()
  {
    return recoveryCatalogList;
  } 
 
  /**
   * Sets the host credentials list
   * 
   * @param hostCredsList  the host credentials list
   */
  public void setHostCredsList(List<String> hostCredsList)
  {
    this.hostCredsList = hostCredsList;
  }

  /**
   *  Returns the host credentials list
   *     
   * @return  the host credentials list
   */
  public List<String> getHostCredsList()
  {
    return hostCredsList;
  } 

  
  /**
   * Sets the selected recovery catalog target info (shared)
   * 
   * @param selectedRecoveryCatalogShared  the selected recovery catalog target (shared)
   */
  public void setSelectedRecoveryCatalogShared(String selectedRecoveryCatalogShared)
  {
    this.selectedRecoveryCatalogShared = selectedRecoveryCatalogShared;
  }

  /**
   *  Returns the selected recovery catalog target info (shared)
   *     
   * @return  the selected recovery catalog target info (shared)
   */
  public String getSelectedRecoveryCatalogShared()
  {
    return selectedRecoveryCatalogShared;
  }   
  
  /**
   * Sets the selected recovery catalog target info (local)
   * 
   * @param selectedRecoveryCatalogLocal  the selected recovery catalog target (local)
   */
  public void setSelectedRecoveryCatalogLocal(String selectedRecoveryCatalogLocal)
  {
    this.selectedRecoveryCatalogLocal = selectedRecoveryCatalogLocal;
  }

  /**
   *  Returns the selected recovery catalog target info (local)
   *     
   * @return  the selected recovery catalog target info (local)
   */
  public String getSelectedRecoveryCatalogLocal()
  {
    return selectedRecoveryCatalogLocal;
  }  
  
  /**
   * Sets the selected host credential (shared)
   * 
   * @param selectedHostCredShared  the selected host credential (shared)
   */
  public void setSelectedHostCredShared(String selectedHostCredShared)
  {
    this.selectedHostCredShared = selectedHostCredShared;
  }

  /**
   *  Returns the selected host credential (shared)
   *     
   * @return  the selected host credential (shared)
   */
  public String getSelectedHostCredShared()
  {
    return selectedHostCredShared;
  }
 
  
  /**
   * Sets the selected host credential (local)
   * 
   * @param selectedHostCredLocal  the selected host credential (local)
   */
  public void setSelectedHostCredLocal(String selectedHostCredLocal)
  {
    this.selectedHostCredLocal = selectedHostCredLocal;
  }

  /**
   *  Returns the selected host credential (local)
   *     
   * @return  the selected host credential (local)
   */
  public String getSelectedHostCredLocal()
  {
    return selectedHostCredLocal;
  }  
  
  /**
   * Sets the last updated by user name
   * 
   * @param lastUpdatedBy  the last updated by user name
   */
  public void setLastUpdatedBy(String lastUpdatedBy)
  {
    this.lastUpdatedBy = lastUpdatedBy;
  }

  /**
   *  Returns the last updated by user name
   *     
   * @return  the last updated by user name
   */
  public String getLastUpdatedBy()
  {
    return lastUpdatedBy;
  }    
  
  /**
   * Sets the last updated timestamp
   * 
   * @param lastUpdatedTimestamp  the last updated timestamp
   */
  public void setLastUpdatedTimestamp(String lastUpdatedTimestamp)
  {
    this.lastUpdatedTimestamp = lastUpdatedTimestamp;
  }

  /**
   *  Returns the last updated timestamp
   *     
   * @return  the last updated timestamp
   */
  public String getLastUpdatedTimestamp()
  {
    return lastUpdatedTimestamp;
  }   
  
  /**
   * Sets the shared settings flag
   * 
   * @param sharedSettingsUsed  the shared settings flag
   */
  public void setSharedSettingsUsed(boolean sharedSettingsUsed)
  {
    this.sharedSettingsUsed = sharedSettingsUsed;
  }

  /**
   *  Returns the shared settings flag
   *     
   * @return  the shared settings flag
   */
  public boolean isSharedSettingsUsed()
  {
    return sharedSettingsUsed;
  }  
  
  /**
   * Sets the user specific settings flag
   * 
   * @param userSpecificSettingsUsed  the user specific settings flag
   */
  public void setUserSpecificSettingsUsed(boolean userSpecificSettingsUsed)
  {
    this.userSpecificSettingsUsed = userSpecificSettingsUsed;
  }

  /**
   *  Returns the user specific settings flag
   *     
   * @return  the user specific settings flag
   */
  public boolean isUserSpecificSettingsUsed()
  {
    return userSpecificSettingsUsed;
  }
  
  /**
   * Sets the Use Recovery Catalog (shared) flag
   * 
   * @param useRcvCatShared  the Use Recovery Catalog (shared) flag
   */
  public void setUseRcvCatShared(boolean useRcvCatShared)
  {
    this.useRcvCatShared = useRcvCatShared;
  }

  /**
   *  Returns the Use Recovery Catalog (shared) flag
   *     
   * @return  the Use Recovery Catalog (shared) flag
   */
  public boolean isUseRcvCatShared()
  {
    return useRcvCatShared;
  }
  
  /**
   * Sets the Use Recovery Catalog (local) flag
   * 
   * @param useRcvCatLocal  the Use Recovery Catalog (local) flag
   */
  public void setUseRcvCatLocal(boolean useRcvCatLocal)
  {
    this.useRcvCatLocal = useRcvCatLocal;
  }

  /**
   *  Returns the Use Recovery Catalog (local) flag
   *     
   * @return  the Use Recovery Catalog (local) flag
   */
  public boolean isUseRcvCatLocal()
  {
    return useRcvCatLocal;
  } 

  /**
   * Sets the Manage Shared Recovery Catalog Settings privilege
   * 
   * @param manageSharedRcsPrivilege  the Manage Shared Recovery Catalog Settings privilege
   */
  public void setManageSharedRcsPrivilege(boolean manageSharedRcsPrivilege)
  {
    this.manageSharedRcsPrivilege = manageSharedRcsPrivilege;
  }

  /**
   *  Returns the Manage Shared Recovery Catalog Settings privilege
   *     
   * @return  the Manage Shared Recovery Catalog Settings privilege
   */
  public boolean isManageSharedRcsPrivilege()
  {
    return manageSharedRcsPrivilege;
  }
  
  /**
   * Sets the  Shared Recovery Catalog Settings flag
   *
   * @param sharedSettingsAvailable  the Shared Recovery Catalog Settings flag
   */
  public void setSharedSettingsAvailable(boolean sharedSettingsAvailable)
  {
    this.sharedSettingsAvailable = sharedSettingsAvailable;
  }

  /**
   *  Returns the Shared Recovery Catalog Settings flag
   *     
   * @return  Shared Recovery Catalog Settings flag
   */
  public boolean isSharedSettingsAvailable()
  {
    return sharedSettingsAvailable;
  }
  
  /**
   * Sets the Shared Recovery Catalog Settings info
   * 
   * @param sharedRCSInfo  the Shared Recovery Catalog Settings info
   */
  public void setSharedRCSInfo(RecoveryCatalogSettingsInfo sharedRCSInfo)
  {
    // Stored by reference; if an instance is given itself, any walk through getSharedRCSInfo would
    // never end.
    this.sharedRCSInfo = sharedRCSInfo;
  }

  /**
   *  Returns the Shared Recovery Catalog Settings info
   *     
   * @return  Shared Recovery Catalog Settings info
   */
  public RecoveryCatalogSettingsInfo getSharedRCSInfo()
  {
    return sharedRCSInfo;
  } 
  
  /**
   * Sets the target name
   * 
   * @param targetName  the target name
   */
  public void setTargetName(String targetName)
  {
    this.targetName = targetName;
  }

  /**
   *  Returns the target name
   *     
   * @return  the target name
   */
  public String getTargetName()
  {
    return targetName;
  }   

  /**
   * Sets the target type
   * 
   * @param targetType  the target type
   */
  public void setTargetType(String targetType)
  {
    this.targetType = targetType;
  }

  /**
   *  Returns the target type
   *     
   * @return  the target type
   */
  public String getTargetType()
  {
    return targetType;
  }  
  
  /**
   * Sets the db home url
   * 
   * @param dbHomeUrl  the db home url
   */
  public void setDbHomeUrl(String dbHomeUrl)
  {
    this.dbHomeUrl = dbHomeUrl;
  }

  /**
   *  Returns the db home url
   *     
   * @return  the db home url
   */
  public String getDbHomeUrl()
  {
    return dbHomeUrl;
  }  
  
  /**
   * Sets the catalog operation
   * 
   * @param catalogOperation  the catalog operation
   */
  public void setCatalogOperation(int catalogOperation)
  {
    this.catalogOperation = catalogOperation;
  }

  /**
   *  Returns the catalog operation
   *     
   * @return  the catalog operation
   */
  public int getCatalogOperation()
  {
    return catalogOperation;
  }   
  
  /**
   * Returns the use recovery catalog (shared or local) flag state
   * 
   */
  public boolean getUseRC()
  {
    // Derived on each call, so it always follows the current values of the two flags it combines.
    return (useRcvCatShared || useRcvCatLocal);
  }
  
  /**
   * Sets the Db Version
   * 
   * @param dbVersion  the Db Version
   */
  public void setDbVersion(String dbVersion)
  {
    this.m_dbVersion = dbVersion;
  }

  /**
   *  Returns the Db Version
   *     
   * @return  the Db Version
   */
  public String getDbVersion()
  {
    return m_dbVersion;
  }  
  
  /**
   * Sets the Oracle Home Path
   * 
   * @param oracleHomePath  the Oracle Home Path
   */
  public void setOracleHomePath(String oracleHomePath)
  {
    this.oracleHomePath = oracleHomePath;
  }

  /**
   *  Returns the Oracle Home Path
   *     
   * @return  the Oracle Home Path
   */
  public String getOracleHomePath()
  {
    return oracleHomePath;
  }  
  
  /**
   * Sets the host credential reference
   * 
   * @param hostCredRef  the host credential reference
   */
  public void setHostCredRef(EMCredentialReference hostCredRef)
  {
    this.hostCredRef = hostCredRef;
  }

  /**
   *  Returns the host credential reference
   *     
   * @return  the host credential reference
   */
  public EMCredentialReference getHostCredRef()
  {
    return hostCredRef;
  }  

  /**
   * Sets the db credential reference
   * 
   * @param dbCredRef  the db credential reference
   */
  public void setDbCredRef(EMCredentialReference dbCredRef)
  {
    this.dbCredRef = dbCredRef;
  }

  /**
   *  Returns the db credential reference
   *     
   * @return  the db credential reference
   */
  public EMCredentialReference getDbCredRef()
  {
    return dbCredRef;
  }  

  /**
   * Sets the previously selected recovery catalog target guid
   * 
   * @param prevRecoveryCatalogGUID  the previously selected recovery catalog target guid
   */
  public void setPrevRecoveryCatalogGUID(String prevRecoveryCatalogGUID)
  {
    this.prevRecoveryCatalogGUID = prevRecoveryCatalogGUID;
  }

  /**
   *  Returns the previously selected recovery catalog target guid
   *     
   * @return  the previously selected recovery catalog target guid
   */
  public String getPrevRecoveryCatalogGUID()
  {
    return prevRecoveryCatalogGUID;
  }  
  
  /**
   * Sets the Insert Shared Settings flag
   * 
   * @param insertSharedSettings  the Insert Shared Settings flag
   */
  public void setInsertSharedSettings(boolean insertSharedSettings)
  {
    this.insertSharedSettings = insertSharedSettings;
  }
  
  /**
   *  Returns the Insert Shared Settings flag
   *     
   * @return  the Insert Shared Settings flag
   */
  public boolean isInsertSharedSettings()
  {
    return insertSharedSettings;
  }  
  
  /**
   * Sets the Update Shared Settings flag
   * 
   * @param updateSharedSettings  the  Update Shared Settings flag
   */
  public void setUpdateSharedSettings(boolean updateSharedSettings)
  {
    this.updateSharedSettings = updateSharedSettings;
  }
  
  /**
   *  Returns the Update Shared Settings flag
   *     
   * @return  the Update Shared Settings flag
   */
  public boolean isUpdateSharedSettings()
  {
    return updateSharedSettings;
  } 
  
  /**
   * Sets the Insert User Settings flag
   * 
   * @param insertUserSettings  the Insert User Settings flag
   */
  public void setInsertUserSettings(boolean insertUserSettings)
  {
    this.insertUserSettings = insertUserSettings;
  }
  
  /**
   *  Returns the Insert User Settings flag
   *     
   * @return the Insert User Settings flag
   */
  public boolean isInsertUserSettings()
  {
    return insertUserSettings;
  } 
  
  /**
   * Sets the Update User Settings flag
   * 
   * @param updateUserSettings  the Update User Settings flag
   */
  public void setUpdateUserSettings(boolean updateUserSettings)
  {
    this.updateUserSettings = updateUserSettings;
  }
  
  /**
   *  Returns the Update User Settings flag
   *     
   * @return  the Update User Settings flag
   */
  public boolean isUpdateUserSettings()
  {
    return updateUserSettings;
  }   
  
  /**
   * Sets the Delete User Settings flag
   * 
   * @param deleteUserSettings  the Delete User Settings flag
   */
  public void setDeleteUserSettings(boolean deleteUserSettings)
  {
    this.deleteUserSettings = deleteUserSettings;
  }
  
  /**
   *  Returns the Delete User Settings flag
   *     
   * @return  the Delete User Settings flag
   */
  public boolean isDeleteUserSettings()
  {
    return deleteUserSettings;
  } 
  
  /**
   * Sets the OMS perl path
   * 
   * @param omsPerlPath  the OMS perl path
   */
  public void setOmsPerlPath(String omsPerlPath)
  {
    this.omsPerlPath = omsPerlPath;
  }
  
  /**
   *  Returns the OMS perl path
   *     
   * @return the OMS perl path
   */
  public String getOmsPerlPath()
  {
    return omsPerlPath;
  }
  
  /**
   * Sets the override shared settings flag
   * 
   * @param overrideSharedSettings  the override shared settings flag
   */
  public void setOverrideSharedSettings(boolean overrideSharedSettings)
  {
    this.overrideSharedSettings = overrideSharedSettings;
  }
  
  /**
   *  Returns the the override shared settings flag
   *     
   * @return the the override shared settings flag
   */
  public boolean isOverrideSharedSettings()
  {
    return overrideSharedSettings;
  } 
  
  /**
   * Sets the Grantee User Names string
   * 
   * @param granteeUserNames  the Grantee User Names string
   */
  public void setGranteeUserNames(String granteeUserNames)
  {
    this.granteeUserNames = granteeUserNames;
  }

  /**
   *  Returns the Grantee User Names string
   *     
   * @return  the Grantee User Names string
   */
  public String getGranteeUserNames()
  {
    return granteeUserNames;
  }
  
  /**
   * Sets the Grantee User Roles string
   * 
   * @param granteeUserRoles  the Grantee User Roles string
   */
  public void setGranteeUserRoles(String granteeUserRoles)
  {
    this.granteeUserRoles = granteeUserRoles;
  }

  /**
   *  Returns the Grantee User Roles string
   *     
   * @return  the Grantee User Roles string
   */
  public String getGranteeUserRoles()
  {
    return granteeUserRoles;
  }  
  
  /**
   * Sets the Recovery Appliance Configured flag
   * 
   * @param recoveryApplianceConfigured  the Recovery Appliance Configured flag
   */
  public void setRecoveryApplianceConfigured(boolean recoveryApplianceConfigured)
  {
    this.recoveryApplianceConfigured = recoveryApplianceConfigured;
  }
  
  /**
   *  Returns the Recovery Appliance Configured flag
   *     
   * @return  the Recovery Appliance Configured flag
   */
  public boolean isRecoveryApplianceConfigured()
  {
    return recoveryApplianceConfigured;
  }
  
  /**
   * Sets the Recovery Appliance Configured Message string
   * 
   * @param recoveryApplianceConfiguredMsg   the Recovery Appliance Configured Message  string
   */
  public void setRecoveryApplianceConfiguredMsg(String recoveryApplianceConfiguredMsg)
  {
    this.recoveryApplianceConfiguredMsg = recoveryApplianceConfiguredMsg;
  }
  
  /**
   *  Returns the Recovery Appliance Configured Message string
   *     
   * @return  the Recovery Appliance Configured Message string
   */
  public String getRecoveryApplianceConfiguredMsg()
  {
    return recoveryApplianceConfiguredMsg;
  } 
  
  /**
   * Sets the  show Classic Recovery Catalog Settings flag
   * 
   * @param showClassicRCSUrlFlag   the flag for showing Classic Recovery Catalog Settings
   */
  public void setShowClassicRCSUrlFlag(boolean showClassicRCSUrlFlag)
  {
    this.showClassicRCSUrlFlag = showClassicRCSUrlFlag;
  }

  /**
   *  Returns the  show Classic Recovery Catalog Settings flag
   *     
   * @return   the flag for showing Classic Recovery Catalog Settings
   */
  public boolean isShowClassicRCSUrlFlag()
  {
    return showClassicRCSUrlFlag;
  }  
  
  /**
   * Sets the Warning Messages list
   * 
   * @param warningMessagesList  the Warning Messages list
   */
  public void setWarningMessagesList(List<String> warningMessagesList)
  {
    // Replaces the initial empty list; passing null here makes the getter return null.
    this.warningMessagesList = warningMessagesList;
  }

  /**
   *  Returns the Warning Messages list 
   *     
   * @return  the Warning Messages list 
   */
  public List<String> getWarningMessagesList()
  {
    return warningMessagesList;
  }
  
  /**
   * Sets the Error Messages list
   * 
   * @param errorMessagesList  the Error Messages list
   */
  public void setErrorMessagesList(List<String> errorMessagesList)
  {
    // Replaces the initial empty list; passing null here makes the getter return null.
    this.errorMessagesList = errorMessagesList;
  }

  /**
   *  Returns the Error Messages list 
   *     
   * @return  the Error Messages list 
   */
  public List<String> getErrorMessagesList()
  {
    return errorMessagesList;
  }  
  
  /**
   * Sets the selected recovery catalog target info (shared) (Target guid)
   * 
   * @param selectedSharedRCTargetGuid  the selected recovery catalog target (shared) (Target guid)
   */
  public void setSelectedSharedRCTargetGuid(String selectedSharedRCTargetGuid)
  {
    this.selectedSharedRCTargetGuid = selectedSharedRCTargetGuid;
  }

  /**
   *  Returns the selected recovery catalog target info (shared) (Target guid)
   *     
   * @return  the selected recovery catalog target info (shared) (Target guid)
   */
  public String getSelectedSharedRCTargetGuid()
  {
    return selectedSharedRCTargetGuid;
  }     
  
  /**
   * Sets the selected recovery catalog target info (local) (Target guid)
   * 
   * @param selectedLocalRCTargetGuid  the selected recovery catalog target (local) (Target guid)
   */
  public void setSelectedLocalRCTargetGuid(String selectedLocalRCTargetGuid)
  {
    this.selectedLocalRCTargetGuid = selectedLocalRCTargetGuid;
  }

  /**
   *  Returns the selected recovery catalog target info (local) (Target guid)
   *     
   * @return  the selected recovery catalog target info (local) (Target guid)
   */
  public String getSelectedLocalRCTargetGuid()
  {
    return selectedLocalRCTargetGuid;
  }   
  
  /**
   * Sets the selected recovery catalog target view privilege for the 
   * shared recovery catalog credentials
   * 
   * @param selectedSharedRCTargetViewPrivilege Selected recovery catalog target view privilege for 
   * the shared (user specific) recovery catalog credentials
   */
  public void setSelectedSharedRCTargetViewPrivilege(
                  boolean selectedSharedRCTargetViewPrivilege)
  {
    this.selectedSharedRCTargetViewPrivilege = 
         selectedSharedRCTargetViewPrivilege;
  }

  /**
   *  Returns the selected recovery catalog target view privilege for the 
   *  shared (user specific) recovery catalog credentials
   *     
   * @return the selected recovery catalog target view privilege
   */
  public boolean isSelectedSharedRCTargetViewPrivilege()
  {
    return selectedSharedRCTargetViewPrivilege;
  }

  /**
   * Sets selected recovery catalog credentials view privilege for the 
   * shared (user specific) recovery catalog credentials
   * 
   * @param selectedSharedRCredViewPrivilege Selected recovery catalog 
   * credentials view privilege for the shared (user specific) 
   * recovery catalog credentials
   */
  public void setSelectedSharedRCredViewPrivilege(boolean selectedSharedRCredViewPrivilege)
  {
    this.selectedSharedRCredViewPrivilege = selectedSharedRCredViewPrivilege;
  }

  /**
   * Returns selected recovery catalog credentials view privilege for the 
   * shared (user specific) recovery catalog credentials
   *     
   * @return selected recovery catalog credentials view privilege
   */
  public boolean isSelectedSharedRCredViewPrivilege()
  {
    return selectedSharedRCredViewPrivilege;
  } 
  
  /**
   *  Set the recovery catalog target manage privilege for the 
   *  shared (user specific) recovery catalog credentials
   *  
   * @param selectedSharedRCTargetManagePrivilege the manage privilege for the 
   *  selected recovery catalog target for the shared (user specific) 
   *  recovery catalog credentials
   */
  public void setSelectedSharedRCTargetManagePrivilege(
                          boolean selectedSharedRCTargetManagePrivilege)
  {
    this.selectedSharedRCTargetManagePrivilege = 
         selectedSharedRCTargetManagePrivilege;
  }
  
  /**
   * Returns selected recovery catalog target manage privilege for the 
   * shared (user specific) recovery catalog credentials
   * 
   *  @return selected Recovery Catalog Target Manage Privilege
   */
  public boolean isSelectedSharedRCTargetManagePrivilege()
  {
    return selectedSharedRCTargetManagePrivilege;
  } 
  
  /**
   *  Set recovery catalog credentials manage privilege for the shared
   *  (user specific)  recovery catalog credentials
   *  
   * @param selectedSharedRCredManagePrivilege  recovery catalog credentials
   *  manage privilege for the selected recovery catalog
   */
  public void setSelectedSharedRCredManagePrivilege(boolean selectedSharedRCredManagePrivilege)
  {
    this.selectedSharedRCredManagePrivilege = selectedSharedRCredManagePrivilege;
  }
  
  /**
   * Set flag indicating if selected recovery catalog credential is system owned one.
   * 
   * @param selectedSharedRcCredSystemOwned  Flag indicating if selected 
   * recovery catalog credential is system owned one
   */
  public void setSelectedSharedRcCredSystemOwned(
         boolean selectedSharedRcCredSystemOwned)
  {
    this.selectedSharedRcCredSystemOwned = selectedSharedRcCredSystemOwned;
  }
  
  /**
   * Returns flag indicating if selected recovery catalog credential is system owned.
   * 
   * @return flag indicating if selected recovery catalog credential is system owned
   */
  public boolean isSelectedSharedRcCredSystemOwned()
  {
    return selectedSharedRcCredSystemOwned;
  }  
  
  /**
   * Returns recovery catalog credentials manage privilege for the shared (user specific) 
   * recovery catalog credentials
   * 
   *  @return selected Recovery Catalog Credentials Manage Privilege
   */
  public boolean isSelectedSharedRCredManagePrivilege()
  {
    return selectedSharedRCredManagePrivilege;
  } 
  
  /**
   * Sets the Recovery Appliance Configured and Selected flag
   * 
   *  @param recoveryApplianceConfiguredAndSelected 
   *         flag indicating Recovery Appliance is selected as CF backup destination
   */
  public void setRecoveryApplianceConfiguredAndSelected(
                           boolean recoveryApplianceConfiguredAndSelected)
  {
    this.recoveryApplianceConfiguredAndSelected = 
       recoveryApplianceConfiguredAndSelected;
  }
  
  /**
   * Returns the Recovery Appliance Configured and Selected flag
   *     
   * @return  the Recovery Appliance Configured and Selected flag
   */
  public boolean isRecoveryApplianceConfiguredAndSelected()
  {
    return recoveryApplianceConfiguredAndSelected;
  }      
  
  /**
   * Sets the selected recovery catalog target info (shared) (Target name)
   * 
   * @param selectedSharedRCTargetName  the selected recovery catalog target info
   *   (shared) (Target name)
   */
  public void setSelectedSharedRCTargetName(String selectedSharedRCTargetName)
  {
    this.selectedSharedRCTargetName = selectedSharedRCTargetName;
  }

  /**
   *  Returns the selected recovery catalog target info (shared) (Target name)
   *     
   * @return  the selected recovery catalog target info (shared) (Target name)
   */
  public String getSelectedSharedRCTargetName()
  {
    return selectedSharedRCTargetName;
  }   
  
  /**
   * Sets the selected recovery catalog target info (local) (Target name)
   * 
   * @param selectedLocalRCTargetName  the selected recovery catalog target (local) (Target name)
   */
  public void setSelectedLocalRCTargetName(String selectedLocalRCTargetName)
  {
    this.selectedLocalRCTargetName = selectedLocalRCTargetName;
  }

  /**
   *  Returns the selected recovery catalog target info (local) (Target name)
   *     
   * @return  the selected recovery catalog target info (local) (Target name)
   */
  public String getSelectedLocalRCTargetName()
  {
    return selectedLocalRCTargetName;
  }   
  
  /**
   * Sets the selected host cedentials target type (shared)
   * 
   * @param selectedHostCredTypeShared  the selected host cedentials target type (shared)
   */
  public void setSelectedHostCredTypeShared(String selectedHostCredTypeShared)
  {
    this.selectedHostCredTypeShared = selectedHostCredTypeShared;
  }

  /**
   *  Returns the selected host cedentials target type (shared)
   *     
   * @return  the selected host cedentials target type (shared)
   */
  public String getSelectedHostCredTypeShared()
  {
    return selectedHostCredTypeShared;
  }   
  
  /**
   * Sets the selected host cedentials target type (local)
   * 
   * @param selectedHostCredTypeLocal  the selected host cedentials target type (local)
   */
  public void setSelectedHostCredTypeLocal(String selectedHostCredTypeLocal)
  {
    this.selectedHostCredTypeLocal = selectedHostCredTypeLocal;
  }

  /**
   *  Returns the selected host cedentials target type (local)
   *     
   * @return  the selected host cedentials target type (local)
   */
  public String getSelectedHostCredTypeLocal()
  {
    return selectedHostCredTypeLocal;
  }      
  
  /**
   * Sets the host name on which the target exists
   * 
   * @param hostName  the host name
   */
  public void setHostName(String hostName)
  {
    this.hostName = hostName;
  }

  /**
   *  Returns the host name on which the target exists
   *     
   * @return  the host name
   */
  public String getHostName()
  {
    return hostName;
  } 
  
  /**
   * Sets the controlFileType
   * 
   * @param controlFileType  the controlFileType
   */
  public void setControlFileType(String controlFileType)
  {
    this.controlFileType =controlFileType ;
  }
  
  /**
   *  Returns the controlFileType
   *     
   * @return  the controlFileType
   */
  public String getControlFileType()
  {
    return controlFileType;
  }    
  
  /**
   * Sets the selected host credential (shared) Guid
   * 
   * @param selectedHostCredGuIdShared  the selected host credential (shared) Guid
   */
  public void setSelectedHostCredGuIdShared(String selectedHostCredGuIdShared)
  {
    this.selectedHostCredGuIdShared = selectedHostCredGuIdShared;
  }

  /*   
   * Returns the selected host credential (shared) Guid
   *      
   * @return  the selected host credential (shared) Guid
   */
  public String getSelectedHostCredGuIdShared()
  {
    return selectedHostCredGuIdShared;
  }      
  
  /**
   * Sets the selected host credential (local) Guid
   * 
   * @param selectedHostCredGuIdLocal  the selected host credential (local) Guid
   */
  public void setSelectedHostCredGuIdLocal(String selectedHostCredGuIdLocal)
  {
    this.selectedHostCredGuIdLocal = selectedHostCredGuIdLocal;
  }

  /*   
   * Returns the selected host credential (local) Guid
   *      
   * @return  the selected host credential (local) Guid
   */
  public String getSelectedHostCredGuIdLocal()
  {
    return selectedHostCredGuIdLocal;
  }  

  /**
   * Uses a "getIs" getter name instead of the usual "is" prefix, so code that finds bean
   * properties by naming rules sees this property as "isPhysicalStandbyInMount".
   */
  public void setIsPhysicalStandbyInMount(boolean isPhysicalStandbyInMount)
  {
    this.isPhysicalStandbyInMount = isPhysicalStandbyInMount;
  }

  public boolean getIsPhysicalStandbyInMount()
  {
    return isPhysicalStandbyInMount;
  }  

  /**
   * Stores the given list by reference, replacing the default empty list; null is accepted as is.
   */
  public void setPrmyDetails(List<String> prmyDetails) 
  {
    this.prmyDetails = prmyDetails;
  }

  public List<String> getPrmyDetails() 
  {
    return prmyDetails;
  }

  /**
   * Defaults to false until set, so standby registration reads as unsupported unless a caller
   * enables it.
   */
  public void setIsStandbyRegistrationToRCSupported(boolean isStandbyRegistrationToRCSupported)
  {
    this.isStandbyRegistrationToRCSupported = isStandbyRegistrationToRCSupported;
  }

  public boolean getIsStandbyRegistrationToRCSupported()
  {
    return isStandbyRegistrationToRCSupported;
  }  

  /**
   * Defaults to false, so the primary is treated as discovered unless a caller sets this flag.
   */
  public void setPrimaryNotDiscovered(boolean primaryNotDiscovered)
  {
    this.primaryNotDiscovered = primaryNotDiscovered;
  }

  public boolean getPrimaryNotDiscovered()
  {
    return primaryNotDiscovered;
  }  
}
