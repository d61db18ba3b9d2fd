/*
 * Holds the storage step of a thin-provisioned database clone template and moves its values
 * between the wizard page and the procedure's ConfigData. setInputParam picks one of two modes
 * from the ENTITY_TYPE input: "USE_PROFILE" reads the volumes of a profile given by URN, and any
 * other value treats the input as a live clone of a source database, querying its archive mode and
 * redo log layout. Both modes fill m_volMountMap, a map of per-volume string lists that the page
 * edits, and then lay values saved earlier in ConfigData over it. validate checks those lists and
 * the redo settings, and saveStateData writes them back together with the chosen host named
 * credential. The constructor loads the host credential choices before any input is set.
 */
package oracle.sysman.ssa.dbaas.model.dbprov.template.states.thinprov;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.faces.model.SelectItem;

import oracle.sysman.emInternalSDK.cloud.util.ManageableEntityUtil;
import oracle.sysman.emInternalSDK.core.provapp.datahandler.exception.ProvAppMissingDataException;
import oracle.sysman.emInternalSDK.core.provapp.metadata.exception.ProvAppIllegalDataFormatException;
import oracle.sysman.emInternalSDK.core.provapp.metadata.exception.ProvAppMetadataNotFoundException;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.core.sec.authz.EMAccessPolicy;
import oracle.sysman.emSDK.core.sec.authz.EMAccessPolicyException;
import oracle.sysman.emSDK.core.sec.authz.EMAccessPolicyManager;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForNewCred;
import oracle.sysman.emSDK.core.sec.credstore.ui.EMCredsSegmentBean;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.UrnException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.stateflow.bean.StateFlowMessage;
import oracle.sysman.ssa.common.model.stateflow.exception.ProcedureVariableNotFoundException;
import oracle.sysman.ssa.common.model.stateflow.exception.StateValidationException;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.common.model.util.SsaSwlibManager;
import oracle.sysman.ssa.dbaas.model.dbprov.SsaDbProvisioningFactory;
import oracle.sysman.ssa.dbaas.model.dbprov.SsaThinProvAdapter;
import oracle.sysman.ssa.dbaas.model.dbprov.template.api.TemplateContentInputParam;
import oracle.sysman.ssa.dbaas.model.dbprov.template.api.TemplateContentStateFunction;
import oracle.sysman.ssa.dbaas.model.dbprov.template.beans.thinprov.ThinProfileComponent;
import oracle.sysman.ssa.dbaas.model.dbprov.template.beans.thinprov.ThinProvVolumeBean;
import oracle.sysman.ssa.dbaas.model.dbprov.template.rb.ServiceTemplateMsg;
import oracle.sysman.ssa.dbaas.model.dbprov.util.SsaDbProvCommonProcedureUtil;
import oracle.sysman.ssa.dbaas.model.sch.api.RemoteDatabaseConnection;
import oracle.sysman.ssa.dbaas.model.sch.impl.RemoteDatabaseConnectionImpl;
import oracle.sysman.ssa.dbaas.model.thinprov.VolumeMetadataBean;
import oracle.sysman.ssa.dbaas.util.DbaasModelUtil;

/**
 * One instance backs one template step, and the extraction, validation and save methods all share
 * its fields. setInputParam must run before validate, saveStateData or showMsg, because they read
 * m_entityType or m_inputParam without checking it.
 */
public class ThinProvContentState extends EMObject implements TemplateContentStateFunction
{

  /**
   * Keys of m_volMountMap. The MountPointPrefix, AdditionalSpace, StorageProject, spaceGuarantee,
   * quotaLimited and StorageAlias entries hold one value per profile volume, in volData order.
   * DiskGroupPrefix is used only in live-clone mode.
   */
  private static final String    MAP_KEY_VOLNAME              = "StorageVolumeName";
  private static final String    MAP_KEY_MNT_PREFIX           = "MountPointPrefix";
  private static final String    MAP_KEY_ADDL_SPACE           = "AdditionalSpace";
  private static final String    MAP_KEY_DISK_PREFIX          = "DiskGroupPrefix";
  private static final String    MAP_KEY_DISK_NAME            = "DiskGroupName";
  /**
   * Redo log file type values. Any saved type that is not "Same as source" (ignoring case) is
   * shown as Customized.
   */
  private static final String    SAME_AS_SOURCE               = "Same as source";
  private static final String    CUSTOMIZED                   = "Customized";
  private static final String    STORAGE_PROJECT_NAME         = "StorageProject";
  private static final String    MAP_KEY_VOLUME_SPACE_GUARANTEE  =   "spaceGuarantee";
  private static final String    MAP_KEY_VOLUME_QUOTA_UNLIMITED  =   "quotaLimited";
  private static final String    PREF_STORAGE_ALIAS           =  "StorageAlias";
  
  /**
   * Set by setInputParam. Its input data map supplies ENTITY_TYPE, DATABASE_TYPE, the profile URN
   * or source GUID, and the saved credentials.
   */
  private TemplateContentInputParam m_inputParam;
  private String                 m_snapshotGroupId;
  /**
   * Per-volume lists shared with the page. extractDB or extractInputDataFromProfile create the
   * map, extractConfigDataInfo may swap single entries for saved lists, and validate and
   * saveStateData read it.
   */
  private Map<String, List<String>>  m_volMountMap;
  private String                 profileUrn;
  /**
   * Default id of the task flow used to edit volume details; the setter can replace it.
   */
  private String                 m_storageEditTaskflowId      = "/WEB-INF/sdkInternal/smf/regions/storage/edit-volume-details-task-flow.xml#edit-volume-details-task-flow";

  /**
   * These lists are also entries of m_volMountMap, so changes through either reference are seen by
   * both until a list in the map is replaced.
   */
  private List<String>           m_volNames;
  private List<String>           m_mntPrefix;
  private List<String>           m_addlSpace;



  private String                 m_reviewMode;
  private Logger                 m_Logger                     = Logger.getLogger(ThinProvContentState.class);
  private EMCredsSegmentBean     m_credSegBean;

  /**
   * Volume beans from the profile. Saved per-volume values are copied into them by position, so
   * entry i of every per-volume list belongs to volData.get(i).
   */
  private List<ThinProvVolumeBean> volData;
  /**
   * The host credential saved in ConfigData, as "name:owner", for display on the page.
   */
  private String                 m_credDisplayName;
  private boolean                enableArchiving              = false;
  
  private  String                 stroageProjectName;
  private List<String>   projectNames;
  private List<String>   reservationStatus;
  private List<String>   quotaStatus;
  private List<String>   prefStorgaeAlias;
  
  
  /**
   * Backups stay off unless ALLOW_BACKUPS parses as true in profile mode. "7" stays as the maximum
   * when no value is read.
   */
  private Boolean                m_allowBackup                = Boolean.FALSE;
  private String                 m_maxBackup                  = "7";



  /**
   * The three constants that follow make up the access policy that updateNamedCredentialGrant puts
   * on the selected named credential.
   */
  private static final String    NAMED_CRED_CLASS             = "NAMED_CREDENTIALS";


  private static final String    GET_NAMED_CRED_PRIVILEGE     = "GET_CREDENTIAL";


  private static final String    CLOUD_ENGINE_USER            = "CLOUD_ENGINE_USER";
  
  /**
   * Host credential widgets. The segment bean lets the user enter a credential, and hostCredList
   * holds the choices as SelectItems labeled "name (owner)". selectedHostCred is the value
   * saveStateData writes; while it is null, no credential, redo or archiving variables are saved.
   */
  private EMCredsSegmentBean     hostCredSegmentBean          = null;
  private List<SelectItem>       hostCredList                 = null;
  private EMCredentialInfo       selectedHostCred             = null;
  /**
   * ENTITY_TYPE from the input: "USE_PROFILE" selects profile mode and anything else selects
   * live-clone mode.
   */
  private String                 m_entityType;
  /**
   * GUID of the source database in live-clone mode. It is used to resolve the target and to fill
   * SRC_DB_TARGET_NAME and SRC_DB_TARGET_TYPE.
   */
  private String                 m_liveCloneDBGuid;


  /**
   * True when the source runs in ARCHIVELOG mode. USE_ARCHIVING is saved as YES or NO only when
   * this is true.
   */
  private boolean                sourcedbArchMode             = false;
  /**
   * Defaults for the redo group count and for the redo file and temp tablespace sizes. They are
   * also the lower bounds validate enforces: at least 2 groups and a redo file size of at least
   * 64.
   */
  private final String           REDOCOUNT                    = "2";
  private final String           FILESIZE                     = "64";
  private String                 redoLogFileSize              = FILESIZE;
  private String                 redoGroupCount               = REDOCOUNT;
  private String                 tempTblspcSize               = FILESIZE;
  private String                 writableSpaceRemainingSize;
  private final float            MAX_PERMISSIBLE_USED_WRITABLE_SPACE = 75;
  private boolean                writableSpaceNegativeVal     =  false;
  /**
   * racDatabase, racCount and dbType are refreshed by showMsg from DATABASE_TYPE and
   * INSTANCE_COUNT each time it runs.
   */
  private boolean                racDatabase                  = false;
  private String                 racCount                     = null;
  private String                 dbType                       = null;
  /**
   * Raw REDO_LOG_FILE_TYPE value as saved. redoLogFileType holds the same choice reduced to the
   * two display values.
   */
  private String                 redoGroupType                = SAME_AS_SOURCE;


  private static final String    tgtParamToken                = ":";

  private boolean                sameAsSource                 = true;
  private boolean                customized                   = false;
  private String                 redoLogFileType              = SAME_AS_SOURCE;

  /**
   * Redo layout of the source: the group count from v$log or the profile, and the members per
   * group. The values 2 and 1 stay when no source is read.
   */
  private int                    maxRedoGroups                = 2;
  private int                    countRedoLogFilesPerGroup    = 1;
  /**
   * "true" enables the Customized redo option through isCustomizedDisabled. Live-clone mode always
   * sets it, and profile mode sets it only when the profile says "Yes".
   */
  private String                 newControlSQLPresent         = "false";

  /**
   * Message bundle resolved once, with the client locale at construction time. getNLSString
   * formats from it, while validate and the description getters look the bundle up again on each
   * call.
   */
  ResourceBundle rb = ResourceBundle.getBundle(ServiceTemplateMsg.class.getName(), NLSUtil.getClientLocale());

