package oracle.sysman.ssa.console.ui.request;

import java.text.MessageFormat;
import java.util.ArrayList;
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
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.DeploymentOption;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestMgmtException;
import oracle.sysman.emSDK.app.exception.EMApplicationException;
import oracle.sysman.emSDK.app.exception.EMApplicationExceptionMessage;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.core.swlib.pojo.EntitySelParam;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.component.ComponentSummary;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.table.RowKeyPropertyModel;
import oracle.sysman.emSDK.view.train.AbstractTrainViewBean;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.console.model.ViewParam;
import oracle.sysman.ssa.console.service.SSAUserZone;
import oracle.sysman.ssa.console.ui.exception.SSAErrorCode;
import oracle.sysman.ssa.console.ui.exception.SSAErrorHandler;
import oracle.sysman.ssa.console.ui.exception.SSARequestValidationException;
import oracle.sysman.ssa.console.ui.setup.SSASetupViewHelper;
import oracle.sysman.ssa.console.ui.util.SSAModelUtil;

import org.apache.myfaces.trinidad.component.UIXEditableValue;
import org.apache.myfaces.trinidad.context.RequestContext;
import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;
import org.apache.myfaces.trinidad.model.TreeModel;

public class SSARequestTrainViewBean extends AbstractTrainViewBean {
	private static Logger logger = Logger
			.getLogger(SSARequestTrainViewBean.class);
	
	/**
	 * trainTemplateId in train.jspx
	 */
	private static String TRAIN_TEMPLATE_ID="emT";
	
	/**
	 * General Page - data zone listing
	 */
	private static String ZONE_NAME_COMPONENT_ID=TRAIN_TEMPLATE_ID+":confzonelist";
	
	/**
	 * General Page - Request name
	 */
	private static String REQUEST_NAME_COMPONENT_ID=TRAIN_TEMPLATE_ID+":genrequestname";
	
	/**
	 * General Page - main section containing all items -Request name, data zone, assembly details
	 */
	private static String GENERAL_GROUP_COMPONENT_ID=TRAIN_TEMPLATE_ID+":gengrp";
	
	/**
	 * General Page - Deployment source - Assembly - name of the assembly instance
	 */
	private static String ASSEMBLY_INSTANCE_NAME_COMPONENT_ID=TRAIN_TEMPLATE_ID+":ot5";
	
	/**
	 * Configuration Page - containing assembly/tier details
	 */
	private static String ASSEMBLY_DETAILS_SWITCHER_COMPONENTD_ID="emT:topswitcher";
	
	/**
	 * Configuration Page - parent element that contains Config and details section for assembly
	 */
	private static String ASSEMBLY_DEPLOYMENT_CONFIG_PAGE_COMPONENT_ID=TRAIN_TEMPLATE_ID+":assem-pspl";
	
	/**
	 * Configuration Page - Configuration tree table for assembly
	 */
	private static String ASSEMBLY_DEPLOYMENT_CONFIG_PAGE_PROD_TREE_ID=TRAIN_TEMPLATE_ID+":conreg:pr-pc:prod";
	
	/**
	 * Configuration Page - Region that renders selected tree table node details
	 */
	private static String ASSEMBLY_CONFIGURATION_DETAILS_REGION_SERVER_SIZE=TRAIN_TEMPLATE_ID+":conreg:confph-size";
	private static String ASSEMBLY_CONFIGURATION_DETAILS_REGION_STORAGE=TRAIN_TEMPLATE_ID+":conreg:confph-st";
	
	/**
	 * Configuration Page - Configure NIC page id
	 */
	private static String ASSEMBLY_CONFIGURATION_DETAILS_REGION_NIC_TAB_ID=TRAIN_TEMPLATE_ID+":conreg:pcas:confnw";
	
	
	/**
	 * Configuration Page - Instance Level Config for Assembly - server selection dropdown 
	 */
	private static String ASSEMBLY_INSTANCELEVEL_CONFIG_SERVER_DROPDOWN_ID=TRAIN_TEMPLATE_ID+":serverList-as";
	
	/**
	 * Configuration Page - Instance Level Config for Template - server selection dropdown 
	 */
	private static String TEMPLATE_INSTANCELEVEL_CONFIG_SERVER_DROPDOWN_ID=TRAIN_TEMPLATE_ID+":serverList";
	
	/**
	 * Configuration Page - Instance Level Config for Assembly - NIC page included for each node
	 */
	private static String ASSEMBLY_INSTANCELEVEL_CONFIG_SERVER_NIC_TAB_ID=TRAIN_TEMPLATE_ID+":r1:pcas:confnw";
	
	/**
	 * Review Page - Instance Level Config for Assembly - review server details
	 */
	private static String ASSEMBLY_REVIEW_SERVER_POPUP_ID=TRAIN_TEMPLATE_ID+":config-popup";
	
	/**
	 * Review Page - Instance Level Config for Template - review server details
	 */
	private static String TEMPLATE_REVIEW_SERVER_POPUP_ID=TRAIN_TEMPLATE_ID+":configt-popup";
	
	/**
	 * Review Page - Quota error popup id
	 */
	private static String QUOTA_ERROR_POPUP_ID=TRAIN_TEMPLATE_ID+":qpop";
	
	/**
	 * Review Page - NIC error popup id
	 */
	private static String NIC_ERROR_POPUP_ID=TRAIN_TEMPLATE_ID+":npop";
	
	/**
	 * Assembly Tree component's ID
	 */
	private static String ASSEMBLY_TREE_ID=TRAIN_TEMPLATE_ID+":assemb";
	
	/**
	 * Server size counter link id
	 * 
	 */
	private static String CONFIGURE_EACH_SERVER_LINK_ID=TRAIN_TEMPLATE_ID+":confserverlink";
	
	/**
	 * Start Date Component ID on Schedule page
	 */
	private static String SCHEDULE_START_DATE_ID=TRAIN_TEMPLATE_ID+":stsch:startDate";
	
	/**
	 * XPATH to Start Date Component on Schedule page
	 */
	private static String SCHEDULE_START_DATE_XPATH_ID=TRAIN_TEMPLATE_ID+":stsch:0:startDate";
	
	/**
	 * End Date Component ID on Schedule page
	 */
	private static String SCHEDULE_END_DATE_ID=TRAIN_TEMPLATE_ID+":stsch:id2";
	
	/**
	 * XPATH to End Date Component on Schedule page
	 */
	private static String SCHEDULE_END_DATE_XPATH_ID=TRAIN_TEMPLATE_ID+":stsch:0:id2";
	
	/**
	 * End Date Component ID (indefinite section) on Schedule page
	 */
	private static String SCHEDULE_END_DATE_INDEF_ID=TRAIN_TEMPLATE_ID+":stsch:sbr1";
	
	/**
	 * XPATH to End Date Component (indefinite section) on Schedule page
	 */
	private static String SCHEDULE_END_DATE_INDEF_XPATH_ID=TRAIN_TEMPLATE_ID+":stsch:0:sbr1";
	
	/**
	 * VIEW ID of General page
	 */
	private static String GENERAL_PAGE_VIEW_ID="/ssa-request-task-flow-definition/general";
	
	/**
	 * VIEW ID of Configuration page
	 */
	private static String CONFIGURATION_PAGE_VIEW_ID="/ssa-request-task-flow-definition/configuration";
	
