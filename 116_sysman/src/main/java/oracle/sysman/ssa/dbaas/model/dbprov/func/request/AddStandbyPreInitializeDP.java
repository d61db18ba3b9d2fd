/*
 * Prepares the inner standby configuration that a later standby provisioning run uses, for an
 * add-standby request. execute reads the standby SID and the two comma-separated master lists from
 * this procedure's variables and loads the inner ConfigData stored in STANDBY_CONFIG_DATA,
 * rebuilding it from the parent request's execution data when it holds no procedure. It copies
 * those values in and replaces the inner STANDBY_POOL_LIST with the targets placed for this
 * request. It then checks the primary database's protection mode against the redo modes of
 * existing and requested standbys, forcing one placed standby to SYNC when none qualifies, and
 * stores the updated ConfigData back into STANDBY_CONFIG_DATA.
 */
package oracle.sysman.ssa.dbaas.model.dbprov.func.request;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;
import java.util.Map;

import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.configuration.TargetList;
import oracle.sysman.emSDK.core.job.procedure.configuration.Variable;
import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.core.job.procedure.exception.PAFException;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionData;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.dbaas.model.common.util.SsaDbLifecycleOperationHelper;
import oracle.sysman.ssa.dbaas.model.dbprov.template.beans.standby.StandbyCommonUtil;
import oracle.sysman.ssa.dbaas.model.dbprov.template.beans.standby.StandbyDetailsBean;
import oracle.sysman.ssa.dbaas.model.dbprov.util.SsaDbProvCommonProcedureUtil;

public class AddStandbyPreInitializeDP extends StandbyInitializeDP
{

  private final static Logger s_logger = Logger.getLogger(AddStandbyPreInitializeDP.class);

  /**
   * Execute the procedure step
   * @return Object
   * @throws oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException
   */
  @Override
  public Object execute() throws ProcedureException
  {
    // These three values come from this procedure's own variables and are copied unchanged into
    // the inner configuration below, so the inner run sees the same SID and master lists.
    String standbyDbName = getVariableValueAsString("STANDBY_COMMON_DB_SID");
    String standbyMasterList = getVariableValueAsString("STANDBY_DATABASE_MASTER");
    String standbyDelayMasterList = getVariableValueAsString("STANDBY_DELAY_DATABASE_MASTER");
    try
    {
      writeDebugMsgToJobLog("Adding nodes selected for placement into standby configuration for provisioning.");
      ConfigData standbyInnerDPData = getVariableValueAsConfigData("STANDBY_CONFIG_DATA", getExecData());
      // A stored ConfigData with no procedure attached is treated as not yet populated, and a
      // fresh configuration is built from the parent request instead.
      if (null == standbyInnerDPData.getProcedure()) {
        standbyInnerDPData = createStandbyConfigData();
      }

      SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(standbyInnerDPData, "STANDBY_COMMON_DB_SID", standbyDbName, false); 
      SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(standbyInnerDPData, "STANDBY_DATABASE_MASTER", standbyMasterList, false);
      SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(standbyInnerDPData, "STANDBY_DELAY_DATABASE_MASTER", standbyDelayMasterList, false);
        
      TargetList tgtList = standbyInnerDPData.getTargetList("STANDBY_POOL_LIST");
       //delete old list
      int poolSize = tgtList.getValues().size();
      // The size is captured before removing because each remove(0) shrinks the list: with three
      // targets, index 0 is removed three times and the list ends empty, whereas rereading size()
      // in the loop test would stop after two removals and leave one old target.
      for (int i = 0; i<poolSize; i++) {
        //always delete 0th index
        tgtList.remove(0);
      }
        
      TargetList placedTgtList = getTargetList("STANDBY_POOL_LIST");
      //add placed list to it now
      for (Target target : placedTgtList.getValues()) {
        tgtList.add(target);
      }
      // Must run after the pool list is replaced, since the fallback standby is chosen from the
      // new list and its delay is written into the inner configuration.
      identifyProtectionModeCandidate(standbyInnerDPData);

      // The updated configuration reaches later steps only through this variable; when the
      // variable does not exist the changes are dropped without an error.
      Variable standbyConfigDataVar = getExecData().getVar("STANDBY_CONFIG_DATA");
      if(null != standbyConfigDataVar && null != standbyInnerDPData) {
        standbyConfigDataVar.setValue(standbyInnerDPData);
      }
    }
    catch (LockedVariableException e) {
      writeDebugMsgToJobLog("\n ERROR:: Error setting standby configuration");
      s_logger.severe("\n ERROR:: Error setting standby configuration");
      throw new ProcedureException("Error:: Error setting standby configuration");
    }
    catch (SQLException e) {
      writeDebugMsgToJobLog("\n ERROR:: Error setting standby configuration");
      s_logger.severe("\n ERROR:: Error setting standby configuration");
      throw new ProcedureException("Error:: Error setting standby configuration");
    }
    return null;
  }


