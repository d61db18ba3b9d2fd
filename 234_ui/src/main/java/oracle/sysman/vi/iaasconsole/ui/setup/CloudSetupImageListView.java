package oracle.sysman.vi.iaasconsole.ui.setup;

import java.util.Map;

import oracle.adf.controller.TaskFlowId;
import oracle.sysman.vi.nimbulatenancymanagement.ui.image.view.MachineImageHomeRegionViewModel;

public class CloudSetupImageListView extends AbstractCloudSetupView
{

    /**
     * Implementation of get dynamic task flow method. in this implementation
     * if the given resource provider has registered site credentials then
     * machine image task-flow will be shown, other wise credential collector
     * task-flow will be render
     */
    @Override
    public TaskFlowId getDynamicTaskFlowId()
    {
        // if credentials are valid then return machine image task-flow other wise return
        // credential selector task-flow id.
        return (getValidCredentials()) ? TaskFlowId.parse("/WEB-INF/vi/nimbulatenancymanagement/image/machineImageHome-task-flow.xml#machineImageHome-task-flow") : TaskFlowId.parse("/WEB-INF/sdk/core/regions/security/credstore/credname-selection-task-flow.xml#credname-selection");
    }

    /**
     * Adds a fresh image view model only when credentials are valid, because the collector task
     * flow does not use it.
     */
    @Override
    public Map loadInputMap(String targetName, String targetType, boolean validCredentials)
    {
        Map inputParamMap = super.loadInputMap(targetName, targetType, validCredentials);
        if (validCredentials) {
            // A new model is created on every reload, so image view state does not carry over
            // after a provider change or a credential save.
            inputParamMap.put("machineImageHomeRegionViewModel", new MachineImageHomeRegionViewModel());
        }
        return inputParamMap;
    }
}
