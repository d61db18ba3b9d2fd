/*
 * Creates the OMS target and association for either a new Kubernetes cluster or a new node pool,
 * chosen by the request type.
 */
package oracle.sysman.vt.pcajobs.pojo.jobs.commands.KubernetesCluster;

import java.util.HashMap;

import oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.AddNodePoolRequest;
import oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.KubeClusterCreateRequest;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;

public class CreateKubeTarget extends AbstractKubeClusterCommand {

	@Override
	protected int[] executeKubeClusterCommand(HashMap cmdParams, Request request) {

		try {
			// The two checks are independent, so a request of any other type creates nothing yet
			// still returns {5, 0}.
			if (RequestType.CREATE_KUBECLUSTER.equals(request.getRequestType())) {
				KubeClusterCreateRequest req = (KubeClusterCreateRequest) request;
				String kcTargetName = req.getRequestConfigData().getKubeClusterName();
				this.writeOutput("Begin Execution: Kubernetes cluster target  to be created: " + kcTargetName);
				createKubeClusterTargetAndAssoc(kcTargetName);
			}
			
			if (RequestType.ADD_KUBE_NODEPOOL.equals(request.getRequestType())) {
				
				AddNodePoolRequest req = (AddNodePoolRequest) request;
				String npTargetName = req.getRequestConfigData().getNodePoolName();
				String clusterName = req.getRequestConfigData().getClusterName();

				this.writeOutput("Begin Execution: Node Pool target  to be created: " + npTargetName);
				// The node pool target is associated with the cluster name taken from the request
				// config.
				createNodePoolTargetAndAssoc(npTargetName, clusterName);
			}

		} catch (Exception e) {
			// Any failure, including a failed cast, returns {4, 7} without writing an error to the
			// job output.
			return new int[] { 4, 7 };
		}
		return new int[] { 5, 0 };
	}

	@Override
	protected RequestType getValidRequestType() {
		// This echoes the type of the inherited request field, so a node pool request is validated
		// as such and anything else as cluster creation.
		if (RequestType.ADD_KUBE_NODEPOOL.equals(request.getRequestType()))
			return RequestType.ADD_KUBE_NODEPOOL;
		else
			return RequestType.CREATE_KUBECLUSTER;
	}

}
