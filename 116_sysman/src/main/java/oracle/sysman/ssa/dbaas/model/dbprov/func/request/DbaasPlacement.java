package oracle.sysman.ssa.dbaas.model.dbprov.func.request;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.sysman.emInternalSDK.cfw.core.CfwException;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestManager;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestManagerFactory;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestStatus;
import oracle.sysman.emSDK.core.job.cred.exception.CredentialException;
import oracle.sysman.emSDK.core.job.procedure.TargetListDef;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.configuration.TargetList;
import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredName;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.target.EntityException;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.InvalidEntityException;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.common.beans.SsaDbTargetTypes;
import oracle.sysman.ssa.dbaas.model.common.placement.beans.TargetNode;
import oracle.sysman.ssa.dbaas.model.common.placement.exception.ValidateException;
import oracle.sysman.ssa.dbaas.model.common.util.SsaDbaasCommonUtil;
import oracle.sysman.ssa.dbaas.model.dbprov.exception.DbaasPlacementNotFeasibleException;
import oracle.sysman.ssa.dbaas.model.dbprov.func.DbaasAbstractComputeStep;
import oracle.sysman.ssa.dbaas.model.dbprov.placement.PlacementEngine;
import oracle.sysman.ssa.dbaas.model.dbprov.placement.RequestUtil;
import oracle.sysman.ssa.dbaas.model.dbprov.util.QueryEngine;
import oracle.sysman.ssa.dbaas.model.dbprov.util.SsaDbProvCommonProcedureUtil;

/**
 * Class that implements the logic of the placement step of the Procedure.
 * It calls the Placement Engine to fetch the list of nodes and sets the
 * host credential and preferred credential.
 */
public class DbaasPlacement extends DbaasAbstractComputeStep
{

  private static final Logger logger = Logger.getLogger(DbaasPlacement.class);

  private static final String POOL_TARGET_TYPE = "self_service_zone";

  /* Property Name of the Credential GUID Metadata in a Pool */
  private static final String  CREDENTIAL_GUID_PROP    = "normal_credential_guid";
  private static final String CREDS_SET_HOST_CREDS_NORMAL = "HostCredsNormal";

  private List<TargetNode> m_targetNodes = null;
  final String PLUGIN_VERSION = "12.1.0.5.0";
  private QueryEngine queryEngine ;
  private String requestId;

  private String m_sid = null;

  /**
   * Default Constructor...sets the name of the step.
   *
   */
  public DbaasPlacement()
  {
    STEP_NAME = "DBAAS_STEP_PLACEMENT_NAME";
  }

  /**
   * Executes the step which fetches the list of nodes and sets preferred
   * credentials for the candidate nodes. It also performs post-placement
   * operations like setting the target list and selecting the common oracle home
   * for RAC database.
   *
   * @return Object: Object to be passed to be passed to the next step.
   * @throws ProcedureException
   */
  @Override
  public Object execute() throws ProcedureException{
    String zoneName = getSelectedZoneName();
    writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PL_MSG_START", new Object[]{zoneName}));
    String requestId = getVariableValueAsString("ssaRequestId");
    this.requestId = requestId;
    this.queryEngine = new QueryEngine(zoneName,requestId,this.getConn());


    try
    {
        // Placement must run first: initializeTargetList reads both m_targetNodes and m_sid, which
        // are set only by fetchCandidateNodes.
        m_targetNodes     = fetchCandidateNodes(zoneName);

        String hostCreds= getVariableValueAsString("HOST_CREDS");
        writeDebugMsgToJobLog("\n HOST_CREDS="+hostCreds);

        //Completes the job progress data and sets the corresponding variables
        initializeTargetList();
        TargetList hostTargets = getExecData().getTargetList(
            "hostsForDBCreation");
        if(null != hostTargets.getValues()){
          writeDebugMsgToJobLog("\n\n Added "+hostTargets.getValues().size()+" hosts to the tgtList.\n");
          for (int i=0; i< hostTargets.getValues().size();i++){
            Target hostTarget = hostTargets.getValues().get(i);
              writeDebugMsgToJobLog("\t\t \""+hostTarget.getName()+"\"\n");
          }
        }

        // This step hands nothing to the next step; its results travel through execution variables
        // and target lists.
        return null;
      }
      catch(DbaasPlacementNotFeasibleException e)
      {
        // A request that cannot be placed is marked NO_RESOURCE_ERROR in the repository before the
        // step fails, so the request does not stay in an in-progress state.
        this.updateStatus();
        throw new ProcedureException(e.getMessage());
      }

  }


