/*
 * Chooses a storage repository for a Kubernetes cluster creation request and saves the choice in
 * the request's config data. For an oracle_vm_zone target it looks up the zone's active server
 * pools in the database and resolves the first one to an OVM server pool name. It then lists that
 * pool's repositories and picks one by how many servers see it and how full it is. The updated
 * config data is written back through RequestManager. Each outcome is returned as a pair of task
 * result code and failure code, and any unexpected exception becomes INTERNAL_ERROR.
 */
package oracle.sysman.vt.pcajobs.pojo.jobs.commands.KubernetesCluster;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.KubeClusterCreateRequest;
import oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.KubeClusterRequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.serverpool.api.ServerPoolManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.serverpool.api.ServerPoolManagerFactory;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestManager;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.sdkImpl.vt.service.common.util.VirtualizationUtil;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationContext;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationService;
import oracle.sysman.vt.ovm.integration.api.StorageRepositoryManager;
import oracle.sysman.vt.ovm.integration.beans.repository.EMRepository;
import oracle.sysman.vt.service.request.impl.RequestDAO;

public class KubeClusterFindRepo extends AbstractKubeClusterCommand {

  @SuppressWarnings("rawtypes")
  @Override
  protected int[] executeKubeClusterCommand(HashMap cmdParams, Request request) {
    KubeClusterCreateRequest req = null;
    KubeClusterRequestConfigData configData = null;

    try {
      req = (KubeClusterCreateRequest) request;
      configData = req.getRequestConfigData();

      // The target name parameter is treated as the zone name. The pool lookup below runs for
      // every target type, but only the zone branch uses the GUIDs.
      String targetType = (String) cmdParams.get("targetType");
      String zoneName = (String) cmdParams.get("targetName");
      String ovm_poolName = null;
      String em_pooltarget = null;

      List<String> poolGuids = getServerPoolsByZoneName(zoneName);
      if (targetType.equals("oracle_vm_zone")) {
        try {
          if (poolGuids != null && !poolGuids.isEmpty()) {
            // Only the first pool GUID is used. The first element of the returned target info is
            // taken as the EM pool target name, which both getServerPoolByName and the later
            // OVMTargetUuid lookup depend on.
            String[] tgtInfor = VirtualizationUtil.getTargetInfoByGuid(poolGuids.get(0));
            em_pooltarget = tgtInfor[0];
            String ovmManagerGUID = request.getOvmManagerGUID();
            String ovmManagerTgtName = RequestDAO.getTargetDetails(ovmManagerGUID)[0];
            // The OVM manager read context must be set before the server pool manager is obtained
            // and queried.
            setOMSReadContextForOVM(ovmManagerTgtName, "oracle_vm_manager");
            ServerPoolManagerFactory factory = ServerPoolManagerFactory.getInstance();
            ServerPoolManager poolManager = factory.getServerPoolManager();
            ovm_poolName = poolManager.getServerPoolByName(em_pooltarget).getServerPoolName();
            configData.setServerPoolName(ovm_poolName);
          }
        } catch (VirtualizationException ve) {
          writeError("Execution Failed: Get pool target information by pooGuid failed.", ve);
          LOGGER.error("Execution Failed: Get pool target information by pooGuid failed.", ve);
          return new int[] {
              TaskResultCode.FAILURE, FailureCode.INTERNAL_ERROR
          };
        }
      }
      // Empty when the target is not a zone or the zone has no active pools; then no repository is
      // chosen and the config data is saved below without a pool or repository name.
      if (ovm_poolName != null && !ovm_poolName.isEmpty()) {
        // Switches the read context to the zone before the storage repository manager is used.
        EMOVMIntegrationContext.setOMSReadContext(zoneName, targetType);
        String ovmTargetUUID = getTargetProperty(em_pooltarget, "oracle_vm_server_pool", "OVMTargetUuid");
        EMOVMIntegrationService emOVMIntegrationService = EMOVMIntegrationService.getInstance();
        StorageRepositoryManager srMgr =
            (StorageRepositoryManager) emOVMIntegrationService.getManagerById("storagerepository");

        ArrayList<String> tgtNameList = new ArrayList<String>();
        tgtNameList.add(ovmTargetUUID);
        List<EMRepository> srList = srMgr.getRepositories(tgtNameList);
        // An empty repository list makes get(0) throw, which the outer catch reports as
        // INTERNAL_ERROR.
        EMRepository chosenRepo = srList.get(0);

        // pick the repository presented to the highest number of servers
        for (EMRepository r : srList) {
          // Because the test is >=, the last repository in the list wins among those tied on
          // server count. Example: A(3 servers, 40%), B(3, 20%), C(2, 10%) leaves B chosen after
          // this pass.
          if (r.getEMPresentedServers().size() >= chosenRepo.getEMPresentedServers().size()) {
            chosenRepo = r;
          }
        }

        // among those, prefer the least used one
        for (EMRepository r : srList) {
          // Only repositories with the top server count compete, and the strict < keeps the
          // current pick when usage is equal. In the example, A at 40% does not beat B at 20%, and
          // C is skipped for its lower count, so B stays.
          if (r.getEMPresentedServers().size() == chosenRepo.getEMPresentedServers().size()
              && r.getPercentUsed() < chosenRepo.getPercentUsed()) {
            chosenRepo = r;
          }
        }
        configData.setRepoName(chosenRepo.getName());

      }

      RequestManager requestManager = RequestManager.getInstance();
      try {
        if (requestManager == null) {
          writeOutput("Request Manager is Null. Can't update the Request after Repository selection.");
          LOGGER.warn("Request Manager is Null. Can't update the Request after Repository selection.");
          return new int[] {
              TaskResultCode.FAILURE, FailureCode.USER_ERROR
          };
        }

        writeOutput("Request config data may have been modified...updating the config data in repository.");
        // This runs even when neither the pool name nor the repository name was set.
        requestManager.updateRequestConfigData(request.getRequestId(), configData);
        writeOutput("Request config data successfully updated.");

      } catch (Exception e) {
        writeError("Execution Failed: Error while Updating Request configuration."
            + "Check log files for details.");
        LOGGER.error("Execution Failed: Error while Updating Request configuration."
            + "Check log files for details.", e);
        return new int[] {
            TaskResultCode.FAILURE, FailureCode.USER_ERROR
        };
      }

    } catch (Exception e) {
      writeError("Execution Failed: Failed to find suitable repository.", e);
      LOGGER.error("Execution Failed: Failed to find suitable repository.", e);
      return new int[] {
          TaskResultCode.FAILURE, FailureCode.INTERNAL_ERROR
      };
    }
    return new int[] {
        TaskResultCode.SUCCESS, FailureCode.NOT_DEFINED
    };
  }

  /**
   * The query to be executed to get all server pools associated with a zone string
   */
  private static final String TARGET_GUID_SQL =
      "SELECT target_guid FROM vt_vsp_zone_assoc  WHERE parent_target_name = ? and status = 1";

  /**
   * Returns the target GUIDs of the zone's server pools whose status is 1, or an empty list when
   * none match. Only the statement and result set are closed here; the connection comes from
   * getConnection and stays open.
   */
  private List<String> getServerPoolsByZoneName(final String zoneName) throws SQLException {
    final List<String> serverList = new ArrayList<String>();
    PreparedStatement pStmt = null;
    ResultSet rSet = null;
    final Connection conn = getConnection();
    try {
      pStmt = conn.prepareStatement(TARGET_GUID_SQL);
      pStmt.setString(1, zoneName);
      rSet = pStmt.executeQuery();
      while (rSet.next()) {
        serverList.add(rSet.getString(1));
      }
    } finally {
      JDBCUtil.close(pStmt, rSet);
    }
    return serverList;
  }

  @Override
  protected RequestType getValidRequestType() {
    return RequestType.CREATE_KUBECLUSTER;
  }

}
