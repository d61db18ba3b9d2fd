/*
 * Turns JSON requests under /elasticExadata into runs of the "ExadataPrivateCloudConfig"
 * deployment procedure, and starts and polls background topology computations. The manage and
 * updateUsingTopology paths share one flow: take the repository connection from the security
 * context, load the latest out-of-box procedure, fill its ConfigData from the request once
 * validation passes, then hand it to submitDP, which returns the status URL in both the body and
 * the Content-Location header. The suggestGridTopology and generateTopology paths derive a
 * topology id from the clock, start a Runnable on a new thread, and return the id at once; the
 * matching GET status endpoints read progress for that id from the repository.
 * suggestInfrastructures runs synchronously on the request thread. Every endpoint calls
 * initContext first and turns any exception into a 400 whose JSON body embeds the exception
 * message.
 */
package oracle.sysman.xa.common.restfulapi;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.JsonProcessingException;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.HttpHeaders;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import oracle.sysman.emInternalSDK.core.provcommon.util.ProvCommonProcedureUtil;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.Procedure;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.ListValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.MapValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.job.procedure.configuration.Variable;
import oracle.sysman.emSDK.core.job.procedure.execution.ProcedureExecution;
import oracle.sysman.emSDK.core.job.procedure.execution.ProcedureExecutionManager;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.xa.common.restfulapi.pojo.ElasticExadataCommonDetail;
import oracle.sysman.xa.common.restfulapi.pojo.ElasticExadataManageDetails;
import oracle.sysman.xa.common.restfulapi.pojo.ElasticExadataManageResponse;
import oracle.sysman.xa.common.restfulapi.pojo.ElasticExadataSuggestGridTopologyDetails;
import oracle.sysman.xa.common.restfulapi.pojo.ElasticExadataSuggestGridTopologyResponse;
import oracle.sysman.xa.common.restfulapi.pojo.ElasticExadataSuggestInfrastructuresDetails;
import oracle.sysman.xa.common.restfulapi.pojo.ElasticExadataSuggestInfrastructuresResponse;
import oracle.sysman.xa.common.restfulapi.pojo.ElasticExadataUpdateUsingTopologyDetails;
import oracle.sysman.xa.common.restfulapi.pojo.ElasticExadataValidationErrorDetail;
import oracle.sysman.xa.common.restfulapi.pojo.ElasticExadataValidationErrorResponse;
import oracle.sysman.xa.common.restfulapi.pojo.ElasticExadataXaInfraDetail;
import oracle.sysman.xa.farmmgmt.ElasticExadataGenerateTopologyManager;
import oracle.sysman.xa.farmmgmt.ElasticExadataGridTopologyManager;
import oracle.sysman.xa.farmmgmt.ElasticExadataGridTopologyVerifier;
import oracle.sysman.xa.farmmgmt.ElasticExadataSuggestInfrastructures;
import oracle.sysman.xa.farmmgmt.ElasticExadataSuggestInfrastructuresVerifier;
import oracle.sysman.xa.farmmgmt.ElasticExadataUpdateUsingTopology;
import oracle.sysman.xa.farmmgmt.ExadataFarmMgmtConstants;
import oracle.sysman.xa.farmmgmt.ExadataFarmMgmtMsgUtil;
import oracle.sysman.xa.farmmgmt.ExadataFarmMgmtValidationUtil;

@Path( "/elasticExadata" )
public class ManageElasticExadataService extends AbstractService implements ExadataFarmMgmtConstants{
  /**
   * One constant does three jobs: it is the name given to getLatestOOBProcByName, the start of
   * every instance name (followed by "_" and the current milliseconds), and the prefix handed to
   * isDPAlreadyRunning. Changing it changes all three together.
   */
  private static final String DP_INSTANCE_NAME_PREFIX = "ExadataPrivateCloudConfig";
  /**
   * Static logger used by the two worker Runnables' run methods; the request-handling methods log
   * through logger instead.
   */
  private static Logger mLogger=Logger.getLogger(ManageElasticExadataService.class);

  /**
   * POST /elasticExadata/actions/manage. initContext must run before prepareManageFarmDP because
   * the latter reads the security context and its connection. Anything thrown here or below that
   * is not already handled becomes a 400 with the message placed inside a JSON string.
   */
  @POST
  @Path( "/actions/manage" )
  @Consumes( MediaType.APPLICATION_JSON )
  @Produces( MediaType.APPLICATION_JSON )
  public Response manageElasticExadata(
    ElasticExadataManageDetails elasticExadataManageDetails) {
    try{
      initContext();
      return prepareManageFarmDP(elasticExadataManageDetails);
    } catch(Exception e) {
      logger.info("manageElasticExadata Exception:"+e.getMessage());
      return Response.status(Response.Status.BAD_REQUEST)
        .entity("{\"message\":\"Following error encountered:  "+e.getMessage()+"\"}").build();
    }

  }

  /**
   * Returns 200 with the manage response as pretty-printed JSON, leaving out null fields, and
   * copies its dpStatusUrl into Content-Location so a client can find the procedure run without
   * parsing the body.
   */
  protected Response buildSuccessResponseWithLocationHeader(ElasticExadataManageResponse object)
      throws JsonProcessingException {
    Response.ResponseBuilder response;

    response = Response.ok();
    // Setting NON_NULL changes the shared oMapper's configuration, so it applies to every later
    // serialisation through that mapper, not only this response.
    oMapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
    response.header("Content-type", MediaType.APPLICATION_JSON);
    response.entity(oMapper.writer().withDefaultPrettyPrinter().writeValueAsString(object));
    response.header(HttpHeaders.CONTENT_LOCATION, object.getDpStatusUrl());
    return response.build();
  }


