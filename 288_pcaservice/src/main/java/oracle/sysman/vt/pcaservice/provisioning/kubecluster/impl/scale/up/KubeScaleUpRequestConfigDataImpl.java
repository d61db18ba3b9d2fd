/*
 * Holds the settings of a Kubernetes cluster scale-up request and works out the resources that one
 * added node needs. generateResourceUsageSummary reads the nodepool detail for the inherited PCA,
 * cluster and nodepool names. It adds the node's memory and CPU counts plus one guest VM, and adds
 * one static IP when the parent cluster creation request uses a network profile.
 */
package oracle.sysman.vt.pcaservice.provisioning.kubecluster.impl.scale.up;

import oracle.sysman.emInternalSDK.vt.pcaservice.infrastructure.nodepool.api.KubernetesNodepoolDetail;
import oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.KubeClusterCreateRequest;
import oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.KubeClusterRequestConfigData;
import oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.scale.up.KubeScaleUpRequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.vt.pcaservice.infrastructure.nodepool.impl.KubernetesNodepoolManagerImpl;
import oracle.sysman.vt.pcaservice.provisioning.kubecluster.impl.scale.KubeScalingRequestConfigDataImpl;
import oracle.sysman.vt.service.request.impl.RequestImpl;

public class KubeScaleUpRequestConfigDataImpl extends KubeScalingRequestConfigDataImpl implements KubeScaleUpRequestConfigData {

    public Request.ResourceUsageSummary generateResourceUsageSummary() throws Exception {
        RequestImpl.ResourceUsageSummaryImpl summary = new RequestImpl.ResourceUsageSummaryImpl();
        KubernetesNodepoolManagerImpl knp = new KubernetesNodepoolManagerImpl();


        // Lookup and parse failures propagate as exceptions, and KubeScaleUpRequestImpl catches
        // them. With memory "16384" and cpus "4", the summary rises by 16384 memory and 4 CPUs
        // above its starting values.
        KubernetesNodepoolDetail det = knp.showKubernetesNodepools(this.getPcaName(), this.getClusterName(), this.getNodepoolName());
        summary.setAmtMemory(summary.getAmtMemory() + Integer.parseInt(det.getMemoryInMb()));
        summary.setNumCPUs(summary.getNumCPUs() + Integer.parseInt(det.getCpus()));
        summary.setNumGuestVMs(summary.getNumGuestVMs() + 1);
        KubeClusterCreateRequest req = getParentKubeCreationRequest();
        KubeClusterRequestConfigData c = req.getRequestConfigData();
        if (c.isNwProfile()) {
            summary.setNumStaticIPs(summary.getNumStaticIPs() + 1);
        }
        // A fixed storage entry of 50 × 1024 = 51200 is added, whatever the nodepool holds.
        summary.getStorage().addStorage(false, "", 50l * 1024l);

        return summary;
    }
}
