/*
 * Backing bean for a four-stop request wizard (general, configuration, schedule, review) built on
 * AbstractTrainViewBean. Each isXxxPage helper tells the current stop by comparing
 * AdfUtil.viewId() with a fixed task-flow view id, and doNext and processTrain use those checks
 * and the schedule validation before deferring to the superclass navigation. Most event listeners
 * refresh page regions by registering them as partial targets, locating them through client ids
 * that all start with the train template prefix. The bean keeps two page-bound flags,
 * displayedTreeNodeDetail and initalNumberEnabled, which enabledForDeploymentValueChanged always
 * sets together. A Yes answer in the quota dialog calls checkEnoughNICSAvailable, and a Yes answer
 * in the NIC dialog calls submitRequest.
 */
package oracle.sysman.ssa.console.ui.request;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;

import oracle.adf.view.rich.component.rich.RichPopup;
import oracle.adf.view.rich.component.rich.data.RichTreeTable;
import oracle.adf.view.rich.component.rich.input.RichInputText;
import oracle.adf.view.rich.component.rich.input.RichSelectOneChoice;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.adf.view.rich.model.TrainStopModel;
import oracle.sysman.emSDK.core.swlib.pojo.EntitySelParam;
import oracle.sysman.emSDK.swlib.component.ComponentSummary;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.train.AbstractTrainViewBean;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.console.ui.util.SSAModelUtil;

import org.apache.myfaces.trinidad.component.UIXEditableValue;
import org.apache.myfaces.trinidad.context.RequestContext;
import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;

@SuppressWarnings("serial")
public class SSARequestTrainViewBean extends AbstractTrainViewBean
{
	/**
	 * Shared by every instance; doNext, enabledForDeploymentValueChanged and the dialog handlers
	 * log severe failures through it.
	 */
	private static Logger logger = Logger.getLogger(SSARequestTrainViewBean.class);

    /**
     * Id of the naming container that wraps the wizard pages; every component id below is this
     * prefix, a colon, then the local id, so a rename in the page only needs this value changed.
     */
    private static String TRAIN_TEMPLATE_ID = "emT";

    private static String ZONE_NAME_COMPONENT_ID = TRAIN_TEMPLATE_ID + ":confzonelist";

    private static String REQUEST_NAME_COMPONENT_ID = TRAIN_TEMPLATE_ID + ":genrequestname";

    private static String GENERAL_GROUP_COMPONENT_ID = TRAIN_TEMPLATE_ID + ":gengrp";

    private static String ASSEMBLY_INSTANCE_NAME_COMPONENT_ID = TRAIN_TEMPLATE_ID + ":ot5";

    private static String ASSEMBLY_DETAILS_SWITCHER_COMPONENTD_ID = TRAIN_TEMPLATE_ID + ":topswitcher";

    private static String ASSEMBLY_DEPLOYMENT_CONFIG_PAGE_COMPONENT_ID = TRAIN_TEMPLATE_ID + ":assem-pspl";

    /**
     * Each colon-separated segment is a nested naming container, so the id resolves only while
     * every one of those containers is present in the view.
     */
    private static String ASSEMBLY_DEPLOYMENT_CONFIG_PAGE_PROD_TREE_ID = TRAIN_TEMPLATE_ID + ":conreg:pr-pc:prod";

    private static String ASSEMBLY_CONFIGURATION_DETAILS_REGION_SERVER_SIZE = TRAIN_TEMPLATE_ID + ":conreg:confph-size";

    private static String ASSEMBLY_CONFIGURATION_DETAILS_REGION_STORAGE = TRAIN_TEMPLATE_ID + ":conreg:confph-st";

    private static String ASSEMBLY_CONFIGURATION_DETAILS_REGION_NIC_TAB_ID = TRAIN_TEMPLATE_ID + ":conreg:pcas:confnw";

    private static String ASSEMBLY_INSTANCELEVEL_CONFIG_SERVER_DROPDOWN_ID = TRAIN_TEMPLATE_ID + ":serverList-as";

    private static String TEMPLATE_INSTANCELEVEL_CONFIG_SERVER_DROPDOWN_ID = TRAIN_TEMPLATE_ID + ":serverList";

    private static String ASSEMBLY_INSTANCELEVEL_CONFIG_SERVER_NIC_TAB_ID = TRAIN_TEMPLATE_ID + ":r1:pcas:confnw";

