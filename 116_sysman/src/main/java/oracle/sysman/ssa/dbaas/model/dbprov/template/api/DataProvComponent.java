/*
 * Holds the settings that database provisioning reads from a software library profile, keyed by
 * the profile URN passed to the constructor. Subclasses fill the fields by implementing
 * extractInputDataFromProfile and decide through verifyProfileChange how a different profile URN
 * is handled. copyDataMapValuesFromConfig turns the profile's "DataMap" list of name/value entries
 * into a plain string map. The rest of the class is getters and setters over shared state:
 * database identity, host, listener, users, backup and redo-log options.
 */
package oracle.sysman.ssa.dbaas.model.dbprov.template.api;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.emInternalSDK.core.provapp.datahandler.exception.ProvAppMissingDataException;
import oracle.sysman.emInternalSDK.core.provapp.metadata.exception.ProvAppIllegalDataFormatException;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.UrnException;
import oracle.sysman.emSDK.swlib.component.properties.PropertyException;
import oracle.sysman.emSDK.swlib.component.properties.PropertyGetter;
import oracle.sysman.emSDK.util.logging.Logger;

/**
 * This class serves the purpose of provide a standard interface for retrieving and modifying the provisioning
 * data and handling the display of the data.
 */
public abstract class DataProvComponent
{
  
  private String m_initOraFile;
  private boolean m_backupMode;
  private String  m_dbVersion;
  private String m_targetType;
  private String m_dbSid;
  private String m_refHost;
  private String m_aruId;
  private String m_domainName;
  private String m_lsnrPort;
  private List<String> m_nonAdminUsers;
  private URN m_profileUrn;

  /**
   * Only the URN is set here; every other field keeps its default until a subclass's
   * extractInputDataFromProfile or a setter assigns it.
   */
  public DataProvComponent(URN profileUrn)
  {
    m_profileUrn =  profileUrn;
    
  }
  
  /**
   * This method will be used to initialized this container with the data
   * Implemented classes will have to extract the data from the profile and fill their 
   * container variables
   * 
   */
  public abstract void extractInputDataFromProfile() throws ProvAppMissingDataException, UrnException, ProvAppIllegalDataFormatException;
  
  private String backupLocation =  null;
  private boolean requireBackupLocation = false;
  private boolean archiveLogEnabled =  false;
  /**
   * Redo-log settings are kept as strings and both start at "2", so a profile that never sets them
   * still reports two.
   */
  private String maxRedoGroups =  "2";
  private String countRedoLogFiles =  "2";
  private String  newControlSQLPresent =  null;
  
     
  /**
   * Protected and with only a getter in this class, so a subclass assigns the image ID, typically
   * while extracting profile data.
   */
  protected String m_imageID = null;

  private Logger m_Logger  =  Logger.getLogger(DataProvComponent.class);
  
  /**
   * This method returns a map of string for the data map values extracted from a profile
   * @param props PropertyGetter implemented object
   * @return Map Map with String data elements.
   * @throws PropertyException
   */
  public Map<String, String> copyDataMapValuesFromConfig(PropertyGetter props) throws PropertyException
  {
    m_Logger.fine("Getting data from the profile");
    
    String key=null;
    String val=null;
    int noOfDataVars=0;
    Map<String, String> resultMap  = new HashMap<String,String>();

    
    // "DataMap" is read as a list whose entries are reached by index with the "[[i]]" path form
    // built below.
    PropertyGetter datamapListGetter = props.getPropertyGetter("DataMap");
    PropertyGetter mapGetter = null;

    
    noOfDataVars= datamapListGetter.size();
    
    // An empty DataMap skips the loop and returns the empty map built above, so callers get an
    // empty map rather than null.
    if(noOfDataVars !=  0)
    {
      resultMap  =  new HashMap<String, String>();
      for(int idx=0; idx < noOfDataVars; idx++){   
        // For idx 0 the path is "[[0]]", for idx 1 it is "[[1]]", and so on up to size minus one.
        mapGetter  = datamapListGetter.getPropertyGetter("[["+ idx+ "]]");
      
        key = mapGetter.getPropertyGetter("variableName").getAsString();
        val = mapGetter.getPropertyGetter("variableValue").getAsString();  
      
        // Entries without a variableName are dropped, while a null value is still stored. A
        // repeated name keeps the later entry: [0] a=1 and [1] a=2 give {a=2}.
        if(key != null)
        {
          resultMap.put(key, val);
          m_Logger.fine("Getting the volume data from profile "+ key +" = " +val);
        }
      }     
    }
    
    return  resultMap;    
  }

