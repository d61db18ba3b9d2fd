/*
 * Turns schema-as-a-service requests (import, export, deletion of an export and password change)
 * into submitted service-instance requests and returns their request ids. Each public method casts
 * the generic operation to its own subtype and passes it to an inner EMWork class, which it runs
 * through doWorkAsUser as CLOUD_ENGINE_USER. It then reads the map that the work unit leaves
 * behind and passes that map's REQUEST_CONTEXT_DATA_KEY entry to ServiceRequestCore. The work
 * units look up target details, credentials and profile data through
 * SsaDbLifecycleOperationHelper, take an executable from the inherited fetchExecutable and fill it
 * in. Export and import build the same profile location string. Deletion runs two work units in
 * order, one to build the request and one, after submission, to mark the profile inactive.
 */
package oracle.sysman.ssa.dbaas.model.sch.request.impl;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.emInternalSDK.cfw.core.request.RequestContext;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.job.procedure.configuration.TargetList;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.util.misc.EMWork;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.job.dtd.Target;
import oracle.sysman.emSDK.job.model.CredentialData;
import oracle.sysman.emSDK.job.model.Job;
import oracle.sysman.emSDK.job.model.Variable;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.UrnException;
import oracle.sysman.emSDK.swlib.component.Component;
import oracle.sysman.emSDK.swlib.component.ComponentException;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.component.StateType;
import oracle.sysman.emSDK.swlib.component.properties.PropertyException;
import oracle.sysman.emSDK.swlib.component.properties.PropertyGetter;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.util.SsaSwlibManager;
import oracle.sysman.ssa.dbaas.model.common.request.api.AbstractSsaDbLifecycleOperation;
import oracle.sysman.ssa.dbaas.model.common.request.beans.DbaasBasicOperation;
import oracle.sysman.ssa.dbaas.model.common.request.beans.SsaDbaasRequestDetailsBean;
import oracle.sysman.ssa.dbaas.model.common.request.exception.ServiceRequestException;
import oracle.sysman.ssa.dbaas.model.common.request.impl.ServiceRequestCore;
import oracle.sysman.ssa.dbaas.model.common.util.SsaDbLifecycleOperationHelper;
import oracle.sysman.ssa.dbaas.model.common.util.SsaDbaasCommonUtil;
import oracle.sysman.ssa.dbaas.model.sch.request.beans.SchaasChangePwdOperation;
import oracle.sysman.ssa.dbaas.model.sch.request.beans.SchaasDeleteExportOperation;
import oracle.sysman.ssa.dbaas.model.sch.request.beans.SchaasExportOperation;
import oracle.sysman.ssa.dbaas.model.sch.request.beans.SchaasImportOperation;

/**
 * The public methods run as the calling EM user only up to their doWorkAsUser call. Everything
 * inside the inner work classes runs as CLOUD_ENGINE_USER, including the helper lookups and
 * fetchExecutable.
 */
public class SchaasSsaDbLifecycleOperation extends AbstractSsaDbLifecycleOperation
{

  private static Logger s_log = Logger.getLogger(SchaasSsaDbLifecycleOperation.class);

  /**
   * Every work unit stores the inherited requestContext field under this key. Every public method
   * reads this entry back and submits it, so the key must match on both sides.
   */
  private static final String REQUEST_CONTEXT_DATA_KEY = "REQUEST_CONTEXT_DATA";

  /**
   * Export maps use this key for the pool name taken from the target's request details.
   */
  private static final String PLACEHOLDER_POOL_NAME_KEY = "PLACEHOLDER_POOL_NAME";

  /**
   * The export input-parameter map is stored under this key. exportSchema passes that map to
   * createComponent, so the component is described by the same values the export procedure
   * receives.
   */
  private static final String PLACEHOLDER_INPUT_PARAM_KEY = "PLACEHOLDER_INPUT_PARAM";

  /**
   * getDeleteData returns the profile's internal path under this key. deleteExport then builds its
   * second, UpdateProfile work unit from that path.
   */
  private static final String INTERNAL_PATH = "INTERNAL_PATH";

  public SchaasSsaDbLifecycleOperation()
  {
    super();
  }

  public SchaasSsaDbLifecycleOperation(DbaasBasicOperation dbaasBasicOperation)
  {
    super();
  }

  /**
   * Builds the import request inside a RestoreSchema unit run as CLOUD_ENGINE_USER, then submits
   * the context it produced. Any failure inside the work unit is logged and rethrown as a
   * ServiceRequestException with the original as its cause.
   */
  public long importSchema(DbaasBasicOperation dbaasBasicOperation) throws ServiceRequestException
  {
    s_log.info("Schaas Import schema operation executed", new Object[] {});
    SchaasImportOperation schaasImportOperation = null;
    try
    {
      // A wrong subtype is turned into a ServiceRequestException instead of escaping as a
      // ClassCastException. A null argument passes the cast, because casting null never fails in
      // Java.
      schaasImportOperation = (SchaasImportOperation) dbaasBasicOperation;
    }
    catch (java.lang.ClassCastException classCastException)
    {
      ServiceRequestException serviceException = new ServiceRequestException(
          "Error occured while casting object to typeSchaasImportOperation", classCastException);
      s_log.severe(serviceException.getMessage(), new Object[] {});
      throw serviceException;
    }
    Map<String, Object> restSchemaMap;
    s_log.info("Creating procedureConfiguration for DP request", new Object[] {});
    // The work unit keeps the typed operation and fills its own map during doWork, and that map is
    // read back after doWorkAsUser returns.
    RestoreSchema restSchema = new RestoreSchema(schaasImportOperation);
    try
    {
      // execute restoreDb with CLOUD_ENGINE_USER user
      EMSecurityContext.getSecurityContext().doWorkAsUser("CLOUD_ENGINE_USER", restSchema);
    }
    catch (Exception e)
    {

      s_log.severe(e.getMessage(), e);
      throw new ServiceRequestException(e.getMessage(), e);
    }
    // restoreDb returns a new map on every path that does not throw, so this method makes no null
    // check, unlike exportSchema.
    restSchemaMap = restSchema.getRestoreDataMap();
    s_log.info("Calling Service request core to submit request", new Object[] {});
    return ServiceRequestCore.submitServiceInstanceRequest((RequestContext) restSchemaMap
        .get(REQUEST_CONTEXT_DATA_KEY));
  }

