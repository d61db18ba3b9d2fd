/*
 * Runs the final step of a schema provisioning request. It loads the reference database named in
 * job variables, configures the newly created service target, and then cleans up. executeStep
 * drives a fixed order. First, fetchDbDetails fills m_targetInstance, which most later methods
 * read, so it must run first. Next, performtPostProcessing reads DBSERVICE_NAME into
 * m_serviceTargetName and applies, in turn, grants, preferred credentials, standard and custom
 * properties, cost center, ownership, an OSB id row and request registration, then triggers metric
 * collection. Finally, the input file's directory is removed from the host, the in-progress row is
 * cleared and the artifact entry dropped. Most failures are logged and handed to throwError, but
 * collection failures only reach the job log.
 */
package oracle.sysman.ssa.dbaas.model.sch.func.request;

import java.io.IOException;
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
import java.util.Map;
import java.util.Set;

import oracle.sysman.emInternalSDK.cfw.core.entity.CfwServiceInstance;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestException;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestManager;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestManagerFactory;
import oracle.sysman.emInternalSDK.core.provapp.metadata.exception.ProvAppIllegalDataFormatException;
import oracle.sysman.emSDK.agent.CollectionID;
import oracle.sysman.emSDK.agent.TargetID;
import oracle.sysman.emSDK.agent.client.TMClient;
import oracle.sysman.emSDK.agent.client.TMClientFactory;
import oracle.sysman.emSDK.agent.client.TMCollectionStatus;
import oracle.sysman.emSDK.agent.client.TMMetricInput;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredName;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.target.AssocInstance;
import oracle.sysman.emSDK.core.target.EntityException;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.InsufficientPrivilegesException;
import oracle.sysman.emSDK.core.target.InvalidEntityException;
import oracle.sysman.emSDK.core.target.InvalidPropertyException;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.RemoteOperationException;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.job.model.JobTarget;
import oracle.sysman.emSDK.job.model.Target;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.common.beans.TargetPropertyInputParam;
import oracle.sysman.ssa.dbaas.model.common.template.beans.TargetPropertyBean;
import oracle.sysman.ssa.dbaas.model.sch.SchaasGrantMasterSchema;
import oracle.sysman.ssa.dbaas.model.sch.func.SchaasAbstractComputeStep;
import oracle.sysman.ssa.dbaas.model.sch.placement.SchaasPlacementModel;
import oracle.sysman.ssa.dbaas.util.TargetPropertyCommonUtil;

/**
 * Extends SchaasAbstractComputeStep, whose variable lookups, repository connection, logger and
 * job-log writers every method here relies on. The four fields carry state from one method to the
 * next within a single executeStep run.
 */
public class SchaasPostProcessing extends SchaasAbstractComputeStep {
  /**
   * Reference database loaded by fetchDbDetails. It stays null until that call succeeds, so
   * grants, credentials, registration, collection and cleanup all depend on fetchDbDetails running
   * first.
   */
  private TargetInstance m_targetInstance = null;
  /**
   * Name of the new service target, set from DBSERVICE_NAME in performtPostProcessing. The cost
   * center, property, ownership, OSB id and registration calls all build their oracle_dbsvc entity
   * from it.
   */
  private String m_serviceTargetName = null;
  /**
   * Holds the standard and custom property bean lists. executeStep replaces it with a fresh
   * instance on each run, so a value passed earlier through setTgtPropertyBean does not survive
   * into executeStep.
   */
  private TargetPropertyInputParam m_tgtPropertyBean = null;
  /**
   * Reset to a new empty list by both setTargetProperty and setCustomTargetProperty, and exposed
   * through getTargetPropList and setTargetPropList.
   */
  private List<TargetPropertyBean> m_targetPropList = null;
  
  public SchaasPostProcessing() {
    super(SchaasPostProcessing.class, false);
  }
  
  /**
   * Order matters. The property bean must exist before performtPostProcessing reads its lists, and
   * cleanup runs only after post processing returns. If an earlier step ends with
   * ProcedureException, the input directory, in-progress row and artifact entry are left in place.
   */
  @Override
  public void executeStep() throws ProcedureException{
    // step 1: Fetch Target Details:
    fetchDbDetails();
    m_tgtPropertyBean = new TargetPropertyInputParam();
    // Called with the service target type before any property method reads the bean's standard or
    // custom lists.
    m_tgtPropertyBean.getTgtPorpList("oracle_dbsvc");
    // step 2: Set Credentials, Grants, Cost Center, Target properties
    performtPostProcessing();
    //step 3: Delete input file directory from host & Reset InProgress & Remove entry from Artifact table
    deleteDirectory();  // remove directory of the input file
    clearInProgress();  // clear in progress
    // Runs last and is keyed by the ssaRequestId job variable, after the directory and in-progress
    // cleanup above have been attempted.
    removeArtifactTableEntry(getVariableValueAsString("ssaRequestId"));  
  }

