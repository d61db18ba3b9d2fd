/*
 * Completes a pluggable-database provisioning request as one job step. It resolves the container
 * and pluggable targets, sets credentials, target properties and cost center, hands the pluggable
 * target to the request owner, registers it with the cloud framework, triggers metric collections
 * and saves service properties. It then drops the container from the pool's in-progress list.
 * executeStep fixes the order: fetchDbDetails must fill m_targetCDBInstance and
 * m_targetPDBInstance first, because nearly every later method dereferences them. Most failures
 * are logged and passed to throwError, while triggerCollection only logs them so provisioning can
 * go on.
 */
package oracle.sysman.ssa.dbaas.model.pdb.func.request;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import oracle.sysman.emInternalSDK.cfw.core.entity.CfwServiceInstance;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestException;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestManager;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestManagerFactory;
import oracle.sysman.emSDK.agent.CollectionID;
import oracle.sysman.emSDK.agent.TargetID;
import oracle.sysman.emSDK.agent.client.TMClient;
import oracle.sysman.emSDK.agent.client.TMClientFactory;
import oracle.sysman.emSDK.agent.client.TMCollectionStatus;
import oracle.sysman.emSDK.agent.client.TMMetricInput;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredName;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.sec.credstore.types.db.DBCreds;
import oracle.sysman.emSDK.core.target.AssocInstance;
import oracle.sysman.emSDK.core.target.EntityException;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.InsufficientPrivilegesException;
import oracle.sysman.emSDK.core.target.InvalidEntityException;
import oracle.sysman.emSDK.core.target.InvalidPropertyException;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.common.model.workload.WorkLoadFactory;
import oracle.sysman.ssa.common.model.workload.api.ResourceAttribute;
import oracle.sysman.ssa.common.model.workload.api.WorkLoad;
import oracle.sysman.ssa.dbaas.model.common.beans.TargetPropertyInputParam;
import oracle.sysman.ssa.dbaas.model.common.placement.beans.ResourceConstraint;
import oracle.sysman.ssa.dbaas.model.common.template.beans.TargetPropertyBean;
import oracle.sysman.ssa.dbaas.model.pdb.func.PdbaasAbstractComputeStep;
import oracle.sysman.ssa.dbaas.model.pdb.impl.RemotePDBConnectionImpl;
import oracle.sysman.ssa.dbaas.model.pdb.placement.PdbaasPlacementModel;
import oracle.sysman.ssa.dbaas.model.sch.func.request.SchaasRequestModel;
import oracle.sysman.ssa.dbaas.util.TargetPropertyCommonUtil;

/**
 * Class for post processing steps in PDB plan.
 *
 */
public class PdbaasPostProcessing extends PdbaasAbstractComputeStep
{

  /**
   * Container target resolved from the REF_DB_NAME and REF_DB_TYPE job variables in
   * fetchDbDetails; it stays null until then, so no other step may run before that lookup.
   */
  private TargetInstance m_targetCDBInstance = null;
  /**
   * Pluggable target resolved in fetchDbDetails under the name built by constructPDBEMTargetName
   * and the fixed type oracle_pdb.
   */
  private TargetInstance m_targetPDBInstance = null;
  /**
   * Repository GUID of the pluggable target, filled in SetPDBPrefferedCredentials and used there
   * to build the name of the named credential.
   */
  private String         pdbGuid;

  /**
   * Holds the global and custom property bean lists that setTargetProperty and
   * setCustomTargetProperty fill and read; executeStep replaces it with a fresh instance on each
   * run.
   */
  private TargetPropertyInputParam m_tgtPropertyInputParam = null;
  /**
   * Reset to a new empty list by both setTargetProperty and setCustomTargetProperty; the public
   * getter and setter expose it.
   */
  private List<TargetPropertyBean> m_targetPropList        = null;

  /*
   * Constructor
   */
  public PdbaasPostProcessing()
  {
    super(PdbaasPostProcessing.class, false);
  }

  /**
   * Runs in three phases: target lookup, post-processing, then in-progress cleanup. If an earlier
   * phase throws a ProcedureException, the later phases do not run.
   */
  @Override
  public void executeStep() throws ProcedureException
  {
    // Read the container and pluggable database target details
    fetchDbDetails();
    
    // Created before performtPostProcessing because the two property methods read their bean lists
    // from this object; this replaces any value set through setTgtPropertyInputParam.
    m_tgtPropertyInputParam = new TargetPropertyInputParam();
    // The returned value is not kept; the lists used later come from getTargetPropList and
    // getTargetPropListCustom on this same object.
    m_tgtPropertyInputParam.getTgtPorpList("oracle_pdb");  
    
    // All the per-target work happens here, and it needs both target instances resolved above.
    performtPostProcessing();

    // Runs last, so the container stays marked as in progress for this request until every
    // post-processing step has finished without throwing.
    clearInProgress();
  }

  /**
   *
   * @throws ProcedureException
   */
  private void fetchDbDetails() throws ProcedureException
  {
    // Both job variables must name an existing container target, or the lookup below fails with a
    // TargetException.
    String cdbTargetName = getVariableValueAsString("REF_DB_NAME");
    String cdbTargetType = getVariableValueAsString("REF_DB_TYPE");

    // Pluggable DB target
    String pdbTargetName = constructPDBEMTargetName();

    // Both lookups share one try block, so a missing container stops the method before the
    // pluggable target is read.
    try {
      // TargetManager reads the target from the repository; the display names written below only
      // serve the job log.
      this.m_targetCDBInstance = TargetManager.getInstance().getTargetInstance(cdbTargetName, cdbTargetType);

      // The separator and heading lines frame the details in the job log and have no effect on
      // later steps.
      writeDebugMsgToJobLog("\n----------------------------------------------------------------------------------\n");

      writeDebugMsgToJobLog("\t\t\tContainer database Target Details");

      writeDebugMsgToJobLog("\n----------------------------------------------------------------------------------\n");

      writeDebugMsgToJobLog("Container Database name: " + this.m_targetCDBInstance.getDisplayName());

      writeDebugMsgToJobLog("\nContainer Database type: " + this.m_targetCDBInstance.getTypeDisplayName());

      // Find the Pluggable DB target details
      this.m_targetPDBInstance = TargetManager.getInstance().getTargetInstance(pdbTargetName, "oracle_pdb");

      writeDebugMsgToJobLog("\n----------------------------------------------------------------------------------\n");

      writeDebugMsgToJobLog("\t\tPluggable database Target Details");

      writeDebugMsgToJobLog("\n----------------------------------------------------------------------------------\n");

      writeDebugMsgToJobLog("Pluggable Database name: " + this.m_targetPDBInstance.getDisplayName());

      writeDebugMsgToJobLog("\nPluggable Database type: " + this.m_targetPDBInstance.getTypeDisplayName());

    }
    catch (TargetException e) {

      // The full exception goes to the server log, and throwError reports a shorter message
      // through the job.
      getLogger().severe("Exception occured while fetching target data. " + e.getMessage(), e);

      throwError("Unable to fetch target data from repository. " + e.getMessage());

    }

  }

