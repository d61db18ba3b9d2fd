/*
 * Holds the state of one step in a database service-template state flow: storage, host credential,
 * archiving, backup and redo-log settings for a clone built either from a saved profile component
 * or live from a source database. setInputParam picks the path from the ENTITY_TYPE input.
 * "USE_PROFILE" and "USE_STORAGE_TM" read volumes and redo counts from the profile URN, while any
 * other value reads the source database GUID and queries that database directly. Both paths then
 * restore earlier answers from the dynamic ConfigData, and a map of string lists keyed by the
 * MAP_KEY constants carries per-volume values between the page, validate and saveStateData.
 * validate throws one exception carrying every problem it found, and saveStateData writes the
 * answers back as procedure variables and grants the chosen host credential to the cloud engine
 * user.
 */
package oracle.sysman.ssa.dbaas.model.dbprov.template.states.contsync;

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
import oracle.sysman.ssa.dbaas.model.dbprov.template.beans.contsync.ContSyncComponent;
import oracle.sysman.ssa.dbaas.model.dbprov.template.beans.thinprov.ThinProvVolumeBean;
import oracle.sysman.ssa.dbaas.model.dbprov.template.rb.ServiceTemplateMsg;
import oracle.sysman.ssa.dbaas.model.dbprov.util.SsaDbProvCommonProcedureUtil;
import oracle.sysman.ssa.dbaas.model.sch.api.RemoteDatabaseConnection;
import oracle.sysman.ssa.dbaas.model.sch.impl.RemoteDatabaseConnectionImpl;
import oracle.sysman.ssa.dbaas.model.thinprov.VolumeMetadataBean;
import oracle.sysman.ssa.dbaas.util.DbaasModelUtil;

public class ContSyncContentState extends EMObject implements TemplateContentStateFunction {
    /**
     * Keys of m_volMountMap, each naming a list of strings. Profile mode fills the volume name,
     * mount prefix and additional space keys. Live-clone mode fills the mount prefix, additional
     * space, "WritableSpace", disk group name and disk group prefix keys.
     */
    private static final String MAP_KEY_VOLNAME = "StorageVolumeName";
    private static final String MAP_KEY_MNT_PREFIX = "MountPointPrefix";
    private static final String MAP_KEY_ADDL_SPACE = "AdditionalSpace";
    private static final String MAP_KEY_DISK_PREFIX = "DiskGroupPrefix";
    private static final String MAP_KEY_DISK_NAME = "DiskGroupName";
    /**
     * Labels for the redo group and redo log file choices; both choice fields start at the
     * same-as-source label.
     */
    private static final String SAME_AS_SOURCE = "Same as source";
    private static final String CUSTOMIZED = "Customized";
    private TemplateContentInputParam m_inputParam;
    private String m_snapshotGroupId;
    /**
     * Per-key lists shared with the page and read by validate and saveStateData. In profile mode
     * it stays null until a profile URN has been read, and while it is null validate skips its
     * list and backup checks and saveStateData saves no lists.
     */
    private Map<String, List<String>> m_volMountMap;
    private String profileUrn;
    /**
     * Default task-flow path for editing volume details; setStorageEditTaskflowId replaces it.
     */
    private String m_storageEditTaskflowId = "/WEB-INF/sdkInternal/smf/regions/storage/edit-volume-details-task-flow.xml#edit-volume-details-task-flow";
    private List<String> m_volNames;
    private List<String> m_mntPrefix;
    private List<String> m_addlSpace;
    private String m_reviewMode;
    private Logger m_Logger = Logger.getLogger(ContSyncContentState.class);

    private EMCredsSegmentBean m_credSegBean;
    /**
     * Volume beans from the profile component, in the same order as the volume name list. Saved
     * mount prefixes and additional sizes are written into them by position. Only the profile path
     * sets it, so it stays null in live-clone mode.
     */
    private List<ThinProvVolumeBean> volData;
    private String m_credDisplayName;
    private boolean enableArchiving = false;
    /**
     * Defaults to false with a maximum of "7". When ALLOW_BACKUPS is true, extractInputData
     * replaces the maximum with MAX_BACKUPS_ALLOWED even if that entry is absent, and validate
     * then requires a non-empty maximum.
     */
    private Boolean m_allowBackup = Boolean.FALSE;
    private String m_maxBackup = "7";

    /**
     * Object class, privilege and grantee that updateNamedCredentialGrant uses to give the cloud
     * engine user read access to the chosen named credential.
     */
    private static final String NAMED_CRED_CLASS = "NAMED_CREDENTIALS";
    private static final String GET_NAMED_CRED_PRIVILEGE = "GET_CREDENTIAL";
    private static final String CLOUD_ENGINE_USER = "CLOUD_ENGINE_USER";

    /**
     * Segment bean for entering a new host credential, rebuilt by populateHostCredSegmentBean;
     * populateFromSelectedHostCred reads the entered credential back from it.
     */
    private EMCredsSegmentBean hostCredSegmentBean = null;
    /**
     * Choices labelled "name (owner)", each holding its EMCredentialInfo as the value.
     */
    private List<SelectItem> hostCredList = null;
    /**
     * Host credential that saveStateData stores and grants. While it is null, saveStateData writes
     * neither the credential nor USE_ARCHIVING.
     */
    private EMCredentialInfo selectedHostCred = null;

    private String m_entityType;
    private String m_liveCloneDBGuid;
    private boolean sourcedbArchMode = false;
    /**
     * validate rejects a redoGroupCount below REDOCOUNT and a redoLogFileSize below FILESIZE,
     * comparing parsed integers.
     */
    private final String REDOCOUNT = "2"; //Giving minimum value.
    private final String FILESIZE = "64"; //Giving minimum value
    /**
     * Strings edited on the page that validate and showMsg parse as integers; a non-numeric value
     * makes Integer.parseInt throw NumberFormatException out of those methods.
     */
    private String redoLogFileSize = "64";
    private String redoGroupCount = "2";
    private String tempTblspcSize = "64";
    /**
     * Recomputed by its getter on every read, so a value set through the setter does not last.
     */
    private String writableSpaceRemainingSize;
    private final float MAX_PERMISSIBLE_USED_WRITABLE_SPACE = 75.0F;
    private boolean writableSpaceNegativeVal = false;
    /**
     * racDatabase, racCount and dbType are refreshed from the input data each time showMsg runs.
     */
    private boolean racDatabase = false;
    private String racCount = null;
    private String dbType = null;
    private String redoGroupType = SAME_AS_SOURCE;
    private static final String tgtParamToken = ":";
    private boolean sameAsSource = true;
    private boolean customized = false;
    private String redoLogFileType = SAME_AS_SOURCE;
    /**
     * Replaced by the source database queries in live-clone mode or by the profile values in
     * profile mode; a failed remote query leaves 0.
     */
    private int maxRedoGroups = 2; //defaulted to 2
    private int countRedoLogFilesPerGroup = 1; //defaulted to 1
    /**
     * Held as the text "true" or "false"; isCustomizedDisabled compares it with "false" ignoring
     * case.
     */
    private String newControlSQLPresent = "false";
    private boolean specifyFRA = false;
    private String fraFsLocation = "{ORACLE_BASE}/fra";
    /**
     * Set from FRA_SIZE in saved config data only when that value is non-empty; otherwise it stays
     * null.
     */
    private String fraSize;
    private boolean useFSForFRA = true;
    private String fsLocation = "{ORACLE_BASE}/oradata";

    /**
     * Bundle for the client locale, loaded once per instance and read by getNLSString. validate
     * and the description getters load their own copy on each call.
     */
    ResourceBundle rb =ResourceBundle.getBundle (ServiceTemplateMsg.class.getName(),NLSUtil.getClientLocale());
    /**
     * Builds the new-credential segment bean and the list of existing host named credentials
     * before any input arrives, so selectedHostCred already holds the first listed credential when
     * extractCredName tries to restore a saved choice.
     */
    public ContSyncContentState () {
        populateHostCredSegmentBean();
        fetchHostNamedCredentialList();
    }
    