  /**
   * Method to fetch details of the ref database from EM
   * @throws ProcedureException
   */
  private void fetchDbDetails() throws ProcedureException {
    // REF_DB_NAME and REF_DB_TYPE name the reference database; registerTargetWithSSA reads them
    // again to list that database as the service's single resource.
    String targetName = getVariableValueAsString("REF_DB_NAME");
    String targetType = getVariableValueAsString("REF_DB_TYPE");
    try {
      // get target instance
      m_targetInstance = TargetManager.getInstance().getTargetInstance(targetName, targetType);

      // log
      writeDebugMsgToJobLog("\n----------------------------------------------------------------------------------\n");
      writeDebugMsgToJobLog("\t\t\tTarget Details");
      writeDebugMsgToJobLog("\n----------------------------------------------------------------------------------\n");
      // Display names are used only for the job log; later lookups use getName, getType and
      // getGUID.
      writeDebugMsgToJobLog("Database name: " + m_targetInstance.getDisplayName());
      writeDebugMsgToJobLog("\nDatabase type: " + m_targetInstance.getTypeDisplayName());
    } catch (TargetException e) {
      getLogger().severe("Exception occured while fetching target data. " + e.getMessage(), e);
      throwError("Unable to fetch target data from repository. " + e.getMessage());
    }
  }

  /**
   * Method to perform the post processing 
   * @throws ProcedureException
   */
  private void performtPostProcessing() throws ProcedureException {
    // Unlike the other lookups, this one passes getExecData, so the service name is read against
    // that data.
    m_serviceTargetName = getVariableValueAsString("DBSERVICE_NAME", getExecData());
    // Grants and credentials act on the reference database. Every call after them works on the
    // service target named by m_serviceTargetName, which is why that field is set first.
    setGrantsToMasterAccount();
    setCredentials();
    setTargetProperty();
    setCustomTargetProperty();
    // The cost center is the request owner, written as an instance property of the service target.
    setCostCenter(m_serviceTargetName);
    grantSSAUserTargetPrivileges();
    // Stores the OSB id row only after ownership is set, using the service target GUID looked up
    // again inside.
    saveTargetProperty();
    // Registration first checks the repository and skips when this request already has an instance
    // row, so rerunning the step does not register twice.
    registerTargetWithSSA(m_serviceTargetName); 
    
    // triggerCollection declares no checked exception and catches all Exceptions itself, so
    // collection problems never raise ProcedureException from here.
    triggerCollection();
  }

  /**
   * Method for setting grants to the schemas from the master account
   * @throws ProcedureException
   */
  private void setGrantsToMasterAccount() throws ProcedureException{
    

    List<String> schemaList=null;
    try {
      
      String createSchemaOption = getVariableValueAsString("CREATE_SCHEMA_OPTION");
      
      // Only SCHAAS option SCHEMAS_FROM_PROFILE, in any letter case, can lead to grants; any other
      // value only writes the log line below. The option must be non-null for equalsIgnoreCase to
      // be called.
      if(createSchemaOption.equalsIgnoreCase("SCHEMAS_FROM_PROFILE")) {   
        schemaList = getSchemaList(getVariableValueAsString("CREATE_SCHEMA_OPTION" ));
        
        // A one-entry list is treated like the empty schema option and gets no grants. Any other
        // size, including zero, takes the grant branch, so two schemas such as A and B both
        // receive grants from the master account.
        if (schemaList.size() == 1) {
          
          writeDebugMsgToJobLog("\nNo grants required for master schema as empty schema option is selected.\n");
        } else {

          // The connection is requested for the reference database's name and type, not the
          // repository connection from getConn, because the grants are applied to that database.
          Connection conn = getRemoteConnection(m_targetInstance.getName(),
                                                m_targetInstance.getType());

          String masterAccount = getVariableValueAsString("MASTER_ACCOUNT");
          // The grant helper gets the schema list and an output writer obtained from the execution
          // context with the repository connection.
          SchaasGrantMasterSchema grants =
              new SchaasGrantMasterSchema(conn, schemaList, getExecutionContext()
                  .getOutputWriter(getConn()));
          grants.grantMasterSchemaPrivileges(masterAccount);
        }
      } else {
        writeDebugMsgToJobLog("\nNo grants required for master schema as empty schema option is selected.\n");
      }
    } catch (ProvAppIllegalDataFormatException e) {
      getLogger().severe("\nSchema remap not in proper format. " + e.getMessage(), e);
      throwError("\nSchema remap not in proper format. " + e.getMessage());
    } catch (IOException e) {
      getLogger().severe("\nUnable to write data to output log. " + e.getMessage(), e);
      throwError("\nUnable to write data to output log. " + e.getMessage());
    } catch (TargetException e) {
      getLogger().severe("\nUnable to fetch the target data from repository. " + e.getMessage(), e);
      throwError("\nUnable to fetch the target data from repository. " + e.getMessage());
    } catch (EMCredentialException e) {
      getLogger().severe("\nUnable to fetch credentials from repository. " + e.getMessage(), e);
      throwError("\nUnable to fetch credentials from repository. " + e.getMessage());
    } catch (SQLException e) {
      getLogger().severe("\nUnable to fetch data from repos. " + e.getMessage(), e);
      throwError("\nUnable to fetch data from repos. " + e.getMessage());
    }
  }

