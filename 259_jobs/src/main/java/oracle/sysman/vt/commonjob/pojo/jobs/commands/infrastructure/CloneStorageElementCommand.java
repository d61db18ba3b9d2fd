/*
 * Starts a clone of a virtual disk or LUN onto a LUN, a repository or a storage array through the
 * storage manager. executeVTCommand checks six job parameters in turn and stops at the first bad
 * one with {4, 2}. It then looks up the emd URL of the OVM Manager target and opens an
 * asynchronous OMS write context. A two-level branch on source type and destination type picks one
 * of six StorageManager clone calls, and each call is followed by setAsyncOpRequested with that
 * URL.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands.infrastructure;

import java.sql.SQLException;
import java.util.HashMap;

import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageManagerFactory;
import oracle.sysman.emSDK.core.ppc.job.util.JobCommandManagerUtil;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.vt.commonjob.pojo.jobs.commands.AbstractVTCommand;
import oracle.sysman.vt.ovm.integration.api.EMOVMCommunicationServiceException;

/**
Executes  following Clone Commands
  <li>   Vdisk to Lun      </li>
  <li>   Vdisk to storage repository            </li>
  <li>   Vdisk to storage array       </li>
  <li>   Lun to Lun       </li>
  <li>   Lun to storage repository             </li>
  <li>   Lun to storage array          </li>

*/

public class CloneStorageElementCommand extends AbstractVTCommand
{
  /**
   * Filled from the job parameters at the start of each executeVTCommand run; they are kept as
   * fields but read only inside that method.
   */
  private String ovmMgrName = null;
  private String sourceTargetUuid = null;
  private String destTargetUuid = null;
  private String destTargetType = null;
  private String cloneType = null;
  private String sourceTargetType = null;

