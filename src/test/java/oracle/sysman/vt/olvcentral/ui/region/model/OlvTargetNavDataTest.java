package oracle.sysman.vt.olvcentral.ui.region.model;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oracle.sysman.vt.olvcentral.model.home.view.VTOlvTarget;

import org.junit.Test;

/** The virtualization manager's target navigator tree, with a target still being created under its manager. */
public class OlvTargetNavDataTest {

    @Test
    public void targetsUnderCreationSortAfterTheRealChildren() throws Exception {
        SimpleVTOlvTarget manager = new SimpleVTOlvTarget("mgr1", "oracle_vt_olv_manager", "G1");
        manager.setParentTargetGuid("oracle_vt_olv_cloud");
        SimpleVTOlvTarget datacenter = new SimpleVTOlvTarget("dc1", "oracle_vt_olv_datacenter", "G2");
        datacenter.setParentTargetGuid("G1");
        SimpleVTOlvTarget beingCreated = new SimpleVTOlvTarget("dc2", "oracle_vt_olv_datacenter", "G3");
        beingCreated.setParentTargetGuid("G1");
        Method populate = OlvTargetNavData.class.getDeclaredMethod("populateVtTargets", List.class, List.class);
        populate.setAccessible(true);

        @SuppressWarnings("unchecked")
        List<VTOlvTarget> tree = (List<VTOlvTarget>) populate.invoke(new OlvTargetNavData(),
            new ArrayList<VTOlvTarget>(Arrays.asList(manager, datacenter)), new ArrayList<VTOlvTarget>(Arrays.asList(beingCreated)));

        List<VTOlvTarget> children = tree.get(0).getChildTarget().get(0).getChildTarget();
        assertEquals("dc1", children.get(0).getTargetName());
        assertEquals("TARGET_TYPE_OLV_TUC", children.get(1).getTargetType());
        assertEquals("dc2", children.get(1).getChildTarget().get(0).getTargetName());
    }
}