  /**
   * Runs SchemaExport as CLOUD_ENGINE_USER to build the export request. It then creates a
   * software-library component from the export input parameters under a provision context, and
   * submits the request only after that component step succeeds.
   */
  public long exportSchema(DbaasBasicOperation dbaasBasicOperation) throws ServiceRequestException
  {
    long requestId = -1;
    s_log.info("Schaas Export schema operation executed", new Object[] {});
    SchaasExportOperation schaasExportOperation = null;
    try
    {
      schaasExportOperation = (SchaasExportOperation) dbaasBasicOperation;
    }
    catch (java.lang.ClassCastException classCastException)
    {
      ServiceRequestException serviceException = new ServiceRequestException(
          "Error occured while casting object to typeSchaasExportOperation", classCastException);
      s_log.severe(serviceException.getMessage(), new Object[] {});
      throw serviceException;
    }
    Component placeHolderComp = null;
    
    // Only the individual values are passed in. SchemaExport.doWork builds a fresh
    // SchaasExportOperation from them inside the CLOUD_ENGINE_USER work unit.
    SchemaExport schemaExport = new SchemaExport(schaasExportOperation.getTargetName(),
        schaasExportOperation.getTargetType(), schaasExportOperation.getProfileName(),
        schaasExportOperation.getProfileDesc(), schaasExportOperation.getSsaUserName(),
        schaasExportOperation.getOperationSchedule());
    try
    {
      // execute the backup schema method with CLOUD_ENGINE_USER user
      EMSecurityContext.getSecurityContext().doWorkAsUser("CLOUD_ENGINE_USER", schemaExport);
    }
    catch (Exception e)
    {

      s_log.severe(e.getMessage(), e);
      throw new ServiceRequestException(e.getMessage(), e);
    }
    Map<String, Object> backupData = schemaExport.getCreateSchemaBackup(); 
    s_log.info("Calling Service request core to submit request", new Object[] {});
    // backUpSchema returns null when the target has no request details, and this turns that case
    // into an error naming the target.
    if (backupData == null)
    {
      throw new ServiceRequestException("No request details found for the target "
          + schaasExportOperation.getTargetName());
    }
    boolean ctxSet = false;
    SsaSwlibManager swlibMgr = new SsaSwlibManager();
    try
    {
      // The provision context is set for the requesting EM user, not CLOUD_ENGINE_USER, because
      // this block runs outside doWorkAsUser.
      ctxSet = swlibMgr.setProvisionContext(EMSecurityContext.getConnection(),
          EMSecurityContext.getSecurityContext().getEMUser());

      s_log.info("Creating component for profile", new Object[] {});
      // The component is created from the input parameters that backUpSchema stored under
      // PLACEHOLDER_INPUT_PARAM_KEY.
      placeHolderComp = SsaDbLifecycleOperationHelper.createComponent(
          (Map<String, Object>) backupData.get(PLACEHOLDER_INPUT_PARAM_KEY), SsaDbLifecycleOperationHelper
              .getTargetInstance(schaasExportOperation.getTargetName(), schaasExportOperation.getTargetType()));

    }
    catch (SQLException sqlException)
    {
      // A SQL failure here stops the export before submission, so no request is created for a
      // component that could not be made.
      ServiceRequestException serviceException = new ServiceRequestException(
          "Error occured while executing sql query", sqlException);
      s_log.severe(serviceException.getMessage(), new Object[] {});
      throw serviceException;
    }
    finally
    {
      // The context is removed only when setProvisionContext reported success, and removal happens
      // whether or not component creation failed.
      if (ctxSet)
      {
        swlibMgr.removeProvisionContext();
      }
    }

    s_log.info("Creating procedureConfiguration for DP request", new Object[] {});
    s_log.info("Calling Service request core to submit request", new Object[] {});
    // Submission is reached only after the component step completed, because every failure above
    // throws.
    requestId = ServiceRequestCore.submitServiceInstanceRequest((RequestContext) backupData
        .get(REQUEST_CONTEXT_DATA_KEY));
    return requestId;
  }

