/*
 * Holds the settings of a database-provisioning template state built on RMAN content: data file
 * storage (ASM disk group or file system), an optional fast recovery area with archiving, a backup
 * location and an optional live-clone source database. setInputParam fills the state in three
 * passes. First it takes the entity type and either a profile URN or a live-clone GUID, plus a
 * backup location from the pool bean. Outside review mode it then reads defaults from the profile,
 * and last it restores values saved earlier in DYNAMIC_CONFIG_DATA. validate gathers every field
 * error into one StateValidationException, and saveStateData writes the fields back as procedure
 * variables under the same names that loadDataFromProcedure reads.
 */
package oracle.sysman.ssa.dbaas.model.dbprov.template.states.rman;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.emInternalSDK.core.provapp.datahandler.exception.ProvAppMissingDataException;
import oracle.sysman.emInternalSDK.core.provapp.metadata.exception.ProvAppIllegalDataFormatException;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.UrnException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.stateflow.bean.StateFlowMessage;
import oracle.sysman.ssa.common.model.stateflow.exception.ProcedureVariableNotFoundException;
import oracle.sysman.ssa.common.model.stateflow.exception.StateValidationException;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.common.model.util.SsaSwlibManager;
import oracle.sysman.ssa.dbaas.model.common.validator.SsaDbaasFieldValidationException;
import oracle.sysman.ssa.dbaas.model.dbprov.template.api.TemplateContentInputParam;
import oracle.sysman.ssa.dbaas.model.dbprov.template.api.TemplateContentStateFunction;
import oracle.sysman.ssa.dbaas.model.dbprov.template.beans.RemoteLocationBean;
import oracle.sysman.ssa.dbaas.model.dbprov.template.beans.rman.RMANProfileComponent;
import oracle.sysman.ssa.dbaas.model.dbprov.template.rb.ServiceTemplateMsg;
import oracle.sysman.ssa.dbaas.model.dbprov.template.states.DatabaseContentState;
import oracle.sysman.ssa.dbaas.model.dbprov.util.SsaDbProvCommonProcedureUtil;
import oracle.sysman.ssa.dbaas.util.DbaasModelUtil;

public class RMANContentState extends DatabaseContentState implements TemplateContentStateFunction {
    /**
     * Logger for this state; set once in the constructor.
     */
    private Logger m_Logger;
    /**
     * Message bundle for validation texts; validate reloads it with the current client locale
     * before building messages.
     */
    private ResourceBundle rb;
    /**
     * Profile component built from the profile URN in extractInputDataFromProfile; it stays null
     * when there is no URN or the URN cannot be parsed.
     */
    private RMANProfileComponent profComp;
    /**
     * Backup directory, written to RMAN_BACKUP_LOCATION; it comes from the pool bean or from saved
     * procedure data.
     */
    private String backupLocation;
    /**
     * Value of ENTITY_TYPE from the input data; "USE_PROFILE" and "USE_DATABASE" are the values
     * the code tests for, and it is dereferenced without a null check.
     */
    private String m_entityType;
    /**
     * GUID of the live-clone source database; only set when the entity type is not "USE_PROFILE".
     */
    private String m_liveCloneDBGuid;

    public RMANContentState() {
        super();
        m_Logger = Logger.getLogger(RMANContentState.class);
        rb = ResourceBundle.getBundle(ServiceTemplateMsg.class.getName(),
                NLSUtil.getClientLocale());
    }

