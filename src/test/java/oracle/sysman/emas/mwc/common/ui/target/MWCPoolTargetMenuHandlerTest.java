package oracle.sysman.emas.mwc.common.ui.target;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import oracle.sysman.emInternalSDK.cfw.core.CfwContext;
import oracle.sysman.emInternalSDK.cfw.core.common.OperationContext;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ResourceProviderManager;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ResourceProviderOperation;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.param.CfwResourceProviderParam;
import oracle.sysman.emSDK.pagemodel.EMContext;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.pagemodel.menu.EMMenuItem;

import org.junit.After;
import org.junit.Test;

/** The pool target's context menu. */
public class MWCPoolTargetMenuHandlerTest {

    @After
    public void clear() {
        CfwContext.removeContext();
        InterPageMessageBean.getCurrentInstance().getParams().keySet().removeAll(Arrays.asList("resourceProviderParam", "type", "target"));
    }

    @Test
    public void editingAPoolOpensTheProviderEditFlowForIt() {
        new ResourceProviderManager().createResourceProvider(new ResourceProviderOperation("mwaas_zone_pool", "pool6",
            new OperationContext(OperationContext.OPERATION_TYPE.CREATE)));
        EMContext context = new EMContext();
        context.getPageContext().setName("pool6");
        context.getPageContext().setType("mwaas_zone_pool");
        MWCPoolTargetMenuHandler handler = new MWCPoolTargetMenuHandler();
        handler.setMenuItem(new EMMenuItem("cloud_edit_pool_menu_item"));

        assertEquals("goto_cfw_edit_rsrc-provider", handler.execute(context).getActionOutcome());
        CfwResourceProviderParam param = (CfwResourceProviderParam) InterPageMessageBean.getCurrentInstance().getParams().get("resourceProviderParam");
        assertEquals("pool6", param.getResourceProviderName());
    }
}