  /**
   * Method that marks this request as an unfulfilled request in the repository.
   * This method gets invoked when the placement service does not find any
   * compatible node for the requested DB.
   *
   * @throws ProcedureException
   */
  private void updateStatus() throws ProcedureException{
    // The value returned by setCfwContext is kept in this flag but is not read afterwards.
    boolean isContextSetAlready = true;
    try
    {
      //Set the CFW context.
      isContextSetAlready = SsaCommonUtil.setCfwContext();
      //Get the Request Manager Instance.
      RequestManagerFactory reqMgrFactory = RequestManagerFactory.getInstance();
      RequestManager reqManager = reqMgrFactory.getRequestManager();
      //Update the Status as "NO_RESOURCE_ERROR"
      reqManager.updateRequestStatus(Integer.parseInt(requestId), RequestStatus.NO_RESOURCE_ERROR);
    }
    catch(NumberFormatException e)
    {
      logger.severe("Request Id in incorrect format."+e.getMessage(),e);
      throw new ProcedureException("Request Id in incorrect format."+e.getMessage());
    }
    catch(CfwException e)
    {
      logger.severe("Unable to update the request status. "+e.getMessage(),e);
      throw new ProcedureException("Unable to update the request status. "+e.getMessage());
    }
    catch(SQLException e)
    {
        logger.severe("Unable to update the request status. "+e.getMessage(),e);
        throw new ProcedureException("Unable to update the request status. "+e.getMessage());

    }

  }