  /**
   * Prepares the host credential segment and loads the available host named credentials.
   */
  public ThinProvContentState()
  {
    // The segment bean is created before the credential list is fetched. The fetch preselects the
    // first credential found, which extractCredName may later replace with the saved one.
    populateHostCredSegmentBean();
    fetchHostNamedCredentialList();
  }

  /**
   * Stores the input and dispatches on ENTITY_TYPE. That value must be present, because equals is
   * called on it directly.
   */
  public void setInputParam(TemplateContentInputParam inputParam)
  {
    this.m_inputParam = inputParam;
    m_Logger.fine("ThinProvContentState:setInputParam " +m_inputParam );
    m_entityType = (String) inputParam.getInputData().get("ENTITY_TYPE");
    setDbType((String) m_inputParam.getInputData().get("DATABASE_TYPE"));
    if(m_entityType.equals("USE_PROFILE")){
      extractProfileUrn();
    }else{
      extractDB();
    }
    
    
  }


 
  /** extract DB is to extract the information from the database set it to the backing bean.
   * 
   */
  private void extractDB(){
    // Live-clone mode always allows the Customized redo option.
    setNewControlSQLPresent("true");
    if (null != m_inputParam)
    {
      m_inputParam.setContentStateFunction(this);
      m_Logger.fine("Extracting the DB Guid for live clone.");
      setLiveCloneDBGuid((String) m_inputParam.getInputData().get("LIVE_CLONE_DATABASE_GUID"));     
      // Builds a fresh map with an empty list for each per-volume key the page may fill. Volume
      // names stay absent because no profile is read in this mode.
      m_volMountMap = new LinkedHashMap<String, List<String>>();
      m_mntPrefix = new ArrayList<String>();
      m_volMountMap.put(MAP_KEY_MNT_PREFIX, m_mntPrefix);
      
      m_addlSpace = new ArrayList<String>();
      m_volMountMap.put(MAP_KEY_ADDL_SPACE, m_addlSpace);
    
      //set writable_space list.
	  List<String>    writableSpace = new ArrayList<String>();
	  m_volMountMap.put("WritableSpace", writableSpace);
      
      m_Logger.fine("Extracting the data from the config data");
      
      projectNames = new ArrayList<String>();
      m_volMountMap.put(STORAGE_PROJECT_NAME, projectNames);
      
      reservationStatus = new ArrayList<String>();
      m_volMountMap.put(MAP_KEY_VOLUME_SPACE_GUARANTEE, reservationStatus);
      
      quotaStatus= new ArrayList<String>();
      m_volMountMap.put(MAP_KEY_VOLUME_QUOTA_UNLIMITED, quotaStatus);
      
      prefStorgaeAlias = new ArrayList<String>();
      m_volMountMap.put(PREF_STORAGE_ALIAS, prefStorgaeAlias);
      
      TargetInstance  dbTgtInstance = null;     
      try
      {
    	  // SsaCommonUtil.getTargetInstance resolves the GUID. For a target of type rac_database,
    	  // the target is swapped for the oracle_database target on the same host, so the
    	  // archive-mode query and the remote redo queries address one instance.
    	  dbTgtInstance = SsaCommonUtil.getTargetInstance(m_liveCloneDBGuid);
          if (null != dbTgtInstance && dbTgtInstance.getType().equals("rac_database"))
          {
        	  String  tgtNameOnHost = SsaCommonUtil.getTargetNameForHostInRAC(dbTgtInstance.getHost(), dbTgtInstance.getName());             
              dbTgtInstance = TargetManager.getInstance ().getTargetInstance (tgtNameOnHost, "oracle_database");             
          }
      }
      catch (SQLException e)
      {
        m_Logger.severe("Error while extracting target details " + e.getMessage(), e);
      }
      catch (TargetException e)
      {
        m_Logger.severe("Error while extracting target details " + e.getMessage(), e);
      }
      
      // If the target lookup failed, dbTgtInstance stays null and the source queries are skipped.
      String mode = (null != dbTgtInstance) ? getArchMode(dbTgtInstance) : null;
      
      // Only a property value equal to ARCHIVELOG, ignoring case, marks the source as archiving. A
      // null value from a failed lookup counts as not archiving.
      if("ARCHIVELOG".equalsIgnoreCase(mode)){
    	  setSourcedbArchMode(true);
      }
      else{
    	  setSourcedbArchMode(false);
      }
      
      if (null != dbTgtInstance) {
      // Both counts come from remote queries that return 0 when they fail, in which case the page
      // sees 0 groups and 0 members.
      int maxGroups = countRedoLogGroups(dbTgtInstance);
      setMaxRedoGroups(maxGroups);
      
     int countRedoLogFiles =  countRedoLogFiles(dbTgtInstance);
     setCountRedoLogFilesPerGroup(countRedoLogFiles);
      }
      
     // Runs last, so saved ConfigData values overwrite the defaults set above.
     extractConfigDataInfo();
    }
    
  }
    
  
  /** This method is used to extract data from the profile URN and set it to the backing bean
   * 
   */
  
  private void extractProfileUrn(){
    if (null != m_inputParam)
    {
      m_inputParam.setContentStateFunction(this);
      m_Logger.fine("Extracting the profile URN");
      setProfileUrn((String) m_inputParam.getInputData().get("PROFILE_COMPONENT_URN"));
      m_Logger.fine("Extracting the priv cred");
      // Matches the saved root credential against the listed host credentials, so the selection
      // shown reflects the saved template.
      extractCredName();
      
      m_Logger.fine("Extracting the profile related data");
      extractInputDataFromProfile();
      
      m_Logger.fine("Extracting the data from the config data");
      extractConfigDataInfo();
      
      //get the backup dtails if any specified
      
      
      m_Logger.fine("Extracting additional input data");
      extractInputData();
    }
  }

  
  /** This method to extract certain input data from the template
   * 
   */
  