  /**
   * Builds and submits one new procedure instance for a manage request. It returns null when no
   * security context is bound. Otherwise it returns either a 400 from buildValidationErrorResponse
   * or the 200 from submitDP. The configuration must be created before convertJsonRequestToDPInput
   * runs, because that method writes into the configuration's ConfigData.
   */
  public Response prepareManageFarmDP(
    ElasticExadataManageDetails elasticExadataManageDetails){
    try{
      Connection conn=null;
      if(EMSecurityContext.getSecurityContext()==null)
        return null;
      EMSecurityContext.getSecurityContext();
      conn=EMSecurityContext.getConnection();

      // Create a ProcedureManagerFactory instance
      ProcedureManagerFactory procFactory =ProcedureManagerFactory.instance(conn);

      ProcedureManager procMgr=null;
      ProcedureConfiguration dpConfig=null;
      Procedure proc=null;

      procMgr=procFactory.getManager();
      // Loads the latest out-of-box procedure definition registered under DP_INSTANCE_NAME_PREFIX;
      // the configuration below is created from it.
      proc=procFactory.getMetadataManager().getLatestOOBProcByName(DP_INSTANCE_NAME_PREFIX);

      // Create the configuration
      dpConfig=procMgr.createProcedureConfiguration(proc);
      // The instance name is the prefix, an underscore and the current epoch milliseconds.
      // submitDP submits under this name, and the response reports it back as dpInstanceName.
      String dpInstanceName=DP_INSTANCE_NAME_PREFIX+"_"+System.currentTimeMillis();
      Schedule newSchedule=new Schedule();
      dpConfig.setName(dpInstanceName);
      logger.info("prepareManageFarmDP Scheduling deployment procedure with name: "+dpInstanceName);

      // convertJsonRequestToDPInput writes the request values into this ConfigData; nothing copies
      // them back into dpConfig before submission, so they reach the procedure through this
      // object.
      ConfigData data=dpConfig.getConfigData();
      ElasticExadataValidationErrorResponse elasticExadataValidationErrorResponse=
          convertJsonRequestToDPInput(conn,elasticExadataManageDetails,data,procMgr);

      // A non-null result means a check failed. The procedure is then never submitted, and the
      // errors go back as a 400.
      if(elasticExadataValidationErrorResponse!=null){
        return buildValidationErrorResponse(elasticExadataValidationErrorResponse);
      }

      // A Schedule created with no settings is used. submitDP sets it on the configuration again
      // before submitting.
      dpConfig.setSchedule(newSchedule);
      return submitDP(conn,dpConfig,dpInstanceName,newSchedule);
    } catch(Exception e) {
      // Any failure while building or submitting the procedure is logged and returned as a 400
      // response.
      logger.info("prepareManageFarmDP Exception:"+e.getMessage());
      return Response.status(Response.Status.BAD_REQUEST)
        .entity("{\"message\":\"Following error encountered:  "+e.getMessage()+"\"}").build();
    }
  }

  /**
   * Submits the prepared configuration under dpInstanceName and turns the returned submission id
   * into a status URL. For example, id "ABC" gives /em/api/deploymentProcedureInstances/ABC, which
   * goes into both the JSON body and the Content-Location header. Exceptions are not caught here;
   * they reach the caller's catch and become a 400.
   */
  public Response submitDP(Connection conn,ProcedureConfiguration dpConfig,String dpInstanceName,
    Schedule newSchedule) throws Exception{
    ProcedureExecution procExecObject=null;
    String submissionId=null;

    ProcedureManagerFactory procFactory=ProcedureManagerFactory.instance(conn);
    ProcedureExecutionManager execMgr=procFactory.getExecutionManager();

    procFactory.getManager();
    procExecObject=
        execMgr.getExecutionByNameAndOwner(dpInstanceName,
          EMExecutionContext.getExecutionContext().getEMUser());
    dpConfig.setSchedule(newSchedule);
    // submitProcedure returns the id of the new run; the status URL below is built from it.
    submissionId=execMgr.submitProcedure(dpConfig,dpInstanceName);
    logger.info("submitDP submitted new deployment procedure with instance name "+dpInstanceName+
      " with submission id "+submissionId);
    ElasticExadataManageResponse response=new ElasticExadataManageResponse();
    response.setDpInstanceName(dpInstanceName);
    response.setDpStatusUrl("/em/api/deploymentProcedureInstances/"+submissionId);
    return buildSuccessResponseWithLocationHeader(response);
  }

  /**
   * Appends value as a new scalar to the list stored under the property item of map. Callers add
   * one element to each of a map's lists, such as "name" and "action", for every request entry, so
   * element k of each list describes entry k. If item is null, the call only logs. If the property
   * is absent, it returns without change. If the property holds something other than a ListValue,
   * the cast throws; the exception is logged and rethrown.
   */
  public void updateMapVariableWithListItem(MapValue map,ProcedureManager procManager,String item,
    String value) throws Exception{
    try{
      if(item!=null){
        ListValue listValue=(ListValue)map.getProperty(item);
        if(listValue==null)
          return;
        listValue.add(procManager.createScalarValue(value));
      } else
        logger.info("updateMapVariableWithListItem null value provided");
    } catch(Exception e) {
      logger.error("updateMapVariableWithListItem exception:"+e.getMessage());
      throw e;
    }
  }