    /**
     * Records the input and runs one of the two extraction paths. ENTITY_TYPE must be present,
     * because equals is called on it. "USE_PROFILE" and "USE_STORAGE_TM" choose the profile path,
     * and any other value chooses the live-clone path.
     */
    public void setInputParam(TemplateContentInputParam m_inputParam) {
        this.m_inputParam = m_inputParam;
        m_Logger.fine("ThinProvContentState:setInputParam " + m_inputParam);
        m_entityType = (String) m_inputParam.getInputData().get("ENTITY_TYPE");
        setDbType((String) m_inputParam.getInputData().get("DATABASE_TYPE"));
        if(!( (m_entityType.equals("USE_PROFILE")) || (m_entityType.equals("USE_STORAGE_TM"))))
        {
            //Extract the DB GUID
            extractDB();
        }else {
            extractProfileUrn();
        }
    }
    /**
     * Live-clone path: builds the list map with empty lists, reads the source database's archive
     * mode and redo layout, then restores saved answers. This path always marks a new control SQL
     * as present, and isCustomizedDisabled therefore returns false.
     */
    private void extractDB() {
        setNewControlSQLPresent("true");
        if (null != m_inputParam) {
            m_inputParam.setContentStateFunction(this);
            m_Logger.fine("Extracting the DB Guid for live clone.");
            setLiveCloneDBGuid((String) m_inputParam.getInputData().get("LIVE_CLONE_DATABASE_GUID"));
            // The map is created before extractConfigDataInfo runs, because that method adds the
            // disk group keys to it without a null check.
            m_volMountMap = new LinkedHashMap<String, List<String>>();
            m_mntPrefix = new ArrayList<String>();
            m_volMountMap.put(MAP_KEY_MNT_PREFIX, m_mntPrefix);
            m_addlSpace = new ArrayList<String>();
            m_volMountMap.put(MAP_KEY_ADDL_SPACE, m_addlSpace);
            List<String> writableSpace = new ArrayList<String>();
            m_volMountMap.put("WritableSpace", writableSpace);

            m_Logger.fine("Extracting the data from the config data");
            TargetInstance dbTgtInstance = null;
            try {
                dbTgtInstance = SsaCommonUtil.getTargetInstance(m_liveCloneDBGuid);
                // For a cluster database, the oracle_database instance target on the same host
                // replaces the cluster target, and the archive-mode lookup and redo queries use
                // that instance. If a lookup throws, the error is only logged and the target stays
                // as last resolved, possibly null.
                if ((null != dbTgtInstance) && (dbTgtInstance.getType().equals("rac_database"))) {
                    String tgtNameOnHost = SsaCommonUtil.getTargetNameForHostInRAC(dbTgtInstance.getHost(), dbTgtInstance.getName());
                    dbTgtInstance = TargetManager.getInstance().getTargetInstance(tgtNameOnHost, "oracle_database");
                }
             }catch(SQLException e) {
                m_Logger.severe("Error while extracting target details " + e.getMessage(), e);
            } catch (TargetException e) {
                m_Logger.severe("Error while extracting target details " + e.getMessage(), e);
            }
            
            // With no target the mode stays null, so the source is treated as not in archive log
            // mode. The comparison ignores case, so "archivelog" also matches.
            String mode = (null != dbTgtInstance) ? getArchMode(dbTgtInstance) : null;

            if ("ARCHIVELOG".equalsIgnoreCase(mode)) {
                setSourcedbArchMode (true);
            }else {
                setSourcedbArchMode (false);    
            }
            // Without a target the defaults of 2 groups and 1 file per group are kept. Each count
            // opens its own remote connection and returns 0 when its query fails.
            if (null != dbTgtInstance) {
            int maxGroups = countRedoLogGroups(dbTgtInstance);
            setMaxRedoGroups(maxGroups);
            int countRedoLogFiles = countRedoLogFiles(dbTgtInstance);
            setCountRedoLogFilesPerGroup (countRedoLogFiles);
            }
            
            extractConfigDataInfo();
        }
    }
    /**
     * Profile path. The order matters: extractInputDataFromProfile creates the list map and volume
     * beans that extractConfigDataInfo then fills from saved values. extractCredName runs after
     * the constructor has already picked a default credential, so a saved match replaces that
     * default.
     */
    private void extractProfileUrn() {
        if (null != m_inputParam) {
            m_inputParam.setContentStateFunction(this);
            m_Logger.fine("Extracting the profile URN");
            setProfileUrn((String) m_inputParam.getInputData().get("PROFILE_COMPONENT_URN"));
            m_Logger.fine("Extracting the priv cred");
            extractCredName();
            m_Logger.fine("Extracting the profile related data");
            extractInputDataFromProfile();
            m_Logger.fine("Extracting the data from the config data");
            extractConfigDataInfo();
            m_Logger.fine("Extracting additional input data");
            extractInputData();
        }
    }
    /**
     * A missing ALLOW_BACKUPS parses as false. MAX_BACKUPS_ALLOWED is read only when backups are
     * allowed.
     */
    private void extractInputData() {
        m_allowBackup = Boolean.parseBoolean(
                                             (String) m_inputParam.getInputData().get("ALLOW_BACKUPS"));
        if(m_allowBackup) {
            m_maxBackup = (String) m_inputParam.getInputData().get("MAX_BACKUPS_ALLOWED");    
        }
    }

