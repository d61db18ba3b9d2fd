/*
 * A job step that prepares job variables for deleting one or more standby databases. It parses the
 * request's standby descriptors into maps. For each standby it records the database name in
 * STANDBY_DATABASE_MASTER and adds the standby to DB_TARGET_LIST. It then finds the primary
 * through the last standby handled and reads the primary's protection mode. The protection-mode
 * check reads DB_TARGET_LIST, so the list must be filled before it runs. Depending on which
 * standbys would remain, it sets SYNC_STANDBY or DG_CONFIG_DELETE. Each checked failure is logged
 * and rethrown as a ProcedureException.
 */
package oracle.sysman.ssa.dbaas.model.dbprov.func.request;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.emSDK.core.job.cred.exception.CredentialException;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.configuration.TargetList;
import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredName;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredSet;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.ssa.dbaas.model.common.request.exception.ServiceRequestException;
import oracle.sysman.ssa.dbaas.model.common.util.SsaDbLifecycleOperationHelper;
import oracle.sysman.ssa.dbaas.model.dbprov.func.DbaasAbstractComputeStep;

public class DeleteStandbyInitializeDP extends DbaasAbstractComputeStep
{
  @Override
  public Object execute() throws ProcedureException
  {
    String requestId = getVariableValueAsString("ssaRequestId");
    List<String> standbyDatabasesRequested = getVariableValueAsList("STANDBY_DB_REQ_DETAILS", null);
    List<HashMap<String, String>> standbyRequestedList = getStandbyList(standbyDatabasesRequested);
    List<String> standbyMasterList = new ArrayList<String>();

    writeDebugMsgToJobLog("\n\n Request ID : " + requestId + "\nStandby database requested :" + standbyDatabasesRequested + "\n");

    String standbyTargetName = "";
    try
    {
      for(HashMap<String, String> standbyRequestDatabaseMap: standbyRequestedList)
      {
        String standbyName = standbyRequestDatabaseMap.get("standbyConfigName");
        String standbyType = standbyRequestDatabaseMap.get("databaseType");
        // Only the last standby's name survives the loop, and that name is what the primary
        // database is looked up from after the loop.
        standbyTargetName = standbyName;
        TargetInstance dbnstTgt =  TargetManager.getInstance().getTargetInstance(standbyName,
                                                                                 standbyType);
        // The target's DBName property is collected here, not the configured name, because the
        // protection-mode check later matches survivors by DBName.
        standbyMasterList.add(dbnstTgt.getProperty("DBName"));
        createDbTargetList(standbyName, standbyType);
      }
      // Set once after the loop so the variable holds the names of all requested standbys, passed
      // to implodeList with a comma separator.
      setVariableValue("STANDBY_DATABASE_MASTER", implodeList(standbyMasterList, ","));
      // Must follow the loop: the check removes every target already added to DB_TARGET_LIST from
      // the primary's standby set.
      identifyProtectionModeCandidate(SsaDbLifecycleOperationHelper.retrievePrimaryDatabase(standbyTargetName));
    }
    catch(LockedVariableException lvEx)
    {
      writeDebugMsgToJobLog("\n\nERROR initializing delete standby step " + lvEx.getMessage());
      throw new ProcedureException("\n\nERROR initializing delete standby step", lvEx);
    }
    catch(TargetException tgtEx)
    {
      writeDebugMsgToJobLog("\n\nERROR initializing delete standby step " + tgtEx.getMessage());
      throw new ProcedureException("\n\nERROR initializing delete standby step", tgtEx);
    }
    catch(SQLException sqlEx)
    {
      writeDebugMsgToJobLog("\n\nERROR initializing delete standby step " + sqlEx.getMessage());
      throw new ProcedureException("\n\nERROR initializing delete standby step", sqlEx);
    }
    catch(ServiceRequestException svEx)
    {
      writeDebugMsgToJobLog("\n\nERROR initializing delete standby step " + svEx.getMessage());
      throw new ProcedureException("\n\nERROR initializing delete standby step", svEx);
    }
    catch(CredentialException credEx)
    {
      writeDebugMsgToJobLog("\n\nERROR initializing delete standby step " + credEx.getMessage());
      throw new ProcedureException("\n\nERROR initializing delete standby step", credEx);
    }
    catch(EMCredentialException credEx)
    {
      writeDebugMsgToJobLog("\n\nERROR initializing delete standby step " + credEx.getMessage());
      throw new ProcedureException("\n\nERROR initializing delete standby step", credEx);
    }

    return null;
  }

