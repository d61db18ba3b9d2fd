/*
 * Supplies the IaaS console home's user-preference handler: it reports the task flow that shows
 * the preference page and accepts every preference map without inspecting it.
 */
package oracle.sysman.vi.iaasconsole.ui.home.userpreference.handler;

import java.util.Map;

import oracle.sysman.emInternalSDK.cfw.core.userpreference.handler.AbstractUserPreferenceHandler;
import oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder;

public class IaaSUserPreferenceHandler extends AbstractUserPreferenceHandler
{
    public String getTaskFlowId()
    {
        return TASK_FLOW_REF;
    }

    /**
     * Returns true for any input, including an empty or null map, so no preference change is ever
     * rejected here.
     */
    public  boolean validate(Map<String,ValueHolder> userPreferenceMap)
    {
            return true;
    }
    
    /**
     * Task flow document path, then the flow id after '#'.
     */
    private final String TASK_FLOW_REF="/WEB-INF/vi/iaasconsole/home/region/vi-iaas-mypref-task-flow.xml#vi-iaas-mypref-task-flow";
}