  /**
   * Runs two work units as CLOUD_ENGINE_USER in sequence. The first builds the delete request and
   * reports the profile's internal path. The request is submitted, and the second unit then marks
   * that profile inactive. If building or submitting throws, the profile status is left unchanged.
   */
  public long deleteExport(DbaasBasicOperation dbaasBasicOperation) throws ServiceRequestException
  {
    s_log.info("Schaas Delete export operation executed", new Object[] {});
    SchaasDeleteExportOperation schaasDeleteExportOperation = null;
    Long requestId = null;
    try
    {
      schaasDeleteExportOperation = (SchaasDeleteExportOperation) dbaasBasicOperation;
    }
    catch (java.lang.ClassCastException classCastException)
    {
      ServiceRequestException serviceException = new ServiceRequestException(
          "Error occured while casting object to typeSchaasDeleteExportOperation", classCastException);
      s_log.severe(serviceException.getMessage(), new Object[] {});
      throw serviceException;
    }
    s_log.info("Checking the procedure status", new Object[] {});
    // The EM user is read here, before switching identity, so view privileges in getDeleteData are
    // granted to the requester rather than to CLOUD_ENGINE_USER.
    DeleteSchemaExport deleteExport = new DeleteSchemaExport(schaasDeleteExportOperation,
        EMSecurityContext.getSecurityContext().getEMUser(), "DeleteData");
    try
    {
      // execute getDeleteData with CLOUD_ENGINE_USER user
      EMSecurityContext.getSecurityContext().doWorkAsUser("CLOUD_ENGINE_USER", deleteExport);
      Map<String, Object> deleteDataMap = deleteExport.getDeleteData();
      s_log.info("Calling Service request core to submit request", new Object[] {});
      // Submission happens inside the try block, so a failure while submitting is wrapped like the
      // work-unit failures and the UpdateProfile step is skipped.
      requestId = ServiceRequestCore.submitServiceInstanceRequest((RequestContext) deleteDataMap
          .get(REQUEST_CONTEXT_DATA_KEY));
      // The internal path from the first unit's map ties the inactivation to the same profile the
      // delete request targets.
      DeleteSchemaExport deleteExport1 = new DeleteSchemaExport(schaasDeleteExportOperation,
          EMSecurityContext.getSecurityContext().getEMUser(), "UpdateProfile", (String) deleteDataMap
              .get(INTERNAL_PATH));
      // execute updateProfile with CLOUD_ENGINE_USER user
      EMSecurityContext.getSecurityContext().doWorkAsUser("CLOUD_ENGINE_USER", deleteExport1);
    }
    catch (Exception e)
    {

      s_log.severe(e.getMessage(), e);
      throw new ServiceRequestException(e.getMessage(), e);
    }
    // Reaching here means the assignment inside the try succeeded, so unboxing the Long cannot
    // meet a null.
    return requestId;
  }

  /**
   * Builds a password-change job inside a ChangePassword unit run as CLOUD_ENGINE_USER and submits
   * the request context that the unit returns.
   */
  public long changeSchemaPwd(DbaasBasicOperation dbaasBasicOperation) throws ServiceRequestException
  {
    s_log.info("Change Schema Password operation executed", new Object[] {});
    SchaasChangePwdOperation schaasChangePwdOperation = null;
    try
    {
      schaasChangePwdOperation = (SchaasChangePwdOperation) dbaasBasicOperation;
    }
    catch (java.lang.ClassCastException classCastException)
    {
      ServiceRequestException serviceException = new ServiceRequestException(
          "Error occured while casting object to typeSchaasChangePwdOperation", classCastException);
      s_log.severe(serviceException.getMessage(), new Object[] {});
      throw serviceException;
    } 
    ChangePassword changePwd = new ChangePassword(schaasChangePwdOperation);
    try
    {
      // execute changePassword with CLOUD_ENGINE_USER user
      EMSecurityContext.getSecurityContext().doWorkAsUser("CLOUD_ENGINE_USER", changePwd);
    }
    catch (Exception e)
    {

      s_log.severe(e.getMessage(), e);
      throw new ServiceRequestException(e.getMessage(), e);
    }
    // changePassword returns a new map on every path that does not throw, and a rejected name or
    // password throws before any map exists.
    Map<String, Object> changePwdMap = changePwd.getpwdMap();
    return ServiceRequestCore.submitServiceInstanceRequest((RequestContext) changePwdMap
        .get(REQUEST_CONTEXT_DATA_KEY));
  }

  /**
   * Wraps the export preparation as an EMWork unit so it can run under another identity. The
   * result is read afterward through getCreateSchemaBackup.
   */
  class SchemaExport implements EMWork
  {
    private String m_targetName = null;

    private String m_targetType = null;

    private String m_profileName = null;

    private String m_profileDesc = null;

    private String m_ssaUserName = null;

    private Schedule m_schedule = null;

    private Map<String, Object> m_exportSchemaMap = null;

    public SchemaExport(String targetName, String targetType, String profileName, String profileDesc,
        String ssaUsername, Schedule schedule)
    {
      m_targetName = targetName;
      m_targetType = targetType;
      m_profileName = profileName;
      m_profileDesc = profileDesc;
      m_ssaUserName = ssaUsername;
      m_schedule = schedule;
    }

    @Override
    public void doWork() throws Exception
    {
      // The target name and type are passed in both the first pair and the second pair of
      // constructor positions.
      SchaasExportOperation schaasExportOperation = new SchaasExportOperation(m_targetName, m_targetType,
          m_targetName, m_targetType, m_schedule, m_profileName, m_ssaUserName, m_profileDesc);
      m_exportSchemaMap = backUpSchema(schaasExportOperation);
    }

    /**
     * Returns null until doWork has run, and also when backUpSchema found no request details for
     * the target.
     */
    public Map<String, Object> getCreateSchemaBackup()
    {
      return m_exportSchemaMap;
    }