  public void setDbSid(String m_dbSid) {
    this.m_dbSid = m_dbSid;
  }

  public String getDbSid() {
    return m_dbSid;
  }

  public void setRefHost(String m_refHost) {
    this.m_refHost = m_refHost;
  }

  public String getRefHost() {
    return m_refHost;
  }

  public void setAruId(String m_aruId) {
    this.m_aruId = m_aruId;
  }

  public String getAruId() {
    return m_aruId;
  }

  public void setDomainName(String m_domainName) {
    this.m_domainName = m_domainName;
  }

  public String getDomainName() {
    return m_domainName;
  }

  public void setLsnrPort(String m_lsnrPort) {
    this.m_lsnrPort = m_lsnrPort;
  }

  public String getLsnrPort() {
    return m_lsnrPort;
  }

  public void setNonAdminUsers(List<String> m_nonAdminUsers) {
    this.m_nonAdminUsers = m_nonAdminUsers;
  }

  public List<String> getNonAdminUsers() {
    return m_nonAdminUsers;
  }

  public void setProfileUrn(URN m_profileUrn) {
    this.m_profileUrn = m_profileUrn;
  }

  public URN getProfileUrn() {
    return m_profileUrn;
  }
  

  public void setInitOraFile(String m_initOraFile) {
    this.m_initOraFile = m_initOraFile;
  }

  public String getInitOraFile() {
    return m_initOraFile;
  }

  public void setBackupMode(boolean m_backupMode) {
    this.m_backupMode = m_backupMode;
  }

  public boolean isBackupMode() {
    return m_backupMode;
  }

  public void setDbVersion(String m_dbVersion) {
    this.m_dbVersion = m_dbVersion;
  }

  public String getDbVersion() {
    return m_dbVersion;
  }

  public void setTargetType(String m_targetType) {
    this.m_targetType = m_targetType;
  }

  public String getTargetType() {
    return m_targetType;
  }
  
  public void setBackupLocation(String backupLocation)
  {
    this.backupLocation  = backupLocation;
  }

  public String getBackupLocation()
  {
    return backupLocation;
  }

  public void setRequireBackupLocation(boolean requireBackupLocation)
  {
    this.requireBackupLocation  = requireBackupLocation;
  }

  public boolean isRequireBackupLocation()
  {
    return requireBackupLocation;
  }

  /**
   * Implemented by subclasses to compare this component against the profile named by the old URN
   * and report the result as a boolean.
   */
  public abstract boolean verifyProfileChange(URN oldprofileUrn);

  public void setArchiveLogEnabled(boolean enableArchivelog)
  {
    archiveLogEnabled =  enableArchivelog; 
  }

  public boolean isArchiveLogEnabled()
  {
    return archiveLogEnabled;
  }

  public String getImageID()
  {
    return m_imageID;
  }
  
  public  void setMaxRedoGroups(String count){
    this.maxRedoGroups =  count;
  }
  
  public String getMaxRedoGroups()
  {
    return this.maxRedoGroups;
  }

  /**
   * Stores whatever string the caller passes as a file name; it is returned unchanged by the
   * getter below.
   */
  public  void setNewControlSQLPresent(String filename){
    this.newControlSQLPresent =  filename;
  }
  
  public String getNewControlSQLPresent(){
    return this.newControlSQLPresent;
  }

    
  public  void setCountRedoLogFiles(String count){
    this.countRedoLogFiles =  count;
  }
  
  public String getCountRedoLogFiles()
  {
    return this.countRedoLogFiles;
  }

}