  /**
   * Method to set cost center to the service target
   * @param serviceTargetName
   * @throws ProcedureException
   */
  private void setCostCenter(String serviceTargetName) throws ProcedureException{
    // A new entity for the service target carries just the orcl_gtp_cost_center property, valued
    // with the request owner and scoped INSTANCE.
    ManageableEntity serviceEntity = new ManageableEntity("oracle_dbsvc",serviceTargetName);
    EntityManager entityManager = EntityManager.instance();
    TargetProperty tp = new TargetProperty("orcl_gtp_cost_center", getRequestData().getOwner(), "INSTANCE");
    TargetProperty[] tgtProps = new TargetProperty[1];
    tgtProps[0] = tp;
    serviceEntity.setProperties(tgtProps);
    ManageableEntity[] meList = {serviceEntity};
    try {
      // Each EntityManager failure type maps to its own message, so the job log shows whether the
      // target, the property or the privileges were at fault.
      entityManager.saveProperties(getConn(), meList); 
    } catch (SQLException e) {
      getLogger().severe("Unable to set the cost center property. " + e.getMessage(), e);
      throwError("Unable to set the cost center property. "+e.getMessage());
    } catch (InvalidEntityException e) {
      getLogger().severe("Unable to set the cost center property. The service target is not available in EM. " + e.getMessage(), e);
      throwError("Unable to set the cost center property. The service target is not available in EM. "+e.getMessage());
    } catch (InvalidPropertyException e) {
      getLogger().severe("Unable to set the cost center property. This property is not applicable for service target. " + e.getMessage(), e);
      throwError("Unable to set the cost center property. This property is not applicable for service target. "+e.getMessage());
    } catch (InsufficientPrivilegesException e) {
      getLogger().severe("Unable to set the cost center property due to insufficient privileges. " + e.getMessage(), e);
      throwError("Unable to set the cost center property due to insufficient privileges. "+e.getMessage());
    } catch (EntityException e) {
      getLogger().severe("Unable to set the cost center property as the target is not available. " + e.getMessage(), e);
      throwError("Unable to set the cost center property. "+e.getMessage());
    }
  }

  /**
   * This method registers the  differnet services instances by a request with the SSA.
   * @param serviceTargetName
   * @throws ProcedureException
   */
  private void registerTargetWithSSA(String serviceTargetName) throws ProcedureException {
    String entityGuid = null;
    // The zone from the request data becomes the resource provider of the service instance.
    ManageableEntity zoneEntity = new ManageableEntity(getRequestData().getZoneType(),getRequestData().getZoneName());
    Set<CfwServiceInstance> serviceInstances = new HashSet<CfwServiceInstance>(1);
    CfwServiceInstance serviceInstance = new CfwServiceInstance(serviceTargetName, "oracle_dbsvc");
    serviceInstance.setResourceprovider(zoneEntity);
    // The GUID set here is the reference database's, taken from m_targetInstance, not a GUID of
    // the service target.
    serviceInstance.setTargetGuid(m_targetInstance.getGUID());

    List<ManageableEntity> resources = new ArrayList<ManageableEntity>();
    // The reference database, identified again from REF_DB_TYPE and REF_DB_NAME, is the instance's
    // only resource.
    ManageableEntity resource = new ManageableEntity(getVariableValueAsString("REF_DB_TYPE"),
                                                     getVariableValueAsString("REF_DB_NAME"));
    resources.add(resource);                                                
    serviceInstance.setResources(resources);
    serviceInstances.add(serviceInstance);
    
    try {
      // A SQLException here is wrapped straight into ProcedureException instead of going through
      // throwError.
      entityGuid = checkserviceInstancesExists(getConn(), serviceTargetName, "oracle_dbsvc");
    } catch (SQLException ex) {
      throw new ProcedureException("Error fetching connection.", ex);
    }
    
    // Registration happens only when no GUID was found for this request, that is, when the lookup
    // returned null or empty.
    if (SsaCommonUtil.isNullOrEmpty(entityGuid)) {
      
      // Starts true, which is the value the finally block passes to removeCfwContext if
      // setCfwContext throws before assigning it.
      boolean isContextSetAlready = true;
      
      try {
        isContextSetAlready = SsaCommonUtil.setCfwContext();
        
        RequestManagerFactory reqMgrFactory = RequestManagerFactory.getInstance();
        RequestManager reqManager = reqMgrFactory.getRequestManager();

        String poolGuid = getRequestData().getPoolGuid();
        Map<String, Set<CfwServiceInstance>> rscProvGuidToServices =
              new HashMap<String, Set<CfwServiceInstance>>(1);
        // The one-entry map keys the request's pool GUID to the single-element set, so the
        // instance is registered under that pool.
        rscProvGuidToServices.put(poolGuid, serviceInstances);

        // The request id is narrowed to int for this call, while the SQL lookups use its long
        // value.
        reqManager.registerServiceInstance(getRequestData().getRequestId().intValue(),
                                           rscProvGuidToServices);

      } catch (RequestException e) {
        getLogger().severe("Unable to update the request with target details...", e);
        throwError("Unable to update the request with target details... "+e.getMessage());
      } catch (SQLException e) {
        getLogger().severe("Unable to update the request with target details...", e);
        throwError("Unable to update the request with target details... "+e.getMessage());
      } finally {
          // Runs on success and on failure, passing back exactly what setCfwContext returned.
          SsaCommonUtil.removeCfwContext(isContextSetAlready);
      }
    } else {
      writeDebugMsgToJobLog("\n\t Target details already exists\n");
    }
    
  }