    /**
     * Builds the export data from three lookups on the target: its request details, the list of
     * its schemas, and its database properties. From these it produces a parameter map and a
     * procedure configuration. Returns null when there are no request details; otherwise returns
     * the input parameters, the pool name and the request context.
     */
    public Map<String, Object> backUpSchema(DbaasBasicOperation dbaasBasicOperation)
        throws ServiceRequestException
    {

      s_log.info("Schaas Export schema operation executed", new Object[] {});
      SchaasExportOperation schaasexportOperation = null;
      Map<String, Object> prepSchemaExportObjects = null;
      try
      {
        schaasexportOperation = (SchaasExportOperation) dbaasBasicOperation;
      }
      catch (java.lang.ClassCastException classCastException)
      {
        ServiceRequestException serviceException = new ServiceRequestException(
            "Error occured while casting object to typeSchaasExportOperation", classCastException);
        s_log.severe(serviceException.getMessage(), new Object[] {});
        s_log.severe(serviceException.getMessage(), new Object[] {});
        throw serviceException;
      }
      String targetGuid = "";
      // The guid lookup runs outside any try block, so its failures reach the caller unwrapped.
      targetGuid = SsaDbLifecycleOperationHelper.getTargetGuid(schaasexportOperation.getTargetName(),
          schaasexportOperation.getTargetType());

      s_log.info("Target guid / Service instance guid  :" + targetGuid, new Object[] {});
      SsaDbaasRequestDetailsBean requestDetails = SsaDbLifecycleOperationHelper.getRequestDetails(targetGuid);
      s_log.info("Got the Request details for the target " + targetGuid, new Object[] {});
      try
      {
        // The exportability check runs before the null test on requestDetails, so a target that
        // cannot be exported fails here even if it has no request details.
        if (!SsaDbLifecycleOperationHelper.areSchemasExportable(schaasexportOperation.getTargetName(),
              schaasexportOperation.getTargetType()))
        {
          throw new ServiceRequestException(SsaDbaasCommonUtil
              .getStringFromResourceBundle("DBAAS_SCHEMA_EXPORT_ERROR"));
        }
      }
      catch (ServiceRequestException e)
      {
        // The resource-bundle error thrown just above is passed through unchanged. Only other
        // exceptions get the "Unable to fetch the schema details." prefix, and that rewrap keeps
        // the message but not the cause.
        throw e;
      }
      catch (Exception e)
      {
        s_log.severe("Unable to fetch the schema details. " + e.getMessage(), e);
        throw new ServiceRequestException("Unable to fetch the schema details. " + e.getMessage());
      }
      if (null != requestDetails)
      {

        String poolName = requestDetails.getPoolName();
        s_log.info("Pool name : " + poolName, new Object[] {});

        List<String> schemas = null;
        // Fetch schema list
        s_log.info("Fetching schema list for target", new Object[] {});
        // The schemas fetched here become SCHEMA_INCLUDE_LIST, so the export covers exactly the
        // schemas the helper returns for the target.
        schemas = SsaDbLifecycleOperationHelper.getSchemaList(schaasexportOperation.getTargetName(),
            schaasexportOperation.getTargetType());

        Map<String, String> dbTgtProps = null;
        s_log.info("Fetching database target details", new Object[] {});
        dbTgtProps = SsaDbLifecycleOperationHelper.fetchDatabaseTargetDetails(schaasexportOperation
            .getTargetName(), schaasexportOperation.getTargetType());

        // The host credential name is looked up from the database name and type that
        // fetchDatabaseTargetDetails returned under DB_PROP_NAME and DB_TYPE_PROP_NAME.
        String hostCredName = SsaDbLifecycleOperationHelper.getCredentialNameOwner(dbTgtProps
            .get("DB_PROP_NAME"), dbTgtProps
            .get("DB_TYPE_PROP_NAME"), "DBHostCreds");

        s_log.info("Creating input param map for DP request", new Object[] {});
        Map<String, Object> inputParams = new HashMap<String, Object>();
        inputParams.put("DATA_CONTENT", "METADATA_AND_DATA");
        inputParams.put("DATA_CONTENT_MODE", "EXPORT");
        inputParams.put("PROFILE_NAME", schaasexportOperation.getProfileName());
        inputParams.put("PROFILE_DESC", schaasexportOperation.getProfileDesc());
        inputParams.put("REF_HOST_CREDENTIALS", hostCredName);
        inputParams.put("PROFILE_VENDOR", "ORACLE");
        // A millisecond timestamp is appended so that repeated exports of one target get different
        // entity names.
        inputParams.put("DATA_GOLD_IMAGE_ENTITY_NAME",
            "Oracle Database Export - " + System.currentTimeMillis());
        inputParams.put("REFERENCE_DATABASE", dbTgtProps
            .get("DB_PROP_NAME"));
        inputParams.put("REFERENCE_DATABASE_TYPE", dbTgtProps
            .get("DB_TYPE_PROP_NAME"));
        inputParams.put("REF_NODE_SELECTED", dbTgtProps.get("HOST_PROP_NAME"));
        inputParams.put("PROFILE_VERSION", dbTgtProps.get("DBVersion"));
        // restoreDb rebuilds this same path to find the profile, so both must stay identical. For
        // user USER1 and target db1 the path is "User Created Database Profiles/USER1/EXPORT_db1".
        inputParams.put("PROFILE_LOCATION", "User Created Database Profiles/"
            + schaasexportOperation.getSsaUserName() + "/EXPORT_" + schaasexportOperation.getTargetName());
        inputParams.put("USER_INITIATED", String.valueOf(true));
        inputParams.put("PROFILE_NOTES", "Host Name: "
            + dbTgtProps.get("HOST_PROP_NAME") + "\tDatabase: "
            + dbTgtProps.get("DB_PROP_NAME"));
        inputParams.put("WORKING_DIRECTORY", "%emd_emstagedir%/exportWorkDir");
        Map<String, Object> innerInputParams = new HashMap<String, Object>();
        // These entries are kept apart from inputParams and are handed to
        // setProcedureConfiguration as its separate inner parameter map.
        innerInputParams.put("DEGREE_OF_PARALLELISM", String.valueOf(1));
        innerInputParams.put("SCHEMA_INCLUDE_LIST", schemas);
        innerInputParams.put("CREATE_DIRECTORIES", String.valueOf(true));
        innerInputParams.put("EXPORT_TYPE", "SELECTED_SCHEMAS");

        // The map is created only inside this branch, which is why no request details lead to a
        // null result.
        prepSchemaExportObjects = new HashMap<String, Object>();
        prepSchemaExportObjects.put(PLACEHOLDER_INPUT_PARAM_KEY, inputParams);
        prepSchemaExportObjects.put(PLACEHOLDER_POOL_NAME_KEY, poolName);

        // The executable is cast to ProcedureConfiguration, so DB_SCHAAS_EXPORT must yield one.
        // Any other type throws ClassCastException, and exportSchema's catch wraps it.
        ProcedureConfiguration procedureConfiguration = (ProcedureConfiguration) fetchExecutable("SCHEMA",
            "DB_SCHAAS_EXPORT", dbaasBasicOperation);

        s_log.info("Setting ProcedureConfiguration object for DP request", new Object[] {});
        SsaDbLifecycleOperationHelper.setProcedureConfiguration(inputParams, dbaasBasicOperation
            .getOperationSchedule(), "PROFILE_DATA_PROCEDURE", "12.1.0.4.0", true, innerInputParams,
            procedureConfiguration);
        // Name, description and schedule are set after setProcedureConfiguration, so these values
        // are the ones left in place.
        procedureConfiguration.setName("Export - " + schaasexportOperation.getProfileName());
        procedureConfiguration
            .setDescription("Export of profile -" + schaasexportOperation.getProfileDesc());
        procedureConfiguration.setSchedule(schaasexportOperation.getOperationSchedule());
        // Stores the inherited requestContext field, not the procedure configuration built above,
        // and that context is what exportSchema submits.
        prepSchemaExportObjects.put(REQUEST_CONTEXT_DATA_KEY, requestContext);
      }
      return prepSchemaExportObjects;
    }
  }