    @Override
    public void saveStateData(ConfigData configData)
            throws LockedVariableException, ProcedureVariableNotFoundException {
        // Data file storage type and location, chosen by the ASM flag: "ASM" with the disk group
        // name, otherwise "FS" with the file system path.
        String storageType = null;
        String storageLoc = null;
        // Save data file location.
        if (isUseASM()) {
            m_Logger.fine("Saving Storage type as ASM");
            storageType = "ASM";
            storageLoc = getDiskGroupName();
        } else {
            m_Logger.fine("Saving Storage type as FS");
            storageType = "FS";
            storageLoc = getFsLocation();
        }
        SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(configData,
                "DB_STORAGE_TYPE", storageType, false);
        SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(configData,
                "DATA_FILE_LOCATION", storageLoc, false);
        // Save FRA config if Specify FRA is selected.
        if (isSpecifyFRA()) {
            // FRA variables are written only when an FRA is specified; the FRA type follows its
            // own ASM flag, not the data file one.
            String fraStorageType = null;
            String fraStorageLoc = null;
            if (isUseASMForFRA()) {
                m_Logger.fine("Saving FRA Storage type as ASM");
                fraStorageType = "ASM";
                fraStorageLoc = getFraDiskGroupName();
            } else {
                m_Logger.fine("Saving FRA Storage type as FS");
                fraStorageType = "FS";
                fraStorageLoc = getFraFsLocation();
            }
            m_Logger.fine("Saving FRA Storage Type :" + fraStorageType);
            SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(
                    configData, "FRA_STORAGE_TYPE", fraStorageType, false);
            m_Logger.fine("Saving FRA Location:" + fraStorageLoc);
            SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(
                    configData, "RECOVERY_FILE_LOCATION", fraStorageLoc,
                    false);
            // The redo location always reuses the data file location, both here and in the no-FRA
            // branch.
            m_Logger.fine("Saving Redo Location:" + storageLoc);
            SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(
                    configData, "REDO_FILE_LOCATION", storageLoc, false);
            m_Logger.fine("Saving FRA Size:" + getFraSize());
            SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(
                    configData, "FRA_SIZE", getFraSize(), false);
            if (isEnableArchiving()) {
                m_Logger.fine("Saving enable archiving");
                SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(
                        configData, "USE_ARCHIVING", "YES", false);
            } else {
                m_Logger.fine("Saving enable archiving");
                SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(
                        configData, "USE_ARCHIVING", "NO", false);
            }
        } else {
            // With no FRA, the FRA variables are written as null and archiving as "NO", so values
            // from an earlier FRA choice are not left in these variables.
            SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(
                    configData, "FRA_STORAGE_TYPE", null, false);
            SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(
                    configData, "RECOVERY_FILE_LOCATION", null, false);
            SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(
                    configData, "FRA_SIZE", null, false);
            SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(
                    configData, "REDO_FILE_LOCATION", storageLoc, false);
            SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(
                    configData, "USE_ARCHIVING", "NO", false);
        }
        // Save remote backup location.
        m_Logger.fine("Saving backup location:" + getBackupLocation());
        SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(configData,
                "RMAN_BACKUP_LOCATION", getBackupLocation(), false);

        // Live clone is written as "false" first and turned to "true" only for "USE_DATABASE";
        // Locale.US keeps the text "true"/"false" whatever the client locale is.
        SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(configData,
                "ENABLE_LIVE_CLONE", Boolean.FALSE.toString().toLowerCase(Locale.US), false);
        // m_entityType must already be set by setInputParam, since equals is called on it
        // directly.
        if(m_entityType.equals("USE_DATABASE")){
            try {
                SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(configData, "ENABLE_LIVE_CLONE", Boolean.TRUE.toString().toLowerCase(Locale.US), false);
                // The source target name and type are resolved from the GUID only when a GUID is
                // present; each named credential is copied only when its key exists in the input
                // data.
                if(!SsaCommonUtil.isNullOrEmpty(getLiveCloneDBGuid())){
                    TargetInstance tgtInst = SsaCommonUtil.getTargetInstance(getLiveCloneDBGuid());
                    SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(configData, "SRC_DB_TARGET_NAME", tgtInst.getName(), false);
                    SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(configData, "SRC_DB_TARGET_TYPE", tgtInst.getType(), false);
                    String srcDbCred = null;
                    String srcHostCred = null;
                    if(getInputParam().getInputData().containsKey("SRC_HOST_CREDS")){
                        srcHostCred = (String)getInputParam().getInputData().get("SRC_HOST_CREDS");
                        SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(configData, "SRC_HOST_NORMAL_NAMED_CRED", srcHostCred, false);
                    }
                    if(getInputParam().getInputData().containsKey("SRC_DB_CREDS")){
                        srcDbCred = (String)getInputParam().getInputData().get("SRC_DB_CREDS");
                        SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(configData, "SRC_DB_SYSDBA_NAMED_CRED", srcDbCred, false);
                    }
                }
            } catch (TargetException e){
                // TargetException and SQLException are not in this method's throws clause, so they
                // are wrapped in IllegalStateException; LockedVariableException is declared and is
                // rethrown as is.
                m_Logger.severe(
                        "Unable to save the list value ",
                        e);
                throw new IllegalStateException("Unable to save the list value", e);
            } catch (LockedVariableException e) {
                m_Logger.severe(
                        "Unable to save the list value ",
                        e);
                throw e;
            } catch (SQLException e) {
                m_Logger.severe(
                        "Unable to save the list value ",
                        e);
                throw new IllegalStateException("Unable to save the list value", e);
            }
        }
    }

