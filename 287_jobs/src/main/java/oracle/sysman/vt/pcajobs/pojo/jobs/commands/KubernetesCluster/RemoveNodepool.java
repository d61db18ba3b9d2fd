/*
 * Removes a Kubernetes node pool from a PCA and deletes the matching EM node pool target. The PCA
 * name comes from the parent cluster creation request and is published as the pcatargetName job
 * parameter. The cluster and node pool names are split out of the stored node pool name. After a
 * successful PCA job, the oracle_vt_kubernetes_nodepool entity is deleted; each failure path
 * returns a failure pair, and PCA errors map to PCA_JOB_FAILED.
 */
package oracle.sysman.vt.pcajobs.pojo.jobs.commands.KubernetesCluster;

import java.sql.SQLException;
import java.util.HashMap;

import oracle.sysman.emInternalSDK.vt.pcaservice.infrastructure.PCAJobResult;
import oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.KubeClusterCreateRequest;
import oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.KubeClusterRequestConfigData;
import oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.RemoveNodepoolRequest;
import oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.RemoveNodepoolRequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestMgmtException;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;
import oracle.sysman.emSDK.core.target.EntityException;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.vt.pcaintegration.pojo.api.EMPCACommunicationServiceException;
import oracle.sysman.vt.pcaservice.infrastructure.nodepool.impl.KubernetesNodepoolManagerImpl;

public class RemoveNodepool extends AbstractKubeClusterCommand {

  @SuppressWarnings("rawtypes")
  @Override
  protected int[] executeKubeClusterCommand(HashMap cmdParams, Request request) {

    RemoveNodepoolRequest req = null;
    RemoveNodepoolRequestConfigData configData = null;
    String pcaName = null;

    req = (RemoveNodepoolRequest) request;
    configData = req.getRequestConfigData();

    try {
      // Reading the parent request can throw RequestMgmtException, which fails the command with
      // USER_ERROR.
      KubeClusterCreateRequest parentRequest = configData.getParentKubeCreationRequest();
      KubeClusterRequestConfigData parentConfigData = parentRequest.getRequestConfigData();

      pcaName = parentConfigData.getPcaName();


    } catch (RequestMgmtException e) {
      writeError("Execution Failed: Error obtaining parent request information."
          + "Check log files for details.");
      LOGGER.error("Execution Failed: Error obtaining parent request information."
          + "Check log files for details.", e);
      return new int[] {
          TaskResultCode.FAILURE, FailureCode.USER_ERROR
      };
    }

    // Failing to record the PCA name fails the command.
    if (pcaName != null) {
      try {
        addScalarParam("pcatargetName", pcaName);
      } catch (SQLException e) {
        writeError("Execution Failed: Error publishing PCA target name.Check log files for details.");
        LOGGER.error("Execution Failed: Error publishing PCA target name.Check log files for details.", e);
        return new int[] {
            TaskResultCode.FAILURE, FailureCode.INTERNAL_ERROR
        };
      }
    }

    // node pool name has the form <prefix>/<cluster>/<nodepool>
    String[] values = configData.getNodePoolName().split("/");
    // For a stored name such as p/c1/np1, values[1] gives c1 and values[2] gives np1. The full
    // name is still used later as the EM target name.
    String backendClusterName = values[1];
    String nodepoolName = values[2];

    try {

      // The read context is set to the PCA machine target before the node pool manager is created
      // and again just before the removal call.
      setOMSReadContext(pcaName, "oracle_vcamachine");
      KubernetesNodepoolManagerImpl npManager = new KubernetesNodepoolManagerImpl();

      setOMSReadContext(pcaName, "oracle_vcamachine");
      PCAJobResult result =
          npManager.removeKubernetesNodepool(pcaName, backendClusterName, nodepoolName);
      // If the result is null or not successful, the command reports failure and the EM
      // target is kept.
      if (result != null && result.isSuccessful()) {
        try {
          // The EM entity is keyed by the full slash-separated node pool name, not the short name.
          ManageableEntity kubeTarget = new ManageableEntity("oracle_vt_kubernetes_nodepool",
              configData.getNodePoolName());
          EntityManager entityManager = EntityManager.instance();
          // Runs on this command's connection; a SQLException returns INTERNAL_ERROR and an
          // EntityException returns failure code 2.
          entityManager.deleteEntity(getConnection(), kubeTarget, false);
        } catch (SQLException se) {
          writeError("Failed to delete Nodepool entity . SQL error: " + se.getMessage());
          return new int[] {
              TaskResultCode.FAILURE, FailureCode.INTERNAL_ERROR
          };
        } catch (EntityException ee) {
          writeError("Failed to delete Nodepool entity . Invalid type: "
              + ee.getMessage());
          return new int[] {
              TaskResultCode.FAILURE, 2
          };
        }
      } else {
        writeError("Execution Failed: Error when removing Kubernetes Nodepool " + nodepoolName);
        return new int[] {
            TaskResultCode.FAILURE, FailureCode.PCA_JOB_FAILED
        };
      }

    } catch (EMPCACommunicationServiceException e) {
      // Each job message carried by the exception is written to the output before the error line.
      for (String str : e.getJobs()) {
        writeOutput(str);
      }
      writeError("Execution Failed: Error when adding Kubernetes Nodepool [" + e.getMessage() + "]");
      LOGGER.error("Execution Failed: Error when adding Kubernetes Nodepool", e);
      return new int[] {
          TaskResultCode.FAILURE, FailureCode.PCA_JOB_FAILED
      };
    } catch (Exception e) {
      // Other exceptions are only logged; nothing is written to the command's error output.
      LOGGER.error("Execution Failed: Error when adding Kubernetes Nodepool", e);
      return new int[] {
          TaskResultCode.FAILURE, FailureCode.PCA_JOB_FAILED
      };
    }
    return new int[] {
        TaskResultCode.SUCCESS, FailureCode.NOT_DEFINED
    };
  }

  @Override
  protected RequestType getValidRequestType() {
    return RequestType.REMOVE_KUBE_NODEPOOL;
  }
}