  /**
   * Checks a manage request and copies it into the procedure's ConfigData. It returns an error
   * response at the first failing stage: a procedure with this prefix already running, a CREATE
   * for an existing private cloud, then validateInputs. It returns null when all checks pass.
   * "name" and "action" are written before the later checks, but a failed request is never
   * submitted.
   */
  public ElasticExadataValidationErrorResponse convertJsonRequestToDPInput(Connection conn,
    ElasticExadataManageDetails elasticExadataManageDetails,ConfigData data,ProcedureManager procMgr)
      throws Exception{
    ArrayList<ElasticExadataValidationErrorDetail> errorsDPCheck=ExadataFarmMgmtValidationUtil
        .isDPAlreadyRunning(conn,DP_INSTANCE_NAME_PREFIX,false);

    // Any error from the running-procedure check ends the request here, before the request body is
    // examined at all.
    if(errorsDPCheck.size()>0){
      ElasticExadataValidationErrorResponse elasticExadataValidationErrorResponse=
          new ElasticExadataValidationErrorResponse();
      elasticExadataValidationErrorResponse.setCode("InvalidRequest");
      elasticExadataValidationErrorResponse.setErrors(errorsDPCheck);
      return elasticExadataValidationErrorResponse;
    }
    ProvCommonProcedureUtil.setStringValueToDPVariable(data,"name",
      elasticExadataManageDetails.getName());
    String farmAction=elasticExadataManageDetails.getAction();
    // The procedure receives the mapped value (delete, refresh or addOrUpdate). farmAction keeps
    // the raw text, because CREATE also maps to addOrUpdate and must still be told apart for the
    // existing-target check.
    ProvCommonProcedureUtil.setStringValueToDPVariable(data,"action",
      getMappedDPAction(elasticExadataManageDetails.getAction()));
    // check against already existing private cloud name
    if(farmAction!=null&&farmAction.equalsIgnoreCase("CREATE")){
      if(ExadataFarmMgmtValidationUtil.checkIfTargetAlreadyExists(elasticExadataManageDetails
          .getName(),"exa_private_cloud",conn)){
        // The display name of the target type comes from ExadataFarmMgmtMsgUtil, so the message
        // reads as the request name followed by that label in parentheses and "already exists".
        ElasticExadataValidationErrorResponse elasticExadataValidationErrorResponse=
            new ElasticExadataValidationErrorResponse();
        ElasticExadataValidationErrorDetail errorDetail=
            new ElasticExadataValidationErrorDetail();
        errorDetail.setCode("FARM_ALREADY_EXISTS");
        errorDetail.setTargetName(elasticExadataManageDetails.getName());
        errorDetail.setTargetType("exa_private_cloud");
        errorDetail.setMessage(elasticExadataManageDetails.getName()+" ("+ExadataFarmMgmtMsgUtil
            .getTargetTypeDisplayName("exa_private_cloud")+") already exists");
        elasticExadataValidationErrorResponse.setCode("InvalidRequest");
        ArrayList<ElasticExadataValidationErrorDetail> errors=
            new ArrayList<ElasticExadataValidationErrorDetail>();
        errors.add(errorDetail);
        elasticExadataValidationErrorResponse.setErrors(errors);
        return elasticExadataValidationErrorResponse;
      }
    }

    ArrayList<ElasticExadataValidationErrorDetail> validationErrors=
        validateInputs(conn,elasticExadataManageDetails);

    // These errors are returned without a code. buildValidationErrorResponse overwrites the code
    // in every case, including the "InvalidRequest" set on the earlier paths.
    if(validationErrors.size()>0){
      ElasticExadataValidationErrorResponse elasticExadataValidationErrorResponse=
          new ElasticExadataValidationErrorResponse();
      elasticExadataValidationErrorResponse.setErrors(validationErrors);
      return elasticExadataValidationErrorResponse;
    }

    // previewOnly and implicitDelete are written only when true. Otherwise the variables keep
    // whatever defaults the procedure defines.
    if(elasticExadataManageDetails.isPreviewOnly()){
      ProvCommonProcedureUtil.setStringValueToDPVariable(data,"previewOnly","true");
    }

    if(elasticExadataManageDetails.isImplicitDelete()){
      ProvCommonProcedureUtil.setStringValueToDPVariable(data,"implicitDelete",
        "true");
    }

    // By this time, we have no validation errors.....we can proceed with creating dp execution for
    // farm creation/update

    // ADDING DBMACHINES to the inputBag
    Variable dbmachinesMapVar=data.getVar("dbmachines");
    // The cast expects the procedure to declare dbmachines as a map variable whose properties are
    // lists; the loop below appends to its name and action lists.
    MapValue dbmachinesMap=(MapValue)dbmachinesMapVar.getValue();
    List<ElasticExadataCommonDetail> dbmachines=
        elasticExadataManageDetails.getDbmachines();
    // Each machine adds one element to name and one to action. For example, machines a with no
    // action and b with DELETE give name [a, b] and action [addOrUpdate, delete].
    if(dbmachines!=null){
      for(int i=0;i<dbmachines.size();i++){
        ElasticExadataCommonDetail dbmachineDetail=dbmachines.get(i);
        logger.info("convertJsonRequestToDPInput dbmachine name:"+dbmachineDetail.getName());
        logger.info("convertJsonRequestToDPInput dbmachine action:"+dbmachineDetail.getAction());
        updateMapVariableWithListItem(dbmachinesMap,procMgr,"name",dbmachineDetail.getName());
        updateMapVariableWithListItem(dbmachinesMap,procMgr,"action",
          getMappedDPAction(dbmachineDetail.getAction()));
      }
    } // end dbmachines

    // ADDING SPINE_SWITCHES	to the input bag
    Variable spineSwitchesMapVar=data.getVar("spineSwitches");
    // Same layout as dbmachines: one name and one mapped action per spine switch. validateInputs
    // does not examine spine switches, so they reach the procedure unchecked.
    MapValue spineSwitchesMap=(MapValue)spineSwitchesMapVar.getValue();
    List<ElasticExadataCommonDetail> spineSwitches=
        elasticExadataManageDetails.getSpineSwitches();
    if(spineSwitches!=null){
      for(int i=0;i<spineSwitches.size();i++){
        ElasticExadataCommonDetail spineSwitchDetail=spineSwitches.get(i);
        logger.info("convertJsonRequestToDPInput spine switch name:"+spineSwitchDetail.getName());
        logger.info("convertJsonRequestToDPInput spine switch  action:"+
          spineSwitchDetail.getAction());
        updateMapVariableWithListItem(spineSwitchesMap,procMgr,"name",
          spineSwitchDetail.getName());
        updateMapVariableWithListItem(spineSwitchesMap,procMgr,"action",
          getMappedDPAction(spineSwitchDetail.getAction()));
      }
    } // end spine switches

    List<ElasticExadataXaInfraDetail> xaInfras=elasticExadataManageDetails.getXaInfras();
    // ADDING XAINFRAS	to the input bag
    Variable xaInfrasMapVar=data.getVar("xaInfras");
    // Each xaInfra adds one element to each of four lists: name, action, siServers and
    // storageServers. The last two each receive a single string that encodes a whole server list.
    MapValue xaInfrasMap=(MapValue)xaInfrasMapVar.getValue();
    if(xaInfras!=null){
      for(int i=0;i<xaInfras.size();i++){
        ElasticExadataXaInfraDetail xaInfraDetail=xaInfras.get(i);
        logger.info("convertJsonRequestToDPInput xainfra name:"+xaInfraDetail.getName());
        logger.info("convertJsonRequestToDPInput xainfra action:"+xaInfraDetail.getAction());
        logger.info("convertJsonRequestToDPInput xainfra siServers:"+
          xaInfraDetail.getSiServers().toString());
        logger.info("convertJsonRequestToDPInput xainfra storageServers:"+xaInfraDetail
            .getStorageServers().toString());
        updateMapVariableWithListItem(xaInfrasMap,procMgr,"name",xaInfraDetail
            .getName());
        updateMapVariableWithListItem(xaInfrasMap,procMgr,"action",
          getMappedDPAction(xaInfraDetail.getAction()));

        List<String> siServersList=xaInfraDetail.getSiServers();
        // Builds a bracketed, comma-separated list with no spaces. Servers x and y give "[x,y]",
        // and one server x gives "[x]". An empty list leaves "" and still appends it, which keeps
        // siServers aligned with name.
        String siServersListStr="";

        if(siServersList!=null){
          for(int j=0;j<siServersList.size();j++){
            logger.info("convertJsonRequestToDPInput siServer name:"+siServersList.get(j));
            if(j>0)
              siServersListStr=siServersListStr+",";
            else
              siServersListStr=siServersListStr+"[";
            siServersListStr=siServersListStr+siServersList.get(j);
          }
          if(siServersList.size()>0)
            siServersListStr=siServersListStr+"]";
          logger.info("convertJsonRequestToDPInput ssiServersListStr:"+siServersListStr);

          updateMapVariableWithListItem(xaInfrasMap,procMgr,"siServers",siServersListStr);
        }

        List<String> storageServersList=xaInfraDetail.getStorageServers();
        // Same encoding as siServers. For example, cells c1 and c2 give "[c1,c2]", and an empty
        // list is appended as "".
        String storageServersListStr="";

        if(siServersList!=null){
          for(int j=0;j<storageServersList.size();j++){
            logger.info("convertJsonRequestToDPInput cell name:"+storageServersList.get(j));
            if(j>0)
              storageServersListStr=storageServersListStr+",";
            else
              storageServersListStr=storageServersListStr+"[";
            storageServersListStr=storageServersListStr+storageServersList.get(j);
          }
          if(storageServersList.size()>0)
            storageServersListStr=storageServersListStr+"]";
          logger.info("convertJsonRequestToDPInput storageServersListStr:"+storageServersListStr);
          updateMapVariableWithListItem(xaInfrasMap,procMgr,"storageServers",
            storageServersListStr);
        }

      }
    } // end xainfras

    // null tells prepareManageFarmDP that every check passed and the configuration may be
    // submitted.
    return null;
  }