  protected int[] executeVTCommand(HashMap cmdParams)
  {
    ovmMgrName = (String) cmdParams.get("targetName");
    if (ovmMgrName == null || ovmMgrName.equals("")) {
      writeError("OVM Manager name cannot be null");
      LOGGER.error("OVM Manager name cannot be null");
      return new int[] { 4, 2 };
    }

    sourceTargetUuid = (String) cmdParams.get("source_target_uuid");
    if (sourceTargetUuid == null || sourceTargetUuid.equals("")) {
      writeError("Source target UUID cannot be null");
      LOGGER.error("Source target UUID cannot be null");
      return new int[] { 4, 2 };
    }

    sourceTargetType = (String) cmdParams.get("source_target_type");
    // Rejects empty values and also any type other than "vdisk" or "lun", so later code treats
    // every non-vdisk source as a LUN.
    if (sourceTargetType == null || sourceTargetType.equals("")
        || (!sourceTargetType.equals("vdisk") && !sourceTargetType.equals("lun"))) {
      writeError("Source target type cannot be null");
      LOGGER.error("Source target type cannot be null");
      return new int[] { 4, 2 };
    }

    destTargetUuid = (String) cmdParams.get("dest_target_uuid");
    if (destTargetUuid == null || destTargetUuid.equals("")) {
      writeError("Destination target UUID cannot be null");
      LOGGER.error("Destination target UUID cannot be null");
      return new int[] { 4, 2 };
    }

    // Only "Physical Disk", "Repository" and "Storage Array" select a clone call below; the
    // comparisons are exact and case-sensitive.
    destTargetType = (String) cmdParams.get("dest_target_type");
    if (destTargetType == null || destTargetType.equals("")) {
      writeError("Destination target type cannot be null");
      LOGGER.error("Destination target type  cannot be null");
      return new int[] { 4, 2 };
    }

    // The clone type is passed through unchanged to whichever StorageManager clone call is chosen.
    cloneType = (String) cmdParams.get("clone_type");
    if (cloneType == null || cloneType.equals("")) {
      writeError("Clone type cannot be null");
      LOGGER.error("Clone type cannot be null");
      return new int[] { 4, 2 };
    }

    String emdUrl = null;
    // The emd URL is fetched here, before any clone call, because every branch needs it right
    // after its clone call returns.
    try {
      emdUrl = getEmdUrl(ovmMgrName, "oracle_vm_manager");
      setOMSWriteContextAsync(ovmMgrName, "oracle_vm_manager");
    } catch (EMOVMCommunicationServiceException scex) {
      writeError("Error when connecting to OVM Manager");
      writeError(scex.getMessage());
      LOGGER.error("Error when connecting to OVM Manager", scex);
      return new int[] { 4, 1 };
    } catch (SQLException sqe) {
      writeError("Error getting emd url");
      writeError(sqe.getMessage());
      LOGGER.error("Error getting emd url", sqe);
      return new int[] { 4, 1 };
    }

    StorageManagerFactory smFactory = StorageManagerFactory.getInstance();
    StorageManager manager = smFactory.getStorageManager();

    try {
      // Example: source_target_type "lun" with dest_target_type "Repository" falls to the else
      // branch and calls cloneLunToRepository.
      if (sourceTargetType.equals("vdisk")) {
        if (destTargetType.equals("Physical Disk")) {
          writeOutput("Cloning Virtual Disk to Physical Disk");
          manager.cloneVdiskToLun(sourceTargetUuid, destTargetUuid, cloneType);
          // Passes the command manager and the emd URL fetched above to the async-op helper, and
          // only after the clone call has returned without throwing.
          JobCommandManagerUtil.setAsyncOpRequested(getCommandManager(), emdUrl);

        } else if (destTargetType.equals("Repository")) {
          writeOutput("Cloning Virtual Disk to Repository");
          manager.cloneVdiskToRepository(sourceTargetUuid, destTargetUuid, cloneType);
          JobCommandManagerUtil.setAsyncOpRequested(getCommandManager(), emdUrl);

        } else if (destTargetType.equals("Storage Array")) {
          writeOutput("Cloning Virtual Disk to Storage Array");
          manager.cloneVdiskToStorageArray(sourceTargetUuid, destTargetUuid, cloneType);
          JobCommandManagerUtil.setAsyncOpRequested(getCommandManager(), emdUrl);
        }
      } else { // sourceType is lun
        if (destTargetType.equals("Physical Disk")) {
          writeOutput("Cloning LUN to Physical Disk");
          manager.cloneLunToLun(sourceTargetUuid, destTargetUuid, cloneType);
          JobCommandManagerUtil.setAsyncOpRequested(getCommandManager(), emdUrl);

        } else if (destTargetType.equals("Repository")) {
          writeOutput("Cloning LUN to Repository");
          manager.cloneLunToRepository(sourceTargetUuid, destTargetUuid, cloneType);
          JobCommandManagerUtil.setAsyncOpRequested(getCommandManager(), emdUrl);
        } else if (destTargetType.equals("Storage Array")) {
          writeOutput("Cloning LUN to Storage Array");
          manager.cloneLunToStorageArray(sourceTargetUuid, destTargetUuid, cloneType);
          JobCommandManagerUtil.setAsyncOpRequested(getCommandManager(), emdUrl);
        }
      }
    } catch (VirtualizationException ex) {
      // A VirtualizationException carries the OVM job logs. All of them are copied to the error
      // output before the job returns {4, 1}.
      writeError("Error when invoking OVM API");
      writeError(ex.getMessage());
      for (String jobLog : ex.getJobs()) {
        writeError(jobLog);
      }
      LOGGER.error("Error when invoking OVM API", ex);
      return new int[] { 4, 1 };
    } catch (Exception e) {
      // Any other exception is logged with its stack trace and returns {4, 1}. Only this fixed
      // message reaches the job error output, not the exception text.
      writeError("Error cloning LUN");
      LOGGER.error("Error cloning LUN", e);
      return new int[] { 4, 1 };
    }

    writeOutput("Succeeded...");

    return new int[] { 5, 0 };
  }
}
