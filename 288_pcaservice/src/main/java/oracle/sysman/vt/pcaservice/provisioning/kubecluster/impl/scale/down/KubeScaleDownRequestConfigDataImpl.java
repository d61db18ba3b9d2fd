/*
 * Holds the settings of a Kubernetes cluster scale-down request and turns them into a resource
 * usage summary. generateResourceUsageSummary looks up the nodepool named by the inherited PCA,
 * cluster and nodepool names. It then lowers memory, CPUs and guest VM count by one node's worth,
 * and lowers static IPs by one when the parent cluster creation request uses a network profile.
 */
package oracle.sysman.vt.pcaservice.provisioning.kubecluster.impl.scale.down;

import oracle.sysman.emInternalSDK.vt.pcaservice.infrastructure.nodepool.api.KubernetesNodepoolDetail;
import oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.KubeClusterCreateRequest;
import oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.KubeClusterRequestConfigData;
import oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.scale.down.KubeScaleDownRequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.vt.pcaservice.infrastructure.nodepool.impl.KubernetesNodepoolManagerImpl;
import oracle.sysman.vt.pcaservice.provisioning.kubecluster.impl.scale.KubeScalingRequestConfigDataImpl;
import oracle.sysman.vt.service.request.impl.RequestImpl;

public class KubeScaleDownRequestConfigDataImpl extends KubeScalingRequestConfigDataImpl implements KubeScaleDownRequestConfigData {
    private String nodeName;


    public String getNodeName() {
        return nodeName;
    }

    public void setNodeName(String name) {
        this.nodeName = name;
    }

    public Request.ResourceUsageSummary generateResourceUsageSummary() throws Exception {
        RequestImpl.ResourceUsageSummaryImpl summary = new RequestImpl.ResourceUsageSummaryImpl();
        KubernetesNodepoolManagerImpl knp = new KubernetesNodepoolManagerImpl();


        // Memory and CPU come back as strings, and Integer.parseInt throws NumberFormatException
        // if either is null or not a whole number; that exception reaches the caller. For example,
        // memory "8192" and cpus "4" take 8192 and 4 off the summary's starting values.
        KubernetesNodepoolDetail det = knp.showKubernetesNodepools(this.getPcaName(), this.getClusterName(), this.getNodepoolName());
        summary.setAmtMemory(summary.getAmtMemory() - Integer.parseInt(det.getMemoryInMb()));
        summary.setNumCPUs(summary.getNumCPUs() - Integer.parseInt(det.getCpus()));
        summary.setNumGuestVMs(summary.getNumGuestVMs() - 1);
        KubeClusterCreateRequest req = getParentKubeCreationRequest();
        KubeClusterRequestConfigData c = req.getRequestConfigData();
        if (c.isNwProfile()) {
            summary.setNumStaticIPs(summary.getNumStaticIPs() - 1);
        }
        // A fixed storage entry of 50 × 1024 = 51200 is recorded, whatever the nodepool detail
        // holds.
        summary.getStorage().addStorage(false, "", 50l * 1024l);

        return summary;
    }
}
