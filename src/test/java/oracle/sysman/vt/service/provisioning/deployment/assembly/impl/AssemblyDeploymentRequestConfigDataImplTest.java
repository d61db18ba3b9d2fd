package oracle.sysman.vt.service.provisioning.deployment.assembly.impl;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.Assembly;
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.Node;
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.VirtualSystemCollection;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyRequestInitMetadata;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ConfigurationNode;

import org.junit.Test;

/** An assembly deployment request builds its configuration tree from the assembly's nodes. */
public class AssemblyDeploymentRequestConfigDataImplTest {

    /** The configuration of an assembly instance inst1 whose assembly is one empty collection. */
    public static AssemblyDeploymentRequestConfigDataImpl config() {
        final VirtualSystemCollection root = new VirtualSystemCollection() {
            public String getName() { return "asm"; }
            public boolean isVirtualSystemCollection() { return true; }
            public List<Node> getChildNodes() { return new ArrayList<Node>(); }
        };
        AssemblyRequestInitMetadata metadata = new AssemblyRequestInitMetadata();
        metadata.setAssemblyInstanceName("inst1");
        return new AssemblyDeploymentRequestConfigDataImpl(metadata, null, new Assembly() {
            public Node getRootNode() { return root; }
        });
    }

    @Test
    public void collectionRootIsNamedAfterTheAssemblyInstance() {
        ConfigurationNode node = config().getRootConfigurationNode();
        assertTrue(node.isVirtualSystemCollection());
        assertFalse(node.isVirtualSystem());
        assertEquals("inst1", node.getConfiguration().getTargetName());
        assertTrue(node.getChildConfigurationNodes().isEmpty());
    }

    /** A saved plan applied to an assembly request through its configuration's API (as deploying from a saved plan does) sets the plan's agent and cleanup choices. */
    @Test
    public void aSavedPlanAppliedToARequestSetsItsChoices() throws Exception {
        AssemblyDeploymentRequestImpl request = new AssemblyDeploymentRequestImpl("req1", "", "VT", "admin");
        request.setRequestConfigData(config());
        try {
            request.getRequestConfigData().applyDepPlanXMLtoRequest(request, "<ns:ConfigurationData xmlns:ns=\"http://www.oracle.com/sysman/vt/RequestConfigData\">"
                + "<AssemblyDeployment assemblyInstanceName=\"inst1\"><InstallEMAgent>true</InstallEMAgent><DisableCleanup>true</DisableCleanup></AssemblyDeployment></ns:ConfigurationData>");
        } finally {
            VirtualizationContext.removeContext();
        }
        assertTrue(request.getRequestConfigData().isAgentPushOperationAllowed());
        assertTrue(request.getRequestConfigData().isDisablePartialCleanup());
    }
}