    /**
     * Restores values that saveStateData wrote into DYNAMIC_CONFIG_DATA, and does nothing when
     * that entry is absent or null. Only non-empty stored values replace the current ones, so an
     * empty saved backup location keeps the value taken from the pool bean.
     */
    private void loadDataFromProcedure() {
        if (getInputParam().getInputData().containsKey(
                "DYNAMIC_CONFIG_DATA")) {
            ConfigData configData = (ConfigData) getInputParam().getInputData()
                    .get("DYNAMIC_CONFIG_DATA");
            if (null != configData) {
                // Restore the data file location
                String storageType = SsaDbProvCommonProcedureUtil
                        .getVariableValueAsString(configData,
                                "DB_STORAGE_TYPE");
                String storageLoc = SsaDbProvCommonProcedureUtil
                        .getVariableValueAsString(configData,
                                "DATA_FILE_LOCATION");
                String backupLoc = SsaDbProvCommonProcedureUtil
                        .getVariableValueAsString(configData,
                                "RMAN_BACKUP_LOCATION");
                if (!DbaasModelUtil.isNullOrEmpty(backupLoc)) {
                    setBackupLocation(backupLoc);
                }
                if (!DbaasModelUtil.isNullOrEmpty(storageType)) {
                    // Any stored type other than "ASM" is treated as a file system: "FS" sets
                    // useFS and puts the location in the file system path.
                    if ("ASM".equals(storageType)) {
                        setUseASM(true);
                        setUseFS(false);
                        setDiskGroupName(storageLoc);
                    } else {
                        setUseASM(false);
                        setUseFS(true);
                        setFsLocation(storageLoc);
                    }
                }
                // Restore data from FRA config
                String recoLoc = SsaDbProvCommonProcedureUtil
                        .getVariableValueAsString(configData,
                                "RECOVERY_FILE_LOCATION");
                String fraStorageType = SsaDbProvCommonProcedureUtil
                        .getVariableValueAsString(configData,
                                "FRA_STORAGE_TYPE");
                String recoSize = SsaDbProvCommonProcedureUtil
                        .getVariableValueAsString(configData, "FRA_SIZE");
                String enableArchiving = SsaDbProvCommonProcedureUtil
                        .getVariableValueAsString(configData, "USE_ARCHIVING");
                // FRA settings are restored only when RECOVERY_FILE_LOCATION is non-empty, which
                // saveStateData ensures only for the FRA branch. A missing FRA type falls through
                // to the file system branch, and finding a location also turns specifyFRA on.
                if (!DbaasModelUtil.isNullOrEmpty(recoLoc)) {
                    if ("ASM".equals(fraStorageType)) {
                        setUseASMForFRA(true);
                        setUseFSForFRA(false);
                        setFraDiskGroupName(recoLoc);
                    } else {
                        setUseASMForFRA(false);
                        setUseFSForFRA(true);
                        setFraFsLocation(recoLoc);
                    }
                    setSpecifyFRA(true);
                    setFraSize(recoSize);
                    // Only the exact text "YES" enables archiving; "NO", null or any other value
                    // disables it.
                    if ("YES".equals(enableArchiving)) {
                        setEnableArchiving(true);
                    } else {
                        setEnableArchiving(false);
                    }
                }

            }
        }
    }

