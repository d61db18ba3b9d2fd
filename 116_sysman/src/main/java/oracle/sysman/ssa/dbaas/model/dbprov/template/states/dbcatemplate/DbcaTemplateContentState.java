/*
 * Holds the data-file storage and recovery-area choices for DBCA template content, validates them,
 * and moves them to and from the provisioning procedure variables. setInputParam fills the state
 * in a fixed order. First it reads the config data, profile URN and location bean from the input
 * map. Outside review mode it then reads defaults from the profile component. It ends by applying
 * any values already saved in the procedure variables, so saved values override profile defaults.
 * validate gathers every error before throwing once, and saveStateData writes the same fields back
 * as the variables that loadDataFromProcedure reads.
 */
package oracle.sysman.ssa.dbaas.model.dbprov.template.states.dbcatemplate;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.UrnException;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.stateflow.bean.StateFlowMessage;
import oracle.sysman.ssa.common.model.stateflow.exception.ProcedureVariableNotFoundException;
import oracle.sysman.ssa.common.model.stateflow.exception.StateValidationException;
import oracle.sysman.ssa.common.model.util.SsaSwlibManager;
import oracle.sysman.ssa.dbaas.model.common.validator.SsaDbaasFieldValidationException;
import oracle.sysman.ssa.dbaas.model.dbprov.template.api.TemplateContentInputParam;
import oracle.sysman.ssa.dbaas.model.dbprov.template.api.TemplateContentStateFunction;
import oracle.sysman.ssa.dbaas.model.dbprov.template.beans.RemoteLocationBean;
import oracle.sysman.ssa.dbaas.model.dbprov.template.beans.dbcatemplate.DbcaProfileComponent;
import oracle.sysman.ssa.dbaas.model.dbprov.template.rb.ServiceTemplateMsg;
import oracle.sysman.ssa.dbaas.model.dbprov.template.states.DatabaseContentState;
import oracle.sysman.ssa.dbaas.model.dbprov.util.SsaDbProvCommonProcedureUtil;
import oracle.sysman.ssa.dbaas.util.DbaasModelUtil;

/**
 * This class represents the database content state corresponding to the content type DBCA
 *
 */
public class DbcaTemplateContentState extends DatabaseContentState implements TemplateContentStateFunction
{

    private Logger m_Logger = Logger.getLogger(DbcaTemplateContentState.class);
    /**
     * Bundle for user-facing validation texts; validate reloads it, so the locale in effect at
     * validation time decides the language.
     */
    private ResourceBundle rb = ResourceBundle.getBundle(ServiceTemplateMsg.class.getName(), NLSUtil.getClientLocale());

    /**
     * {@inheritDoc}
     */