  /**
   *
   */
  private void performtPostProcessing() throws ProcedureException
  {
    // Setting credentials to CDB and PDB
    setCredentials();

    // fetch requested workload
    fetchRequestedValues(getRequestData().getRequestId().longValue());

    // set target property
    setTargetProperty();
    
    // Runs after setTargetProperty, and each of the two methods saves its own property set to the
    // same pluggable entity in a separate call.
    setCustomTargetProperty();

    // set cost center property
    setCostCenter(); 

    // Grant targets own ship to ssa user
    grantSSAUserTargetPrivileges();

    // Register targets for user with cloud framework
    registerTargetWithSSA();

    // triggerCollection in background
    triggerCollection();

    // Runs after registration and collections, so the service properties are written only once the
    // earlier steps have passed.
    savePDBServiceProps();
    
    // The request id for the artifact cleanup comes from the ssaRequestId job variable, not from
    // getRequestData.
    String myRequestId = getVariableValueAsString("ssaRequestId");
    
    // Artifact entries for this request are removed only at the end, after every other step has
    // succeeded.
    removeArtifactTableEntry(myRequestId);
  }

  /**
   *
   * @throws ProcedureException
   */
  private void savePDBServiceProps() throws ProcedureException
  {
    // One try block covers every write, and each saveProp commits by itself, so a failure on a
    // later property leaves the earlier ones stored.
    try {
      // The GUID comes from the pluggable target's name and type, so fetchDbDetails must have
      // resolved that target first.
      String tgtGuid = getTargetGuid(this.m_targetPDBInstance.getName(), this.m_targetPDBInstance.getType());
      // The service name, service target name and resource plan name are always written, even when
      // their job variables are empty.
      saveProp(tgtGuid, "PDBSERVICE_NAME", getVariableValueAsString("PDBSERVICE_NAME"));
      saveProp(tgtGuid, "PDBSERVICE_TARGET_NAME", getVariableValueAsString("PDBSERVICE_TARGET_NAME"));
      saveProp(tgtGuid, "EM_RSC_PLAN_NAME", getVariableValueAsString("EM_RSC_PLAN_NAME"));
      // OSB_INSTANCE_ID is stored only when the job variable holds a non-empty value; otherwise no
      // row is added for it.
      if (!SsaCommonUtil.isNullOrEmpty(getVariableValueAsString("OSB_INSTANCE_ID"))) {
        saveProp(tgtGuid, "OSB_INSTANCE_ID", getVariableValueAsString("OSB_INSTANCE_ID"));
      }
    }
    catch (SQLException e) {
      // A SQL failure and an unknown entity produce the same log and job message.
      getLogger().severe("Unable to save properties. " + e.getMessage(), e);

      throwError("Unable to save properties. " + e.getMessage());
    }
    catch (InvalidEntityException e) {
      getLogger().severe("Unable to save properties. " + e.getMessage(), e);

      throwError("Unable to save properties. " + e.getMessage());
    }

  }

  /**
   * @param tgtGuid
   * @param propName
   * @param propValue
   * @throws SQLException
   */
  private void saveProp(String tgtGuid, String propName, String propValue) throws SQLException
  {
    // The statement is closed in the finally block, but the connection from getConn is not,
    // because this method does not own it.
    CallableStatement cStmt = null;
    ResultSet rSet = null;

    // The shared repository connection is reused for each property, and each call commits on it.
    Connection conn = getConn();
    try {

      // The PL/SQL call takes the target GUID, property name and value as bind parameters in that
      // order, so values are never pasted into the SQL text.
      cStmt = conn.prepareCall("BEGIN " + "ssa_dbaas_request.add_db_tgt_prop_scalar_prop" + "(?,?,?); END;");

      cStmt.setString(1, tgtGuid);
      cStmt.setString(2, propName);
      cStmt.setString(3, propValue);
      cStmt.execute();
      // The commit after each call makes every property durable on its own and does not wait for
      // the rest of the step.
      conn.commit();

    }
    finally {
      // JDBCUtil.close releases the statement whether execute succeeded or threw.
      JDBCUtil.close(cStmt, rSet);
    }
  }

  /**
   * Constructs name of pluggable database
   *
   * @return pdbName
   */
  private String constructPDBEMTargetName()
  {
    // Joins the container name and the upper-cased service target name with an underscore, for
    // example cdb1 and sales give cdb1_SALES. Locale.US keeps the case mapping the same on every
    // server locale, and a null service target name would raise a NullPointerException.
    return getVariableValueAsString("REF_DB_NAME") + "_" + getVariableValueAsString("PDBSERVICE_TARGET_NAME").toUpperCase(Locale.US);
  }

  /**
   * Set cost center for service instance created for service from request
   *
   * @throws ProcedureException
   *
   */
  private void setCostCenter() throws ProcedureException
  {
    // Works on the pluggable target by name with the fixed type oracle_pdb, and its one property
    // is the cost center.
    ManageableEntity serviceEntity = new ManageableEntity("oracle_pdb", this.m_targetPDBInstance.getName());
    EntityManager entityManager = EntityManager.instance();

    // Update the value of the cost center property for the service target
    TargetProperty tp = new TargetProperty("orcl_gtp_cost_center", getRequestData().getOwner(), "INSTANCE");
    TargetProperty[] tgtProps = new TargetProperty[1];
    tgtProps[0] = tp;
    // The entity carries only this one property, so the save below touches nothing else.
    serviceEntity.setProperties(tgtProps);
    ManageableEntity[] meList = {serviceEntity};
    try {
      // The save uses the shared repository connection from getConn.
      entityManager.saveProperties(getConn(), meList);
    }
    catch (SQLException e) {

      // Each catch gives its own message for the cause: repository error, unknown target,
      // inapplicable property, missing privilege or an unavailable target.
      getLogger().severe("Unable to set the cost center property. " + e.getMessage(), e);

      throwError("Unable to set the cost center property. " + e.getMessage());

    }
    catch (InvalidEntityException e) {

      getLogger().severe("Unable to set the cost center property. The service target is not available in EM. " + e.getMessage(), e);

      throwError("Unable to set the cost center property. The service target is not available in EM. " + e.getMessage());

    }
    catch (InvalidPropertyException e) {

      getLogger().severe("Unable to set the cost center property. This property is not applicable for service target. " + e.getMessage(), e);

      throwError("Unable to set the cost center property. This property is not applicable for service target. " + e.getMessage());

    }
    catch (InsufficientPrivilegesException e) {

      getLogger().severe("Unable to set the cost center property due to insufficient privileges. " + e.getMessage(), e);

      throwError("Unable to set the cost center property due to insufficient privileges. " + e.getMessage());

    }
    catch (EntityException e) {

      getLogger().severe("Unable to set the cost center property as the target is not available. " + e.getMessage(), e);

      throwError("Unable to set the cost center property. " + e.getMessage());

    }
  }