    private static String ASSEMBLY_REVIEW_SERVER_POPUP_ID = TRAIN_TEMPLATE_ID + ":config-popup";

    private static String TEMPLATE_REVIEW_SERVER_POPUP_ID = TRAIN_TEMPLATE_ID + ":configt-popup";

    private static String QUOTA_ERROR_POPUP_ID = TRAIN_TEMPLATE_ID + ":qpop";

    private static String NIC_ERROR_POPUP_ID = TRAIN_TEMPLATE_ID + ":npop";

    private static String ASSEMBLY_TREE_ID = TRAIN_TEMPLATE_ID + ":assemb";

    private static String CONFIGURE_EACH_SERVER_LINK_ID = TRAIN_TEMPLATE_ID + ":confserverlink";

    private static String SCHEDULE_START_DATE_ID = TRAIN_TEMPLATE_ID + ":stsch:startDate";

    /**
     * Differs from SCHEDULE_START_DATE_ID only by the extra ':0:' segment; the two end-date pairs
     * below follow the same pattern.
     */
    private static String SCHEDULE_START_DATE_XPATH_ID = TRAIN_TEMPLATE_ID + ":stsch:0:startDate";

    private static String SCHEDULE_END_DATE_ID = TRAIN_TEMPLATE_ID + ":stsch:id2";

    private static String SCHEDULE_END_DATE_XPATH_ID = TRAIN_TEMPLATE_ID + ":stsch:0:id2";

    private static String SCHEDULE_END_DATE_INDEF_ID = TRAIN_TEMPLATE_ID + ":stsch:sbr1";

    private static String SCHEDULE_END_DATE_INDEF_XPATH_ID = TRAIN_TEMPLATE_ID + ":stsch:0:sbr1";

    /**
     * The four view ids are compared with equals against AdfUtil.viewId(), so they must match the
     * task-flow activity ids exactly, including the leading slash.
     */
    private static String GENERAL_PAGE_VIEW_ID = "/ssa-request-task-flow-definition/general";
    
	private static String CONFIGURATION_PAGE_VIEW_ID = "/ssa-request-task-flow-definition/configuration";

	private static String SCHEDULE_PAGE_VIEW_ID = "/ssa-request-task-flow-definition/schedule";

	private static String REVIEW_PAGE_VIEW_ID = "/ssa-request-task-flow-definition/review";

    /**
     * Step numbers are 1-based so they line up with the i + 1 indexes that processTrain stores for
     * each train stop.
     */
    private static final int GENERAL_STEP = 1;

    private static final int CONFIGURATION_STEP = 2;

    private static final int SCHEDULE_STEP = 3;

    private static final int REVIEW_STEP = 4;
    
    /**
     * Starts true, so the tree node detail is shown until enabledForDeploymentValueChanged
     * receives false.
     */
    private boolean displayedTreeNodeDetail = true;
    
    /**
     * Page-bound flag kept equal to displayedTreeNodeDetail by enabledForDeploymentValueChanged.
     */
    private boolean initalNumberEnabled = true;

    // Constructor
    public SSARequestTrainViewBean()
    {
    }

    public Object getResult()
    {
    	return null;
     }

    public String getProcessName()
    {
        return null;
    }

    /**
     * Outcome string matched by a navigation case to leave the wizard.
     */
    public String doCancel()
    {
        return "cancel";
    }
    
    public void processCancel(ActionEvent actionEvent) {
    }

    public void processSubmit(ActionEvent actionEvent) {
    }
    
    /**
     * False only on the schedule page, so Previous there runs the normal JSF validation and
     * model-update phases for the schedule inputs; on other pages the action is immediate and
     * those phases are skipped.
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
     * Same rule as isPrevImmediate, applied to clicks on the train stops themselves.
     */
    public boolean isTrainStepImmediate()
    {
        if (isSchedulePage())
        {
            return false;
        }

        return true;
    }    
    
