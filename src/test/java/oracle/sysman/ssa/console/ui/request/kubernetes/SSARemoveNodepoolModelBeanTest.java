package oracle.sysman.ssa.console.ui.request.kubernetes;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.ssa.console.model.SSATarget;
import oracle.sysman.ssa.console.model.kubeCluster.SSAKubeClusterTarget;

import org.junit.After;
import org.junit.Test;

public class SSARemoveNodepoolModelBeanTest {

    @After
    public void clear() {
        InterPageMessageBean.getCurrentInstance().getParams().clear();
    }

    private static SSARemoveNodepoolModelBean openWizard(String clusterName, String nodepools) {
        SSAKubeClusterTarget cluster = new SSAKubeClusterTarget(clusterName, "oracle_vt_kubernetes_cluster");
        cluster.setNodepoolList(nodepools);
        InterPageMessageBean.getCurrentInstance().getParams().put("SELECTED_SSA_TARGETS", Arrays.<SSATarget>asList(cluster));
        SSARemoveNodepoolModelBean wizard = new SSARemoveNodepoolModelBean();
        wizard.initializeData();
        return wizard;
    }

    /** A user who opens the remove-nodepool wizard on one cluster is offered that cluster's nodepools, though another user opens it on another cluster afterwards. */
    @Test
    public void eachWizardOffersTheNodepoolsOfItsOwnCluster() {
        SSARemoveNodepoolModelBean first = openWizard("pca1/kc1", "master,worker,np1");
        openWizard("pca1/kc2", "master,worker,np2");

        assertEquals(Arrays.asList("np1"), first.getNodepoolList());
    }
}
