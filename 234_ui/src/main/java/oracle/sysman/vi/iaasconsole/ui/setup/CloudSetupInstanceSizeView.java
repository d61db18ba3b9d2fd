package oracle.sysman.vi.iaasconsole.ui.setup;

import oracle.adf.controller.TaskFlowId;

/**
 * Shows the machine shape management task flow when credentials are valid, and the credential
 * selector otherwise.
 */
public class CloudSetupInstanceSizeView extends AbstractCloudSetupView
{
    /**
     * Implementation of get dynamic task flow method. in this implementation
     * if the given resource provider has registered site credentials then
     * machine shape management task-flow will be shown, other wise credential collector
     * task-flow will be render
     */
    @Override
    public TaskFlowId getDynamicTaskFlowId()
    {
        // if credentials are valid then return machine shape task-flow other wise return
        // credential selector task-flow id.
        return (getValidCredentials()) ? TaskFlowId.parse("/WEB-INF/vi/nimbulaadmin/shape/machine-shape-mgmt-task-flow.xml#machine-shape-mgmt-task-flow") : TaskFlowId.parse("/WEB-INF/sdk/core/regions/security/credstore/credname-selection-task-flow.xml#credname-selection");
    }
}
