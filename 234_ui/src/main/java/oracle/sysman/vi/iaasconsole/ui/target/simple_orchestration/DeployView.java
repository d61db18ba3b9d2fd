/*
 * Backs a multi-step train for deploying a simple orchestration. It supplies the localized step
 * labels, keeps submit disabled until the network step validates, and blocks Next while the
 * current page's data is invalid. Validation and submission are delegated to the view bean
 * resolved from pageFlowScope.viewBean, so that bean must be in page-flow scope before these
 * methods run.
 */
package oracle.sysman.vi.iaasconsole.ui.target.simple_orchestration;

import javax.faces.event.ActionEvent;

import oracle.sysman.emSDK.view.train.AbstractTrainViewBean;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.iaasconsole.ui.util.Utils;

public class DeployView extends AbstractTrainViewBean
{
    /**
     * These numbers are compared with getCurrentStep(); any step below NETWORK_STEP is treated as
     * the general page.
     */
    private static final int GENERAL_STEP = 1;
    private static final int NETWORK_STEP = 2;
    
    /**
     * doNext compares these ids with the current view id to choose which validation runs, so they
     * must keep matching the task flow's activity ids.
     */
    protected static String GENERAL_PAGE_VIEW_ID = "/simple-orchestration-deploy-task-flow/deploy-general";
    protected static String NETWORK_PAGE_VIEW_ID = "/simple-orchestration-deploy-task-flow/deploy-network";
    
    public DeployView()
    {
    }

    public String getGeneralStep()
    {
        return Utils.getResourceString("SORCH_GENERAL_STEP");
    }

    public String getNetworkStep()
    {
        return Utils.getResourceString("SORCH_NETWORK_STEP"); 
    }
    
    public String getStorageStep()
    {
        return Utils.getResourceString("SORCH_STORAGE_STEP");
    }
    
    public String getScheduleStep()
    {
        return Utils.getResourceString("SORCH_SCHEDULE_STEP"); 
    }
    
    public String getReviewStep()
    {
        return Utils.getResourceString("SORCH_REVIEW_STEP"); 
    }
    
    public boolean isDisableSubmitBtn()
    {
        boolean dissableSubmitBtn = false;
        // Steps after the network step leave the flag false, so submit stays enabled from step 3
        // onward.
        int currentStep = getCurrentStep();
        if(currentStep < NETWORK_STEP)
        {
            // General page, no next step is available.
            dissableSubmitBtn = true;
        }
        else if(currentStep == NETWORK_STEP)
        {
            /**
            * validate network step for silent, else submit button would stay enabled for a while when there is error in the network step
            */
            dissableSubmitBtn = !getModelBean().validateNetworkData(false);
        }
        return dissableSubmitBtn;
    }
    
    public boolean isRenderSubmitBtn()
    {
        return true;
    }
    
    public String getLaunchingPageName()
    {
        return Utils.getResourceString("CFW_REQUEST_NEW_SERVICE");
    }
    
    @Override
    public String doNext()
    {
        // On any page other than general or network, no validation runs and the train advances
        // directly.
        String currentStopViewId = AdfUtil.viewId();
                
        if(GENERAL_PAGE_VIEW_ID.equals(currentStopViewId))
        {
            if (!getModelBean().validateGeneralData())
            {
                // A null outcome keeps the user on the current page instead of advancing.
                return null;
            }
        }
        else if(NETWORK_PAGE_VIEW_ID.equals(currentStopViewId))
        {
            if (!getModelBean().validateNetworkData(true))
            {
                return null;
            }
        }
        return super.doNext();
    }

    public Object getResult()
    {
        return null;
    }
    
    public String getProcessName()
    {
        return Utils.getResourceString("SORCH_SERVICE_TITLE");
    }
    
    public void processCancel( ActionEvent actionEvent )
    {
        // do nothing
    }
    
    /**
     * Validates the model and submits it when validation passes.
     * @param actionEvent
     */ 
    public void processSubmit( ActionEvent actionEvent )
    {
        SimpleOrchestrationViewBean model = getModelBean();
        // Submission happens only when validateAndNext returns the outcome "submit"; a null bean
        // or any other outcome does nothing.
        if (model != null && "submit".equals(model.validateAndNext()))
        {
            model.submitClicked();
        }
    }
    
    protected SimpleOrchestrationViewBean getModelBean()
    {
        // The bean is looked up on every call rather than cached, so each method sees whatever
        // bean the page flow holds at that moment.
        return (SimpleOrchestrationViewBean) AdfUtil.resolveVariable("pageFlowScope.viewBean");
    }
}