    /**
     * Runs when a train stop is clicked: builds a label-to-position map, finds the current and
     * target stops, and validates every step being left behind when the user jumps forward. Stops
     * with the same label share one map entry holding the later position.
     */
    public void processTrain(ActionEvent env)
    {
        HashMap<String, Integer> trainMap = new HashMap<String, Integer>(); 
        
        for (int i = 0; i < getTrainModel().getRowCount(); i++)
        { 
            /* Iterate over model to get key */
            TrainStopModel stop = (TrainStopModel) getTrainModel().getRowData(i); 

            /* Store info in map, index is +1 to normal because we want to avoid using 0 values, and the comparison below would fail */
            trainMap.put(stop.getTextAndAccessKey(), new Integer(i + 1)); 
        }

        /* Get information from beans about where the user is coming from and where to */
        Object currentPath = getTrainModel().getFocusRowKey(); 
        // Focus row key is the stop being shown, while the model's current row key is the clicked
        // target stop.
        Object nextPath = getTrainModel().getRowKey(); 

        /* Find the index of step user is presently on in the wizard */
        int currentStepIndex = getCurrentStep(); 

        /* Set the person focused on page to next step to extract the data from the train model */
        getTrainModel().setRowKey(nextPath); 
        // getRowData() with no index reads the row at the current row key, which is why the key is
        // moved to nextPath first and restored right after.
        TrainStopModel nextStopModel = (TrainStopModel) getTrainModel().getRowData(); 

        /* Reset the focus back to original */
        getTrainModel().setRowKey(currentPath); 

        /* Compare the values from the map with the exact key to the dataset to find the next step's index */
        int nextStepIndex = (trainMap.get(nextStopModel.getTextAndAccessKey())).intValue(); 
        
        // Starts true so steps without validation pass through the loop.
        boolean validationSuccess = true;
        
        // If the user moving forward, run validations on the steps starting from this step to the next step.
        // If validations pass, execute what's to be done at each step.
        if (nextStepIndex <= currentStepIndex)
            // User isn't moving forward. 
            return;

        // Visits each step from the current one up to, but not including, the target. Example:
        // current step 2, target 4 (review) gives j = 2, which does nothing, then j = 3, which
        // validates and processes the schedule page.
        for (int j = currentStepIndex; j < nextStepIndex; j++)
        {
        	if (j == GENERAL_STEP) {}
        	else if (j == CONFIGURATION_STEP) {}
        	else if (j == SCHEDULE_STEP)
        	{
        		// On success processSchedulePageData calls super.doNext(), and its outcome string
        		// is discarded here.
        		validationSuccess = validateSchedulePageData();
        		
    			if (validationSuccess)
    				processSchedulePageData();
        	}
        	else if (j == REVIEW_STEP)
        		continue;
        	
        	if (!validationSuccess)
        	{
        		// Sets the inherited stop flag and returns at the first failing step, so no later
        		// step is processed.
        		setStopTrain(true);
        		return;
        	}
        }
    }
    
	/**
	 * On the general and configuration pages it returns a null outcome, which leaves JSF on the
	 * current view. On the schedule page the superclass navigation runs only after validation
	 * passes, and on other pages the superclass decides. Any Throwable is logged, reported through
	 * handleApplicationException with the generic deployment-config message key, and answered with
	 * null.
	 */
	@Override
	public String doNext() 
	{
		try 
		{
			boolean validationSuccess = true;
			
	        if (isGeneralPage() || isConfigurationPage() )
	        {
	        	return null;
	        }
	        else if (isSchedulePage())
	        {
	        	validationSuccess = validateSchedulePageData();
	        	
	        	if (validationSuccess)
	        		return processSchedulePageData();
	        	else
	        		return null;
	        }
			else
			{
	            // Default behaviour
	            String nextPage = super.doNext();
	            return nextPage;
			}
		} 
		catch (Throwable th) 
		{
			logger.severe("Exception while processing page data", th);
			SSAModelUtil.handleApplicationException(th, "SSA_REQUEST_WIZARD_DEPLOYMENT_CONFIG_GENERIC_ERROR");
		}
		
		return null;
    }    

	/*
	 * Continue with default behavior
	 */
    private String processConfigurationPageData() throws Exception 
    {
    	// Delegates straight to the superclass navigation and returns its outcome.
    	return super.doNext();
	}

    private boolean validateSchedulePageData()
    {
    	// Returns true for any input, so the schedule step never stops the train in doNext or
    	// processTrain.
    	return true;
    }
    
	private String processSchedulePageData()
	{
		return super.doNext();
	}    
	
	public void beforeConfigPageLoad()
	{
	}
	
