/*
 * Adds a fixed preamble to the Kubernetes cluster operation: doKubeClusterOperation sets the OMS
 * write context for pcaTargetName as an oracle_vcamachine target, stores a new
 * KubernetesClusterManagerImpl in adminOperMgr, then calls the subclass's
 * doKubeClusterAdminOperation. Either setup failure writes an error line, logs it and returns {4,
 * 1} without calling the subclass.
 */
package oracle.sysman.vt.pcajobs.pojo.jobs.commands;

import java.util.HashMap;

import oracle.sysman.vt.pcaintegration.pojo.api.EMPCACommunicationServiceException;
import oracle.sysman.vt.pcaservice.infrastructure.cluster.impl.KubernetesClusterManagerImpl;

public abstract class KubeClusterAdminOperCommand extends KubeClusterOperCommand
{

  protected abstract int[] doKubeClusterAdminOperation(HashMap cmdParams);

  @Override
  protected boolean initParams(HashMap cmdParams)
  {
    // Adds nothing to the inherited parameter parsing.
    boolean retVal = super.initParams(cmdParams);

    return retVal;
  }

  @Override
  public int[] doKubeClusterOperation(HashMap cmdParams)
  {
    // Set context for target calls
    try {
      // Needs the open job connection, so this must run within command execution.
      setOMSWriteContext(pcaTargetName, "oracle_vcamachine");
    }
    catch (EMPCACommunicationServiceException e) {
      writeError("Error setting OMS context.");
      LOGGER.error("Error setting OMS context.", e);
      return new int[] { 4, 1 };
    }

    // Get admin operation manager
    try {
      adminOperMgr = new KubernetesClusterManagerImpl();
      if (adminOperMgr == null) {
        writeError("Admin operation manager cannot be null.");
        LOGGER.error("Admin operation manager cannot be null.");
        return new int[] { 4, 1 };
      }
    }
    catch (Exception e) {
      writeError("Error getting admin operation manager.");
      LOGGER.error("Error getting admin operation manager.", e);
      return new int[] { 4, 1 };
    }

    return doKubeClusterAdminOperation(cmdParams);
  }
}
