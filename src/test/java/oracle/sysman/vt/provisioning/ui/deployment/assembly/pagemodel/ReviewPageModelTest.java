package oracle.sysman.vt.provisioning.ui.deployment.assembly.pagemodel;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.TreeMap;

import oracle.adf.share.ADFContext;
import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.VirtualSystemCollectionConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentTarget;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.swlib.context.ProvisioningRequest;
import oracle.sysman.sdkImpl.vt.service.common.util.VCAction;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationContext;
import oracle.sysman.vt.provisioning.ui.deployment.assembly.view.AssemblyDeploymentTrainBean;
import oracle.sysman.vt.provisioning.ui.deployment.common.AffinityRuleModel;
import oracle.sysman.vt.provisioning.ui.deployment.pagemodel.GeneralConfigurationPageModelTest;
import oracle.sysman.vt.service.provisioning.deployment.assembly.impl.AffinityRuleBeanImpl;
import oracle.sysman.vt.service.provisioning.deployment.assembly.impl.AssemblyDeploymentRequestConfigDataImplTest;
import oracle.sysman.vt.service.provisioning.deployment.assembly.impl.AssemblyDeploymentRequestImpl;

import org.junit.After;
import org.junit.Test;

/** The assembly deployment train and its review page. */
public class ReviewPageModelTest {

    @After
    public void clear() {
        ProvisioningRequest.clearContext();
        ADFContext.scope("pageFlowScope").clear();
        InterPageMessageBean.getCurrentInstance().getParams().remove("SELECTED_ACTION");
        EMOVMIntegrationContext.removeContext();
        VirtualizationContext.removeContext();
        EMExecutionContext.setConnection(null);
    }

    /** The train is titled by its request type; the review page shows the request's anti-affinity group and the IP assignment types by their texts. */
    @Test
    public void theReviewPageShowsTheRequestsAntiAffinityGroup() throws Exception {
        InterPageMessageBean.getCurrentInstance().getParams().put("SELECTED_ACTION", VCAction.DEPLOY_ASSEMBLY_ZONE);
        assertEquals("Assembly deployment", new AssemblyDeploymentTrainBean().getProcessName());
        EMExecutionContext.setConnection(GeneralConfigurationPageModelTest.emptyRepository());
        AssemblyDeploymentRequestImpl request = new AssemblyDeploymentRequestImpl("req1", "", "VT", "admin");
        request.setRequestConfigData(AssemblyDeploymentRequestConfigDataImplTest.config());
        request.getRequestConfigData().getInitMetadata().setDeploymentTarget(new DeploymentTarget("B2", "A1", DeploymentTarget.TargetType.oracle_vm_zone));
        // the group as the general page's anti-affinity dialog adds it
        ((VirtualSystemCollectionConfig) request.getRequestConfigData().getRootConfigurationNode().getConfiguration()).getAffinityRules()
            .add(new AffinityRuleBeanImpl("grp1", Arrays.asList("vm1", "vm2")));
        ADFContext.scope("pageFlowScope").put("assemblyDeploymentRequest", request);
        CreateVmSourceSelectionPageModel source = new CreateVmSourceSelectionPageModel();
        source.setOvmManagerName("manager1");
        ADFContext.scope("pageFlowScope").put("createVmSourceSelPageModelBean", source);

        ReviewPageModel page = new ReviewPageModel();
        page.initData();

        AffinityRuleModel group = page.getRootNodeInContext().getAffinityRules().get(0);
        assertEquals("grp1: Anti affinity, Virtual server pool, vm1, vm2",
            group.getName() + ": " + group.getAffinityRuleTypeForUi() + ", " + group.getAffinityRuleScopeForUi() + ", " + group.getParticipatingNodeNames());
        assertEquals("{DHCP=Dhcp, NONE=None, STATIC=Static, STATIC_FROM_PROFILE=Static from profile}", new TreeMap<>(page.getLocalizedStringMapForIPAssignType()).toString());
    }
}
