package oracle.sysman.ssa.console.ui.home.kubernetes;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.ssa.console.model.kubeCluster.SSAKubeClusterTarget;
import oracle.sysman.ssa.console.ui.menu.SSAAction;

import org.junit.After;
import org.junit.Test;

public class SSAKubeAdminOpModelBeanTest {

    @After
    public void clear() {
        InterPageMessageBean.getCurrentInstance().getParams().clear();
    }

    /** Starting a cluster that is already available skips it, naming the start button and the cluster. */
    @Test
    public void startingAnAvailableClusterIsSkippedWithTheStartButton() {
        SSAKubeClusterTarget cluster = new SSAKubeClusterTarget("kc1", "oracle_vt_kubernetes_cluster", "K1");
        cluster.setState("AVAILABLE");
        Map<String, Object> params = new HashMap<>();
        params.put("SELECTED_SSA_TARGETS", Arrays.asList(cluster));
        params.put("SELECTED_SSA_ACTION", SSAAction.START_KUBERNETES_CLUSTER);
        InterPageMessageBean.getCurrentInstance().setParams(params);

        SSAKubeAdminOpModelBean page = new SSAKubeAdminOpModelBean();
        page.initializeData();

        assertEquals("Ssaadmin ignored target: Lbl start kubecluster act, kc1", page.getIgnoredTargetText());
    }
}
