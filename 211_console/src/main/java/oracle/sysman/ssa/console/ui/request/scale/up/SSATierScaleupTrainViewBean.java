/*
 * Drives the scale-up wizard train. It identifies the current stop by comparing AdfUtil.viewId()
 * against five view ids, and doNext runs that page's validation or processing before advancing;
 * returning null keeps the user on the page. It also feeds server table selections into the model
 * and applies dropdown server changes, restoring the old dropdown value when processing throws.
 * All wizard state lives in SSATierScaleupTrainModelBean, resolved from pageFlowScope on each
 * call.
 */
package oracle.sysman.ssa.console.ui.request.scale.up;

import java.util.ArrayList;
import java.util.List;

import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;
import javax.faces.model.SelectItem;

import oracle.adf.view.rich.component.rich.input.RichSelectOneChoice;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.table.TableUtilBean;
import oracle.sysman.emSDK.view.train.AbstractTrainViewBean;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.console.model.SSATargetSummary;
import oracle.sysman.ssa.console.model.ViewParam;
import oracle.sysman.ssa.console.ui.util.SSAModelUtil;

import org.apache.myfaces.trinidad.event.SelectionEvent;

public class SSATierScaleupTrainViewBean extends AbstractTrainViewBean {
    
    private static String GENERAL_PAGE_VIEW_ID = "/ssa-tier-scaleup-train-task-flow-definition/general"; 
    private static String CONFIGURATION_PAGE_VIEW_ID = "/ssa-tier-scaleup-train-task-flow-definition/config"; 
    private static String SERVER_SELECT_PAGE_VIEW_ID = "/ssa-tier-scaleup-train-task-flow-definition/select"; 
    private static String SCHEDULE_PAGE_VIEW_ID = "/ssa-tier-scaleup-train-task-flow-definition/schedule"; 
    private static String REVIEW_PAGE_VIEW_ID = "/ssa-tier-scaleup-train-task-flow-definition/review"; 

    private static Logger logger = Logger.getLogger(SSATierScaleupTrainViewBean.class);

    
    private static String TRAIN_TEMPLATE_ID = "emT";
    
    /**
     * Client id of the instance-level server dropdown, built from the train template id. It is
     * shared by the page getter and by the revert logic.
     */
    private static String ASSEMBLY_INSTANCELEVEL_CONFIG_SERVER_DROPDOWN_ID = TRAIN_TEMPLATE_ID + ":serverList-as";   
    
    private static String SSA_CONSOLE_UI_PROPERTIES_FILE  = "oracle.sysman.ssa.console.ui.SsaConsoleUiMsg";
    
