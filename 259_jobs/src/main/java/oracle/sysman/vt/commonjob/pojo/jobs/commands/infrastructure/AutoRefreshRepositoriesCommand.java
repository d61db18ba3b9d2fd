/*
 * Turns automatic refresh of storage repositories on or off for one OVM Manager target. It parses
 * the enable flag and the interval in hours from the job parameters and opens the OMS write
 * context for the oracle_vm_manager target. It then calls the periodic job manager and copies each
 * returned job log line to the output. Any exception inside the try block gives {4, 1}; success
 * gives {5, 0}.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands.infrastructure;

import java.util.HashMap;

import oracle.sysman.emInternalSDK.vt.service.infrastructure.recurring.api.PeriodicJobManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.recurring.api.PeriodicJobManagerFactory;
import oracle.sysman.emInternalSDK.vt.service.ovm.OVMJobResult;
import oracle.sysman.vt.commonjob.pojo.jobs.commands.AbstractVTCommand;

/**
 * Command to enable automatic refresh of all storage repositories
 * within an OracleVM Manager
 * 
 */
public class AutoRefreshRepositoriesCommand extends AbstractVTCommand
{

  protected int[] executeVTCommand(HashMap cmdParams)
  {
    String ovmTarget = (String) cmdParams.get("targetName");

    if (ovmTarget == null || ovmTarget.equals("")) {
      writeError("OVM Manager name cannot be null");
      LOGGER.error("OVM Manager name cannot be null");
      return new int[] { 4, 2 };
    }

    // Boolean.valueOf is true only for "true" in any letter case, so a missing value or one such
    // as "yes" disables refresh.
    Boolean enable = Boolean.valueOf((String) cmdParams.get("enable"));
    Integer intervalHours = Integer.valueOf((String) cmdParams.get("interval_hours"));

    PeriodicJobManagerFactory factory = PeriodicJobManagerFactory.getInstance();
    PeriodicJobManager mgr = null;
    // The manager is fetched before the write context is set, and both sit in one try block, so an
    // exception from either is reported the same way.
    try {
      mgr = factory.getPerodicJobManager();
      setOMSWriteContext(ovmTarget, "oracle_vm_manager");

      writeOutput("Configure Storage Repositories Auto-Refresh " + ", enable: " + enable + ", interval: "
          + intervalHours + " Hours");
      OVMJobResult result = mgr.setAutoRefreshRepositories(enable, intervalHours);

      for (String jobLog : result.getJobs()) {
        writeOutput(jobLog);
      }

    } catch (Exception ex) {
      writeError(ex);
      LOGGER.error("Error when configuring Storage Repositories Auto-Refresh  ", ex);
      return new int[] { 4, 1 };
    }

    return new int[] { 5, 0 };
  }
}