    /**
     * Checks every rule before failing, so the user gets all errors in a single
     * StateValidationException rather than just the first one.
     */
    @Override
    public void validate() throws StateValidationException {
        StateFlowMessage message = null;
        // File system locations whose existence is checked below
        List<String> dirs = new ArrayList<String>();
        List<StateFlowMessage> messageList = new ArrayList<StateFlowMessage>();
        // The bundle is reloaded so message texts use the client locale at validation time, not
        // the locale when the state was built.
        rb = ResourceBundle.getBundle(ServiceTemplateMsg.class.getName(),
                NLSUtil.getClientLocale());
        // Validate data file location.
        if (isUseASM()) {
            if (DbaasModelUtil.isNullOrEmpty(getDiskGroupName())) {
                message = new StateFlowMessage("INVALID_DISK_GROUP_NAME",
                        rb.getString("INVALID_DISK_GROUP_NAME"),
                        StateFlowMessage.MESSAGE_TYPE.ERROR);
                messageList.add(message);
            }
        } else {
            // Only file system paths are added to dirs for the existence check; ASM disk group
            // names are only checked for being non-empty.
            if (DbaasModelUtil.isNullOrEmpty(getFsLocation())) {
                message = new StateFlowMessage("INVALID_DATA_FILE_LOCATION",
                        rb.getString("INVALID_DATA_FILE_LOCATION"),
                        StateFlowMessage.MESSAGE_TYPE.ERROR);
                messageList.add(message);
            } else {
                dirs.add(getFsLocation());
            }
        }
        // Validate FRA config
        if (isSpecifyFRA()) {
            if (isUseASMForFRA()) {
                if (DbaasModelUtil.isNullOrEmpty(getFraDiskGroupName())) {
                    message = new StateFlowMessage("INVALID_FRA_LOCATION",
                            rb.getString("INVALID_FRA_LOCATION"),
                            StateFlowMessage.MESSAGE_TYPE.ERROR);
                    messageList.add(message);
                }
            } else {
                if (DbaasModelUtil.isNullOrEmpty(getFraFsLocation())) {
                    message = new StateFlowMessage("INVALID_FRA_LOCATION",
                            rb.getString("INVALID_FRA_LOCATION"),
                            StateFlowMessage.MESSAGE_TYPE.ERROR);
                    messageList.add(message);
                } else {
                    dirs.add(getFraFsLocation());
                }
            }
            // FRA size must be present and parse as a long of zero or more. For example, "abc"
            // becomes -1 and "-5" stays negative, and both fail, while "0" and "2048" pass.
            if (DbaasModelUtil.isNullOrEmpty(getFraSize())) {
                message = new StateFlowMessage("INVALID_FRA_SIZE",
                        rb.getString("INVALID_FRA_SIZE"),
                        StateFlowMessage.MESSAGE_TYPE.ERROR);
                messageList.add(message);
            } else {
                long fraSize;
                try {
                    fraSize = Long.parseLong(getFraSize());
                } catch (NumberFormatException e) {
                    fraSize = -1;
                }

                if (fraSize < 0) {
                    message = new StateFlowMessage("INVALID_FRA_SIZE",
                            rb.getString("INVALID_FRA_SIZE"),
                            StateFlowMessage.MESSAGE_TYPE.ERROR);
                    // Only this negative-or-unparseable size message is tied to a UI component id;
                    // the empty-size message carries none.
                    message.setComponentId("emT:pt1:r1:0:it4");
                    messageList.add(message);
                }
            }
        }
        // All collected paths are checked in one call. A false result and a
        // SsaDbaasFieldValidationException both add a single INVALID_LOCATION message; in the
        // exception case the exception's own message replaces the bundle text.
        if (null != dirs && dirs.size() > 0) {
            try {
                if (!verifyDirExistence(dirs)) {
                    message = new StateFlowMessage("INVALID_LOCATION",
                            rb.getString("INVALID_LOCATION"),
                            StateFlowMessage.MESSAGE_TYPE.ERROR);
                    messageList.add(message);
                }
            } catch (SsaDbaasFieldValidationException e) {
                message = new StateFlowMessage("INVALID_LOCATION",
                        e.getMessage(), StateFlowMessage.MESSAGE_TYPE.ERROR);
                messageList.add(message);
            }
        }
        if (messageList.size() > 0) {
            throw new StateValidationException(messageList);
        }
    }

    /**
     * The order matters. super runs first so getInputParam works, and the entity type is read
     * before extractProfileUrn branches on it. The profile defaults are read next, and
     * loadDataFromProcedure runs last so saved procedure values override them.
     */
    @Override
    public void setInputParam(TemplateContentInputParam m_inputParam) {
        // Must run before anything that calls getInputParam.
        super.setInputParam(m_inputParam);
        m_entityType = (String) m_inputParam.getInputData().get(
                "ENTITY_TYPE");
        extractProfileUrn();
        // Profile defaults are pulled only outside review mode, after the profile URN is set.
        if (!Boolean.TRUE.toString().equals(getReviewMode())) {
            extractInputDataFromProfile();
        }
        loadDataFromProcedure();
    }