  /**
   * Serves two request types chosen by m_requestType. "DeleteData" builds the delete request and
   * keeps its map, and "UpdateProfile" marks the profile at m_internalPath inactive.
   */
  class DeleteSchemaExport implements EMWork
  {
    private SchaasDeleteExportOperation m_delOperation = null;

    private Map<String, Object> m_deleteDataObject = null;

    private String m_user = null;

    private String m_requestType = null;

    private String m_internalPath = null;

    /**
     * Used for "DeleteData". m_internalPath stays null, so this instance must not be used for
     * "UpdateProfile".
     */
    public DeleteSchemaExport(SchaasDeleteExportOperation dbaasBasicOperation, String user,
        String requestType)
    {
      m_delOperation = dbaasBasicOperation;
      m_user = user;
      m_requestType = requestType;
    }

    /**
     * Used for "UpdateProfile". The internal path must come from an earlier getDeleteData result.
     */
    public DeleteSchemaExport(SchaasDeleteExportOperation dbaasBasicOperation, String user,
        String requestType, String internalPath)
    {
      m_delOperation = dbaasBasicOperation;
      m_user = user;
      m_requestType = requestType;
      m_internalPath = internalPath;
    }

    @Override
    public void doWork() throws Exception
    {
      // Any request type other than the two strings does nothing and leaves m_deleteDataObject
      // null. A null m_requestType throws NullPointerException here.
      if (m_requestType.equals("DeleteData"))
      {
        m_deleteDataObject = getDeleteData(m_delOperation);
      }
      else if (m_requestType.equals("UpdateProfile"))
      {
        updateProfile();
      }
    }

    public void updateProfile() throws ServiceRequestException
    {

      // Sets the component at the stored internal path to StateType.INACTIVE.
      SsaDbLifecycleOperationHelper.updateProfileStatus(m_internalPath, StateType.INACTIVE);
    }

