package oracle.sysman.vi.iaasconsole.ui.setup;

import oracle.adf.controller.TaskFlowId;

/**
 * ViewController class for tenancy management view in the iaasconsole service home 
 * 
 */
public class CloudSetupTenancyView extends AbstractCloudSetupView {

    /**
     * Get the task flow URL of the tenancy management section
     * based on the validity of the credentials.
     * @return the task flow URL
     */
    @Override
    public TaskFlowId getDynamicTaskFlowId() {
        // With valid credentials the tenancy management flow is shown; otherwise the user is sent
        // to credential selection first.
        if (getValidCredentials()) {
            return TaskFlowId.parse("/WEB-INF/"+
                    "vi/" +
                    "nimbulatenancymanagement" +   
                    "/customer/customer-task-flow.xml#customer-task-flow"); 
       }

       return TaskFlowId.parse("/WEB-INF/sdk/core/regions/security/credstore/credname-selection-task-flow.xml#credname-selection");
    }
}
