/*
 * Stops a Kubernetes cluster, but only when its summary row shows AVAILABLE or ERROR, and then
 * removes the VM guest targets that the cluster target contains. The state comes from
 * GP_VT_MY_KUBECL_SUMMARY, looked up by the full cluster name. The stop call runs under a write
 * context, and polling runs under a read context every ten minutes while the state is STOPPING or
 * SUBMITTED. Once the state reaches CONFIGURED, each contained oracle_vm_guest entity is deleted.
 * A cluster in any other starting state is skipped, and the job still returns {5,0}.
 */
package oracle.sysman.vt.pcajobs.pojo.jobs.commands.KubernetesCluster.admin;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;

import oracle.sysman.emInternalSDK.vt.pcaservice.infrastructure.PCAJobResult;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.vt.pcaintegration.pojo.api.EMPCAIntegrationService;
import oracle.sysman.vt.pcaintegration.pojo.api.KubernetesClusterManager;
import oracle.sysman.vt.pcaintegration.pojo.beans.cluster.EMKubernetesClusterDetail;
import oracle.sysman.vt.pcajobs.pojo.jobs.commands.KubeClusterAdminOperCommand;
import oracle.sysman.vt.pcaservice.common.util.VtPcaServiceUtil;
import oracle.sysman.vt.pcaservice.target.util.VtPcaEntityManagerUtil;
import oracle.sysman.vt.service.target.entity.OracleVmTargetManageableEntity;

public class StopKubeClusterCommand extends KubeClusterAdminOperCommand

{
	/**
	 * Polling delay in milliseconds: 600000 ms is 10 minutes.
	 */
	private static final int SLEEP_TIME = 600000; // 10 minutes

	@Override
	protected int[] doKubeClusterAdminOperation(HashMap cmdParams) {
		// The empty default means that when no summary row exists, the state matches neither
		// accepted value. The stop is then skipped and the job returns {5,0}.
		String clusterState = "";
		try {
			
			try {
				EMExecutionContext execCtxt = EMExecutionContext.getExecutionContext();
				Connection conn = execCtxt.getConnection();
				// The query binds the full name, including the part before the slash, not the
				// backend name.
				String q = "select  STATE from GP_VT_MY_KUBECL_SUMMARY where NAME=?";
				PreparedStatement stmt = null;
				ResultSet rs = null;
				try {
					stmt = conn.prepareStatement(q);
					stmt.setString(1, kubeClusterName);
					rs = stmt.executeQuery();
					// When several rows match, the state from the last one read is kept.
					while (rs.next()) {
						clusterState = rs.getString("STATE");
					}
				} finally {
					// Closes the connection, statement and result set whether or not the query
					// succeeds.
					JDBCUtil.close(conn, stmt, rs);
	
				}
			} catch (SQLException e) {
	            // A query failure returns {4,7} without writing any error to the job output.
	            return new int[] { 4, 7 };
			}
			
			if (clusterState.equalsIgnoreCase("AVAILABLE") || clusterState.equalsIgnoreCase("ERROR")) {
				String[] values = kubeClusterName.split("/");
				String backendClusterName = values[1];
            	setOMSWriteContext(pcaTargetName, "oracle_vcamachine");
            	
				PCAJobResult res = adminOperMgr.stopKubernetesCluster(backendClusterName);		
				
				// As in the delete command, a null result counts as success.
				if (res != null){
					if (!res.isSuccessful()) {
						writeError("Error stopping Kube Cluster " + kubeClusterName + " Due to Error: " + res.getError() + " Cluster Message is: " + res.getMessage());
						LOGGER.error("Error stopping Kube Cluster " + kubeClusterName + " Due to Error: " + res.getError() + " Cluster Message is: " + res.getMessage());
						return new int[] {4,1};
					}
				}
	        	setOMSReadContext(pcaTargetName, "oracle_vcamachine");
	        	
				EMPCAIntegrationService emPCAIntegrationService = EMPCAIntegrationService.getInstance();
				KubernetesClusterManager kcManager = (KubernetesClusterManager) emPCAIntegrationService
						.getManagerById("kubernetes_cluster");
				
				EMKubernetesClusterDetail detail = kcManager.showKubernetesCluster(backendClusterName);
				// Waits only while the state is STOPPING or SUBMITTED; any other state ends the
				// loop. There is no timeout, and a null state throws into the outer catch, which
				// returns {4,1}.
				while (detail.getState().equalsIgnoreCase("STOPPING") ||
						detail.getState().equalsIgnoreCase("SUBMITTED")) {
					Thread.sleep(SLEEP_TIME);
					detail = kcManager.showKubernetesCluster(backendClusterName);
				}
				// Only CONFIGURED counts as stopped and triggers the cleanup of guest targets.
				if (detail.getState().equalsIgnoreCase("CONFIGURED")) {
					
					writeOutput("Kubernetes Cluster " + kubeClusterName + " has been stopped successfully.");
				
					 //Remove the associated VM guest targets.
		            List<ManageableEntity> menList = null;
		            try {
		                writeOutput("Obtain the Kubernetes Cluster's VMs ...");
		                Connection conn = null;
		                try {
		                	// This connection is separate from the one used for the summary query,
		                	// which was closed above.
		                	conn = getConnection();
		                    
		                    if (conn == null) {
		                        writeError("SQL Connection obtained is Null.");
		                        LOGGER.error(" SQL Connection obtained is Null.");
		                        return new int[] { 4, 7 };
		                    }
		                    // Gets the entities contained in the cluster target, using the full
		                    // name and kubeClusterTargetType.
		                    menList = VtPcaServiceUtil.getTargetCompositeContainedEntities(kubeClusterName, this.kubeClusterTargetType, conn);                    
		                } catch (Exception sqle) {
		                    writeError("Exception occurred while trying to obtain"
		                            + "list of associated entities." + sqle.getMessage());
		                    LOGGER.error(
		                            "Exception occurred while trying to obtain"
		                                    + "list of associated entities.", sqle);
		                    return new int[] { 4, 7 };
		                }
		                // A null or empty list leaves nothing to delete, and the job continues to
		                // success.
		                if (menList != null && menList.size() > 0) {
		                    for (ManageableEntity men : menList) {
		                        // Only entities of type oracle_vm_guest are deleted; contained
		                        // entities of other types stay. If one deletion throws, the loop
		                        // stops at the outer catch with {4,7}, and deletions already done
		                        // are kept.
		                        if (men.getType().equals("oracle_vm_guest")) {
		                            VtPcaEntityManagerUtil.deleteManageableTarget(
		                                    new OracleVmTargetManageableEntity(men.getType(),men.getName()), conn);
		                        }         
		                    }
		                }
		            } catch (Exception sqle) {
		                writeOutput("Unable to retrieve members of " + kubeClusterName);
		                writeError(sqle.getLocalizedMessage());
		                LOGGER.error("Unable to retrieve members of " + kubeClusterName + " ("
		                		+ this.kubeClusterTargetType + ")", sqle);
		                return new int[] { 4, 7 };
		            }
				} else if (detail.getState().equalsIgnoreCase("ERROR")) {
					return new int[] {4,1};
				}
	
						
			}

		} catch (Exception e) {
			writeError("Error stopping Kube Cluster " + kubeClusterName);
			writeError(e);
			LOGGER.error("Error stopping Kube Cluster " + kubeClusterName + " . " + e.getMessage(), e);
			return new int[] { 4, 1 };
		}

		// Reached when the stop is skipped, when the cleanup finishes after CONFIGURED, or when
		// polling ends in a state other than CONFIGURED or ERROR.
		return new int[] {5,0};
	}

}
