/*
 * Decides whether an OVM server's EM blackout must be started or stopped to match its maintenance
 * mode, and records that decision as job parameters. It validates the target and manager
 * parameters and sets an OMS write context for the manager. It then compares SyncManager's
 * maintenance flag, the stored EM_BLACKOUT_ID asset and the target's repository status.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands.ovm.sync;

import java.util.HashMap;

import oracle.sysman.vt.commonjob.pojo.jobs.commands.AbstractVTCommand;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationContext;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationService;
import oracle.sysman.vt.ovm.integration.api.SyncManager;
import oracle.sysman.vt.service.target.util.VtEntityManagerUtil;

public class InitMaintModeCheckCmd
  extends AbstractVTCommand
{
  protected int[] executeVTCommand(HashMap cmdParams)
  {
    try
    {
      String paramTargetName = (String)cmdParams.get("targetName");
      if (paramTargetName == null)
      {
        writeOutput("Target name cannot be null");
        LOGGER.error("Target name cannot be null");
        return new int[] { 4, 2 };
      }
      String paramTargetType = (String)cmdParams.get("targetType");
      // Unlike the name checks, an empty type string is rejected here as well as null.
      if ((paramTargetType == null) || (paramTargetType.isEmpty()))
      {
        writeOutput("Target type cannot be null");
        LOGGER.info("Target type cannot be null");
        return new int[] { 4, 2 };
      }
      String paramOvmMgrName = (String)cmdParams.get("ovm_mgr_name");
      if (paramOvmMgrName == null)
      {
        writeOutput("Ovm Manager name cannot be null");
        LOGGER.error("Ovm Manager name cannot be null");
        return new int[] { 4, 2 };
      }
      EMOVMIntegrationContext emovmContext = EMOVMIntegrationContext.getContext();
      setOMSWriteContext(paramOvmMgrName, "oracle_vm_manager", true);
      
      SyncManager syncMgr = (SyncManager)EMOVMIntegrationService.getInstance().getManagerById("SyncManager");
      
      String serverUuid = VtEntityManagerUtil.getOVMTargetUuid(paramTargetName, paramTargetType);
      
      String blackoutId = syncMgr.getServerAsset("EM_BLACKOUT_ID", serverUuid);
      
      boolean isInMaintMode = syncMgr.isServerInMaintenanceMode(serverUuid);
      
      // A status of 5 is the only value treated as blackout; every other status counts as not in
      // blackout.
      int serverStatus = VtEntityManagerUtil.getTargetStatus(paramTargetName, paramTargetType, getConnection());
      Boolean isBlackout = Boolean.valueOf(false);
      if (serverStatus == 5) {
        isBlackout = Boolean.valueOf(true);
      }
      // Example: in maintenance mode with status 5 needs no operation, while out of maintenance
      // with status 5 and a stored blackout id requests a stop. Without a stored id no stop is
      // requested, even in blackout.
      if ((isInMaintMode) && (!isBlackout.booleanValue()))
      {
        addScalarParam(SyncConstants.PARAM_BLACKOUT_OPER, SyncConstants.START_BLACKOUT);
        writeOutput("Server is in maintenance mode. Blackout needs to be started.");
      }
      else if ((!isInMaintMode) && (isBlackout.booleanValue()) && (blackoutId != null))
      {
        addScalarParam(SyncConstants.PARAM_BLACKOUT_OPER, SyncConstants.STOP_BLACKOUT);
        writeOutput("Server is not in maintenance mode. Blackout needs to be stopped.");
      }
      else
      {
        writeOutput("No blackout operation required.");
      }
      // Published on every successful path, whether or not an operation was chosen.
      addScalarParam(SyncConstants.PARAM_IS_BLACKOUT, isBlackout.toString());
      if (isBlackout.booleanValue()) {
        writeOutput("Target is in blackout state.");
      }
      writeOutput("Initialization succeeded.");
      return new int[] { 5, 0 };
    }
    catch (Exception e)
    {
      writeError(e.getMessage());
      LOGGER.error(e.getMessage(), e);
    }
    return new int[] { 4, 1 };
  }
}