    public SSATierScaleupTrainViewBean() {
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
    
    public void processCancel(ActionEvent actionEvent)
    {
    }
    
    public String doCancel() {
        ViewParam previous = this.getModelBean().getPreviousViewParam();
        // The outcome from navigateToView is discarded and a fixed "cancel" outcome is returned.
        SSAModelUtil.navigateToView(previous);
        return "cancel";
    }
        
    public void processSubmit(ActionEvent actionEvent)
    {
    }
    
    public boolean isPrevImmediate()
    {
         // Prev is immediate, skipping JSF validation, on every page except Schedule, where
         // submitted values are validated.
         if ( isSchedulePage()) 
            return false; 
         else
            return true;
    }
    
    public boolean isTrainStepImmediate()
    {
         // Same rule as isPrevImmediate, applied to clicks on train stops.
         if ( isSchedulePage()) 
            return false; 
         else
            return true;        
    }
    
    private SSATierScaleupTrainModelBean getModelBean()
    {
        return (SSATierScaleupTrainModelBean) AdfUtil.resolveVariable("pageFlowScope.trainModelBean");
    }

    @Override
    public String doNext() {
        
        try {
            boolean validationSuccess = true;
            
            // Do nothing for General page
            if ( isGeneralPage())  {
                return  super.doNext();
            }
        
            if ( isServerSelectPage() ) {
                // On the server-select page, processing runs only after the selected count passes
                // validation.
                validationSuccess= validateServerSelectPageData();
                if ( validationSuccess ) {                    
                    return  processServerSelectPageData();
                }
                else {
                    // Validation failed.
                    return null;  // we should stay at this page
                }
            }
            
            // Request Level Configuration page
            if( isConfigurationPage() ) {
                validationSuccess = validateConfigurationPageData();
                if ( validationSuccess ) {
                    return super.doNext();
                }
                else
                    return null;
            }

            
            // Schedule Page
            if ( isSchedulePage())  {
                SSATierScaleupTrainModelBean modelBean = getModelBean();
                // On Exalogic, server selection data is processed at the Schedule step. The
                // outcome returned by processServerSelectPageData is not used here.
                if( modelBean.isExalogic()) {
                    processServerSelectPageData();                    
                }
                validationSuccess = validateSchedulePageData();
                if ( validationSuccess ) {
                    return super.doNext();
                }
                else
                    return null;
            }
            
            // Do nothing for Review Page
            if( isReviewPage() ) {
                    return super.doNext();                
            }
            
            // Do Nothing for Other Pages
            return super.doNext();
        }
        catch ( Throwable th) {
            logger.severe("Exception while processing page data", th);
            SSAModelUtil.handleApplicationException(th, "SSA_REQUEST_WIZARD_DEPLOYMENT_CONFIG_GENERIC_ERROR");
            return null;
        }
    }
    
    
    
    private boolean isGeneralPage()  {
        String currentStopViewId = AdfUtil.viewId(); 
        return (GENERAL_PAGE_VIEW_ID.equals(currentStopViewId)); 
    }
     
    
    private boolean isServerSelectPage()  {
        String currentStopViewId = AdfUtil.viewId();
        return (SERVER_SELECT_PAGE_VIEW_ID.equals(currentStopViewId));        
    }
    
    private boolean isConfigurationPage()  {
        String currentStopViewId = AdfUtil.viewId();
        return (CONFIGURATION_PAGE_VIEW_ID.equals(currentStopViewId)); 
    }
    
    
    private boolean isSchedulePage() {
        String currentStopViewId = AdfUtil.viewId(); 
        return (SCHEDULE_PAGE_VIEW_ID.equals(currentStopViewId)); 
    }
    
    private boolean isReviewPage() {
        String currentStopViewId = AdfUtil.viewId(); 
        return (REVIEW_PAGE_VIEW_ID.equals(currentStopViewId));         
    }
    
    
    private boolean validateServerSelectPageData() {
        SSATierScaleupTrainModelBean modelBean = getModelBean();  
        boolean valid = true;        
        
        // The selection must equal the requested count only when more scalable servers exist than
        // nodes requested. For example, with 5 servers and 2 requested, selecting 1 gives the
        // add-server error, 3 gives the remove-server error, and 2 passes. With 2 servers and 3
        // requested, no check is made.
        int existingScalableServerCount = modelBean.getExistingScalableServers().size();
        int nodesToScaleupCount = modelBean.getNumNodesToScaleUp();
        int selectedExistingScalableServerCount = modelBean.getSelectedExistingScalableServers().size();
 
        if ( existingScalableServerCount > nodesToScaleupCount ) {
            if ( selectedExistingScalableServerCount < nodesToScaleupCount) {
                valid = false;
                AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, SSA_CONSOLE_UI_PROPERTIES_FILE, "SSA_TIER_SCALEUP_ADD_SERVER_ERROR_SUMMARY",
                                          "SSA_TIER_SCALEUP_ADD_SERVER_ERROR_SUMMARY");
            }
            else if ( selectedExistingScalableServerCount > nodesToScaleupCount) {
                valid = false; 
                AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, SSA_CONSOLE_UI_PROPERTIES_FILE, "SSA_TIER_SCALEUP_REMOVE_SERVER_ERROR_SUMMARY",
                                          "SSA_TIER_SCALEUP_REMOVE_SERVER_ERROR_SUMMARY");
            }
        }
       return valid;
    }
    
    
    private boolean validateConfigurationPageData() {
        
        SSATierScaleupTrainModelBean modelBean = getModelBean();       
        boolean valid = true;        
        
        try  {
            // Failures from handleServerConfigNext become validation messages and keep the user on
            // the configuration page.
            modelBean.handleServerConfigNext();
        }
        catch(Throwable th) {
            SSAModelUtil.addValidationErrorMessages(th, true);
            valid = false;           
        }
        
        return valid;       
    }
    
    
    private boolean validateSchedulePageData() {
        // The Schedule page has no checks of its own, so it always passes.
        return true;
    }
    
    
    /**
     * Processes the selection and then advances; any Throwable propagates to doNext's catch.
     */
    private String processServerSelectPageData()  throws Throwable {
        SSATierScaleupTrainModelBean modelBean = getModelBean();
        modelBean.processServerSelectPageData();
        return  super.doNext();
    }    
    

    public void handleTableSelection(SelectionEvent event) {
        
        SSATierScaleupTrainModelBean modelBean = getModelBean();  
        
        // Rows are SelectItems wrapping an SSATargetSummary, and the model's selection is replaced
        // by the whole current selection. A null selection leaves the model unchanged.
        List selectedRows = TableUtilBean.getSelectedRowData(event);
        
        if( selectedRows != null) {
            List<SSATargetSummary> tList = new ArrayList<SSATargetSummary>();
            for(Object tObj: selectedRows) {
                tList.add((SSATargetSummary)((SelectItem)tObj).getValue());
            }
            
            modelBean.setSelectedExistingScalableServers(tList);
        }        
    }
    
    
    public void serverSelectionChanged(ValueChangeEvent event) {
        SSATierScaleupTrainModelBean modelBean = getModelBean();  
        // The old value is captured before processing so the dropdown can be restored if
        // processing throws.
        Object oldConfig = event.getOldValue();
        
        try  {
            modelBean.processServerSelectionChange();
        }
        catch(Throwable th) {
            SSAModelUtil.addValidationErrorMessages(th,false); 
            revertServerSelectionInUIForAssembly(oldConfig);
        }
        
    }
    

    public String getAssemblyAdvancedConfigServerDopdownId()  {
        return  ASSEMBLY_INSTANCELEVEL_CONFIG_SERVER_DROPDOWN_ID; 
    }    
    
    private void revertServerSelectionInUIForAssembly(Object oldConfig) {        
        RichSelectOneChoice comp = (RichSelectOneChoice)AdfUtil.findComponent(ASSEMBLY_INSTANCELEVEL_CONFIG_SERVER_DROPDOWN_ID);
        // Setting the old value and adding the component as a partial target redraws the dropdown
        // with the previous server.
        comp.setValue(oldConfig);
        AdfUtil.addPartialTarget(comp);
    } 
    
    
}
