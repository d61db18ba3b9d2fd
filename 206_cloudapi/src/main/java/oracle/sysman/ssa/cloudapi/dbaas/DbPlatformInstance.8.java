package oracle.sysman.ssa.cloudapi.dbaas;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import oracle.sysman.emInternalSDK.cfw.core.characteristic.instance.Characteristic;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplate;
import oracle.sysman.emInternalSDK.core.provapp.datahandler.exception.ProvAppMissingDataException;
import oracle.sysman.emInternalSDK.ssa.cloudapi.ResourceState;
import oracle.sysman.emInternalSDK.ssa.cloudapi.ServiceInstance;
import oracle.sysman.emInternalSDK.ssa.cloudapi.json.JsonObject;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.HttpConstant;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.MessageResource;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestHelper;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestServletException;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfigurationManager;
import oracle.sysman.emSDK.core.job.procedure.exception.PAFException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.cloudapi.dbaas.relocate.RelocateUtil;
import oracle.sysman.ssa.common.model.workload.WorkLoadFactory;
import oracle.sysman.ssa.common.model.workload.api.WorkLoad;
import oracle.sysman.ssa.dbaas.model.common.request.api.BackupData;
import oracle.sysman.ssa.dbaas.model.common.request.exception.ServiceRequestException;
import oracle.sysman.ssa.dbaas.model.common.util.SsaDbLifecycleOperationHelper;
import oracle.sysman.ssa.dbaas.model.dbprov.request.beans.RelocateDatabaseOperation;
import oracle.sysman.ssa.dbaas.model.dbprov.request.impl.RelocateLifeCycleOperation;
import oracle.sysman.ssa.dbaas.model.dbprov.template.beans.thinprov.ThinProvBackupRestoreBean;
import oracle.sysman.ssa.dbaas.model.home.api.SSADbOperation;
import oracle.sysman.ssa.dbaas.model.home.beans.SSADbRMANDataBean;
import oracle.sysman.ssa.dbaas.model.home.exception.MissingCredentialException;
import oracle.sysman.ssa.dbaas.model.home.impl.ImpersonateSSAUserAsCloudAdmin;
import oracle.sysman.ssa.dbaas.model.home.impl.SSADbOperationImpl;
import oracle.sysman.ssa.dbaas.model.testmaster.types.EnumPropertyTypes;
import oracle.sysman.ssa.dbaas.util.DbaasModelUtil;

public class DbPlatformInstance extends ServiceInstance {
    private static String BASED_ON = "based_on";
    private static String BACKUP_LIST = "RMAN_backup_list";
    private static String SNAPCLONE_PROFILE_LIST = "snapclone_profile_list";
    private static String AVAILABLE_BACKUPS = "snapshots";
    private static String WORKLOADS = "workloads";
    private static String TEMPLATE_NAME = "template";

    private static Logger s_log = Logger.getLogger(DbPlatformInstance.class);

    private String requestId = null;
    private String targetName = null;
    private String targetType = null;
    private DbaasServiceProvider provider;

    private boolean isDBThinProvisioned() throws ServiceRequestException {
        return SsaDbLifecycleOperationHelper.isTargetUserProvisioned(targetName, targetType);
    }