  private void extractInputData(){
    // Boolean.parseBoolean gives false for a missing value, so only "true" (in any case) enables
    // backups. The maximum is read only then, and it becomes null when MAX_BACKUPS_ALLOWED is
    // absent, which validate reports.
    m_allowBackup = Boolean.parseBoolean((String)m_inputParam.getInputData().get("ALLOW_BACKUPS"));
    if(m_allowBackup ){
      m_maxBackup = (String)m_inputParam.getInputData().get("MAX_BACKUPS_ALLOWED");
    }
  }
  /**
   * Copies saved procedure variables from DYNAMIC_CONFIG_DATA into the fields, falling back to
   * defaults for blank values. It does nothing when that entry is missing or null. m_inputParam
   * must be set, as both callers check before calling.
   */
  private void extractConfigDataInfo(){
    if (m_inputParam.getInputData().containsKey("DYNAMIC_CONFIG_DATA"))
    {
      ConfigData configData = (ConfigData) (m_inputParam.getInputData().get("DYNAMIC_CONFIG_DATA"));
      if (null != configData)
      {

        // is customized selected
        
        String rType = SsaDbProvCommonProcedureUtil.getVariableValueAsString(configData, "REDO_LOG_FILE_TYPE");
        // Resets first, so a blank saved type yields "Same as source" rather than a value from an
        // earlier call. redoLogFileType changes only when a type was saved.
        setRedoGroupType(SAME_AS_SOURCE);  
        if(!SsaCommonUtil.isNullOrEmpty(rType)){
          setRedoGroupType(rType);
          if(rType.equalsIgnoreCase(SAME_AS_SOURCE)){
            setRedoLogFileType(SAME_AS_SOURCE);
          }
          else{
            setRedoLogFileType(CUSTOMIZED);
          }
        }
       
        m_credDisplayName = SsaDbProvCommonProcedureUtil.getVariableValueAsString(configData, "HOST_PRIV_NAMED_CRED");
        

        String enableArchiving = SsaDbProvCommonProcedureUtil.getVariableValueAsString(configData, "USE_ARCHIVING");
        // Only the exact string YES enables archiving. NO, a blank value or YES in another case
        // gives false.
        if ("YES".equals(enableArchiving)) {
         setEnableArchiving(true);
        }
        else {
         setEnableArchiving(false);
        }
        
        String redoCount = SsaDbProvCommonProcedureUtil.getVariableValueAsString(configData, "REDO_LOG_GROUP_COUNT");
        
        // Blank saved values fall back to 2 groups and 64 for both sizes. For example,
        // REDO_LOG_GROUP_COUNT "" becomes "2".
        if(SsaCommonUtil.isNullOrEmpty(redoCount)){
         redoCount = REDOCOUNT; 
        }
        setRedoGroupCount(redoCount);
        
        String redoFileSize = SsaDbProvCommonProcedureUtil.getVariableValueAsString(configData, "REDO_LOGFILE_SIZE");
        
        if(SsaCommonUtil.isNullOrEmpty(redoFileSize)){
          redoFileSize = FILESIZE; 
         }
        setRedoLogFileSize(redoFileSize);
        
        String tempTblSize =  SsaDbProvCommonProcedureUtil.getVariableValueAsString(configData, "TEMP_TABLESPACE_SIZE");
        
        if(SsaCommonUtil.isNullOrEmpty(tempTblSize)){
          tempTblSize = FILESIZE; 
         }
        setTempTblspcSize(tempTblSize);
        
                
        
        
        // In profile mode, each non-empty saved list replaces its map entry and is copied into
        // volData by index. For example, MOUNT_POINT_LIST ["/a","/b"] sets volume 0's prefix to /a
        // and volume 1's to /b. A saved list must not have more entries than volData, since
        // volData.get is called for each entry. A missing variable is logged and the remaining
        // lists are still read.
        if(m_entityType.equals("USE_PROFILE")){
          try
          {
            List<String> mountPrefixs = SsaDbProvCommonProcedureUtil.getListValue(configData, "MOUNT_POINT_LIST");
            if(null!=m_volMountMap  && null!= mountPrefixs && !mountPrefixs.isEmpty()){
              m_volMountMap.put("MountPointPrefix", mountPrefixs);
              m_Logger.fine("Updating the mount prefix from the saved data");
              if(null != volData){
                int index=0;
                for(String mountPrefix:mountPrefixs){
                  ThinProvVolumeBean volBean = volData.get(index++);
                  volBean.setNewMountPointPrefix(mountPrefix);
                   
                }
              }
              
            }
          }
          catch (ProcedureVariableNotFoundException e)
          {
            m_Logger.severe("Error getting variable value :" + e.getMessage(), e);
          }
          
          try
          {
            List<String> storageProjectNameList = SsaDbProvCommonProcedureUtil.getListValue(configData, "STORAGE_PROJECT_NAME_LIST");
            if(null!=m_volMountMap  && null!= storageProjectNameList && !storageProjectNameList.isEmpty()){
              m_volMountMap.put(STORAGE_PROJECT_NAME, storageProjectNameList);
              m_Logger.fine("Updating the storgare project name from  the saved data");
              if(null != volData){
                int index=0;
                for(String strgProjname:storageProjectNameList){
                  ThinProvVolumeBean volBean = volData.get(index++);
                  volBean.setStorageProject(strgProjname);
                   
                }
              }
              
            }
          }
          catch (ProcedureVariableNotFoundException e)
          {
            m_Logger.severe("Error getting variable value :" + e.getMessage(), e);
          }
          
          try
          {
              // The preferred aliases are read from PREF_STORAGE_ALIAS_NAME, the variable
              // saveStateData writes them to.
              List<String> storageAliasList = SsaDbProvCommonProcedureUtil.getListValue(configData, "PREF_STORAGE_ALIAS_NAME");
              if(null!=m_volMountMap  && null!= storageAliasList && !storageAliasList.isEmpty()){
                m_volMountMap.put(PREF_STORAGE_ALIAS, storageAliasList);
                m_Logger.fine("Updating the preferred storage alias from  the saved data");
                if(null != volData){
                  int index=0;
                  for(String strgAliasname:storageAliasList){
                    ThinProvVolumeBean volBean = volData.get(index++);
                    volBean.setPrefStorageAlias(strgAliasname);
                     
                  }
                }
                
              }
            }
            catch (ProcedureVariableNotFoundException e)
            {
              m_Logger.severe("Error getting variable value :" + e.getMessage(), e);
            }
          
          try
          {
              List<String> resStatusList = SsaDbProvCommonProcedureUtil.getListValue(configData, "VOL_SPACE_GUARANTEE_LIST");
              if(null!=m_volMountMap  && null!= resStatusList && !resStatusList.isEmpty()){
                m_volMountMap.put(MAP_KEY_VOLUME_SPACE_GUARANTEE, resStatusList);
                m_Logger.fine("Updating the Reservation Status from  the saved data");
                if(null != volData){
                  int index=0;
                  for(String resStatus:resStatusList){
                    ThinProvVolumeBean volBean = volData.get(index++);
                    volBean.setVolSpaceGuarantee(resStatus);
                     
                  }
                }
                
              }
            }
            catch (ProcedureVariableNotFoundException e)
            {
              m_Logger.severe("Error getting variable value :" + e.getMessage(), e);
            }
          
          try
          {
            List<String> quotaStatusList = SsaDbProvCommonProcedureUtil.getListValue(configData, "VOL_QUOTA_LIMITED_LIST");
            if(null!=m_volMountMap  && null!= quotaStatusList && !quotaStatusList.isEmpty()){
              m_volMountMap.put(MAP_KEY_VOLUME_QUOTA_UNLIMITED, quotaStatusList);
              m_Logger.fine("Updating the Quota Status from  the saved data");
              if(null != volData){
                int index=0;
                for(String quotaStatus:quotaStatusList){
                  ThinProvVolumeBean volBean = volData.get(index++);
                  volBean.setVolQuotaLimited(quotaStatus);
                   
                }
              }
              
            }
          }
          catch (ProcedureVariableNotFoundException e)
          {
            m_Logger.severe("Error getting variable value :" + e.getMessage(), e);
          }
          
          try
          {
            List<String> addlSizes = SsaDbProvCommonProcedureUtil.getListValue(configData, "MOUNT_ADDL_SIZE_LIST");
            if(null!=m_volMountMap && null != addlSizes && addlSizes.size()>0){
              m_volMountMap.put("AdditionalSpace", addlSizes);
              m_Logger.fine("Updating the additional sizes from the saved data");
              if(null != volData){
                int index =0;
                for(String addlSize:addlSizes){
                  ThinProvVolumeBean volBean = volData.get(index++);
                  volBean.setAdditionalSize(addlSize);
                  
                }
              }
            }
          }
          catch (ProcedureVariableNotFoundException e)
          {
            m_Logger.severe("Error getting variable value :" + e.getMessage(),e);
          }
        }
        else{
          // Live-clone mode keeps an empty DiskGroupName list and reads the disk group prefix
          // instead.
          m_volMountMap.put("DiskGroupName", new ArrayList<String>());
          
          try
          {
            // A saved multi-value MOUNT_POINT_LIST wins; otherwise a single MOUNT_POINT_PREFIX is
            // wrapped into a one-entry list. When neither is set, the DiskGroupPrefix key stays
            // absent and validate reports EMPTY_DISKGROUP_PREFIX.
            List<String> mountPrefixs = SsaDbProvCommonProcedureUtil.getListValue(configData, "MOUNT_POINT_LIST");
            if(null!=m_volMountMap  && null!= mountPrefixs && !mountPrefixs.isEmpty()){
              m_volMountMap.put(MAP_KEY_DISK_PREFIX, mountPrefixs);
              m_Logger.fine("Updating the disk group prefix from the saved data with multiple prefix ");
            }
            else{
              //check if this exists for single disk group
              String  diskGroupPrefix = SsaDbProvCommonProcedureUtil.getVariableValueAsString(configData , "MOUNT_POINT_PREFIX");
              if(null!= m_volMountMap && !SsaCommonUtil.isNullOrEmpty(diskGroupPrefix )){
                List<String> prefixInput = new ArrayList<String>();
                prefixInput.add(diskGroupPrefix);
                m_volMountMap.put(MAP_KEY_DISK_PREFIX, prefixInput);
                m_Logger.fine("Updating the disk group prefix from the saved data with single prefix :"+diskGroupPrefix);
              }
            }
          }
          catch (ProcedureVariableNotFoundException e)
          {
            m_Logger.severe("Error getting variable value :" + e.getMessage(), e);
          }
          
        }
        
      }
    }
  }
  /**
   * Reads HOST_ROOT_CREDS from the input, expected in the "name:owner" form that saveStateData
   * uses for HOST_PRIV_NAMED_CRED.
   */
  private void extractCredName(){
    String privNamedCred = null;
    if(null != m_inputParam){
      privNamedCred =   (String)m_inputParam.getInputData().get("HOST_ROOT_CREDS");
    }
    // The saved credential is looked up whenever one was saved. A match replaces the first listed
    // host credential that the constructor preselects.
    if(null != privNamedCred && !privNamedCred.isEmpty()){
      //extract the credential info
      List<String> creds  = DbaasModelUtil.explodeString(privNamedCred, ":");
      // The exploded value needs at least two parts; the first is taken as the name and the second
      // as the owner.
      String credName = creds.get(0);
      String credOwner = creds.get(1);
      try
      {
    	EMSecurityContext.getSecurityContext();
        // Searches host named credentials in the TARGETS stripe, filtered by the saved name, and
        // then requires both name and owner to match, ignoring case. When several match, the last
        // one is kept. When none matches or the search fails, the constructor's preselection
        // stays.
        List<EMCredentialInfo> credList = EMSecurityContext.getCredentialService()
            .searchNamedCredentials("TARGETS", "", "oracle_home", "host", null, credName);
        if(null != credList && credList.size()>0){
          for(EMCredentialInfo credInfo:credList){
            m_Logger.fine("Checking for credInfo : " +credInfo.getCredName()+":"+credInfo.getCredOwner());
            if(credInfo.getCredName().equalsIgnoreCase(credName)&& 
                credInfo.getCredOwner().equalsIgnoreCase(credOwner)){
              selectedHostCred = credInfo;
              m_Logger.fine("Match found");
            }
          }
        }
      }
      catch (EMCredentialException e)
      {
        m_Logger.fine("unable to find the cred for the saved value ",e);
      }
    }
    
    
  }

  public TemplateContentInputParam getInputParam()
  {
    return m_inputParam;
  }

  public void initializeData()
  {
    super.initializeData();
    // After the base initialization, a known profile URN causes the profile to be read again,
    // which rebuilds m_volMountMap and volData from it.
    if (null != m_inputParam && null!= profileUrn)
    {

      m_Logger.fine("ThinProvContentState:initializeData(): Profile URN :" + profileUrn);
      extractInputDataFromProfile();
    }
  }


