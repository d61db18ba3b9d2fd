package oracle.sysman.pp.dn.ui.ctlrs;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.sysman.emInternalSDK.core.provcommon.ui.ProvCommonUtil;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.sel.SelectedTarget;
import oracle.sysman.emSDK.tgt.sel.TargetSelectionUIBean;
import oracle.sysman.emSDK.tgt.sel.TargetSelectionUtil;
import oracle.sysman.pp.common.ui.selcluster.beans.ProvCommonClusterSelectSegmentBean;
import oracle.sysman.pp.dn.ui.DeleteNodeUtil;
import oracle.sysman.pp.dn.ui.beans.CredentialsCommonBean;
import oracle.sysman.pp.dn.ui.beans.CredentialsNGBean;
import oracle.sysman.pp.dn.ui.beans.SelectedTargetsBean;
import oracle.sysman.pp.dn.ui.beans.SharedHomeBean;
import oracle.sysman.pp.dn.ui.databeans.DeplProcDataBean;
import oracle.sysman.pp.dn.ui.databeans.RuntimeDataBean;
import oracle.sysman.pp.dn.ui.util.DeleteNodeSessionUtil;
import oracle.sysman.pp.dn.ui.util.DeleteNodeUIBeanUtil;
import oracle.sysman.pp.dn.ui.validate.CredentialsValidator;
import oracle.sysman.pp.dn.ui.validate.SelectedTargetsValidator;

import org.apache.log4j.Category;

/**
 * The controller class for the Delete node "deleteNode" page.<br>
 * This class takes care of events on the deleteNode page and performs<br>
 * appropriate processing for each event.
 */
public class DeleteNodeCtlr extends DeleteNodeBaseCtlr
{
	private static Category LOGGER = Category.getInstance(DeleteNodeCtlr.class);

	// Events for deleteNode page
	// Remove hosts clicked
	public static final String EVENT_REMOVE_ALL_HOST 		= "removeAllHosts";
	// Upload CCF clicked
	public static final String EVENT_UPLOAD_CCF_CLICK  		= "clickedUploadCCF";
	// CCF parsed
	public static final String EVENT_CCF_PARSED 			= "uploadCCF";
	// Add hosts clicked
	public static final String EVENT_ADD_TGTS_CLICK  		= "clickedAdd";
	// Returning from add host page
	public static final String EVENT_TGTS_ADDED 	   	    = "retFrmSrchTgtPage";
	// Review button clicked
	public static final String EVENT_REVIEW 			    = "clickedReview";
	// target selection returns control from pop up to parent page
	public static final String EVENT_PROCESS_SELECTED_CLUSTER  = "processSelectedTargets";
	// Submit button clicked
	public static final String EVENT_SUBMIT 			    = "clickedSubmit";
	// Select button
	public static final String EVENT_SELECT = "selNodeSubmit";
	//select cluster
	public static final String EVENT_SELECT_CLUSTER = "selectCluster";

	private static final String EVENT_REFRESH = "refresh";

	private static final String PROCESSING_COMPLETE = "processingComplete";


	// Object having the handlers for updating / caching the information<br>
	// in attributes stored in the session
	public DeleteNodeSessionUtil sessionUtil = DeleteNodeSessionUtil.getInstance();

	private SelectedTargetsValidator sTgtsValidate = SelectedTargetsValidator.getInstance();

	private CredentialsValidator credsValidate = CredentialsValidator.getInstance();

	/**
	 * Update the values stored in the segment beans (SelectedTargetsBean and SharedHomeBean) from the values posted on the form.
	 * The method is invoked from 'handleEvent' method.
	 *
	 */
	public void updateFormValues(PageInfo pageInfo)
	{
		LOGGER.debug("DeleteNodeCtlr.updateFormValues : Method Entry");

		SelectedTargetsBean selTgtsBean = null;

		// get the beans from the session
		selTgtsBean = getSelectedTgtsBean(pageInfo);

		// Updating selected attribute for each row in Available Targets segment bean
		selTgtsBean.updateMulSelValues(pageInfo.getServletRequest());
		// The shared home bean may be null, which is handled in updateSharedHomeValue.
		updateSharedHomeValue(pageInfo);

		LOGGER.debug("DeleteNodeCtlr.updateFormValues : Method Exit");
	}