  /**
   *
   * Registers target with SSA for service.
   *
   * @throws ProcedureException
   */
  private void registerTargetWithSSA() throws ProcedureException
  {
    // Stays null when no service instance row exists yet, and that null triggers registration
    // below.
    String entityGuid = null;
    // The zone named in the request becomes the resource provider of the new service instance.
    ManageableEntity zoneEntity = new ManageableEntity(getRequestData().getZoneType(), getRequestData().getZoneName());
    writeDebugMsgToJobLog("\n register targets : " + getRequestData().getZoneType());
    writeDebugMsgToJobLog("\n register targets : " + getRequestData().getZoneName());

    // The framework call takes a set per resource provider, and here it holds only the one
    // pluggable instance.
    Set<CfwServiceInstance> serviceInstances = new HashSet<CfwServiceInstance>(1);
    // The service instance is keyed by the pluggable target's name and type, and the target GUID
    // is set alongside.
    CfwServiceInstance serviceInstance = new CfwServiceInstance(this.m_targetPDBInstance.getName(), this.m_targetPDBInstance.getType());

    serviceInstance.setResourceprovider(zoneEntity);
    serviceInstance.setTargetGuid(this.m_targetPDBInstance.getGUID());
    writeDebugMsgToJobLog("\n PDB targets : " + this.m_targetPDBInstance.getName());
    writeDebugMsgToJobLog("\n PDB targets : " + this.m_targetPDBInstance.getType());

    // The container database is listed as the single underlying resource of the service instance.
    List<ManageableEntity> resources = new ArrayList<ManageableEntity>();
    ManageableEntity resource = new ManageableEntity(getVariableValueAsString("REF_DB_TYPE"), getVariableValueAsString("REF_DB_NAME"));
    writeDebugMsgToJobLog("\n REF DB targets : " + getVariableValueAsString("REF_DB_TYPE"));
    writeDebugMsgToJobLog("\n REF DB targets : " + getVariableValueAsString("REF_DB_NAME"));

    resources.add(resource);
    serviceInstance.setResources(resources);

    serviceInstances.add(serviceInstance);

    try {
      // Checks whether this request already has a service instance for the pluggable target, so a
      // rerun does not register it twice.
      entityGuid = checkserviceInstancesExists(getConn(), this.m_targetPDBInstance.getName(), this.m_targetPDBInstance.getType());
    }
    catch (SQLException ex) {
      // A SQL error here ends the method at once with a ProcedureException and does not go through
      // throwError.
      throw new ProcedureException("Error fetching connection.", ex);
    }

    // A non-empty GUID means registration already happened, so the framework call is skipped and
    // only a log line is written.
    if (!SsaCommonUtil.isNullOrEmpty(entityGuid)) {
      writeDebugMsgToJobLog("\n\t Target details already exists\n");
    }
    else {
      // Starts as true so that, if setCfwContext throws before assigning it, the finally block
      // still receives a defined flag.
      boolean isContextSetAlready = true;
      try {
        // Returns whether a framework context already existed, and that flag lets removeCfwContext
        // below decide what to remove.
        isContextSetAlready = SsaCommonUtil.setCfwContext();
        RequestManagerFactory reqMgrFactory = RequestManagerFactory.getInstance();
        RequestManager reqManager = reqMgrFactory.getRequestManager();
        String poolGuid = getRequestData().getPoolGuid();
        writeDebugMsgToJobLog("\n Pool guid : " + poolGuid);
        writeDebugMsgToJobLog("\n Request ID  : " + getRequestData().getRequestId().intValue());
        // The framework expects a map from resource provider GUID to service instances, and here
        // the request's pool GUID is the only key.
        Map<String, Set<CfwServiceInstance>> rscProvGuidToServices = new HashMap<String, Set<CfwServiceInstance>>(1);
        rscProvGuidToServices.put(poolGuid, serviceInstances);
        // registerServiceInstance takes the request id as an int, so intValue narrows the long id.
        reqManager.registerServiceInstance(getRequestData().getRequestId().intValue(), rscProvGuidToServices);
      }
      catch (RequestException e) {
        getLogger().severe("Unable to update the request with target details...", e);
        throwError("Unable to update the request with target details... " + e.getMessage());
      }
      catch (SQLException e) {
        getLogger().severe("Unable to update the request with target details...", e);
        throwError("Unable to update the request with target details... " + e.getMessage());
      }
      finally {
        // Runs on success and on failure so that the framework context state is put back either
        // way.
        SsaCommonUtil.removeCfwContext(isContextSetAlready);
      }
    }
  }

  /**
   * Set preferred credentials for container DB.
   */
  private void setCredentials() throws ProcedureException
  {

    // Preferred credentials are set only for references of the named-credential type, and any
    // other reference type is skipped without a message.
    EMCredentialService cs = EMSecurityContext.getCredentialService();
    EMCredentialReference ref = getDbCredRef();
    EMCredentialReferenceForCredName namedCred = null;

    // The database credential reference becomes the container's DBCredsSYSDBA preferred
    // credential, under the named credential's owner and name.
    if (ref.getCredReferenceType().equals(EMCredentialReference.CredReferenceType.CRED_REF_TYPE_NAME)) {

      namedCred = (EMCredentialReferenceForCredName) ref;

      // Now set the preferred credentials
      try {
        // Both preferred-credential calls target the container, not the pluggable database, which
        // gets its own credential below.
        cs.setPreferredCredential(getConn(), this.m_targetCDBInstance.getName(), this.m_targetCDBInstance.getType(), "DBCredsSYSDBA", namedCred.getCredOwner(), namedCred.getCredName());
      }
      catch (EMCredentialException e) {
        getLogger().severe("Exception occured while setting the preferred credentials for the database. " + e.getMessage(), e);

        throwError("Exception occured while setting the preferred credentials for the database. " + e.getMessage());
      }

    }

    // now process the host credentials
    ref = getHostCredRef();
    // The host credential reference is handled the same way and stored as DBHostCreds on the
    // container.
    if (ref.getCredReferenceType().equals(EMCredentialReference.CredReferenceType.CRED_REF_TYPE_NAME)) {
      namedCred = (EMCredentialReferenceForCredName) ref;
      // Now set the preferred credentials
      try {
        cs.setPreferredCredential(getConn(), this.m_targetCDBInstance.getName(), this.m_targetCDBInstance.getType(), "DBHostCreds", namedCred.getCredOwner(), namedCred.getCredName());
      }
      catch (EMCredentialException e) {
        getLogger().severe("Exception occured while setting the preferred credentials for the database. " + e.getMessage(), e);

        throwError("Exception occured while setting the preferred credentials for the database. " + e.getMessage());
      }
    }

    // Runs after the container credentials and sets the pdbGuid field as a side effect.
    SetPDBPrefferedCredentials();

  }