  /**
   * Builds the inner configuration from the execution data of the request named by
   * PARENT_REQUEST_ID, using the parent class's getStandbyProcedureConfiguration; a PAFException
   * from the lookup becomes a ProcedureException.
   */
  private ConfigData createStandbyConfigData() throws ProcedureException
  { 
    try {
      //load the standby configuration from the parent request's execution data
      String ssaParentRequestId = getVariableValueAsString("PARENT_REQUEST_ID");
      ExecutionData executionData = SsaDbProvCommonProcedureUtil.getExecutionDataByRequestId(ssaParentRequestId, getConn());
      return getStandbyProcedureConfiguration(executionData);
    }
    catch (PAFException e) {
      writeDebugMsgToJobLog("\n ERROR:: Error setting standby configuration");
      s_logger.severe("\n ERROR:: Error setting standby configuration");
      throw new ProcedureException("Error:: Error setting standby configuration");
    }

  }

  /**
   * Ensures the primary's protection mode can be met: MAXIMIZE AVAILABILITY needs at least one
   * standby with a synchronous redo mode, and MAXIMIZE PROTECTION needs one that is synchronous
   * with zero delay minutes. Existing standbys come from the primary's configuration and requested
   * ones from STANDBY_DB_DETAILS. If none qualifies, the last target in the pool list is switched
   * to SYNC and, for maximum protection, its delay is set to 0. SQL and locked-variable errors
   * propagate to execute.
   */
  private void identifyProtectionModeCandidate(ConfigData standbyInnerDPData) throws SQLException, LockedVariableException
  {
          String primaryTargetName = getVariableValueAsString("PRIMARY_DB_EM_TARGET_NAME");
          String primaryTargetType = getVariableValueAsString("PRIMARY_DB_EM_TARGET_TYPE");
          Connection primaryConn = SsaDbLifecycleOperationHelper.getDatabaseConnection(primaryTargetName, primaryTargetType);
          try {
          // Without a connection to the primary the check is skipped and only an error line is
          // logged; the method still returns normally.
          if(null != primaryConn)
          {
            //get the protection mode
            String protectionMode = SsaDbProvCommonProcedureUtil.getVariableValueAsString(standbyInnerDPData, "PRIMARY_PROTECTION_MODE");
            if("MAXIMIZE AVAILABILITY".equalsIgnoreCase(protectionMode) || 
               "MAXIMIZE PROTECTION".equalsIgnoreCase(protectionMode))
            {
              Map<String, String> standbyMap = SsaDbLifecycleOperationHelper.getPrimaryDbConfig(primaryConn);
              List<StandbyDetailsBean> standbyRequestList = StandbyCommonUtil.getStandbyDetailsBeanList(getVariableValueAsList("STANDBY_DB_DETAILS", getExecData()));
              for(StandbyDetailsBean bean : standbyRequestList)
              {
                  // Requested standbys are stored as redoMode|delayMins under their SID,
                  // overwriting any entry the primary reported for the same SID.
                  standbyMap.put(bean.getStandbySID(), bean.getStandbyRedoMode()+ "|" + bean.getDelayMins());
              }
              boolean syncModeFound = false;
              for (Map.Entry<String, String> entry : standbyMap.entrySet()) {
                // The pipe is escaped because split takes a regular expression; each map value
                // must hold a redo mode and an integer delay, e.g. SYNC|0 gives redoMode SYNC and
                // delayMins 0.
                String[] standbyConfigValues = entry.getValue().split("\\|");
                String redoMode = standbyConfigValues[0];
                int delayMins = Integer.parseInt(standbyConfigValues[1]);
                // Under MAXIMIZE PROTECTION, SYNC|30 does not count because of its delay while
                // SYNC|0 does; under MAXIMIZE AVAILABILITY any SYNC, PARALLELSYNC or SYNCHRONOUS
                // entry counts regardless of delay. The loop stops at the first match.
                if("SYNC".equalsIgnoreCase(redoMode) || "PARALLELSYNC".equalsIgnoreCase(redoMode) || "SYNCHRONOUS".equalsIgnoreCase(redoMode)) { 
                  if("MAXIMIZE PROTECTION".equalsIgnoreCase(protectionMode)) {
                    if(delayMins == 0) {
                      syncModeFound = true;
                      break;
                    }
                  } 
                  else {
                    syncModeFound = true;
                    break;
                  }
                }
              }
              if(!syncModeFound) {
                TargetList tgtList = standbyInnerDPData.getTargetList("STANDBY_POOL_LIST");
                Target standbyTarget = null;
                // The loop keeps overwriting standbyTarget, so it ends holding the last target of
                // the new pool list.
                for(Target target : tgtList.getValues())
                {
                  standbyTarget = target;
                }

                writeDebugMsgToJobLog("\n No Standby databases is available to support the protection mode.");
                writeDebugMsgToJobLog("\n Standby database " + this.getStringTargetProperty(standbyTarget, "STANDBY_COMMON_DB_SID") + " is selected to support the protection mode.");
                this.setTargetPropertyForStringVal(standbyTarget, "REDO_MODE", "SYNC");
                if("MAXIMIZE PROTECTION".equalsIgnoreCase(protectionMode)) {
                  List<String> standbyMaster = explodeString(getVariableValueAsString("STANDBY_DATABASE_MASTER"),",");
                  List<String> standbyDelayMaster = explodeString(getVariableValueAsString("STANDBY_DELAY_DATABASE_MASTER"),",");
                  // STANDBY_DATABASE_MASTER and STANDBY_DELAY_DATABASE_MASTER are parallel
                  // comma-separated lists: with masters a,b, delays 10,20 and chosen target b, the
                  // SID match at index 1 yields delays 10,0.
                  for(int i=0; i<standbyMaster.size(); i++)
                  {
                    if(standbyMaster.get(i).equalsIgnoreCase(this.getStringTargetProperty(standbyTarget, "STANDBY_COMMON_DB_SID")))
                    {
                      standbyDelayMaster.set(i, "0");
                      break;
                    }
                  }
                  SsaDbProvCommonProcedureUtil.setStringValueToDPVariable(standbyInnerDPData, "STANDBY_DELAY_DATABASE_MASTER", implodeList(standbyDelayMaster, ","), false);
                }
              }
            }
            else
              writeDebugMsgToJobLog("\n" + protectionMode + " Protection mode does not require validation.");
          }
          else
            writeDebugMsgToJobLog("\n ERROR:: unable to get connection to primary database.");
          } finally {
            // The primary connection is closed whether validation succeeds, throws or was skipped.
            if (null != primaryConn) {
              primaryConn.close();
            }
          }
  }
}