    /**
     * Restores answers saved in DYNAMIC_CONFIG_DATA on an earlier pass. Without that key, or with
     * a null value, nothing changes. Each list read has its own try block, so a missing variable
     * only skips that one list.
     */
    private void extractConfigDataInfo() {
        if (m_inputParam.getInputData().containsKey("DYNAMIC_CONFIG_DATA")) {
            ConfigData configData = (ConfigData) m_inputParam.getInputData().get("DYNAMIC_CONFIG_DATA");
            if (null != configData) {
                // Keeps the stored "name:owner" text as shown; this method does not match it
                // against selectedHostCred.
                m_credDisplayName = SsaDbProvCommonProcedureUtil.getVariableValueAsString(configData, "HOST_PRIV_NAMED_CRED");
                String enableArchiving = SsaDbProvCommonProcedureUtil.getVariableValueAsString(configData, "USE_ARCHIVING");
                // Only the exact string "YES" turns archiving on. Any other value, including null
                // or an empty string, turns it off.
                if ("YES".equals(enableArchiving)) {
                    setEnableArchiving(true);
                } else {
                    setEnableArchiving(false);
                }
                String fraSize = SsaDbProvCommonProcedureUtil.getVariableValueAsString(configData, "FRA_SIZE");
                if(!SsaCommonUtil.isNullOrEmpty(fraSize))
                {
                    setFraSize(fraSize);
                }
                if(!( (m_entityType.equals("USE_PROFILE")) || (m_entityType.equals("USE_STORAGE_TM"))))
                {
                    // Live-clone mode: a non-empty MOUNT_POINT_LIST becomes the disk group prefix
                    // list, and otherwise a single MOUNT_POINT_PREFIX is wrapped into a one-entry
                    // list. With neither, no disk group prefix key exists and validate reports
                    // EMPTY_DISKGROUP_PREFIX.
                    m_volMountMap.put(MAP_KEY_DISK_NAME, new ArrayList<String>());
                    try {
                        List<String> mountPrefixs = SsaDbProvCommonProcedureUtil.getListValue(configData, "MOUNT_POINT_LIST");
                        if ((null != m_volMountMap) && ((null != mountPrefixs) && (!mountPrefixs.isEmpty()))) {
                            m_volMountMap.put(MAP_KEY_DISK_PREFIX, mountPrefixs);
                            m_Logger.fine("Updating the disk group prefix from the saved data with multiple prefix ");
                        }else {
                         //Check for single mount point prefix
                           String diskGroupPrefix = SsaDbProvCommonProcedureUtil.getVariableValueAsString(configData,
                                                                                                               "MOUNT_POINT_PREFIX");
                           if ((null != m_volMountMap) && (!SsaCommonUtil.isNullOrEmpty(diskGroupPrefix))) {
                               List<String> prefixInput = new ArrayList<String>();
                               prefixInput.add(diskGroupPrefix);
                               m_volMountMap.put(MAP_KEY_DISK_PREFIX, prefixInput );
                           m_Logger.fine("Updating the disk group prefix from the saved data with single prefix :" +diskGroupPrefix);
                           }
                        }
                    }catch(ProcedureVariableNotFoundException e){
                        m_Logger.severe("Error getting variable value :" +e.getMessage(), e);
                    }
                }else {
                //Update the mount point prefix if it already exists
                try {
                    // Profile mode: the saved list replaces the map's mount prefix list and is
                    // copied into the volume beans by position, so entry 0 goes to the first
                    // volume bean. The saved list must not be longer than volData.
                    List<String> mountPrefixs =
                        SsaDbProvCommonProcedureUtil.getListValue(configData, "MOUNT_POINT_LIST");
                    if ((null != m_volMountMap) && ((null != mountPrefixs) && (!mountPrefixs.isEmpty()))) {
                        m_volMountMap.put(MAP_KEY_MNT_PREFIX, mountPrefixs);
                        m_Logger.fine("Updating the mount prefix from the saved data");
                        if (null != volData) {
                            int index = 0;
                            for (String mountPrefix : mountPrefixs) {

                                ThinProvVolumeBean volBean = volData.get(index++);
                                volBean.setNewMountPointPrefix(mountPrefix);
                            }
                        }
                    }
                } catch (ProcedureVariableNotFoundException e) {
                    m_Logger.severe("Error getting variable value :" + e.getMessage(), e);
                }
                //Update the additional size
                try {
                    // Additional sizes from MOUNT_ADDL_SIZE_LIST are paired with volume beans by
                    // position in the same way.
                    List<String> addlSizes =
                        SsaDbProvCommonProcedureUtil.getListValue(configData, "MOUNT_ADDL_SIZE_LIST");
                    if ((null != m_volMountMap) && ((null != addlSizes) && (addlSizes.size() > 0))) {
                        m_volMountMap.put(MAP_KEY_ADDL_SPACE, addlSizes);
                        m_Logger.fine("Updating the additional sizes from the saved data");
                        if (null != volData) {
                            int index = 0;
                            for (String addlSize : addlSizes) {
                                ThinProvVolumeBean volBean = volData.get(index++);
                                volBean.setAdditionalSize(addlSize);
                            }

                        }
                    }
                } catch (ProcedureVariableNotFoundException e) {
                    m_Logger.severe("Error getting variable value :" + e.getMessage(), e);
                }
              }
            }
        }

    }
    /**
     * Restores the host credential saved as "name:owner" in HOST_ROOT_CREDS. A match replaces the
     * default selection, and the value must have both parts.
     */
    private void extractCredName() {
        String privNamedCred = null;
        if (null != m_inputParam) {
            privNamedCred = (String) m_inputParam.getInputData().get("HOST_ROOT_CREDS");
        }
        if ((null != privNamedCred) && !privNamedCred.isEmpty()) {
            // Example: "hostcred:owner1" splits into name "hostcred" and owner "owner1".
            List<String> creds = DbaasModelUtil.explodeString(privNamedCred, tgtParamToken);
            String credName = creds.get(0);
            String credOwner = creds.get(1);
            try {
                EMSecurityContext.getSecurityContext();
                // Searches host credentials for oracle_home targets in the TARGETS stripe by name,
                // then keeps a result only when both name and owner match, ignoring case. If
                // several match, the last one wins. A failed search is logged at fine level and
                // the constructor's default stays selected.
                List<EMCredentialInfo> credList = 
                EMSecurityContext.getCredentialService().searchNamedCredentials("TARGETS", "", 
                                                                                     "oracle_home", "host", null,
                                                                                     credName);
                if ((null != credList) && (credList.size() > 0)) {
                    for (EMCredentialInfo credInfo : credList) {
                        m_Logger.fine("Checking for credInfo : " + credInfo.getCredName() + ":" +
                                      credInfo.getCredOwner());
                        if (credInfo.getCredName().equalsIgnoreCase(credName) &&
                            credInfo.getCredOwner().equalsIgnoreCase(credOwner)) {
                            selectedHostCred = credInfo;
                            m_Logger.fine("Match found");
                        }
                    }
                }
            } catch (EMCredentialException e) {
                m_Logger.fine("unable to find the cred for the saved value ", e);

            }
        }
    }
    public TemplateContentInputParam getInputParam() {
        return m_inputParam;
    }

    /**
     * Reloads profile data when both the input and a profile URN are present. This replaces the
     * list map and its mount prefix and additional space lists with new empty ones, so values
     * entered before the call are dropped.
     */
    @Override
    public void initializeData() {
        super.initializeData();
        if (null != m_inputParam && null != profileUrn) {
            m_Logger.fine("ThinProvContentState:initializeData(): Profile URN :" + profileUrn);
            extractInputDataFromProfile();
        }                

    }
    /**
     * Builds a ContSyncComponent from the profile URN and copies its snapshot group, volume beans,
     * archive mode, redo counts and control SQL flag into this state. Missing or badly formatted
     * profile data and URN or SQL errors are logged, and whatever was set before the failure is
     * kept.
     */
    private void extractInputDataFromProfile () {
        if(null == profileUrn)
        return;
        // The provision context is set on the software library manager for the profile read, and
        // the finally block removes it only if setting it succeeded.
        SsaSwlibManager swlibManager = new SsaSwlibManager();
        boolean ctxSet = false;
        try {
            ctxSet = swlibManager.setProvisionContext(EMExecutionContext.getExecutionContext().getConnection(), EMExecutionContext.getExecutionContext().getEMUser());
            URN urn = URN.fromString(profileUrn);
            m_Logger.fine("URN  value : " + urn.toString());
            if (null != urn) {
                // Each call makes a fresh map, discarding lists from an earlier call.
                m_volMountMap = new LinkedHashMap<String, List<String>>();
                m_Logger.fine("Setting the context");
                ContSyncComponent profComp = new ContSyncComponent(urn);
                try {
                    profComp.extractInputDataFromProfile();
                    setSnapshotGroupId(profComp.getSnapshotGroupId());
                    m_Logger.fine("snapshotGroupId = " + getSnapshotGroupId());
                    volData = profComp.getVolumeData();
                    setSourcedbArchMode (profComp.isArchiveLogEnabled());
                    // The redo counts arrive as strings. Integer.parseInt throws
                    // NumberFormatException for a null or non-numeric value, and this method does
                    // not catch it.
                    String groupCount = profComp.getMaxRedoGroups();
                    setMaxRedoGroups(Integer.parseInt(groupCount));
                    String countFiles = profComp.getCountRedoLogFiles();
                    setCountRedoLogFilesPerGroup (Integer.parseInt(countFiles));
                    // "Yes" in any case maps to "true"; null, empty or any other text maps to
                    // "false".
                    String newControlSql = profComp.getNewControlSQLPresent();
                    if(SsaCommonUtil.isNullOrEmpty(newControlSql)){
                        setNewControlSQLPresent("false");
                    }
                    else if (newControlSql.equalsIgnoreCase("Yes")){
                        setNewControlSQLPresent("true");
                    }else {
                            setNewControlSQLPresent("false");    
                        }
                    
                    if (null != volData) {
                        // Volume names keep volData's order, so index i in each per-volume list
                        // refers to the same volume bean. The additional space and mount prefix
                        // lists start empty, with room for one entry per volume.
                        m_volNames = new ArrayList<String>();
                        //extract the volume names
                        for (ThinProvVolumeBean volBean : volData) {
                            String name = volBean.getVolumeName();
                            m_volNames.add(name);

                        }
                        m_volMountMap.put(MAP_KEY_VOLNAME, m_volNames);

                        if (null != m_volNames) {
                                m_addlSpace = new ArrayList<String>(m_volNames.size());
                                m_volMountMap.put(MAP_KEY_ADDL_SPACE, m_addlSpace);

                            m_mntPrefix = new ArrayList<String>(m_volNames.size());
                            m_volMountMap.put(MAP_KEY_MNT_PREFIX, m_mntPrefix);
                            m_Logger.fine("Updating the input map ");
                        }
                    }

                } catch (ProvAppMissingDataException e) {
                    m_Logger.severe("Error while extracting profile details", e);
                } catch (ProvAppIllegalDataFormatException e) {
                    m_Logger.severe("Error while extracting profile details", e);
                }
            }
        } catch (UrnException e) {
            m_Logger.severe("Error while extracting profile details", e);
        } catch (SQLException e) {
            m_Logger.severe("Error while extracting profile details", e);
        } finally {
            if (ctxSet) {
                swlibManager.removeProvisionContext();
            }
        }

    }