  private void extractInputDataFromProfile()
  {
    if (null == profileUrn)
    {
      return;
    }
    SsaSwlibManager swlibManager = new SsaSwlibManager();
    boolean ctxSet = false;
    try
    {

      // Sets a provisioning context on the software library manager for the current connection and
      // user. The finally block removes it only when it was set.
      ctxSet = swlibManager.setProvisionContext(EMExecutionContext.getExecutionContext().getConnection(), EMExecutionContext.getExecutionContext().getEMUser());
      // URN.fromString throws UrnException for unparsable text; the exception is logged and the
      // map and volume data keep their earlier values.
      URN urn = URN.fromString(profileUrn);

      m_Logger.fine("URN  value : " + urn.toString());
      if (null != urn)
      {
        // The map is replaced before the profile is read, so a failed profile read leaves it empty
        // rather than holding the previous lists.
        m_volMountMap = new LinkedHashMap<String, List<String>>();
        m_Logger.fine("Setting the context");
        ThinProfileComponent profComp = new ThinProfileComponent(urn);
        try
        {
          profComp.extractInputDataFromProfile();
          // The snapshot group id, volume beans and archive mode all come from the profile and
          // replace any values from an earlier read.
          setSnapshotGroupId(profComp.getSnapshotGroupId());
          m_Logger.fine("snapshotGroupId = "+getSnapshotGroupId());
          volData = profComp.getVolumeData();
          setSourcedbArchMode(profComp.isArchiveLogEnabled());
          //Set the redo log group count
          String groupCount = profComp.getMaxRedoGroups();
          // The profile's redo group and member counts must be numeric strings. Otherwise
          // Integer.parseInt throws NumberFormatException, which no catch here handles.
          setMaxRedoGroups(Integer.parseInt(groupCount));
          //Set the count of redo logs for each group.
          String countFiles = profComp.getCountRedoLogFiles();
          setCountRedoLogFilesPerGroup(Integer.parseInt(countFiles));
          //Set the new controlfile sql feature.
          String newControlSql =  profComp.getNewControlSQLPresent();
          // "Yes" in any case maps to "true"; a blank or any other value maps to "false".
          if(SsaCommonUtil.isNullOrEmpty(newControlSql)){
            setNewControlSQLPresent("false");
          }
          else if(newControlSql.equalsIgnoreCase("Yes")){
            setNewControlSQLPresent("true");
          }
          else{
            setNewControlSQLPresent("false");
          }
          
          
          if(null != volData)
          {

            // Volume names are taken in volData order, which fixes the index that every other
            // per-volume list uses.
            m_volNames = new ArrayList<String>();
            for (ThinProvVolumeBean volBean : volData)
            {
              String name = volBean.getVolumeName();
              m_volNames.add(name);
            }
            m_volMountMap.put(MAP_KEY_VOLNAME, m_volNames);
            if (null != m_volNames)
            {

              // The capacity argument only reserves room; each list starts empty. For a profile
              // with three volumes, the page sees three names and empty value lists until it fills
              // them.
              m_addlSpace = new ArrayList<String>(m_volNames.size());
              m_volMountMap.put(MAP_KEY_ADDL_SPACE, m_addlSpace);
              m_mntPrefix = new ArrayList<String>(m_volNames.size());
              m_volMountMap.put(MAP_KEY_MNT_PREFIX, m_mntPrefix);
              
              projectNames = new ArrayList<String>(m_volNames.size());
              m_volMountMap.put(STORAGE_PROJECT_NAME, projectNames);
              quotaStatus = new ArrayList<String>(m_volNames.size());
              m_volMountMap.put(MAP_KEY_VOLUME_QUOTA_UNLIMITED, quotaStatus);
              reservationStatus = new ArrayList<String>(m_volNames.size());
              m_volMountMap.put(MAP_KEY_VOLUME_SPACE_GUARANTEE, reservationStatus);
              // The preferred alias list is the existing field when one was set before this call,
              // and otherwise a new empty list.
              if (null == prefStorgaeAlias) {
                prefStorgaeAlias = new ArrayList<String>(m_volNames.size());
              }
              m_volMountMap.put(PREF_STORAGE_ALIAS, prefStorgaeAlias);
              m_Logger.fine("Updating the input map ");
            }
          }

        }
        catch (ProvAppMissingDataException e)
        {
          m_Logger.severe("Error while extracting profile details", e);
        }
        catch (ProvAppIllegalDataFormatException e)
        {
          m_Logger.severe("Error while extracting profile details", e);
        }
      }
    }
    catch (UrnException e)
    {
      m_Logger.severe("Error while extracting profile details", e);
    } catch (SQLException e)  {
      m_Logger.severe("Error while extracting profile details", e);
    }
    finally
    {
      if (ctxSet)
      {
        swlibManager.removeProvisionContext();
      }
    }
  }

  public void reset()
  {
    super.reset();
  }

  public void setProfileUrn(String profileUrn)
  {
    this.profileUrn = profileUrn;
  }

  public String getProfileUrn()
  {
    return profileUrn;
  }

  public void setSnapshotGroupId(String m_snapshotGroupId)
  {
    this.m_snapshotGroupId = m_snapshotGroupId;
  }

  public String getSnapshotGroupId()
  {
    return m_snapshotGroupId;
  }

  public void setVolMountMap(Map<String, List<String>> volMountMap)
  {
    this.m_volMountMap = volMountMap;
  }

  public Map<String, List<String>> getVolMountMap()
  {
    return m_volMountMap;
  }

  public void setVolNames(List<String> volNames)
  {
    this.m_volNames = volNames;
  }

  public List<String> getVolNames()
  {
    return m_volNames;
  }

  public void setMntPrefix(List<String> mntPrefix)
  {
    this.m_mntPrefix = mntPrefix;
  }

  public List<String> getMntPrefix()
  {
    return m_mntPrefix;
  }

  public void setAddlSpace(List<String> addlSpace)
  {
    this.m_addlSpace = addlSpace;
  }

  public List<String> getAddlSpace()
  {
    return m_addlSpace;
  }

  public void setReviewMode(String reviewMode)
  {
    this.m_reviewMode = reviewMode;
  }

  public String getReviewMode()
  {
    return m_reviewMode;
  }

  public void setCredSegBean(EMCredsSegmentBean credSegBean)
  {
    this.m_credSegBean = credSegBean;
  }

  public EMCredsSegmentBean getCredSegBean()
  {
    return m_credSegBean;
  }



  /**
   * Collects every problem before throwing, so all messages are reported together. Nothing is
   * thrown when every check passes.
   */
  public void validate() throws StateValidationException
  {
    List<StateFlowMessage> m_msgList = new ArrayList<StateFlowMessage>();
    ResourceBundle rb = ResourceBundle.getBundle(ServiceTemplateMsg.class.getName(), NLSUtil.getClientLocale());
    StateFlowMessage message = null;
    float totalAdditionalSpace = 0;
    if (null != m_volMountMap)
    {
      // Profile mode requires non-empty project, additional space and mount prefix lists with no
      // blank entry. Each list adds at most one message, because its loop stops at the first blank
      // value.
      if(m_entityType.equals("USE_PROFILE")){
        List<String> addSpace = m_volMountMap.get(MAP_KEY_ADDL_SPACE);
        
        List<String> mntPrefix = m_volMountMap.get(MAP_KEY_MNT_PREFIX);
        
        List<String> projectName = m_volMountMap.get(STORAGE_PROJECT_NAME);
        if(SsaCommonUtil.isNullOrEmpty(projectName)){
          message = new StateFlowMessage("STORAGE_PROJ_DESC", rb.getString("STORAGE_PROJ_DESC"), StateFlowMessage.MESSAGE_TYPE.ERROR);
          m_msgList.add(message);
        }
        else{
          for (String val : projectName)
          {
            if (null == val || val.isEmpty()) {
                message = new StateFlowMessage("STORAGE_PROJ_DESC", rb.getString("STORAGE_PROJ_DESC"), StateFlowMessage.MESSAGE_TYPE.ERROR);
                m_msgList.add(message);
                break;
            }
        }
        }
        
        List<String> prefAlias = m_volMountMap.get(PREF_STORAGE_ALIAS);
        
        if (null == addSpace || addSpace.isEmpty()) {
          message = new StateFlowMessage("EMPTY_ADDITIONAL_SPACE", rb.getString("EMPTY_ADDITIONAL_SPACE"),
              StateFlowMessage.MESSAGE_TYPE.ERROR);
          m_msgList.add(message);
        }
        else{
          for (String val : addSpace)
          {
            if (null == val || val.isEmpty()) {
                message = new StateFlowMessage("EMPTY_ADDITIONAL_SPACE", rb.getString("EMPTY_ADDITIONAL_SPACE"),
                    StateFlowMessage.MESSAGE_TYPE.ERROR);
                m_msgList.add(message);
                break;
            }
            
        }
       }
        
        
        if (null == mntPrefix || mntPrefix.isEmpty()) {
          message = new StateFlowMessage("EMPTY_MOUNT_PREFIX", rb.getString("EMPTY_MOUNT_PREFIX"), StateFlowMessage.MESSAGE_TYPE.ERROR);
          m_msgList.add(message);
        }
        else{
          for(String val :mntPrefix){
            if(null == val || val.isEmpty()){
              message = new StateFlowMessage("EMPTY_MOUNT_PREFIX", rb.getString("EMPTY_MOUNT_PREFIX"),
                  StateFlowMessage.MESSAGE_TYPE.ERROR);
              m_msgList.add(message);
              break;
            }
          }  
        }
      }
      else{
         // Live-clone mode checks only the disk group prefix list, in the same way.
         List<String> diskGroupPrefix = m_volMountMap.get(MAP_KEY_DISK_PREFIX);
         if (null == diskGroupPrefix || diskGroupPrefix.isEmpty()) {
           message = new StateFlowMessage("EMPTY_DISKGROUP_PREFIX", rb.getString("EMPTY_DISKGROUP_PREFIX"),
               StateFlowMessage.MESSAGE_TYPE.ERROR);
           m_msgList.add(message);
         }
         else{
           for(String val :diskGroupPrefix){
             if(null == val || val.isEmpty()){
               message = new StateFlowMessage("EMPTY_DISKGROUP_PREFIX", rb.getString("EMPTY_DISKGROUP_PREFIX"),
                   StateFlowMessage.MESSAGE_TYPE.ERROR);
               m_msgList.add(message);
               break;
             }
           }  
         }
       }
      
      // m_allowBackup is unboxed here, so it must not be null. A blank maximum is an error only
      // when backups are allowed.
      if(getAllowBackup()){
        //validate the max backup instance
        String maxBackup =  getMaxBackup();
        if(null == maxBackup || maxBackup.isEmpty()){
          message = new StateFlowMessage("MAX_BACKUP_NOT_SPECIFIED", rb.getString("MAX_BACKUP_NOT_SPECIFIED"),
              StateFlowMessage.MESSAGE_TYPE.ERROR);
          m_msgList.add(message);          
        }
      }
    }

 
    // These checks run in both modes, even when there is no map. The values must be numeric, since
    // Integer.parseInt is used. For example, a count of "1" is below the minimum of 2 and gives
    // REDO_LOGGROUP_COUNT, and a size of "32" is below 64 and gives REDO_LOGFILE_SIZE.
    if (SsaCommonUtil.isNullOrEmpty(redoGroupCount) || Integer.parseInt(redoGroupCount) < Integer.parseInt(REDOCOUNT) ){
      message = new StateFlowMessage("REDO_LOGGROUP_COUNT", rb.getString("REDO_LOGGROUP_COUNT"),
          StateFlowMessage.MESSAGE_TYPE.ERROR);
      m_msgList.add(message);  
    }
    
   if (SsaCommonUtil.isNullOrEmpty(redoLogFileSize) || Integer.parseInt(redoLogFileSize) < Integer.parseInt(FILESIZE) ){
     message = new StateFlowMessage("REDO_LOGFILE_SIZE", rb.getString("REDO_LOGFILE_SIZE"),
         StateFlowMessage.MESSAGE_TYPE.ERROR);
     m_msgList.add(message);  
   }
   
   if(null != m_msgList && !m_msgList.isEmpty()){
     throw new StateValidationException(m_msgList);
   }
    
  }

