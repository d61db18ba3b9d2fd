package oracle.sysman.vt.service.provisioning.deployment.assembly.impl;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.Assembly;
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.Node;
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.VirtualSystemCollection;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyRequestInitMetadata;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ConfigurationNode;

import org.junit.Test;

/** J291.3: an assembly deployment request builds its configuration tree from the assembly's nodes. */
public class AssemblyDeploymentRequestConfigDataImplTest {

    @Test
    public void collectionRootIsNamedAfterTheAssemblyInstance() {
        final VirtualSystemCollection root = new VirtualSystemCollection() {
            public String getName() { return "asm"; }
            public boolean isVirtualSystemCollection() { return true; }
            public List<Node> getChildNodes() { return new ArrayList<Node>(); }
        };
        AssemblyRequestInitMetadata metadata = new AssemblyRequestInitMetadata();
        metadata.setAssemblyInstanceName("inst1");
        ConfigurationNode node = new AssemblyDeploymentRequestConfigDataImpl(metadata, null, new Assembly() {
            public Node getRootNode() { return root; }
        }).getRootConfigurationNode();
        assertTrue(node.isVirtualSystemCollection());
        assertFalse(node.isVirtualSystem());
        assertEquals("inst1", node.getConfiguration().getTargetName());
        assertTrue(node.getChildConfigurationNodes().isEmpty());
    }
}