	public void updateSharedHomeValue(PageInfo pageInfo)
	{
		LOGGER.info("DeleteNodeCtlr.updateSharedHomeValue : Method Entry");

		SharedHomeBean sharedHomeBean = getSharedHomeBean(pageInfo);
		if( sharedHomeBean != null )
		{
				sharedHomeBean.updateFormFields(pageInfo);
		}
		LOGGER.info("DeleteNodeCtlr.updateSharedHomeValue : Method Exit");
	}

	@Override
	protected PageForward prepareData(PageInfo pageInfo) throws IOException, ServletException
	{
		LOGGER.debug("DeleteNodeCtlr.prepareData : Method Entry");

		// Set review to false
		SelectedTargetsBean sTgtsBean = getSelectedTgtsBean(pageInfo);
		// Entering this page always leaves review mode, so returning from the review page shows
		// editable rows.
		sTgtsBean.setReview(false);
		LOGGER.debug("Setting Review to false on SelectedTargetsBean");

		LOGGER.debug("DeleteNodeCtlr.prepareData : Method Exit");
		return super.prepareData(pageInfo);
	}

	/**
	 * The method handles events based on different event types.<br>
	 */
	@Override
	protected PageForward handleEvent(PageInfo pageInfo) throws IOException, ServletException
	{
		LOGGER.debug("\n\n\nDeleteNodeCtlr.handleEvent : Method Entry");

		// The page forward returned by the handleEvent method
		PageForward pageForward = null;

		Map params = pageInfo.getQueryParams();
		HttpServletRequest request = pageInfo.getServletRequest();

		printQueryParams(pageInfo);

		// obtain the event sent from the page (=> uniquely identifies user action)
		// The parameter may hold a single string or an array of strings
		String event;
		try
		{
			event = (String)params.get("event");
		}
		catch (ClassCastException cce)
		{
			// The "event" parameter may arrive as a String array when the form posts it more than
			// once; only the first value is used.
			event = ((String[])params.get("event"))[0];
		}

		// The source for the event (hide / show buttons) - we have 2 sets - for credentials and shared home sections
		String source = (String)params.get("source");

		// set as empty string for null values
		event  = (event == null)? "":event  ;
		// Null event and source become empty strings so the equals checks below never throw and an
		// absent event falls through to the base controller.
		source = (source== null)? "":source ;

		LOGGER.debug("%%% Event for current request = " + event + " %%%");
		LOGGER.debug("%%% Source for current request = " + source + " %%%");

		// update the field values on the page in the the session
		// (i.e. values of fields stored in UI bean objects are updated)
		updateFormValues(pageInfo);

		//Obtaining the segmentBeans referenced in the session
		SelectedTargetsBean sTgtsBean = getSelectedTgtsBean(pageInfo);
		CredentialsCommonBean credsBean = getCredentialsBean(pageInfo);
		SharedHomeBean sharedHomeBean = getSharedHomeBean(pageInfo);

		if (event.equals("chkSharedHomeEvent"))
		{
			updateSharedHomeValue(pageInfo);
		}
		else if (event.equals("hide") ||
				 event.equals("show") )
		{
			if (source.equals("credsHideShow"))
			{
				handleHideShowEvent(event,credsBean);
			}
			else if (source.equals("sharedHomeHideShow"))
			{
				handleHideShowEvent(event,sharedHomeBean);
			}
			else
			{
				// Hide or show from an unknown source is left to the base controller.
				pageForward = super.handleEvent(pageInfo);
			}
		}

		// Review button clicked
		else if (event.equals(EVENT_REVIEW))
		{
			//Validate and redirect to review
			pageForward = handleReviewButtonClicked(pageInfo);
		}
		else if (event.equals("eventMarkForDelete"))
		{
			handleMarkForDeletion(pageInfo);
		}
		else if(event.equals("eventUnmark"))
		{
			handleUnmark(pageInfo);
		}
		else if (event.equals("eventMarkAll"))
		{
			handleMarkAll(pageInfo);
		}
		else if(event.equals("eventUnmarkAll"))
		{
			handleUnmarkAll(pageInfo);
		}
		else if (event.equals("eventAddMoreNodes"))
		{
			pageForward = handleAddMoreNodes(pageInfo);
		}
		else if (event.indexOf(EVENT_PROCESS_SELECTED_CLUSTER) != -1)
		{
			// The selected targets are stored in a bean which was put in request by
			// TargetSelectionController.
			TargetSelectionUIBean tgtSelUIBean = TargetSelectionUtil.getTargetSelectionUIBean(request);
			//We make the bean available in the request for further processing
			request.setAttribute("TGT_SEL_BEAN", tgtSelUIBean);

			//to know if it is a selection of a cluster, we check the first element of the
			//selected target list; if it has a targetType='cluster' then it is a cluster selection, or else it is
			//hosts addition

			if("cluster".equalsIgnoreCase(((SelectedTarget)tgtSelUIBean.getSelectedTargets().get(0)).getTargetType())) {
				//invoking super processing first, then handling the cluster selection

					super.handleEvent(pageInfo);
					// The base handler runs first so the cluster selection it records is in the
					// session before the credentials and target beans are rebuilt from it.
					handleChangeClusterSelection(pageInfo);

					//reset the disableButtons bean to false
				 	sTgtsBean.setDisableButtons(false);

			}else{
					// we will add to the selected list
					handleRetFromAddNodes(pageInfo);
			}
		}
		else if(event.equals(EVENT_REFRESH)){

				//super processing
				super.handleEvent(pageInfo);

				//if processing complete, handle change cluster selection
				Boolean processingComplete = (Boolean)request.getAttribute(PROCESSING_COMPLETE);

				// Unboxing throws NullPointerException if the base refresh handling did not set
				// this request attribute, so the base handler must always set it before this
				// point.
				if(processingComplete){
					handleChangeClusterSelection(pageInfo);
				}

			 //reset the disableButtons bean to false
			 sTgtsBean.setDisableButtons(false);


		}
		else
		{
			pageForward = super.handleEvent(pageInfo);
		}

		LOGGER.debug("DeleteNodeCtlr.handleEvent : Page forward = " + pageForward);
		LOGGER.debug("DeleteNodeCtlr.handleEvent : Method Exit");
		// return next page
		return pageForward;
	}