  /**
   * Grant view privs on cdb and pdb target and transfer ownership to account user.
   *
   * @throws ProcedureException
   */
  private void grantSSAUserTargetPrivileges() throws ProcedureException
  {
    // The pluggable and container entities are built from their resolved instances, so
    // fetchDbDetails must have run.
    ManageableEntity pdbme = new ManageableEntity(this.m_targetPDBInstance.getType(), this.m_targetPDBInstance.getName());
    ManageableEntity cdbme = new ManageableEntity(this.m_targetCDBInstance.getType(), this.m_targetCDBInstance.getName());
    String targetGuid = null;
    try {
      // The pluggable target GUID is looked up first, and ownership of the pluggable target passes
      // to the request owner.
      targetGuid = EntityManager.instance().getEntityGuid(getConn(), pdbme);
      SchaasRequestModel.transferTargetOwnShip(getConn(), targetGuid, getRequestData().getOwner());
      // The same variable is reused for the container GUID, which only gets view privileges for
      // the owner, not ownership.
      targetGuid = EntityManager.instance().getEntityGuid(getConn(), cdbme);
      SchaasRequestModel.grantViewPrivileges(getConn(), targetGuid, getRequestData().getOwner());
      writeDebugMsgToJobLog("\n transfer ownership  : " + getRequestData().getOwner());

    }
    catch (InvalidEntityException e) {
      // An unknown entity and a SQL error are reported with the same message.
      getLogger().severe("Exception occured while fetching entity of the service target. " + e.getMessage(), e);

      throwError("Exception occured while fetching entity of the service target. " + e.getMessage());
    }
    catch (SQLException e) {
      getLogger().severe("Exception occured while fetching entity of the service target. " + e.getMessage(), e);

      throwError("Exception occured while fetching entity of the service target. " + e.getMessage());
    }

  }

  /**
   * @throws ProcedureException
   *
   */
  private void clearInProgress() throws ProcedureException
  {
    // The in-progress entry is keyed by the container's GUID, so the container entity is resolved
    // first.
    ManageableEntity me = new ManageableEntity(this.m_targetCDBInstance.getType(), this.m_targetCDBInstance.getName());
    // The placement model is bound to the request's pool name and type, so only that pool's
    // in-progress data is touched.
    PdbaasPlacementModel model = new PdbaasPlacementModel(getRequestData().getPoolName(), getRequestData().getPoolType());

    try {
      String guid = EntityManager.instance().getEntityGuid(getConn(), me);
      // Removes only the row for this container and this request id.
      model.delTgtFromInProgress(getConn(), guid, getRequestData().getRequestId().longValue());

    }
    catch (InvalidEntityException e) {
      // A GUID lookup failure and a failed delete get different messages.
      getLogger().severe("Unable to fetch the database details. " + e.getMessage(), e);

      throwError("Unable to fetch the database details. " + e.getMessage());
    }
    catch (SQLException e) {
      getLogger().severe("Unable to delete in progress data. " + e.getMessage(), e);

      throwError("Unable to delete in progress data. " + e.getMessage());
    }
  }

  /**
   *
   */
  private void triggerCollection()
  {
    // Collects the names of the database instances that receive a collection run.
    List<String> sidList = new ArrayList<String>();
    ManageableEntity me = new ManageableEntity(this.m_targetCDBInstance.getType(), this.m_targetCDBInstance.getName());
    try {
      // For a rac_database container, the SID property of each entity linked by a cluster_contains
      // association is used; any other type uses the container target name itself.
      if (this.m_targetCDBInstance.getType().equals("rac_database")) {

        // A null association list leaves the SID list empty, so no database collection runs but
        // the step continues.
        List<AssocInstance> assocInstances = EntityManager.instance().getAssociations(getConn(), me, "cluster_contains");

        if (assocInstances != null) {
          for (AssocInstance assocInstance : assocInstances) {
            ManageableEntity asoccEntity = assocInstance.getSource();
            // Associated entities without a SID property are skipped.
            String sid = getTargetProperty(asoccEntity.getProperties(), "SID");
            if (sid != null) {
              sidList.add(sid);
            }
          }
        }
      }
      else {
        sidList.add(this.m_targetCDBInstance.getName());
      }
      // Logs the comma-joined list, for example orcl1,orcl2 for a two-instance cluster, or an
      // empty string when nothing was found.
      writeDebugMsgToJobLog("\nList of databases on which the collection will be triggered " + SsaCommonUtil.implodeList(sidList, ","));
      // Each name is scheduled as an oracle_database target, and a failure on one name is logged
      // without stopping the others.
      for (String sid : sidList) {
        try {
          scheduleCollections(sid, "oracle_database");
        }
        catch (Exception ex) {
          writeDebugMsgToJobLog("Exception ocurred while running collection.");
          getLogger().severe("Exception ocurred while running collection." + ex.getMessage(), ex);
        }
      }
      // The pluggable target gets a collection only when RUN_COLLECTIONS equals true, ignoring
      // case; null or any other value skips it.
      String runCollections = getVariableValueAsString("RUN_COLLECTIONS");
      // Has its own try so that a failing pluggable collection is logged the same way as the
      // per-instance failures.
      try {
        if ("true".equalsIgnoreCase(runCollections)) {
          scheduleCollections(this.m_targetPDBInstance.getName(), this.m_targetPDBInstance.getType());
        }
      }
      catch (Exception ex) {
        writeDebugMsgToJobLog("Exception ocurred while running collection.");
        getLogger().severe("Exception ocurred while running collection." + ex.getMessage(), ex);
      }
    }
    catch (SQLException e) {
      // Errors from the association lookup are written to the job log and server log but not
      // rethrown, so post-processing goes on without collections.
      getLogger().severe("Exception occured while fetching entity. " + e.getMessage() + "\n", e);

      writeErrMsgToJobLog("Exception occured while fetching entity. " + e.getMessage() + "\n");

    }
    catch (EntityException e) {
      getLogger().severe("Exception occured while fetching entity. " + e.getMessage() + "\n", e);

      writeErrMsgToJobLog("Exception occured while fetching entity. " + e.getMessage() + "\n");

    }
    catch (Exception e) {
      getLogger().severe("Exception occured while triggering collection. " + e.getMessage() + "\n", e);

      writeErrMsgToJobLog("Exception occured while triggering collection. " + e.getMessage() + "\n");

    }

  }