	/**
	 * VIEW ID of Schedule page
	 */
	private static String SCHEDULE_PAGE_VIEW_ID="/ssa-request-task-flow-definition/schedule";
	
	/**
	 * VIEW ID of Review page
	 */
	private static String REVIEW_PAGE_VIEW_ID="/ssa-request-task-flow-definition/review";
	
	/**
	 * General Step Index
	 */
	private static final int GENERAL_STEP=1;
	
	/**
	 * Config Step Index
	 */
	private static final int CONFIGURATION_STEP=2;
	
	/**
	 * Schedule Step Index
	 */
	private static final int SCHEDULE_STEP=3;
	
	/**
	 * Review Step Index
	 */
	private static final int REVIEW_STEP=4;
	
	
	/**
	 * Flag indicating whether the details of the selected tree table node are displayed.
	 */
	private boolean displayedTreeNodeDetail=true;
	
	/**
	 * Enable input "Initial number to deploy"
	 * Enabled by default
	 */
	private boolean initalNumberEnabled=true;
	
	
	public Object getResult() {
		return null;
	}

	public String getProcessName() {
		return SSARequestUtil.getTrainModelBean().getTrainProcessName();
	}

	public String doCancel() {
		ViewParam previous=SSARequestUtil.getTrainModelBean().getPreviousViewParam();
		SSAModelUtil.navigateToView(previous);
		return "cancel";
	}
	
	public void processCancel(ActionEvent actionEvent) {

	}

	public void processSubmit(ActionEvent actionEvent) {

	}
	
	public boolean isPrevImmediate() {
		if(isSchedulePage())
			return false;
		return true;
	}
	
	public boolean isTrainStepImmediate() {
		if(isSchedulePage())
			return false;
		return true;
	}
	
	/**
	 * Handles a click on a train stop. Every stop between the current one and the clicked one is
	 * validated and processed in order, so jumping ahead cannot skip a page's checks; going back
	 * or staying put does nothing.
	 */
	public void processTrain(ActionEvent env)
	{
		// Maps each stop's label to its 1-based position, matching GENERAL_STEP..REVIEW_STEP. With
		// four stops, "General" maps to 1 and "Review" to 4. Two stops with the same label would
		// collapse into one entry.
		HashMap<String,Integer> trainMap=new HashMap<String,Integer>();
		for(int i=0;i<getTrainModel().getRowCount();i++)
		{
			TrainStopModel stop=(TrainStopModel)getTrainModel().getRowData(i);
			trainMap.put(stop.getTextAndAccessKey(), new Integer(i+1));
		}
		// The focus row key is the stop being shown; the current row key is the stop that was
		// clicked.
		Object currentPath = getTrainModel().getFocusRowKey();
		Object nextPath = getTrainModel().getRowKey();
		int currentStepIndex=getCurrentStep();
		// The row key is moved to the clicked stop only to read its data, then put back, so the
		// train model's current row is left as it was.
		getTrainModel().setRowKey(nextPath);
		TrainStopModel nextStopModel = (TrainStopModel)getTrainModel().getRowData();
		getTrainModel().setRowKey(currentPath);
		// Unboxing throws if the clicked stop's label is not in the map.
		int nextStepIndex=trainMap.get(nextStopModel.getTextAndAccessKey());
		boolean validationSuccess = true;
		if(nextStepIndex<=currentStepIndex)
		{
			return ;
		}
		// j runs from the current step up to, but not including, the target. Going from 1 to 4
		// checks General, Configuration and Schedule, and Review is never checked. The first
		// failure stops the train on that page.
		for(int j=currentStepIndex;j<nextStepIndex;j++)
		{
			if(j==GENERAL_STEP)
			{
				// A throw from validation or processing is logged and reported, and stops the train
				// on this page.
				try
				{
					validationSuccess=validateGeneralPageData();
					if(validationSuccess)
					{
						processGeneralPageData();
					}
				}
				catch(Throwable e)
				{
					logger.severe("Exception while processing general page data", e);
					SSAModelUtil.handleApplicationException(e, "SSA_REQUEST_WIZARD_DEPLOYMENT_CONFIG_GENERIC_ERROR");
				}
			}
			else if(j==CONFIGURATION_STEP)
			{
				validationSuccess=validateConfigurationPageData();
				if(validationSuccess)
				{
					try {
						processConfigurationPageData();
					} catch (Exception e) {
						logger.severe("Exception while processing configuration page data", e);
						SSAModelUtil.handleApplicationException(e, "SSA_REQUEST_WIZARD_DEPLOYMENT_CONFIG_GENERIC_ERROR");
					}
				}
			}
			else if(j== SCHEDULE_STEP)
			{
				validationSuccess=validateSchedulePageData();
				if(validationSuccess)
				{
					processSchedulePageData();
				}
			}
			else if(j==REVIEW_STEP)
			{
				continue;
			}
			if(!validationSuccess)
			{
				// Stopping the train keeps the user on the current page, where the messages added
				// by validation are shown.
				this.setStopTrain(true);
				return;
			}
		}
	}
	
	/**
	 * Validates and processes only the page being shown. Each process step ends in super.doNext(),
	 * so a null return, on failed validation or on an exception, keeps the user on the current
	 * page.
	 */
	@Override
	public String doNext() {
		String nextPage = null;
		try{
			boolean validationSuccess = true;
			if(isGeneralPage())
			{
				validationSuccess=validateGeneralPageData();
				if(!validationSuccess)
				{
					return null;
				}
				try
				{
					nextPage=processGeneralPageData();
				}
				catch(Throwable th)
				{
					logger.severe("Exception while processing general page data",th);
					// RequestMgmtException code 1208 is shown with the deployment-source message
					// and leaves nextPage null. Every other failure is rethrown to the outer catch
					// and gets the generic configuration message.
					if(th instanceof RequestMgmtException)
					{
						RequestMgmtException re=(RequestMgmtException)th;
						if(re.getErrorCode()==1208)
						{
							SSAModelUtil.handleApplicationException(re, "SSA_REQUEST_WIZARD_DEPLOYMENT_SOURCE_ERROR");
						}
						else
						{
							throw th;
						}
					}
					else
					{
						throw th;
					}
				}
			}
			else if(isConfigurationPage())
			{
				validationSuccess=validateConfigurationPageData();
				if(validationSuccess)
				{
					nextPage=processConfigurationPageData();
				}
			}
			else if(isSchedulePage())
			{
				validationSuccess=validateSchedulePageData();
				if(validationSuccess)
				{
					nextPage=processSchedulePageData();
				}
			}
			else
			{
				// The review page, or any view id not matched above, uses the base navigation with
				// no checks.
				nextPage = super.doNext();				
			}
		}
		catch(Throwable th)
		{
			logger.severe("Exception while processing page data", th);
			SSAModelUtil.handleApplicationException(th, "SSA_REQUEST_WIZARD_DEPLOYMENT_CONFIG_GENERIC_ERROR");
		}
		return nextPage;
	}
	
	/**
	 * The model is updated before navigation, so when the model throws, super.doNext() is never
	 * reached and the page stays put.
	 */
	private String processGeneralPageData()throws Throwable
	{
		SSARequestTrainModelBean modelBean= SSARequestUtil.getTrainModelBean();		
		modelBean.processGeneralPageData();
		return super.doNext();
	}
	