	private SharedHomeBean getSharedHomeBean(PageInfo pageInfo)
	{
		return sessionUtil.getSharedHomeBean(pageInfo);
	}

	private void handleMarkAll(PageInfo pageInfo)
	{
		SelectedTargetsBean sTgtsBean = getSelectedTgtsBean(pageInfo);
		sTgtsBean.markAll();
	}

	private void handleUnmarkAll(PageInfo pageInfo)
	{
		SelectedTargetsBean sTgtsBean = getSelectedTgtsBean(pageInfo);
		sTgtsBean.unmarkAll();
	}

	private void handleUnmark(PageInfo pageInfo)
	{
		SelectedTargetsBean sTgtsBean = getSelectedTgtsBean(pageInfo);
		sTgtsBean.unmark();
	}

	private void handleMarkForDeletion(PageInfo pageInfo)
	{
		SelectedTargetsBean sTgtsBean = getSelectedTgtsBean(pageInfo);
		sTgtsBean.markForDelete();
	}

	private void handleRetFromAddNodes(PageInfo pageInfo)
	{
		//Obtaining the avail nodes segment bean
		SelectedTargetsBean sTgtsBean =  getSelectedTgtsBean(pageInfo);

		HttpServletRequest request    = pageInfo.getServletRequest();

		//The target selection bean was put in the request by handleEvent
		TargetSelectionUIBean tgtSelUIBean = (TargetSelectionUIBean)request.getAttribute("TGT_SEL_BEAN");

		// Relies on handleEvent having stored the selection bean under "TGT_SEL_BEAN" in this
		// request; called from anywhere else it is null.
		ArrayList tgtsSel = tgtSelUIBean.getSelectedTargets();
		ArrayList tgtNameList = new ArrayList();

		for(int i=0;i<tgtsSel.size();i++)
		{
				tgtNameList.add(((SelectedTarget)tgtsSel.get(i)).getTargetName());
		}

		sTgtsBean.addNodesToAvailableNodeList(tgtNameList);
	}

