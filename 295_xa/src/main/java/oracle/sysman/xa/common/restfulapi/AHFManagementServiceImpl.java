/*
 * Builds and submits a job procedure for one AHF action from a list of JSON payload entries,
 * returning the submission id the procedure manager gives back. Each public action method first
 * calls prepareAHFDPEssentials, which sets the shared fields dpName, procMgr, proc, procConfig and
 * configData. Most action methods then validate the payload and its targets, write the targets and
 * their per-action properties into the procedure's target lists, and finish with submitProcedure.
 * Validation, target-list lookups and prepareAHFTarget all read those shared fields, so the
 * preparation call must come first. The engSystems list is also shared, and it carries
 * engineered-system targets from one call to the next on the same instance.
 */
package oracle.sysman.xa.common.restfulapi;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;

import java.lang.reflect.InvocationTargetException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.ws.rs.core.Response;

import oracle.sysman.emSDK.core.job.cred.exception.CredentialException;
import oracle.sysman.emSDK.core.job.procedure.Procedure;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.configuration.TargetList;
import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.core.job.procedure.exception.PAFException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.xa.common.ahf.AHFAction;
import oracle.sysman.xa.common.ahf.AHFConfigureUpgradeAction;
import oracle.sysman.xa.common.ahf.AHFConstants;
import oracle.sysman.xa.common.ahf.AHFErrorCode;
import oracle.sysman.xa.common.ahf.AHFException;
import oracle.sysman.xa.common.ahf.AHFExecuteCmdAction;
import oracle.sysman.xa.common.ahf.AHFScheduleAutorunAction;
import oracle.sysman.xa.common.ahf.AHFStageInstallerAction;
import oracle.sysman.xa.common.ahf.AHFUpgradeAction;
import oracle.sysman.xa.common.ahf.AHFUtil;
import oracle.sysman.xa.common.restfulapi.pojo.AHFCommand;
import oracle.sysman.xa.common.restfulapi.pojo.AHFMetricCollection;
import oracle.sysman.xa.common.restfulapi.pojo.AHFPayload;
import oracle.sysman.xa.common.restfulapi.pojo.AHFStageInstaller;
import oracle.sysman.xa.common.restfulapi.pojo.AHFTarget;
import oracle.sysman.xa.common.restfulapi.pojo.AHFUpgrade;
import oracle.sysman.xa.common.restfulapi.pojo.AHFUpgradeConfiguration;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;

/**
 *
 * This class implements the {@link AHFManagementService} interface and
 * provides an implementation for the functionality of generating a procedure
 * from the AHF json payloads.
 *
 *
 */
public class AHFManagementServiceImpl implements AHFManagementService
{
  /**
   * Procedure name picked by the latest prepareAHFDPEssentials call. validateAHFPayload and
   * prepareAHFTarget use it to look up the action name, required attributes and action class, and
   * most errors report it.
   */
  private String dpName;
  /**
   * Set together with proc, procConfig and configData in prepareAHFDPEssentials. Until that runs
   * they are null.
   */
  private ProcedureManager procMgr;
  private Procedure proc;
  /**
   * The configuration that submitProcedure hands to procMgr. Its ConfigData holds every target
   * list this class fills in.
   */
  private ProcedureConfiguration procConfig;
  private ConfigData configData;
  /**
   * Engineered-system targets made by prepareEngSystems, one for each dbm name when names are
   * compared case-insensitively. This class only ever appends to the list, so entries from an
   * earlier call on the same instance stay in it.
   */
  private List<Target> engSystems = new ArrayList<Target>();
  /**
   * Repository connection taken in the constructor. Every target, agent and status query in this
   * class runs on it, and so does the procedure manager lookup.
   */
  private Connection repoConn = null;
  private EMSecurityContext secContext = null;
  private EMCredentialService credService = null;
  private Logger logger = LogManager
      .getLogger(AHFManagementServiceImpl.class);

  /*
   * Initialize repository connection 
   */
  public AHFManagementServiceImpl()
  {
    // Any failure here is logged and swallowed, so the object is still built. A field whose getter
    // threw stays null, and later repository or credential use fails at that point instead.
    try
    {
      secContext = EMSecurityContext.getSecurityContext();
      repoConn   = EMSecurityContext.getConnection();
      credService = EMSecurityContext.getCredentialService();
      logger.info("Setup AHF Action ");
    }
    catch (Exception pe)
    {
      logger.error("Failed to get Repo Connection " + pe.getMessage());
    }
  }
  

