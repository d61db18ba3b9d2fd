/*
 * Wizard train backing bean for tier scale-up, with general, configuration, server select,
 * schedule and review stops told apart by view id. Each page check compares the current view id
 * from AdfUtil with one constant. The Previous button, train-stop immediacy and doNext all branch
 * on these checks. doNext hands every stop to the base train navigation, and it turns any
 * Throwable into a severe log entry plus a generic error message, returning null so the wizard
 * stays on the current stop. The process title comes from a resource bundle key.
 */
package oracle.sysman.ssa.console.ui.request.scale.up;

import javax.faces.event.ActionEvent;

import oracle.adf.view.rich.component.rich.input.RichSelectOneChoice;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.train.AbstractTrainViewBean;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.console.ui.util.SSAModelUtil;

public class SSATierScaleupTrainViewBean extends AbstractTrainViewBean {
    /**
     * These view ids must match the task flow's activity paths exactly, because each page check
     * uses String.equals against the current view id.
     */
    private static String GENERAL_PAGE_VIEW_ID = "/ssa-tier-scaleup-train-task-flow-definition/general";

    private static String CONFIGURATION_PAGE_VIEW_ID = "/ssa-tier-scaleup-train-task-flow-definition/config";

    private static String SERVER_SELECT_PAGE_VIEW_ID = "/ssa-tier-scaleup-train-task-flow-definition/select";

    private static String SCHEDULE_PAGE_VIEW_ID = "/ssa-tier-scaleup-train-task-flow-definition/schedule";

    private static String REVIEW_PAGE_VIEW_ID = "/ssa-tier-scaleup-train-task-flow-definition/review";

    private static Logger logger = Logger.getLogger(SSATierScaleupTrainViewBean.class);

    private static String TRAIN_TEMPLATE_ID = "emT";

    /**
     * Resolves to "emT:serverList-as". It is used to find the dropdown when reverting a selection
     * and is exposed through a getter so pages can reference the same id.
     */
    private static String ASSEMBLY_INSTANCELEVEL_CONFIG_SERVER_DROPDOWN_ID = TRAIN_TEMPLATE_ID + ":serverList-as";

    private static String SSA_CONSOLE_UI_PROPERTIES_FILE = "oracle.sysman.ssa.console.ui.SsaConsoleUiMsg";

    public SSATierScaleupTrainViewBean()
    {
    	super();
    }
    public String getProcessName() 
    {
        return SSAModelUtil.getStringFromResourceBundle("SSA_TIER_SCALEUP_TITLE");
    }
    
    public Object getResult() 
    {
        return null;
    }

    public void processCancel(ActionEvent aEvent) {
    }

    /**
     * Returns the navigation outcome "cancel", which the task flow's navigation rules map to a
     * target.
     */
    public String doCancel() 
    {
        return "cancel";
    }

    public void processSubmit(ActionEvent aEvent) {
    }

    /**
     * Previous is immediate, skipping validation, on every stop except the schedule stop, where
     * the inputs go through normal processing before the train moves back.
     */
    public boolean isPrevImmediate() 
    {
        if (isSchedulePage()) 
        {
            return false;
        }
        return true;
    }

    /**
     * Train-stop links follow the same rule as Previous: they are immediate everywhere except on
     * the schedule stop.
     */
    public boolean isTrainStepImmediate() 
    {
        if (isSchedulePage()) 
        {
            return false;
        }
        return true;
    }
    @Override
    public String doNext() 
    {
        try 
        {
            // The schedule stop advances only while this flag is true. Otherwise doNext returns
            // null and the train stays on that stop.
            boolean validationSuccess = true;

            if (this.isGeneralPage()) 
            {
                return super.doNext();
            }

            // Server selection and configuration stops advance with the default train navigation.
            if (this.isServerSelectPage()) {
                return super.doNext();
            }

            if (this.isConfigurationPage()) {
                return super.doNext();
            }

            if (this.isSchedulePage()) {
                if (validationSuccess) {
                    return super.doNext();
                }
                // A null outcome tells JSF navigation to redisplay the current view.
                return null;
            }

            if (this.isReviewPage()) {
                return super.doNext();
            }

            // A view id that matches no known stop still falls back to the base train navigation.
            String nextPage = super.doNext();
            return nextPage;

        } catch (Throwable e) {

            // Catching Throwable also traps Errors, so any failure during navigation is logged
            // here instead of reaching the framework.
            logger.severe("Exception while processing page data", e);
            // Shows the user a message looked up by this generic error key rather than the raw
            // exception.
            SSAModelUtil.handleApplicationException(e, "SSA_REQUEST_WIZARD_DEPLOYMENT_CONFIG_GENERIC_ERROR");
            return null;
        }
    }

    private boolean isGeneralPage() {
        // Reads the view id fresh on each call. A null id yields false, because equals is called
        // on the constant.
        String currentStopViewId = AdfUtil.viewId();
        if (GENERAL_PAGE_VIEW_ID.equals(currentStopViewId)) {
            return true;
        }
        return false;
    }

    private boolean isServerSelectPage() {
        String currentStopViewId = AdfUtil.viewId();
        if (SERVER_SELECT_PAGE_VIEW_ID.equals(currentStopViewId)) {
            return true;
        }
        return false;
    }

    private boolean isConfigurationPage() {
        String currentStopViewId = AdfUtil.viewId();
        if (CONFIGURATION_PAGE_VIEW_ID.equals(currentStopViewId)) {
            return true;
        }
        return false;
    }

    private boolean isSchedulePage() {
        String currentStopViewId = AdfUtil.viewId();
        if (SCHEDULE_PAGE_VIEW_ID.equals(currentStopViewId)) {
            return true;
        }
        return false;
    }

    private boolean isReviewPage() {
        String currentStopViewId = AdfUtil.viewId();
        if (REVIEW_PAGE_VIEW_ID.equals(currentStopViewId)) {
            return true;
        }
        return false;
    }

    public String getAssemblyAdvancedConfigServerDopdownId() {
        return ASSEMBLY_INSTANCELEVEL_CONFIG_SERVER_DROPDOWN_ID;
    }

    /**
     * Puts aOldConfig back into the server dropdown and queues the dropdown for partial rendering,
     * so the browser shows the restored choice without a full page refresh.
     */
    private void revertServerSelectionInUIForAssembly(Object aOldConfig) {
        RichSelectOneChoice comp = (RichSelectOneChoice) AdfUtil
                .findComponent(ASSEMBLY_INSTANCELEVEL_CONFIG_SERVER_DROPDOWN_ID);
        comp.setValue(aOldConfig);
        AdfUtil.addPartialTarget(comp);
    }
}