  /**
   * Method for setting preferred credentials
   * @throws ProcedureException
   */
  private void setCredentials() throws ProcedureException {
    EMCredentialService cs = EMSecurityContext.getCredentialService();
    EMCredentialReference ref = getDbCredRef();
    EMCredentialReferenceForCredName namedCred = null;
    
    // Only a named credential reference is applied; any other reference type is skipped without a
    // log line. The database credential becomes the DBCredsSYSDBA preferred credential of the
    // reference database, under the credential's owner and name.
    if(ref.getCredReferenceType().equals(EMCredentialReference.CredReferenceType.CRED_REF_TYPE_NAME)){
      namedCred = (EMCredentialReferenceForCredName)ref;
      try {
        cs.setPreferredCredential(getConn(),m_targetInstance.getName(), m_targetInstance.getType(), "DBCredsSYSDBA",namedCred.getCredOwner(),namedCred.getCredName());
      } catch (EMCredentialException e) {
        getLogger().severe("Exception occured while setting the preferred credentials for the database. " + e.getMessage(), e);
        throwError("Exception occured while setting the preferred credentials for the database. "+e.getMessage());
      }
    }
 
    // The host credential is also stored against the reference database target, not the host,
    // under the DBHostCreds set.
    ref = getHostCredRef();
    if(ref.getCredReferenceType().equals(EMCredentialReference.CredReferenceType.CRED_REF_TYPE_NAME)){
      namedCred = (EMCredentialReferenceForCredName)ref;
      try {
        cs.setPreferredCredential(getConn(),m_targetInstance.getName(), m_targetInstance.getType(), "DBHostCreds",namedCred.getCredOwner(),namedCred.getCredName());
      } catch (EMCredentialException e) {
        getLogger().severe("Exception occured while setting the preferred credentials for the database. " + e.getMessage(), e);
        throwError("Exception occured while setting the preferred credentials for the database. "+e.getMessage());
      }      
    }
    
  }

  /**
   * This method transfers the service target ownership to the request owner
   * @throws ProcedureException
   */
  private void grantSSAUserTargetPrivileges() throws ProcedureException {
    // Resolves the service target's GUID in the repository, then transfers ownership to the
    // request owner. Both calls share one try, so a failed lookup means the transfer is never
    // attempted.
    ManageableEntity me = new ManageableEntity("oracle_dbsvc",m_serviceTargetName);
    String targetGuid = null;
    try {
      targetGuid = EntityManager.instance().getEntityGuid(getConn(), me); 
      SchaasRequestModel.transferTargetOwnShip(getConn(), targetGuid, getRequestData().getOwner());
    } catch (InvalidEntityException e) {
      getLogger().severe("Exception occured while fetching entity of the service target. " + e.getMessage(), e);
      throwError("Exception occured while fetching entity of the service target. "+e.getMessage());     
    } catch (SQLException e) {
      getLogger().severe("Exception occured while fetching entity of the service target. " + e.getMessage(), e);
      throwError("Exception occured while fetching entity of the service target. "+e.getMessage());
    }
  }

  /**
   * This method deletes the in-progress entries of the database for this request from the repository.
   * @throws ProcedureException
   */
  private void clearInProgress() throws ProcedureException {
    // The in-progress row is identified by the reference database's GUID and the request id. The
    // placement model is built for the request's pool name and type.
    ManageableEntity me = new ManageableEntity(m_targetInstance.getType(),m_targetInstance.getName());
    SchaasPlacementModel model = new SchaasPlacementModel(getRequestData().getPoolName(), getRequestData().getPoolType());
    String guid = null;
    try {
      guid = EntityManager.instance().getEntityGuid(getConn(), me);
      model.delTgtFromInProgress(getConn(), guid, getRequestData().getRequestId().longValue());
    } catch (InvalidEntityException e) {
      getLogger().severe("Unable to fetch the database details. " + e.getMessage(), e);
      throwError("Unable to fetch the database details. "+e.getMessage());
    } catch (SQLException e) {
      getLogger().severe("Unable to delete in progress data. " + e.getMessage(), e);
      throwError("Unable to delete in progress data. "+e.getMessage());
    }
    
  }