  /**
   * To perform Staging of AHF Installer.
   * This updates the AHF XML with payload values
   *
   * @param payload
   * @return String proc ID
   * @throws AHFException
   */
  @Override
  public String stageInstaller(List<AHFStageInstaller> payload)
      throws AHFException
  {
      
    // This local dpName holds the same name that prepareAHFDPEssentials puts in the field from the
    // action name. Here it is used only in the error raised by the catch below.
    String dpName       = AHFConstants.AHF_ACTION_AND_DP.AHF_STAGE_INSTALLER_DP.dpName;  
    String ahfAction       = AHFConstants.AHF_ACTION_AND_DP.AHF_STAGE_INSTALLER_DP.actionName;              
    // Must run before validation, because validateAHFPayload finds its required attributes through
    // the field dpName and getTargetList reads configData.
    prepareAHFDPEssentials(ahfAction);

    // Shape checks run first: the payload is a JSON array with its required attributes present.
    // Then target checks run: a supported type, no duplicate host, the host up and, for remote
    // hosts, the agent up.
    validateAHFPayload(payload);
    validateAHFTargets(payload);
    
    // Unlike the other actions, staging fills the procedure's top-level installHostList directly.
    // No per-engineered-system grouping is done.
    TargetList installHostList = getTargetList("installHostList");    
    
    try
    {
        
      for (AHFStageInstaller entry : payload)
      {
        // One host target is made per payload entry, named by the entry's host and target type.
        Target  exaHost = installHostList.createTarget(entry.getTarget().getHost(),
            entry.getTarget().getTargetType());
        
        // Sets the properties this action needs on the new target, using the action class looked
        // up from dpName.
        prepareAHFTarget(exaHost,entry);
        
          /*
           * Add credential to local host target
           */
          exaHost.addCredential("ahfHostCreds",
              getCredential(entry.getTarget()));        
        
      } //end of for
      
    }
    catch (Exception e)
    {
      // Every failure in the loop is rewrapped here as a setup error with status 500. That
      // includes an AHFException from prepareAHFTarget or getCredential, so the 400 status
      // prepareAHFTarget may set is replaced.
      logger.error("Failed to setup ahf dp essential variable " + e.getMessage());
      throw new AHFException(AHFErrorCode.AHF_DP_SETUP_ERROR, e.getMessage(), Response.Status.INTERNAL_SERVER_ERROR.getStatusCode(), dpName);
    }

    // Only reached once every entry has its target, properties and ahfHostCreds credential in
    // place.
    return submitProcedure();
  }


  /**
   * To perform AHF Upgrade.
   * This updates the AHF XML with payload values
   *
   * @param payload
   * @return String proc ID
   * @throws AHFException
   */
  @Override
  public String upgrade(List<AHFUpgrade> payload) throws AHFException
  {
      
    String dpName       = AHFConstants.AHF_ACTION_AND_DP.AHF_UPGRADE_DP.dpName;  
    String ahfAction       = AHFConstants.AHF_ACTION_AND_DP.AHF_UPGRADE_DP.actionName;              
    prepareAHFDPEssentials(ahfAction);

    validateAHFPayload(payload);
    validateAHFTargets(payload);

    // Groups entries by dbm into engSystems and fills each system's installHostList (type "host")
    // and remoteHostList (any other type).
    prepareAHFAction(payload);    
    //Update overall targetlist
     
    TargetList allHostList = getTargetList("allHostList");    

    try
    {
      // Flattens the hosts of every engineered system into the single top-level allHostList. For
      // example, a system with two local hosts and one remote host adds three values.
      for (Target engSys : getEngSystems())
      {
        // If the procedure gives a system no such property, the cast yields null. The resulting
        // NullPointerException is caught below and reported as a setup error.
        TargetList installHostList = (TargetList) engSys
            .getProperty("installHostList");
        TargetList remoteHostList = (TargetList) engSys
            .getProperty("remoteHostList");
        
        allHostList.getValues().addAll(installHostList.getValues());
        allHostList.getValues().addAll(remoteHostList.getValues());
          
      }
    }
    catch (Exception e)
    {
      logger.error("Failed to setup ahf dp essential variable " + e.getMessage());
      throw new AHFException(AHFErrorCode.AHF_DP_SETUP_ERROR, e.getMessage(), Response.Status.INTERNAL_SERVER_ERROR.getStatusCode(), dpName);
    }
    
    return submitProcedure();
  }

  
  
  /**
   * To perform AHF upgrade configuration.
   * This updates the AHF XML with payload values
   *
   * @param payload
   * @return String proc ID
   * @throws AHFException
   */
  @Override
  public String configureUpgrade(List<AHFUpgradeConfiguration> payload)
      throws AHFException
  {
      
    String dpName       = AHFConstants.AHF_ACTION_AND_DP.AHF_CONFIGURE_UPGRADE_DP.dpName;  
    String ahfAction       = AHFConstants.AHF_ACTION_AND_DP.AHF_CONFIGURE_UPGRADE_DP.actionName;              
    prepareAHFDPEssentials(ahfAction);

    validateAHFPayload(payload);
    validateAHFTargets(payload);
    
    // Same grouping as upgrade, but no flattened allHostList is built for this action.
    prepareAHFAction(payload);
    
    return submitProcedure();
  }