    @Override
    public void reset() {
        super.reset();
    }

    public void setProfileUrn(String profileUrn) {
        this.profileUrn = profileUrn;
    }

    public String getProfileUrn() {
        return profileUrn;
    }

    public void setSnapshotGroupId(String m_snapshotGroupId) {
        this.m_snapshotGroupId = m_snapshotGroupId;
    }

    public String getSnapshotGroupId() {
        return m_snapshotGroupId;
    }

    public void setVolMountMap(Map<String, List<String>> m_volMountMap) {
        this.m_volMountMap = m_volMountMap;
    }

    public Map<String, List<String>> getVolMountMap() {
        return m_volMountMap;
    }

    public void setVolNames(List<String> m_volNames) {
        this.m_volNames = m_volNames;
    }

    public List<String> getVolNames() {
        return m_volNames;
    }

    public void setMntPrefix(List<String> m_mntPrefix) {
        this.m_mntPrefix = m_mntPrefix;
    }

    public List<String> getMntPrefix() {
        return m_mntPrefix;
    }

    public void setAddlSpace(List<String> m_addlSpace) {
        this.m_addlSpace = m_addlSpace;
    }

    public List<String> getAddlSpace() {
        return m_addlSpace;
    }

    public void setReviewMode(String m_reviewMode) {
        this.m_reviewMode = m_reviewMode;
    }

    public String getReviewMode() {
        return m_reviewMode;
    }

    public void setCredSegBean(EMCredsSegmentBean m_credSegBean) {
        this.m_credSegBean = m_credSegBean;
    }


    public EMCredsSegmentBean getCredSegBean() {
        return m_credSegBean;
    }

    /**
     * Collects messages instead of stopping at the first, then throws one StateValidationException
     * carrying all of them. Each list check adds at most one message, because its loop breaks at
     * the first blank entry.
     */
    @Override
    public void validate() throws StateValidationException {
        List<StateFlowMessage> m_msgList = new ArrayList<StateFlowMessage>();
        ResourceBundle rb = 
            ResourceBundle.getBundle(ServiceTemplateMsg.class.getName(), NLSUtil.getClientLocale());
        StateFlowMessage message = null;
        float totalAdditionalSpace = 0.0F;
        // The list and backup checks run only when the list map exists; the redo checks that
        // follow always run.
        if (null != m_volMountMap) {
            // Live-clone mode checks the disk group prefixes, and profile mode checks the
            // additional space and mount prefix lists. A missing or empty list is reported the
            // same way as a blank entry.
            if(!( (m_entityType.equals("USE_PROFILE")) || (m_entityType.equals("USE_STORAGE_TM"))))
            {
                List<String> diskGroupPrefix = m_volMountMap.get(MAP_KEY_DISK_PREFIX);
                if ((null != diskGroupPrefix) && (!diskGroupPrefix.isEmpty())){
                    for (String val:diskGroupPrefix){
                    if ((null == val)|| (val.isEmpty())) {
                        message =
                                new StateFlowMessage("EMPTY_DISKGROUP_PREFIX",
                                                     rb.getString("EMPTY_DISKGROUP_PREFIX"),
                                                     StateFlowMessage.MESSAGE_TYPE.ERROR);
                            m_msgList.add(message);
                            break;
                        }
                    }
                }else {
                        message =
                            new StateFlowMessage("EMPTY_DISKGROUP_PREFIX", rb.getString("EMPTY_DISKGROUP_PREFIX"),
                                                 StateFlowMessage.MESSAGE_TYPE.ERROR);
                        m_msgList.add(message);
                    }
            }else {
            List<String> addSpace = m_volMountMap.get(MAP_KEY_ADDL_SPACE);
            List<String> mntPrefix = m_volMountMap.get(MAP_KEY_MNT_PREFIX);
            if ((null != addSpace) && (!addSpace.isEmpty())) {
                for (String val:addSpace) {
                    if ((null == val)|| (val.isEmpty())) {
                        message = new StateFlowMessage("EMPTY_ADDITIONAL_SPACE",
                                                       rb.getString("EMPTY_ADDITIONAL_SPACE"), StateFlowMessage.MESSAGE_TYPE.ERROR);
                        m_msgList.add(message);
                        break;
                    }
                }
                    
            } else {
                message = new StateFlowMessage("EMPTY_ADDITIONAL_SPACE",
                                               rb.getString("EMPTY_ADDITIONAL_SPACE"), StateFlowMessage.MESSAGE_TYPE.ERROR);
                m_msgList.add(message);

            }
            if (null != mntPrefix && (!mntPrefix.isEmpty())) {
                for (String val : mntPrefix) {
                    if ((null == val)|| (val.isEmpty())) {
                        message = new StateFlowMessage("EMPTY_MOUNT_PREFIX", rb.getString("EMPTY_MOUNT_PREFIX"),
                                                       StateFlowMessage.MESSAGE_TYPE.ERROR);
                        m_msgList.add(message);
                        break;
                    }
                }
            } else {
                message = new StateFlowMessage("EMPTY_MOUNT_PREFIX", rb.getString("EMPTY_MOUNT_PREFIX"),
                                               StateFlowMessage.MESSAGE_TYPE.ERROR);
                m_msgList.add(message);

            }

            }


            // A maximum is required only when backups are allowed; null and an empty string both
            // fail. getAllowBackup is unboxed here, so it must not be null.
            if (getAllowBackup()) {
                String maxBackup = getMaxBackup();
                if (null == maxBackup || maxBackup.isEmpty()) {
                    message = new StateFlowMessage("MAX_BACKUP_NOT_SPECIFIED", rb.getString("MAX_BACKUP_NOT_SPECIFIED"),
                                                       StateFlowMessage.MESSAGE_TYPE.ERROR);
                        m_msgList.add(message);
                }
            }
        }
        // Example: redoGroupCount "1" parses to 1, below REDOCOUNT 2, and adds
        // REDO_LOGGROUP_COUNT, while "3" passes. An empty or null value fails the first test
        // before any parse, but "abc" makes parseInt throw out of validate.
        if (SsaCommonUtil.isNullOrEmpty(redoGroupCount) || (Integer.parseInt(redoGroupCount) < Integer.parseInt(REDOCOUNT))){
            message = new StateFlowMessage("REDO_LOGGROUP_COUNT", rb.getString("REDO_LOGGROUP_COUNT"),
                    StateFlowMessage.MESSAGE_TYPE.ERROR);
            m_msgList.add(message);
        }
        // The file size follows the same rule: "32" is below FILESIZE 64 and adds
        // REDO_LOGFILE_SIZE, while "64" passes.
        if (SsaCommonUtil.isNullOrEmpty(redoLogFileSize) || (Integer.parseInt(redoLogFileSize) < Integer.parseInt(FILESIZE))) {
            message = new StateFlowMessage("REDO_LOGFILE_SIZE", rb.getString("REDO_LOGFILE_SIZE"),
                    StateFlowMessage.MESSAGE_TYPE.ERROR);
            m_msgList.add(message);
        }
        if (null != m_msgList && !m_msgList.isEmpty()) {
            throw new StateValidationException(m_msgList);
        }
    }