  /**
   * Method ot trigger collection on the database instances.
   */
  private void triggerCollection() {
    List<String> sidList = new ArrayList<String>();
    ManageableEntity me = new ManageableEntity(m_targetInstance.getType(),m_targetInstance.getName());
    try {
      /* In case of RAC target type for collection use sid for each instance rather than sid for database */
      if(m_targetInstance.getType().equals("rac_database")) {
          List<AssocInstance> assocInstances = EntityManager.instance()
                  .getAssociations(getConn(), me, "cluster_contains");

       // A null association list, or an instance whose properties lack a SID, adds nothing, so the
       // list can end up empty and no collection runs.
       if (assocInstances != null) {
      
         for (AssocInstance assocInstance : assocInstances) {
        
           ManageableEntity asoccEntity = assocInstance.getSource();
           String sid = getTargetProperty(asoccEntity.getProperties(),
                                         "SID");
        
           if (sid != null) {
               sidList.add(sid);
           }
         }
       }
      } else {
          sidList.add(m_targetInstance.getProperty("SID"));
      }
      
      writeDebugMsgToJobLog("\nList of databases on which the " +
                            "collection will be triggered " +
              SsaCommonUtil.implodeList(sidList, ","));
      
      // Each SID is scheduled as an oracle_database target. An exception for one SID leaves the
      // loop, so the remaining SIDs are not scheduled.
      for (String sid : sidList) {
        scheduleCollections(sid, "oracle_database");
      }
    } catch (SQLException e) {
      getLogger().severe("Exception occured while fetching entity. " + e.getMessage()+"\n", e);
      writeErrMsgToJobLog("Exception occured while fetching entity. " +
              e.getMessage()+"\n");
    } catch (EntityException e) {
      getLogger().severe("Exception occured while fetching entity. " + e.getMessage()+"\n", e);
      writeErrMsgToJobLog("Exception occured while fetching entity. " +
              e.getMessage()+"\n");
    } catch (Exception e) {
      getLogger().severe("Exception occured while triggering collection. " + e.getMessage()+"\n", e);
      writeErrMsgToJobLog("Exception occured while triggering collection. "+e.getMessage()+"\n");
    }

  }
  
  /**
   * Method to fetch the value of the given property from the property list
   * @param props
   * @param propertyName
   * @return
   */
  private String getTargetProperty(TargetProperty[] props, String propertyName){
     // Scans every property without stopping early, so with duplicate names the last match wins:
     // entries SID=a then SID=b give b. A null array, entries with null names or no match all give
     // null.
     String propValue = null;
     if(props!=null){
       for(TargetProperty prop:props){
         String propName = prop.getName();
         if(propName!=null){
           if(propertyName.equals(propName)){
             propValue = prop.getValue();
           }
         }
       }
     }
     return propValue;
   }

    /**
     * The SID from triggerCollection is used as the target name both for the agent URL lookup and
     * for the TargetID.
     */
    private void scheduleCollections(String gdbName,
                                     String tType)  throws Exception{


     printHeader("Trigger collections for Storage and CPU Utilization");
      // With an empty URL or a null client nothing is run, and the closing success message is
      // written either way.
      String emdURL =
          TargetManager.getInstance().getAgentEmdUrl(gdbName, tType, getConn());
      writeDebugMsgToJobLog("\nAbout to trigger collection....");

      /* Run collection for collection_name = oracle_dbconfig */

      if (!(SsaCommonUtil.isNullOrEmpty(emdURL))) {

          TMClient tmClient = TMClientFactory.getTMClient(emdURL);

         TargetID tid = TargetID.generateID(tType, gdbName);

         if (null != tmClient) {

             List<CollectionID> collection = new ArrayList<CollectionID>();
             // Requests only the oracle_dbconfig collection, with one default TMMetricInput.
             collection.add(new CollectionID(tid, "oracle_dbconfig"));
             List<TMMetricInput> metrics = new ArrayList<TMMetricInput>();
             metrics.add(new TMMetricInput());
             Collection<TMCollectionStatus> status =
                 tmClient.runCollections(collection, metrics);

             // Each returned status is logged by its id; a null or empty result logs nothing.
             if (null != status && !status.isEmpty()) {

                 Iterator<TMCollectionStatus> itr = status.iterator();
            
                 while (itr.hasNext()) {
                
                     TMCollectionStatus collectionStat = itr.next();
                     writeDebugMsgToJobLog("\nTrigger collection for statistic with id: " +
                                           collectionStat.getId());
                 }
             }

      }
    }

     writeDebugMsgToJobLog("\nAll metric collections triggered successfully....");

  }
  
  /**
   * Builds a small perl script and runs it on the target host through %perlbin%/perl, with no
   * arguments and the given credential reference.
   */
  private void deleteDirectory(Target tgt, EMCredentialReference credsRef, 
                               String dirName) throws RemoteOperationException, CommException {
        
    final String PERL_COMMAND = "%perlbin%/perl";
    
    // path goes into a single-quoted perl literal, so only backslash and quote need escaping
    String quotedDirName = String.valueOf(dirName).replace("\\", "\\\\").replace("'", "\\'");
    
    StringBuffer input = new StringBuffer();
    input.append("#!/usr/bin/perl \n"); 
    input.append("use File::Path;\n"); 
    input.append("use File::Spec;\n");
    input.append("use File::Basename;\n");
    // The single-quoted perl literal stops $ or @ in the path from being interpolated.
    input.append("my $dirN = '" + quotedDirName + "'; \n");
    // The script removes the parent directory of the given file, not the file alone. For example,
    // /tmp/req/input.xml makes rmtree delete /tmp/req and everything in it.
    input.append("my $dir= dirname($dirN);\n");
    input.append("rmtree( $dir );\n"); 
    input.append("exit 0; \n");
        
    String script = input.toString();
    String[] output = new String[1];
    getExecutionContext().executeRemoteCommand(PERL_COMMAND, new String[0], tgt, credsRef,
                                               script, output);
  }
  