    /**
     * Publishes the RMAN backups of the database as the RMAN_backup_list attribute, one row per
     * backup with Key, Tag, Completed Time, Contents and Status.
     */
    private void populateBackupData() throws RestServletException {
        try {
            // Only non-thin-provisioned databases that report RUNNING get RMAN data;
            // thin-provisioned ones are covered by populateSnapcloneProfiles, so the two lists are
            // never both filled by these checks.
            if (!isDBThinProvisioned() && "RUNNING".equalsIgnoreCase(getAttributeValue(STATUS).toString())) {
                try {
                    SSADbOperation operation = new SSADbOperationImpl(targetName, targetType);
                    // A rac_database needs the cluster-level connection; any other target type
                    // uses the single-instance connection.
                    Connection conn = targetType.equals("rac_database") ? operation.getDatabaseConnection()
                            : operation.getDatabaseInstanceConnection();
                    List<SSADbRMANDataBean> backupList = operation.getRmanData(conn);
                    List<DbaasInstanceConfigParams> backupInstances = new ArrayList<DbaasInstanceConfigParams>();
                    int instId = 1;
                    for (SSADbRMANDataBean inst : backupList) {
                        DbaasInstanceConfigParams instance = new DbaasInstanceConfigParams(Arrays.asList("Key", "Tag",
                                "Completed Time", "Contents", "Status"));
                        instance.setAttribute("Key", inst.getKey());
                        instance.setAttribute("Tag", inst.getTag());
                        instance.setAttribute("Completed Time", inst.getLocalCompletionTime());
                        instance.setAttribute("Contents", inst.getContents());
                        instance.setAttribute("Status", inst.getStatus());
                        backupInstances.add(instance);
                        instId++;
                    }
                    // The attribute is left unset when RMAN returns no backups, so clients see no
                    // key rather than an empty list.
                    if (backupInstances.size() > 0) {
                        setAttribute(BACKUP_LIST, backupInstances);
                    }
                } catch (ProvAppMissingDataException provAppMissingDataException) {
                    throw new ServiceRequestException(provAppMissingDataException);
                } catch (SQLException sqlException) {
                    throw new ServiceRequestException(sqlException);
                } catch (MissingCredentialException missingCredentialException) {
                    throw new ServiceRequestException(missingCredentialException);
                } catch (EMCredentialException emCredentialException) {
                    throw new ServiceRequestException(emCredentialException);
                } catch (Exception exception) {
                    throw new ServiceRequestException(exception);
                }
            }
        } catch (ServiceRequestException serviceRequestException) {
            throw new RestServletException(HttpConstant.Code.C400, "Error populating backup details",
                    serviceRequestException);
        }
    }

    /**
     * Publishes the profile backups usable for a refresh as the snapshots attribute; unlike the
     * other lists this one is set even when empty.
     */
    private void populateRefreshableSnapshots() throws RestServletException {
        try {
            String targetGuid = SsaDbLifecycleOperationHelper.getTargetGuid(targetName, targetType);
            String profileURN = SsaDbLifecycleOperationHelper.getTMTargetProperty(targetGuid,
                    EnumPropertyTypes.PROFILE_COMPONENT_URN);
            String versionPosition = SsaDbLifecycleOperationHelper.getTMTargetProperty(targetGuid,
                    EnumPropertyTypes.PROFILE_VERSION_POSITION);
            List<BackupDataParam> paramList = getProfileBackups(profileURN, versionPosition);
            setAttribute(AVAILABLE_BACKUPS, paramList);
        } catch (ServiceRequestException serviceRequestException) {
            throw new RestServletException(HttpConstant.Code.C400, "Error populating snapshot details",
                    serviceRequestException);
        } catch (SQLException serviceRequestException) {
            throw new RestServletException(HttpConstant.Code.C400, "Error populating snapshot details",
                    serviceRequestException);
        }
    }

    /**
     * Returns an empty list, without querying, when the profile URN is null or empty, for example
     * when the target has no profile component URN property.
     */
    private List<BackupDataParam> getProfileBackups(String profileURN, String versionPosition) {
        List<BackupDataParam> paramList = new ArrayList<BackupDataParam>();
        if ((profileURN != null) && !profileURN.isEmpty()) {
            List<BackupData> backups = SsaDbLifecycleOperationHelper
                    .fetchProfileBackupsForRefresh(profileURN, versionPosition);
            for (BackupData bean : backups) {
                BackupDataParam param = new BackupDataParam(bean.getBackupDisplayString(),
                        RestHelper.formateISO8601Date(bean.getBackUpDate()));
                paramList.add(param);
            }
        }
        return paramList;
    }