    /**
     * Writes this state's answers into configData; a null configData writes nothing. Credential
     * and archiving errors are logged and the save continues. Live-clone list errors are rethrown
     * as IllegalStateException, and profile list errors are only logged.
     */
    @Override
    public void saveStateData(ConfigData configData) {
        m_Logger.fine("Thin Prov Content State : save State Data ");
        if (null != configData) {
            //Set the named credentials
			if (null != selectedHostCred) {
                try {
                    // A source in archive log mode saves "YES" or "NO" from enableArchiving. Any
                    // other source saves an empty string, which extractConfigDataInfo later reads
                    // as archiving off.
                    if (sourcedbArchMode){	    
                       if (isEnableArchiving()) {				
                            m_Logger.fine("Saving enable archiving");
                            SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(configData, "USE_ARCHIVING", "YES",
                                                                                    false);
                        } else {
                            m_Logger.fine("Saving disenable archiving");
                            SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(configData, "USE_ARCHIVING", "NO",
                                                                                    false);
                        }
                    }else {
                        SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(configData, "USE_ARCHIVING", "", false);
			}
                    
                } catch (LockedVariableException e) {
                    m_Logger.severe("Saving the Thin provisioning state ", e);
                }
                try {
                    String credName = selectedHostCred.getCredName();
                    String credOwner = selectedHostCred.getCredOwner();
                    m_Logger.fine("Selected credential :" + credName + ":" + credOwner);
			
                    // Stored as "name:owner"; extractConfigDataInfo reads this variable back into
                    // the display name.
                    SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(configData, "HOST_PRIV_NAMED_CRED",
																credName + tgtParamToken + credOwner, false);
														
                    // The credential GUID is looked up by owner and name for the grant. A grant
                    // failure is logged at fine level and does not stop the save.
                    String credGuid = EMSecurityContext.getCredentialService().getCredentialId(credOwner, credName);
                    //update the grant for the credential
                    try {
                        updateNamedCredentialGrant(credGuid);
                    } catch (EMAccessPolicyException e) {
                        m_Logger.fine("Error during updating the grant for the credential ", e);
                    }
                    // update the credential display name
                    m_credDisplayName = credName + tgtParamToken + credOwner;
                } catch (EMCredentialException e) {
                    m_Logger.severe("Saving the Thin provisioning state ", e);
                } catch (LockedVariableException e) {
                    m_Logger.severe("Saving the Thin provisioning state ", e);
                }
            }
            //Save the mount point and addl data size details
            if (null != m_volMountMap) {
                // Live-clone mode. The whole disk group prefix list is saved to MOUNT_POINT_LIST,
                // the variable that profile mode uses for mount prefixes, and
                // extractConfigDataInfo reads it back into the disk group prefix key. Only the
                // first prefix is logged.
                if(!( (m_entityType.equals("USE_PROFILE")) || (m_entityType.equals("USE_STORAGE_TM"))))
                {
                    try {
                        List<String> diskGroupPrefixList = m_volMountMap.get(MAP_KEY_DISK_PREFIX);
                        if ((null != diskGroupPrefixList) && (diskGroupPrefixList.size() > 0)) {
                            String diskGroupPrefix = diskGroupPrefixList.get(0);
                            m_Logger.fine("DiskGroup Prefix: " + diskGroupPrefix);
                            /*Update the disk group prefix in session variable as this would be used later
                             * for getting volume name
                             */
                            SsaDbProvCommonProcedureUtil.setListValue(configData, "MOUNT_POINT_LIST", diskGroupPrefixList,
                                                                      false,
                                                                      EMExecutionContext.getExecutionContext().getConnection());
                        }

                        // ENABLE_LIVE_CLONE is always set on this path. The source name and type
                        // are written only when a source GUID exists, and SRC_HOST_CREDS is copied
                        // as given when the input holds that key.
                        SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(configData, "ENABLE_LIVE_CLONE",
                                                                                "true", false);
                        if (!SsaCommonUtil.isNullOrEmpty(getLiveCloneDBGuid())) {
                            TargetInstance tgtInst = SsaCommonUtil.getTargetInstance(getLiveCloneDBGuid());
                            SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(configData, "SRC_DB_TARGET_NAME",
                                                                                    tgtInst.getName(), false);
                            SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(configData, "SRC_DB_TARGET_TYPE", tgtInst.getType(),
                                                                                    false);
                            String srcHostCred = null;
                            if(m_inputParam.getInputData().containsKey("SRC_HOST_CREDS")) {
                                srcHostCred =  (String)m_inputParam.getInputData().get("SRC_HOST_CREDS");
                                SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(configData, "SRC_HOST_NORMAL_NAMED_CRED", srcHostCred,
                                                                                            false);
                                                                                            
                            }
		        }
                        

                    }catch(TargetException e) {
                        // Unlike profile mode, a failure here ends the save with an unchecked
                        // exception.
                        m_Logger.severe("Unable to save the list value ", e);                              
                        throw new IllegalStateException(e);
                    } catch (LockedVariableException e) {
                        m_Logger.severe("Unable to save the list value ", e);
                        throw new IllegalStateException(e);
                    }catch (SQLException e) {
                        m_Logger.severe("Unable to save the list value ", e);
                        throw new IllegalStateException(e);

                    } catch (ProcedureVariableNotFoundException e) {
                        m_Logger.severe("Unable to save the list value ", e);
                        throw new IllegalStateException(e);
                    }
                        
                }else {
                //Save the additional space list
               List<String> addSpace = m_volMountMap.get(MAP_KEY_ADDL_SPACE);
               setAddlSpace(addSpace);
               if (null != addSpace) {
                   int index = 0;
                       for (String spc : addSpace) {
                           m_Logger.fine("Additional space: " + spc);
                           if (null != volData && index < volData.size()) {
                            ThinProvVolumeBean volBean = volData.get(index++);
                            volBean.setAdditionalSize(spc);
                        }

                    }

                   List<String> newSpace = addSpace;
                   // The comma-joined text is only logged; the list itself is what gets saved.
                   String additionalSpace = DbaasModelUtil.implodeList(newSpace, ",");
                   m_Logger.fine("Additional space: " + additionalSpace);
                   if (null != newSpace && (newSpace.size() > 0)) {
                       try {
                           // Update the additional sizes to session data
                           SsaDbProvCommonProcedureUtil.setListValue(configData, "MOUNT_ADDL_SIZE_LIST", newSpace,
                                                                     false,
                                                                     EMExecutionContext.getExecutionContext().getConnection());
                       } catch (SQLException e) {
                           m_Logger.severe("Unable to save the list value ", e);
                       } catch (LockedVariableException e) {
                           m_Logger.severe("Unable to save the list value ", e);
                       } catch (ProcedureVariableNotFoundException e) {
                           m_Logger.severe("Unable to save the list value ", e);
                       }
                   }
               }
               // Mount prefixes are copied to volume beans by position with no size check, so this
               // list must not be longer than volData. The list is then saved to MOUNT_POINT_LIST.
               List<String> mntPrefix = m_volMountMap.get(MAP_KEY_MNT_PREFIX);
               if (null != mntPrefix && (mntPrefix.size() > 0)) {
                   int index = 0;
                       for (String spc : mntPrefix) {
                           m_Logger.fine("Mount Prefix: " + spc);
                           if (null != volData) {
                            ThinProvVolumeBean volBean = volData.get(index++);
                            volBean.setNewMountPointPrefix(spc);
                       }
                   }
                   String mountPrefix = DbaasModelUtil.implodeList(mntPrefix, ",");
                   m_Logger.fine("Mount prefix : " + mountPrefix);
                   try {
                       SsaDbProvCommonProcedureUtil.setListValue(configData, "MOUNT_POINT_LIST", mntPrefix, false,
                                                                 EMExecutionContext.getExecutionContext().getConnection());
                   } catch (LockedVariableException e) {
                       m_Logger.severe("Unable to save the list value ", e);
                   } catch (SQLException e) {
                       m_Logger.severe("Unable to save the list value ", e);
                   } catch (ProcedureVariableNotFoundException e) {
                       m_Logger.severe("Unable to save the list value ", e);
                   }
                      }
                }
            }

        }

    }

 
    public List<ThinProvVolumeBean> getVolData() {
        return volData;
    }

    public void setCredDisplayName(String m_credDisplayName) {
        this.m_credDisplayName =  m_credDisplayName;
    }