  /**
   * Writes the state into ConfigData as procedure variables; a null configData saves nothing.
   * Failures in most blocks are logged and the next block still runs, while failures in the
   * live-clone block are rethrown as IllegalStateException.
   */
  public void saveStateData(ConfigData configData)
  {
    m_Logger.fine("Thin Prov Content State : save State Data ");
    
    if (null != configData)
    {

      // The redo, archiving, temp tablespace and credential variables are written only when a host
      // credential is selected.
      if(null != selectedHostCred){
        try
        {
         
          String redotype = getRedoGroupType();     
          SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(configData, "REDO_LOG_FILE_TYPE", redotype, false);
          // The raw saved type is also copied into redoLogFileType.
          setRedoLogFileType(redotype);
          
          // USE_ARCHIVING is saved as YES or NO only for a source in ARCHIVELOG mode. Otherwise it
          // is cleared to an empty string, whatever enableArchiving holds.
          if(sourcedbArchMode){
            if(isEnableArchiving()){
              m_Logger.fine("Saving enable archiving");
              SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(configData, "USE_ARCHIVING", "YES", false); 
            }
            else{
              m_Logger.fine("Saving disenable archiving");
              SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(configData, "USE_ARCHIVING", "NO", false);
            }
          }
          else{
            SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(configData, "USE_ARCHIVING" , "", false);
          }
        }
        catch (LockedVariableException e)
        {
         m_Logger.severe("Saving the Thin provisioning state ",e);
        }
        
        try
        {
          m_Logger.fine("Saving redog group count");
          SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(configData, "REDO_LOG_GROUP_COUNT", redoGroupCount, false);
          
          m_Logger.fine("Saving redo logfile size");
          SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(configData, "REDO_LOGFILE_SIZE", redoLogFileSize, false);
          
          m_Logger.fine("Saving templorary tablespace size");
          SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(configData, "TEMP_TABLESPACE_SIZE", tempTblspcSize, false);
        }
        catch (LockedVariableException e)
        {
         m_Logger.severe("Saving the Thin provisioning state ",e);
        }
        
        try
        {
          String credName = selectedHostCred.getCredName();
          String credOwner = selectedHostCred.getCredOwner();
          m_Logger.fine("Selected credential :" + credName + ":" + credOwner);
          // Stored as "name:owner", the same text the page then shows through m_credDisplayName.
          SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(configData, "HOST_PRIV_NAMED_CRED", credName + ":" + credOwner, false);
          
          // The credential's id is looked up from its owner and name, and CLOUD_ENGINE_USER is
          // then given GET_CREDENTIAL on it. A grant failure is logged at fine level and does not
          // stop the save.
          String credGuid = EMSecurityContext.getCredentialService().getCredentialId(credOwner, credName);
          
          try
          {
            updateNamedCredentialGrant(credGuid);
          }
          catch (EMAccessPolicyException e)
          {
            m_Logger.fine("Error during updating the grant for the credential ",e);
          }
          m_credDisplayName = credName + ":" + credOwner;
          
        }
        catch (EMCredentialException e)
        {
         m_Logger.severe("Saving the Thin provisioning state ",e);
        }
        catch (LockedVariableException e)
        {
         m_Logger.severe("Saving the Thin provisioning state ",e);
        }
        
      }
      

      if (null != m_volMountMap)
      {
        // In profile mode, each per-volume list is copied into volData by index and saved as a
        // list variable, but only when it has entries. An empty or missing list therefore leaves
        // its saved variable unchanged. No list may be longer than volData.
        if(m_entityType.equals("USE_PROFILE")){
          List<String> addSpace = m_volMountMap.get(MAP_KEY_ADDL_SPACE);
          setAddlSpace(addSpace);
          
          if(null != addSpace){
            int index =0;
            for(String spc: addSpace){
              m_Logger.fine("Additional space: " + spc);
              if(null != volData){
                ThinProvVolumeBean volBean = volData.get(index++);
                volBean.setAdditionalSize(spc);  
          
              }
            }
        
            // The comma-joined string is only logged; the list itself is what gets saved.
            List<String> newSpace = addSpace;
            String additionalSpace  = DbaasModelUtil.implodeList(newSpace, ",");
            m_Logger.fine("Additional space: "+additionalSpace);
       
            if(null != newSpace && newSpace.size()>0){
              try
              {
                SsaDbProvCommonProcedureUtil.setListValue(configData, "MOUNT_ADDL_SIZE_LIST", newSpace, false,EMExecutionContext.getExecutionContext()
                    .getConnection());
              }
              catch (SQLException e)
              {
                m_Logger.severe("Unable to save the list value ",e);
              }
              catch (LockedVariableException e)
              {
                m_Logger.severe("Unable to save the list value ",e);
              }
              catch (ProcedureVariableNotFoundException e)
              {
                m_Logger.severe("Unable to save the list value ",e);
              }
            }
          } 
          
          List<String> projectName  =  m_volMountMap.get(STORAGE_PROJECT_NAME);
          // A null list becomes empty, so the size check below skips it.
          if(SsaCommonUtil.isNullOrEmpty(projectName)){
            projectName = new ArrayList<String>();
          }
          if(null != projectName && projectName.size()>0){
            int index =0;
            for(String spc: projectName){
              m_Logger.fine("Project name: " + spc);
              if(null != volData){
                ThinProvVolumeBean volBean = volData.get(index++);
                volBean.setStorageProject(spc);
              }
            }  
            
            String projName = null;
            if(!SsaCommonUtil.isNullOrEmpty(projectName)){
               projName   =   DbaasModelUtil.implodeList(projectName, ",");
            }
            
            m_Logger.fine("Storage project name : "+  projName);
            try
            {
              SsaDbProvCommonProcedureUtil.setListValue(configData, "STORAGE_PROJECT_NAME_LIST", projectName, false, EMExecutionContext.getExecutionContext().getConnection());
              List<String>  projNames  =  SsaDbProvCommonProcedureUtil.getListValue(configData, "STORAGE_PROJECT_NAME_LIST");
              String project  = null;
            }
            catch (LockedVariableException e)
            {
              m_Logger.severe("Unable to save the list value ",e);
            }
            catch (SQLException e)
            {
              m_Logger.severe("Unable to save the list value ",e);
            }
            catch (ProcedureVariableNotFoundException e)
            {
              m_Logger.severe("Unable to save the list value ",e);
            }
          }
          
          
          List<String> prefAliasName  =  m_volMountMap.get(PREF_STORAGE_ALIAS);
          if(SsaCommonUtil.isNullOrEmpty(prefAliasName)){
            prefAliasName = new ArrayList<String>();
          }
          if(null != prefAliasName && prefAliasName.size()>0){
            int index =0;
            for(String spc: prefAliasName){
              m_Logger.fine("Project name: " + spc);
              if(null != volData){
                ThinProvVolumeBean volBean = volData.get(index++);
                volBean.setPrefStorageAlias(spc);
              }
            }  
            
            String aliasName = null;
            if(!SsaCommonUtil.isNullOrEmpty(prefAliasName)){
               aliasName   =   DbaasModelUtil.implodeList(prefAliasName, ",");
            }
            
            m_Logger.fine("Storage project name : "+  aliasName);
            try
            {
              // The aliases are saved under PREF_STORAGE_ALIAS_NAME, which extractConfigDataInfo
              // reads back.
              SsaDbProvCommonProcedureUtil.setListValue(configData, "PREF_STORAGE_ALIAS_NAME", prefAliasName, false, EMExecutionContext.getExecutionContext().getConnection());
              List<String>  aliasNames  =  SsaDbProvCommonProcedureUtil.getListValue(configData, "STORAGE_PROJECT_NAME_LIST");
              String project  = null;
            }
            catch (LockedVariableException e)
            {
              m_Logger.severe("Unable to save the list value ",e);
            }
            catch (SQLException e)
            {
              m_Logger.severe("Unable to save the list value ",e);
            }
            catch (ProcedureVariableNotFoundException e)
            {
              m_Logger.severe("Unable to save the list value ",e);
            }
          }
          
          List<String>  resStatus  =  m_volMountMap.get(MAP_KEY_VOLUME_SPACE_GUARANTEE);
          if(SsaCommonUtil.isNullOrEmpty(resStatus)){
            resStatus = new ArrayList<String>();
          }
          if(null != resStatus && resStatus.size()>0){
            int index =0;
            for(String spc: resStatus){
              m_Logger.fine("Space Guarantee: " + spc);
              if(null != volData){
                ThinProvVolumeBean volBean = volData.get(index++);
                volBean.setVolSpaceGuarantee(spc);
              }
            }  
            
            String spcguarantee = null;
            if(!SsaCommonUtil.isNullOrEmpty(resStatus)){
              spcguarantee   =   DbaasModelUtil.implodeList(resStatus, ",");
            }
            
            m_Logger.fine("Space guarantee : "+  spcguarantee);
            try
            {
              SsaDbProvCommonProcedureUtil.setListValue(configData, "VOL_SPACE_GUARANTEE_LIST", resStatus, false, EMExecutionContext.getExecutionContext().getConnection());
             
            }
            catch (LockedVariableException e)
            {
              m_Logger.severe("Unable to save the list value ",e);
            }
            catch (SQLException e)
            {
              m_Logger.severe("Unable to save the list value ",e);
            }
            catch (ProcedureVariableNotFoundException e)
            {
              m_Logger.severe("Unable to save the list value ",e);
            }
          }
          List<String>  quotaStatus  =  m_volMountMap.get(MAP_KEY_VOLUME_QUOTA_UNLIMITED);
          if(SsaCommonUtil.isNullOrEmpty(quotaStatus)){
            quotaStatus = new ArrayList<String>();
          }
          if(null != quotaStatus && quotaStatus.size()>0){
            int index =0;
            for(String spc: quotaStatus){
              m_Logger.fine("Project name: " + spc);
              if(null != volData){
                ThinProvVolumeBean volBean = volData.get(index++);
                volBean.setVolQuotaLimited(spc);
              }
            }  
            
            String quota = null;
            if(!SsaCommonUtil.isNullOrEmpty(quotaStatus)){
               quota   =   DbaasModelUtil.implodeList(quotaStatus, ",");
            }
            
            m_Logger.fine("Storage project name : "+  quota);
            try
            {
              SsaDbProvCommonProcedureUtil.setListValue(configData, "VOL_QUOTA_LIMITED_LIST", quotaStatus, false, EMExecutionContext.getExecutionContext().getConnection());
             
            }
            catch (LockedVariableException e)
            {
              m_Logger.severe("Unable to save the list value ",e);
            }
            catch (SQLException e)
            {
              m_Logger.severe("Unable to save the list value ",e);
            }
            catch (ProcedureVariableNotFoundException e)
            {
              m_Logger.severe("Unable to save the list value ",e);
            }
          }
          
          // The mount prefix list has no null-to-empty step; the null check in the condition
          // covers the same case.
          List<String> mntPrefix = m_volMountMap.get(MAP_KEY_MNT_PREFIX);
          if(null != mntPrefix && mntPrefix.size()>0){
            int index =0;
            for(String spc: mntPrefix){
              m_Logger.fine("Mount Prefix: " + spc);
              if(null != volData){
                ThinProvVolumeBean volBean = volData.get(index++);
                volBean.setNewMountPointPrefix(spc);
              
              }
            }
            
          
            String mountPrefix  =   DbaasModelUtil.implodeList(mntPrefix, ",");
            m_Logger.fine("Mount prefix : "+  mountPrefix);
            try
            {
              SsaDbProvCommonProcedureUtil.setListValue(configData, "MOUNT_POINT_LIST", mntPrefix, false, EMExecutionContext.getExecutionContext().getConnection());
            }
            catch (LockedVariableException e)
            {
              m_Logger.severe("Unable to save the list value ",e);
            }
            catch (SQLException e)
            {

              m_Logger.severe("Unable to save the list value ",e);
            }
            catch (ProcedureVariableNotFoundException e)
            {
              m_Logger.severe("Unable to save the list value ",e);
            }
          }
          
          
        }
        else{
          // In live-clone mode, the disk group prefixes go to MOUNT_POINT_LIST, live cloning is
          // switched on, and the source target's name and type are saved from the GUID. Any
          // failure here is logged and rethrown as IllegalStateException.
          try
          {
            List<String> diskGroupPrefixList = m_volMountMap.get(MAP_KEY_DISK_PREFIX);
            if(null != diskGroupPrefixList && diskGroupPrefixList.size()>0){
              
              // Only the first prefix is logged; the whole list is saved.
              String diskGroupPrefix = diskGroupPrefixList.get(0);
              m_Logger.fine("DiskGroup Prefix: "+diskGroupPrefix);
              
              
              SsaDbProvCommonProcedureUtil.setListValue(configData, "MOUNT_POINT_LIST", diskGroupPrefixList, false, EMExecutionContext.getExecutionContext().getConnection());
            }
            
            // enable live clone
            SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(configData, "ENABLE_LIVE_CLONE", "true", false);
            // save the target name 
            if(!SsaCommonUtil.isNullOrEmpty(getLiveCloneDBGuid())){
              // Source details are written only when a live-clone GUID is known. SRC_HOST_CREDS is
              // copied unchanged when the input carries it.
              TargetInstance  tgtInst = SsaCommonUtil.getTargetInstance(getLiveCloneDBGuid());
              SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(configData, "SRC_DB_TARGET_NAME", tgtInst.getName(), false);
              SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(configData, "SRC_DB_TARGET_TYPE", tgtInst.getType(), false);
              
              String srcHostCred = null;
              if( m_inputParam.getInputData().containsKey("SRC_HOST_CREDS")){
                srcHostCred = (String)m_inputParam.getInputData().get("SRC_HOST_CREDS");
                SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(configData, "SRC_HOST_NORMAL_NAMED_CRED", srcHostCred, false);
              }
            }    
          }
          catch (TargetException e)
          {
            m_Logger.severe("Unable to save the list value ",e);
            throw new IllegalStateException(e);
          }
          catch (LockedVariableException e)
          {
            m_Logger.severe("Unable to save the list value ",e);
            throw new IllegalStateException(e);
          }
          catch (SQLException e)
          {
            m_Logger.severe("Unable to save the list value ",e);
            throw new IllegalStateException(e);
          }
          catch (ProcedureVariableNotFoundException e)
          {
            m_Logger.severe("Unable to save the list value ",e);
            throw new IllegalStateException(e);
          }
          
        }
      }  
    }
    
    
  }