    private void populateSnapcloneProfiles() throws RestServletException {
        try {
            // Runs only for thin-provisioned databases that report RUNNING; the status attribute
            // must already be set, or toString fails on null.
            if (isDBThinProvisioned() && "RUNNING".equalsIgnoreCase(getAttributeValue(STATUS).toString())) {
                List<DbaasInstanceConfigParams> snapcloneProfiles = new ArrayList<DbaasInstanceConfigParams>();

                List<ThinProvBackupRestoreBean> profileList = fetchSnapcloneProfiles();
                if ((null != profileList) && !profileList.isEmpty()) {
                    for (ThinProvBackupRestoreBean bean : profileList) {
                        DbaasInstanceConfigParams instance = new DbaasInstanceConfigParams(Arrays.asList("Name",
                                "Description", "URN", "Submission Guid", "Creation Date", "Status"));
                        instance.setAttribute("Name", bean.getName());
                        instance.setAttribute("Description", bean.getDesc());
                        instance.setAttribute("URN", bean.getUrn());
                        instance.setAttribute("Submission Guid", bean.getSubmissionGuid());
                        instance.setAttribute("Creation Date", bean.getCreationDate());
                        instance.setAttribute("Status", bean.getStatus());
                        snapcloneProfiles.add(instance);
                    }

                }
                // As with backups, no attribute is set when there are no profiles.
                if (snapcloneProfiles.size() > 0) {
                    setAttribute(SNAPCLONE_PROFILE_LIST, snapcloneProfiles);
                }
            }
        } catch (ServiceRequestException serviceRequestException) {
            throw new RestServletException(HttpConstant.Code.C400, "Error populating profile details",
                    serviceRequestException);
        }
    }

    /**
     * Fetches the Snapclone profiles for this target by running an ImpersonateSSAUserAsCloudAdmin
     * task of type GET_SNAP_PROFILE under the SYSMAN user.
     */
    private List<ThinProvBackupRestoreBean> fetchSnapcloneProfiles() throws ServiceRequestException {
        ImpersonateSSAUserAsCloudAdmin cloudAdminCtxt = null;
        EMSecurityContext ctxt = EMSecurityContext.getSecurityContext();
        try {
            cloudAdminCtxt = new ImpersonateSSAUserAsCloudAdmin(targetName, targetType,
                    ImpersonateSSAUserAsCloudAdmin.OPERATION_TYPE.GET_SNAP_PROFILE);
            // The profile lookup has to run as SYSMAN
            if ("SYSMAN".equalsIgnoreCase(ctxt.getEMUser())) {
                cloudAdminCtxt.doWork();
            } else {
                ctxt.doWorkAsUser("SYSMAN", cloudAdminCtxt);
            }
        } catch (Exception e) {
            s_log.severe("Error occured while retrieving profile component details. " + e.getMessage(), e);
        }
        // If the constructor threw, cloudAdminCtxt is still null here and this line throws
        // NullPointerException; any other failure is only logged, so the caller gets whatever list
        // the impersonation left behind.
        return cloudAdminCtxt.getProfileList();
    }

    /**
     * Converts a date from the management server's default time zone into the time zone of the
     * target's agent, so a restore point matches the database host clock.
     */
    private Date getDBRestoreDate(Date restoreDate) throws ServiceRequestException {
        SSADbOperationImpl operation = null;
        Date convertedDate = null;
        try {
            operation = new SSADbOperationImpl(targetName, targetType);
            convertedDate = NLSUtil.getConvertedTimestamp(restoreDate, TimeZone.getDefault().getID(),
                    TimeZone.getTimeZone(operation.getTargetAgentTimezone()).getID());
        } catch (ProvAppMissingDataException e) {
            throw new ServiceRequestException("Unable to convert date to database timezone");
        }
        return convertedDate;

    }

    /**
     * Looks up the procedure configuration whose GUID is resolved from the based_on attribute;
     * every checked failure is rethrown as ServiceRequestException.
     */
    private ProcedureConfiguration getProcedureConfig() throws ServiceRequestException {
        try {
            String configGUID = getConfigGUID(provider, getAttributeValue(BASED_ON).toString());
            ProcedureManagerFactory factory = ProcedureManagerFactory.instance(
                    EMExecutionContext.getExecutionContext().getConnection());
            ProcedureConfigurationManager confMgr = factory.getConfigurationManager();
            ProcedureConfiguration procedureConfiguration = confMgr.getConfiguration(configGUID);
            return procedureConfiguration;
        } catch (PAFException e) {
            throw new ServiceRequestException("Error occured in retrieving/saving ProcedureConfiguration", e);
        } catch (RestServletException e) {
            throw new ServiceRequestException(e.getMessage(), e);
        } catch (SQLException sqlException) {
            throw new ServiceRequestException("Error occured while executing sql query", sqlException);
        }

    }

    /**
     * Logs at severe level and then always throws, so a call to this never returns normally.
     */
    private void logError(String msg) throws ServiceRequestException {
        s_log.severe(msg);
        throw new ServiceRequestException(msg);
    }

