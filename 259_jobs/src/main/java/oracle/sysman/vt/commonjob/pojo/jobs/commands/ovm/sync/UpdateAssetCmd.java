/*
 * Validates a target name, target type and manager name from the command parameters, looks up the
 * target's UUID, and passes the name and UUID to the integration manager that matches the target
 * type. That manager's reply is written to the command output. executeVTCommand does the
 * validation and catches every exception, returning a two-number status array. setEMNameAsset sets
 * the write context for the named manager before it picks a manager by the type string.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands.ovm.sync;

import java.util.HashMap;

import oracle.sysman.vt.commonjob.pojo.jobs.commands.AbstractVTCommand;
import oracle.sysman.vt.ovm.integration.api.EMOVMCommunicationServiceException;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationContext;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationService;
import oracle.sysman.vt.ovm.integration.api.GuestVMManager;
import oracle.sysman.vt.ovm.integration.api.ServerManager;
import oracle.sysman.vt.ovm.integration.api.ServerPoolManager;
import oracle.sysman.vt.ovm.integration.api.ZoneManager;
import oracle.sysman.vt.service.target.entity.OracleVmTargetManageableEntity;
import oracle.sysman.vt.service.target.util.VtEntityManagerUtil;

@SuppressWarnings({ "unchecked" })
public class UpdateAssetCmd extends AbstractVTCommand {

  @Override
  protected int[] executeVTCommand(HashMap cmdParams) {
    try {
      // Only null is rejected here, so an empty target name passes; the type check below also
      // rejects an empty string.
      String paramTargetName = (String) cmdParams.get("targetName");
      if (paramTargetName == null) {
        writeOutput("Target name cannot be null");
        LOGGER.error("Target name cannot be null");
        return new int[] { 4, 2 };
      }

      String paramTargetType = (String) cmdParams.get("targetType");
      if (paramTargetType == null || paramTargetType.isEmpty()) {
        writeOutput("Target type cannot be null");
        LOGGER.info("Target type cannot be null");
        return new int[] { 4, 2 };
      }

      String paramOvmMgrName = (String) cmdParams.get("ovm_mgr_name");
      if (paramOvmMgrName == null) {
        writeOutput("Ovm Manager name cannot be null");
        LOGGER.error("Ovm Manager name cannot be null");
        return new int[] { 4, 2 };
      }

      // The UUID is looked up from name and type before the entity is built, so the entity carries
      // all three values into setEMNameAsset.
      String targetUuid = VtEntityManagerUtil.getOVMTargetUuid(paramTargetName, paramTargetType);

      OracleVmTargetManageableEntity entity = new OracleVmTargetManageableEntity(paramTargetType, paramTargetName,
          targetUuid);
      setEMNameAsset(paramOvmMgrName, entity);

      writeOutput("Initialization succeeded.");
      // Reached whenever setEMNameAsset returns without throwing, including when the type matches
      // none of its four branches and nothing is sent.
      return new int[] { 5, 0 };

    }

    catch (Exception e) {
      // A failed lookup, a failed manager call, or a ClassCastException from a non-String
      // parameter ends up here and yields {4, 1} instead of propagating.
      writeError(e.getMessage());
      LOGGER.error(e.getMessage(), e);
      return new int[] { 4, 1 };
    }
  }

  void setEMNameAsset(String paramOvmMgrName, OracleVmTargetManageableEntity entity)
      throws EMOVMCommunicationServiceException {

    EMOVMIntegrationContext.getContext();
    // Runs before any manager lookup, so each branch's setEmNameAsset call comes after the write
    // context for the named manager is set.
    setOMSWriteContext(paramOvmMgrName, "oracle_vm_manager", true);
    // Type matching is exact and case-sensitive: oracle_vm_server_pool takes the second branch,
    // while an unlisted type skips all four and writes nothing.
    if (entity.getType().equals("oracle_vm_zone")) {
      ZoneManager zoneMgr = (ZoneManager) EMOVMIntegrationService.getInstance()
          .getManagerById("zone");

      writeOutput(zoneMgr.setEmNameAsset(entity.getName(), entity.getTargetUuid()));
    }

    else if (entity.getType().equals("oracle_vm_server_pool")) {
      ServerPoolManager serverPoolMgr = (ServerPoolManager) EMOVMIntegrationService.getInstance()
          .getManagerById("serverpool");

      writeOutput(serverPoolMgr.setEmNameAsset(entity.getName(), entity.getTargetUuid()));
    }

    else if (entity.getType().equals("oracle_vm_server")) {
      ServerManager serverMgr = (ServerManager) EMOVMIntegrationService.getInstance()
          .getManagerById("server");

      writeOutput(serverMgr.setEmNameAsset(entity.getName(), entity.getTargetUuid()));
    }

    else if (entity.getType().equals("oracle_vm_guest")) {

      GuestVMManager guestVMMgr = (GuestVMManager) EMOVMIntegrationService.getInstance()
          .getManagerById("guestVM");

      writeOutput(guestVMMgr.setEmNameAsset(entity.getName(), entity.getTargetUuid()));
    }
  }

}