    public String getCredDisplayName() {
        return m_credDisplayName;
    }
    
    /**
     * Makes sure the cloud engine user holds GET_CREDENTIAL on the credential; a null GUID does
     * nothing. An existing policy for that grantee gains the privilege if it lacks it, and if no
     * such policy exists a new one is added. Every current policy, changed or not, goes into the
     * update, which runs only when something changed. Example: two policies for other grantees and
     * none for the cloud engine user give an update with three policies.
     */
    private void updateNamedCredentialGrant(String credentialGUID) throws EMAccessPolicyException {
        if (null != credentialGUID) {
        List<EMAccessPolicy> allCEUPolicies = new ArrayList<EMAccessPolicy>();
        boolean isFound = false;
        boolean isUpdated = false;

        EMAccessPolicy ceuPolicies[] = EMAccessPolicyManager.getPoliciesForObject(NAMED_CRED_CLASS, credentialGUID);

        //To check CEU already has grant to the Credential
        if (null != ceuPolicies) {
            for (EMAccessPolicy policy : ceuPolicies) {
                if (policy.getGrantee().equals(CLOUD_ENGINE_USER)) {
                    // The privilege list is edited and set back on the same policy object, which
                    // is also in ceuPolicies and so goes into the update.
                    ArrayList privs = policy.getPrivilegesList();
                    if (!privs.contains(GET_NAMED_CRED_PRIVILEGE)) {
                        privs.add(GET_NAMED_CRED_PRIVILEGE);
                        policy.setPrivilegesList(privs);
                        isUpdated = true;
                    }
                    isFound = true;
                    break;
                }
            }
            allCEUPolicies.addAll(Arrays.asList(ceuPolicies));
        }

        //If CEU does not has grant to Credential, then create a new grant policy
        if (!isFound) {
            EMAccessPolicy getCredPolicy = 
                new EMAccessPolicy(NAMED_CRED_CLASS, CLOUD_ENGINE_USER, GET_NAMED_CRED_PRIVILEGE, credentialGUID);

            allCEUPolicies.add(getCredPolicy);
            isUpdated = true;
        }

        //Updated the grant to Credential and commit
        if (isUpdated) {
            EMAccessPolicyManager.updatePolicies(NAMED_CRED_CLASS, credentialGUID, 
                                                  allCEUPolicies.toArray(new EMAccessPolicy[allCEUPolicies.size()]));
               }
        }
    }


    public void setAllowBackup(Boolean m_allowBackup) {
        this.m_allowBackup = m_allowBackup;
    }

    public Boolean getAllowBackup() {
        return m_allowBackup;
    }

    public void setMaxBackup(String m_maxBackup) {
        this.m_maxBackup = m_maxBackup;
    }

    public String getMaxBackup() {
        return m_maxBackup;
    }
    /**
     * Returns the flag as the text "true" or "false"; m_allowBackup is unboxed here.
     */
    public String getBackupDescription() {
        if(m_allowBackup) {
            return "true";    
        }
        return "false";         
    }
    
    /**
     * Ignores its argument, so the description always follows m_allowBackup.
     */
    public void backupDescription(String backupDescription){}

    /**
     * Takes the credential just entered in the segment bean, appends it to the choice list with
     * the same "name (owner)" label and selects it. The list is created with room for one if the
     * constructor found no credentials. A null reference changes nothing.
     */
    public void populateFromSelectedHostCred() {
        EMCredentialReferenceForNewCred credentialReference = null;
        try {
            credentialReference = (EMCredentialReferenceForNewCred) hostCredSegmentBean.getCredentialReference();
            if (credentialReference != null) {
                EMCredentialInfo cred = credentialReference.getCredentialInfo();
                if (hostCredList == null) {
                    hostCredList = new ArrayList<SelectItem>(1);
                }
                SelectItem item = new SelectItem(cred, cred.getCredName() + " (" + cred.getCredOwner() + ")");
                hostCredList.add(item);
                selectedHostCred = cred;
            }
        } catch (EMCredentialException e) {
            m_Logger.severe("Exception occured while adding new credentials. " + e.getMessage(), e);
        }

    }

    /**
     * Lists host named credentials for oracle_home targets in the TARGETS stripe. With none found,
     * the selection is cleared but an earlier list is kept; otherwise the list is rebuilt. A
     * search error is logged and leaves both fields unchanged.
     */
    public void fetchHostNamedCredentialList() {
        try {
            EMSecurityContext.getSecurityContext();
            List<EMCredentialInfo> creds =
                EMSecurityContext.getCredentialService().searchNamedCredentials("TARGETS", "", "oracle_home", "host",
                                                                                null);
            
            m_Logger.info("Credential list obtained = " + creds, new Object[0]);
            if ((null == creds) || (creds.size() == 0)) {
                selectedHostCred = null;
            } else {
                hostCredList = new ArrayList<SelectItem>(creds.size());
                for (EMCredentialInfo cred : creds) {
                    SelectItem item = new SelectItem(cred, cred.getCredName() + " (" + cred.getCredOwner() + ")");
                    hostCredList.add(item);
                }
                //Set the default selected cred
                selectedHostCred = (EMCredentialInfo) hostCredList.get(0).getValue();
            }
        } catch (EMCredentialException e) {
            m_Logger.severe("Exception occured while fetching credentials. " + e.getMessage(), e);
        }
       
    }
    /**
     * Clears the previous bean's selection, then creates a bean whose name carries
     * System.nanoTime() so that each call gets a distinct name. The bean authenticates against
     * host targets in the TARGETS stripe, allows new credentials and always saves them.
     * applyInputSettings is called after every setter.
     */
    public void populateHostCredSegmentBean() {
        try {
            if (hostCredSegmentBean != null) {
                hostCredSegmentBean.clearCurrentSelection();
            }
            hostCredSegmentBean =
                    EMCredentialObjectFactory.createCredsSegmentBean("HostCredSegment_" + System.nanoTime());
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
            hostCredSegmentBean.applyInputSettings();
        } catch (EMCredentialException e) {
            m_Logger.severe("Exception occured while setting the data to cred segment bean. " +e, new Object[0]);
        }

    }

    public void setHostCredSegmentBean(EMCredsSegmentBean hostCredSegmentBean) {
        this.hostCredSegmentBean = hostCredSegmentBean;
    }

    public EMCredsSegmentBean getHostCredSegmentBean() {
        return hostCredSegmentBean;
    }

    public void setHostCredList(List<SelectItem> hostCredList) {
        this.hostCredList = hostCredList;
    }

    public List<SelectItem> getHostCredList() {
        return hostCredList;
    }

    public void setSelectedHostCred(EMCredentialInfo selectedHostCred) {
        this.selectedHostCred = selectedHostCred;
    }

    public EMCredentialInfo getSelectedHostCred() {
        return selectedHostCred;
    }


    /**
     * Loads the bundle for the client locale on every call instead of using the rb field.
     */
    public String getMountPrefixDesc() {
        ResourceBundle rb = 
            ResourceBundle.getBundle(ServiceTemplateMsg.class.getName(), NLSUtil.getClientLocale());
        return rb.getString("MOUNT_PREFIX_DESC");
    }

    public String getWritableSpaceDesc() {
        ResourceBundle rb = 
            ResourceBundle.getBundle(ServiceTemplateMsg.class.getName(), NLSUtil.getClientLocale());
        return rb.getString("WRITABLE_SPACE_DESC");
    }


    public void setStorageEditTaskflowId(String m_storageEditTaskflowId) {
        this.m_storageEditTaskflowId = m_storageEditTaskflowId;
    }

    public String getStorageEditTaskflowId() {
        return m_storageEditTaskflowId;
    }

    public void setLiveCloneDBGuid(String m_liveCloneDBGuid) {
        this.m_liveCloneDBGuid = m_liveCloneDBGuid;
    }

    public String getLiveCloneDBGuid() {
        return m_liveCloneDBGuid;
    }

    public String getEntityType() {
        return m_entityType;
    }
    public void setEnableArchiving(boolean enableArchiving) {
        this.enableArchiving = enableArchiving;
    }