  /**
   * Case-insensitive mapping from request actions to procedure actions. DELETE gives delete and
   * REFRESH gives refresh. Anything else, including null, CREATE, UPDATE or an unknown word, gives
   * addOrUpdate.
   */
  public String getMappedDPAction(String action){
    if(action!=null&&action.equalsIgnoreCase("DELETE"))
      return "delete";
    else if(action!=null&&action.equalsIgnoreCase("REFRESH"))
      return "refresh";
    else
      return "addOrUpdate";

  }

  /**
   * Replaces whatever code the caller set with "Request validation error", adds a fixed message,
   * and returns the object as pretty-printed JSON with status 400. The individual problems are
   * carried in its errors list.
   */
  protected Response buildValidationErrorResponse(
    ElasticExadataValidationErrorResponse responseObject) throws JsonProcessingException {
    responseObject.setCode("Request validation error");
    responseObject.setMessage("Please refer to the error details for all the validation errors encountered with the request");
    Response.ResponseBuilder response = Response.status(Response.Status.BAD_REQUEST);
    oMapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
    response.header("Content-type", MediaType.APPLICATION_JSON);
    response.entity(oMapper.writer().withDefaultPrettyPrinter().writeValueAsString(responseObject));
    return response.build();
  }

  /**
   * The purpose of this function is to validate the input params
   */
  public ArrayList<ElasticExadataValidationErrorDetail> validateInputs(Connection conn,
    ElasticExadataManageDetails elasticExadataManageDetails){

    // Every validator appends to one shared errors list. The farm-level action check is not tested
    // on its own. Its errors stop the request only at the first dbmachine checkpoint. With no
    // dbmachines, they carry through the xaInfra loop and block its license checks.
    logger.info("Entering validateInputs");

    ArrayList<ElasticExadataValidationErrorDetail> errors=
        new ArrayList<ElasticExadataValidationErrorDetail>();

    ExadataFarmMgmtValidationUtil.validateActions(conn,errors,
      elasticExadataManageDetails.getAction(),elasticExadataManageDetails.getName(),
      "exa_private_cloud",true);

    // validate the rac list
    ArrayList<ElasticExadataCommonDetail> dbmachines=elasticExadataManageDetails.getDbmachines();
    ArrayList<String> dbmachineNames=new ArrayList<String>();
    if(dbmachines!=null){
      for(int i=0;i<dbmachines.size();i++){
        ElasticExadataCommonDetail dbmachineDetails=dbmachines.get(i);
        String racAction=dbmachineDetails.getAction();
        // Machines marked DELETE still have their action validated but are left out of
        // dbmachineNames. As a result, the missing-component, license and other-farm checks see
        // only machines that remain in the farm.
        if(racAction==null||!racAction.equalsIgnoreCase("DELETE"))
          dbmachineNames.add(dbmachineDetails.getName());
        ExadataFarmMgmtValidationUtil.validateActions(conn,errors,dbmachineDetails.getAction(),
          dbmachineDetails.getName(),"oracle_dbmachine",true);
      }
      // Each of the four dbmachine stages returns as soon as errors exist. For example, one bad
      // machine action stops validateMissingDBMComponents, the license check and the other-farm
      // check from running.
      if(errors.size()>0)
        return errors;

      // validate the missing dbmachines in a farm: By this time, the action of a rac is valid ..we
      // can proceed with the validation
      ExadataFarmMgmtValidationUtil.validateMissingDBMComponents(conn,elasticExadataManageDetails
          .getName(),elasticExadataManageDetails.getAction(),dbmachineNames,errors,true);
      if(errors.size()>0)
        return errors;

      // validate DBM License
      ExadataFarmMgmtValidationUtil.validateDBMLicenseForInput(conn,dbmachineNames,errors);
      if(errors.size()>0)
        return errors;

      // Check that dbmachines are not part of another farm
      ExadataFarmMgmtValidationUtil.validateDbmachinesNotIncludedInOtherFarms(conn,dbmachineNames,
        elasticExadataManageDetails.getName(),errors);
      if(errors.size()>0)
        return errors;
    } // end of dbmachine validation

    // validate the xainfras list
    List<ElasticExadataXaInfraDetail> xaInfras=elasticExadataManageDetails.getXaInfras();
    if(xaInfras!=null){
      // Within the xaInfra loop, errors from all infras accumulate without stopping the loop. The
      // only gate is that an infra's license check is skipped once any error exists.
      for(int i=0;i<xaInfras.size();i++){
        ElasticExadataXaInfraDetail xaInfraDetail=xaInfras.get(i);
        logger.info("validateInputs xainfra name:"+xaInfraDetail.getName());
        logger.info("validateInputs xainfra action:"+xaInfraDetail.getAction());
        ExadataFarmMgmtValidationUtil.validateActions(conn,errors,xaInfraDetail.getAction(),
          xaInfraDetail.getName(),"exa_infra_private_cloud",true);
        logger.info("validateInputs xainfra siServers:"+xaInfraDetail.getSiServers().toString());
        logger.info("validateInputs xainfra storageServers:"+xaInfraDetail.getStorageServers()
            .toString());

        // skip the checks if xainfra DELETE
        if(xaInfraDetail.getAction()==null||!xaInfraDetail.getAction().equalsIgnoreCase("DELETE")){
          // validate that the siservers and cells are valid and exist in the system

          ArrayList<String> siServersList=xaInfraDetail.getSiServers();
          ArrayList<String> storageServersList=xaInfraDetail.getStorageServers();

          // check the storage and siserver input: allow that for xa infra refresh, the storage and si server lists can be empty
          if(xaInfraDetail.getAction()==null||!xaInfraDetail.getAction().equalsIgnoreCase("REFRESH")
              &&!xaInfraDetail.getAction().equalsIgnoreCase("DELETE")){

            ExadataFarmMgmtValidationUtil.validateMissingComponents(conn,xaInfraDetail.getName(),
              siServersList,storageServersList,errors);
          }
          // The license check uses this infra's siServers and storage servers, and runs only when
          // no earlier stage or infra has reported an error.
          if(errors.size()==0)
            ExadataFarmMgmtValidationUtil.validateDBMLicense(conn,siServersList,storageServersList,
              errors);
        }
      }
    } // end of xainfra validation

    logger.info("Exiting validateInputs");

    return errors;
  }