  public List<ThinProvVolumeBean> getVolData()
  {
    return volData;
  }

  public void setCredDisplayName(String credDisplayName)
  {
    this.m_credDisplayName = credDisplayName;
  }

  public String getCredDisplayName()
  {
    return m_credDisplayName;
  }

  /**
   * To add the GET_Credential privilege to CLOUD_ENGINE_USER on the named credential for which the saved state is being played.
   * 
   * @param credentialGUID
   */
  private void updateNamedCredentialGrant(String credentialGUID) throws EMAccessPolicyException
  {
    // Does nothing for a null GUID. The credential's policies are read, and the policy whose
    // grantee is CLOUD_ENGINE_USER gains GET_CREDENTIAL if it lacks it; if there is no such
    // policy, a new one is added. All policies are written back in one call, and only if something
    // changed. For example, with one policy for another grantee, the update writes that policy
    // plus a new CLOUD_ENGINE_USER policy.
    if (credentialGUID != null)
    {
      EMAccessPolicy[] ceuPolicies = EMAccessPolicyManager.getPoliciesForObject(NAMED_CRED_CLASS, credentialGUID);
      // look for already existing policy of get credential privilege for CEU
      boolean isFound = false;
      boolean isUpdated = false;
      if (ceuPolicies != null)
      {
        for (EMAccessPolicy policy : ceuPolicies)
        {
          if (policy.getGrantee().equals(CLOUD_ENGINE_USER))
          {
            // The privilege list is changed and set back on the same policy object, which is one
            // of the entries written below.
            ArrayList privs = policy.getPrivilegesList();
            if (!privs.contains(GET_NAMED_CRED_PRIVILEGE))
            {
              privs.add(GET_NAMED_CRED_PRIVILEGE);
              policy.setPrivilegesList(privs);
              isUpdated = true;
            }
            isFound = true;
            break;
          }
        }
      }
      List<EMAccessPolicy> allCEUPolicies = new ArrayList<EMAccessPolicy>();
      
      if (ceuPolicies != null)
      {
        allCEUPolicies.addAll(Arrays.asList(ceuPolicies));
      }
      if (!isFound)
      {
        EMAccessPolicy getCredPolicy = new EMAccessPolicy(NAMED_CRED_CLASS, CLOUD_ENGINE_USER, GET_NAMED_CRED_PRIVILEGE, credentialGUID);
        allCEUPolicies.add(getCredPolicy);
        isUpdated = true;
      }
      if (isUpdated)
      {
        EMAccessPolicyManager.updatePolicies(NAMED_CRED_CLASS, credentialGUID, allCEUPolicies.toArray(new EMAccessPolicy[allCEUPolicies.size()]));
      }
    }
  }

  public void setAllowBackup(Boolean allowBackup)
  {
    this.m_allowBackup = allowBackup;
  }

  public Boolean getAllowBackup()
  {
    return m_allowBackup;
  }

  public void setMaxBackup(String maxBackup)
  {
    this.m_maxBackup = maxBackup;
  }

  public String getMaxBackup()
  {
    return m_maxBackup;
  }

  /**
   * Whether backups are allowed, as "true" or "false".
   * 
   * @return
   */
  public String getBackupDescription()
  {
    // m_allowBackup is unboxed here, so a null value throws NullPointerException.
    if (!m_allowBackup)
    {
      return "false";
    }
    else
    {
      return "true";
    }
  }

  /**
   * Intentionally empty.
   * 
   * @param backupDescription
   */
  public void backupDescription(String backupDescription)
  {
  }
  
  /**
   * Adds the credential just entered in the segment bean as a choice and selects it. The reference
   * is cast to EMCredentialReferenceForNewCred, so the bean must hold that kind of reference. A
   * null reference leaves the list and the selection unchanged.
   */
  public void populateFromSelectedHostCred()
  {
    EMCredentialReferenceForNewCred credentialReference = null;
    try
    {
      credentialReference = (EMCredentialReferenceForNewCred) hostCredSegmentBean.getCredentialReference();
      if (credentialReference != null)
      {
        EMCredentialInfo cred = credentialReference.getCredentialInfo();
        
        // If no credentials were found earlier, the list is still null, so a one-entry list is
        // created for the new one.
        if (hostCredList == null)
        {
          hostCredList = new ArrayList<SelectItem>(1);
        }
        SelectItem item = new SelectItem(cred, cred.getCredName() + " (" + cred.getCredOwner() + ")");
        hostCredList.add(item);
        selectedHostCred = cred;
      }
    }
    catch (EMCredentialException e)
    {
      m_Logger.severe("Exception occured while adding new credentials. " + e.getMessage(), e);
    }
  }

  /**
   * Fetches the list of host named credentials in the framework
   */
  public void fetchHostNamedCredentialList()
  {
    // Searches host named credentials in the TARGETS stripe. Each becomes a SelectItem whose value
    // is the EMCredentialInfo and whose label is "name (owner)". The first one is preselected.
    // When none are found, the selection is cleared and hostCredList keeps its previous value,
    // which is null when this is called from the constructor.
    try
    {
      EMSecurityContext.getSecurityContext();
      List<EMCredentialInfo> creds = EMSecurityContext.getCredentialService()
          .searchNamedCredentials("TARGETS", "", "oracle_home", "host", null);
      m_Logger.info("Credential list obtained = " + creds, new Object[] {});

      if ((creds == null) || (creds.size() == 0))
      {
        selectedHostCred = null;
      }
      else
      {
        // Replaces any earlier list, so a credential added through populateFromSelectedHostCred
        // remains only if the search returns it.
        hostCredList = new ArrayList<SelectItem>(creds.size());
        for (EMCredentialInfo cred : creds)
        {
          SelectItem item = new SelectItem(cred, cred.getCredName() + " (" + cred.getCredOwner() + ")");
          hostCredList.add(item);
        }
        // The preselected value is the EMCredentialInfo stored in the first SelectItem.
        selectedHostCred = (EMCredentialInfo) hostCredList.get(0).getValue();
      }
    }
    catch (EMCredentialException e)
    {
      m_Logger.severe("Exception occured while fetching credentials. " + e.getMessage(), e);
    }
  }