    public void beforeReviewPageLoad()
    {
    }
    
    public void assemblyTreeNameChanged(ValueChangeEvent event) throws Exception {

    }
    
    /**
     * The new value is cast to String inside the try block, so a value of another type raises
     * ClassCastException, which goes to handleSystemException. The server-size and storage regions
     * are refreshed afterwards in every case.
     */
    public void instanceTypeSelectionChanged(ValueChangeEvent event) 
    {
    	try 
    	{
    		Object newInstanceTypeObj = event.getNewValue();

    		if (newInstanceTypeObj != null)
    		{
    			String newInstanceType = (String) newInstanceTypeObj;    			
    		}
		} 
    	catch (Throwable th) 
		{
			SSAModelUtil.handleSystemException(th, "SSA_REQUEST_WIZARD_DEPLOYMENT_CONFIG_GENERIC_ERROR");
		}
    
    	UIComponent serverSizeComp = AdfUtil.findComponent(ASSEMBLY_CONFIGURATION_DETAILS_REGION_SERVER_SIZE);
    	// findComponent can return null when the region is absent from the view; the check then
    	// skips the refresh.
    	if (serverSizeComp != null)
    		AdfUtil.addPartialTarget(serverSizeComp );
    
    	UIComponent storageSection = AdfUtil.findComponent(ASSEMBLY_CONFIGURATION_DETAILS_REGION_STORAGE);
    	if (storageSection != null)
    		AdfUtil.addPartialTarget(storageSection);    
    }

    /**
     * The three getters return fixed navigation outcomes for the continue and
     * advanced-configuration actions.
     */
    public String getInstanceLevelContinueAction()
    {
    	return "goto_configuration";
    }

    public String getInstanceLevelConfigActionForAssembly()
    {
    	return "goto_advanced_configuration";
    }

    
    public String getInstanceLevelConfigActionForTemplate()
    {
    	return "goto_advanced_configuration";
    }
    
    public void serverCountChangeHandler(ValueChangeEvent event) 
    {    	
    	// Re-renders the configure-each-server link by id after the server count changes.
    	AdfUtil.addPartialTarget(CONFIGURE_EACH_SERVER_LINK_ID );
    }

    public void instanceLevelConfigServerSelectionChangedAssembly(ValueChangeEvent event) 
    {
    }
    
    public void instanceLevelConfigServerSelectionChangedTemplate(ValueChangeEvent event) 
    {
    }

    public void deploymentOptionChanged(ValueChangeEvent event) 
    {
    }
    
    /**
     * Puts the previous selection back into the assembly dropdown and re-renders it; expects the
     * dropdown to be in the current view, because the result of findComponent is used without a
     * null check.
     */
    private void revertServerSelectionInUIForAssembly(Object oldConfig)
    {
    	RichSelectOneChoice comp = (RichSelectOneChoice)AdfUtil.findComponent(ASSEMBLY_INSTANCELEVEL_CONFIG_SERVER_DROPDOWN_ID);
    	comp.setValue(oldConfig);
    	AdfUtil.addPartialTarget(comp);
    }
    
    /**
     * Same as the assembly variant, but for the template dropdown.
     */
    private void revertServerSelectionInUIForTemplate(Object oldConfig)
    {
    	RichSelectOneChoice comp = (RichSelectOneChoice)AdfUtil.findComponent(TEMPLATE_INSTANCELEVEL_CONFIG_SERVER_DROPDOWN_ID);
    	comp.setValue(oldConfig);
    	AdfUtil.addPartialTarget(comp);    	
    }

    public void zoneSelectionValueChange(ValueChangeEvent vce) 
    {        
 	   // Re-renders the whole general group so fields depending on the zone redraw.
 	   AdfUtil.addPartialTarget(GENERAL_GROUP_COMPONENT_ID);
    }

    public void instanceConfigurationCancelClicked(ActionEvent event) 
    {
    }

    public void entitySelectorButtonClicked(ActionEvent event) 
    {
    }
    