  // Each entry is a "key=value;key=value" list describing one requested standby.
  private List<HashMap<String, String>> getStandbyList(List<String> standbyList)
  {
    List<HashMap<String, String>> standbyDatabasesList = new ArrayList<HashMap<String, String>>();
    for(String standbyDatabase: standbyList)
    {
      HashMap<String, String> standbyDatabaseMap = new HashMap<String, String>();
      String [] standbyItems = standbyDatabase.split(";");
      for(String standbyDatabaseItem: standbyItems)
      {
        String [] standbyDatabaseItemList = standbyDatabaseItem.split("=");
        String standbyKey = standbyDatabaseItemList[0];
        String standbyValue = "";
        // A value is kept only when the item splits into exactly two parts. An item with no "=",
        // or with more than one "=" such as "a=b=c", maps its key to an empty value.
        if(standbyDatabaseItemList.length == 2)
          standbyValue = standbyDatabaseItemList[1];
        
        standbyDatabaseMap.put(standbyKey, standbyValue);
      }
      standbyDatabasesList.add(standbyDatabaseMap);
    }
    
    return standbyDatabasesList;
  }

  /**
   * Appends one database target to the job's DB_TARGET_LIST. It is called once per requested
   * standby, so the list ends up holding all of them.
   */
  private void createDbTargetList(String dbTargetName, String dbTargetType)
  {
    TargetList tgtList = getTargetList("DB_TARGET_LIST");

    writeDebugMsgToJobLog("\nCreate database target list ========= Start");
    Target tgt = tgtList.createTarget();
    tgt.setName(dbTargetName);
    tgt.setType(dbTargetType);
    tgtList.add(tgt);

    writeDebugMsgToJobLog("\nTarget Name : " + tgt.getName());
    writeDebugMsgToJobLog("\nTarget Type : " + tgt.getType());
    writeDebugMsgToJobLog("\nCreate database target list ========= End\n");
  }

  /**
   * Opens a connection to the primary before the try block so that the finally block can close it.
   * The primary host target list and the PRIMARY_* variables are set before the connection is
   * checked, so they are filled even when no connection is obtained.
   */
  private void identifyProtectionModeCandidate(Map<String, String> primaryData) throws LockedVariableException,
                                                                                      SQLException,
                                                                                      TargetException,
                                                                                      ServiceRequestException, 
                                                                                      CredentialException, 
                                                                                      EMCredentialException
  {
    Connection primaryConn = SsaDbLifecycleOperationHelper.getDatabaseConnection(primaryData.get("targetName"), 
                                                                                 primaryData.get("targetType"));
    try
    {
    TargetInstance primaryTarget = TargetManager.getInstance().getTargetInstance(primaryData.get("targetName"),
                                                                                 primaryData.get("targetType"));
    // The host credential is resolved for the primary's host and attached to PRIMARY_TARGET_LIST.
    createHostTargetList(primaryTarget.getHost(), getCredential(primaryTarget));
    setVariableValue("PRIMARY_ORACLE_HOME", primaryTarget.getProperty("OracleHome"));
    setVariableValue("PRIMARY_INSTANCE", primaryTarget.getProperty("SID"));
    if(null != primaryConn)
    {
      String protectionMode = SsaDbLifecycleOperationHelper.getStandbyDbProtectionMode(primaryConn);
      setVariableValue("PROTECTION_MODE", protectionMode);
      // Only MAXIMUM AVAILABILITY and MAXIMUM PROTECTION need a synchronous standby to survive the
      // deletion; any other mode only gets a log line.
      if(!("MAXIMUM AVAILABILITY".equalsIgnoreCase(protectionMode) || "MAXIMUM PROTECTION".equalsIgnoreCase(protectionMode)))
      {
        writeDebugMsgToJobLog("\n" + protectionMode + " Protection mode does not require validation.\n");
      }
      else
      {
        // The primary's standby configuration, with each key a standby DB name and each value
        // "redoMode|applyDelayMinutes".
        Map<String, String> standbyMap = SsaDbLifecycleOperationHelper.getPrimaryDbConfig(primaryConn);
        if(!standbyMap.isEmpty())
        {
        TargetList tgtList = getTargetList("DB_TARGET_LIST");
          // Removes every standby being deleted, matched by DBName, so the map keeps only the
          // standbys that will remain.
          for(Target target: tgtList.getValues())
          {
            TargetInstance dbnstTgt = TargetManager.getInstance().getTargetInstance(target.getName(),
                                                                                    target.getType());
            standbyMap.remove(dbnstTgt.getProperty("DBName"));
          }
          if(!standbyMap.isEmpty())
          {
            String standbySelected = "";
            boolean syncModeFound = false;
            // Each remaining standby is described as "redoMode|applyDelayMinutes".
            for(Map.Entry<String, String> entry: standbyMap.entrySet())
            {
              standbySelected = entry.getKey();
              String [] standbyConfigValues = entry.getValue().split("\\|");
              String redoMode = standbyConfigValues[0];
              int delayMins = Integer.parseInt(standbyConfigValues[1]);
              if("PARALLELSYNC".equalsIgnoreCase(redoMode) ||
                  "SYNCHRONOUS".equalsIgnoreCase(redoMode))
              {
                if(!"MAXIMUM PROTECTION".equalsIgnoreCase(protectionMode))
                {
                  syncModeFound = true;
                  break;
                }
                else
                {
                  if(delayMins == 0)
                  {
                    syncModeFound = true;
                    break;
                  }
                }
              }
            }
            // When no survivor qualifies, the standby chosen is the last entry visited in the
            // map's iteration order.
            if(!syncModeFound)
            {
              setVariableValue("SYNC_STANDBY", standbySelected);
              writeDebugMsgToJobLog("\n No Standby databases will be available to support the protection mode after these standby database(s) are deleted.");
              writeDebugMsgToJobLog("\n Standby database " + standbySelected + " is selected to support the protection mode.");
            }
          }
          else
          {
            // Every configured standby is being deleted, so the step flags the Data Guard
            // configuration for deletion instead of choosing a sync standby.
            writeDebugMsgToJobLog("\n No Standby databases will exist after the standby database(s) are deleted.");
            writeDebugMsgToJobLog("\n Dataguard configuration will be deleted.");
            setVariableValue("DG_CONFIG_DELETE", "true");
          }
        }
        else
        {
          writeDebugMsgToJobLog("\n No Standby databases configured in primary database archive destinations.");
        }
      }
    }
    else
    {
      writeDebugMsgToJobLog("\n ERROR:: unable to get connection to primary database.\n");
    }
    }
    finally
    {
      // A SQLException thrown by close propagates to execute, which wraps it like the other
      // failures.
      if(null != primaryConn)
        primaryConn.close();
    }
  }