  /**
   * To perform ExecuteCmd.
   * This updates the AHF XML with payload values
   *
   * @param payload
   * @return String proc ID
   * @throws AHFException
   */
  @Override
  public String executeCmd(List<AHFCommand> payload) throws AHFException
  {
      
    String dpName       = AHFConstants.AHF_ACTION_AND_DP.AHF_EXECUTE_CMD_DP.dpName;  
    String ahfAction       = AHFConstants.AHF_ACTION_AND_DP.AHF_EXECUTE_CMD_DP.actionName;              
    prepareAHFDPEssentials(ahfAction);

    validateAHFPayload(payload);
    validateAHFTargets(payload);

    // Targets end up only in each engineered system's installHostList or remoteHostList.
    prepareAHFAction(payload);
    

    return submitProcedure();
  }

  
  /**
   * To perform execution of Autoruns jobs.
   * This updates the AHF XML with payload values
   *
   * @param payload
   * @return String proc ID
   * @throws AHFException
   */
  @Override
  public String scheduleAutoruns(List<AHFCommand> payload) throws AHFException
  {
      
      
    String dpName       = AHFConstants.AHF_ACTION_AND_DP.AHF_SCHEDULE_AUTORUNS_DP.dpName;  
    String ahfAction       = AHFConstants.AHF_ACTION_AND_DP.AHF_SCHEDULE_AUTORUNS_DP.actionName;              
    prepareAHFDPEssentials(ahfAction);

    validateAHFPayload(payload);
    validateAHFTargets(payload);    
    
    // Autorun scheduling takes the same AHFCommand entries as executeCmd. Only the procedure and
    // its action class differ.
    prepareAHFAction(payload);    

    return submitProcedure();
  }


  /**
   * To enable and disable collection or metrics Autoruns jobs.
   * This updates the AHF XML with payload values
   *
   * @param payload
   * @return String proc ID
   * @throws AHFException
   */
  @Override
  public String enableMetrics(List<AHFMetricCollection> payload)
      throws AHFException
  {
    String dpName       = AHFConstants.AHF_ACTION_AND_DP.AHF_ENABLE_METRICS_DP.dpName;  
    String ahfAction       = AHFConstants.AHF_ACTION_AND_DP.AHF_ENABLE_METRICS_DP.actionName;              
    prepareAHFDPEssentials(ahfAction);

    // This action skips validateAHFPayload and validateAHFTargets. Each entry instead lists
    // several host names that share one target type.
    TargetList hostList = getTargetList("hostList");
    
    try
    {
      for (AHFMetricCollection ahfCollection : payload)
      {
        for (String hostName : ahfCollection.getTargets())
        {
          Target  exaHost = hostList.createTarget(hostName,
              ahfCollection.getTargetType());
          // Both variables are first set to empty, so every host defines both even when the entry
          // gives neither collections nor metrics.
          AHFUtil.writeScalar(exaHost, "AHF_COLLECTIONS", "");
          AHFUtil.writeScalar(exaHost, "AHF_METRICS", "");          
          // A null or empty array leaves the empty value. Otherwise the value is the
          // Arrays.toString form, so collections {"a","b"} become "[a, b]".
          if(ahfCollection.getCollections() != null && ahfCollection.getCollections().length > 0 )
              AHFUtil.writeScalar(exaHost, "AHF_COLLECTIONS", Arrays.toString(ahfCollection.getCollections()));
              
          if(ahfCollection.getMetrics() != null && ahfCollection.getMetrics().length > 0 )
              AHFUtil.writeScalar(exaHost, "AHF_METRICS", Arrays.toString(ahfCollection.getMetrics()));    
          
        } 
      }
    }
    catch (Exception e)
    {
      logger.error("Failed to setup ahf dp essential variable " + e.getMessage());
      throw new AHFException(AHFErrorCode.AHF_DP_SETUP_ERROR, e.getMessage(), Response.Status.INTERNAL_SERVER_ERROR.getStatusCode(), dpName);
    }    
    
    return submitProcedure();
  }

  
  /**
   * Initialize AHF procedure essentials , which includes 
   *     - ProcedureManager : Interface to PAF;Where procedure/DP is registered and available
   *     - Get latest Action Procedure : Get Action XML specific DP 
   *     - Get Action ProcedureConfiguration: Action XML specific procedure configuration
   *     
   * @throws AHFException
   */
  public void prepareAHFDPEssentials(String actionName) throws AHFException
  {
      // Resolves the procedure name from the action name, so the field dpName always matches the
      // action being prepared.
      dpName = AHFConstants.AHF_ACTION_AND_DP.findByActionName(actionName).dpName;      
      try
      {
        // The procedure manager is built on the repository connection taken in the constructor.
        procMgr = ProcedureManagerFactory.instance(repoConn).getManager();
        // Always takes the latest out-of-box version of the named procedure.
        proc = procMgr.getLatestOOBProcByName(dpName);
        
        // The configuration is named after the procedure with "_1" appended. Its ConfigData is
        // where the target lists are read and filled.
        procConfig = procMgr.createProcedureConfiguration(dpName + "_1", proc);
        configData = procConfig.getConfigData();
        logger.info("Setup DP for AHF Action - " + actionName);    
      }
      catch(PAFException pe)
      {
        // Only PAFException is turned into an AHFException here. Other runtime failures leave this
        // method unwrapped.
        logger.error("Failed to setup ahf dp essential variable " + pe.getMessage());
        throw new AHFException(AHFErrorCode.AHF_DP_SETUP_ERROR, pe.getMessage(), Response.Status.INTERNAL_SERVER_ERROR.getStatusCode(), dpName);
      }
      
  }

  
  /**
   * Prepare AHF action for the given payload and sets into DP variable
   *     
   * @throws AHFException
   */
  public void prepareAHFAction(List<? extends AHFPayload> payload) throws AHFException
  {
      // Adds any dbm in the payload that is not yet present to engSystems, creating each one in
      // the procedure's dbmList.
      try
      {
        //Populate the dbm target list
        prepareEngSystems(payload);
        /*
         * Process every dbm target in DP XML and set the variables ( installHostList and remoteHostList)
         */
        for (Target engSys : engSystems)
        {
          
          // Each engineered-system target is expected to carry its own installHostList and
          // remoteHostList properties from the procedure definition. A missing one is only logged.
          TargetList installHostList = (TargetList) engSys
              .getProperty("installHostList");
          if(installHostList == null )
            logger.error(String.format("Check %s DP XML , no targetList procedure property - %s ",dpName, "installHostList"));
  
          TargetList remoteHostList = (TargetList) engSys
              .getProperty("remoteHostList");
          if(remoteHostList == null )
            logger.error(String.format("Check %s DP XML , no targetList procedure property - %s ",dpName, "remoteHostList"));
      
          //Check the host targets under dbm and call AHF composite action to set any specific action variables
          for (AHFPayload entry : payload)
          {
              //dbm - key for mapping dbm and its respective host 
              if (entry.getTarget().getDbm().equalsIgnoreCase(engSys.getName()))
              {
                        
                // Entries are matched to a system by case-insensitive dbm name. Type "host" goes
                // to installHostList and every other type to remoteHostList, so each entry is
                // scanned once per engineered system.
                Target exaHost = ("host".equals(entry.getTarget().getTargetType()))?addTarget(entry.getTarget(),installHostList):addTarget(entry.getTarget(),remoteHostList);

                  // Runs the action-specific setup before the credential is attached. A validation
                  // error there stops the loop before this host gets its credential.
                  prepareAHFTarget(exaHost,entry);
                  /* Add credential to local host target */  
                  exaHost.addCredential("ahfHostCreds",
                    getCredential(entry.getTarget()));
                  
              }//end of host list loop
          }

          //Set TargetList variable back to Target
          if(installHostList == null )
            engSys.setProperty("installHostList", installHostList);
          
          if(remoteHostList == null )
            engSys.setProperty("remoteHostList", remoteHostList);
          
        }//end of engSys loop
      }
      catch (CredentialException | LockedVariableException ce)
      {
        // Only credential and locked-variable failures are converted here. An AHFException from
        // prepareAHFTarget or getCredential passes through as it is.
        logger.error("Failed to setup ahf targets for action " + ce.getMessage());
        throw new AHFException(AHFErrorCode.AHF_TARGET_SETUP_FAILED_ERROR, ce.getMessage(), Response.Status.INTERNAL_SERVER_ERROR.getStatusCode(), dpName);
      }      
  }