  /**
   * Creates a named credential for the PDB admin user, if it does not exist yet,
   * and sets it as the preferred normal credential of the pluggable database.
   *
   * @throws ProcedureException
   */
  private void SetPDBPrefferedCredentials() throws ProcedureException
  {

    // Credential writes and the commit use the connection from EMSecurityContext, while the GUID
    // lookup uses getConn.
    try {
      EMSecurityContext.getSecurityContext();
      EMCredentialService cs = EMSecurityContext.getCredentialService();
      Connection conn = EMSecurityContext.getConnection();
      EMCredentialInfo credinfo = EMCredentialObjectFactory.createCredentialInfo();
      // The credential is owned by the EM user of the current security context.
      String ownerName = EMSecurityContext.getSecurityContext().getEMUser();
      String guid = null;
      // The PDB admin user name and password come from job variables and form a credential with
      // the normal role.
      String masterUName = getVariableValueAsString("PDB_ADMIN_USER_NAME");
      String masterPwd = getVariableValueAsString("PDB_ADMIN_PASSWORD");
      DBCreds dbcredsNormal = DBCreds.createDBCreds(masterUName, masterPwd, "normal");
      // The pluggable target GUID makes the credential name unique per target, for example User_
      // followed by that GUID.
      this.pdbGuid = EntityManager.instance().getEntityGuid(getConn(), new ManageableEntity(this.m_targetPDBInstance.getType(), this.m_targetPDBInstance.getName()));
      String credname = "User_" + this.pdbGuid;
      credinfo.setCredName(credname);
      // A null or empty result means no credential with this name exists for the owner yet.
      guid = isCredNameExisting(cs, credname, ownerName);
      // When the credential already exists, nothing is created and the preferred credential is
      // left as it is, so a rerun does not duplicate it.
      if (SsaCommonUtil.isNullOrEmpty(guid)) {
        // Creates the credential, saves its reference and sets it as the pluggable target's
        // DBCredsNormal preferred credential, all before the single commit.
        guid = cs.createCredential(conn, credinfo, dbcredsNormal);
        // Then save the new credentials.
        cs.saveCredentialReference(conn, cs.getCredentialReference(guid));
        cs.setPreferredCredential(conn, this.m_targetPDBInstance.getName(), this.m_targetPDBInstance.getType(), "DBCredsNormal", ownerName,
            credname);
        // The commit is reached only on the create path, and earlier failures are caught below
        // without committing.
        conn.commit();
      }

    }
    catch (SQLException e) {

      // SQL, credential and entity failures are logged and passed to throwError, so the whole
      // credential setup fails the step.
      getLogger().severe("Exception occured while setting the preferred credentials for the pluggable database. " + e.getMessage(), e);

      throwError("Exception occured while setting the preferred credentials for the pluggable database. " + e.getMessage());

    }
    catch (EMCredentialException e) {
      getLogger().severe("Exception occured while setting the preferred credentials for the pluggable database. " + e.getMessage(), e);

      throwError("Exception occured while setting the preferred credentials for the pluggable database. " + e.getMessage());

    }
    catch (InvalidEntityException e) {
      getLogger().severe("Exception occured while fetching PDB Details from repositrory. " + e.getMessage(), e);

      throwError("Exception occured while while fetching PDB Details from repositrory. " + e.getMessage());
    }

  }

  /**
   * @param cs
   * @param credName
   * @param credOwner
   */
  private String isCredNameExisting(EMCredentialService cs, String credName, String credOwner)
  {
    // Stays null if the lookup throws, so the caller treats a lookup error as "does not exist".
    String existingCredGuid = null;
    try {
      // Looks the credential up by owner and name, not by GUID.
      existingCredGuid = cs.getCredentialId(credOwner, credName);
    }
    catch (EMCredentialException ece) {
      // Do nothing/log this is expected case to be handled
      getLogger().info("Error during checking if the cred is available " + ece.getMessage(), new Object[] {});
    }
    // Whatever the service returned is passed back unchanged, and the caller checks it for null or
    // empty.
    return existingCredGuid;
  }

  /**
   * @param props
   * @param propertyName
   */
  private String getTargetProperty(TargetProperty[] props, String propertyName)
  {
    // Returns null when props is null or no property has the given name.
    String propValue = null;
    if (props != null) {
      // Scans every property without stopping early, so with duplicate names the last match wins;
      // propertyName must not be null.
      for (TargetProperty prop : props) {
        String propName = prop.getName();
        // Properties with a null name are skipped.
        if ((propName != null) && propertyName.equals(propName)) {
          propValue = prop.getValue();
        }
      }
    }
    return propValue;
  }

  /**
   * @param gdbName
   * @param tType
   * @throws Exception
   */
  private void scheduleCollections(String gdbName, String tType) throws Exception
  {
    // Prints a section header before each call, so one header appears per scheduled target.
    printHeader("Trigger collections for Storage and CPU Utilization");
    // The URL of the agent that monitors the target is looked up; if it is empty, nothing is
    // triggered.
    String emdURL = TargetManager.getInstance().getAgentEmdUrl(gdbName, tType, getConn());
    writeDebugMsgToJobLog("\nAbout to trigger collection....");

    // With no agent URL, or with a null client, the method triggers nothing and returns without
    // throwing.
    if (!SsaCommonUtil.isNullOrEmpty(emdURL)) {
      TMClient tmClient = TMClientFactory.getTMClient(emdURL);
      // The target id is built from type and name in that order, matching the TargetID.generateID
      // signature.
      TargetID tid = TargetID.generateID(tType, gdbName);
      if (null != tmClient) {
        // Build the collection list
        List<CollectionID> collection = new ArrayList<CollectionID>();
        // A pluggable target gets the oracle_pdbconfig collection and any other type gets
        // oracle_dbconfig; the type check ignores case.
        if (tType.equalsIgnoreCase("oracle_pdb")) {
          collection.add(new CollectionID(tid, "oracle_pdbconfig"));
        }
        else {
          collection.add(new CollectionID(tid, "oracle_dbconfig"));
        }
        List<TMMetricInput> metrics = new ArrayList<TMMetricInput>();
        // A single default TMMetricInput is passed with the collection list.
        metrics.add(new TMMetricInput());

        // Trigger collection run
        Collection<TMCollectionStatus> status = tmClient.runCollections(collection, metrics);
        // A null or empty status collection just skips the id logging.
        if ((null != status) && !status.isEmpty()) {
          Iterator<TMCollectionStatus> itr = status.iterator();
          while (itr.hasNext()) {
            TMCollectionStatus collectionStat = itr.next();
            writeDebugMsgToJobLog("\nTrigger collection for statistic with id: " + collectionStat.getId());
          }
        }
      }
    }
    // This line is written whenever no exception was thrown, including the cases where nothing was
    // triggered.
    writeDebugMsgToJobLog("\nAll metric collections triggered successfully....");

  }

