/*
 * Starts a Kubernetes cluster, then blocks until the backend reports a final state. The start call
 * runs under an OMS write context. The command then switches to a read context and polls the
 * cluster detail through the KubernetesClusterManager that it gets from EMPCAIntegrationService.
 * It polls every ten minutes until the state is AVAILABLE or ERROR, and it has no upper limit on
 * the number of polls.
 */
package oracle.sysman.vt.pcajobs.pojo.jobs.commands.KubernetesCluster.admin;

import java.util.HashMap;

import oracle.sysman.emInternalSDK.vt.pcaservice.infrastructure.PCAJobResult;
import oracle.sysman.vt.pcaintegration.pojo.api.EMPCAIntegrationService;
import oracle.sysman.vt.pcaintegration.pojo.api.KubernetesClusterManager;
import oracle.sysman.vt.pcaintegration.pojo.beans.cluster.EMKubernetesClusterDetail;
import oracle.sysman.vt.pcajobs.pojo.jobs.commands.KubeClusterAdminOperCommand;

public class StartKubeClusterCommand extends KubeClusterAdminOperCommand
{
	/**
	 * Delay between status polls in milliseconds: 600000 / 1000 / 60 = 10 minutes.
	 */
	private static final int SLEEP_TIME = 600000; // 10 minutes

	@Override
	protected int[] doKubeClusterAdminOperation(HashMap cmdParams) {

		try {
			// Same naming rule as the other cluster commands: "pca1/kc1" becomes backend name
			// "kc1".
			String[] values = kubeClusterName.split("/");
			String backendClusterName = values[1];
        	setOMSWriteContext(pcaTargetName, "oracle_vcamachine");
			
        	PCAJobResult res = adminOperMgr.startKubernetesCluster(backendClusterName);			
			
        	// There is no null check here. A null result raises NullPointerException, which the
        	// catch below turns into {4,1}.
        	if (!res.isSuccessful()) {
				writeError("Error starting Kube Cluster " + kubeClusterName + " Due to Error: " + res.getError() + " Cluster Message is: " + res.getMessage());
				LOGGER.error("Error starting Kube Cluster " + kubeClusterName + " Due to Error: " + res.getError() + " Cluster Message is: " + res.getMessage());
				return new int[] {4,1};
			}
			
        	// The start call needed the write context, but the status queries that follow run
        	// under the read context.
        	setOMSReadContext(pcaTargetName, "oracle_vcamachine");
        	
			EMPCAIntegrationService emPCAIntegrationService = EMPCAIntegrationService.getInstance();
			KubernetesClusterManager kcManager = (KubernetesClusterManager) emPCAIntegrationService
					.getManagerById("kubernetes_cluster");
			EMKubernetesClusterDetail detail = kcManager.showKubernetesCluster(backendClusterName);			
			// The comparison ignores case. Any other state keeps the loop waiting, and a null
			// state throws into the catch. Interrupting the sleep also ends up in the catch and
			// returns {4,1}.
			while (!detail.getState().equalsIgnoreCase("AVAILABLE") && !detail.getState().equalsIgnoreCase("ERROR")) {
				Thread.sleep(SLEEP_TIME);
				detail = kcManager.showKubernetesCluster(backendClusterName);
			}
			// After the loop the state can only be AVAILABLE or ERROR, so one of these two
			// branches always runs.
			if (detail.getState().equalsIgnoreCase("AVAILABLE")) {
			    writeOutput("Kubernetes Cluster " + kubeClusterName + " has been started successfully.");
			} else if (detail.getState().equalsIgnoreCase("ERROR")) {
				writeError("Error starting Kube Cluster " + kubeClusterName + "Due to Error: " + detail.getErrorMessage());
				LOGGER.error("Error starting Kube Cluster " + kubeClusterName + "Due to Error: " + detail.getErrorMessage());
				return new int[] {4,1};
			}
		} catch (Exception e) {
			writeError("Error starting Kube Cluster " + kubeClusterName + e);
			LOGGER.error("Error starting Kube Cluster " + kubeClusterName + " . " + e.getMessage(), e);
			return new int[] {4,1};
		}

		return new int[] {5,0};
	}

}