    private void logError(String msg, Throwable ex) throws ServiceRequestException {
        s_log.severe(msg, ex);
        throw new ServiceRequestException(msg, ex);
    }

    /**
     * A template counts as a CDB only when its ORACLE.SYSMAN.SSA.ISCDB characteristic holds "true"
     * or "TRUE"; mixed case such as "True" is not matched, and a missing characteristic means
     * false.
     */
    public static boolean isCdbType(ServiceTemplate svcTemplate) {
        boolean isCdb = false;
        List<Characteristic> characteristscs = svcTemplate.getCharacteristics();
        if (characteristscs != null) {
            for (Characteristic ch : characteristscs) {
                if ("ORACLE.SYSMAN.SSA.ISCDB".equalsIgnoreCase(ch.getSummary().getName())) {
                    if (ch.getSimpleValue() != null) {
                        List<String> vals = ch.getSimpleValue().getValue();
                        if ((vals != null) && (vals.contains("true") || vals.contains("TRUE"))) {
                            isCdb = true;
                            break;
                        }
                    }
                }
            }
        }
        return isCdb;
    }

    /**
     * Submits a relocation of an oracle_database target and returns the code from
     * RelocateLifeCycleOperation, where 0 means the submission failed.
     */
    private long relocateDatabase(JsonObject jsonObject) throws ServiceRequestException {

        int retVal = 0;
        try {
            MessageResource message = new MessageResource();

            Map<String, Object> objectPropertyMap = new HashMap<String, Object>();

            if (!"oracle_database".equalsIgnoreCase(targetType)) {
                throw new ServiceRequestException("Invalid target type");
            }
            RelocateDatabaseOperation relOp = RelocateUtil.handleRelocation(jsonObject, objectPropertyMap, targetType);

            // Without registrationOnly nothing is submitted and 0 is returned; any value other
            // than "false", in any case, means replace rather than move.
            String registrationOnly = (String) jsonObject.getAttributeValue("registrationOnly");
            if (registrationOnly != null) {
                if (!registrationOnly.equalsIgnoreCase("false")) {
                    objectPropertyMap.put("actionName", "DB_REPLACE_DATABASE");
                    objectPropertyMap.put("ACTION_TYPE", "REPLACE");
                    objectPropertyMap.put("dpName", "replace_service_instance_procedure");
                    RelocateUtil.validateReplaceAction(objectPropertyMap);
                    retVal = new RelocateLifeCycleOperation().relocateOperation(objectPropertyMap, relOp, "DB");
                } else {
                    objectPropertyMap.put("dpName", "db_move_procedure");
                    objectPropertyMap.put("actionName", "DB_RELOCATE_DATABASE");
                    RelocateUtil.validateMoveAction(objectPropertyMap);
                    retVal = new RelocateLifeCycleOperation().relocateOperation(objectPropertyMap, relOp, "DB");
                }
                s_log.warning("RelocateLifeCycleOperation  returned with retCode " + retVal);
                // A zero code adds an exception message to the resource, but the zero is still
                // returned rather than thrown.
                if (retVal == 0) {
                    message.setAttribute(MessageResource.Attr.text, "Error occured while submitting request");
                    addMessage(message, ResourceState.State.EXCEPTION);
                }
                return retVal;
            }
        } catch (Exception rse) {
            rse.printStackTrace();
            MessageResource message = new MessageResource();
            message.setAttribute(MessageResource.Attr.text, rse.getMessage());
            addMessage(message, ResourceState.State.EXCEPTION);
            throw new ServiceRequestException(rse);
        }
        return retVal;
    }

    /**
     * Relocates a standby database after its inputs pass validateStandByInputs; only
     * oracle_database targets are accepted.
     */
    private long relocateStandbyDatabase(JsonObject jsonObject) throws ServiceRequestException {
        int retVal = 0;

        try {
            new MessageResource();

            if (!"oracle_database".equalsIgnoreCase(targetType)) {
                throw new ServiceRequestException("Invalid target type");
            }

            Map<String, Object> objectPropertyMap = validateStandByInputs(jsonObject);
            RelocateDatabaseOperation relOp = RelocateUtil.handleRelocation(jsonObject, objectPropertyMap, targetType);

            // The operation is rebuilt so that source and destination are both this target,
            // keeping only the schedule parsed from the request.
            relOp = new RelocateDatabaseOperation(targetName, targetType, relOp.getOperationSchedule(), targetName,
                    targetType);

            objectPropertyMap.put("actionName", "RELOCATE_STANDBY");
            objectPropertyMap.put("dpName", "db_move_procedure");

            retVal = new RelocateLifeCycleOperation().relocateOperation(objectPropertyMap, relOp, "DB");

        } catch (Exception rse) {
            rse.printStackTrace();
            MessageResource message = new MessageResource();
            message.setAttribute(MessageResource.Attr.text, rse.getMessage());
            addMessage(message, ResourceState.State.EXCEPTION);
            throw new ServiceRequestException(rse);
        }
        return retVal;
    }