  /**
   * Creates a "host" target named after the primary's host in PRIMARY_TARGET_LIST and attaches the
   * given credential under the key "defaultHostCred".
   */
  private void createHostTargetList(String primaryHostName, EMCredentialReference primaryHostCreds) throws CredentialException
  {
    TargetList tgtList = getTargetList("PRIMARY_TARGET_LIST");

    writeDebugMsgToJobLog("\nCreate primary host target list ========= Start");
    Target tgt = tgtList.createTarget(primaryHostName, "host");
    addEMCredRefToTarget(tgt, "defaultHostCred", primaryHostCreds);

    writeDebugMsgToJobLog("\nTarget Name : " + tgt.getName());
    writeDebugMsgToJobLog("\nTarget Type : " + tgt.getType());
    writeDebugMsgToJobLog("\nHost Credential : " + primaryHostCreds.getReferenceGuid());
    writeDebugMsgToJobLog("\nCreate primary host target list ========= End\n");
  }

  /**
   * Takes the "hostCred" credential-set reference for the primary database, which is cast to a
   * credential-set reference. From it, it gets the named credential associated with the target. It
   * then looks up that credential as "credName:credOwner" for the primary's host, with type "host"
   * and "HostCredsNormal".
   */
  private EMCredentialReference getCredential(TargetInstance primaryTarget) throws ServiceRequestException,
                                                                                   EMCredentialException, SQLException
  {
    Map<String, EMCredentialReference> credMap;
    credMap = SsaDbLifecycleOperationHelper.getCredentialRefForTarget(primaryTarget.getName(), 
                                                                      primaryTarget.getType());
    EMCredentialReferenceForCredSet primaryCreds = (EMCredentialReferenceForCredSet)credMap.get("hostCred");
    EMCredentialReferenceForCredName primaryCredReference = 
      primaryCreds.getAssociatedNamedCredentialReference(primaryTarget.getName());
    String primaryCredName = primaryCredReference.getCredName() + ":" + primaryCredReference.getCredOwner();
    EMCredentialReference primaryHostCreds = SsaDbLifecycleOperationHelper.getCredentialReference(primaryCredName,
                                                                                                  primaryTarget.getHost(),
                                                                                                  "host", 
                                                                                                  "HostCredsNormal");
    return primaryHostCreds;
  }

}