  /**
   * Method to delete the directory containing the input file from the host
   * @throws ProcedureException
   */
  private void deleteDirectory() throws ProcedureException {
    // Targets the reference database's host, using the same host credential reference that
    // setCredentials stores.
    Target target = new JobTarget(m_targetInstance.getHost(),"host");
    // SCHAAS_SSA_INPUT_FILE holds a file path; the overload above removes the whole directory
    // containing that file.
    String ipFile = getVariableValueAsString("SCHAAS_SSA_INPUT_FILE");
    
    try {

      writeDebugMsgToJobLog("\nDeleting Temp File" + ipFile);
      deleteDirectory( target, getHostCredRef(), ipFile);
      
      
    } catch (RemoteOperationException e) {
      getLogger().severe("Exception occured while deleting file. " + e.getMessage(), e);
      throwError("Exception occured while deleting file.. "+e.getMessage());
    } catch (CommException e) {
      getLogger().severe("Exception occured while deleting file. " + e.getMessage(), e);
      throwError("Exception occured while deleting file.. "+e.getMessage());
    }    
  }
  
    /**
   * Method to check whether service instance is present in repository. 
   * @param conn
   * @param targetName
   * @param targetType
   * @return
   * @throws SQLException
   */
  private String checkserviceInstancesExists(Connection conn, 
                                    String targetName, 
                                    String targetType) 
    throws SQLException {
    
    String targetGuid = null;
    
    // Matches on the given instance name and type plus this request's id.
    final String GET_REQUEST_DATA = 
      "select INSTANCE_GUID from GP_CFW_ALL_SVC_INST_REQUESTS " + 
    "where INSTANCE_NAME = ? and INSTANCE_TYPE = ? and REQUEST_ID = ?";
    PreparedStatement pStmt = null;
    ResultSet rs = null;
    
    try {
      pStmt = conn.prepareStatement(GET_REQUEST_DATA);
      pStmt.clearParameters();
      pStmt.setString(1, targetName);
      pStmt.setString(2, targetType);
      pStmt.setLong(3, getRequestData().getRequestId().longValue());
      rs = pStmt.executeQuery();
      if(rs !=null){
          // If several rows match, the last GUID read is kept. No rows leaves null, which
          // registerTargetWithSSA treats as not yet registered.
          while(rs.next()){
              targetGuid = rs.getString(1);
          }
      } 
    } finally {
      // Runs even when the query throws; only the statement and result set are passed to close,
      // not the caller's connection.
      JDBCUtil.close(pStmt, rs);
    }
    
    return targetGuid;
  }
  

  /**
   * Inserts one positional row of target GUID, property name and value into
   * SSA_DBAAS_REQUEST_PROPERTIES. It uses a connection from EMSecurityContext rather than getConn,
   * and SQL errors are only written to the debug log, so a failed insert does not stop the step.
   */
  protected void addPropertyToPropertiesTable(String targetGuid,String propertyName,String propertyValue) throws ProcedureException{
      Connection conn = null;
      CallableStatement cStmt = null;
      try {
          String insertSql = "INSERT INTO SSA_DBAAS_REQUEST_PROPERTIES VALUES(?,?,?)";
          EMSecurityContext.getSecurityContext();
          conn = EMSecurityContext.getConnection();
          cStmt = conn.prepareCall(insertSql);
          cStmt.clearParameters();
          cStmt.setString(1, targetGuid);
          cStmt.setString(2, propertyName);
          cStmt.setString(3, propertyValue);
          cStmt.executeUpdate();
      } catch (SQLException e) {
          writeDebugMsgToJobLog("Unable to add the property to the properties table.\n" +
                                e.getMessage());
      } finally {
          // This connection is opened here, so it is closed here together with the statement.
          JDBCUtil.close(conn, cStmt);
      }
  }