  /**
   *
   * @param conn
   * @param targetName
   * @param targetType
   * @return
   * @throws SQLException
   */
  private String checkserviceInstancesExists(Connection conn, String targetName, String targetType) throws SQLException
  {

    // Stays null when no row matches, and the caller reads that as "not registered yet".
    String targetGuid = null;
    // The query filters on instance name, instance type and this step's request id, so an instance
    // from another request does not count.
    final String GET_REQUEST_DATA = "select INSTANCE_GUID from GP_CFW_ALL_SVC_INST_REQUESTS where INSTANCE_NAME = ? and INSTANCE_TYPE = ? and REQUEST_ID = ?";

    PreparedStatement pStmt = null;
    ResultSet rs = null;
    try {

      // Only the statement and result set are closed; the caller keeps ownership of the
      // connection.
      pStmt = conn.prepareStatement(GET_REQUEST_DATA);
      pStmt.clearParameters();
      pStmt.setString(1, targetName);
      pStmt.setString(2, targetType);
      // The request id is bound as a long, with no narrowing to int.
      pStmt.setLong(3, getRequestData().getRequestId().longValue());
      rs = pStmt.executeQuery();
      if (rs != null) {
        // Reads every row, so if several match, the GUID of the last row read is returned.
        while (rs.next()) {
          targetGuid = rs.getString(1);
        }
      }
    }
    finally {
      JDBCUtil.close(pStmt, rs);
    }
    return targetGuid;
  }

  /**
   * Fills the global and custom target property lists from the request values.
   */
  public void updateTargetList()
  {
    // These locals shadow the m_targetPropList field, so the field is not changed here.
    List<TargetPropertyBean> m_targetPropList = m_tgtPropertyInputParam.getTargetPropList();
    List<TargetPropertyBean> m_targetPropListCustom = m_tgtPropertyInputParam.getTargetPropListCustom();
    
    List<String> targetPropList = null;
    
    // The request's TARGET_PROP_LIST value is split into the two bean lists of the input parameter
    // object, which are changed in place.
    targetPropList = getListValue("TARGET_PROP_LIST");
    TargetPropertyCommonUtil.convertTargetPropToList(targetPropList, m_targetPropList, m_targetPropListCustom);

  }

  /**
   * @throws ProcedureException
   */
  private void setTargetProperty() throws ProcedureException
  {
    // The bean list is taken from the input parameter object and filled in place by the conversion
    // below.
    final List<TargetPropertyBean> m_GlobaltargetPropList = m_tgtPropertyInputParam.getTargetPropList();
       
    List<String> targetPropList = null;
    
    // Reads the request's TARGET_PROP_LIST job variable and turns it into beans in the global list
    // only.
    targetPropList = getListValue("TARGET_PROP_LIST");
    TargetPropertyCommonUtil.convertTargetPropToList(targetPropList, m_GlobaltargetPropList);

	
    // The property changes apply to the pluggable target by name, with type oracle_pdb.
    ManageableEntity serviceEntity = new ManageableEntity("oracle_pdb",this.m_targetPDBInstance.getName());
    EntityManager entityManager = EntityManager.instance();

    // Each member is a map whose prop_disp_name is matched against bean names and whose prop_type
    // is the property name saved on the target.
    List targetMembersList = TargetPropertyCommonUtil.getTargetPropMap("oracle_pdb");
    HashMap<String,String> targetMember = null;
    Iterator targetIterator = targetMembersList.listIterator();
    // The list capacity is the number of request beans; it only sizes the list and does not limit
    // it.
    int size = m_GlobaltargetPropList.size();
    // Properties are collected in the order of the member list, one for each bean whose name
    // matches.
    List<TargetProperty> tgtPropItems = new ArrayList<TargetProperty>(size);
    // This is the same list the conversion above filled, read again from the input parameter
    // object.
    final List<TargetPropertyBean> m_targetPropList = m_tgtPropertyInputParam.getTargetPropList();
    // The field is reset to an empty list, so getTargetPropList returns an empty list after this
    // step.
    this.m_targetPropList = new ArrayList<TargetPropertyBean>();
    // For example, a member with prop_disp_name Dept and prop_type p1 and a bean Dept set to HR
    // give the property p1 = HR at INSTANCE level.
    while (targetIterator.hasNext())
    {
        targetMember = (HashMap<String, String>) targetIterator.next();
        TargetProperty tp = null;
        for (TargetPropertyBean bean : m_targetPropList)
         {
         // The match ignores case, and every matching bean adds a property, so duplicate bean
         // names add duplicate entries.
         if (bean.getTargetProp().equalsIgnoreCase(targetMember.get("prop_disp_name")))
         {
             tp = new TargetProperty(targetMember.get("prop_type"), bean.getTargetPropValue(), "INSTANCE");
             tgtPropItems.add(tp);
         }
      }
    }
    // Beans with no matching member are dropped; an empty result still sets an empty property
    // array below.
    TargetProperty[] tgtProps = tgtPropItems.toArray(new TargetProperty[tgtPropItems.size()]);

    
    if (null != tgtProps)
    {
        for (TargetProperty tg : tgtProps)
        {
          writeDebugMsgToJobLog("\n Tgt property " + tg.getName() + " =  " + tg.getValue());
        }
    }
    
    // Only the matched properties go on the entity, and this save is separate from the custom
    // property save.
    serviceEntity.setProperties(tgtProps);
    ManageableEntity[] meList = { serviceEntity };

    try
    {
        // The save uses the shared repository connection, and each failure type below gets its own
        // message.
        entityManager.saveProperties(getConn(), meList);
    }
    catch (SQLException e)
    {

      getLogger().severe("Unable to set the target property. " + e.getMessage(), e);

        throwError("Unable to set the target property. " + e.getMessage());

    }
    catch (InvalidEntityException e)
    {

        getLogger().severe("Unable to set the target property. The service target is not available in EM. " + e.getMessage(), e);

        throwError("Unable to set the target property. The service target is not available in EM. " + e.getMessage());

    }
    catch (InvalidPropertyException e)
    {

        getLogger().severe("Unable to set the target property. This property is not applicable for service target. " + e.getMessage(), e);

        throwError("Unable to set the target property. This property is not applicable for service target. " + e.getMessage());

    }
    catch (InsufficientPrivilegesException e)
    {

        getLogger().severe("Unable to set the target property due to insufficient privileges. " + e.getMessage(), e);

        throwError("Unable to set the target property due to insufficient privileges. " + e.getMessage());

    }
    catch (EntityException e)
    {

        getLogger().severe("Unable to set the target property as the target is not available. " + e.getMessage(), e);

        throwError("Unable to set the target property. " + e.getMessage());

    }
  }
  