	//Handling the select more nodes selection
	private PageForward handleAddMoreNodes(PageInfo pageInfo)
	{

		//Obtain a pre-populated targetSelecionUIBean for Host
		TargetSelectionUIBean tgtSelUIBean =
			DeleteNodeUIBeanUtil.getTargetSelectionUIBean("host");

		// Return to the deleteNode page after target selection
		tgtSelUIBean.setReturnURL("/em/console/dn/DeleteNode");

		// Invoke the target selection controller
		String fwdURL = TargetSelectionUtil.getTargetSelectionURL(pageInfo.getServletRequest(),tgtSelUIBean);

		return new PageForward(fwdURL,true);
	}

	/**
	 * This method takes care of the selection of a cluster:
	 * it adds info messages for manual entry, loads the credentials bean,
	 * updates the selected targets bean with the available nodes,
	 * sets the reference node work dir and resets the shared home bean.
	 */

	private void handleChangeClusterSelection(PageInfo pageInfo)
	{
		Map credsDataMap	= getCredentialsDataMap(pageInfo);
		Map clusterDataMap  = getClusterDataMap(pageInfo);

		CredentialsCommonBean credsBean = getCredentialsBean(pageInfo);
		ProvCommonClusterSelectSegmentBean clustersBean = this.getSelectClusterBean(pageInfo);

	    if ( clustersBean != null && clustersBean.isManualEntryDisplayed() && clustersBean.getMepBean() != null ) {
	    	String referenceNode = clustersBean.getMepBean().getReferenceNodeName();
	    	String oracleHomeList = clustersBean.getMepBean().getOracleHomeLocList();

	    	// if there are more than one homes, replace the comma with comma + space
	    	if ( oracleHomeList != null && oracleHomeList.indexOf(",") != -1 ) {
	    		// For example "h1,h2" becomes "h1, h2" for display in the info message.
	    		oracleHomeList = oracleHomeList.replaceAll(",", ", ");
	    	}
	    	LOGGER.debug("MEP: Reference node: " + referenceNode);
	    	LOGGER.debug("MEP: Oracle home list: " + oracleHomeList);
	    	// The reference node is passed twice because the message text uses it in two
	    	// placeholders.
	    	String[] values = {referenceNode, oracleHomeList, referenceNode};
	    	msgHandler.addInfoMsg(pageInfo.getServletRequest(), "TITLE_CLUSTER_DETAILS", "INFO_NO_TGTS_OH_TO_DEL", values);
	    }

	    if (clustersBean != null && clustersBean.isForceBlowAway()) {
	    	msgHandler.addInfoMsg(pageInfo.getServletRequest(), "TITLE_MANUAL_ENTRY", "INFO_BLOW_AWAY_ONLY");
	    }

	    // load data into credentials bean
		credsBean.setDataForDeleteCluster(credsDataMap,clusterDataMap,clustersBean);


		// load data into the segment beans
		// update the selected targets bean with available nodes
		List availableNodeList = null;
		// This dereferences clustersBean with no null check, unlike the checks above, so a null
		// cluster bean fails here.
		availableNodeList = clustersBean.getSelectedCRSTargetList();
		SelectedTargetsBean sTgtsBean = getSelectedTgtsBean(pageInfo);

		// A forced blow-away lists every node of the cluster and disables unmarking, so the user
		// cannot deselect nodes; otherwise target status is read and the user can unmark nodes.
		if (clustersBean != null && clustersBean.isForceBlowAway()) {
			sTgtsBean.setDisableUnmark(true);
			sTgtsBean.clearRowsData();
    		sTgtsBean.addNodesToAvailableNodeList(availableNodeList);
    	}
    	else {
			sTgtsBean.setDisableUnmark(false);
			sTgtsBean.getTargetStatus( pageInfo.getServletRequest() );
			sTgtsBean.setData(availableNodeList);
    	}

		// determine and set the reference node work dir
		String aruId = clustersBean.getSelectedHostARUID();
		DeplProcDataBean dpBean = sessionUtil.getDeplProcDataBean(pageInfo);
		String platform = dpBean.getPlatformDirectory(aruId);

		// Any platform directory containing "win" gets a Windows work directory; a null platform
		// falls back to the Unix path.
		if ((platform != null) && (platform.indexOf("win") != -1))
			clustersBean.setRefTgtWorkDir("C:\\temp");
		else
			clustersBean.setRefTgtWorkDir("/tmp");
		//reset shared homes bean
		sessionUtil.setSessionObject(pageInfo,"SHARED_HOME_BEAN",null,true);
		// The session entry was just cleared, so this getter builds a fresh shared home bean;
		// without it the previous cluster's shared home values would remain.
		this.getSharedHomeBean(pageInfo);

	}

