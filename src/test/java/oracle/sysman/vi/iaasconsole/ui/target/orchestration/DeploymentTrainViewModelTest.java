package oracle.sysman.vi.iaasconsole.ui.target.orchestration;

import static org.junit.Assert.assertEquals;

import java.io.StringWriter;
import java.util.Arrays;

import javax.xml.bind.JAXBContext;

import oracle.sysman.vi.iaasconsole.ui.util.Utils;
import oracle.sysman.vi.service.provisioning.deployment.viplan.schema.*;

import org.junit.Test;

public class DeploymentTrainViewModelTest
{
    /** A service template's deployment plan gives the deploy train its object plans, their HA policy and their dependencies. */
    @Test
    public void treeComesFromTheDeploymentPlan() throws Exception
    {
        Orchestration tree = treeOf(HAPolicyType.ACTIVE);

        assertEquals(Arrays.asList("web_oplan"), tree.getOplanRelationshipMap().get("db_oplan"));
        assertEquals(Utils.getResourceString("ORCHESTRATION_OPLAN_HIGH_AVAILABILITY_ACTIVE"), tree.getOplans().get(0).getHighAvailability());
    }

    /** An object plan without HA policy ("none") shows the default HA label. */
    @Test
    public void noHaPolicyShowsTheDefaultLabel() throws Exception
    {
        assertEquals(Utils.getResourceString("ORCHESTRATION_OPLAN_HIGH_AVAILABILITY_DEFAULT"), treeOf(HAPolicyType.NONE).getOplans().get(0).getHighAvailability());
    }

    /** Choosing the same site again keeps the orchestration name the user entered. */
    @Test
    public void sameSiteAgainKeepsTheName()
    {
        DeploymentTrainViewModel model = new DeploymentTrainViewModel();
        model.setNimbulaResourceProvider(new StringBuffer("site1"));
        model.setInternalOrchestrationName(new StringBuffer("/tenant1/user1/orch1"));

        model.processEvent("site1");
        assertEquals("/tenant1/user1/orch1", String.valueOf(model.getInternalOrchestrationName()));
    }

    private static Orchestration treeOf(HAPolicyType policy) throws Exception
    {
        ObjectFactory f = new ObjectFactory();
        OrchestrationDeploymentConfigDataType orch = f.createOrchestrationDeploymentConfigDataType();
        orch.setNamePrefix("web");
        ObjectPlanDependencyDataType dep = f.createObjectPlanDependencyDataType();
        dep.setObjectPlanName("db_oplan");
        dep.setToObjectPlanName("web_oplan");
        dep.setType(ObjectPlanDependencyType.DEPENDS);
        orch.setObjectPlanDependencyList(f.createObjectPlanDependencyListType());
        orch.getObjectPlanDependencyList().getObjectPlanDependency().add(dep);
        orch.setObjectPlanList(f.createObjectPlanListType());
        HA ha = f.createHA();
        ha.setValue(policy);
        ObjectPlanDataType oplan = f.createObjectPlanDataType();
        oplan.setLabel("web_oplan");
        oplan.setType(ObjectPlanType.LAUNCHPLAN);
        oplan.setHAPolicy(ha);
        oplan.setObjectMemberList(f.createObjectMemberListType());
        orch.getObjectPlanList().getObjectPlan().add(oplan);
        ConfigurationDataType root = f.createConfigurationDataType();
        root.setOrchestrationDeployment(orch);
        StringWriter plan = new StringWriter();
        JAXBContext.newInstance(ObjectFactory.class.getPackage().getName()).createMarshaller().marshal(f.createConfigurationData(root), plan);
        DeploymentTrainViewModel model = new DeploymentTrainViewModel();
        model.setOrchesDeployPlan(plan.toString());
        return model.getOrchesTree().getOrchestration();
    }
}