	private String processConfigurationPageData() throws Exception
	{
		SSARequestTrainModelBean modelBean= SSARequestUtil.getTrainModelBean();
		modelBean.processConfigurationPageData();
		return super.doNext();
	}
	
	/**
	 * Runs every check, not just up to the first failure, so all field errors are shown together.
	 * Returns false if any check failed.
	 */
	private boolean validateGeneralPageData() throws Throwable
	{
		boolean valid=true;
		SSARequestTrainModelBean modelBean= SSARequestUtil.getTrainModelBean();
		//Check if the name is blank
		String requestName=modelBean.getRequestName();
		if(SSAModelUtil.isEmpty(requestName))
		{
			SSARequestUtil.addComponentErrorMessageFromBundle(REQUEST_NAME_COMPONENT_ID, "SSA_REQUEST_WIZARD_GENERAL_REQUEST_NAME_REQUIRED_REQUIRED_ERROR");
			valid=false;
		}
		//Check if the length is too long
		if(isRequestNameTooLong())
		{
			SSARequestUtil.addComponentErrorMessageFromBundle(REQUEST_NAME_COMPONENT_ID, "SSA_REQUEST_WIZARD_GENERAL_REQUEST_NAME_TOO_LONG");
			valid=false;
		}
		//Check if the request name is unique
		if(!modelBean.isEditRequestMode() && !isRequestNameUnique())
		{
			SSARequestUtil.addComponentErrorMessageFromBundle(REQUEST_NAME_COMPONENT_ID, "SSA_REQUEST_WIZARD_GENERAL_REQUEST_NAME_DUPLICATE");
			valid=false;
		}
		
		//Check if Resource is mandatory and not present. This check is not applicable for clone request where
		//the resource may be optional
		if(!modelBean.isCloneRequest())
		{
			URN urn = modelBean.getComponentURN();
			if(urn==null)
			{
				SSARequestUtil.addComponentErrorMessageFromBundle(null, "SSA_REQUEST_WIZARD_GENERAL_ASSEMBLY_TEMPLATE_REQUIRED_ERROR");
				valid=false;				
			}
		}
		//Check if the zone is empty
		SSAUserZone zone=modelBean.getSelectedZone();
		// A zone object without a target guid counts as no zone selected.
		if(zone==null||zone.getZoneTargetGuid()==null)
		{
			SSARequestUtil.addComponentErrorMessageFromBundle(ZONE_NAME_COMPONENT_ID, "SSA_REQUEST_WIZARD_GENERAL_ZONE_REQUIRED_ERROR");
			valid=false;
		}
		//Check if the assembly instance name is empty - this is valid only for assembly deployment
		boolean assemblyDeployement=modelBean.isAssemblyDeployment();
		if(assemblyDeployement)
		{
			String assemblyInstanceName=modelBean.getAssemblyInstanceName();
			if(SSAModelUtil.isEmpty(assemblyInstanceName))
			{
				SSARequestUtil.addComponentErrorMessageFromBundle(ASSEMBLY_INSTANCE_NAME_COMPONENT_ID, "SSA_REQUEST_WIZARD_GENERAL_ASSEMBLY_INSTANCE_NAME_REQUIRED_REQUIRED_ERROR");
				valid=false;
			}
		}		
		//Check if the user has selected the networks  - only for assemblies
		if(modelBean.isNetworkRestricted())
		{
			SSAAssemblyNetworkDetails offLineRoleMappedNets=modelBean.getSsaAssemblyNetworkDetails();
			if(offLineRoleMappedNets==null||offLineRoleMappedNets.getAllPhysicalNetworks()==null||offLineRoleMappedNets.getAllPhysicalNetworks().size()<1)
			{
				SSARequestUtil.addComponentErrorMessageFromBundle(null, "SSA_REQUEST_WIZARD_GENERAL_NET_RESTRICTION_ERROR");
				valid=false;
			}
		}
		return valid;
	}
	
	/**
	 * Checks if the request name is too long
	 * @return
	 */
	private boolean isRequestNameTooLong()
	{
		return SSARequestUtil.getTrainModelBean().isRequestNameTooLong();
	}
	
	/**
	 * Checks if the request name is unique
	 * @return
	 */
	private boolean isRequestNameUnique() throws Throwable
	{
		return SSARequestUtil.getTrainModelBean().isRequestNameUnique();
	}
	
	/**
	 * Assembly and template deployments use different model checks. Any Throwable becomes page
	 * messages and a false result, so this method never throws. The boolean passed on tells the
	 * message helper which of the two kinds it is.
	 */
	private boolean validateConfigurationPageData()
	{
		SSARequestTrainModelBean modelBean= SSARequestUtil.getTrainModelBean();
		if(modelBean.isAssemblyDeployment())
		{
			try{
				modelBean.validateConfigurationDataForAssembly();
				return true;
			}
			catch(Throwable th)
			{
				SSAModelUtil.addValidationErrorMessages(th, true);				
				return false;
			}
		}
		try{
			modelBean.validateConfigurationDataForTemplate();
			return true;
		}
		catch(Throwable th)
		{
			SSAModelUtil.addValidationErrorMessages(th,false);
			return false;
		}
	}
	
	/**
	 * Validates the data on the schedule page
	 * @return
	 */
	private boolean validateSchedulePageData() {
		
		SSARequestTrainModelBean modelBean= SSARequestUtil.getTrainModelBean();
		try{
			modelBean.validateSchedule();
			return true;
		}
		catch(Throwable th)
		{			
			addScheduleValidationErrorMessages(th);
			return false;
		}				
	}
	
	/**
	 * Places schedule errors on the matching date field. Start-date keys go to the start date. All
	 * other keys go to the indefinite toggle or the end date, depending on the schedule's duration
	 * type.
	 */
	private void addScheduleValidationErrorMessages(Throwable th)
	{
		if(th instanceof SSARequestValidationException)
		{
			//If it is of type RequestValidationException, check for the error codes and
			//display errors against respective fields
			SSARequestValidationException rex=(SSARequestValidationException)th;
			SSAErrorCode[] errorCodes=rex.getErrorCodes();
			if(!SSAModelUtil.isEmpty(errorCodes))
			{
				//Find the request's schedule definition to determine the duration type
				SSARequestTrainModelBean modelBean= SSARequestUtil.getTrainModelBean();
				// The schedule and its duration type are read once, before the loop. Either may
				// stay null, and that sends end-date errors to the generic message path.
				Schedule requestSchedule=null;
				String requestDurationType=null;
				if(modelBean!=null)
				{
					requestSchedule=modelBean.getRequestSchedule();
					if(requestSchedule!=null)
					{
						requestDurationType=requestSchedule.getDurationType();
					}
				}
				for(SSAErrorCode errorCode : errorCodes)
				{
					String errorKey=SSAErrorHandler.getErrorMessageKeyForException(errorCode.getCode());
					String componentId=null;
					UIComponent comp=null;
					if(errorKey!=null)
					{
						if(errorKey.startsWith("SSA_REQUEST_WIZARD_SCHEDULE_START_DATE"))
						{
							//Get the component ID for start date on the schedule page
							comp=AdfUtil.findComponent(SCHEDULE_START_DATE_ID);
							// Messages are attached by the XPATH-style id containing ":0:", while
							// the plain id is only used to check that the component is on the
							// page.
							componentId=SCHEDULE_START_DATE_XPATH_ID;
						}
						else
						{
							//Get the End date component ID depending on the the duration type.
							if(requestSchedule!=null && requestDurationType!=null && "indef_duration".equals(requestDurationType))
							{
								//Controller - Indefinite toggle component
								comp=AdfUtil.findComponent(SCHEDULE_END_DATE_INDEF_ID);
								componentId=SCHEDULE_END_DATE_INDEF_XPATH_ID;
							}
							else if(requestSchedule!=null && requestDurationType!=null)
							{
								//Control-end date component
								comp=AdfUtil.findComponent(SCHEDULE_END_DATE_ID);
								componentId=SCHEDULE_END_DATE_XPATH_ID;
							}
							else
							{
								// if either of the component id cannot be 
								// found out,
								// then go via the generic validation error path
								SSAModelUtil.addGenericValidationErrorMessage(th);
								logger.severe("Error while addScheduleValidationErrorMessages()");
							}
						}
						// If the target component is not rendered, no field message is added for
						// this code. Only the no-schedule branch above also adds a generic
						// message.
						if(comp==null)
						{
							componentId=null;
						}
						if(componentId!=null)
						{
						    SSARequestUtil.addComponentErrorMessage(componentId,SSAModelUtil.getStringFromResourceBundle(errorKey),th.getMessage() );							
						}						
					}
					else
					{
						// A code that has no message key adds a generic message without the
						// exception. This can happen once for each unmapped code.
						SSAModelUtil.addGenericValidationErrorMessage(null);
					}
				}
			}
			else
			{
				SSAModelUtil.addGenericValidationErrorMessage(th);				
			}
		}
		else
		{
			SSAModelUtil.addGenericValidationErrorMessage(th);			
		}		
		
	}
	