	/**
	 * This method takes care of validation, and for successful validation
	 * obtaining the RuntimeDataBean
	 * and redirection to the Review page
	 */
	private PageForward handleReviewButtonClicked(PageInfo pageInfo)
	{
		PageForward pageForward = null;

		if (doValidation(pageInfo))
		{
			RuntimeDataBean rtData = null;
			// The runtime data is built before redirecting so it is ready for the review page; the
			// return value itself is not used here.
			rtData = getRuntimeData(pageInfo);
			// Redirect the user to the review page
			pageForward = DeleteNodeUtil.redirectPage(pageInfo.getServletRequest(), "dn/DeleteNodeReview");
		}

		return pageForward;
	}

	/*
	 * Does the validation of the page
	 */
	private boolean doValidation(PageInfo pageInfo)
	{
		LOGGER.debug("DeleteNodeCtlr.doValidation : Method Entry");

		boolean isValid = true;
		HttpServletRequest request = pageInfo.getServletRequest();

		SelectedTargetsBean selectedTargetsBean =
			getSelectedTgtsBean(pageInfo);

		ProvCommonClusterSelectSegmentBean   clusterBean             =
			 getSelectClusterBean(pageInfo);

		// Both validators always run, even after the first fails, so errors from both sections are
		// reported together.
		if(!sTgtsValidate.validate(pageInfo,selectedTargetsBean,clusterBean))
		{
			isValid = false;
		}


		CredentialsCommonBean credsBean = getCredentialsBean(pageInfo);

		PageSegmentContext[] psCtx = getPageSegmentContexts(request);

		if(!credsValidate.validate(psCtx))
		{
			isValid = false;

			//If it is invalid it is good to show it expanded
			//so will set the hide show flag, disclosed to true
			credsBean.setHideShowDisclosed("true");

		}

		LOGGER.debug("Validation successful = " + isValid);

		LOGGER.debug("DeleteNodeCtlr.doValidation : Method Exit");

		// finally return the isValid flag
		return isValid;
	}

	/**
	 * if the hide show attribute is clicked then the hideshowattrbute in the creds bean
	 * disclosed fields needs to be updated
	 *
	 * @param event
	 * @param cBean
	 */
	private void handleHideShowEvent(String event,
									 CredentialsCommonBean cBean)
	{
		if (event!=null && event.equals("hide"))
		{
			cBean.setHideShowDisclosed("false");
		}
		else if (event!=null && event.equals("show"))
		{
			cBean.setHideShowDisclosed("true");
		}

	}

	private void handleHideShowEvent(String event,
									 SharedHomeBean sharedHomeBean )
	{
		if (event!=null && event.equals("hide"))
		{
			sharedHomeBean.setHideShowDisclosed(false);
		}
		else if (event!=null && event.equals("show"))
		{
			sharedHomeBean.setHideShowDisclosed(true);
		}

	}

