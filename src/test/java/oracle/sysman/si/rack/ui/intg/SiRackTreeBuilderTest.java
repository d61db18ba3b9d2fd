package oracle.sysman.si.rack.ui.intg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Stack;

import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.model.tgtctls.hlevel.em.EMTree;

import org.junit.Test;

/** The rack's navigation tree. */
public class SiRackTreeBuilderTest {

    /** Each folder gets its own node under the rack, holding only the targets put into it, each under its own key. */
    @Test
    public void targetsGoIntoTheirOwnFolders() {
        EMTree tree = new EMTree();
        Map<String, Object> rack = new HashMap<String, Object>();
        rack.put("SERVERS", "Servers");
        rack.put("SWITCHES", "Switches");
        tree.getCache().put("rack", rack);
        SiRackTreeBuilder builder = new SiRackTreeBuilder(null, "rack", tree, new Stack<String>());

        String s1 = builder.addChildIntoFolder(new ManageableEntity("host", "s1"), "SERVERS");
        String s2 = builder.addChildIntoFolder(new ManageableEntity("host", "s2"), "SERVERS");
        String w1 = builder.addChildIntoFolder(new ManageableEntity("switch", "w1"), "SWITCHES");

        assertNotEquals(s1, s2);
        String servers = builder.addChildFolder("rack", "SERVERS");
        String switches = builder.addChildFolder("rack", "SWITCHES");
        assertEquals(new HashSet<String>(Arrays.asList(servers, switches)), tree.getGraph().getChildNodes("rack", "sirack-custom-relation"));
        assertEquals(new HashSet<String>(Arrays.asList(s1, s2)), tree.getGraph().getChildNodes(servers, "sirack-custom-relation"));
        assertEquals(new HashSet<String>(Arrays.asList(w1)), tree.getGraph().getChildNodes(switches, "sirack-custom-relation"));
        assertEquals("Switches", tree.getCache().get(switches).get("FOLDER_NAME"));
    }
}
