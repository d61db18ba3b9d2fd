package oracle.sysman.mos.patchauto.uifwk;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.emInternalSDK.core.patch.common.DeploymentOption;
import oracle.sysman.emInternalSDK.core.patch.common.Option;
import oracle.sysman.mos.patchauto.bean.model.deploymentOptions.DeploymentOptionsStep;
import oracle.sysman.mos.patchauto.bean.model.deploymentOptions.GenericComponent;
import oracle.sysman.mos.patchauto.bean.model.deploymentOptions.GroupComponent;
import oracle.sysman.mos.patchauto.uifwk.parsers.UIDeploymentOptionParser;

import org.junit.Test;

/** UI options stored as XML (as 082 PlanUtils stores a group and its member) are read back into the page's ordered groups. */
public class OrderingFwkTest {

    private static Option option(String name, String uiElem, String viewId, String componentId, String order, String group) {
        UIDeploymentOptionParser parser = new UIDeploymentOptionParser("");
        parser.setUiElem(uiElem);
        parser.setViewId(viewId);
        parser.setComponentId(componentId);
        parser.setOrder(order);
        parser.setGroupDoName(group);
        parser.setComesFrom("fwk");
        parser.setRequired("true");
        return new Option(name, parser.toXML());
    }

    @Test
    public void storedGroupIsReadBackWithItsViewAndOrder() throws Exception {
        Option group = option("uifwk_grp_where_to_stage", "GROUP", "/WhereToStage.jspx", "stageComponent", "1", "");
        Option member = option("uifwk_mem_stage_location", "MEMBER", "/StageLocation.jspx", "stageLocationComponent", "2", "uifwk_grp_where_to_stage");
        DeploymentOptionsStep step = new DeploymentOptionsStep();
        Map<String, Option> ui = new LinkedHashMap<String, Option>();
        ui.put(group.getName(), group);
        ui.put(member.getName(), member);
        step.setUiOptionMap(ui);

        OrderingFwk fwk = new OrderingFwk(null, "plan1", new DeploymentOption(Collections.emptyList(), Arrays.asList(group, member)), step, null);
        List<GenericComponent> groups = fwk.createGroupList(null);

        assertEquals(1, groups.size());
        assertEquals("/WhereToStage.jspx", ((GroupComponent) groups.get(0)).getViewId());
        assertEquals("1", groups.get(0).getOrder());
    }
}