    /**
     * Parses TARGET_PROP_LIST and passes it, with both the standard and custom bean lists, to the
     * three-argument convertTargetPropToList. m_tgtPropertyBean must already be set, either by
     * executeStep or by setTgtPropertyBean.
     */
    public void updateTargetList() throws ProcedureException {
        List<TargetPropertyBean> m_targetPropList =
            m_tgtPropertyBean.getTargetPropList();
        List<TargetPropertyBean> m_targetPropListCustom =
            m_tgtPropertyBean.getTargetPropListCustom();

        List<String> targetPropList = null;
        try {
            targetPropList = getListValue("TARGET_PROP_LIST");
        } catch (ProvAppIllegalDataFormatException e) {
            getLogger().severe("Target property specified in incorrect format. " +
                               e.getMessage(), e);
            throwError("Target Property specified in incorrect format.");
        }

        TargetPropertyCommonUtil.convertTargetPropToList(targetPropList,
                                                         m_targetPropList,
                                                         m_targetPropListCustom);

    }
    /**
     * Method to set the target property for the service target
     * @throws ProcedureException
     */
    private void setTargetProperty() throws ProcedureException{
      // Fills the standard bean list from TARGET_PROP_LIST, then matches each bean to the service
      // type's property definitions by display name. Matches are saved on the service target under
      // their prop_type, scoped INSTANCE.
      List<TargetPropertyBean> m_globalTargetPropList = m_tgtPropertyBean.getTargetPropList();
      
      List<String> targetPropList = null;

      try {
        targetPropList = getListValue("TARGET_PROP_LIST");
      } catch (ProvAppIllegalDataFormatException e) {
        getLogger().severe("Target property specified in incorrect format. " +
                           e.getMessage(), e);
        throwError("Target Property specified in incorrect format.");
      }
      
      TargetPropertyCommonUtil.convertTargetPropToList(targetPropList, m_globalTargetPropList);
      
      ManageableEntity serviceEntity = new ManageableEntity("oracle_dbsvc",m_serviceTargetName);
      EntityManager entityManager = EntityManager.instance();

      List targetMembersList = TargetPropertyCommonUtil.getTargetPropMap("oracle_dbsvc");
      HashMap<String, String> targetMember = null;
      Iterator targetIterator = targetMembersList.listIterator();
      // The array has one slot per bean, and each match fills the next slot. For example, three
      // beans of which two match definitions leave slots 0 and 1 filled and slot 2 null.
      int size = m_globalTargetPropList.size();
      
      TargetProperty[] tgtProps = new TargetProperty[size];
      int ctr = 0;
      List<TargetPropertyBean> m_targetPropList =  m_tgtPropertyBean.getTargetPropList();
      // Resets the field to an empty list, while matching uses the local list read from the bean
      // just above.
      this.m_targetPropList =  new ArrayList<TargetPropertyBean>();
      
      // The outer loop runs over definitions and the inner loop over beans, so slot order follows
      // the definition list, not the bean order.
      while (targetIterator.hasNext()) {

          targetMember = (HashMap)targetIterator.next();
          TargetProperty tp = null;

          for(TargetPropertyBean bean:m_targetPropList){
            
            // Display names are compared ignoring case, and each definition map is read by its
            // prop_disp_name and prop_type keys.
            if(bean.getTargetProp().equalsIgnoreCase(targetMember.get("prop_disp_name"))){
              tp = new TargetProperty(targetMember.get("prop_type"), bean.getTargetPropValue(), "INSTANCE");
              tgtProps[ctr] = tp;
              ctr++;
            }
          }
       }
      
      serviceEntity.setProperties(tgtProps);
      ManageableEntity[] meList = {serviceEntity};
      try {
        // All filled slots go out in one save for the single service entity.
        entityManager.saveProperties(getConn(), meList); 
      } catch (SQLException e) {
        getLogger().severe("Unable to set the target property. " + e.getMessage(), e);
        throwError("Unable to set the target property. "+e.getMessage());
      } catch (InvalidEntityException e) {
        getLogger().severe("Unable to set the target property. The service target is not available in EM. " + e.getMessage(), e);
        throwError("Unable to set the target property. The service target is not available in EM. "+e.getMessage());
      } catch (InvalidPropertyException e) {
        getLogger().severe("Unable to set the target property. This property is not applicable for service target. " + e.getMessage(), e);
        throwError("Unable to set the target property. This property is not applicable for service target. "+e.getMessage());
      } catch (InsufficientPrivilegesException e) {
        getLogger().severe("Unable to set the target property due to insufficient privileges. " + e.getMessage(), e);
        throwError("Unable to set the target property due to insufficient privileges. "+e.getMessage());
      } catch (EntityException e) {
        getLogger().severe("Unable to set the target property as the target is not available. " + e.getMessage(), e);
        throwError("Unable to set the target property. "+e.getMessage());
      }
    }
    