  /**
   * Null until prepareAHFDPEssentials has succeeded.
   */
  public ConfigData getConfigData()
  {
    return this.configData;
  }

  
  /**
   * Returns the live list, not a copy, so callers see and can change the shared engineered
   * systems.
   */
  public List<Target> getEngSystems()
  {
    return engSystems;
  }  
   
  
  public EMCredentialService getCredService()
  {
    return credService;
  }  
  
  /**
   * Needs configData, so it fails if prepareAHFDPEssentials has not run first.
   */
  public TargetList getTargetList(String targetListName)
  {
      logger.info("Fetch targetlist property from AHF procedure:" + targetListName);
    return configData.getTargetList(targetListName);
  }
  
  
  /**
   * The new target is created inside the given list and named by host and target type. The caller
   * then sets its properties and credential.
   */
  public Target addTarget(AHFTarget target,TargetList list)
  {
      logger.info("Add target " + target.getHost() + " to targetList " + list);
    Target   ahfTarget = list.createTarget(target.getHost(),
        target.getTargetType());
    return ahfTarget;
  }

  /**
   * Setup targetProperties
   */
  public void prepareAHFTarget(Target ahfTarget, AHFPayload ahfTargetDetail) throws AHFException
  {
      logger.info("Prepare target for AHF action procedure:" + ahfTarget);      
      // The action class is looked up from the current dpName, so prepareAHFDPEssentials must have
      // run for the same action.
      String actionClassName = AHFConstants.AHF_ACTION_AND_DP.findByDPName(dpName).actionClassName;
     
      try
      {
          if(actionClassName != null)
          {
              AHFAction  actionObj = null;
              
              //Instantiate java class dynamically through actionName
              Class<?> clazz=Class.forName("oracle.sysman.xa.common.ahf." + actionClassName);

              // Call action specific target property setup
              switch(actionClassName)
              {
                  case "AHFStageInstallerAction":
                      actionObj	= (AHFStageInstallerAction) clazz.getConstructor().newInstance();
                      actionObj.setupTarget(ahfTarget,ahfTargetDetail);
                      break;
                      
                  case "AHFConfigureUpgradeAction":
                      actionObj	= (AHFConfigureUpgradeAction) clazz.getConstructor().newInstance();
                      actionObj.setupTarget(ahfTarget,ahfTargetDetail);
                      break;
                      
                  case "AHFScheduleAutorunAction":
                      actionObj	= (AHFScheduleAutorunAction) clazz.getConstructor().newInstance();
                      actionObj.setupTarget(ahfTarget,ahfTargetDetail);
                      break;
                      
                  case "AHFExecuteCmdAction":
                      actionObj	= (AHFExecuteCmdAction) clazz.getConstructor().newInstance();
                      actionObj.setupTarget(ahfTarget,ahfTargetDetail);
                      break;
                      
                  case "AHFUpgradeAction":
                      actionObj	= (AHFUpgradeAction) clazz.getConstructor().newInstance();
                      actionObj.setupTarget(ahfTarget,ahfTargetDetail);
                      break;
                      
                  default:
                      break;
              }
          }
          
      } catch (AHFException e)
      {
        // An AHFException from setupTarget is treated as a bad request (400) and names the target.
        logger.error("Failed to setup AHF target for action due to validation issues" + e.getMessage());
        throw new AHFException(AHFErrorCode.AHF_TARGET_SETUP_FAILED_ERROR, e.getMessage(), Response.Status.BAD_REQUEST.getStatusCode(), ahfTarget.getName() , dpName);
      } catch (ClassNotFoundException | InstantiationException | NoSuchMethodException | IllegalAccessException | InvocationTargetException e)      
      {
        // Reflection failures are treated as server errors (500) and name the target.
        logger.error("Failed to setup AHF target for action -" + e.getMessage());
        throw new AHFException(AHFErrorCode.AHF_TARGET_SETUP_FAILED_ERROR, e.getMessage(), Response.Status.INTERNAL_SERVER_ERROR.getStatusCode(), ahfTarget.getName() , dpName);
      }
      logger.info("Target configured for AHF action procedure - "  + ahfTarget);

  }
    

