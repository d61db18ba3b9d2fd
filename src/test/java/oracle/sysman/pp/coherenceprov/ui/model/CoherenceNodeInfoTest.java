package oracle.sysman.pp.coherenceprov.ui.model;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/** The node list sorted before a job is submitted puts the primary management node first. */
public class CoherenceNodeInfoTest {

    @Test
    public void sortPutsPrimaryManagementNodeFirstWhateverItsName() {
        CoherenceNodeInfo primary = node("node2", true);
        CoherenceNodeInfo other = node("node1", false);
        List<CoherenceNodeInfo> nodes = new ArrayList<>();
        nodes.add(primary);
        nodes.add(other);

        Collections.sort(nodes);

        assertEquals("node2", nodes.get(0).getNodeName());
        assertEquals("node1", nodes.get(1).getNodeName());
    }

    private static CoherenceNodeInfo node(String name, boolean primary) {
        CoherenceNodeInfo info = new CoherenceNodeInfo();
        info.setNodeName(name);
        info.setIsPrimaryManagementNode(primary);
        return info;
    }
}