    public boolean isEnableArchiving() {
        return enableArchiving;
    }
    public void setSourcedbArchMode(boolean sourcedb_ArchMode) {
        this.sourcedbArchMode = sourcedb_ArchMode;
    }

    public boolean isSourcedbArchMode() {
        return sourcedbArchMode;
    }
    
    /**
     * Reads log_archive_mode for the target from mgmt$target_properties, binding the target name
     * and type, over the EMSecurityContext connection. With several rows the last one read wins.
     * No row or an SQL error gives null, which extractDB treats as not archive log mode.
     */
    private String getArchMode(TargetInstance dbTgtInstance) {
        String m_chkLogmode = "select PROPERTY_VALUE from mgmt$target_properties " +
                               " where target_name=? " +
                               " and target_type=? and property_name ='log_archive_mode' ";
        Connection conn = null;
        String logMode = null;
        PreparedStatement prepStmt = null;
        ResultSet rs = null;
        try {
            conn = EMSecurityContext.getConnection();
            prepStmt = conn.prepareStatement(m_chkLogmode);
            prepStmt.clearParameters();
            prepStmt.setString(1, dbTgtInstance.getName());
            prepStmt.setString(2, dbTgtInstance.getType());
            rs = prepStmt.executeQuery();
            while (rs.next()) {
                logMode = rs.getString("PROPERTY_VALUE");
            }
        } catch (SQLException e) {
            m_Logger.severe("Unable to get logMode, due to SQL Exception", e);            
        } finally {
            JDBCUtil.close(prepStmt, rs);
        }
        return logMode;
    }

    /**
     * Counts the redo log groups of thread 1 on the source database itself. It connects with the
     * named credential in SRC_DB_CREDS through the database's host. For a cluster database it uses
     * the instance on dbTgtInstance's host and that instance's host. Any SQL, credential or target
     * error is logged and gives 0.
     */
    private int countRedoLogGroups(TargetInstance dbTgtInstance) {
        String m_countFiles = "select  count(group#) groupNo " +
                               "  from v$log where thread#=1 ";
        Connection conn = null;
        int redoGroupsFile = 0;
        PreparedStatement prepStmt = null;
        ResultSet rs = null;
        String targetGuid = (String) m_inputParam.getInputData().get("LIVE_CLONE_DATABASE_GUID");
        String dbCredName = (String)m_inputParam.getInputData().get("SRC_DB_CREDS");
        try {
            ManageableEntity me = ManageableEntityUtil.getManageableEntity(EMExecutionContext.getExecutionContext().getConnection(), targetGuid);
            SsaDbProvisioningFactory dbProvFactory = new SsaDbProvisioningFactory();
            RemoteDatabaseConnection rconn =
                new RemoteDatabaseConnectionImpl(dbTgtInstance.getName(), dbTgtInstance.getType(), 
                                                 dbProvFactory.getEMCredRef(dbCredName, null, null, null, EMExecutionContext.getExecutionContext().getConnection()));
            TargetInstance refHostTgt =
                TargetManager.getInstance().getTargetInstance(dbTgtInstance.getHost(), "host");
            if(me.getType().equals("rac_database")) {
                String tgtNameOnHost = SsaCommonUtil.getTargetNameForHostInRAC(dbTgtInstance.getHost(), me.getName());
                TargetInstance tgtInstanceOnHost = TargetManager.getInstance().getTargetInstance(tgtNameOnHost, "oracle_database");
                refHostTgt = TargetManager.getInstance().getTargetInstance(tgtInstanceOnHost.getHost(), "host");
                rconn =
                        new RemoteDatabaseConnectionImpl(tgtInstanceOnHost.getName(), tgtInstanceOnHost.getType(), 
                                                         dbProvFactory.getEMCredRef(dbCredName, null, null, null, EMExecutionContext.getExecutionContext().getConnection()));
            }
            // This method opens the remote connection and closes it, with the statement and result
            // set, in the finally block.
            conn = rconn.createConnection(refHostTgt.getName(), refHostTgt.getType());
            prepStmt = conn.prepareStatement(m_countFiles);
            prepStmt.clearParameters();
            rs = prepStmt.executeQuery();
            while (rs.next()) {
                redoGroupsFile =  rs.getInt("groupNo");
            }
        } catch (SQLException e) {
            m_Logger.severe("Unable to get redolog groups details, due to SQL Exception", e);
        } catch (EMCredentialException e) {
            m_Logger.severe("Unable to get the credentials", e);
        } catch (TargetException e) {
            m_Logger.severe("Target property Exception", e);
        } finally {
            JDBCUtil.close(conn, prepStmt, rs);
        }
        return redoGroupsFile;
    }