	private String processSchedulePageData()
	{
		return super.doNext();
	}
	
	/**
	 * Call on the configuration page load - every time
	 */
	public void beforeConfigPageLoad()
	{
		try{
			SSARequestUtil.getTrainModelBean().beforeConfigPageLoad();
		}
		catch(Throwable th)
		{
			logger.severe("Exception in method beforeConfigPageLoad while loading general configuration step",th);
			SSAModelUtil.handleApplicationException(th, "SSA_REQUEST_WIZARD_DEPLOYMENT_CONFIG_PAGE_LOAD_ERROR");
		}
	}	
	
	/**
	 * Call on the review page load - every time
	 */
	public void beforeReviewPageLoad()
	{
		try{
			SSARequestUtil.getTrainModelBean().beforeReviewPageLoad();
		}
		catch(Throwable th)
		{
			logger.severe("Exception in method beforeReviewPageLoad while loading review step",th);
			SSAModelUtil.handleApplicationException(th, "SSA_REQUEST_WIZARD_REVIEW_PAGE_LOAD_ERROR");
		}
	}
	
	/**
	 * Invoked when assembly name is changed
	 * @param event
	 * @throws Exception 
	 */
	@SuppressWarnings("unchecked")
	public void assemblyTreeNameChanged(ValueChangeEvent event) throws Exception
	{
		try
		{
			SSARequestUtil.getTrainModelBean().updateAssemblyOrTierInstanceName((String) event.getNewValue());
			RichTreeTable assemTree=(RichTreeTable)AdfUtil.findComponent(ASSEMBLY_TREE_ID);
			TreeModel assemblyTopLevelTreeModel=SSARequestUtil.getTrainModelBean().getAssemblyTopLevelTreeModel();
			if(!SSAModelUtil.isEmpty(assemblyTopLevelTreeModel)&&assemTree!=null&&assemTree.getDisclosedRowKeys()!=null)
			{
				// Assumes the tree model wraps a RowKeyPropertyModel that in turn wraps the list
				// of top-level nodes. Any other wrapped type makes these casts throw.
				RowKeyPropertyModel ourTreeModel =(RowKeyPropertyModel) assemblyTopLevelTreeModel.getWrappedData();
				List<SSAAssemblyTreeNode> topLevelTreeNodes= (List<SSAAssemblyTreeNode>)ourTreeModel.getWrappedData();
				if(!SSAModelUtil.isEmpty(topLevelTreeNodes)&&topLevelTreeNodes.size()==1)
				{
					SSAAssemblyTreeNode topSingleNode=topLevelTreeNodes.get(0);
					if(!SSAModelUtil.isEmpty(topSingleNode)&&(topSingleNode instanceof SSAVirtualSystemNode || topSingleNode instanceof SSAVirtualSystemMasterNode))
					{
						assemTree.getDisclosedRowKeys().clear();
					}
				}
			}
			
			AdfUtil.addPartialTarget(ASSEMBLY_DETAILS_SWITCHER_COMPONENTD_ID);
		}
		catch(SSARequestValidationException ssaEx)
		{
			SSARequestUtil.addComponentErrorMessage(null,ssaEx.getMessage(), ssaEx.getMessage());
		}
		catch ( RequestMgmtException rex)
		{			
			// Codes 1212 and 1213 get their own server-name messages. Other codes show the
			// exception's own message.
			if ( rex.getErrorCode() == 1212) 
			{
				String summaryMsg=SSAModelUtil.getStringFromResourceBundle("SSA_REQUEST_WIZARD_GENERAL_SERVER_NAME_ALREADY_USED_ERROR");
				SSARequestUtil.addComponentErrorMessage(null,summaryMsg, summaryMsg);
			}
			else if ( rex.getErrorCode() == 1213) 
			{
				String summaryMsg=SSAModelUtil.getStringFromResourceBundle("SSA_REQUEST_WIZARD_GENERAL_SERVER_NAME_ALREADY_USED_CURRENT_CONFIG_ERROR");
				SSARequestUtil.addComponentErrorMessage(null,summaryMsg, summaryMsg);
			}
			else
			{
				SSARequestUtil.addComponentErrorMessage(null,rex.getMessage(), rex.getMessage());
			}
		}		
	}
	
	/**
	 * Invoked when the instance type (infrastructure node) is changed
	 * @param event
	 */
	public void instanceTypeSelectionChanged(ValueChangeEvent event)
	{
		try
		{
			Object newInstanceTypeObj=event.getNewValue();
			if(newInstanceTypeObj!=null)
			{
				String newInstanceTypeValue=(String)newInstanceTypeObj;
				SSARequestUtil.getTrainModelBean().processInstanceTypeChange(newInstanceTypeValue);
			}			
		}
		catch(Throwable th)
		{
			SSAModelUtil.handleSystemException(th, "SSA_REQUEST_WIZARD_DEPLOYMENT_CONFIG_GENERIC_ERROR");
		}
		//Refresh the area where the storage and rack allocation details are displayed
		UIComponent serverSizeComp=AdfUtil.findComponent(ASSEMBLY_CONFIGURATION_DETAILS_REGION_SERVER_SIZE);
		if(serverSizeComp!=null)
		{
			AdfUtil.addPartialTarget(serverSizeComp);
		}		
		UIComponent storageSection=AdfUtil.findComponent(ASSEMBLY_CONFIGURATION_DETAILS_REGION_STORAGE);
		if(storageSection!=null)
		{
			AdfUtil.addPartialTarget(storageSection);
		}
	}
	