  /**
   * POST /elasticExadata/actions/suggestGridTopology. Starts a background grid suggestion for one
   * infra and returns at once with a topologyId; the client then polls GET
   * suggestGridTopologyStatus with that id.
   */
  @POST
  @Path( "/actions/suggestGridTopology" )
  @Consumes( MediaType.APPLICATION_JSON )
  @Produces( MediaType.APPLICATION_JSON )
  public Response suggestGridTopology(
    ElasticExadataSuggestGridTopologyDetails elasticExadataSuggestGridTopologyDetails) {

    try{
      initContext();
      return launchSuggestGridTopology(elasticExadataSuggestGridTopologyDetails);
    } catch(Exception e) {
      logger.info("suggestGridTopology Exception:"+e.getMessage());
      return Response.status(Response.Status.BAD_REQUEST)
        .entity("{\"message\":\"Following error encountered:  "+e.getMessage()+"\"}").build();
    }
  }


  /**
   * Uses the non-verify path, so the worker runs the plain grid topology manager.
   */
  public Response launchSuggestGridTopology(
    ElasticExadataSuggestGridTopologyDetails elasticExadataSuggestGridTopologyDetails)
      throws JsonProcessingException{
    return launchSuggestGridTopology(elasticExadataSuggestGridTopologyDetails,false);
  }

  /**
   * The id is derived from the clock, and the work runs on a new thread. The 200 response is built
   * without waiting for the work, so it only means the thread was started. Outcomes are learned
   * through the status endpoint. When testMode is true, the worker uses the verifier class.
   */
  public Response launchSuggestGridTopology(
    ElasticExadataSuggestGridTopologyDetails elasticExadataSuggestGridTopologyDetails,boolean testMode)
      throws JsonProcessingException{

    // The id is epoch seconds modulo Integer.MAX_VALUE. For example, 3000500 ms gives 3000 s,
    // which is below the maximum and stays 3000. Two requests within the same second therefore
    // receive the same id.
    int topologyId=(int)((new Date().getTime()/1000)%Integer.MAX_VALUE);

    ElasticExadataSuggestGridTopologyResponse response=
        new ElasticExadataSuggestGridTopologyResponse();

    try{
      SuggestGridTopologyWorker SuggestGridTopologyWorker1=
          new SuggestGridTopologyWorker(topologyId,elasticExadataSuggestGridTopologyDetails
              .getXaInfraName(),testMode);
      // The thread is created per request, not pooled. Exceptions inside run are only logged
      // through mLogger and never reach this response.
      Thread SuggestGridTopologyWorkerT=new Thread(SuggestGridTopologyWorker1);

      SuggestGridTopologyWorkerT.start();

      response.setTopologyId(topologyId);

    } catch(Exception e) {
      logger.info("launchSuggestGridTopology Exception:"+e.getMessage());
      return Response.status(Response.Status.BAD_REQUEST)
        .entity("{\"message\":\"Following error encountered:  "+e.getMessage()+"\"}").build();
    }

    // When the worker cannot be created or started, the catch above returns a 400 instead.
    return buildSuggestGridTopologySuccessResponse(response);
  }

  protected Response buildSuggestGridTopologySuccessResponse(
    ElasticExadataSuggestGridTopologyResponse object) throws JsonProcessingException{
    Response.ResponseBuilder response;

    response=Response.ok();
    oMapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
    response.header("Content-type",MediaType.APPLICATION_JSON);
    response.entity(oMapper.writer().withDefaultPrettyPrinter().writeValueAsString(object));
    return response.build();
  }