    public void validateAHFPayload(List<? extends AHFPayload> payload)
        throws AHFException
    {
        logger.debug("Validate AHF JSON payload:" + payload);

        // Each call uses its own ObjectMapper.
        ObjectMapper mapper = new ObjectMapper();
        JsonNode ahfJson = null;

        // Like prepareAHFTarget, this reads the field dpName, so prepareAHFDPEssentials must have
        // run first.
        String actionName = AHFConstants.AHF_ACTION_AND_DP.findByDPName(dpName).actionName;

        try
        {
            // Parses the list's string form, which is "[" followed by each element's toString
            // joined by ", " and then "]". Parsing works only if each payload element's toString
            // emits a JSON object.
            ahfJson = mapper.readTree(payload.toString());
        } catch (JsonProcessingException jpe)
        {
            logger.error("Failed to parse AHF JSON payload " + jpe.getMessage());
            throw new AHFException(AHFErrorCode.AHF_INVALID_JSON_PAYLOAD_ERROR, jpe.getMessage(), Response.Status.BAD_REQUEST.getStatusCode(), dpName);
        }

        //Check overall payload is array
        if (ahfJson.isArray() == false)
        {
            logger.warn("AHF Action payload is not valid, should be an array for action - " + actionName);
            throw new AHFException(AHFErrorCode.AHF_INVALID_JSON_PAYLOAD_ERROR, dpName);       
        }
        
        // Following array elements are mandatory in the request payload for provided action (caller of API). Missing it would result in error back to caller

        ArrayNode arrayNode = (ArrayNode) ahfJson;
        // Provide attributes value
        String[] nodeNames = AHFConstants.AHF_ACTION_REQUIRED_ATTRIBUTES.findByType(actionName).requiredAttributes();

        List<String> missingAttributes = new ArrayList<String>();

        for (JsonNode element : arrayNode)
        {
          //Look for depth one element
          for (String node : nodeNames)
          {
            // The attribute name is used as a JSON Pointer into the element. A path absent from
            // the element yields a missing node, which matches neither branch below and so is not
            // recorded.
            JsonNode nodeValue = element.at(node);
            
            if (nodeValue.getNodeType().name().equals("STRING"))
            {
              logger.info("STRING JSON element " + node + ":"   + nodeValue.asText() + " : " + nodeValue.isEmpty());
              // A string value counts as missing when its text is the literal "null".
              if (nodeValue.asText().equals("null") || nodeValue.isNull())
              {              
                missingAttributes.add(node);
              }
            }
            else if (nodeValue.getNodeType().name().equals("ARRAY"))
            {
              logger.info("JSON element " + node + ":"  + nodeValue + " : " + nodeValue.getNodeType().name() );
              ArrayNode valueArray = ((ArrayNode) nodeValue);
              
              // An array value counts as missing only when it has no items. Numbers, booleans and
              // objects are not checked.
              if (valueArray.isEmpty())
              {
                missingAttributes.add(node);
              }
            }
            
          }// end of for(attribute)
        }// end of for(array)

        // Names are gathered across all elements before throwing. An attribute missing from two
        // elements appears twice in the message.
        if(!missingAttributes.isEmpty())
            throw new AHFException(AHFErrorCode.AHF_JSON_PAYLOAD_MISSING_ATTRIBUTE_ERROR, missingAttributes.toString());     

        logger.info("AHF JSON payload validation DONE");
    }
    