	/**
	 * Returns the navigation outcome for Continue, or null on a validation failure so the page
	 * stays put.
	 */
	public String getInstanceLevelContinueAction()
	{
		SSARequestTrainModelBean modelBean=SSARequestUtil.getTrainModelBean();
		try{
			modelBean.handleContinue();
			return "goto_configuration";
		}
		catch(Throwable th)
		{
			if(modelBean.isAssemblyDeployment())
			{
				SSAModelUtil.addValidationErrorMessages(th, true);
			}
			else
			{
				SSAModelUtil.addValidationErrorMessages(th,false);
			}			
		}
		return null;
	}
	
	public String getInstanceLevelConfigActionForAssembly()
	{
		try{
			SSARequestUtil.getTrainModelBean().handleInstanceLevelConfigClickForAssembly();
			return "goto_advanced_configuration";
		}
		catch(Throwable th)
		{			
			SSAModelUtil.addValidationErrorMessages(th,true);
		}
		return null;
	}
	
	public String getInstanceLevelConfigActionForTemplate()
	{
		try{
			SSARequestUtil.getTrainModelBean().processInstanceLevelTemplateConfiguration();
			return "goto_advanced_configuration";
		}
		catch(Throwable th)
		{			
			SSAModelUtil.addValidationErrorMessages(th,false);
		}
		return null;
	}
	
	/**
	 * Called on value change of the server counter text box
	 * @param event
	 */
	public void serverCountChangeHandler(ValueChangeEvent event)
	{		
		  AdfUtil.addPartialTarget(CONFIGURE_EACH_SERVER_LINK_ID);		
	}
	 
	
	/**
	 * Invoked on each change of dropdown selection in Instance Level Configuration for the 
	 * assembly
	 * @param event
	 */
	public void instanceLevelConfigServerSelectionChangedAssembly(ValueChangeEvent event)
	{
		Object oldConfig=event.getOldValue();
		try{
			SSARequestUtil.getTrainModelBean().processInstanceLevelConfigChangeForAssembly();
			SSASetupViewHelper.clearTableSelection(ASSEMBLY_INSTANCELEVEL_CONFIG_SERVER_NIC_TAB_ID);
		}
		catch(Throwable th)
		{			
			SSAModelUtil.addValidationErrorMessages(th,true);
			revertServerSelectionInUIForAssembly(oldConfig);
		}
	}
	
	/**
	 * Invoked on each change of dropdown selection in Instance Level Configuration for the 
	 * template
	 * @param event
	 */
	public void instanceLevelConfigServerSelectionChangedTemplate(ValueChangeEvent event)
	{
		Object oldConfig=event.getOldValue();
		try{
			SSARequestUtil.getTrainModelBean().processInstanceLevelConfigChangeForTemplate();
		}
		catch(Throwable th)
		{			
			SSAModelUtil.addValidationErrorMessages(th,false);
			//revert back the server selection dropdown
			revertServerSelectionInUIForTemplate(oldConfig);
		}
	}
	
	/**
	 * Handle Change of deployment options
	 * @param event
	 */
	public void deploymentOptionChanged(ValueChangeEvent event)
	{
		try{
			Object newDepOptionObj=event.getNewValue();
			DeploymentOption newDepOption=null;
			if(newDepOptionObj instanceof DeploymentOption)
			{
				newDepOption=(DeploymentOption)newDepOptionObj;
			}
			SSARequestUtil.getTrainModelBean().updateDeploymentOption(newDepOption);
			AdfUtil.addPartialTarget(ASSEMBLY_DEPLOYMENT_CONFIG_PAGE_COMPONENT_ID);
		}
		catch(Throwable th)
		{
			logger.severe("Exception occurred in method deploymentOptionChanged",th);
			SSAModelUtil.handleSystemException(th, "SSA_REQUEST_WIZARD_DEPLOYMENT_CONFIG_GENERIC_ERROR");			
		}
	}
	
	/**
	 * Reverts the server selection in the Instance Level Config section in config page in case of any error
	 */
	private void revertServerSelectionInUIForAssembly(Object oldConfig)
	{
		RichSelectOneChoice comp=(RichSelectOneChoice)AdfUtil.findComponent(ASSEMBLY_INSTANCELEVEL_CONFIG_SERVER_DROPDOWN_ID);
		comp.setValue(oldConfig);
		AdfUtil.addPartialTarget(comp);
	}
	
	/**
	 * Reverts the server selection in the Instance Level Config section in config page in case of any error
	 */
	private void revertServerSelectionInUIForTemplate(Object oldConfig)
	{
		RichSelectOneChoice comp=(RichSelectOneChoice)AdfUtil.findComponent(TEMPLATE_INSTANCELEVEL_CONFIG_SERVER_DROPDOWN_ID);
		comp.setValue(oldConfig);
		AdfUtil.addPartialTarget(comp);
	}
	
	/**
	 * Action Listener for zone Selection value change
	 * @param vce
	 */
	public void zoneSelectionValueChange(ValueChangeEvent vce){
		SSARequestTrainModelBean modelBean = SSARequestUtil.getTrainModelBean();
		SSAUserZone newZoneseld=(SSAUserZone)vce.getNewValue();
		modelBean.setSelectedZone(newZoneseld);
		
		//Reset the selection of resource
		modelBean.resetComponentSelection();
		
		AdfUtil.addPartialTarget(GENERAL_GROUP_COMPONENT_ID);
	}
	
	/**
	 * Action Listener for Instance Level Configuration Cancel button click
	 * @param event
	 */
	public void instanceConfigurationCancelClicked(ActionEvent event)
	{
		SSARequestTrainModelBean modelBean=SSARequestUtil.getTrainModelBean();
		modelBean.handleCancel();
	}
	
	/**
	 * With no zone selected, an application error is raised and handled in this same method, so
	 * the entity selector parameters are not prepared.
	 */
	public void entitySelectorButtonClicked(ActionEvent event)
	{
		try{
		SSARequestTrainModelBean modelBean=SSARequestUtil.getTrainModelBean();
		SSAUserZone seldZone=modelBean.getSelectedZone();
		if(seldZone==null)
		{
			LocalizedMessage summaryMsg=new LocalizedMessage(SSASetupViewHelper.getSsaUiRscBundleMsgFromId("SSA_REQUEST_WIZARD_GENERAL_ZONE_NOT_SELD_ERR"));
			LocalizedMessage detailMsg=new LocalizedMessage(SSASetupViewHelper.getSsaUiRscBundleMsgFromId("SSA_REQUEST_WIZARD_GENERAL_ZONE_NOT_SELD_ERR_DET"));
			EMApplicationExceptionMessage emAppExMsg=new EMApplicationExceptionMessage(MessageType.ERROR,summaryMsg,detailMsg);
			EMApplicationException emAppEx=new EMApplicationException(emAppExMsg);
			logger.warning("Error while load Entity selector region. Zone not specified.");
			throw emAppEx;
		}
		modelBean.prepareEntitySelectorParam();
		}
		catch(EMApplicationException eae)
		{
			SSAModelUtil.processEMApplicationException(eae);
		}
	}
	
	/**
	 * Action listener method for reloading the entity selector region 
	 * @param event
	 */
	
