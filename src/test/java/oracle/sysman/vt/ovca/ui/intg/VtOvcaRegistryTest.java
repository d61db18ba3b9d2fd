package oracle.sysman.vt.ovca.ui.intg;

import static org.junit.Assert.assertEquals;

import java.util.Collections;

import oracle.sysman.emSDK.model.tgtctls.hlevel.em.EMTree;
import oracle.sysman.emSDK.model.tgtctls.hlevel.em.TargetControlsStandards;
import oracle.sysman.emSDK.model.tgtctls.relgraph.Arc;
import oracle.sysman.emSDK.model.tgtctls.relgraph.Graph;

import org.junit.Test;

/** The appliance's navigation tree. */
public class VtOvcaRegistryTest {

    /** Only the management nodes' servers leave the rack's compute nodes folder for the Management folder. */
    @Test
    public void computeNodesStayInTheirFolder() {
        EMTree tree = new EMTree();
        Graph<String> graph = tree.getGraph();
        String rack = TargetControlsStandards.generateTargetID("oracle_si_rack", "rack1");
        String computeNodes = TargetControlsStandards.generateDatakey("FOLDER", "RACK_TNT_COMPUTE_NODES" + rack);
        String management = TargetControlsStandards.generateTargetID(VtOvcaRegistry.SISERVER_TARGET_TYPE, "ilom-ovcamn05r1/server");
        String compute = TargetControlsStandards.generateTargetID(VtOvcaRegistry.SISERVER_TARGET_TYPE, "ilom-ovcacn07r1/server");
        graph.addArc(new Arc<String>("rel", rack, computeNodes));
        graph.addArc(new Arc<String>("rel", computeNodes, management));
        graph.addArc(new Arc<String>("rel", computeNodes, compute));

        new VtOvcaRegistry().populateMgmtFolderNodes(tree, rack, "rel");

        assertEquals(Collections.singleton(compute), graph.getChildNodes(computeNodes, "rel"));
    }
}