  /**
   * POST verifySuggestGridTopology. Same flow and same response as suggestGridTopology, but
   * testMode is true, so the worker builds an ElasticExadataGridTopologyVerifier.
   */
  @POST
  @Path( "/actions/verifySuggestGridTopology" )
  @Consumes( MediaType.APPLICATION_JSON )
  @Produces( MediaType.APPLICATION_JSON )
  public Response verifySuggestGridTopology(
    ElasticExadataSuggestGridTopologyDetails elasticExadataSuggestGridTopologyDetails) {

    try{
      initContext();
      return launchSuggestGridTopology(elasticExadataSuggestGridTopologyDetails,true);
    } catch(Exception e) {
      logger.info("suggestGridTopology Exception:"+e.getMessage());
      return Response.status(Response.Status.BAD_REQUEST)
        .entity("{\"message\":\"Following error encountered:  "+e.getMessage()+"\"}").build();
    }
  }


  /**
   * GET suggestGridTopologyStatus?topologyId=N. Reads the stored run status for N from the
   * repository and returns it with the id. Unlike the POST paths, this method does not check for a
   * missing security context before using it.
   */
  @GET
  @Path( "/suggestGridTopologyStatus" )
  @Produces( MediaType.APPLICATION_JSON )
  public Response suggestGridTopologyStatus(@QueryParam( "topologyId" ) Integer topologyId){
    try{
      initContext();

      ElasticExadataSuggestGridTopologyResponse response=
          new ElasticExadataSuggestGridTopologyResponse();
      response.setTopologyId(topologyId);

      ElasticExadataGridTopologyManager suggestGridManager=
          new ElasticExadataGridTopologyManager();

      EMSecurityContext.getSecurityContext();
      Connection repoConn=EMSecurityContext.getConnection();

      String status=suggestGridManager.getSuggestGridTopologyRunStatus(repoConn,topologyId);
      response.setStatus(status);

      return buildSuggestGridTopologySuccessResponse(response);
    } catch(Exception e) {
      return Response.status(Response.Status.BAD_REQUEST)
        .entity("{\"message\":\"Following error encountered:  "+e.getMessage()+"\"}").build();
    }
  }

  /**
   * Runnable that carries everything run needs as fields, because it executes after the request
   * thread has already returned its response.
   */
  class SuggestGridTopologyWorker implements Runnable {
    private int topologyId;
    private String infraName;
    private boolean verifyMode=false;

    public SuggestGridTopologyWorker(int topologyId,String infraName,boolean verifyMode){
      this.topologyId=topologyId;
      this.infraName=infraName;
      this.verifyMode=verifyMode;
    }

    @Override
    public void run(){
      // do long work
      Connection conn=null;
      Connection repoConn=null;
      try{
        // The security context is looked up on the worker thread. If none is found, run returns
        // without logging, so nothing records that the work did not start.
        if(EMSecurityContext.getSecurityContext()==null)
          return;
        EMSecurityContext.getSecurityContext();
        repoConn=EMSecurityContext.getConnection();

        ElasticExadataGridTopologyManager suggestGridManager=null;
        if(verifyMode){
          suggestGridManager=new ElasticExadataGridTopologyVerifier();
          // The declared type is the base manager, so the runtime class chosen in each branch
          // decides how suggestInfraGrids behaves. The same repository connection is passed as
          // both connection arguments.
          suggestGridManager.suggestInfraGrids(repoConn,infraName,topologyId,repoConn);
        }else{
          suggestGridManager=new ElasticExadataGridTopologyManager();
          suggestGridManager.suggestInfraGrids(repoConn,infraName,topologyId,repoConn);
        }
        // The commit runs only after suggestInfraGrids returns normally. An exception skips it and
        // is only logged at severe level.
        repoConn.commit();
      } catch(Exception e) {
        mLogger.severe("Exception:"+e.getMessage());
      } finally{
        try{
          if(conn!=null)
            conn.close();
        } catch(Exception e) {
        }
      }
    }
  }


  /**
   * POST suggestInfrastructures. Unlike grid topology, this runs synchronously and returns the
   * suggestion itself in the response body.
   */
  @POST
  @Path( "/actions/suggestInfrastructures" )
  @Consumes( MediaType.APPLICATION_JSON )
  @Produces( MediaType.APPLICATION_JSON )
  public Response suggestInfrastructures(
    ElasticExadataSuggestInfrastructuresDetails elasticExadataSuggestInfrastructureDetails) {
    try{
      initContext();
      return suggestInfrastructures(elasticExadataSuggestInfrastructureDetails,false);
    } catch(Exception e) {
      logger.info("suggestInfrastructures Exception:"+e.getMessage());
      return Response.status(Response.Status.BAD_REQUEST)
        .entity("{\"message\":\"Following error encountered:  "+e.getMessage()+"\"}").build();
    }
  }

  /**
   * POST verifySuggestInfrastructures. Same path as suggestInfrastructures, but with verifyMode
   * true, which selects ElasticExadataSuggestInfrastructuresVerifier.
   */
  @POST
  @Path( "/actions/verifySuggestInfrastructures" )
  @Consumes( MediaType.APPLICATION_JSON )
  @Produces( MediaType.APPLICATION_JSON )
  public Response verifySuggestInfrastructures(
    ElasticExadataSuggestInfrastructuresDetails elasticExadataSuggestInfrastructureDetails) {
    try{
      initContext();
      return suggestInfrastructures(elasticExadataSuggestInfrastructureDetails,true);
    } catch(Exception e) {
      logger.info("verifySuggestInfrastructures Exception:"+e.getMessage());
      return Response.status(Response.Status.BAD_REQUEST)
        .entity("{\"message\":\"Following error encountered:  "+e.getMessage()+"\"}").build();
    }
  }