	public void entitySelectorReturned(ReturnEvent event)
	{
		EntitySelParam param=(EntitySelParam)event.getReturnValue();
		if(param!=null)
		{
			List<ComponentSummary> selectedComponents=param.getSelectedComponents();
			if(!SSAModelUtil.isEmpty(selectedComponents))
			{
				//On single select entity selector, if one component is selected , then it is in the first 
				//position only
				SSARequestUtil.getTrainModelBean().handleSourceSelection(selectedComponents.get(0));
				RichInputText input=(RichInputText)AdfUtil.findComponent(ASSEMBLY_INSTANCE_NAME_COMPONENT_ID);
				input.setSubmittedValue(null);
				input.resetValue();
				AdfUtil.addPartialTarget(GENERAL_GROUP_COMPONENT_ID);
			}
		}
	}
	
	/**
	 * An empty or null return from the QoS dialog leaves the model untouched. The details switcher
	 * is refreshed only while a tree node is selected.
	 */
	public void networkQosReturnListner(ReturnEvent re) {
		List netQosMappings = (List) re.getReturnValue();
		List<SSAAssemblyNetworkQosConfig> assemNetToQosMappings=null;
		if(netQosMappings!=null&&!netQosMappings.isEmpty())
		{
			assemNetToQosMappings= new ArrayList<SSAAssemblyNetworkQosConfig>();
			for(Object o:netQosMappings)
			{
				assemNetToQosMappings.add((SSAAssemblyNetworkQosConfig)o);
			}
			SSARequestTrainModelBean model = SSARequestUtil.getTrainModelBean();			
			model.processAssemblyNetworkQosMapping(assemNetToQosMappings);
			if(model.getSelectedTreeNode()!=null)
			{
				AdfUtil.addPartialTarget(ASSEMBLY_DETAILS_SWITCHER_COMPONENTD_ID);
			}
		}		
	}
	
	public void configNetworkClicked(ActionEvent re)
    {
		try
		{
		SSARequestTrainModelBean model = SSARequestUtil.getTrainModelBean();
		model.loadNetworkData();
		}
		catch(EMApplicationException eax)
		{
			SSAModelUtil.processEMApplicationException(eax);
		}
    }
	
	/**
	 * Action Listener - to Invoke the Deployment plan entity selector based on zone
	 * @param event
	 */
	public void deploymentPlanSelectorButtonClicked(ActionEvent event)
	{		
		//Prepare entity selector params to populate panel
		SSARequestTrainModelBean model= SSARequestUtil.getTrainModelBean();		
		model.prepareDeploymentPlanEntitySelParam();
	}
	