  /**
   * @throws ProcedureException
   */
  private void setCustomTargetProperty() throws ProcedureException
  {
    // Same flow as setTargetProperty, but it reads CUSTOM_TARGET_PROP_LIST and matches against the
    // custom member list.
    final List<TargetPropertyBean> m_targetPropListCustom = m_tgtPropertyInputParam.getTargetPropListCustom();
       
    List<String> targetPropList = null;
    
    targetPropList = getListValue("CUSTOM_TARGET_PROP_LIST");
    // Fills only the custom bean list of the input parameter object, in place.
    TargetPropertyCommonUtil.convertTargetPropToList(targetPropList, m_targetPropListCustom);

	
    ManageableEntity serviceEntity = new ManageableEntity("oracle_pdb",this.m_targetPDBInstance.getName());
    EntityManager entityManager = EntityManager.instance();

    // The custom members give both the display names to match and the property names to store.
    List targetMembersList = TargetPropertyCommonUtil.getCustomTargetPropMap("oracle_pdb");
    HashMap<String,String> targetMember = null;
    Iterator targetIterator = targetMembersList.listIterator();
    int size = targetMembersList.size();
    // Here the list capacity is the number of allowed custom properties rather than the size of
    // the request list.
    List<TargetProperty> tgtPropItems = new ArrayList<TargetProperty>(size);
    final List<TargetPropertyBean> m_targetPropList = m_tgtPropertyInputParam.getTargetPropListCustom();
    // Clears the field again, so after both property steps it holds an empty list.
    this.m_targetPropList = new ArrayList<TargetPropertyBean>();
    while (targetIterator.hasNext())
    {
        targetMember = (HashMap<String, String>) targetIterator.next();
        TargetProperty tp = null;
        for (TargetPropertyBean bean : m_targetPropList)
         {
         // Matching ignores case, so a bean named region matches a member whose display name is
         // Region.
         if (bean.getTargetProp().equalsIgnoreCase(targetMember.get("prop_disp_name")))
         {
             tp = new TargetProperty(targetMember.get("prop_type"), bean.getTargetPropValue(), "INSTANCE");
             tgtPropItems.add(tp);
         }
      }
    }
    // Unmatched custom beans are dropped before the save.
    TargetProperty[] tgtProps = tgtPropItems.toArray(new TargetProperty[tgtPropItems.size()]);

    
    if (null != tgtProps)
    {
        for (TargetProperty tg : tgtProps)
        {
          writeDebugMsgToJobLog("\n Tgt custom property " + tg.getName() + " =  " + tg.getValue());
        }
    }
    
    // The custom properties are saved in their own call, after the global ones.
    serviceEntity.setProperties(tgtProps);
    ManageableEntity[] meList = { serviceEntity };

    try
    {
        entityManager.saveProperties(getConn(), meList);
    }
    catch (SQLException e)
    {

      // The messages here match those in setTargetProperty, so the log does not show which of the
      // two saves failed.
      getLogger().severe("Unable to set the target property. " + e.getMessage(), e);

        throwError("Unable to set the target property. " + e.getMessage());

    }
    catch (InvalidEntityException e)
    {

        getLogger().severe("Unable to set the target property. The service target is not available in EM. " + e.getMessage(), e);

        throwError("Unable to set the target property. The service target is not available in EM. " + e.getMessage());

    }
    catch (InvalidPropertyException e)
    {

        getLogger().severe("Unable to set the target property. This property is not applicable for service target. " + e.getMessage(), e);

        throwError("Unable to set the target property. This property is not applicable for service target. " + e.getMessage());

    }
    catch (InsufficientPrivilegesException e)
    {

        getLogger().severe("Unable to set the target property due to insufficient privileges. " + e.getMessage(), e);

        throwError("Unable to set the target property due to insufficient privileges. " + e.getMessage());

    }
    catch (EntityException e)
    {

        getLogger().severe("Unable to set the target propertyas the target is not available. " + e.getMessage(), e);

        throwError("Unable to set the target property. " + e.getMessage());

    }
  }

  /**
   * @param pdbName
   * @param sessionsLimit
   * @throws ProcedureException
   */
  private void setSessionsLimit(String pdbName, double sessionsLimit) throws ProcedureException
  {
    // This method opens the connection itself, so it also closes it in the finally block.
    Connection conn = null;
    PreparedStatement pStmt = null;
    ResultSet rs = null;
    // String.valueOf of a double always has a decimal point, for example 250.0.
    String sessionsLimitValue = String.valueOf(sessionsLimit);
    try {
      EMCredentialReference dbCredRef = getDbCredRef();
      // The remote connection targets the pluggable database using the database credential
      // reference.
      RemotePDBConnectionImpl rconnPdb = new RemotePDBConnectionImpl(this.m_targetPDBInstance.getName(), "oracle_pdb", dbCredRef);
      // The fraction is cut off, not rounded, so 250.0 becomes 250 and 99.9 becomes 99.
      if (sessionsLimitValue != null && sessionsLimitValue.contains(".")) {
        StringBuffer bfr = new StringBuffer(sessionsLimitValue);
        sessionsLimitValue = bfr.substring(0, sessionsLimitValue.indexOf("."));
      }
      // The value is put straight into the ALTER SYSTEM text, since a parameter value cannot be
      // bound here.
      String SET_SESSIONS_PARAMETER = " ALTER SYSTEM SET sessions = " + String.valueOf(sessionsLimitValue) + "";

      writeDebugMsgToJobLog("\n\nSetting sessions at the PDB level..");
      // The statement runs on a new connection to the pluggable database, not on the repository
      // connection.
      conn = rconnPdb.createConnection();
      pStmt = conn.prepareStatement(SET_SESSIONS_PARAMETER);
      pStmt.clearParameters();
      pStmt.executeUpdate();
      writeDebugMsgToJobLog("Done.");
      writeDebugMsgToJobLog("\nSuccessfully set sessions limit to " + sessionsLimit + " for the PDB : " + pdbName);
    }
    catch (EMCredentialException e) {
      getLogger().severe("Unable to set the sessions limit for the PDB : " + pdbName + ", " + e.getMessage(), e);
      writeDebugMsgToJobLog("Failed.");
    }
    catch (TargetException e) {
      getLogger().severe("Unable to set the sessions limit for the PDB : " + pdbName + ", " + e.getMessage(), e);
      writeDebugMsgToJobLog("Failed.");
    }
    catch (SQLException e) {
      getLogger().severe("Unable to set the sessions limit for the PDB : " + pdbName + ", " + e.getMessage(), e);
      writeDebugMsgToJobLog("Failed.");
    }
    finally {
      JDBCUtil.close(conn, pStmt, rs);
    }
  }