  /**
   * This method calls the Placement engine to place the request and returns
   * the list of nodes that is filtered down to the requested number of nodes.
   *
   * @param  zoneName - Self Service Zone
   * @return List<TargetNode> - List of Candidate Nodes
   * @throws ProcedureException
   */
   private List<TargetNode> fetchCandidateNodes(String zoneName) throws ProcedureException, DbaasPlacementNotFeasibleException{
     List<TargetNode> tgtNodeList = null;
     // This creates a local QueryEngine that shadows the field of the same name, so it is used
     // only for the pool lookup in this method.
     QueryEngine queryEngine = new QueryEngine(zoneName,requestId,this.getConn());

    try{

        //Fetch Memory Size from Compute Step.
        String memSize = getVariableValueAsString("MEM_SIZE");

        ConfigData configData =
          this.getVariableValueAsConfigData("DYNAMIC_CONFIG_DATA", this.getExecData());
        String storageType =
            SsaDbProvCommonProcedureUtil.getVariableValueAsString(
                configData, "DB_STORAGE_TYPE"
            );

         PlacementEngine engine = PlacementEngine.instance(zoneName, queryEngine.getSelectedPoolName(),SsaDbTargetTypes.DBAAS_POOL_TARGET_TYPE.getTargetType());

        //Calls the Placement Engine to place the request and creates the list of filtered down nodes.
        Map<String,Object> candidateDataNodeMap = engine.placeServiceRequest(this.getConn()
                                                                     ,this.getExecutionContext().getOutputWriter(this.getConn())
                                                                     ,new Double(memSize).doubleValue()
                                                                     ,isRAC()
                                                                     ,getInstanceCount()
                                                                     ,Long.valueOf(Long.parseLong(requestId))
                                                                     ,getVariableValueAsString("STORAGE_SIZE")
                                                                     ,"DB"
                                                                     ,"LISTENER_PORT"
                                                                     , storageType
                 ,null);

        // The engine returns its results in a map: the candidate nodes under "CANDIDATE_NODES_KEY"
        // and the SID under "SID_KEY"; the casts assume those value types.
        tgtNodeList = (List<TargetNode>)candidateDataNodeMap.get("CANDIDATE_NODES_KEY");
        m_sid = (String )candidateDataNodeMap.get("SID_KEY");


    }
    catch(InvalidEntityException e1)
    {
      logger.severe("Invalid Entity found while fetching node list."+e1.getMessage(),e1);
      throw new ProcedureException("Invalid Entity found while fetching node list."+e1.getMessage());

    }
    catch(IOException e1)
    {
        logger.severe("Unable to write date to the output log."+e1.getMessage(),e1);
        throw new ProcedureException("Unable to write date to the output log."+e1.getMessage());
    }
    catch(SQLException e1)
    {
        logger.severe("Exception occured while fetching data from repository."+e1.getMessage(),e1);
        throw new ProcedureException("Exception occured while fetching data from repository."+e1.getMessage());
    }
    catch(NumberFormatException e)
    {
        logger.severe("SGA provided is not a valid number."+e.getMessage(),e);
        throw new ProcedureException("SGA provided is not a valid number."+e.getMessage());
    }
    catch(EntityException e1)
    {
      logger.severe("Invalid Entity found while fetching node list."+e1.getMessage(),e1);
      throw new ProcedureException("Invalid Entity found while fetching node list."+e1.getMessage());

    }
    catch(TargetException e1)
    {
        logger.severe("Invalid Entity found while fetching node list."+e1.getMessage(),e1);
        throw new ProcedureException("Invalid Entity found while fetching node list."+e1.getMessage());

    }
    catch (ValidateException e)
    {
        logger.severe("No valid nodes to place the servcie request"+e.getMessage(),e);
        throw new ProcedureException("No valid nodes to place the servcie request"+e.getMessage());
    }

    return tgtNodeList;

  }


/**
 * Method that populates the target list of host targets and associates
 * the hosts respective  preferred credentials to it. It also sets database
 * target properties, namely 'DB_SID', 'GLOBAL_DB_NAME', 'DB_SYSTEM_PASSWORD',
 * 'DB_SYS_PASSWORD', 'DB_DBSNMP_PASSWORD', 'RAC_HOSTLIST' (only RAC),
 * 'ORACLE_HOME_LOC', 'ORACLE_BASE_LOC'.
 * It creates 'DB_SID', 'GLOBAL_DB_NAME', 'RAC_HOSTLIST', 'RAC_NODELIST' against
 * the execution variables in the repository.
 *
 * @throws ProcedureException
 */
  private void initializeTargetList() throws ProcedureException {
    String dbSid = m_sid;
    writeDebugMsgToJobLog("\n\n SID is \"" + dbSid + "\"");

    String hostName = null;
    // add the list of selected (filtered) hosts to a list
    List<String> hostFilteredList = new ArrayList<String>();

    // m_targetNodes must already be filled by fetchCandidateNodes; if the engine returned no list
    // under the candidate key this loop throws NullPointerException.
    for (TargetNode node : m_targetNodes) {
      hostFilteredList.add(node.getHostName());
    }

    try {

        // now construct the hostName & hostList (being hostnames)
      String displaySelectedHostNames = null;

      // Construct dspHostList if more than 1 node is filtered out
      if (isRAC()) {

        StringBuilder selectedHostList = new StringBuilder();
        //get all the names of the targets in the list
        for (String selHost : hostFilteredList) {
          selectedHostList.append(selHost);
          selectedHostList.append(", ");
        }

        // remove the last comma and space
        displaySelectedHostNames = selectedHostList.toString().substring(0,
            (selectedHostList.length() - 2));

      } else { // single node

       // Single node placement uses the first candidate only; an empty candidate list throws
       // IndexOutOfBoundsException here.
       hostName  = hostFilteredList.get(0);
       displaySelectedHostNames   = hostName;

      }

      writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle(
        "DBAAS_PL_MSG_MBR_FOUND_POST", new Object[] {
          displaySelectedHostNames
        }));


      } catch (NumberFormatException nfEx) {
        String errorMsg = SsaDbaasCommonUtil.getStringFromResourceBundle(
          "DBAAS_STEP_EX_PLACEMENT_ERROR",
          new Object[] { nfEx.getMessage()
        });

        writeDebugMsgToJobLog(errorMsg);
        throw new ProcedureException(errorMsg);
      }