  /**
   * Method to set custom target property for the service target
   * @throws ProcedureException
   */
  private void setCustomTargetProperty() throws ProcedureException{
    // Same matching as setTargetProperty, but fed from CUSTOM_TARGET_PROP_LIST and the custom
    // definition map, so the custom properties go out in a second, separate save.
    List<TargetPropertyBean> m_targetPropListCustom = m_tgtPropertyBean.getTargetPropListCustom();
    
    List<String> targetPropList = null;
    try {
      targetPropList = getListValue("CUSTOM_TARGET_PROP_LIST");
    } catch (ProvAppIllegalDataFormatException e) {
      getLogger().severe("Target property specified in incorrect format. " +
                         e.getMessage(), e);
      throwError("Target Property specified in incorrect format.");
    }
    
    TargetPropertyCommonUtil.convertTargetPropToList(targetPropList, m_targetPropListCustom);
    
    ManageableEntity serviceEntity = new ManageableEntity("oracle_dbsvc",m_serviceTargetName);
    EntityManager entityManager = EntityManager.instance();

    List targetMembersList = TargetPropertyCommonUtil.getCustomTargetPropMap("oracle_dbsvc");
    HashMap<String, String> targetMember = null;
    Iterator targetIterator = targetMembersList.listIterator();
    // The array is sized by the number of beans. Unmatched slots stay null.
    int size = m_targetPropListCustom.size();
    
    TargetProperty[] tgtProps = new TargetProperty[size];
    int ctr = 0;
    List<TargetPropertyBean> m_targetPropList =  m_tgtPropertyBean.getTargetPropListCustom();
    // Resets the shared field again, replacing whatever setTargetProperty left there.
    this.m_targetPropList =  new ArrayList<TargetPropertyBean>();
    
    while (targetIterator.hasNext()) {

        targetMember = (HashMap)targetIterator.next();
        TargetProperty tp = null;

        for(TargetPropertyBean bean:m_targetPropList){
          
          if(bean.getTargetProp().equalsIgnoreCase(targetMember.get("prop_disp_name"))){
            tp = new TargetProperty(targetMember.get("prop_type"), bean.getTargetPropValue(), "INSTANCE");
            tgtProps[ctr] = tp;
            ctr++;
          }
        }
     }
    
    serviceEntity.setProperties(tgtProps);
    ManageableEntity[] meList = {serviceEntity};
    try {
      entityManager.saveProperties(getConn(), meList); 
    } catch (SQLException e) {
      getLogger().severe("Unable to set the target property. " + e.getMessage(), e);
      throwError("Unable to set the target property. "+e.getMessage());
    } catch (InvalidEntityException e) {
      getLogger().severe("Unable to set the target property. The service target is not available in EM. " + e.getMessage(), e);
      throwError("Unable to set the target property. The service target is not available in EM. "+e.getMessage());
    } catch (InvalidPropertyException e) {
      getLogger().severe("Unable to set the target property. This property is not applicable for service target. " + e.getMessage(), e);
      throwError("Unable to set the target property. This property is not applicable for service target. "+e.getMessage());
    } catch (InsufficientPrivilegesException e) {
      getLogger().severe("Unable to set the target property due to insufficient privileges. " + e.getMessage(), e);
      throwError("Unable to set the target property due to insufficient privileges. "+e.getMessage());
    } catch (EntityException e) {
      getLogger().severe("Unable to set the target propertyas the target is not available. " + e.getMessage(), e);
      throwError("Unable to set the target property. "+e.getMessage());
    }
  }
  /**
   * @param m_tgtPropertyBean the m_tgtPropertyBean to set
   */
  public void setTgtPropertyBean(TargetPropertyInputParam m_tgtPropertyBean) {
    this.m_tgtPropertyBean = m_tgtPropertyBean;
  }
  /**
   * @return the m_tgtPropertyBean
   */
  public TargetPropertyInputParam getTgtPropertyBean() {
    return m_tgtPropertyBean;
  }
  /**
   * @param m_targetPropList the m_targetPropList to set
   */
  public void setTargetPropList(List<TargetPropertyBean> m_targetPropList) {
    // During executeStep this list is replaced by both property methods, so a value set here
    // before the step runs does not last.
    this.m_targetPropList = m_targetPropList;
  }

  /**
   * @return the m_targetPropList
   */
  public List<TargetPropertyBean> getTargetPropList() {
    return m_targetPropList;
  }

/**
 * The method stores the osb instance id in the repository
 * @throws ProcedureException
 */
  private void saveTargetProperty() throws ProcedureException {
      // An empty or absent OSB_INSTANCE_ID skips the insert below, but the GUID lookup still runs.
      String osbInstanceId =  getVariableValueAsString("OSB_INSTANCE_ID");
      ManageableEntity me = new ManageableEntity("oracle_dbsvc",m_serviceTargetName);
      String targetGuid = null;
      try {
          // A repository error while resolving the service target's GUID ends the step when the
          // OSB id is to be inserted below.
          targetGuid = EntityManager.instance().getEntityGuid(getConn(), me); 
      } catch (InvalidEntityException e) {
          // An unknown service target goes to throwError whatever the OSB id is.
          getLogger().severe("Exception occured while fetching entity of the service target. " + e.getMessage(), e);
          throwError("Exception occured while fetching entity of the service target. "+e.getMessage());     
      } catch (SQLException e) {
          getLogger().severe("Exception occured while fetching entity of the service target. " + e.getMessage(), e);
          if(!SsaCommonUtil.isNullOrEmpty(osbInstanceId))
              throwError("Exception occured while fetching entity of the service target. "+e.getMessage());
      }
      
      // Only a non-empty id is stored, under the name OSB_INSTANCE_ID and keyed by the service
      // target GUID resolved above.
      if(!SsaCommonUtil.isNullOrEmpty(osbInstanceId))
          addPropertyToPropertiesTable(targetGuid,"OSB_INSTANCE_ID",osbInstanceId);
  }
}