  /**
   * Populates the data to cred segment bean.
   */
  public void populateHostCredSegmentBean()
  {
    try
    {
      
      // The previous bean's selection is cleared before the bean is replaced.
      if(hostCredSegmentBean != null){
        hostCredSegmentBean.clearCurrentSelection();
      }//end if
      
      // System.nanoTime gives each created bean a different name.
      hostCredSegmentBean = EMCredentialObjectFactory.createCredsSegmentBean("HostCredSegment_"+System.nanoTime());

      hostCredSegmentBean.setMode(EMCredsSegmentBean.CredSegmentMode.CREDS_SEGMENT_MODE_EDIT_MODE);
      hostCredSegmentBean.setAuthenticatingTargetType("host");
      hostCredSegmentBean.setSearchByCredName(false);
      hostCredSegmentBean.setSearchByCredSet(false);
      hostCredSegmentBean.setAlwaysSaveNewCred(true);
      hostCredSegmentBean.setPasswordVerificationAllowed(true);
      hostCredSegmentBean.setTitle("");
      hostCredSegmentBean.setPasswordVerificationAllowed(true);
      hostCredSegmentBean.setNewCredAllowed(true);
      hostCredSegmentBean.setShowSaveDetails(true);
      hostCredSegmentBean.setStripeName("TARGETS");
      // Must come after the setters, so the bean applies the settings made above.
      hostCredSegmentBean.applyInputSettings();
   
    }
    catch (EMCredentialException e)
    {
      m_Logger.severe("Exception occured while setting the data to cred segment bean. " + e, new Object[] {});
    }
  }

  public void setHostCredSegmentBean(EMCredsSegmentBean hostCredSegmentBean)
  {
    this.hostCredSegmentBean = hostCredSegmentBean;
  }

  public EMCredsSegmentBean getHostCredSegmentBean()
  {
    return hostCredSegmentBean;
  }

  public void setHostCredList(List<SelectItem> hostCredList)
  {
    this.hostCredList = hostCredList;
  }

  public List<SelectItem> getHostCredList()
  {
    return hostCredList;
  }

  public void setSelectedHostCred(EMCredentialInfo selectedHostCred)
  {
    this.selectedHostCred = selectedHostCred;
  }

  public EMCredentialInfo getSelectedHostCred()
  {
    return selectedHostCred;
  }
  
  /**
   * The bundle is looked up on every call, using the current client locale.
   */
  public String getMountPrefixDesc()
  {      
    ResourceBundle rb = ResourceBundle.getBundle(ServiceTemplateMsg.class.getName(), NLSUtil.getClientLocale());
    return rb.getString("MOUNT_PREFIX_DESC"); 
  }
  
  public String getWritableSpaceDesc()
  {      
    ResourceBundle rb = ResourceBundle.getBundle(ServiceTemplateMsg.class.getName(), NLSUtil.getClientLocale());
    return rb.getString("WRITABLE_SPACE_DESC"); 
  }
  
  public void setStorageEditTaskflowId(String m_storageEditTaskflowId)
  {
    this.m_storageEditTaskflowId = m_storageEditTaskflowId;
  }

  public String getStorageEditTaskflowId()
  {
    return m_storageEditTaskflowId;
  }

  
  public void setLiveCloneDBGuid(String m_liveCloneDBGuid)
  {
    this.m_liveCloneDBGuid = m_liveCloneDBGuid;
  }

  public String getLiveCloneDBGuid()
  {
    return m_liveCloneDBGuid;
  }
  
  public String getEntityType(){
    return m_entityType;
  }



  public void setEnableArchiving(boolean enableArchiving)
  {
    this.enableArchiving = enableArchiving;
  }



  public boolean isEnableArchiving()
  {
    return enableArchiving;
  }
  
  
  public void setSourcedbArchMode(boolean sourcedb_ArchMode)
  {
    this.sourcedbArchMode = sourcedb_ArchMode;
  }

