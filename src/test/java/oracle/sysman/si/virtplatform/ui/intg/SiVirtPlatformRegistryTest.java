package oracle.sysman.si.virtplatform.ui.intg;

import static org.junit.Assert.*;

import java.util.Collections;

import oracle.sysman.emSDK.model.tgtctls.hlevel.em.EMNode;
import oracle.sysman.emSDK.model.tgtctls.hlevel.em.EMTree;
import oracle.sysman.emSDK.model.tgtctls.hlevel.em.TargetControlsStandards;
import oracle.sysman.emSDK.model.tgtctls.relgraph.Arc;

import org.junit.Test;

/** A virtual platform's node takes its own hierarchy, with its virtual servers under it. */
public class SiVirtPlatformRegistryTest
{
    @Test
    public void platformNodeLinksItsVirtualServers ()
    {
        EMTree tree = new EMTree ();
        String platform = TargetControlsStandards.generateTargetID ("oracle_si_virtual_platform_map", "vp1");
        String server = TargetControlsStandards.generateTargetID ("oracle_si_virtual_server_map", "vs1");
        tree.getGraph ().addArc (new Arc ("default-context", platform, server));
        tree.getGraph ().addArc (new Arc ("default-context", platform, TargetControlsStandards.generateTargetID ("host", "host1")));
        SiVirtPlatformRegistry registry = new SiVirtPlatformRegistry ();

        EMNode node = registry.modifyNode (new EMNode (tree, platform));
        assertEquals (SiVirtPlatformRegistry.SIVIRTPLATFORM_CUSTOM_RELATION, node.getHKey ());
        registry.modifyChildren (node);
        assertEquals (Collections.singleton (server),
                      tree.getGraph ().getChildNodes (platform, SiVirtPlatformRegistry.SIVIRTPLATFORM_CUSTOM_RELATION));

        EMNode host = registry.modifyNode (new EMNode (tree, TargetControlsStandards.generateTargetID ("host", "host1")));
        assertNull (host.getHKey ());
    }
}