    public void validateAHFTargets(List<? extends AHFPayload> payload)
            throws AHFException
        {     
        String errorMsg = null;
        String errorMsgDetail = null;  
        // Collects host names across all entries. Comparison is case-sensitive, so hosts that
        // differ only in letter case are not treated as duplicates.
        Set<String> targetNames = new HashSet<>();
        
        // An empty or null payload is rejected before any per-entry check.
        if(payload == null || payload.isEmpty())
            throw new AHFException(AHFErrorCode.AHF_INVALID_JSON_PAYLOAD_ERROR, dpName);
            
        for (AHFPayload entry : payload)
        {
        AHFTarget ahfTarget = entry.getTarget();
        String   ahfComputeHost = ahfTarget.getHost() ;
        String   ahfDbmHost    = ahfTarget.getDbm();
        String   ahfComputeTargetType = ahfTarget.getTargetType();
        String dpName       = "";
        String agentTarget = null;
        String agentTargetCred = null;
        
        errorMsgDetail = String.format("Action: %s Target:%s", dpName,ahfComputeHost);         
        
        
        // Only an exact, case-insensitive match of the remote host type triggers the agent check,
        // and only upgrade and stage-installer entries supply agent fields. For other payload
        // types agentTarget stays null, so the agent status check further down is skipped.
        if("oracle_si_host_remote".equalsIgnoreCase(ahfComputeTargetType))
        {
            boolean checkAgent = false;
            if(entry instanceof AHFUpgrade)
            {
                AHFUpgrade ahfPayload = (AHFUpgrade) entry;
                agentTarget = ahfPayload.getAgentHost() ;
                agentTargetCred = ahfPayload.getAgentCredential();
                checkAgent = true;
            }
            
            if(entry instanceof AHFStageInstaller)
            {
            AHFStageInstaller ahfPayload = (AHFStageInstaller) entry;
            agentTarget = ahfPayload.getAgentHost() ;
            agentTargetCred = ahfPayload.getAgentCredential();
            checkAgent = true;
            }
            
            if(checkAgent && (agentTarget == null || agentTargetCred ==null ))
                    throw new AHFException(AHFErrorCode.AHF_JSON_PAYLOAD_MISSING_ATTRIBUTE_ERROR, "agentHost/agentCredential" );            
        }
        
        
        // isTargetSupported accepts any type beginning with the remote host prefix, which is
        // broader than the exact match above.
        if(!isTargetSupported(ahfTarget))
        {    
            throw new AHFException(AHFErrorCode.AHF_UNSUPPORTED_TARGET_TYPE_ERROR, ahfComputeTargetType );
        }
        
        // Host targets with same names are not allowed for actions
        if(!targetNames.add(ahfComputeHost))
        {    
            throw new AHFException(AHFErrorCode.AHF_DUPLICATE_TARGET_NAME_ERROR, ahfComputeHost, dpName );
        }

        // Status 0 means not found (404), 1 means up, and any other value is a status error (500).
        // A failed query also returns 0, so it is reported as not found.
        int status = isEngSysMemberHostUP(ahfComputeHost);
        if (status == 0)
        {
            throw new AHFException(AHFErrorCode.AHF_TARGET_NOT_FOUND_ERROR, Response.Status.NOT_FOUND.getStatusCode(), ahfComputeHost );
        }
        else if (status == 1)
        {
            //UP
        }
        else
        {
            throw new AHFException(AHFErrorCode.AHF_TARGET_STATUS_ERROR, Response.Status.INTERNAL_SERVER_ERROR.getStatusCode(), ahfComputeHost );            
        }
        

        if(agentTarget != null)
        {
            // Uses the same status scheme for the agent host: 0 means not found (404), 1 means up,
            // and anything else is an error (500).
            status =isAgentTarget(agentTarget);
            if (status == 0)
            {
                throw new AHFException(AHFErrorCode.AHF_AGENT_TARGET_NOT_FOUND_ERROR, String.format("Invalid agent host %s, provide agent host which monitors the remote host.", agentTarget),Response.Status.NOT_FOUND.getStatusCode(), agentTarget);
            }
            else if (status == 1)
            {
                //UP
            }
            else
            {
                throw new AHFException(AHFErrorCode.AHF_TARGET_STATUS_ERROR, String.format("Agent host %s which monitors the remote host is not UP.", agentTarget), Response.Status.INTERNAL_SERVER_ERROR.getStatusCode(), agentTarget );            
            }
        }      
        }
        logger.info("AHF action target validation DONE");
        }
    