  /**
   * Runs the suggestion on the request thread with the repository connection, passed as both
   * connection arguments. It returns null when no security context is bound. On success, the
   * response from the chosen class is serialised by buildSuggestInfrastructuresSuccessResponse.
   * This method issues no commit, unlike the worker threads.
   */
  public Response suggestInfrastructures(
    ElasticExadataSuggestInfrastructuresDetails elasticExadataSuggestInfrastructureDetails,
    boolean verifyMode) throws JsonProcessingException{
    Connection conn=null;
    Connection repoConn=null;
    ElasticExadataSuggestInfrastructuresResponse response=
        new ElasticExadataSuggestInfrastructuresResponse();
    try{
      if(EMSecurityContext.getSecurityContext()==null)
        return null;
      EMSecurityContext.getSecurityContext();
      repoConn=EMSecurityContext.getConnection();

      ElasticExadataSuggestInfrastructures suggestInfrastructures=null;
      if(verifyMode){
        suggestInfrastructures=new ElasticExadataSuggestInfrastructuresVerifier();
        response=
            suggestInfrastructures.suggestInfrastructures(repoConn,elasticExadataSuggestInfrastructureDetails.getName(),repoConn);
      }else{
        suggestInfrastructures=new ElasticExadataSuggestInfrastructures();
        response=
            suggestInfrastructures.suggestInfrastructures(repoConn,elasticExadataSuggestInfrastructureDetails.getName(),repoConn);
      }
    } catch(Exception e) {
      logger.info("suggestInfrastructures Exception:"+e.getMessage());
      return Response.status(Response.Status.BAD_REQUEST)
        .entity("{\"message\":\"Following error encountered:  "+e.getMessage()+"\"}").build();
    } finally{
      try{
        if(conn!=null)
          conn.close();
      } catch(Exception e) {
      }
    }

    return buildSuggestInfrastructuresSuccessResponse(response);
  }

  /**
   * Same serialisation as the other success builders: 200, NON_NULL inclusion on the shared
   * oMapper, pretty-printed JSON and no Location header.
   */
  protected Response buildSuggestInfrastructuresSuccessResponse(
    ElasticExadataSuggestInfrastructuresResponse object) throws JsonProcessingException{
    Response.ResponseBuilder response;

    response=Response.ok();
    oMapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
    response.header("Content-type",MediaType.APPLICATION_JSON);
    response.entity(oMapper.writer().withDefaultPrettyPrinter().writeValueAsString(object));
    return response.build();
  }



  /**
   * POST generateTopology. Accepts the same body as manage, starts topology generation in the
   * background and returns a topologyId to poll with GET generateTopologyStatus.
   */
  @POST
  @Path( "/actions/generateTopology" )
  @Consumes( MediaType.APPLICATION_JSON )
  @Produces( MediaType.APPLICATION_JSON )
  public Response generateTopology(
    ElasticExadataManageDetails elasticExadataManageDetails) {

    try{
      initContext();
      return launchGenerateTopology(elasticExadataManageDetails);
    } catch(Exception e) {
      logger.info("generateTopology Exception:"+e.getMessage());
      return Response.status(Response.Status.BAD_REQUEST)
        .entity("{\"message\":\"Following error encountered:  "+e.getMessage()+"\"}").build();
    }
  }


  public Response launchGenerateTopology(ElasticExadataManageDetails elasticExadataManageDetails)
      throws JsonProcessingException{
    return launchGenerateTopology(elasticExadataManageDetails,false);
  }

  /**
   * Follows the same id formula and thread pattern as launchSuggestGridTopology and reuses the
   * grid topology response type and builder. The id returned here is also the one
   * updateUsingTopology later expects in its request.
   */
  public Response launchGenerateTopology(ElasticExadataManageDetails elasticExadataManageDetails,boolean testMode)
      throws JsonProcessingException{

    int topologyId=(int)((new Date().getTime()/1000)%Integer.MAX_VALUE);

    ElasticExadataSuggestGridTopologyResponse response=
        new ElasticExadataSuggestGridTopologyResponse();

    try{
      GenerateTopologyWorker GenerateTopologyWorker1=
          new GenerateTopologyWorker(topologyId,elasticExadataManageDetails
              .getName(),elasticExadataManageDetails,testMode);
      Thread GenerateTopologyWorkerT=new Thread(GenerateTopologyWorker1);

      GenerateTopologyWorkerT.start();

      response.setTopologyId(topologyId);

    } catch(Exception e) {
      logger.info("launchGenerateTopology Exception:"+e.getMessage());
      return Response.status(Response.Status.BAD_REQUEST)
        .entity("{\"message\":\"Following error encountered:  "+e.getMessage()+"\"}").build();
    }

    return buildSuggestGridTopologySuccessResponse(response);
  }

  /**
   * Keeps a reference to the request details object itself and hands it to generateTopology on the
   * worker thread along with the name and id.
   */
  class GenerateTopologyWorker implements Runnable {
    private int topologyId;
    private String name;
    private ElasticExadataManageDetails elasticExadataManageDetails=null;
    private boolean verifyMode=false;

    public GenerateTopologyWorker(int topologyId,String name,
      ElasticExadataManageDetails elasticExadataManageDetails,boolean verifyMode){
      this.topologyId=topologyId;
      this.name=name;
      this.elasticExadataManageDetails=elasticExadataManageDetails;
      this.verifyMode=verifyMode;
    }

    @Override
    public void run(){
      // do long work
      Connection conn=null;
      Connection repoConn=null;
      try{
        if(EMSecurityContext.getSecurityContext()==null)
          return;
        EMSecurityContext.getSecurityContext();
        repoConn=EMSecurityContext.getConnection();

        ElasticExadataGenerateTopologyManager elasticExadataGenerateTopologyManager=null;

        elasticExadataGenerateTopologyManager=
            new ElasticExadataGenerateTopologyManager();
        // The same repository connection is passed as both connection arguments, in the same way
        // as the grid suggestion worker.
        elasticExadataGenerateTopologyManager.generateTopology(repoConn,name,topologyId,
          elasticExadataManageDetails,repoConn);

        // The commit runs only after generateTopology returns normally; any exception is only
        // logged through mLogger.
        repoConn.commit();
      } catch(Exception e) {
        mLogger.severe("Exception:"+e.getMessage());
      } finally{
        try{
          if(conn!=null)
            conn.close();
        } catch(Exception e) {
        }
      }
    }
  }