  public boolean isSourcedbArchMode()
  {
    return sourcedbArchMode;
  }
  
/**
 * Reads the log_archive_mode property for the target's name and type from mgmt$target_properties,
 * over the connection from EMSecurityContext. If several rows match, the last one wins; no row or
 * an SQL error returns null. Only the statement and the result set are passed to JDBCUtil.close.
 */
private String getArchMode(TargetInstance dbTgtInstance){
  
  final String m_chkLogmode =  "select PROPERTY_VALUE from mgmt$target_properties  where target_name=?  and target_type=? and property_name ='log_archive_mode' ";
  Connection conn = null;
  String logMode =null;
  PreparedStatement prepStmt  = null;
  ResultSet rs  = null;
  
  try
  {
    conn = EMSecurityContext.getConnection();
    prepStmt  =  conn.prepareStatement(m_chkLogmode);
    prepStmt.clearParameters();
    prepStmt.setString(1, dbTgtInstance.getName());
    prepStmt.setString(2, dbTgtInstance.getType());
    rs  = prepStmt.executeQuery();
    while(rs.next()){
      logMode = rs.getString("PROPERTY_VALUE");
    }
    
  }
  catch (SQLException e)
  {
    m_Logger.severe("Unable to get logMode, due to SQL Exception" , e);
  }
  finally{
    JDBCUtil.close(prepStmt, rs);
  }
  
  return logMode;
}  

/**
 * Counts the redo log groups of thread 1 in the source database's v$log. It opens a remote
 * connection with the SRC_DB_CREDS named credential, routed through the database's host target.
 * When the entity behind LIVE_CLONE_DATABASE_GUID is of type rac_database, the instance on
 * dbTgtInstance's host and that instance's host are used instead. For example, groups 1, 2 and 3
 * in thread 1 give 3. Any SQL, credential or target error is logged and 0 is returned.
 */
private int countRedoLogGroups(TargetInstance dbTgtInstance){
  
  final String m_countFiles =  "select  count(group#) groupNo   from v$log where thread#=1 ";
  Connection conn = null;
  int redoGroupsFile = 0;
  PreparedStatement prepStmt  = null;
  ResultSet rs  = null;
  String  targetGuid =  (String)m_inputParam.getInputData().get("LIVE_CLONE_DATABASE_GUID");
  String  dbCredName = (String)m_inputParam.getInputData().get("SRC_DB_CREDS");
  
 
  try{
    
    // The type check uses the entity found by GUID, not dbTgtInstance, which extractDB may already
    // have swapped for an instance target.
    ManageableEntity me = ManageableEntityUtil.getManageableEntity(EMExecutionContext.getExecutionContext().getConnection(), targetGuid);
    SsaDbProvisioningFactory dbProvFactory = new SsaDbProvisioningFactory();
    RemoteDatabaseConnection rconn = new RemoteDatabaseConnectionImpl(dbTgtInstance.getName(), dbTgtInstance.getType() ,
        dbProvFactory.getEMCredRef(dbCredName, null, null, null, EMExecutionContext.getExecutionContext().getConnection()));
    TargetInstance refHostTgt = TargetManager.getInstance().getTargetInstance(dbTgtInstance.getHost(), "host");
    
    if(me.getType().equals("rac_database")){
      String  tgtNameOnHost = SsaCommonUtil.getTargetNameForHostInRAC(dbTgtInstance.getHost(), me.getName());
      TargetInstance tgtInstanceOnHost = TargetManager.getInstance ().getTargetInstance (tgtNameOnHost, "oracle_database");
      refHostTgt = TargetManager.getInstance().getTargetInstance(tgtInstanceOnHost.getHost(), "host");
      rconn = new RemoteDatabaseConnectionImpl(tgtInstanceOnHost.getName(), tgtInstanceOnHost.getType() ,
          dbProvFactory.getEMCredRef(dbCredName, null, null, null, EMExecutionContext.getExecutionContext().getConnection()));
    }
   conn =   rconn.createConnection(refHostTgt.getName(), refHostTgt.getType());
   prepStmt  =    conn.prepareStatement(m_countFiles);
   prepStmt.clearParameters();
   rs =  prepStmt.executeQuery();
   while(rs.next()){
     redoGroupsFile = rs.getInt("groupNo");
   }
  }
  catch (SQLException e)
  {
    m_Logger.severe("Unable to get redolog groups details, due to SQL Exception" , e);
  }
  catch (EMCredentialException e)
  {
    m_Logger.severe("Unable to get the credentials" , e);
  }
  catch (TargetException e)
  {
   m_Logger.severe("Target property Exception" , e);
  }
  finally{
   // Here the connection is closed too, along with the statement and result set, since this method
   // opened it.
   JDBCUtil.close(conn, prepStmt, rs); 
  }
  
  return redoGroupsFile;
  
} 

/**
 * Reads the member count per redo group for thread 1, over the same kind of remote connection that
 * countRedoLogGroups uses. The query returns one row for each distinct count, and the last row
 * read wins. For example, if every group has 2 members, the result is 2. Errors give 0.
 */
private int countRedoLogFiles(TargetInstance dbTgtInstance){
  
  final String m_countmembers =  "select  distinct members from v$log where  thread#=1 ";
  Connection conn = null;
  int redoGroups = 0;
  PreparedStatement prepStmt  = null;
  ResultSet rs  = null;
  String  targetGuid =  (String)m_inputParam.getInputData().get("LIVE_CLONE_DATABASE_GUID");
  String  dbCredName = (String)m_inputParam.getInputData().get("SRC_DB_CREDS");
  try{
    
    ManageableEntity me = ManageableEntityUtil.getManageableEntity(EMExecutionContext.getExecutionContext().getConnection(), targetGuid);
   
    SsaDbProvisioningFactory dbProvFactory = new SsaDbProvisioningFactory();
    RemoteDatabaseConnection rconn = new RemoteDatabaseConnectionImpl(dbTgtInstance.getName(), dbTgtInstance.getType() ,
        dbProvFactory.getEMCredRef(dbCredName, null, null, null, EMExecutionContext.getExecutionContext().getConnection()));
    TargetInstance refHostTgt = TargetManager.getInstance().getTargetInstance(dbTgtInstance.getHost(), "host");
    
    if(me.getType().equals("rac_database")){
      String  tgtNameOnHost = SsaCommonUtil.getTargetNameForHostInRAC(dbTgtInstance.getHost(), me.getName());
      TargetInstance tgtInstanceOnHost = TargetManager.getInstance ().getTargetInstance (tgtNameOnHost, "oracle_database");
      refHostTgt = TargetManager.getInstance().getTargetInstance(tgtInstanceOnHost.getHost(), "host");
      rconn = new RemoteDatabaseConnectionImpl(tgtInstanceOnHost.getName(), tgtInstanceOnHost.getType() ,
          dbProvFactory.getEMCredRef(dbCredName, null, null, null, EMExecutionContext.getExecutionContext().getConnection()));
    }
   conn =   rconn.createConnection(refHostTgt.getName(), refHostTgt.getType());
   prepStmt  =    conn.prepareStatement(m_countmembers);
   prepStmt.clearParameters();
  
   rs =  prepStmt.executeQuery();
   while(rs.next()){
     redoGroups = rs.getInt("members");
   }
  }
  catch (SQLException e)
  {
    m_Logger.severe("Unable to get redolog groups details, due to SQL Exception" , e);
  }
  catch (EMCredentialException e)
  {
    m_Logger.severe("Unable to get the credentials" , e);
  }
  catch (TargetException e)
  {
   m_Logger.severe("Target property Exception" , e);
  }
  finally{
   JDBCUtil.close(conn, prepStmt, rs); 
  }
  
  return redoGroups;
  
} 
  
public void setRedoLogFileSize(String redogroupSize) {
  this.redoLogFileSize = redogroupSize;
}


public String getRedoLogFileSize() {
  return redoLogFileSize;
}

public void setRedoGroupCount(String redoGroupCount) {
  this.redoGroupCount = redoGroupCount;
}


public String getRedoGroupCount() {
  return redoGroupCount;
}



public void setWritableSpaceRemainingSize(String writableSpaceRemainingSize)
{
  this.writableSpaceRemainingSize = writableSpaceRemainingSize;
}



public String getWritableSpaceRemainingSize()
{
  // Recomputes the text through showMsg on every read, so a value passed to the setter is replaced
  // at the next get.
  writableSpaceRemainingSize = showMsg();
  return writableSpaceRemainingSize;
}

protected String getNLSString(String msg, String val) {
    
    // MessageFormat puts val into the {0} placeholder of the bundle message.
    return MessageFormat.format(rb.getString(msg), val);
}

/**
 * Builds the localized WRITABLE_SPACE_REMAINING_SIZE text from the redo settings. It returns ""
 * unless both the redo group count and the file size are set. Both must be numeric strings, and
 * for type rac_database INSTANCE_COUNT must be numeric too.
 */
public String  showMsg(){
  float totalSize = 0;
  Integer count = 0;
  String msg = null;
  
  if(!SsaCommonUtil.isNullOrEmpty(redoGroupCount) && !SsaCommonUtil.isNullOrEmpty(redoLogFileSize)){
    setDbType((String)m_inputParam.getInputData().get("DATABASE_TYPE"));
    setRacCount((String)m_inputParam.getInputData().get("INSTANCE_COUNT"));
    if(dbType.equalsIgnoreCase("rac_database")){
      // For type rac_database, the count is the group count times INSTANCE_COUNT; for example, 3
      // groups and 2 instances give 6.
      count = Integer.parseInt(redoGroupCount) * Integer.parseInt(racCount);
      setRacDatabase(true);
    }
    else{
      count = Integer.parseInt(redoGroupCount);
      setRacDatabase(false);
    }

    // Sums used space by mode: the edited additional sizes in profile mode, or the disk group used
    // space from storage metadata otherwise.
    float totalAdditionalSpace = 0;
    if(m_entityType.equals("USE_PROFILE")){
      totalAdditionalSpace  =  calcUsedWritableSpace();   
    }
    else{
      totalAdditionalSpace = calcDiskUsableSpace(); 
    }   
    
    // The size is count times file size divided by 1024, rounded to two decimals. For example, 6 ×
    // 512 / 1024 gives 3.0, and 3 × 100 / 1024 = 0.29296875 becomes round(29.296875) / 100 = 0.29.
    totalSize =  count * Float.parseFloat(redoLogFileSize)/1024 ; 
    totalSize = Math.round(totalSize * 100)/ (float) 100;
    msg = "WRITABLE_SPACE_REMAINING_SIZE";
  }
  
  if (null == msg) {
    return "";
  }
  return  getNLSString(msg,  String.valueOf(totalSize));
}

private float calcUsedWritableSpace(){
  // Requires the AdditionalSpace list to be present. An entry that is not a number throws
  // NumberFormatException. For example, ["10", " ", "2.5"] sums to 12.5.
  List<String> addSpace = m_volMountMap.get(MAP_KEY_ADDL_SPACE);
  float totalAdditionalSpace = 0;
  // Blank entries are skipped; every other entry must parse as a float. The sum covers all volumes
  // in the profile.
  for (String val : addSpace)
    {
      if (null == val || val.trim().isEmpty()) {
        continue;
      }
      totalAdditionalSpace = totalAdditionalSpace +  Float.parseFloat(val);    
    }
  return totalAdditionalSpace;
  }
  
  
  /**
   * Sums the disk group used space of each volume that the thin provisioning adapter reports for
   * the source target. Errors are logged and the total collected so far is returned, which is 0
   * when the lookup itself fails.
   */
  private float calcDiskUsableSpace(){
    
    float totalAdditionalSpace  = 0;
    List<VolumeMetadataBean> volData  =   null;
    TargetInstance dbTgtInstance = null;
    try
    {
      SsaThinProvAdapter provAdapter  = SsaThinProvAdapter.getInstance();
      dbTgtInstance = SsaCommonUtil.getTargetInstance(m_liveCloneDBGuid);
      volData = provAdapter.getVolumeMetadataFromStorage(dbTgtInstance.getName(), dbTgtInstance.getType(), EMSecurityContext.getConnection());
      if(null != volData){
        for(VolumeMetadataBean volBean:volData){
          totalAdditionalSpace  += volBean.getDiskGroupUsedSpace();
          volBean.getVolumeName();
        }
      }
    }
    catch( ProvAppMetadataNotFoundException e ) 
     {
      m_Logger.severe("Error while extracting target details " + e.getMessage(), e);
      }
    catch(ProvAppIllegalDataFormatException e)
     {
       m_Logger.severe("Error while Formatting data " + e.getMessage(), e);
     }
    catch (SQLException e)
    {
      m_Logger.severe("SQL exception " + e.getMessage(), e);
    }
    catch (ProvAppMissingDataException e)
    {
      m_Logger.severe("Missing data Exception " + e.getMessage(), e);
    }
    catch (TargetException e)
    {
      m_Logger.severe("Error while extracting target details " + e.getMessage(), e); 
    }
   return totalAdditionalSpace;
  }
  

public void setWritableSpaceNegativeVal(boolean writableSpaceNegativeVal)
{
  this.writableSpaceNegativeVal = writableSpaceNegativeVal;
}



public boolean isWritableSpaceNegativeVal()
{
  return writableSpaceNegativeVal;
}



public void setRacCount(String racCount)
{
  this.racCount = racCount;
}



public String getRacCount()
{
  return racCount;
}



public void setDbType(String dbType)
{
  this.dbType = dbType;
}



public String getDbType()
{
  return dbType;
}



public void setRacDatabase(boolean racDatabase)
{
  this.racDatabase = racDatabase;
}



public boolean isRacDatabase()
{
  return racDatabase;
}



public void setRedoGroupType(String redoGroupType)
{
  this.redoGroupType = redoGroupType;
}



public String getRedoGroupType()
{
  return redoGroupType;
}



public void setSameAsSource(boolean sameAsSource)
{
  this.sameAsSource = sameAsSource;
}



public boolean isSameAsSource()
{
  return sameAsSource;
}



public void setRedoLogFileType(String redoLogFileType)
{
  this.redoLogFileType = redoLogFileType;
}



public String getRedoLogFileType()
{
  return redoLogFileType;
}



public void setMaxRedoGroups(int maxRedoGroups)
{
  this.maxRedoGroups = maxRedoGroups;
}



public int getMaxRedoGroups()
{
  return maxRedoGroups;
}



public void setNewControlSQLPresent(String newControlSQLPresent)
{
  this.newControlSQLPresent = newControlSQLPresent;
}



public String getNewControlSQLPresent()
{
  return newControlSQLPresent;
}
 

public void setTempTblspcSize(String tempTblspcSize)
{
  this.tempTblspcSize = tempTblspcSize;
}



public String getTempTblspcSize()
{
  return tempTblspcSize;
}



public void setCountRedoLogFilesPerGroup(int countRedoLogFilesPerGroup)
{
  this.countRedoLogFilesPerGroup = countRedoLogFilesPerGroup;
}



public int getCountRedoLogFilesPerGroup()
{
  return countRedoLogFilesPerGroup;
}

/**
 * Returns true only when newControlSQLPresent equals "false", ignoring case. Any other value, such
 * as the "true" set in live-clone mode, enables the option. The field must not be null.
 */
public boolean isCustomizedDisabled(){
  boolean disabledButton = true;
  String str  =  getNewControlSQLPresent();
  if(str.equalsIgnoreCase("false")){
    disabledButton = true;
  }
  else{
    disabledButton = false;
  }
  
  return disabledButton;
  
}

public void setStroageProjectName(String stroageProjectName)
{
  this.stroageProjectName = stroageProjectName;
}



public String getStroageProjectName()
{
  return stroageProjectName;
}

public void setPrefStorgaeAlias(List<String> prefStorgaeAlias)
{
  this.prefStorgaeAlias = prefStorgaeAlias;
}



public List<String> getPrefStorgaeAlias()
{
  return prefStorgaeAlias;
}




}
