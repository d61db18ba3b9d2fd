/*
 * Supplies this pack's instance size hooks for the cloud framework. Both parameter methods return
 * an empty list, so no sizing parameters are declared, and sizing is left to the setup task flow
 * whose id getTaskFlowId returns.
 */
package oracle.sysman.vi.iaasconsole.ui.setup.handler;

import java.util.Collections;
import java.util.List;

import oracle.sysman.emInternalSDK.cfw.core.instancesize.InstanceSizeOperation;
import oracle.sysman.emInternalSDK.cfw.core.instancesize.InstanceSizeParamGroup;
import oracle.sysman.emInternalSDK.cfw.core.instancesize.handler.AbstractInstanceSizeHandler;
import oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder;

/**
 * The Iaas Console Pack instance size handler.
 */
public class ViIaaSInstancesizeHandler extends AbstractInstanceSizeHandler {
    public List<InstanceSizeParamGroup> getInstanceSizeParameterGroups(InstanceSizeOperation instanceSizeOperation) {


        // Collections.emptyList is immutable, so a caller that adds groups to this result gets an
        // UnsupportedOperationException.
        return Collections.emptyList();
    }

    public List<ValueHolder> getInstanceSizeParameterDefintions(InstanceSizeOperation instanceSizeOperation) {


        return Collections.emptyList();
    }

    public String getTaskFlowId() {

           // The id is the task flow document path, then '#', then the flow's id within that
           // document.
           return "/WEB-INF/vi/iaasconsole/setup/cloud-setup-instancesize-task-flow.xml#cloud-setup-instancesize-task-flow";

    }
}
