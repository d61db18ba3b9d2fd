package oracle.sysman.vt.provisioning.ui.deployment.assembly.scaling.view;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import oracle.sysman.emInternalSDK.vt.service.target.EMTarget;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vt.provisioning.ui.deployment.assembly.scaling.model.ScaleUpModel;

import org.junit.After;
import org.junit.Test;

/** Scaling an assembly tier up. */
public class ScaleUpViewTest {

    @After
    public void clear() {
        AdfUtil.pageFlowScope().remove("scaleUpModel");
    }

    // a tier that already runs more VMs than its maximum, with none to start, offers no node to add
    @Test
    public void aTierPastItsMaximumCannotScaleUp() {
        ScaleUpModel model = new ScaleUpModel();
        model.getCurrentVMs().add(new EMTarget("oracle_vm_guest", "vm1"));
        AdfUtil.pageFlowScope().put("scaleUpModel", model);

        assertEquals(0, new ScaleUpView().getMinScaleupableNodes());
    }

    // names chosen for a larger count are not sent once the count is lowered to none to provision
    @Test
    public void loweringTheCountDropsTheVMsChosenBefore() {
        ScaleUpModel model = new ScaleUpModel();
        model.setVmsToProvision(new ArrayList<String>(Arrays.asList("vm2")));
        model.setNumNodesToScaleUp(0);

        model.populateVmsToBeProvisionedLists();

        assertEquals(Collections.emptyList(), model.getVmsToProvision());
    }
}