	/**
	 * Action listener for handling return from saveAsDeploymentPlan taskflow
	 * @param event
	 */
	@SuppressWarnings("unchecked")
	public void saveAsDeploymentPlanReturned(ReturnEvent event)
	{
		Map returnMap=event.getReturnParameters();
		if(returnMap!=null)
		{
			Object savedPlanName=returnMap.get("taskflowOutput");
			if(!SSAModelUtil.isEmpty(savedPlanName))
			{
				SSARequestUtil.getTrainModelBean().processSaveAsPlan((String)savedPlanName);
				String rawMessage=SSAModelUtil.getStringFromResourceBundle("SSA_REQUEST_WIZARD_GENERAL_DEPLOYMENT_PLAN_SAVE_SUCCESS_MESSAGE");
				String formattedMessage=MessageFormat.format(rawMessage, savedPlanName);
				AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.CONFIRMATION, formattedMessage, formattedMessage, true,TRAIN_TEMPLATE_ID+":inlineMsgParentLayout");
			}
		}
	}
	
	/**
	 * Action Listener for deployment plan delete
	 * @param event
	 */
	public void deploymentPlanDeleteButtonClicked(ActionEvent event)
	{
		SSARequestUtil.getTrainModelBean().handleDeploymentPlanDelete();
		AdfUtil.addPartialTarget(GENERAL_GROUP_COMPONENT_ID);
	}
	
	/**
	 * Action listener method for reloading the data after deployment plan selection
	 * @param event
	 */
	
	public void deploymentPlanEntitySelectorReturned(ReturnEvent event)
	{
		EntitySelParam param=(EntitySelParam)event.getReturnValue();
		if(param!=null)
		{
			List<ComponentSummary> selectedComponents=param.getSelectedComponents();
			if(!SSAModelUtil.isEmpty(selectedComponents))
			{
				//On single select entity selector, if one component is selected , then it is in the first 
				//position only
				SSARequestUtil.getTrainModelBean().handleDeploymentPlanSelection(selectedComponents.get(0));
				AdfUtil.addPartialTarget(GENERAL_GROUP_COMPONENT_ID);
			}
		}
	}
	
	/**
	 * AutoScalability checkbox value change listener
	 */
	public void autoScalableValueChanged(ValueChangeEvent event)
	{
		try
		{
			Object		newAutoScalableObj=event.getNewValue();
			if(newAutoScalableObj!=null)
			{
				// Unboxing assumes the checkbox submits a Boolean, and a non-null value of any
				// other type throws a ClassCastException inside the try.
				boolean	newAutoScalable=(Boolean)newAutoScalableObj;
				SSARequestUtil.getTrainModelBean().processAutoScalabilityChangeForAssembly(newAutoScalable);
			}
		}
		catch(Throwable th)
		{
			SSAModelUtil.handleSystemException(th, "SSA_REQUEST_WIZARD_DEPLOYMENT_CONFIG_GENERIC_ERROR");
		}
	}
	
	/**
	 * Server name (instance) prefix value change listener
	 * @param event
	 */
	public void instancePrefixChanged(ValueChangeEvent event)
	{
		try
		{
			Object newInstancePrefixObj=event.getNewValue();
			if(newInstancePrefixObj!=null)
			{
				String newInstancePrefix=(String)newInstancePrefixObj;
				SSARequestUtil.getTrainModelBean().processServerNameChangeForAssembly(newInstancePrefix);
			}			
		}
		catch(Throwable th)
		{
			SSAModelUtil.handleSystemException(th, "SSA_REQUEST_WIZARD_DEPLOYMENT_CONFIG_GENERIC_ERROR");
		}
	}
	
	/**
	 * Server count value change listener for assembly
	 * @param event
	 */
	public void instanceCountChangedForAssembly(ValueChangeEvent event)
	{
		try
		{
			Object newServerCountObj=event.getNewValue();
			if(newServerCountObj!=null)
			{
				// Assumes the count field converts to Integer. A ClassCastException from any other
				// type is handled by the generic catch.
				int newServerCount=((Integer)newServerCountObj).intValue();
				SSARequestUtil.getTrainModelBean().processServerCountChangeForAssembly(newServerCount);
			}
		}
		catch(Throwable th)
		{
			SSAModelUtil.handleSystemException(th, "SSA_REQUEST_WIZARD_DEPLOYMENT_CONFIG_GENERIC_ERROR");
		}
	}
	
	/**
	 * Server count value change listener for template
	 * @param event
	 */
	public void instanceCountChangedForTemplate(ValueChangeEvent event)
	{
		try
		{
			Object newServerCountObj=event.getNewValue();
			if(newServerCountObj!=null)
			{
				int newServerCount=((Integer)newServerCountObj).intValue();
				SSARequestUtil.getTrainModelBean().processServerCountChangeForTemplate(newServerCount);
			}
		}
		catch(Throwable th)
		{
			SSAModelUtil.handleSystemException(th, "SSA_REQUEST_WIZARD_DEPLOYMENT_CONFIG_GENERIC_ERROR");
		}
	}
	
	/**
	 * Invoke the Instance Level Config service for the assembly
	 * @param event
	 */
	public void assemblyInstanceLevelConfigLinkClicked(ActionEvent event)
	{
		SSARequestUtil.getTrainModelBean().processInstanceLevelAssemblyConfiguration();
	}
	
	
	/**
	 * Event listener on Assembly Topology tree selection
	 * @param event
	 */
	public void assemblyTreeNodeSelected(SelectionEvent event)
	{
		SSAAssemblyTreeNode newSelectedNode=(SSAAssemblyTreeNode)getSelectedRowFromTable(event);
		if(newSelectedNode!=null)
		{
			SSARequestUtil.getTrainModelBean().setSelectedTreeNode(newSelectedNode);
			if(newSelectedNode instanceof SSAVirtualSystemCollectionNode)
			{
				setDisplayedTreeNodeDetail(true);
			}
			else
			{
				setDisplayedTreeNodeDetail(newSelectedNode.isEnabledForDeployment());
			}			
			RichTreeTable productConfigTreeTable=(RichTreeTable)AdfUtil.findComponent(ASSEMBLY_DEPLOYMENT_CONFIG_PAGE_PROD_TREE_ID);
			if(productConfigTreeTable!=null)
			{				
				RowKeySet discRowKeySet=productConfigTreeTable.getDisclosedRowKeys();
				if(discRowKeySet!=null)
				{
					discRowKeySet.clear();
					// The row key set must be bound to the new node's product tree model before
					// addAll(), or it would expand rows of the old model.
					discRowKeySet.setCollectionModel(SSARequestUtil.getTrainModelBean().getSelectedTreeNode().getProductTreeModel());
					discRowKeySet.addAll();				
					productConfigTreeTable.setDisclosedRowKeys(discRowKeySet);
				}
			}
			SSASetupViewHelper.clearTableSelection(ASSEMBLY_CONFIGURATION_DETAILS_REGION_NIC_TAB_ID);
			AdfUtil.addPartialTarget(ASSEMBLY_DETAILS_SWITCHER_COMPONENTD_ID);
		}
	}
	
	/**
	 * Set inital Number enabled
	 */
	public void setInitalNumberEnabled(boolean enabled)
	{
		this.initalNumberEnabled = enabled;
	}
	
	/**
	 * Get inital Number enabled
	 */
	public boolean isInitalNumberEnabled()
	{
		return this.initalNumberEnabled;
	}
	
	/**
	 * Event listener for Assembly Node enabled checkbox value change
	 * @param event
	 */
	public void enabledForDeploymentValueChanged(ValueChangeEvent event)
	{
		try
		{
			Object newObj=event.getNewValue();
			if(newObj!=null)
			{
				boolean newEnabledForDeployment=(Boolean)newObj;
				// Assumes a tree node is selected. Otherwise this throws a NullPointerException,
				// which is only logged.
				SSARequestUtil.getTrainModelBean().getSelectedTreeNode().setEnabledForDeployment(newEnabledForDeployment);
				SSARequestUtil.getTrainModelBean().updateNodeInAssembly(SSARequestUtil.getTrainModelBean().getSelectedTreeNode());
				setDisplayedTreeNodeDetail(newEnabledForDeployment);
				setInitalNumberEnabled(newEnabledForDeployment);
				AdfUtil.addPartialTarget(ASSEMBLY_DETAILS_SWITCHER_COMPONENTD_ID);
				FacesContext fc = FacesContext.getCurrentInstance();
				UIComponent comp = fc.getViewRoot().findComponent(ASSEMBLY_DEPLOYMENT_CONFIG_PAGE_COMPONENT_ID);
                if(comp != null) {
                    if (comp instanceof UIXEditableValue) {
                         ((UIXEditableValue) comp).resetValue();
                    }
                    RequestContext.getCurrentInstance().addPartialTarget(comp);
                    AdfUtil.addPartialTarget(comp);               
                }
			}
		}
		catch(Throwable th)
		{
			logger.severe("Error occurred while handling enabledForDeployment value changed",th);
		}		
	}
	
	/**
	 * Set the value of which Tree Table Node is displayed
	 * @param displayedTreeNodeDetail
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
	 * Private method to obtain data of selected rows in the tree table 
	 * @param event
	 * @return
	 */
	private Object getSelectedRowFromTable(SelectionEvent event) {
		RowKeySet addedRowKeySet = event.getAddedSet();
		if (addedRowKeySet!=null) {
			RichTreeTable richTree = (RichTreeTable) event.getSource();
			Object oldRowKey = richTree.getRowKey();
			for (Iterator iter = addedRowKeySet.iterator(); iter.hasNext();) {
				Object newRowKey = iter.next();
				richTree.setRowKey(newRowKey);
				Object rowData = richTree.getRowData();
				richTree.setRowKey(oldRowKey);
				SSARequestUtil.getTrainModelBean().setAssemblyTreeSelectedRowKeys(addedRowKeySet);
				SSARequestUtil.getTrainModelBean().setAssemblyTreeActiveRowKey(newRowKey);
				return rowData;
			}
		}
		return null;
	}
	
	/**
	 * Find if Instance Level Assembly Configuration link needs to be rendered in General Config Section
	 * @return
	 */
	public boolean isRenderAssemblyInstanceLevelConfigLink()
	{
		return SSARequestUtil.getTrainModelBean().isInstanceLevelAssemblyConfigApplicable();		
	}
	
	/**
	 * Review page configuration Link listener
	 * @param event
	 */
	public void reviewPageServerLinkClicked(ActionEvent event)
    {
    	RichPopup popup = (RichPopup)AdfUtil.findComponent(ASSEMBLY_REVIEW_SERVER_POPUP_ID);
    	UIComponent source = (UIComponent)event.getSource();
		RichPopup.PopupHints hints = new RichPopup.PopupHints();
		popup.show(hints);	    
    }
	
	/**
	 * Review page configuration Link listener
	 * @param event
	 */
	public void reviewPageOverriddenServerLinkClicked(ActionEvent event)
	{
		RichPopup popup = (RichPopup)AdfUtil.findComponent(TEMPLATE_REVIEW_SERVER_POPUP_ID);
		UIComponent source = (UIComponent)event.getSource();
		RichPopup.PopupHints hints = new RichPopup.PopupHints();
		popup.show(hints);	
	}
	
	/**
	 * Retrieves component id of template "Advance configuration" dropdown
	 * @return 
	 */
	public String getTemplateAdvancedConfigServerDopdownId()
	{
		return TEMPLATE_INSTANCELEVEL_CONFIG_SERVER_DROPDOWN_ID;
	}
	
	/**
	 * Retrieves component id of assembly "Advance configuration" dropdown
	 * @return 
	 */
	public String getAssemblyAdvancedConfigServerDopdownId()
	{
		return ASSEMBLY_INSTANCELEVEL_CONFIG_SERVER_DROPDOWN_ID;
	}
	
	/**
	 * Event listener for finish button click.
	 * @param event
	 */
	public void finishButtonClicked(ActionEvent event)
	{
		try
		{		
			SSARequestTrainModelBean trainModelBean= SSARequestUtil.getTrainModelBean();
			boolean retVal=trainModelBean.validateUserQuota();
			if(retVal)
			{
				checkEnoughNICSAvailable();
			}
			else
			{
				UIComponent component=AdfUtil.findComponent(QUOTA_ERROR_POPUP_ID);
				if(component instanceof RichPopup)
				{
					RichPopup popup = (RichPopup)component;
					RichPopup.PopupHints hints = new RichPopup.PopupHints();
					popup.show(hints);
				}
			}
		}
		catch(Throwable th)
		{
			logger.severe("Error occurred while submitting request in method finishButtonClicked",th);
			if(th instanceof RequestMgmtException)
			{
				RequestMgmtException ex = (RequestMgmtException)th;
				// Error code 8003 uses the hot-clone message. Code 8007 is shown in a modal dialog
				// rather than as a page message.
				if(ex.getErrorCode()==8003)
				{
					SSAModelUtil.handleApplicationException(th, "SSA_REQUEST_HOTCLONE_ERROR_MSG");
				}
				else if(ex.getErrorCode()==8007)
				{
					String errorMsg=SSAModelUtil.getStringFromResourceBundle("SSA_REQUEST_WIZARD_REQUEST_SUBMISSION_FAILED_8007_ERROR");
					AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, errorMsg, errorMsg, false);
				}
				else
				{
					SSAModelUtil.handleApplicationException(th, "SSA_REQUEST_WIZARD_REQUEST_SUBMISSION_FAILED_ERROR");
				}
			}
			else
			{
				SSAModelUtil.handleApplicationException(th, "SSA_REQUEST_WIZARD_REQUEST_SUBMISSION_FAILED_ERROR");
			}
		}
	}
	
	/**
	 * Utility method to check if Enough NICS are available
	 */
	private void checkEnoughNICSAvailable() throws RequestMgmtException
	{
		try
		{
			SSARequestTrainModelBean trainModelBean= SSARequestUtil.getTrainModelBean();
			boolean retVal=trainModelBean.validateEnoughNICSAvailable();
			if(retVal)
			{
				submitRequest();
			}
			else
			{
				UIComponent component=AdfUtil.findComponent(NIC_ERROR_POPUP_ID);
				if(component instanceof RichPopup)
				{
					RichPopup popup = (RichPopup)component;
					RichPopup.PopupHints hints = new RichPopup.PopupHints();
					popup.show(hints);
				}
			}
		}
		catch(Throwable th)
		{
			if(th instanceof RequestMgmtException)
			{
				throw (RequestMgmtException)th;
			}
			logger.severe("Error occurred while submitting request in method checkEnoughNICSAvailable",th);
			SSAModelUtil.handleApplicationException(th, "SSA_REQUEST_WIZARD_REQUEST_SUBMISSION_FAILED_ERROR");
		}
	}
	
	
	/**
	 * Handler method after dialog displayed for the case when there are not enough NICS(MAC Addresses)
	 * @param event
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
			logger.severe("Error occurred while submitting request in method handleNICWarningDialog",th);
			if(th instanceof RequestMgmtException)
			{
				RequestMgmtException ex = (RequestMgmtException)th;
				if(ex.getErrorCode()==8007)
				{
					String errorMsg=SSAModelUtil.getStringFromResourceBundle("SSA_REQUEST_WIZARD_REQUEST_SUBMISSION_FAILED_8007_ERROR");
					AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, errorMsg, errorMsg, false);
				}
				else
				{
					SSAModelUtil.handleApplicationException(th, "SSA_REQUEST_WIZARD_REQUEST_SUBMISSION_FAILED_ERROR");
				}
			}
			else
			{
				SSAModelUtil.handleApplicationException(th, "SSA_REQUEST_WIZARD_REQUEST_SUBMISSION_FAILED_ERROR");
			}
		}
	}
	
	/**
	 * Handler method after dialog displayed for the case when the user quota is exceeded
	 * @param event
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
			logger.severe("Error occurred while submitting request in method handleQuotaWarningDialog",th);
			SSAModelUtil.handleApplicationException(th, "SSA_REQUEST_WIZARD_REQUEST_SUBMISSION_FAILED_ERROR");
		}
	}
	
	/**
	 * Submits the request
	 * @throws Throwable
	 */
	private void submitRequest() throws Throwable
	{
		SSARequestTrainModelBean trainModelBean= SSARequestUtil.getTrainModelBean();
		trainModelBean.submitRequest();
		String successMsg=SSAModelUtil.getStringFromResourceBundle("SSA_REQUEST_WIZARD_REQUEST_SUBMISSION_SUCCESS_MSG");
		String homeTabName=SSAModelUtil.getStringFromResourceBundle("SSA_HOMEPAGE_HOME_TAB_NAME");
		String formattedMessage=MessageFormat.format(successMsg, trainModelBean.getRequestName(), homeTabName);
		AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.CONFIRMATION, formattedMessage,formattedMessage, true);
		SSAModelUtil.navigateToView(trainModelBean.getPreviousViewParam());
		SSAModelUtil.navigateToAction("submit");
	}
	
	/**
	 * Provides the status of "Save as Deployment Plan" button - enabled/disabled
	 * @return
	 */
	public boolean isSaveAsPlanButtonDisabled()
	{
		boolean userHasCreateEntityPriv=SSARequestUtil.getTrainModelBean().isUserHasCreateEntityPriv();
		if(isGeneralPage()||!userHasCreateEntityPriv)
		{
			return true;
		}
		return false;
	}
	
	/**
	 * Method to find if to render Save as Plan button in General Page or not
	 * Returns true if saving as deployment plan is possible
	 * @return
	 */
	public boolean isSaveAsPlanButtonToBeRendered()
	{
		return SSARequestUtil.getTrainModelBean().isSaveAsDeploymentPlanPossible();
	}
	
	/**
	 * Provides the status of "Finish" button - enabled/disabled
	 * @return
	 */
	public boolean isFinishButtonDisabled()
	{
		if(isReviewPage())
		{
			//Find if the user has enough permissions and quota to deploy this assembly
			return !SSARequestUtil.getTrainModelBean().isRequestSubmitAllowed();
		}
		else
		{
			return true;
		}		
	}
	
	
	/**
	 * Provides the status of "Review" button - enabled/disabled
	 * @return
	 */
	public boolean isReviewButtonDisabled()
	{
		return true;
	}
	
	/**
	 * Provides whether show review button.
	 * @return
	 */
	public boolean isRenderReviewButton(){
		return !isReviewPage();
	}
	
	/**
	 * Page checks compare the current view id with the task-flow view ids, so renaming a view in
	 * the task flow must also update these constants.
	 */
	private boolean isGeneralPage()
	{
		String currentStopViewId=AdfUtil.viewId();
		return GENERAL_PAGE_VIEW_ID.equals(currentStopViewId);
	}
	
	private boolean isConfigurationPage()
	{
		String currentStopViewId=AdfUtil.viewId();		
		return CONFIGURATION_PAGE_VIEW_ID.equals(currentStopViewId);
	}
	
	private boolean isSchedulePage()
	{
		String currentStopViewId=AdfUtil.viewId();
		return SCHEDULE_PAGE_VIEW_ID.equals(currentStopViewId);
	}
	
	private boolean isReviewPage()
	{
		String currentStopViewId=AdfUtil.viewId();
		return REVIEW_PAGE_VIEW_ID.equals(currentStopViewId);
	}
}