    /**
     * Checks a STANDBY_MOVE request and copies every present attribute of the JSON into the
     * property map passed on to the relocation.
     */
    private Map<String, Object> validateStandByInputs(JsonObject jsonObject) throws Exception {
        Map<String, Object> properties = new HashMap<String, Object>();
        String actionType = (String) jsonObject.getAttributeValue("ACTION_TYPE");

        if ((actionType != null) && "STANDBY_MOVE".equalsIgnoreCase(actionType)) {
            String sourceTargetName = (String) jsonObject.getAttributeValue("SRC_TARGET_NAME");
            if ((sourceTargetName == null) || sourceTargetName.isEmpty()) {
                throw new Exception("Invalid source target name");
            }
            String destPoolName = (String) jsonObject.getAttributeValue("DEST_POOL_NAME");
            if ((destPoolName == null) || destPoolName.isEmpty()) {
                throw new Exception("Invalid destination pool name");
            }
            String srcDbCred = (String) jsonObject.getAttributeValue("SRC_DB_CRED");
            if ((srcDbCred == null) || srcDbCred.isEmpty()) {
                throw new Exception("Invalid source database credential");
            }
            String destHostName = (String) jsonObject.getAttributeValue("DEST_HOST_NAME");
            String oracleHomeOption = (String) jsonObject.getAttributeValue("SELECT_ORACLE_HOME_OPTION");
            // At least one of DEST_HOST_NAME and SELECT_ORACLE_HOME_OPTION must be given.
            if ((destHostName == null) && (oracleHomeOption == null)) {
                throw new Exception("Either SELECT_ORACLE_HOME_OPTION  or DEST_HOST_NAME is mandatory");
            }

            // Without a destination host, RUNTIME is the only home option accepted.
            if ((oracleHomeOption != null) && !"RUNTIME".equalsIgnoreCase(oracleHomeOption)
                    && (destHostName == null)) {
                throw new Exception("Invalid oracle home option");
            }

        } else {
            throw new Exception("Invalid action type");
        }

        for (String attribute : jsonObject.presentAttributes()) {
            properties.put(attribute, jsonObject.getAttributeValue(attribute));
        }
        s_log.finer(" Added properties " + properties.size());
        return properties;

    }

    /**
     * Builds a suffix from the current time down to the second, for example "_240315093005"; two
     * calls in the same second give the same suffix.
     */
    private String getUniqueSuffix() {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyMMddHHmmss", Locale.US);
        return "_" + sdf.format(date);
    }

    /**
     * Publishes the workload and template of the request that created this instance; any failure,
     * including a non-numeric requestId, only logs and sets the "Workload not set" text.
     */
    private void populateWorkload() throws RestServletException {
        try {
            String templateName = DbaasModelUtil.getServiceTemplateNameFromRequestId(requestId,
                    EMSecurityContext.getConnection());
            WorkLoad reqWorkload = WorkLoadFactory.instance().fetchWorkLoadForRequest(
                    EMSecurityContext.getConnection(), Long.parseLong(requestId),
                    EMExecutionContext.getExecutionContext().getLocale());

            s_log.warning(" template " + templateName + "  workload");

            if (reqWorkload != null) {
                setAttribute(WORKLOADS, reqWorkload.getDisplayNameWithAttributes());
                // The template name is only set when a workload exists.
                setAttribute(TEMPLATE_NAME, templateName);
            } else {
                setAttribute(WORKLOADS, "Workload not set");
            }
        } catch (Exception exp) {
            s_log.warning(exp.getMessage(), exp);
            setAttribute(WORKLOADS, "Workload not set");
        }

    }

}