      try{

        // For RAC hostName is still null at this point, so this lookup runs with a null host and
        // its result is used only in the single node branch below.
        String ohPathLoc = queryEngine.getOracleHomeLocation(hostName);
        //Update the execution variables
        setVariableValue("SEL_HOST", hostName);
        setVariableValue("COMMON_DB_SID", dbSid);
        // The global name is the SID joined to the host name with a dot, e.g. SID "orcl" on
        // "host1.example.com" gives "orcl.host1.example.com"; the RAC branch below overwrites it
        // using the first filtered host.
        setVariableValue("COMMON_GLOBAL_DB_NAME", dbSid +"."+hostName);
        /*
         * Out of the selected compatible nodes,
         * filter by node that have the same version of oh so that they can be used as a cluster
         */
        if (isRAC()) {
          writeDebugMsgToJobLog(SsaDbaasCommonUtil
            .getStringFromResourceBundle("DBAAS_PL_MSG_HOST_LIST")
            + RequestUtil.getINHostClause(hostFilteredList));

          // check all the patchsets of the OH of all the hosts in the hostList
          String ohLocation = queryEngine.checkOraclehomes(hostFilteredList);

          // now $ohLocation is the OH of the *CONSISTENT*  hosts in the hostList
          writeDebugMsgToJobLog(SsaDbaasCommonUtil
                                .getStringFromResourceBundle("DBAAS_PL_MSG_SEL_OH_RAC") + ohLocation);

          //set in execution variable
          setVariableValue("DB_ORACLE_HOME_LOC", ohLocation);
          // For RAC the first filtered host becomes the selected host, replacing the null written
          // above.
          setVariableValue("SEL_HOST", hostFilteredList.get(0));
          setVariableValue("COMMON_GLOBAL_DB_NAME", dbSid+"."+hostFilteredList.get(0));
        }
        else{

          setVariableValue("DB_ORACLE_HOME_LOC", ohPathLoc);
        }

        // set Oracle base loc
        if (isRAC()) {
          setVariableValue("DB_ORACLE_BASE_LOC",
                           queryEngine.getOracleHomeBaseLocation(hostFilteredList.get(0)));
        } else {
          setVariableValue("DB_ORACLE_BASE_LOC",queryEngine.getOracleHomeBaseLocation(hostName));
        }

        if (isRAC()) {
          String hostList = implodeList(hostFilteredList, ",");
          setVariableValue("RAC_HOSTLIST", hostList);
          // The node list uses short names, e.g. "host1.example.com,host2.example.com" yields
          // "host1,host2"; null entries are dropped by getHostNameSansDomain.
          String nodeList = implodeList(getHostNameSansDomain(hostFilteredList),
                                    ",");
          setVariableValue("RAC_NODELIST", nodeList);
        }
      } catch (LockedVariableException lveEx) {
        writeDebugMsgToJobLog("\n Error Setting the Computed Variables" +
                              lveEx.getMessage());
        throw new ProcedureException("\n Error Setting the Computed Variables",
                                     lveEx);
      } catch (SQLException ex) {
        writeDebugMsgToJobLog("\n Error Getting the OracleHome Location" +
                              ex.getMessage());
        throw new ProcedureException("\n Error Getting the OracleHome Location",
                                     ex);
      } catch (InvalidEntityException ex) {
        String errorMsg = SsaDbaasCommonUtil.getStringFromResourceBundle(
          "DBAAS_STEP_EX_TGTLIST_ERROR",
          new Object[] { ex.getMessage()
        });

        writeDebugMsgToJobLog(errorMsg);
        throw new ProcedureException(errorMsg);
      }
      // assign a prefCred to the targets
    // build the target List from the hostFilteredList
     List<String> hostTgtList = new ArrayList<String>();
     // For single node the list holds just hostName; for RAC it is replaced by the whole filtered
     // list, so credentials and targets cover every cluster host.
     hostTgtList.add(hostName);
     if (isRAC()) {
       hostTgtList = hostFilteredList;
     }
     // Preferred credentials are written to every host before the target lists are built, and a
     // null or missing zone credential stops the step here with a ProcedureException.
     String credGuid = assignPrefCredToHosts(getSelectedZoneName(), hostTgtList);