	/**
	 * Populates the data in the page segment beans
	 */
	@Override
	protected void populatePageSegmentBeans(HttpServletRequest request, boolean allowPrivateCache)
	{
		LOGGER.debug("DeleteNodeCtlr.populatePageSegmentBeans : Method Entry");

		// Validation runs only for the Review and Submit events; other events post the form
		// without validating.
		List validationEvents = new ArrayList(Arrays.asList(new String[]{EVENT_REVIEW, EVENT_SUBMIT}));

		// get necessary segment contexts and set the beans / validation events in them

		// select cluster
		PageInfo tempInfo = new PageInfo(request.getContextPath(),null, null,request.getSession().getServletContext(),request,null);
		ProvCommonClusterSelectSegmentBean regSegBean = getSelectClusterBean(tempInfo);
		PageSegmentContext psCtx =
			getPageSegmentContext(request,
								  "PAGE_SEGMENT_TYPE_SELECT_CLUSTER",
								  null);
		if (psCtx != null) psCtx.setPageSegmentBean(regSegBean);

		// credentials
		CredentialsCommonBean credsBean = getCredentialsBean(tempInfo);
		credsBean.getHomesSegBean().getValidationEvents().addAll(validationEvents);

		psCtx = getPageSegmentContext(request,
								 credsBean.getCredSegmentType(),
								 "CREDENTIALS_SEGMENT_HOMES_INSTANCE");
		if (psCtx != null) psCtx.setPageSegmentBean(credsBean.getHomesSegBean());

		psCtx = getPageSegmentContext(request,
								 credsBean.getCredSegmentType(),
								 "CREDENTIALS_SEGMENT_LS_INSTANCE");
		if (psCtx != null) psCtx.setPageSegmentBean(credsBean.getLsSegBean());

		psCtx = getPageSegmentContext(request,
								 credsBean.getCredSegmentType(),
								 "CREDENTIALS_SEGMENT_ROOT_INSTANCE");
		// The root credentials segment exists only for the NG credentials segment type, which is
		// why the cast to CredentialsNGBean holds here.
		if ( psCtx != null && "PAGE_SEGMENT_TYPE_PROV_CREDS_NG".equals(credsBean.getCredSegmentType()) ) {
			List rootCredSegValidationEvents = ( ( CredentialsNGBean ) credsBean ).getRootCredSegBean().getValidationEvents();
			// The list is cleared first because the bean lives in the session; without it the
			// events would be added again on every request.
			rootCredSegValidationEvents.clear();
			// root credentials are only validated for non-Windows platforms
			if(!isDNFromWindowsPlatform(tempInfo)){
				rootCredSegValidationEvents.addAll(validationEvents);
			}
			psCtx.setPageSegmentBean( ( ( CredentialsNGBean ) credsBean ).getRootCredSegBean() );
		}

		LOGGER.debug("DeleteNodeCtlr.populatePageSegmentBeans : Method Exit");
		super.populatePageSegmentBeans(request, allowPrivateCache);
	}

	// Windows is detected by the root credentials not being rendered
	private boolean isDNFromWindowsPlatform(PageInfo pageInfo)
	{
		// Defaults to non-Windows when the bean or its rendered flag is missing; only an explicit
		// "false" means Windows.
		boolean isWindows = false;
		CredentialsCommonBean credsBean = getCredentialsBean(pageInfo);
		if (credsBean != null)
		{
			String rend = credsBean.getCredsForRootRendered();
			if (rend != null)
			{
				isWindows = rend.equalsIgnoreCase("false");
			}
		}
		return isWindows;
	}

	/**
	 * Creates the page segment contexts for the schedule, cluster selection and credentials segments.
	 */
	protected PageSegmentContext[] instantiatePageSegmentContexts(String path, HttpServletRequest request, HttpServletResponse response)
	{
		LOGGER.debug("DeleteNodeCtlr.instantiatePageSegmentContexts : Method Entry");
		// set the credSegmentType correctly (only here, as the request object is available)

		PageInfo tempInfo = new PageInfo(request.getContextPath(),null, null,request.getSession().getServletContext(),request,null);
		CredentialsCommonBean credsBean = getCredentialsBean(tempInfo);

		String credSegmentType;
		if (ProvCommonUtil.isNGDP(request)) {
			LOGGER.debug("DeleteNodeCtlr.instantiatePageSegmentContexts : isNGDP");
			credSegmentType = "PAGE_SEGMENT_TYPE_PROV_CREDS_NG";
		}
		else {
			credSegmentType = "PAGE_SEGMENT_TYPE_PROV_CREDS";
		}
		credsBean.setCredSegmentType(credSegmentType);

		// ScheduleSegment Context
		List<PageSegmentContext> ctx = new ArrayList<PageSegmentContext>();

		List validationEvents = new ArrayList(Arrays.asList(new String[]{EVENT_REVIEW,
																		 EVENT_SUBMIT}));

		// Only the schedule segment is given validation events at creation; the others get theirs
		// in populatePageSegmentBeans.
		PageSegmentContext scheduleCtx = new PageSegmentContext(request, response, "PAGE_SEGMENT_TYPE_PROV_SCHEDULE", null);
		scheduleCtx.setAttribute("VALIDATION_EVENTS_LIST", validationEvents);
		ctx.add(scheduleCtx);


		// Cluster Selection Segment Context
		ctx.add(new PageSegmentContext(request, response,
									   "PAGE_SEGMENT_TYPE_SELECT_CLUSTER", null));

		// Credentials Segment Context
		ctx.add(new PageSegmentContext(request, response, credSegmentType,
									   "CREDENTIALS_SEGMENT_HOMES_INSTANCE"));

		ctx.add(new PageSegmentContext(request, response, credSegmentType,
									   "CREDENTIALS_SEGMENT_LS_INSTANCE"));

		ctx.add(new PageSegmentContext(request, response, credSegmentType,
									   "CREDENTIALS_SEGMENT_ROOT_INSTANCE"));

		LOGGER.debug("DeleteNodeCtlr.instantiatePageSegmentContexts : Method Exit");

		// return the segment contexts list converted into an array
		return ctx.toArray(new PageSegmentContext[1]);
	}