    /**
     * Registers this object as the input param's content state function and captures the
     * identifiers that later steps use. Nothing happens when there is no input param.
     */
    private void extractProfileUrn() {
        if (null != getInputParam()) {
            getInputParam().setContentStateFunction(this);
            m_Logger.fine("Extracting the profile URN");
            // "USE_PROFILE" supplies the profile URN; any other entity type supplies the
            // live-clone GUID instead, so the profile URN is never set by this method.
            if(m_entityType.equals("USE_PROFILE")){
                setProfileUrn((String) getInputParam().getInputData().get(
                        "PROFILE_COMPONENT_URN"));
            }
            else {
                m_Logger.fine("Extracting the DB Guid for live clone.");
                setLiveCloneDBGuid((String) getInputParam().getInputData().get(
                        "LIVE_CLONE_DATABASE_GUID"));
            }
            // The directory selected in the REF_POOL_DATA bean becomes the backup location, but
            // only when it is non-empty; a missing bean leaves the backup location as it was.
            setDataFileLocBean((RemoteLocationBean) getInputParam()
                    .getInputData().get("REF_POOL_DATA"));
            if (getDataFileLocBean() != null) {
                if (!DbaasModelUtil.isNullOrEmpty(getDataFileLocBean()
                        .getSelectedDirLocation())) {
                    setBackupLocation(getDataFileLocBean()
                            .getSelectedDirLocation());
                }
            }
        }
    }

    /**
     * Adds only a log line to the parent's initialization, and logs only when both the input param
     * and the profile URN are set.
     */
    @Override
    public void initializeData() {
        super.initializeData();
        if (null != getInputParam() && null != getProfileUrn()) {
            m_Logger.fine("ThinProvContentState:initializeData(): "
                    + "Profile URN :" + getProfileUrn());
        }
    }

    /**
     * Fills the storage, FRA and archiving fields from the stored profile; it returns at once when
     * no profile URN was set. A provisioning context is opened on the current connection and user,
     * and the finally block removes it only if it was actually set. Errors are logged and not
     * rethrown, so the fields keep their earlier values.
     */
    private void extractInputDataFromProfile() {
        if (null == getProfileUrn()) {
            return;
        }

        SsaSwlibManager swlibManager = new SsaSwlibManager();
        boolean ctxSet = false;

        try {
            ctxSet = swlibManager
                    .setProvisionContext(
                            EMExecutionContext.getExecutionContext()
                                    .getConnection(), EMExecutionContext
                                    .getExecutionContext().getEMUser());
            URN urn = URN.fromString(getProfileUrn());
            m_Logger.fine("URN  value : " + urn.toString());
            if (null != urn) {
                m_Logger.fine("Setting the context");

                // The profile component is built from the URN and must load its data before any of
                // its getters are read.
                profComp = new RMANProfileComponent(urn);
                try {
                    profComp.extractInputDataFromProfile();
                    // Restore DB storage location.
                    setUseASM(profComp.getDbStorageType().equals("ASM"));
                    if (isUseASM()) {

                        setDiskGroupName(profComp.getDataFileLocation());
                        setUseFS(false);
                    } else {
                        setFsLocation(profComp.getDataFileLocation());
                        setUseFS(true);
                    }
                    // The FRA storage type copies the database storage type, and the FRA location
                    // is taken from the profile's redo log location.
                    setUseASMForFRA(profComp.getDbStorageType().equals("ASM"));

                    if (isUseASMForFRA()) {
                        setFraDiskGroupName(profComp.getRedoLogLocation());
                        setUseFSForFRA(false);
                    } else {
                        setFraFsLocation(profComp.getRedoLogLocation());
                        setUseFSForFRA(true);
                    }
                    // Archiving is enabled only when the profile's archive mode is exactly "true".
                    if (Boolean.TRUE.toString().equals(
                            profComp.getArchiveMode())) {
                        setEnableArchiving(true);
                    } else {
                        setEnableArchiving(false);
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
            // The context is removed only when setProvisionContext reported success, so a failed
            // setup does not trigger a removal.
            if (ctxSet) {
                swlibManager.removeProvisionContext();
            }
        }
    }

    /**
     * Also called from extractProfileUrn and loadDataFromProcedure; the value is written to
     * RMAN_BACKUP_LOCATION on save.
     */
    public void setBackupLocation(String backupLocation) {
        this.backupLocation = backupLocation;
    }

    public String getBackupLocation() {
        return backupLocation;
    }
    /**
     * The GUID is resolved to a target instance in saveStateData; an empty or null GUID skips the
     * source target and credential variables.
     */
    public void setLiveCloneDBGuid(String m_liveCloneDBGuid) {
        this.m_liveCloneDBGuid = m_liveCloneDBGuid;
    }

    public String getLiveCloneDBGuid() {
        return m_liveCloneDBGuid;
    }

    /**
     * Returns null until setInputParam has read ENTITY_TYPE from the input data.
     */
    public String getEntityType() {
        return m_entityType;
    }
}
