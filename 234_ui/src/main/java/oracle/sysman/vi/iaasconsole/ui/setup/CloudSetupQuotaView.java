package oracle.sysman.vi.iaasconsole.ui.setup;

import oracle.adf.controller.TaskFlowId;

public class CloudSetupQuotaView extends AbstractCloudSetupView
{
    /**
     * Implementation of get dynamic task flow method. in this implementation
     * if the given resource provider has registered site credentials then
     * quota task-flow will be shown, otherwise credential
     * collector task-flow will be render
     */
    @Override
    public TaskFlowId getDynamicTaskFlowId()
    {
      // The Boolean is unboxed here; it starts false, so it is non-null unless a caller sets null.
      return (getValidCredentials()) ? TaskFlowId.parse("/WEB-INF/vi/nimbulatenancymanagement/quota/quota-task-flow.xml#quota-task-flow") : TaskFlowId.parse("/WEB-INF/sdk/core/regions/security/credstore/credname-selection-task-flow.xml#credname-selection");
    }
}