    try {
      EMCredentialService cs = EMSecurityContext.getCredentialService();
      EMCredentialReference normalCred = cs.getCredentialReference(credGuid);

      // build the target lists of the procedure with the zone's credential
      buildTargetList( hostTgtList,normalCred);
    } catch (CredentialException ceEx) {
      String errorMsg = SsaDbaasCommonUtil.getStringFromResourceBundle(
        "DBAAS_STEP_EX_TGTLIST_ERROR",
        new Object[] { ceEx.getMessage()
      });
      writeDebugMsgToJobLog(errorMsg);
      throw new ProcedureException(errorMsg);
    } catch (EMCredentialException ceEx) {
      String errorMsg = SsaDbaasCommonUtil.getStringFromResourceBundle(
        "DBAAS_STEP_EX_TGTLIST_ERROR",
        new Object[] { ceEx.getMessage()
      });
      writeDebugMsgToJobLog(errorMsg);
      throw new ProcedureException(errorMsg);
    } catch (LockedVariableException lvEx) {
      String errorMsg = SsaDbaasCommonUtil.getStringFromResourceBundle(
        "DBAAS_STEP_EX_TGTLIST_ERROR",
        new Object[] { lvEx.getMessage()
      });

      writeDebugMsgToJobLog(errorMsg);
      throw new ProcedureException(errorMsg);
    } catch (SQLException ex) {
        String errorMsg = SsaDbaasCommonUtil.getStringFromResourceBundle(
          "DBAAS_STEP_EX_TGTLIST_ERROR",
          new Object[] { ex.getMessage()
        });
        writeDebugMsgToJobLog(errorMsg);
        throw new ProcedureException(errorMsg);
      }
  }

  /**
   * Method that constructs the target list given the host target lists.
   * @param hosts
   * @param normalCreds
   * @throws CredentialException
   * @throws LockedVariableException
   * @throws ProcedureException
   * @throws SQLException
   */
  private void buildTargetList(List<String> hosts,
                               EMCredentialReference normalCreds) throws
    CredentialException, LockedVariableException, ProcedureException, SQLException {
    List<TargetListDef> tgtListDefList = this.getCurrentProcedure().
        getTargetListDefs();
    //Iterate through the list.
    for (TargetListDef tgtListDef : tgtListDefList) {
      // get the target list.
      TargetList tgtList = getExecData().getTargetList(tgtListDef.getName());
      writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle(
        "DBAAS_PL_MSG_CREATE_TGT_LIST", new Object[]{tgtList.getName()}));

      // add new targets
      List<Target> targetList = tgtList.getValues();
      int size = targetList.size();
      //remove all the existing elements
      for (int index = size - 1; index >= 0; index--) {
        tgtList.remove(index);
      }

      // A single fresh target is added per target list; in the RAC case the host names are
      // consumed one per target by the running index below.
      tgtList.add(tgtList.createTarget());

      String Prefix = "";
      // Target lists whose name starts with "pseudo" get every property key prefixed with "P_",
      // e.g. "DB_SID" becomes "P_DB_SID", so they stay apart from the real lists' keys.
      if (tgtList.getName().startsWith("pseudo"))
        Prefix = "P_";
      //Iterate through the TargetList to populate each target with the host and credentials.
      int index=0;
      // targetList is the live list taken from tgtList before clearing, so this walks whatever is
      // left in it plus the one target just created, and each entry takes hosts.get(index); more
      // targets than hosts throws IndexOutOfBoundsException.
      for (Target tgt : targetList) {
        // set the host target name and type.
        tgt.setType("host");
        tgt.setName(hosts.get(index));

        // This check sits inside the loop, so a null credential reference fails only when at least
        // one target is present to be filled.
        if (null == normalCreds) {
          String errorMsg = SsaDbaasCommonUtil.getStringFromResourceBundle(
            "DBAAS_STEP_EX_CRED_GUID_ERROR");
          writeDebugMsgToJobLog(errorMsg);
          throw new ProcedureException(errorMsg);
        }

        tgt.addCredential("dbhost_creds",
                          normalCreds);
        index++;

        if(!isRAC()){
          setTargetProperty(tgt, Prefix+"DB_TARGET_NAME",
                            "COMMON_GLOBAL_DB_NAME");
          setTargetPropertyForStringVal(tgt, Prefix+"DB_TARGET_TYPE",
                                        "oracle_database");
        }

        setTargetProperty(tgt, Prefix+"DB_SID",
                          "COMMON_DB_SID");
        setTargetProperty(tgt, Prefix+"GLOBAL_DB_NAME",
                          "COMMON_GLOBAL_DB_NAME");
        setTargetProperty(tgt, Prefix+"DB_SYSTEM_PASSWORD",
                          "COMMON_DB_SYSTEM_PASSWORD");
        setTargetProperty(tgt, Prefix+"DB_SYS_PASSWORD",
                          "COMMON_DB_SYS_PASSWORD");
        setTargetProperty(tgt, Prefix+"DB_DBSNMP_PASSWORD",
                          "COMMON_DB_DBSNMP_PASSWORD");
        setTargetProperty(tgt,  Prefix+"ORACLE_HOME_LOC",
                          "DB_ORACLE_HOME_LOC");
        setTargetProperty(tgt,  Prefix+"ORACLE_BASE_LOC",
                                  "DB_ORACLE_BASE_LOC");

        // The home name is looked up per target but written to one shared variable, so after the
        // loop DB_ORACLE_HOME_NAME holds the value for the last target processed.
        String homeName = queryEngine.getHomeName(tgt.getName(),getVariableValueAsString("DB_ORACLE_HOME_LOC"));
        writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle(
          "DBAAS_PL_MSG_OH_NAME", new Object[]{homeName}));

        setVariableValue("DB_ORACLE_HOME_NAME",homeName);

        setTargetProperty(tgt, Prefix+"DB_NAME", "COMMON_DB_SID");

        if (isRAC()) {
          setTargetProperty(tgt, Prefix+"RAC_HOSTLIST",
                            "RAC_HOSTLIST");
          setTargetProperty(tgt, Prefix+"RAC_NODELIST",
                            "RAC_NODELIST");
        }

      }
    }

  }

  /**
   * This method determines the pool hosts and sets their credential to be the normal credential for the pool hosts
   * @param zoneName
   * @throws ProcedureException
   * @return CredGuid
   */
  private String assignPrefCredToHosts(String zoneName, List<String> hosts) throws
      ProcedureException{
    // With no hosts nothing is assigned and null is returned; the credential service then gets a
    // null GUID.
    if (hosts != null && hosts.size() != 0) {
      writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle(
        "DBAAS_PL_MSG_CRED_DETERMINATION"));
    } else {
      writeDebugMsgToJobLog(
        SsaDbaasCommonUtil.getStringFromResourceBundle(
          "DBAAS_PL_MSG_NO_HOST_CRED"));
      return null;
    }

    String cred_guid = null;
    try {
      ManageableEntity zone = new ManageableEntity(POOL_TARGET_TYPE,
                                                   zoneName);
      TargetProperty[] properties = EntityManager.instance().getProperties(getConn(),
        zone);

      // Takes the first pool property named normal_credential_guid; if none is found cred_guid
      // stays null and the step fails below.
      for (TargetProperty property : properties) {
        if (CREDENTIAL_GUID_PROP.equals(property.getName())) {
          cred_guid = property.getValue();
          break;
        }
      }
    } catch (SQLException sqle) {
      String errorMsg = SsaDbaasCommonUtil.getStringFromResourceBundle(
        "DBAAS_STEP_EX_TGT_PROP_ERROR", new Object[] { zoneName});
      writeErrMsgToJobLog(errorMsg);
      logger.warning(errorMsg, sqle);
      throw new ProcedureException(errorMsg, sqle);
    } catch (InvalidEntityException iee) {
      String errorMsg = SsaDbaasCommonUtil.getStringFromResourceBundle(
        "DBAAS_STEP_EX_TGT_PROP_ERROR", new Object[] { zoneName});
      writeErrMsgToJobLog(errorMsg);
      logger.warning(errorMsg, iee);
      throw new ProcedureException(errorMsg, iee);
    } catch (EntityException ee) {
      String errorMsg = SsaDbaasCommonUtil.getStringFromResourceBundle(
        "DBAAS_STEP_EX_TGT_PROP_ERROR",
        new Object[] { zoneName
      });
      writeErrMsgToJobLog(errorMsg);
      logger.warning(errorMsg, ee);
      throw new ProcedureException(errorMsg, ee);
    }

    EMCredentialInfo credInfo = null;
    //Cred GUID is got, process and set the credential info.
    if (cred_guid != null) {
      try {
        credInfo = getEMCredentialInfo(cred_guid);
      } catch (
        EMCredentialException emce) {
        String errorMsg = SsaDbaasCommonUtil.getStringFromResourceBundle(
          "DBAAS_STEP_EX_CRED_PROV_ERROR", new Object[] { cred_guid });
        writeErrMsgToJobLog(errorMsg);
        logger.warning(errorMsg, emce);
        throw new ProcedureException(errorMsg, emce);
      }
    }
    else{
        writeErrMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle(
          "DBAAS_STEP_EX_HOST_CRED_NULL") + " CredGuid");
        throw new ProcedureException(SsaDbaasCommonUtil.getStringFromResourceBundle(
          "DBAAS_STEP_EX_HOST_CRED_NULL") + " CredGuid");
    }

    if (credInfo != null) {
      //Assign preferred normal credential on all the targets.
      for (String hostname: hosts) {
        try {

          EMCredentialService cs = EMSecurityContext.getCredentialService();
          //Set the creds in the CS.
          cs.setPreferredCredential(this.getConn(), hostname,
                                    "host",
                                    CREDS_SET_HOST_CREDS_NORMAL,
                                    credInfo.getCredOwner(),
                                    credInfo.getCredName());
        } catch (
          EMCredentialException emce) {
          String errorMsg = SsaDbaasCommonUtil.getStringFromResourceBundle(
            "DBAAS_STEP_EX_PREF_CRED_SET_ERROR", new Object[] { hostname});
          writeErrMsgToJobLog(errorMsg);
          logger.warning(errorMsg + " using named cred " +
                         credInfo.getCredName() + " (" +
                         credInfo.getCredOwner() + ", " +
                         credInfo.getCredentialGuid() + ")",
                         emce);
          throw new ProcedureException(errorMsg, emce);
        }
      }
    }
    else {
      writeErrMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle(
        "DBAAS_STEP_EX_HOST_CRED_NULL") + " CredInfo");
      throw new ProcedureException(SsaDbaasCommonUtil.getStringFromResourceBundle(
        "DBAAS_STEP_EX_HOST_CRED_NULL") + " CredInfo");
    }
    return cred_guid;
  }

  public EMCredentialInfo getEMCredentialInfo(String credGUID) throws
      EMCredentialException {
    EMCredentialInfo retval = null;

    EMCredentialService cs = EMSecurityContext.getCredentialService();
    EMCredentialReference credRef = cs.getCredentialReference(credGUID);

    // Only references bound to a named credential yield info; any other kind returns null, which
    // assignPrefCredToHosts treats as an error.
    if (credRef instanceof EMCredentialReferenceForCredName) {
      retval =
          ( (EMCredentialReferenceForCredName) credRef).getCredentialInfo();
    }

    return retval;
  }
  /*
   * getInstanceCount
   * fetch instance count from execution variable
   */
    private int getInstanceCount(){
        try{
            int size;
            String count = getVariableValueAsString("INSTANCE_COUNT");
            // A missing or blank INSTANCE_COUNT means one instance; any parse failure also falls
            // back to 1 rather than failing the step.
            if((null == count) || (count.trim().length() <= 0)){
                size = 1;
            }
            else{
                size = Integer.parseInt(count,10);
            }
            return size;

        }
        catch (Exception e) {
            e.printStackTrace(System.out);
            return 1;
        }
    }

    /**
    * Get the Self Service Zone target name
    *
    * @return Pool target name
    */
   private String getSelectedZoneName()
   {
       return this.getVariableValueAsString("ssaTargetName");
   }

   /*
    * This method takes in a fully qualified hostname -eg. host1.example.com-
    * and returns the hostname sans domain  -eg. host1- .
    * If there is no domain fragement in the hostname, then it returns the
    * same as we got it as input.
    */
   public String getHostNameSansDomain(String hostNameWithDomain) {

     String hostNameSansDomain = null;

     if (hostNameWithDomain != null &&
         (hostNameWithDomain.indexOf(".") != -1)) {
       // Keeps text before the first dot only, e.g. "a.b.c" gives "a"; a leading dot gives an
       // empty string.
       hostNameSansDomain = hostNameWithDomain.substring(0,
           hostNameWithDomain.indexOf("."));
     }
     else
       hostNameSansDomain = hostNameWithDomain;

     return hostNameSansDomain;

   }

   /*
   * This method takes in a list of fully qualified hostnames -eg. host1.example.com-
   * and returns the a list of hostnames sans domain  -eg. host1- .
   *
   * Just hostname with in the list will be returned if not domain is suffixed with in hostname.
   *
   * returnvalue will be empty list if no values are passed to this method. Never return null
   */
    public List<String> getHostNameSansDomain(List<String> hostNameWithDomainList){

      // Never returns null; null or empty input gives an empty list, and null entries are skipped.
      List<String> hostNameSansDomainList = new ArrayList<String>();

      if ((hostNameWithDomainList != null) && (hostNameWithDomainList.size() > 0)) {
        Iterator<String> ite = hostNameWithDomainList.iterator();
        while (ite.hasNext()) {
          String hostWithDomain = ite.next();
          if (hostWithDomain != null) {
            hostNameSansDomainList.add(getHostNameSansDomain(hostWithDomain));
          }
        }
      }

      return hostNameSansDomainList;


    }

}