    /**
     * Grants the requesting user view rights on the profile and its data-content entity, and
     * resolves the profile's internal path. It then fills a delete procedure configuration whose
     * "profileTgtList" target list contains that path. Returns the internal path and request
     * context.
     */
    public Map<String, Object> getDeleteData(DbaasBasicOperation dbaasBasicOperation)
        throws ServiceRequestException
    {
      Map<String, Object> deleteDataMap = null;
      s_log.info("Schaas Delete export operation executed", new Object[] {});
      SchaasDeleteExportOperation schaasDeleteExportOperation = null;
      try
      {
        schaasDeleteExportOperation = (SchaasDeleteExportOperation) dbaasBasicOperation;
      }
      catch (java.lang.ClassCastException classCastException)
      {
        ServiceRequestException serviceException = new ServiceRequestException(
            "Error occured while casting object to typeSchaasDeleteExportOperation",
            classCastException);
        s_log.severe(serviceException.getMessage(), new Object[] {});
        throw serviceException;
      }
      URN urn = null;
      SsaSwlibManager swlibMgr = new SsaSwlibManager();
      boolean ctxSet = false;
      // fetch data from profile
      s_log.info("Fetching data from profile", new Object[] {});
      // Granting view privileges is best effort. SQL, component, property and URN errors are only
      // logged, and the deletion goes on to build its request if the profile reference was parsed.
      try
      {
        // The provision context is set for CLOUD_ENGINE_USER here, whereas exportSchema sets it
        // for the EM user.
        ctxSet = swlibMgr.setProvisionContext(EMSecurityContext.getConnection(),
            "CLOUD_ENGINE_USER");
        ComponentManager cmptManager = ComponentManagerFactory.getInstance().getComponentManager();
        PropertyGetter props;
        // If parsing throws UrnException, urn stays null and the null check after the finally
        // block stops the deletion. A SQLException from setProvisionContext also leaves urn null.
        urn = URN.fromString(schaasDeleteExportOperation.getProfileUrn());
        // The profile is granted to m_user before its properties are read. If this grant fails,
        // the data-content URN is never reached, but the parsed urn still lets the deletion go on.
        cmptManager.grantViewPriv(urn, m_user);
        Component comp = cmptManager.getComponent(urn);
        props = comp.getConfigurationProperties();
        String dbCompUrn = props.getPropertyGetter("DATA_CONTENT_ENTITY_URN").getAsString();
        // The second grant is made only when the profile records a data-content entity URN.
        if (dbCompUrn != null)
        {
          cmptManager.grantViewPriv(URN.fromString(dbCompUrn), m_user);
        }
      }
      catch (SQLException e)
      {
        s_log.severe("Exceptioin occured while fetching the component from software library. "
            + e.getMessage(), e);
      }
      catch (ComponentException e)
      {
        s_log.warning("Unable to grant view privileges for the component." + e.getMessage(), e);
      }
      catch (PropertyException e)
      {
        s_log.warning("Unable to grant view privileges for the component." + e.getMessage(), e);
      }
      catch (UrnException e)
      {
        s_log.warning("Unable to grant view privileges for the component." + e.getMessage(), e);
      }
      finally
      {
        if (ctxSet)
        {
          swlibMgr.removeProvisionContext();
        }
      }
      // Only a missing urn is fatal. Failed grants were merely logged above.
      if (urn == null)
      {
        throw new ServiceRequestException("Unable to resolve the profile "
            + schaasDeleteExportOperation.getProfileUrn());
      }
      // This path is used three times: as the profile location list entry, as the target name in
      // profileTgtList, and as the INTERNAL_PATH value returned to deleteExport.
      String internalPath = SsaDbLifecycleOperationHelper.getComponentInternalPath(urn);
      // Fetch database target details
      s_log.info("Fetching database target details", new Object[] {});
      Map<String, String> dbTargetProps = SsaDbLifecycleOperationHelper.fetchDatabaseTargetDetails(
          schaasDeleteExportOperation.getTargetName(), schaasDeleteExportOperation.getTargetType());
      
      // Three credentials are resolved for the database: host credentials, SYSDBA database
      // credentials, and the GI credentials looked up by target name and type.
      String hostCredName = SsaDbLifecycleOperationHelper.getCredentialNameOwner(dbTargetProps
        .get("DB_PROP_NAME"), dbTargetProps
        .get("DB_TYPE_PROP_NAME"), "DBHostCreds");
      String dbCredStr = SsaDbLifecycleOperationHelper.getCredentialNameOwner(dbTargetProps
        .get("DB_PROP_NAME"), dbTargetProps
        .get("DB_TYPE_PROP_NAME"), "DBCredsSYSDBA"); 
      String giCreds = SsaDbLifecycleOperationHelper.getGICreds(schaasDeleteExportOperation
        .getTargetName(), schaasDeleteExportOperation.getTargetType());
      Map<String, Object> inputParams = new HashMap<String, Object>();
      inputParams.put("HOST_NAME", dbTargetProps.get("HOST_PROP_NAME"));
      // Arrays.asList gives a fixed-size, one-element list holding the single profile path.
      inputParams.put("PROFILE_LOC_LIST", Arrays.asList(internalPath));
      inputParams.put("HOST_NAMED_CRED", hostCredName);
      inputParams.put("DB_NAMED_CRED", dbCredStr);
      // GI_CREDS is added only when a non-empty value was found, and otherwise the key is left out
      // of the map.
      if (giCreds != null && !giCreds.isEmpty())
      {
        inputParams.put("GI_CREDS", giCreds);
      }
      else
      {
        s_log.fine("GI Credentials not available for profile deletion");
      }

      // The helper adjusts the "Delete Profile <name>" text into the submission name set on the
      // configuration.
      String submissionName = SsaDbLifecycleOperationHelper.getUniqueAndValidLengthString("Delete Profile " +  schaasDeleteExportOperation.getProfileName());

      ProcedureConfiguration procedureConfiguration = (ProcedureConfiguration) fetchExecutable("SCHEMA",
          "DB_SCHAAS_DELETE_EXPORT", dbaasBasicOperation);
      procedureConfiguration.setName(submissionName);
      procedureConfiguration.setDescription("Delete of profile -"
          + schaasDeleteExportOperation.getProfileName());

      s_log.info("Setting procedureConfiguration for DP request", new Object[] {});
      // Nulls and false are passed for the procedure, the version and the inner parameter map that
      // export supplies.
      SsaDbLifecycleOperationHelper.setProcedureConfiguration(inputParams, schaasDeleteExportOperation
          .getOperationSchedule(), null, null, false, null, procedureConfiguration);

      ConfigData configData = procedureConfiguration.getConfigData();
      // The target list named "profileTgtList" is read from the configuration that
      // setProcedureConfiguration just filled. The path target with DATA_CONTENT_MODE "EXPORT" is
      // added to it, matching the mode that export recorded.
      TargetList tgtList = configData.getTargetList("profileTgtList");
      oracle.sysman.emSDK.core.job.procedure.configuration.Target tgt = tgtList.createTarget();
      tgt.setName(internalPath);
      SsaDbLifecycleOperationHelper.setTargetPropertyForStringVal(tgt, "DATA_CONTENT_MODE", "EXPORT");
      tgtList.add(tgt);
      deleteDataMap = new HashMap<String, Object>();
      // The internal path is returned with the context so deleteExport can build the UpdateProfile
      // unit after submission.
      deleteDataMap.put(INTERNAL_PATH, internalPath);
      deleteDataMap.put(REQUEST_CONTEXT_DATA_KEY, requestContext);
      return deleteDataMap;
    }

    public Map<String, Object> getDeleteData()
    {
      return m_deleteDataObject;
    }
  }