  /**
   * POST updateUsingTopology. Applies a previously generated topology by submitting the same
   * deployment procedure with the topology's name and id.
   */
  @POST
  @Path( "/actions/updateUsingTopology" )
  @Consumes( MediaType.APPLICATION_JSON )
  @Produces( MediaType.APPLICATION_JSON )
  public Response updateUsingTopology(
    ElasticExadataUpdateUsingTopologyDetails elasticExadataUpdateUsingTopologyDetails) {
    try{
      initContext();
      return prepareManageFarmDPUsingTopology(elasticExadataUpdateUsingTopologyDetails);
    } catch(Exception e) {
      logger.info("updateUsingTopology Exception:"+e.getMessage());
      return Response.status(Response.Status.BAD_REQUEST)
        .entity("{\"message\":\"Following error encountered:  "+e.getMessage()+"\"}").build();
    }
  }

  /**
   * Unlike prepareManageFarmDP, this method first calls updateNamesForTopology on the connection.
   * It then builds and submits the procedure in the same way. updateNamesForTopology runs before
   * the running-procedure check in convertTopologyJsonRequestToDPInput, so it is called even for
   * requests that this check then rejects.
   */
  public Response prepareManageFarmDPUsingTopology(
    ElasticExadataUpdateUsingTopologyDetails elasticExadataUpdateUsingTopologyDetails){
    try{
      Connection conn=null;
      if(EMSecurityContext.getSecurityContext()==null)
        return null;
      EMSecurityContext.getSecurityContext();
      conn=EMSecurityContext.getConnection();

      ElasticExadataUpdateUsingTopology elasticExadataUpdateUsingTopology=
          new ElasticExadataUpdateUsingTopology();
      elasticExadataUpdateUsingTopology.updateNamesForTopology(conn,elasticExadataUpdateUsingTopologyDetails);

      // Create a ProcedureManagerFactory instance
      ProcedureManagerFactory procFactory =ProcedureManagerFactory.instance(conn);

      ProcedureManager procMgr=null;
      ProcedureConfiguration dpConfig=null;
      Procedure proc=null;

      procMgr=procFactory.getManager();
      proc=procFactory.getMetadataManager().getLatestOOBProcByName(DP_INSTANCE_NAME_PREFIX);

      // Create the configuration
      dpConfig=procMgr.createProcedureConfiguration(proc);
      String dpInstanceName=DP_INSTANCE_NAME_PREFIX+"_"+System.currentTimeMillis();
      Schedule newSchedule=new Schedule();
      dpConfig.setName(dpInstanceName);
      logger.info("prepareManageFarmDPUsingTopology Scheduling deployment procedure with name: "+dpInstanceName);

      ConfigData data=dpConfig.getConfigData();
      ElasticExadataValidationErrorResponse elasticExadataValidationErrorResponse=
          convertTopologyJsonRequestToDPInput(conn,elasticExadataUpdateUsingTopologyDetails,data,procMgr);

      if(elasticExadataValidationErrorResponse!=null){
        return buildValidationErrorResponse(elasticExadataValidationErrorResponse);
      }

      dpConfig.setSchedule(newSchedule);
      return submitDP(conn,dpConfig,dpInstanceName,newSchedule);
    } catch(Exception e) {
      logger.info("prepareManageFarmDPUsingTopology Exception:"+e.getMessage());
      return Response.status(Response.Status.BAD_REQUEST)
        .entity("{\"message\":\"Following error encountered:  "+e.getMessage()+"\"}").build();
    }
  }

  /**
   * Performs only the running-procedure check; validateInputs is not called on this path. It then
   * writes name, topologyId as decimal text (42 becomes "42"), and previewOnly when requested. No
   * action variable is set here.
   */
  public ElasticExadataValidationErrorResponse convertTopologyJsonRequestToDPInput(Connection conn,
    ElasticExadataUpdateUsingTopologyDetails elasticExadataUpdateUsingTopologyDetails,ConfigData data,ProcedureManager procMgr)
      throws Exception{
    ArrayList<ElasticExadataValidationErrorDetail> errorsDPCheck=ExadataFarmMgmtValidationUtil
        .isDPAlreadyRunning(conn,DP_INSTANCE_NAME_PREFIX,false);

    if(errorsDPCheck.size()>0){
      ElasticExadataValidationErrorResponse elasticExadataValidationErrorResponse=
          new ElasticExadataValidationErrorResponse();
      elasticExadataValidationErrorResponse.setCode("InvalidRequest");
      elasticExadataValidationErrorResponse.setErrors(errorsDPCheck);
      return elasticExadataValidationErrorResponse;
    }

    ProvCommonProcedureUtil.setStringValueToDPVariable(data,"name",
      elasticExadataUpdateUsingTopologyDetails.getName());
    int topologyId=elasticExadataUpdateUsingTopologyDetails.getTopologyId();
    ProvCommonProcedureUtil.setStringValueToDPVariable(data,"topologyId",
      String.valueOf(topologyId));

    if(elasticExadataUpdateUsingTopologyDetails.isPreviewOnly()){
      ProvCommonProcedureUtil.setStringValueToDPVariable(data,"previewOnly","true");
    }
    
    // null means the check passed, so prepareManageFarmDPUsingTopology goes on to submit.
    return null;
  }


  /**
   * GET generateTopologyStatus?topologyId=N. Reads the generation status for N from the repository
   * and returns it in the grid topology response type.
   */
  @GET
  @Path( "/generateTopologyStatus" )
  @Produces( MediaType.APPLICATION_JSON )
  public Response suggestGenerateTopologyStatus(@QueryParam( "topologyId" ) Integer topologyId){
    try{
      initContext();

      ElasticExadataSuggestGridTopologyResponse response=
          new ElasticExadataSuggestGridTopologyResponse();
      response.setTopologyId(topologyId);
      ElasticExadataGenerateTopologyManager elasticExadataGenerateTopologyManager=null;

      elasticExadataGenerateTopologyManager=new ElasticExadataGenerateTopologyManager();

      EMSecurityContext.getSecurityContext();
      Connection repoConn=EMSecurityContext.getConnection();

      String status=elasticExadataGenerateTopologyManager.getGenerateTopologyRunStatus(repoConn,topologyId);
      response.setStatus(status);

      return buildSuggestGridTopologySuccessResponse(response);
    } catch(Exception e) {
      return Response.status(Response.Status.BAD_REQUEST)
        .entity("{\"message\":\"Following error encountered:  "+e.getMessage()+"\"}").build();
    }
  }
}
