/*
 * Deletes a Kubernetes cluster through the admin operation manager and reports the outcome in the
 * job output and log. The backend cluster name is the part of the cluster name after the first
 * slash. Failure returns {4,1} and success returns {5,0}.
 */
package oracle.sysman.vt.pcajobs.pojo.jobs.commands.KubernetesCluster.admin;

import java.util.HashMap;

import oracle.sysman.emInternalSDK.vt.pcaservice.infrastructure.PCAJobResult;
import oracle.sysman.vt.pcajobs.pojo.jobs.commands.KubeClusterAdminOperCommand;

public class DeleteKubeClusterCommand extends KubeClusterAdminOperCommand

{

	@Override
	protected int[] doKubeClusterAdminOperation(HashMap cmdParams) {
		try {
			// The name must contain a slash: "pca1/kc1" gives "kc1". A name without one makes
			// values[1] throw, and the catch below turns that into {4,1}.
			String[] values = kubeClusterName.split("/");
			String backendClusterName = values[1];
        	setOMSWriteContext(pcaTargetName, "oracle_vcamachine");
        	
        	PCAJobResult res = adminOperMgr.deleteKubernetesCluster(backendClusterName);			
			
			// A null result counts as success; only a non-null result that is not successful fails
			// the job.
			if (res != null){
				if (!res.isSuccessful()) {
					writeError("Error deleting Kube Cluster " + kubeClusterName + " Due to Error: " + res.getError() + " Cluster Message is: " + res.getMessage());
					LOGGER.error("Error deleting Kube Cluster " + kubeClusterName + " Due to Error: " + res.getError() + " Cluster Message is: " + res.getMessage());
					return new int[] {4,1};
				}
			}

		} catch (Exception e) {
			writeError("Error deleting Kubernetes Cluster " + kubeClusterName);
			writeError(e);
			LOGGER.error("Error deleting Kubernetes Cluster " + kubeClusterName + " . " + e.getMessage(), e);
			return new int[] { 4, 1 };
		}
		
		writeOutput("Kubernetes Cluster " + kubeClusterName + " has been deleted successfully.");
		return new int[] {5,0};
	}
	
	
}