    /**
     * Uses the same connection steps as countRedoLogGroups but reads the distinct member counts of
     * thread 1's groups. When groups differ in member count, more than one row comes back, and
     * since the query has no ordering the last row read wins. Errors give 0.
     */
    private int countRedoLogFiles(TargetInstance dbTgtInstance) {
        String m_countmembers = "select  distinct members " +
                               "from v$log where  thread#=1 ";
        Connection conn = null;
        int redoGroups = 0;
        PreparedStatement prepStmt = null;
        ResultSet rs = null;
        String targetGuid = (String) m_inputParam.getInputData().get("LIVE_CLONE_DATABASE_GUID");
        String dbCredName = (String)m_inputParam.getInputData().get("SRC_DB_CREDS");
        try {
            ManageableEntity me = ManageableEntityUtil.getManageableEntity(EMExecutionContext.getExecutionContext().getConnection(), targetGuid);
            SsaDbProvisioningFactory dbProvFactory = new SsaDbProvisioningFactory();
            RemoteDatabaseConnection rconn =
                new RemoteDatabaseConnectionImpl(dbTgtInstance.getName(), dbTgtInstance.getType(), 
                                                 dbProvFactory.getEMCredRef(dbCredName, null, null, null, EMExecutionContext.getExecutionContext().getConnection()));
            TargetInstance refHostTgt =
                TargetManager.getInstance().getTargetInstance(dbTgtInstance.getHost(), "host");
            if(me.getType().equals("rac_database")) {
                String tgtNameOnHost = SsaCommonUtil.getTargetNameForHostInRAC(dbTgtInstance.getHost(), me.getName());
                TargetInstance tgtInstanceOnHost = TargetManager.getInstance().getTargetInstance(tgtNameOnHost, "oracle_database");
                refHostTgt = TargetManager.getInstance().getTargetInstance(tgtInstanceOnHost.getHost(), "host");
                rconn =
                        new RemoteDatabaseConnectionImpl(tgtInstanceOnHost.getName(), tgtInstanceOnHost.getType(), 
                                                         dbProvFactory.getEMCredRef(dbCredName, null, null, null, EMExecutionContext.getExecutionContext().getConnection()));
            }
            conn = rconn.createConnection(refHostTgt.getName(), refHostTgt.getType());
            prepStmt = conn.prepareStatement(m_countmembers);
            prepStmt.clearParameters();
            rs = prepStmt.executeQuery();
            while (rs.next()) {
                redoGroups =  rs.getInt("members");
            }
        } catch (SQLException e) {
            m_Logger.severe("Unable to get redolog groups details, due to SQL Exception", e);
        } catch (EMCredentialException e) {
            m_Logger.severe("Unable to get the credentials", e);
        } catch (TargetException e) {
            m_Logger.severe("Target property Exception", e);
        } finally {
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
    public void setWritableSpaceRemainingSize(String writableSpaceRemainingSize) {
        this.writableSpaceRemainingSize = writableSpaceRemainingSize;
    }

    /**
     * Recomputes the text through showMsg on every read, replacing any value given to the setter.
     */
    public String getWritableSpaceRemainingSize() {
        writableSpaceRemainingSize = showMsg();
        return writableSpaceRemainingSize;
    }

    /**
     * Formats the bundle message with val as its only argument.
     */
    protected String getNLSString(String msg, String val) {
        return MessageFormat.format(rb.getString(msg), new Object[] { val });

    }
    /**
     * Builds the remaining writable space message from the redo settings. The group count is
     * multiplied by INSTANCE_COUNT for a cluster database, then by the file size, divided by 1024
     * and rounded to two decimals. Example: 2 groups of "64" on a single instance give 2*64/1024 =
     * 0.125, and Math.round(12.5) = 13 gives 0.13. With INSTANCE_COUNT "2" on a cluster, 4*64/1024
     * gives 0.25.
     */
    public String showMsg() {
        float totalSize = 0.0F;
        Integer count = 0;
        String msg = "WRITABLE_SPACE_REMAINING_SIZE";
        // If the count or the size is empty, the message is shown with the value "0.0".
        if( (!SsaCommonUtil.isNullOrEmpty(redoGroupCount)) &&
            (!SsaCommonUtil.isNullOrEmpty(redoLogFileSize)) ) {
            // DATABASE_TYPE and INSTANCE_COUNT are read again on each call; DATABASE_TYPE must be
            // present, and for a cluster database INSTANCE_COUNT must parse as an integer.
            setDbType((String)m_inputParam.getInputData().get("DATABASE_TYPE"));
            setRacCount((String)m_inputParam.getInputData().get("INSTANCE_COUNT"));
            if(dbType.equalsIgnoreCase("rac_database")) {
                count=Integer.parseInt(redoGroupCount) * Integer.parseInt(racCount);
                setRacDatabase(true);
            } else {
                count=Integer.parseInt(redoGroupCount);
                setRacDatabase(false);
            }
            float totalAdditionalSpace = 0.0F;
            if(!((m_entityType.equals("USE_PROFILE")) || (m_entityType.equals("USE_STORAGE_TM"))))
            {
                totalAdditionalSpace = calcDiskUsableSpace();

            }else {
            totalAdditionalSpace = calcUsedWritableSpace();
            }
            totalSize = (count.intValue()*Float.parseFloat(redoLogFileSize))/1024.0F;
            totalSize = Math.round(totalSize*100.0F)/100.0F;
            msg = "WRITABLE_SPACE_REMAINING_SIZE";
        }
        return getNLSString(msg,String.valueOf(totalSize));
    }
    /**
     * Sums the additional space entries in profile mode. Blank entries are skipped;
     * Float.parseFloat throws for a non-numeric entry.
     */
    private float calcUsedWritableSpace() {
        // Needs the list map and its additional space list to exist, because it reads them without
        // a null check.
        List<String> addSpace = m_volMountMap.get(MAP_KEY_ADDL_SPACE);
        float totalAdditionalSpace = 0.0F;
       
        for(String val:addSpace){
            if (null == val || val.trim().isEmpty()) {
                continue;
            }
            totalAdditionalSpace += Float.parseFloat(val);
        }
        return totalAdditionalSpace;
    }
    /**
     * Sums the disk group used space of each volume that the thin-provisioning adapter reports for
     * the source database found through m_liveCloneDBGuid. The local volData list is separate from
     * the volData field. Errors are logged, and the sum reached so far is returned, which is 0
     * when the lookup failed before the loop.
     */
    private float calcDiskUsableSpace() {
        float totalAdditionalSpace = 0.0F;
        List<VolumeMetadataBean> volData = null;
        TargetInstance dbTgtInstance = null;
        try {
            SsaThinProvAdapter provAdapter = SsaThinProvAdapter.getInstance();
                            dbTgtInstance = SsaCommonUtil.getTargetInstance(m_liveCloneDBGuid);
                            volData = provAdapter.getVolumeMetadataFromStorage(dbTgtInstance.getName(), dbTgtInstance.getType(),
                                                                                            EMSecurityContext.getConnection());
                            if(null != volData) {
                                for(VolumeMetadataBean volBean: volData) {
                                    totalAdditionalSpace +=volBean.getDiskGroupUsedSpace();
                                    volBean.getVolumeName();
                                    
                                }                    
                            }                
                        } catch (ProvAppMetadataNotFoundException e) {
                            m_Logger.severe("Error while extracting target details " + e.getMessage(), e);                              
                        }catch (ProvAppIllegalDataFormatException e){
                            m_Logger.severe("Error while Formatting data " + e.getMessage(), e);
                        }catch (SQLException e){
                        m_Logger.severe("SQL exception " + e.getMessage(), e);
                        }catch (ProvAppMissingDataException e) {
                            m_Logger.severe("Missing data Exception " + e.getMessage(), e);
                        }catch(TargetException e){
                            m_Logger.severe("Error while extracting target details " + e.getMessage(), e);
                        }
        return  totalAdditionalSpace;
    }

    public void setWritableSpaceNegativeVal(boolean writableSpaceNegativeVal) {
        this.writableSpaceNegativeVal = writableSpaceNegativeVal;
    }

    public boolean isWritableSpaceNegativeVal() {
        return writableSpaceNegativeVal;
    }
    
    public void setRacCount(String racCount) {
        this.racCount = racCount;
    }

    public String getRacCount() {
        return racCount;
    }

    public void setDbType(String dbType) {
        this.dbType = dbType;
    }

    public String getDbType() {
        return dbType;
    }

    public void setRacDatabase(boolean racDatabase) {
        this.racDatabase = racDatabase;
    }

    public boolean isRacDatabase() {
        return racDatabase;
    }

    public void setRedoGroupType(String redoGroupType) {
        this.redoGroupType = redoGroupType;
    }

    public String getRedoGroupType() {
        return redoGroupType;
    }

    public void setSameAsSource(boolean sameAsSource){
        this.sameAsSource = sameAsSource;
    }
    
    public boolean isSameAsSource(){
        return sameAsSource;
    }

    public void setRedoLogFileType(String redoLogFileType) {
        this.redoLogFileType = redoLogFileType;
    }

    public String getRedoLogFileType() {
        return redoLogFileType;
    }

    public void setMaxRedoGroups(int maxRedoGroups) {
        this.maxRedoGroups = maxRedoGroups;
    }

    public int getMaxRedoGroups() {
        return maxRedoGroups;
    }

    public void setNewControlSQLPresent(String newControlSQLPresent) {
        this.newControlSQLPresent = newControlSQLPresent;
    }

    public String getNewControlSQLPresent() {
        return newControlSQLPresent;
    }

    public void setTempTblspcSize(String tempTblspcSize) {
        this.tempTblspcSize = tempTblspcSize;
    }

    public String getTempTblspcSize() {
        return tempTblspcSize;
    }

    public void setCountRedoLogFilesPerGroup(int countRedoLogFilesPerGroup) {
        this.countRedoLogFilesPerGroup = countRedoLogFilesPerGroup;
    }

    public int getCountRedoLogFilesPerGroup() {
        return countRedoLogFilesPerGroup;
    }
    
    /**
     * Returns true, disabling the control, only when newControlSQLPresent equals "false" ignoring
     * case; "true" or any other text returns false. Live-clone mode always sets "true", while
     * profile mode follows the profile's "Yes" flag.
     */
    public boolean isCustomizedDisabled() {
        boolean disabledButton = true;
        String str = getNewControlSQLPresent();
        if(str.equalsIgnoreCase("false")){
            disabledButton = true;
        } else {
            disabledButton = false;
        }
        return disabledButton;
    }

    public void setUseFSForFRA(boolean useFSForFRA) {
        this.useFSForFRA = useFSForFRA;
    }

    public boolean isUseFSForFRA() {
        return useFSForFRA;
    }

    public void setSpecifyFRA(boolean specifyFRA) {
        this.specifyFRA = specifyFRA;
    }

    public boolean isSpecifyFRA() {
        return specifyFRA;
    }
    public void setFraFsLocation(String fraFsLocation) {
        this.fraFsLocation = fraFsLocation;
    }

    public String getFraFsLocation() {
        return fraFsLocation;
    }
    public void setFraSize(String fraSize) {
        this.fraSize=fraSize;
    }

    public String getFraSize() {
        return fraSize;
    }

    public void setFsLocation(String fsLocation) {
        this.fsLocation=fsLocation;
    }
    
    public String getFsLocation() {
        return fsLocation;
    }
}