    @Override
    public void validate() throws StateValidationException
    {
        rb = ResourceBundle.getBundle(ServiceTemplateMsg.class.getName(), NLSUtil.getClientLocale());
        // Errors are collected rather than thrown at the first one, so a single
        // StateValidationException reports every bad field together.
        StateFlowMessage message = null;
        List<StateFlowMessage> messageList = new ArrayList<StateFlowMessage>();
        // File-system paths gathered for one existence check at the end; ASM disk group names are
        // never added here.
        List<String> dirs = new ArrayList<String>();

        // ASM storage only needs a non-empty disk group name, while file-system storage needs a
        // non-empty location that is also queued for the existence check.
        if (isUseASM()) {
            if (DbaasModelUtil.isNullOrEmpty(getDiskGroupName())) {
                message = new StateFlowMessage("INVALID_DISK_GROUP_NAME",
                        rb.getString("INVALID_DISK_GROUP_NAME"), StateFlowMessage.MESSAGE_TYPE.ERROR);
                messageList.add(message);
            }
        } else {
            if (DbaasModelUtil.isNullOrEmpty(getFsLocation())) {
                message = new StateFlowMessage("INVALID_DATA_FILE_LOCATION", rb.getString("INVALID_DATA_FILE_LOCATION"),
                        StateFlowMessage.MESSAGE_TYPE.ERROR);
                messageList.add(message);
            } else {
                dirs.add(getFsLocation());
            }
        }

        // Recovery-area fields are checked only when a recovery area is requested; otherwise they
        // may hold anything.
        if (isSpecifyFRA()) {
            if (isUseASMForFRA()) {
                if (DbaasModelUtil.isNullOrEmpty(getFraDiskGroupName())) {
                    message = new StateFlowMessage("INVALID_FRA_LOCATION", rb.getString("INVALID_FRA_LOCATION"),
                            StateFlowMessage.MESSAGE_TYPE.ERROR);
                    messageList.add(message);
                }
            } else {
                if (DbaasModelUtil.isNullOrEmpty(getFraFsLocation())) {
                    message = new StateFlowMessage("INVALID_FRA_LOCATION", rb.getString("INVALID_FRA_LOCATION"),
                            StateFlowMessage.MESSAGE_TYPE.ERROR);
                    messageList.add(message);
                } else {
                    dirs.add(getFraFsLocation());
                }
            }

            // An empty size and an invalid size both report INVALID_FRA_SIZE, but only the
            // invalid-size message below gets a component id.
            if (DbaasModelUtil.isNullOrEmpty(getFraSize())) {
                message = new StateFlowMessage("INVALID_FRA_SIZE", rb.getString("INVALID_FRA_SIZE"),
                        StateFlowMessage.MESSAGE_TYPE.ERROR);
                messageList.add(message);
            } else {
                long fraSize;
                // Unparsable text is mapped to -1 so that it falls into the same negative check.
                // For example, "abc" or "10GB" gives -1 and fails, "-5" fails, and "0" or "2048"
                // passes.
                try {
                    fraSize = Long.parseLong(getFraSize());
                } catch (NumberFormatException e) {
                    fraSize = -1;
                }
                if (fraSize < 0) {
                    message = new StateFlowMessage("INVALID_FRA_SIZE", rb.getString("INVALID_FRA_SIZE"),
                            StateFlowMessage.MESSAGE_TYPE.ERROR);
                    // Only this error carries a component id; the literal is used as it stands.
                    message.setComponentId("emT:pt1:r1:0:it4");
                    messageList.add(message);
                }
            }

        }

        // The check runs only when at least one file-system path was collected. For example, ASM
        // data files with no recovery area skip it entirely.
        if (null != dirs && dirs.size() > 0) {
            try {
                // A false result and a validation exception both produce INVALID_LOCATION; the
                // exception's own message becomes the text in the second case.
                if (!verifyDirExistence(dirs)) {
                    message = new StateFlowMessage("INVALID_LOCATION", rb.getString("INVALID_LOCATION"),
                            StateFlowMessage.MESSAGE_TYPE.ERROR);
                    messageList.add(message);
                }
            } catch (SsaDbaasFieldValidationException e) {
                message = new StateFlowMessage("INVALID_LOCATION", e.getMessage(), StateFlowMessage.MESSAGE_TYPE.ERROR);
                messageList.add(message);
            }
        }

        // Returning without an exception is what marks the state as valid.
        if (messageList.size() > 0) {
            throw new StateValidationException(messageList);
        }
    }

