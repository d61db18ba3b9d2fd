package oracle.sysman.vt.provisioning.ui.deployment.assembly.scaling.view;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.sysman.emInternalSDK.vt.service.target.EMTarget;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vt.provisioning.ui.deployment.assembly.scaling.model.ScaleDownModel;

import org.apache.myfaces.trinidad.model.RowKeySetImpl;
import org.junit.After;
import org.junit.Test;

public class ScaleDownViewTest {

    @After
    public void clear() {
        AdfUtil.pageFlowScope().remove("scaleDownModel");
    }

    // Removing two selected VMs from the scale-down list removes exactly those two
    @Test
    public void removesEachSelectedVM() {
        ScaleDownModel model = new ScaleDownModel();
        model.addVMToScaleDown(new EMTarget("oracle_vm_guest", "vm1"));
        model.addVMToScaleDown(new EMTarget("oracle_vm_guest", "vm2"));
        model.addVMToScaleDown(new EMTarget("oracle_vm_guest", "vm3"));
        AdfUtil.pageFlowScope().put("scaleDownModel", model);
        ScaleDownView view = new ScaleDownView();
        RichTable table = new RichTable();
        table.setValue(view.getVMCollection());
        view.setVmTable(table);
        RowKeySetImpl selected = new RowKeySetImpl();
        selected.add(Arrays.asList(0));
        selected.add(Arrays.asList(1));
        table.setSelectedRowKeys(selected);

        view.handleRemoveVMs(null);

        List<String> left = new ArrayList<String>();
        for (EMTarget vm : model.getVMsToScaleDown()) left.add(vm.getName());
        assertEquals(Arrays.asList("vm3"), left);
    }
}