  /**
   * Wraps import preparation as an EMWork unit. Its result map is read through getRestoreDataMap
   * after doWorkAsUser returns.
   */
  class RestoreSchema implements EMWork
  {
    private Map<String, Object> m_restoreDataMap = null;

    private SchaasImportOperation m_schaasRestoreOperation = null;

    public RestoreSchema(SchaasImportOperation schaasRestoreOperation)
    {
      m_schaasRestoreOperation = schaasRestoreOperation;
    }

    @Override
    public void doWork() throws Exception
    {
      // Leaves the map null if restoreDb throws, though importSchema reads it only after a
      // successful run.
      m_restoreDataMap = restoreDb(m_schaasRestoreOperation);
    }

    public Map<String, Object> getRestoreDataMap()
    {
      return m_restoreDataMap;
    }

    /**
     * Finds the exported profile by name under the same location string that backUpSchema uses. It
     * builds remap lists and import parameters from that profile and drops the objects in the
     * listed schemas. Finally it fills a DB_SCHAAS_IMPORT procedure configuration and returns a
     * map holding only the request context.
     */
    public Map<String, Object> restoreDb(DbaasBasicOperation dbaasBasicOperation)
        throws ServiceRequestException
    {
      s_log.info("Schaas Import schema operation executed", new Object[] {});
      SchaasImportOperation schaasImportOperation = null;
      Map<String, Object> restoreDbMap = null;
      try
      {
        schaasImportOperation = (SchaasImportOperation) dbaasBasicOperation;
      }
      catch (java.lang.ClassCastException classCastException)
      {
        ServiceRequestException serviceException = new ServiceRequestException(
            "Error occured while casting object to typeSchaasImportOperation", classCastException);
        s_log.severe(serviceException.getMessage(), new Object[] {});
        throw serviceException;
      }
      // Must match PROFILE_LOCATION in backUpSchema, or fetchDataFromProfile looks in the wrong
      // folder.
      String profileLocation = "User Created Database Profiles/"
          + schaasImportOperation.getSsaUserName() + "/EXPORT_" + schaasImportOperation.getTargetName();
      Map<String, String> dbTgtProps = null;
      s_log.info("Fetching database target details", new Object[] {});
      dbTgtProps = SsaDbLifecycleOperationHelper.fetchDatabaseTargetDetails(schaasImportOperation
          .getTargetName(), schaasImportOperation.getTargetType());
      Map<String, Object> profProps = null;
      s_log.info("Fetching data from profile", new Object[] {});
      // Schemas, tablespaces, dump files and the profile entity URN all come from this profile
      // data, keyed by the strings read below.
      profProps = SsaDbLifecycleOperationHelper.fetchDataFromProfile(schaasImportOperation
          .getProfileName(), profileLocation);
      String hostCredName = SsaDbLifecycleOperationHelper.getCredentialNameOwner(dbTgtProps
        .get("DB_PROP_NAME"), dbTgtProps
        .get("DB_TYPE_PROP_NAME"), "DBHostCreds"); 
      s_log.info("Creating input param map for DP request", new Object[] {});
      Map<String, Object> inputParams = new HashMap<String, Object>();
      // A degree of parallelism of 1 is written as the string "1", the same as in the export's
      // inner parameters.
      inputParams.put("DEGREE_OF_PARALLELISM", String.valueOf(1));
      inputParams
          .put("DESTINATION_TARGET", dbTgtProps.get("DB_PROP_NAME"));
      inputParams.put("DESTINATION_TARGET_TYPE", dbTgtProps
          .get("DB_TYPE_PROP_NAME"));
      inputParams.put("PROFILE_ENTITY_URN", profProps.get("PROFILE_ENTITY_URN"));
      // Remap lists are made by the helper from the profile's recorded schema and tablespace
      // lists.
      inputParams.put("REMAP_SCHEMA_LIST", SsaDbLifecycleOperationHelper
          .getRemapList((List<String>) profProps.get("SCHEMA_LIST")));
      inputParams.put("REMAP_TABLESPACE_LIST", SsaDbLifecycleOperationHelper
          .getRemapList((List<String>) profProps.get("TABLESPACES_LIST")));
      inputParams.put("DUMP_FILE_LIST", profProps.get("DUMP_FILE_LIST"));
      inputParams.put("WORKING_DIRECTORY", "%emd_emstagedir%/importWorkDir");
      inputParams.put("HOST_NAMED_CREDENTIAL", hostCredName);
      s_log.info("Dropping all objects in schema.", new Object[] {});
      // The drop runs while the request is still being built, before fetchExecutable and before
      // importSchema submits. An exception after this point leaves the schemas' objects dropped
      // with no import request submitted.
      SsaDbLifecycleOperationHelper.dropSchemaObjects((List<String>) profProps.get("SCHEMA_LIST"),
      dbTgtProps.get("DB_PROP_NAME"), dbTgtProps
            .get("DB_TYPE_PROP_NAME"));

      // The cast requires DB_SCHAAS_IMPORT to yield a ProcedureConfiguration.
      ProcedureConfiguration procedureConfiguration = (ProcedureConfiguration) fetchExecutable("SCHEMA",
          "DB_SCHAAS_IMPORT", dbaasBasicOperation);
      s_log.info("Setting procedureConfiguration for DP request", new Object[] {});
      SsaDbLifecycleOperationHelper.setProcedureConfiguration(inputParams, schaasImportOperation
          .getOperationSchedule(), null, null, false, null, procedureConfiguration);
      procedureConfiguration.setName("Import - " + schaasImportOperation.getProfileName());
      procedureConfiguration
          .setDescription("Import of profile -" + schaasImportOperation.getProfileName());
      // The map holds only the inherited requestContext, which importSchema submits.
      restoreDbMap = new HashMap<String, Object>();
      restoreDbMap.put(REQUEST_CONTEXT_DATA_KEY, requestContext);
      return restoreDbMap;
    }
  }