  /**
   * @param pdbName
   * @param storageLimit
   * @throws ProcedureException
   */
  private void setStorageLimit(String pdbName, String storageLimit) throws ProcedureException
  {
    // This method owns the connection it opens and closes it in the finally block.
    Connection conn = null;
    PreparedStatement pStmt = null;
    ResultSet rs = null;
    try {
      // A null or empty limit means unlimited storage, so no statement runs.
      if (SsaCommonUtil.isNullOrEmpty(storageLimit)) {
        writeDebugMsgToJobLog("\nThis PDB has unlimited storage.");
        return;
      }
      EMCredentialReference dbCredRef = getDbCredRef();
      // Each unit of the limit becomes 1024 megabytes, for example 2.5 gives 2560 and the
      // statement uses MAXSIZE 2560M; non-numeric input throws NumberFormatException, which is not
      // caught.
      BigDecimal maxStorage = new BigDecimal(Double.parseDouble(storageLimit)).multiply(new BigDecimal(1024));
      RemotePDBConnectionImpl rconnPdb = new RemotePDBConnectionImpl(this.m_targetPDBInstance.getName(), "oracle_pdb", dbCredRef);
      // The database name comes from the pluggable target's Name property when it is set.
      String dbName = this.m_targetPDBInstance.getProperties().getValue("Name");
      if (SsaCommonUtil.isNullOrEmpty(dbName)) {
        // Otherwise it is the second underscore-separated part of the target name, so cdb1_SALES
        // gives SALES; a name without an underscore throws an ArrayIndexOutOfBoundsException.
        dbName = this.m_targetPDBInstance.getName().split("_")[1];
      }
      // toBigInteger drops any fraction, so the megabyte value is always whole.
      String SET_STORAGE_SIZE = " ALTER PLUGGABLE DATABASE " + dbName + " STORAGE (MAXSIZE " + maxStorage.toBigInteger() + "M"
          + ")";

      writeDebugMsgToJobLog("\n\nSetting storage limit at the PDB level..");
      // The statement runs on a new connection to the pluggable database, opened with the database
      // credential.
      conn = rconnPdb.createConnection();
      pStmt = conn.prepareStatement(SET_STORAGE_SIZE);
      pStmt.clearParameters();
      pStmt.executeUpdate();
      writeDebugMsgToJobLog("Done.");
      writeDebugMsgToJobLog("\nSuccessfully set storage limit to " + maxStorage.toBigInteger() + "M" + " for the PDB with name : " + dbName);
    }
    catch (EMCredentialException e) {
      getLogger().severe("Unable to set the storage limit for the PDB : " + pdbName + ", " + e.getMessage(), e);
      writeDebugMsgToJobLog("Failed.");
    }
    catch (TargetException e) {
      getLogger().severe("Unable to set the sessions limit for the PDB : " + pdbName + ", " + e.getMessage(), e);
      writeDebugMsgToJobLog("Failed.");
    }
    catch (SQLException e) {
      getLogger().severe("Unable to set the sessions limit for the PDB : " + pdbName + ", " + e.getMessage(), e);
      writeDebugMsgToJobLog("Failed.");
    }
    finally {
      JDBCUtil.close(conn, pStmt, rs);
    }
  }

  /**
   * @param m_requestId
   * @return Map
   */
  private Map<ResourceConstraint, Object> fetchRequestedValues(long m_requestId) throws ProcedureException
  {
    // Builds a map from resource constraint to the requested amount.
    Map<ResourceConstraint, Object> requested = null;
    WorkLoad workload = null;
    try {
      EMSecurityContext.getSecurityContext();
      EMSecurityContext.getCredentialService();
      // The workload is read on the security-context connection, in the locale of the current
      // execution context.
      Connection m_conn = EMSecurityContext.getConnection();
      workload = WorkLoadFactory.instance().fetchWorkLoadForRequest(m_conn, m_requestId, EMExecutionContext.getExecutionContext().getLocale());
      requested = new HashMap<ResourceConstraint, Object>();
      for (ResourceAttribute attribute : workload.getAttributes()) {
        // Thousands separators are stripped before parsing, so 1,500 becomes 1500.0.
        String attrValue = attribute.getValue();
        if (attrValue != null) {
          attrValue = attrValue.replace(",", "");
        }
        ResourceConstraint constraint = getRscContraintFromInternalName(attribute.getName());
        // getRscContraintFromInternalName never returns null, so every attribute with a numeric
        // value is parsed and stored.
        if (constraint != null && attrValue != null) {
          try {
            // For example, a Sessions attribute with value 1,500 stores PDB_SESSIONS as 1500.0,
            // and a second attribute that maps to the same constraint overwrites the first.
            requested.put(constraint, Double.parseDouble(attrValue));
          }
          catch (NumberFormatException e) {
            // Non-numeric values are logged and skipped, so one bad attribute does not fail the
            // request.
            writeDebugMsgToJobLog("\nSkipping non-numeric workload attribute " + attribute.getName());
          }
        }
      }
      // Every request counts as exactly one pluggable database, whatever the workload holds.
      requested.put(ResourceConstraint.NUMBER_OF_PLUGGBLE_DATABASES, 1d);

      return requested;
    }
    catch (SQLException e) {
      // Only SQL errors are caught, and they are rethrown as a ProcedureException without going
      // through throwError.
      getLogger().severe("Exception occured while fetching the requested workload. " + e.getMessage(), e);
      throw new ProcedureException("Exception occured while fetching the requested workload. " + e.getMessage(), e);
    }
  }

  /**
   * @param name
   * @return ResourceConstraint
   */
  private ResourceConstraint getRscContraintFromInternalName(String name)
  {
    // Matching is exact and case-sensitive: CPU, Memory and Sessions map to their own constraints,
    // and any other name, such as cpu, maps to STORAGE.
    ResourceConstraint constraint = null;
    // A null name throws a NullPointerException here.
    if (name.equals("CPU")) {
      constraint = ResourceConstraint.CPU;
    }
    else if (name.equals("Memory")) {
      constraint = ResourceConstraint.MEMORY;
    }
    else if (name.equals("Sessions")) {
      constraint = ResourceConstraint.PDB_SESSIONS;
    }
    else {
      constraint = ResourceConstraint.STORAGE;
    }
    return constraint;
  }
 
  /**
   * Replaces the list, but a later setTargetProperty or setCustomTargetProperty resets it to
   * empty.
   */
  public void setTargetPropList(List<TargetPropertyBean> m_targetPropList)
  {
      this.m_targetPropList = m_targetPropList;
  }

  /**
   * Returns the field as last set, which is an empty list once either property step has run.
   */
  public List<TargetPropertyBean> getTargetPropList()
  {
      return this.m_targetPropList;
  }
  
  /**
   * A value set before executeStep is replaced, because executeStep creates a new input parameter
   * object.
   */
  public void setTgtPropertyInputParam(TargetPropertyInputParam m_tgtPropertyInputParam)
  {
      this.m_tgtPropertyInputParam = m_tgtPropertyInputParam;
  }

  /**
   * Returns the object that executeStep created, or null before the first run if the setter was
   * never called.
   */
  public TargetPropertyInputParam getTgtPropertyInputParam()
  {
    return this.m_tgtPropertyInputParam;
  }

}