  /**
   * Submit procedure for execution.
   *
   * @return
   * @throws AHFException
   */
  public String submitProcedure() throws AHFException
  {
    String submissionId = null;
    try
    {
      // Submits the configuration built by the earlier steps. procConfig must come from
      // prepareAHFDPEssentials.
      submissionId = procMgr.submitProcedure(procConfig);
    }
    catch (PAFException ce)
    {
      // A submission failure is reported as 500 with the procedure name.
      throw new AHFException(AHFErrorCode.AHF_DP_SUBMISSION_ERROR, ce.getMessage(), Response.Status.INTERNAL_SERVER_ERROR.getStatusCode(), dpName);
    }

    logger.info(String.format("AHF action %s submitted, submission guid is %s", dpName, submissionId));
    return submissionId;
  }
  

  /**
   * Checks if an target is supported or not.
   *
   * Only remote hosts and host targets are supported for AHF actions
   * @param target
   * @return
   */
  protected boolean isTargetSupported(AHFTarget target)
  {
    // Accepts types that start with "oracle_si_host_remote", so suffixed variants pass too, and
    // the exact type "host". All other types are rejected.
    if (!target.getTargetType().startsWith("oracle_si_host_remote") && !target.getTargetType().equals("host"))
    {
        logger.warn("Action not supported on target : " + target);
      return false;
    }

    return true;
  }
  

  /**
   * Get named credential details if present  else get the preferred credential of the host
   *
   * @param target
   * @return
   * @throws AHFException
   */
  protected EMCredentialReference getCredential(AHFTarget target)
      throws AHFException
  {
      logger.info("Verifying target credential: " + target.getHost());

    EMCredentialReference credRef = null;
    try
    {
      // A non-empty credential name selects a named credential, looked up with its owner.
      // Otherwise the host's preferred credential is used, and the empty or null name is passed
      // through.
      if (target.getCredential() != null && !target.getCredential().isEmpty())
      {
          logger.info("Verifying target named credential");
        credRef = AHFUtil.getHostNamedCredentialRef(credService,
            target.getHost(), target.getTargetType(), target.getCredential(),
            target.getCredentialOwnerName());
      }
      else
      {
          logger.info("Verifying target preferred credential");
        credRef = AHFUtil.getHostPrefCredentialRef(target.getHost(),
            target.getTargetType(), target.getCredential());
      }

     // Logging reads fields of the resolved credential, so a null reference throws here and is
     // reported as a credential error.
     logger.info("Target credential details: " + credRef  + " - " + credRef.getCredential().getAttributeNames() 
     			+ " - " + credRef.getCredential().getCredTypeName() 
     			+ " - " + credRef.getCredential().getTargetType() 
     			+ " - " + credRef.getCredential().getTargetUsername()
     ); 

    }
    catch (Exception e)
    {
      // Any failure while resolving the credential becomes 401 with the host and procedure name.
      throw new AHFException(AHFErrorCode.AHF_CREDENTIAL_ERROR, e.getMessage(),  Response.Status.UNAUTHORIZED.getStatusCode(), target.getHost(),dpName);
    }
    return credRef;
  }
  

  /**
   * Test that the given named credential has access to the target.
   *
   * @param target
   * @param credRef
   * @return
   * @throws Exception
   */
  protected boolean testCredential(AHFTarget target, EMCredentialReference credRef) throws Exception
  {
    boolean test = false;
      // Only targets of type "host" are tested. For others the result stays false.
      if (target.getTargetType().equals("host"))
    {
        logger.info("Test target credential: " + target.getHost() );
        test = credService.testCredential(target.getHost(), target.getTargetType(), credRef.getCredential()).isTestFailed();
    }

    // The value is true when the test reported failure, and false when it passed or was not run.
    if (test)
    {
      logger.error("Test connection failed for target:" + target.getHost()  );
    }
    return test;
  }
  