  /**
   * Wraps the password change as an EMWork unit. getpwdMap is null until doWork completes.
   */
  class ChangePassword implements EMWork
  {
    private Map<String, Object> m_pwdMap = null;

    private SchaasChangePwdOperation m_schaasChangePwdOperation = null;

    public ChangePassword(SchaasChangePwdOperation schaasChangePwdOperation)
    {
      m_schaasChangePwdOperation = schaasChangePwdOperation;
    }

    @Override
    public void doWork() throws Exception
    {
      m_pwdMap = changePassword(m_schaasChangePwdOperation);
    }

    public Map<String, Object> getpwdMap()
    {
      return m_pwdMap;
    }

    /**
     * Builds a Job instead of a procedure configuration. The job targets the database instance and
     * runs a SQL script with a SYSDBA role suffix. It gets the target's SYS database and host
     * credentials, and the request context is returned for submission.
     */
    public Map<String, Object> changePassword(DbaasBasicOperation dbaasBasicOperation)
        throws ServiceRequestException
    {
      Map<String, Object> pwdMap = null;
      s_log.info("Change Schema Password operation executed", new Object[] {});

      SchaasChangePwdOperation schaasChangePwdOperation = null;
      try
      {
        schaasChangePwdOperation = (SchaasChangePwdOperation) dbaasBasicOperation;
      }
      catch (java.lang.ClassCastException classCastException)
      {
        ServiceRequestException serviceException = new ServiceRequestException(
            "Error occured while casting object to typeSchaasChangePwdOperation", classCastException);
        s_log.severe(serviceException.getMessage(), new Object[] {});
        throw serviceException;
      }
      // The database target found from the operation's target name and type is what receives the
      // job and its credentials.
      TargetInstance databaseInstance = SsaDbLifecycleOperationHelper.getDatabaseTarget(
          schaasChangePwdOperation.getTargetName(), schaasChangePwdOperation.getTargetType());
      Target target = new Target(databaseInstance.getName(), databaseInstance.getType());

      // The request name comes from the source target name, whereas the job target comes from the
      // target name resolved above.
      String requestName = SsaDbLifecycleOperationHelper.getRequestName(
          "ChangePwd", schaasChangePwdOperation.getSourceTargetName());

      // The cast requires DB_SCHAAS_CHANGE_PWD to yield a Job.
      Job changePwdJob = (Job) fetchExecutable("SCHEMA", "DB_SCHAAS_CHANGE_PWD", dbaasBasicOperation);
      changePwdJob
          .setDescription("Change Schema Password for " + schaasChangePwdOperation.getSourceTargetName());
      changePwdJob.setName(requestName);
      changePwdJob.addTarget(target);
      changePwdJob.setTargetType(databaseInstance.getType());
      String schemaName = schaasChangePwdOperation.getSchemaName();
      String newPassword = schaasChangePwdOperation.getNewPassword();
      // both values are placed inside double quotes on a single script line, so they must not
      // contain a double quote, a line break or any other control character
      if (!isQuotableScriptValue(schemaName) || !isQuotableScriptValue(newPassword))
      {
        throw new ServiceRequestException("Schema name or password contains an invalid character");
      }
      // Four parameters: the script, the role suffix, the credential set name and its column
      // names. The checks above make schema "HR" and password "Secret1" produce ALTER USER "HR"
      // IDENTIFIED BY "Secret1" ;.
      Parameter params[] = new Parameter[4];
      params[0] = new Parameter("sql_script", "ALTER USER \""
          + schemaName + "\" IDENTIFIED BY \""
          + newPassword + "\" ;");
      params[1] = new Parameter("db_role_suffix", "as sysdba");
      params[2] = new Parameter("credential_set_name", "DBCredsSYSDBA");
      // The three names are the columns read from the DBCredsSYSDBA credential set.
      params[3] = new Parameter("credential_columns", new String[]
      { "sysDBAUserName", "sysDBAPassword", "sysDBARole" });
      // Copied into an ArrayList<Variable> because addVariables takes a list and Parameter is
      // accepted as a Variable.
      ArrayList<Variable> paramsList = new ArrayList<Variable>();
      for (int i = 0; i < params.length; i++)
      {
        paramsList.add(params[i]);
      }
      changePwdJob.addVariables(paramsList);
      CredentialData lCredData = new CredentialData();
      // The helper's map entries "dbSysCred" and "hostCred" are attached to the job target as
      // "defaultDBCred" and "defaultHostCred".
      Map<String, EMCredentialReference> credMap = SsaDbLifecycleOperationHelper
          .getCredentialRefForTarget(databaseInstance.getName(), databaseInstance.getType());
      lCredData.addCredential(target, "defaultDBCred", credMap
          .get("dbSysCred"));
      lCredData.addCredential(target, "defaultHostCred", credMap
          .get("hostCred"));
      changePwdJob.addJobCredentials(lCredData);
      pwdMap = new HashMap<String, Object>();
      pwdMap.put(REQUEST_CONTEXT_DATA_KEY, requestContext);
      return pwdMap;
    }

    /**
     * Rejects any value containing a double quote or an ISO control character. For example,
     * "pa\"ss" or a value with a newline fails, while "Secret1" passes.
     */
    private boolean isQuotableScriptValue(String value)
    {
      // A null value passes this check and reaches the script as the text null through string
      // concatenation.
      if (value == null)
      {
        return true;
      }
      for (int i = 0; i < value.length(); i++)
      {
        char c = value.charAt(i);
        if (c == '"' || Character.isISOControl(c))
        {
          return false;
        }
      }
      return true;
    }
  }
}