    /**
     * This method saves the storage and FRA settings to the provisioning procedure variables
     *
     * @param configData
     * @throws LockedVariableException
     * @throws ProcedureVariableNotFoundException
     */
    @Override
    public void saveStateData(ConfigData configData) throws LockedVariableException, ProcedureVariableNotFoundException
    {
        String storageType = null;
        String storageLoc = null;

        // The storage type is written as the literal "ASM" or "FS", paired with the disk group or
        // the directory; loadDataFromProcedure compares against "ASM" to decide between them.
        if (isUseASM()) {
            m_Logger.fine("Saving Storage type as ASM");
            storageType = "ASM";
            storageLoc = getDiskGroupName();
        } else {
            m_Logger.fine("Saving Storage type as FS");
            storageType = "FS";
            storageLoc = getFsLocation();
        }

        SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(configData, "DB_STORAGE_TYPE", storageType, false);
        SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(configData, "DATA_FILE_LOCATION", storageLoc, false);

        //Now store FRA info
        if (isSpecifyFRA()) {
            String fraStorageType = null;
            // The initial "Y" is always replaced by the comparison below.
            String fraStorageTypeSameAsDataFile = "Y";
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

            // Stores whether the recovery area uses the same storage kind as the data files rather
            // than its own type. For example, ASM data with FS recovery stores "N", and
            // loadDataFromProcedure inverts the data type to recover FS.
            if (fraStorageType.equals(storageType)) {
                fraStorageTypeSameAsDataFile = "Y";
            } else {
                fraStorageTypeSameAsDataFile = "N";
            }
            SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(configData, "REC_STORAGE_TYPE_SAME_AS_DB_FILES",
                    fraStorageTypeSameAsDataFile, false);

            m_Logger.fine("Saving FRA Location:" + fraStorageLoc);
            SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(configData, "RECOVERY_FILE_LOCATION", fraStorageLoc,
                    false);

            // The redo location is the data-file location and is written only when a recovery area
            // is specified.
            m_Logger.fine("Saving Redo Location:" + storageLoc);
            SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(configData, "REDO_FILE_LOCATION", storageLoc, false);

            m_Logger.fine("Saving FRA Size:" + getFraSize());
            SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(configData, "FLASH_RECOVERY_AREA_SIZE",
                    getFraSize(), false);

            // The archive log mode is written only in the recovery-area branch; without a recovery
            // area it is left untouched.
            if (isEnableArchiving()) {
                m_Logger.fine("Saving enable archiving");
                SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(configData, "ARCHIVE_LOG_MODE", "Y", false);
            } else {
                SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(configData, "ARCHIVE_LOG_MODE", "N", false);
            }
        } else {
            // Clearing the recovery location is what marks "no recovery area".
            // loadDataFromProcedure restores recovery settings only for a non-empty location, and
            // the size and archive variables are left as they were.
            SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(configData, "RECOVERY_FILE_LOCATION", "", false);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setInputParam(TemplateContentInputParam m_inputParam)
    {
        super.setInputParam(m_inputParam);
        // Must run before extractInputDataFromProfile, which needs the profile URN it sets, and
        // before loadDataFromProcedure, which reads the same input map; it also hands this state
        // to the input parameter as its content function.
        extractConfigData();
        // The profile is read only when the review mode is not the string "true"; in review mode
        // only the saved procedure values are applied.
        if (!Boolean.TRUE.toString().equals(getReviewMode())) {
            extractInputDataFromProfile();
        }

        // This runs last so that values saved in the procedure replace defaults taken from the
        // profile.
        loadDataFromProcedure();
    }


    /**
     * This method will extract the config data, profile URN and data file location from the input data and populate them to the local attributes.
     */
    private void extractConfigData()
    {
        // Registering this state as the content function happens only when an input parameter
        // exists. The URN set here is what extractInputDataFromProfile checks before doing
        // anything.
        if (null != getInputParam()) {
            getInputParam().setContentStateFunction(this);
            m_Logger.fine("Extracting the profile URN");
            setConfigData((ConfigData) getInputParam().getInputData().get("DYNAMIC_CONFIG_DATA"));
            setProfileUrn((String) getInputParam().getInputData().get("PROFILE_COMPONENT_URN"));
            setDataFileLocBean((RemoteLocationBean) getInputParam().getInputData().get("REF_POOL_DATA"));
        }

    }

    /**
     * This method loads the storage and FRA data from the procedure config data.
     */
    private void loadDataFromProcedure()
    {
        // Reads the config data from the input map again rather than from the field set in
        // extractConfigData.
        if (getInputParam().getInputData().containsKey("DYNAMIC_CONFIG_DATA")) {
            ConfigData configData = (ConfigData) getInputParam().getInputData().get("DYNAMIC_CONFIG_DATA");
            //Load the storage and FRA settings from the saved procedure variables and assign to local variables
            if (null != configData) {
                String storageType = SsaDbProvCommonProcedureUtil.getVariableValueAsString(configData,
                        "DB_STORAGE_TYPE");
                String storageLoc = SsaDbProvCommonProcedureUtil.getVariableValueAsString(configData,
                        "DATA_FILE_LOCATION");
                // An empty storage type leaves the current storage fields unchanged. Any non-empty
                // value other than "ASM" is treated as file system.
                if (!DbaasModelUtil.isNullOrEmpty(storageType)) {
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

                String recoLoc = SsaDbProvCommonProcedureUtil.getVariableValueAsString(configData,
                        "RECOVERY_FILE_LOCATION");
                String recoSize = SsaDbProvCommonProcedureUtil.getVariableValueAsString(configData,
                        "FLASH_RECOVERY_AREA_SIZE");
                String enableArchiving = SsaDbProvCommonProcedureUtil.getVariableValueAsString(configData,
                        "ARCHIVE_LOG_MODE");
                String fraStorageTypeSameAsDataFile = SsaDbProvCommonProcedureUtil.getVariableValueAsString(configData,
                        "REC_STORAGE_TYPE_SAME_AS_DB_FILES");

                // The recovery storage kind is rebuilt from the data storage type and the
                // same-kind flag. For example, "ASM" with "Y" gives an ASM recovery disk group,
                // while "FS" with "N" also gives ASM.
                if (!DbaasModelUtil.isNullOrEmpty(recoLoc)) {
                    if (fraStorageTypeSameAsDataFile.equals("Y")) {
                        if ("ASM".equals(storageType)) {
                            setUseASMForFRA(true);
                            setUseFSForFRA(false);
                            setFraDiskGroupName(recoLoc);
                        } else {
                            setUseASMForFRA(false);
                            setUseFSForFRA(true);
                            setFraFsLocation(recoLoc);
                        }

                    } else {
                        if ("ASM".equals(storageType)) {
                            setUseASMForFRA(false);
                            setUseFSForFRA(true);
                            setFraFsLocation(recoLoc);
                        } else {
                            setUseASMForFRA(true);
                            setUseFSForFRA(false);
                            setFraDiskGroupName(recoLoc);
                        }
                    }
                    // Restoring a recovery location also turns the recovery-area option on and
                    // copies the saved size as text; validate later checks that size.
                    setSpecifyFRA(true);
                    setFraSize(recoSize);
                    // Archiving is only ever switched on here and is never switched off, so an
                    // earlier true from the profile survives an "N".
                    if ("Y".equalsIgnoreCase(enableArchiving)) {
                        setEnableArchiving(true);
                    }
                }

            }
        }
    }

    /**
     * This method will extract the input data from the profile.
     */
    private void extractInputDataFromProfile()
    {

        // Without a profile URN no profile defaults are applied.
        if (null == getProfileUrn()) {
            return;
        }

        SsaSwlibManager swlibManager = new SsaSwlibManager();
        boolean ctxSet = false;
        try {

            // The provisioning context uses the current execution context's connection and user.
            // It is removed in the finally block only if this call reported that it was set.
            ctxSet = swlibManager.setProvisionContext(EMExecutionContext.getExecutionContext().getConnection(),
                    EMExecutionContext.getExecutionContext().getEMUser());
            URN urn = URN.fromString(getProfileUrn());
            m_Logger.fine("URN  value : " + urn.toString());

            if (null != urn) {
                m_Logger.fine("Setting the context");
                DbcaProfileComponent profComp = new DbcaProfileComponent(urn);
                profComp.extractInputDataFromProfile();

                // Profile storage type "ASM" selects ASM, and any other value selects file system.
                // The location is copied only when the profile supplies a non-empty value, so
                // existing values are otherwise kept.
                setUseASM(profComp.getDbStorageType().equals("ASM"));
                if (isUseASM()) {
                    if (!DbaasModelUtil.isNullOrEmpty(profComp.getDataFileLocation())) {
                        setDiskGroupName(profComp.getDataFileLocation());
                    }
                    setUseFS(false);
                } else {
                    if (!DbaasModelUtil.isNullOrEmpty(profComp.getDataFileLocation())) {
                        setFsLocation(profComp.getDataFileLocation());
                    }
                    setUseFS(true);
                }
                // The profile's redo log location fills the recovery-area field that matches the
                // current FRA storage flag. This branch reads that flag but never sets it.
                if (isUseASMForFRA()) {
                    if (!DbaasModelUtil.isNullOrEmpty(profComp.getRedoLogLocation())) {
                        setFraDiskGroupName(profComp.getRedoLogLocation());
                    }
                } else {
                    if (!DbaasModelUtil.isNullOrEmpty(profComp.getRedoLogLocation())) {
                        setFraFsLocation(profComp.getRedoLogLocation());
                    }
                }

                // Only the exact string "true" enables archiving; any other value, including
                // "TRUE" or null, disables it.
                if (Boolean.TRUE.toString().equals(profComp.getArchiveMode())) {
                    setEnableArchiving(true);
                } else {
                    setEnableArchiving(false);
                }

            }
        } catch (UrnException e) {
            // URN and SQL failures are logged and not rethrown, so the state keeps whatever
            // profile values were applied before the failure.
            m_Logger.severe("Error while extracting profile details", e);
        } catch (SQLException e) {
            m_Logger.severe("Error while extracting profile details", e);
        } finally {
            if (ctxSet) {
                swlibManager.removeProvisionContext();
            }
        }

    }

    /**
     * A bundle set here is replaced by the reload at the start of validate.
     */
    public void setRb(ResourceBundle rb)
    {
        this.rb = rb;
    }

    /**
     * Returns the bundle last set by the field initializer, setRb or validate.
     */
    public ResourceBundle getRb()
    {
        return rb;
    }
}