	/**
	* @see DeleteNodeBaseCtlr#initialisePageButtons(PageInfo)
	*/
	@Override
	protected void initialisePageButtons(PageInfo pageInfo)
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		// Base buttons are set up first so the review and back settings below override them.
		super.initialisePageButtons(pageInfo);

		Map uiDataMap;

		// setup review button
		uiDataMap = new HashMap();
		uiDataMap.put("rendered","true");
		uiDataMap.put("disabled","false");
		uiDataMap.put("eventValue",EVENT_REVIEW);
		request.setAttribute("reviewButtonData",uiDataMap);

		// set the backButton to false
		uiDataMap = new HashMap();
		// There is no earlier page in this flow, so the back button is hidden.
		uiDataMap.put("rendered","false");
		uiDataMap.put("disabled","false");
		request.setAttribute("backButtonData",uiDataMap);
	}

	/**
	 * @see oracle.sysman.pp.dn.ui.ctlrs.DeleteNodeBaseCtlr#doValidationForSubmitProc(PageInfo)
	 */
	@Override
	protected boolean doValidationForSubmitProc(PageInfo pageInfo)
	{
		// Submit uses the same validation as the Review button.
		return doValidation(pageInfo);
	}

	/**
	 * @see oracle.sysman.pp.dn.ui.ctlrs.DeleteNodeBaseCtlr#buildRuntimeData(PageInfo)
	 */
	@Override
	protected RuntimeDataBean buildRuntimeData(PageInfo pageInfo)
	{
		return new RuntimeDataBean(buildBeanObjectsMap(pageInfo));
	}

	public Map buildBeanObjectsMap(PageInfo pageInfo)
	{
		// These keys are how the runtime data bean finds each session bean; renaming one breaks
		// the lookup there.
		Map beanObjMap = new HashMap();
		beanObjMap.put("RUNTIME_BEAN_KEY_SELECT_CLUSTER_BEAN",getSelectClusterBean(pageInfo));
		beanObjMap.put("RUNTIME_BEAN_KEY_SEL_TGTS_BEAN",getSelectedTgtsBean(pageInfo));
		beanObjMap.put("RUNTIME_BEAN_KEY_CREDS_BEAN",getCredentialsBean(pageInfo));
		beanObjMap.put("RUNTIME_BEAN_KEY_SCH_SEG_BEAN", getScheduleSegmentBean(pageInfo));
		beanObjMap.put("RUNTIME_BEAN_SESSION_DATA", getSessionDataMap(pageInfo));
		beanObjMap.put("RUNTIME_BEAN_KEY_EM_USER_NAME",
				DeleteNodeUtil.getEMUser(DeleteNodeUtil.getConnection(pageInfo.getServletRequest())));
		beanObjMap.put("RUNTIME_KEY_SHARED_HOME_BEAN",getSharedHomeBean(pageInfo));
		return beanObjMap;
	}

	protected String getPageHeader(PageInfo pageInfo)
	{
		HttpServletRequest request = pageInfo.getServletRequest();

		String headerStr = null;

		ResourceBundle dnRB = DeleteNodeUtil.getResourceBundle(request);

		try
		{
			headerStr = dnRB.getString("DELETE_NODE_PAGE_HEADER");
		}
		catch (MissingResourceException mre)
		{
			// When the bundle has no entry, the key itself is shown as the header instead of
			// failing the page.
			headerStr = "DELETE_NODE_PAGE_HEADER";
		}

		return headerStr;
	}
}