    /**
     * When the selector returns at least one component, it clears the assembly instance name field
     * and redraws the general group. A null return value or an empty selection leaves the page
     * unchanged.
     */
    public void entitySelectorReturned(ReturnEvent event) 
    {
         EntitySelParam param = (EntitySelParam)event.getReturnValue();

         if(param != null){
            List<ComponentSummary> selectedComponents = param.getSelectedComponents();

            if(!SSAModelUtil.isEmpty(selectedComponents))
            {
         	   RichInputText input = (RichInputText) AdfUtil.findComponent(ASSEMBLY_INSTANCE_NAME_COMPONENT_ID);
         	   // Dropping the submitted value and calling resetValue makes the field re-read its
         	   // bound value instead of showing text typed earlier.
         	   input.setSubmittedValue(null);
         	   input.resetValue();
         	   AdfUtil.addPartialTarget(GENERAL_GROUP_COMPONENT_ID);
            }
         }
    }
    
    public void networkQosReturnListner(ReturnEvent re) 
    {
    }

    public void configNetworkClicked(ActionEvent re) 
    {
    }

    public void deploymentPlanSelectorButtonClicked(ActionEvent event)
    {
    }

	/**
	 * Shows a confirmation after a plan is saved, using the task flow's "taskflowOutput" return
	 * parameter as the plan name. Nothing is shown when the return map is null or the name is
	 * empty.
	 */
	public void saveAsDeploymentPlanReturned(ReturnEvent event)
    {
		Map returnMap = event.getReturnParameters();
		if (returnMap != null)
		{
			Object savedPlanName = returnMap.get("taskflowOutput");
			if (!SSAModelUtil.isEmpty(savedPlanName))
			{
				String rawMessage = SSAModelUtil.getStringFromResourceBundle("SSA_REQUEST_WIZARD_GENERAL_DEPLOYMENT_PLAN_SAVE_SUCCESS_MESSAGE");				
				// MessageFormat puts the plan name in the bundle text's {0} placeholder.
				String formattedMessage = MessageFormat.format(rawMessage,savedPlanName); 
				// The message is shown inline inside the layout with id inlineMsgParentLayout,
				// under the train template prefix.
				AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.CONFIRMATION, formattedMessage, formattedMessage, true, TRAIN_TEMPLATE_ID + ":inlineMsgParentLayout");
			}
		}        
    }
    
    public void deploymentPlanDeleteButtonClicked(ActionEvent event)
    {
    	AdfUtil.addPartialTarget(GENERAL_GROUP_COMPONENT_ID);
    }

    /**
     * Redraws the general group only when the returned selection holds at least one component.
     */
    public void deploymentPlanEntitySelectorReturned(ReturnEvent event) 
    {
         EntitySelParam param = (EntitySelParam)event.getReturnValue();

         if(param != null)
         {
        	 List<ComponentSummary> selectedComponents = param.getSelectedComponents();

        	 if(!SSAModelUtil.isEmpty(selectedComponents))
        	 {
        		 AdfUtil.addPartialTarget(GENERAL_GROUP_COMPONENT_ID);
        	 }
         }
    }
    
    public void autoScalableValueChanged(ValueChangeEvent event) 
    {
    }

    /**
     * Casts the new value to String inside the try block; a value of another type goes to
     * handleSystemException.
     */
    public void instancePrefixChanged(ValueChangeEvent event) 
    {
    	try 
    	{
    		Object newInstancePrefixObj = event.getNewValue();

    		if (newInstancePrefixObj != null)
    		{
    			String newInstancePrefix = (String) newInstancePrefixObj;    			
    		}
		} 
    	catch (Throwable th) 
		{
			SSAModelUtil.handleSystemException(th, "SSA_REQUEST_WIZARD_DEPLOYMENT_CONFIG_GENERIC_ERROR");
		}
    }
    
    /**
     * Expects an Integer value; any other type raises ClassCastException, which is routed to
     * handleSystemException, as in the template variant below.
     */
    public void instanceCountChangedForAssembly(ValueChangeEvent event) 
    {
    	try 
    	{
    		Object newServerCountObj = event.getNewValue();

    		if (newServerCountObj != null)
    		{
    			Integer newServerCount = (Integer) newServerCountObj;    			
    		}
		} 
    	catch (Throwable th) 
		{
			SSAModelUtil.handleSystemException(th, "SSA_REQUEST_WIZARD_DEPLOYMENT_CONFIG_GENERIC_ERROR");
		}
    }

    public void instanceCountChangedForTemplate(ValueChangeEvent event) 
    {
    	try 
    	{
    		Object newServerCountObj = event.getNewValue();

    		if (newServerCountObj != null)
    		{
    			Integer newServerCount = (Integer) newServerCountObj;    			
    		}
		} 
    	catch (Throwable th) 
		{
			SSAModelUtil.handleSystemException(th, "SSA_REQUEST_WIZARD_DEPLOYMENT_CONFIG_GENERIC_ERROR");
		}
    }
    
    public void assemblyInstanceLevelConfigLinkClicked(ActionEvent event)
    {
    }
    
    public void assemblyTreeNodeSelected(SelectionEvent event) 
    {
    }    
    
    public void setInitalNumberEnabled(boolean enabled){
    	this.initalNumberEnabled = enabled;
    }
    
    public boolean isInitalNumberEnabled(){
    	return this.initalNumberEnabled;
    }

    /**
     * The new Boolean drives both flags, then the details switcher and the deployment-config page
     * component are re-rendered. A null new value changes nothing, and failures are only logged,
     * with no message shown to the user.
     */
    public void enabledForDeploymentValueChanged(ValueChangeEvent event)
    {
    	try
    	{
	    	Object newObj = event.getNewValue();
	    	
			if (newObj != null)
			{
				boolean newEnabledForDeployment  = ((Boolean) newObj).booleanValue();
				this.setDisplayedTreeNodeDetail(newEnabledForDeployment);
				this.setInitalNumberEnabled(newEnabledForDeployment);
				AdfUtil.addPartialTarget(ASSEMBLY_DETAILS_SWITCHER_COMPONENTD_ID);
				                 
	            FacesContext fc = FacesContext.getCurrentInstance();
	            // Looked up from the view root by absolute id, not through AdfUtil.findComponent.
	            UIComponent comp = fc.getViewRoot().findComponent(ASSEMBLY_DEPLOYMENT_CONFIG_PAGE_COMPONENT_ID);
	            
	            if (comp != null)
	            {
	                // Resetting an editable component drops its submitted input so it redraws from
	                // the model once the flags change.
	                if (comp instanceof UIXEditableValue)
	                {
	                    ((UIXEditableValue) comp).resetValue();
	                }

	                // The component is registered as a partial target through both the Trinidad
	                // RequestContext and AdfUtil.
	                RequestContext.getCurrentInstance().addPartialTarget(comp);

                	AdfUtil.addPartialTarget(comp);
	            }				
			}
    	}
    	catch(Throwable th)
    	{
    		logger.severe("Error occurred while handling enabledForDeployment value changed", th);    		    		
    	}
    }
    
    /**
     * Takes a Boolean but stores it in a primitive field, so a null argument throws
     * NullPointerException on unboxing.
     */
    public void setDisplayedTreeNodeDetail(Boolean displayedTreeNodeDetail)
    {
		this.displayedTreeNodeDetail = displayedTreeNodeDetail;
	}

	public boolean isDisplayedTreeNodeDetail()
	{
		return this.displayedTreeNodeDetail;
	}

    /**
     * Returns the row data of the first key in the event's added set, or null when that set is
     * null or empty. The event source must be a RichTreeTable. The tree's current row key is moved
     * to read the data and then restored, so its rendering position is left as it was.
     */
    private Object getSelectedRowFromTable(SelectionEvent event)
    {
        RowKeySet addedRowKeySet = event.getAddedSet();
        
        if (addedRowKeySet != null)
        {
            RichTreeTable richTree = (RichTreeTable) event.getSource();
            Object oldRowKey = richTree.getRowKey();

            for (Iterator iter = addedRowKeySet.iterator(); iter.hasNext();)
            {
                Object newRowKey = iter.next();
                richTree.setRowKey(newRowKey);
                Object rowData = richTree.getRowData();
                richTree.setRowKey(oldRowKey);
                return rowData;
            }
        }
        
        return null;
    }    

    public void reviewPageServerLinkClicked(ActionEvent event) 
    {
        // Opens the assembly server configuration popup with default hints, so it uses its own
        // default placement.
        RichPopup popup = (RichPopup) AdfUtil.findComponent(ASSEMBLY_REVIEW_SERVER_POPUP_ID);
        UIComponent source = (UIComponent)event.getSource();
        RichPopup.PopupHints hints = new RichPopup.PopupHints();              
        popup.show(hints);    
    }
    
    public void reviewPageOverriddenServerLinkClicked(ActionEvent event) 
    {
        // Opens the template server configuration popup, also with default hints.
        RichPopup popup = (RichPopup) AdfUtil.findComponent(TEMPLATE_REVIEW_SERVER_POPUP_ID);
        UIComponent source = (UIComponent)event.getSource();
        RichPopup.PopupHints hints = new RichPopup.PopupHints();              
        popup.show(hints);    
    }
    
    /**
     * Both getters expose dropdown ids so page expressions can refer to the same ids this bean
     * uses.
     */
    public String getTemplateAdvancedConfigServerDopdownId()
    {
    	return TEMPLATE_INSTANCELEVEL_CONFIG_SERVER_DROPDOWN_ID;
    }

    public String getAssemblyAdvancedConfigServerDopdownId()
    {
    	return ASSEMBLY_INSTANCELEVEL_CONFIG_SERVER_DROPDOWN_ID;
    }    
    
    public void finishButtonClicked(ActionEvent event)
    {
    }   
    
	private void checkEnoughNICSAvailable() throws Exception 
	{
	}
    
    /**
     * Only a Yes outcome submits; any other outcome does nothing. Failures are logged and reported
     * with the submission-failed message key.
     */
    public void handleNICWarningDialog(DialogEvent event)
    {
    	try
    	{
            if(event.getOutcome().equals(DialogEvent.Outcome.yes))
            {            	
            	submitRequest();
            }    		
    	}
    	catch(Throwable th)
    	{
			logger.severe("Error occurred while submitting request in method handleNICWarningDialog", th);
			SSAModelUtil.handleApplicationException(th, "SSA_REQUEST_WIZARD_REQUEST_SUBMISSION_FAILED_ERROR");    		    		
    	}          
    }
    
    /**
     * A Yes outcome calls checkEnoughNICSAvailable; failures are reported the same way as in the
     * NIC dialog handler.
     */
    public void handleQuotaWarningDialog(DialogEvent event)
    {
    	try
    	{
            if(event.getOutcome().equals(DialogEvent.Outcome.yes))
            {            	
            	checkEnoughNICSAvailable();
            }    		
    	}
    	catch(Throwable th)
    	{
			logger.severe("Error occurred while submitting request in method handleQuotaWarningDialog", th);
			SSAModelUtil.handleApplicationException(th, "SSA_REQUEST_WIZARD_REQUEST_SUBMISSION_FAILED_ERROR");    		    		
    	}              
    }
    
	/**
	 * Reads the success message and home tab name from the resource bundle, then navigates with
	 * the "submit" action.
	 */
	private void submitRequest() throws Throwable 
	{
		String successMessage = SSAModelUtil.getStringFromResourceBundle("SSA_REQUEST_WIZARD_REQUEST_SUBMISSION_SUCCESS_MSG");
		String tabName = SSAModelUtil.getStringFromResourceBundle("SSA_HOMEPAGE_HOME_TAB_NAME");
		SSAModelUtil.navigateToAction("submit");
	}
  
    /**
     * Returns true on every page, so a Finish button bound to it stays disabled.
     */
    public boolean isFinishButtonDisabled()
    {
        if (isReviewPage())
        {
        }
        
        return true;
    }
    
    public boolean isReviewButtonDisabled()
    {
        return true;
    }
    
    /**
     * Shows the Review button on every stop except the review page.
     */
    public boolean isRenderReviewButton()
    {
        return (!isReviewPage());
    }
    
    /**
     * The four page checks call equals on the constant, so a null view id gives false, not an
     * exception.
     */
    private boolean isGeneralPage()
    {
        String currentStopViewId = AdfUtil.viewId();
        return (GENERAL_PAGE_VIEW_ID.equals(currentStopViewId));
    }

    private boolean isConfigurationPage()
    {
        String currentStopViewId = AdfUtil.viewId();
        return (CONFIGURATION_PAGE_VIEW_ID.equals(currentStopViewId));
    }  

    private boolean isSchedulePage()
    {
        String currentStopViewId = AdfUtil.viewId();
        return (SCHEDULE_PAGE_VIEW_ID.equals(currentStopViewId));
    }   
    
    private boolean isReviewPage()
    {
        String currentStopViewId = AdfUtil.viewId();
        return (REVIEW_PAGE_VIEW_ID.equals(currentStopViewId));
    }       
    
}