  /**
   * Check the dbm target is in sysman db
   *
   * @param engSysHost
   * @return String targetType
   */
  protected String isEngSysTarget(String engSysHost)
  {
      PreparedStatement pstmt = null;
      ResultSet rs = null;
      String  engSysTargetType = null;

      logger.info("Check if target is of type of engineered systems or not - " + engSysHost + ":"  + engSysHost);
      
      try
      {
          // Takes column 2 of the first matching row as the target type. With no row or an SQL
          // error, the result is null.
          pstmt = repoConn.prepareStatement(AHFConstants.CHECK_ENGSYS_HOST_SQL);
          pstmt.setString(1, engSysHost);          
          rs = pstmt.executeQuery();
          if (rs.next())
            engSysTargetType = rs.getString(2);          
      } catch (SQLException sqlex)
      {
          logger.warn("Failed to retrieve engineering system target - " + engSysHost, sqlex);
      }
      finally
      {
          // Statement and result set are closed whether or not the query succeeded.
          JDBCUtil.close(pstmt, rs);
      }
      logger.info(String.format("DBM target - %s:%s",engSysHost,engSysTargetType));

      return engSysTargetType;
  }

  
  /**
   * Check the agent host target status in sysman db
   *
   * @param engSysHost
   * @return int target status
   */
  protected int isAgentTarget(String engSysHost)
  {
      PreparedStatement pstmt = null;
      ResultSet rs = null;
      int status = 0;


      logger.info("Check if target is of type of emd  or not - " + engSysHost + ":"  + engSysHost);
      
      try
      {
          // Column 3 of the first row is read as the status. With no row or an SQL error, it stays
          // 0, which callers treat as not found.
          pstmt = repoConn.prepareStatement(AHFConstants.CHECK_AGENT_HOST_SQL);
          pstmt.setString(1, engSysHost);          
          rs = pstmt.executeQuery();
          if (rs.next())
              status = rs.getInt(3);
              
      } catch (SQLException sqlex)
      {
          logger.warn("Failed to retrieve engineering system target - " + engSysHost, sqlex);
      }
      finally
      {
          JDBCUtil.close(pstmt, rs);
      }
      logger.info(String.format("Check if target is member of engineered systems or not - %s - %d",engSysHost,status));

      return status;
  }
  
  
  /**
   * Check the host target is a member of the dbm target in sysman db
   *
   * @param host
   * @param engSysHost
   * @return 
   */
  protected boolean isEngSysMemberHost(String host, String engSysHost)
  {
      PreparedStatement pstmt = null;
      ResultSet rs = null;
      boolean isEngSysMemberHost = false;
      
      logger.info("Check if target is part of engineered systems or not - " + engSysHost + ":"  + host);
      
      try
      {
          // Binds the host as the first parameter and the engineered system as the second. Any row
          // means membership, and any exception gives false.
          pstmt = repoConn.prepareStatement(AHFConstants.CHECK_ENGSYS_MEMBER_HOST_SQL);
          pstmt.setString(1, host);
          pstmt.setString(2, engSysHost);          
          rs = pstmt.executeQuery();
          if (rs.next())
              isEngSysMemberHost = true;
      } catch (Exception sqlex)
      {
          logger.warn("Failed to retrieve dbm's host member target   " + engSysHost + ":"  + host, sqlex);
      }
      finally
      {
          JDBCUtil.close(pstmt, rs);
      }
      logger.info("Check if target is part of engineered systems or not - " + engSysHost + ":"  + host + " - "  + isEngSysMemberHost);

      return isEngSysMemberHost;
  }
  
  
  /**
   * Check the host target status in sysman db
   *
   * @param host
   * @return 
   */
  protected int isEngSysMemberHostUP(String host)
  {
      PreparedStatement pstmt = null;
      ResultSet rs = null;
      int status = 0;
      
      logger.info("Check if target status is up or not  - " + host);
      
      try
      {
          // Column 3 of the first row is the host status read by validateAHFTargets. No row leaves
          // 0.
          pstmt = repoConn.prepareStatement(AHFConstants.CHECK_HOST_STATUS_SQL);
          pstmt.setString(1, host);
          rs = pstmt.executeQuery();          
          if (rs.next())
              status = rs.getInt(3);
              
      } catch (Exception sqlex)
      {
          logger.warn("Failed to retrieve host target  status " + host, sqlex);
          // The early return still runs the finally block, so the statement is closed on failure
          // too.
          return status;
      }
      finally
      {
          JDBCUtil.close(pstmt, rs);
      }
      return status;
  }
  


  /**
   * Get list of engineered systems which contains the member hosts for case where target type of DBM is there
   *      Else group them to default type oracle_dbmachine
   */
  protected void prepareEngSystems(List<? extends AHFPayload> payload)
  {
    //Single list of engineered systems/database machine where host to be approved
    TargetList engSysList = getTargetList("dbmList");
    
    //Add each dbm of the payload once
    for (AHFPayload entry: payload)
    {
      // Dbm names are compared case-insensitively, so entries naming "X1", "x1" and "X2" produce
      // two targets, named after the first spelling seen.
      if (!findEngSys(entry.getTarget().getDbm()))
      {
          // A missing dbm type falls back to "oracle_dbmachine".
          if (entry.getTarget().getDbmType() == null)
              engSystems.add(engSysList.createTarget(entry.getTarget().getDbm(),
                  "oracle_dbmachine"));
          else 
              engSystems.add(engSysList.createTarget(entry.getTarget().getDbm(),
                      entry.getTarget().getDbmType()));              
          
      }
    }

  }
  
  
  /**
   * Search if dbm target is already there or not
   *
   */
  protected boolean findEngSys(String dbmName)
  {
    // Case-insensitive match on the target name.
    return engSystems.stream().anyMatch(p -> p.getName().equalsIgnoreCase(dbmName));
  }
  
  
  /**
   * Search the target based on the name
   *
   * @param engSysName
   * @return the {@link Target}
   */
  protected Target getDBM(String engSysName)
  {
    // Unlike findEngSys, this match is case-sensitive and returns null when no system has the
    // exact name.
    return engSystems.stream().filter(d -> engSysName.equals(d.getName()))
        .findFirst().orElse(null);
  }


  protected Connection getConnection()
  {
    return repoConn;
  }

}
