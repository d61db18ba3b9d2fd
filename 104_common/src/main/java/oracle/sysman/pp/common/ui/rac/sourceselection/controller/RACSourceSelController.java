/*
 * Drives a page segment where the user picks where install software comes from: two software
 * library components (RAC and GI), an installed home chosen through a nested cluster-selection
 * segment, or two staged files on a host. All state lives in the RACSrcSelParam page segment bean,
 * whose input half carries caller settings (procedure, validation events, filters, in-context map)
 * and whose output half collects the user's choices. updateForm copies posted fields into the
 * output bean, handleEvent dispatches on the "event" request parameter to launch popups or absorb
 * their results, validate checks the chosen source on configured events, and prepareData plus
 * render publish request attributes and the JSP. Popups report back through callback events and
 * inter-page messages that handleEvent then consumes.
 */
package oracle.sysman.pp.common.ui.rac.sourceselection.controller;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.sysman.emInternalSDK.core.provcommon.dp.DeplProcedure;
import oracle.sysman.emInternalSDK.core.provcommon.targetsel.TargetUIWrapper;
import oracle.sysman.emInternalSDK.core.provcommon.targetsel.bean.TargetData;
import oracle.sysman.emInternalSDK.core.provcommon.targetsel.util.TargetSelUtil;
import oracle.sysman.emInternalSDK.core.provcommon.ui.ProvCommonUtil;
import oracle.sysman.emInternalSDK.core.provcommon.ui.rb.AnyType;
import oracle.sysman.emInternalSDK.core.provcommon.ui.selcompsftlib.bean.ComponentData;
import oracle.sysman.emInternalSDK.core.provcommon.ui.selcompsftlib.bean.ComponentTableBean;
import oracle.sysman.emInternalSDK.core.provcommon.ui.selcompsftlib.bean.SrcSelOption;
import oracle.sysman.emInternalSDK.core.provcommon.ui.selcompsftlib.util.SelComponentUtil;
import oracle.sysman.emInternalSDK.core.provcommon.util.ProvCommonInCtxtUtil;
import oracle.sysman.emInternalSDK.core.provcommon.util.ProvisioningUtil;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageSegmentHandler;
import oracle.sysman.emSDK.swlib.component.Component;
import oracle.sysman.pp.common.dbcommon.util.DbCommonUtil;
import oracle.sysman.pp.common.targetaccess.TargetException;
import oracle.sysman.pp.common.targetaccess.TargetManager;
import oracle.sysman.pp.common.ui.rac.sourceselection.api.RACSrcSelInput;
import oracle.sysman.pp.common.ui.rac.sourceselection.api.RACSrcSelOutput;
import oracle.sysman.pp.common.ui.rac.sourceselection.api.RACSrcSelParam;
import oracle.sysman.pp.common.ui.rac.sourceselection.beans.SoftwareLibraryDetails;
import oracle.sysman.pp.common.ui.rac.sourceselection.beans.StageLocDetails;
import oracle.sysman.pp.common.ui.rac.sourceselection.rb.RACSourceSelectionRBID;
import oracle.sysman.pp.common.ui.rac.sourceselection.util.RACSourceSelectionUtil;
import oracle.sysman.pp.common.ui.selcluster.beans.ProvCommonClusterSelectSegmentBean;
import oracle.sysman.pp.common.ui.targetselection.api.TargetSelOutput;

import org.apache.log4j.Category;

/**
 * Each lifecycle hook casts the page segment bean to RACSrcSelParam, so the segment must be
 * created with that bean type.
 */
public class RACSourceSelController extends PageSegmentHandler {
	
	/**
	 * Log4j category held per instance; used for debug traces of events and posted values and for
	 * error logging.
	 */
	Category LOGGER = Category.getInstance (RACSourceSelController.class);

	/**
	 * Prepares the data of the page and sets it in the request for use in the JSP.
	 */
	@Override
	protected PageForward prepareData(PageSegmentContext psCtx) {
		HttpServletRequest  httpServletRequest = psCtx.getHttpServletRequest();
		RACSrcSelInput 		inputParam			= null;
		RACSrcSelOutput		outputParam			= null;
		// Unlike handleEvent, this hook has no null check on the bean, so it assumes the bean was
		// set before rendering.
		RACSrcSelParam racSrcSelParam = (RACSrcSelParam) psCtx.getPageSegmentBean ();
		
		inputParam = racSrcSelParam.getSrcSelInputParam ();
		outputParam= racSrcSelParam.getSrcSelOutputParam();
		
		/** Convenience! set the input and out params in request object for use in JSP */
		httpServletRequest.setAttribute ("src_sel_input_param" , inputParam);
		httpServletRequest.setAttribute ("src_sel_output_param", outputParam);

		/**
		 * Holds src selected option. 3 values (source location, installed, software library)
		*/
		
		if (httpServletRequest.getAttribute("srcOptions") == null)
			httpServletRequest.setAttribute("srcOptions", outputParam.getSrcSelOption().getSelectedOption());

		// call the method to set the request parameters
		setRequestParams(httpServletRequest, racSrcSelParam);
		// The "srcOptions" attribute set above is written only when absent, so a value stored
		// earlier in the same request by processSrcSelOptChangeEvent wins over the option saved in
		// the output bean.
		setPopupURL(httpServletRequest, inputParam);

		// The JSP later reads the attributes set here, so they must all be set before the base
		// class continues.
		return super.prepareData(psCtx);
	}


	/**
	 * Recomputes the stage-location disabled flag as the strings "true" or "false" and resolves
	 * the section header text, storing it under "srcSelHdrKey".
	 */
	private void setRequestParams(HttpServletRequest rqst, RACSrcSelParam racSrcSelParam) {
		RACSrcSelOutput racSrcSelOutput = racSrcSelParam.getSrcSelOutputParam();
		RACSrcSelInput racSrcSelInput = racSrcSelParam.getSrcSelInputParam();
		// The flag is reset to "false" on every call, so once a stage host is chosen the field
		// becomes enabled again without any other step.
		racSrcSelOutput.setStageLocDisabled(Boolean.FALSE.toString());
		if (ProvCommonUtil.isNullOrEmpty(racSrcSelOutput.getStageLocationDetails().getHostName()))
			racSrcSelOutput.setStageLocDisabled(Boolean.TRUE.toString());

		String srcSelHdr = "SRC_SEL_SEC_HDR";

		// A non-null, non-empty in-context map switches the header key; for example a map with any
		// entry yields the resource for "SRC_SEL_SEC_HDR_IN_CTXT", and a null or empty map keeps
		// "SRC_SEL_SEC_HDR".
		if (racSrcSelInput.getInCtxtMap() != null && !racSrcSelInput.getInCtxtMap().isEmpty())
			srcSelHdr = "SRC_SEL_SEC_HDR_IN_CTXT";
		srcSelHdr = ProvCommonUtil.getResourceString(rqst, RACSourceSelectionRBID.class, srcSelHdr);
		rqst.setAttribute("srcSelHdrKey", srcSelHdr);
	}

	/**
	 * Sets the JSP of the page and renders it.
	 */
	@Override
	protected void render(PageSegmentContext psCtx) throws IOException, ServletException {
		// The JSP path is set before the base render, which uses the file name held in the
		// context.
		psCtx.setFileName("common/rac/sourceselection/selectsource.jsp");
		super.render(psCtx);
	}

	/**
	 * Copies posted stage-location file names and the shared-location checkbox into the output
	 * bean, except on the five popup-return events listed below, when the posted form does not
	 * carry the user's fields.
	 */
	@Override
	protected void updateForm(PageSegmentContext psCtx) {
		HttpServletRequest rqst = psCtx.getHttpServletRequest();
		String event = rqst.getParameter("event");
		LOGGER.debug("In updateForm with event: "+event);
		// A list with five entries checked by contains; a null event never matches, so the copy
		// still runs.
		List eventsToIgnore = new ArrayList();
		eventsToIgnore.add("retFromRacCompSel");
		eventsToIgnore.add("retFromGiCompSel");
		eventsToIgnore.add("retFrmSrchTgtPage");
		eventsToIgnore.add("processSelectedTargets");
		eventsToIgnore.add("retFromSaveConfiguration");
		if(event != null && eventsToIgnore.contains(event))
			return;
		RACSrcSelParam racSrcSelParam	= (RACSrcSelParam) psCtx.getPageSegmentBean ();
		RACSrcSelInput srcInput 	= racSrcSelParam.getSrcSelInputParam();
		RACSrcSelOutput srcOutput = racSrcSelParam.getSrcSelOutputParam();

		// Read-only input skips the copy entirely, leaving the output bean as it was; missing
		// input or output halves are skipped too.
		if(srcInput != null && srcOutput != null && !srcInput.isReadOnly()){
			// Null target-selection output means the stage-location platform is left untouched
			// here.
			saveStageLocDetailsToBean(rqst, srcOutput, null);
			
			saveUseSharedLocOption(rqst, srcOutput);
		}

		super.updateForm(psCtx);
	}

	/**
	 * Stores whether the shared staging location checkbox is on and, if so, its path; nothing is
	 * stored while the stage-location source is the current option.
	 */
	private void saveUseSharedLocOption(HttpServletRequest request, RACSrcSelOutput srcSelOutput) {
		String useSharedStagingLoc = request.getParameter("useSharedStagingLoc");
		String sharedLoc = request.getParameter("sharedLoc");
		String prevOptionSelected = request.getParameter("srcOptions");
		SrcSelOption srcSelOption = srcSelOutput.getSrcSelOption();
		// The option compared is the one already saved in the bean, not the posted "srcOptions"
		// value.
		String prevSourceSelected = srcSelOption.getSelectedOption();

		if("srcStageLocSel".equals(prevSourceSelected))
			return;
		String event = request.getParameter("event");
		// the shared location option is not saved on these events
		List eventsToIgnore = new ArrayList();
		eventsToIgnore.add("retFromRacCompSel");
		eventsToIgnore.add("retFromGiCompSel");
		eventsToIgnore.add("retFrmSrchTgtPage");
		eventsToIgnore.add("processSelectedTargets");
		eventsToIgnore.add("retFromSaveConfiguration");
		eventsToIgnore.add("saveConfigButtonClicked");
		if(event != null && eventsToIgnore.contains(event))
			return;

		LOGGER.debug("useSharedStagingLoc: "+useSharedStagingLoc);
		// Only "on" in any case counts as checked; a missing parameter gives null and sets the
		// flag false.
		if("on".equalsIgnoreCase(useSharedStagingLoc)) {
			srcSelOutput.setUseSharedStagingLoc(true);
			// The path is written only when checked, so unchecking keeps the previously saved path
			// in the bean while turning the flag off.
			srcSelOutput.setSharedLoc(sharedLoc);
		} else
			srcSelOutput.setUseSharedStagingLoc(false);
	}

	/**
	 * Dispatches on the "event" parameter; popup-launch events return a PageForward to the popup
	 * URL, and every other event updates the beans and returns null.
	 */
	@Override
	protected PageForward handleEvent(PageSegmentContext psCtx) {
	HttpServletRequest rqst = psCtx.getHttpServletRequest ();
	String event		= rqst.getParameter("event");
	String source		= rqst.getParameter("source");
	String launchPageName 	= null;
	RACSrcSelInput 		inputParam			= null;
	RACSrcSelOutput		outputParam			= null;
	PageForward pageForward = null;
		
	RACSrcSelParam racSrcSelParam = (RACSrcSelParam) psCtx.getPageSegmentBean ();

	// Without a bean nothing can be read, so the handler logs and returns null before touching any
	// parameter.
	if (racSrcSelParam == null) {
		LOGGER.error ("The source selection parameter is null.");
		return null;
	}
			
	inputParam = racSrcSelParam.getSrcSelInputParam ();
	outputParam= racSrcSelParam.getSrcSelOutputParam();
	//added to populate in context data
	setInCtxtData(rqst, racSrcSelParam);
	// setInCtxtData runs before dispatch on every request, including ones with no event; the
	// procedure is passed to the component-return handling below.
	DeplProcedure procedure = inputParam.getProcedure();
	if(event != null) {
		/**
			* This event happens if the value in the source selection changes.
			*/
		if (event.equals ("processSrcSelOptChangeEvent")) {
			// Replaces the saved source option with the one posted in "srcOptions".
			processSrcSelOptChangeEvent(psCtx.getHttpServletRequest(), outputParam, inputParam);
		}
		else if (event.equals("handleRacCompSelPopup")) {
			// A null URL from the launch helper leaves pageForward null, so no popup is opened.
			launchPageName = handleRacCompLaunch(psCtx.getHttpServletRequest(), inputParam);
			if (launchPageName == null){
				pageForward = null;
			}
			else {
				pageForward = new PageForward (launchPageName, true);
			}
		}
		else if (event.equals("handleGiCompSelPopup")) {
			launchPageName = handleGiCompLaunch(psCtx.getHttpServletRequest(), inputParam);
			if (launchPageName == null) {
				pageForward = null;
			}
			else {
				pageForward = new PageForward (launchPageName, true);
			}
		}
		else if (event.equals("selectHostStageLoc")) {
			// launchTgtSelForStgLoc returns "" when the repository lookup fails, so an empty check
			// is used here rather than a null check.
			launchPageName = launchTgtSelForStgLoc(rqst, racSrcSelParam);
			if (ProvCommonUtil.isNullOrEmpty(launchPageName)) {
				pageForward = null;
			}
			else {
				pageForward = new PageForward (launchPageName, true);
			}
		}
		else if (event.equals("retFromRacCompSel")) {
			// The product tag "RAC" routes the selected component into the RAC slot; "GI" below
			// routes it into the GI slot.
			handleReturnFromSelComp(psCtx.getHttpServletRequest(), outputParam, procedure, "RAC");
		}

		else if (event.equals("retFromGiCompSel")) {
			handleReturnFromSelComp(psCtx.getHttpServletRequest(), outputParam, procedure, "GI");
		}

		else if (event.equals ("selectGiStageLocEvent")) {
			// The field name "giSrcStageLocLOV" is the same request parameter that
			// saveStageLocDetailsToBean later reads for the GI file name; the current host and
			// file name seed the browser.
			launchPageName = DbCommonUtil.launchRFBStageLoc(rqst, outputParam.getStageLocationDetails().getHostName(), outputParam.getStageLocationDetails().getGiFileName(), "giSrcStageLocLOV");
			if (launchPageName == null)
				pageForward = null;
			else
				pageForward = new PageForward (launchPageName, true);
		}

		else if (event.equals ("selectRacStageLocEvent")) {
			// Same as the GI case, but seeded with the RAC file name and bound to
			// "racSrcStageLocLOV".
			launchPageName = DbCommonUtil.launchRFBStageLoc(rqst, outputParam.getStageLocationDetails().getHostName(), outputParam.getStageLocationDetails().getRacFileName(), "racSrcStageLocLOV");
			if (launchPageName == null)
				pageForward = null;
			else
				pageForward = new PageForward (launchPageName, true);
		}
		else if (event.equals ("selectHostStageLocReturnEvent")) {
			// Consumes the inter-page message posted by the host search popup and applies the
			// chosen host.
			handleReturnFromStgHost(rqst, racSrcSelParam);
		}

		else if (event.equals ("USE_SHARED_STAGING_LOC_CLICKED_EVENT")) {
			// The checkbox click saves the shared-location choice immediately, under the same skip
			// rules as updateForm.
			saveUseSharedLocOption(rqst, outputParam);
		}

		else if (inputParam.getValidationEvents() != null && inputParam.getValidationEvents().contains(event)) {
			if ("srcInstHomeSel".equals (outputParam.getSourceSelected ())) {

			}
		}
	}
		// Stays null for every event that does not open a popup, so the segment is redisplayed in
		// place.
		return pageForward;
	}


	/**
	 * Looks up the in-context target once per output bean; the flag on the output bean stops
	 * repeat lookups on later requests.
	 */
	private void setInCtxtData(HttpServletRequest request, RACSrcSelParam racSrcSelParam) {

			RACSrcSelInput  racSrcSelInput  = racSrcSelParam.getSrcSelInputParam();
			RACSrcSelOutput racSrcSelOutput = racSrcSelParam.getSrcSelOutputParam();

			Map inCtxMap		= racSrcSelInput.getInCtxtMap();
			Connection conn = null;

			if (!(inCtxMap == null || inCtxMap.isEmpty())) {
				if(!racSrcSelOutput.isInCtxtDataSet()) {

					// The flag is set before the lookup, so a lookup that fails is not retried on
					// the next event.
					racSrcSelOutput.setInCtxtData(true);

					String targetName		= ProvCommonInCtxtUtil.getTargetName(inCtxMap);
					String targetType		= ProvCommonInCtxtUtil.getTargetType(inCtxMap);

					TargetManager tgtManager = TargetManager.getInstance();

					// With no target manager the lookup is skipped, leaving the flag set.
					if(tgtManager != null) {

						// get conn sql object
						conn = ProvCommonUtil.getConnection(request);
						// The user name is read from the same connection that the finally block
						// below closes.
						String userName = ProvCommonUtil.getEMUser(conn);

						try {
							// A null instance, or a TargetException, leaves the output bean
							// without source-home data.
							TargetInstance tgtInstance = tgtManager.getTargetInstance(targetName, targetType, conn);

							if(tgtInstance != null) {
								setSourceHomeInCtxtData(tgtInstance, conn, userName, racSrcSelOutput, racSrcSelInput);
							}
						} catch(TargetException tgtExc) {
							LOGGER.error("Exception occured while setting the in context data"+tgtExc.getMessage());
							// The exception is logged twice, once as a message and once with its
							// stack trace.
							LOGGER.error(tgtExc, tgtExc);
						} finally {
							// close the sql obj instance
							JDBCUtil.close(conn);
						}
					}
				}
			}
		}

		private void setSourceHomeInCtxtData(TargetInstance tgtInstance, Connection conn, String userName, RACSrcSelOutput racSrcSelOutput, RACSrcSelInput racSrcSelInput) {
	}

	/**
	 * 	Method responsible for using the value returned from
		host selection when launched from temporary stage location.
	 */
	private void handleReturnFromStgHost(HttpServletRequest request, RACSrcSelParam racSrcSelParam) {
		// Reads the single host picked in the search popup launched by launchTgtSelForStgLoc and
		// writes it into the stage-location details.
		RACSrcSelInput racSrcSelInput = racSrcSelParam.getSrcSelInputParam();
		RACSrcSelOutput racSrcSelOutput = racSrcSelParam.getSrcSelOutputParam();
		racSrcSelInput.getTargetSelParam();
		List selectedTargets = null;
		// fetch the msg
		InterPageMessage ipMsg = MessageManager.consumeMessage(request);
		// No pending message means nothing was returned, and the stage location stays as it was.
		if (ipMsg != null) {
			// fetch the message in hash map (which was set sending)
			HashMap data			= (HashMap) ipMsg.getBody();
			// consume the data
			selectedTargets	= (ArrayList) data.get ("selectedTargetBeanList");
			// The connection is closed right after the call, so the helper must not keep it.
			Connection conn = ProvCommonUtil.getConnection (request);
			// An empty platform id is passed; the host is the only value taken from the selection.
			processDetailsTgtsAdded(selectedTargets, racSrcSelOutput, "", conn);
			JDBCUtil.close (conn);
		}
	}


	/**
	 * Applies the first selected target's host name to the stage-location details; a null or empty
	 * list changes nothing.
	 */
	private void processDetailsTgtsAdded(List selectedTargets, RACSrcSelOutput racSrcSelOutput, String srcPlatformId, Connection conn) {
		if (selectedTargets == null)
			return;

		StageLocDetails 	stgLocDet = racSrcSelOutput.getStageLocationDetails();
		if (selectedTargets != null && selectedTargets.size() > 0) {
			// get the first target details
			TargetData selTarget = (TargetData) selectedTargets.get(0);
			// clear the file names if a host was set before and a different host is selected now
			if (!ProvCommonUtil.isNullOrEmpty(stgLocDet.getHostName()) && !stgLocDet.getHostName().equals(selTarget.getHostName())) {
				// File names belong to the old host, so switching hosts clears both; for example
				// host A with files set, then picking host B, empties them, while picking A again
				// keeps them.
				stgLocDet.setGiFileName("");
				stgLocDet.setRacFileName("");
			}
			stgLocDet.setHostName(selTarget.getHostName());
		}
	}

	/**
	 * Builds six JavaScript openWindow calls, each posting back one event to this segment, and
	 * stores them as request attributes for the JSP buttons.
	 */
	private void setPopupURL(HttpServletRequest rqst, RACSrcSelInput srcInput) {
		String racCompSelUrl = 	"openWindow(top, \"../../../page/rfs/postBackWithEvent$event=handleRacCompSelPopup\", " +
								"\"lovWindow\", {width:750, height:550}, true, \"dialog\", \"\")";
		String giCompSelUrl = 	"openWindow(top, \"../../../page/rfs/postBackWithEvent$event=handleGiCompSelPopup\", " +
								"\"lovWindow\", {width:750, height:550}, true, \"dialog\", \"\")";
		String instHomeUrl = 	"openWindow(top, \"../../../page/rfs/postBackWithEvent$event=handleDbInstHomePopup\", " +
								"\"lovWindow\", {width:750, height:550}, true, \"dialog\", \"\")";
		String giStageLocUrl = 	"openWindow(top, \"../../../page/rfs/postBackWithEvent$event=selectGiStageLocEvent\", " +
								"\"lovWindow\", {width:750, height:550}, true, \"dialog\", \"\")";
		String racStageLocUrl = "openWindow(top, \"../../../page/rfs/postBackWithEvent$event=selectRacStageLocEvent\", " +
								"\"lovWindow\", {width:750, height:550}, true, \"dialog\", \"\")";
		String stgLocHostPopUp  = "openWindow(top, \"../../../page/rfs/postBackWithEvent$event=selectHostStageLoc\", " +
								"\"lovWindow\", {width:750, height:550}, true, \"dialog\", \"\")";
		// When the caller marks its URLs relative, each path uses one less "../" level, so
		// "../../../page/rfs/..." becomes "../../page/rfs/...".
		if (srcInput.isRelativeUrl()) {
			racCompSelUrl =  "openWindow(top, \"../../page/rfs/postBackWithEvent$event=handleRacCompSelPopup\", " +
							"\"lovWindow\", {width:750, height:550}, true, \"dialog\", \"\")";
			giCompSelUrl =	"openWindow(top, \"../../page/rfs/postBackWithEvent$event=handleGiCompSelPopup\", " +
							"\"lovWindow\", {width:750, height:550}, true, \"dialog\", \"\")";
			instHomeUrl =   "openWindow(top, \"../../page/rfs/postBackWithEvent$event=handleDbInstHomePopup\", " +
							"\"lovWindow\", {width:750, height:550}, true, \"dialog\", \"\")";
			giStageLocUrl = "openWindow(top, \"../../page/rfs/postBackWithEvent$event=selectGiStageLocEvent\", " +
							"\"lovWindow\", {width:750, height:550}, true, \"dialog\", \"\")";
			racStageLocUrl= "openWindow(top, \"../../page/rfs/postBackWithEvent$event=selectRacStageLocEvent\", " +
							"\"lovWindow\", {width:750, height:550}, true, \"dialog\", \"\")";
			stgLocHostPopUp= "openWindow(top, \"../../page/rfs/postBackWithEvent$event=selectHostStageLoc\", " +
							"\"lovWindow\", {width:750, height:550}, true, \"dialog\", \"\")";
		}
		// The attribute names are what the JSP reads; renaming one here needs the same change in
		// selectsource.jsp.
		rqst.setAttribute("racCompLaunchEvent"   ,racCompSelUrl);
		rqst.setAttribute("giCompLaunchEvent"    ,giCompSelUrl );
		rqst.setAttribute("instHomePopUpEvent"   ,instHomeUrl  );
		rqst.setAttribute("selectGiStageLocEvent",giStageLocUrl);
		rqst.setAttribute("selectRacStageLocEvent",racStageLocUrl);
		rqst.setAttribute("selectHostStageLocEvent",stgLocHostPopUp);
	}

	/**
	 * This method is invoked when the value in the source selection dropdown changes.
	 * Based on the selected option, the appropriate fields should appear in the page.
	 *
	 * @param rqst
	 * @param outputParam
	 * @param inputParam
	 */
	public void processSrcSelOptChangeEvent (HttpServletRequest rqst, RACSrcSelOutput outputParam, RACSrcSelInput inputParam){
		// Stays true for the software library and installed-home choices and turns false only for
		// the stage-location choice.
		boolean renderStageLocation = true;
		String sourceSelected = rqst.getParameter("srcOptions");
		// A fresh option object replaces the saved one; an unrecognised or missing "srcOptions"
		// value leaves it as constructed.
		SrcSelOption srcOption = new SrcSelOption();
		if ("srcSelSftLibSel".equals(sourceSelected)) {
			srcOption.setSoftwareLibOption();
		}
		else if ("srcInstHomeSel".equals(sourceSelected)){
			srcOption.setInstalledHomeOption();
		}
		else if ("srcStageLocSel".equals(sourceSelected)){
			srcOption.setStageLocOption();
			// Choosing stage location marks source values as selected at once, since its fields
			// live on this page.
			outputParam.setSrcValuesSel("true");
			renderStageLocation = false;
		}
		// set the render attribute if the tgtsel page segment bean and its output are not null
		if (inputParam.getTargetSelParam () != null && inputParam.getTargetSelParam ().getTargetSelOutput () != null) {
			inputParam.getTargetSelParam ().getTargetSelOutput ().setStgLocRendered ("" + renderStageLocation);
		}
		outputParam.setSrcSelOption(srcOption);
		// Setting the request attribute here makes prepareData keep this value instead of
		// rereading the bean.
		rqst.setAttribute("srcOptions", outputParam.getSrcSelOption().getSelectedOption());
	}
	/**
	 * 	Loads the given source options into a list and sets it in the request.
	 */
	public void loadSrcOptions(HttpServletRequest rqst, List srcSelOptions) {
		// Each option becomes one DictionaryData with display text "srcSelOptTxt" and value
		// "srcSelOptVal", in the order of the given list.
		ListDataObjectList objList = new ListDataObjectList();
		for (int i=0; i<srcSelOptions.size(); i++) {
			SrcSelOption srcOption = (SrcSelOption) srcSelOptions.get(i);
			// create a bean dataobj (dictionary data object )
			DictionaryData dictData = new DictionaryData();
			// populate bean fields as input
			if ("srcInstHomeSel".equals(srcOption.getSelectedOption())) {
				dictData.put("srcSelOptTxt", ProvCommonUtil.getResourceString(rqst,RACSourceSelectionRBID.class, "SRC_SEL_INST_HOME_OPT"));
				dictData.put("srcSelOptVal", "srcInstHomeSel");
			}
			else if ("srcSelSftLibSel".equals(srcOption.getSelectedOption())) {
				dictData.put("srcSelOptTxt", ProvCommonUtil.getResourceString(rqst, RACSourceSelectionRBID.class, "SRC_SEL_SFT_LIB_OPT"));
				dictData.put("srcSelOptVal", "srcSelSftLibSel");
			}
			else if ("srcStageLocSel".equals(srcOption.getSelectedOption())) {

				dictData.put("srcSelOptTxt", ProvCommonUtil.getResourceString(rqst, RACSourceSelectionRBID.class, "SRC_SEL_STAGE_LOC_OPT"));
				dictData.put("srcSelOptVal", "srcStageLocSel");
			}
			// An option with an unrecognised value is still added as an empty entry, so the list
			// size always equals the input size.
			objList.addItem(dictData);
		  }
		rqst.setAttribute("srcSelOptData", objList);
	}

/**
	 * Method to handle the return from the installed home selection
	 *
	 * @param rqst
	 * @param outputParam
	 * @param procedure
	 */
	private void handleRetFromInstHomeSel(HttpServletRequest rqst, RACSrcSelOutput outputParam, DeplProcedure procedure) {

	}

/**
* This method will be called to handle the RAC comp selection
* Here we are doing some basic setting, for instance setting status field disabled
* and revision field disabled
*
* @param rqst
* @param inputParam
* @return the URL of the component selection page
*/
	private String handleRacCompLaunch(HttpServletRequest rqst, RACSrcSelInput inputParam) {

		// A filter bean supplied by the caller is used as is; defaults apply only when none was
		// set.
		ComponentTableBean cmpBean = inputParam.getRACComponentSelectionFilter();
		if (cmpBean == null) {
			LOGGER.debug ("RAC component table bean not set by user, so setting default");
			cmpBean = new ComponentTableBean (rqst);
			ArrayList list = new ArrayList();
			// The two subtype names come from resource strings, so the filter follows the
			// request's locale.
			list.add(ProvCommonUtil.getResourceString(rqst,RACSourceSelectionRBID.class, "SRC_SEL_COMP_GENERIC_COMP"));
			list.add(ProvCommonUtil.getResourceString(rqst,RACSourceSelectionRBID.class, "SRC_SEL_COMP_RAC_COMP"));

			cmpBean.setHeader(ProvCommonUtil.getResourceString(rqst,RACSourceSelectionRBID.class, "SRC_SEL_RAC"));
			cmpBean.setShiphomeCompName("Oracle Database shiphome");
			cmpBean.setAuthorSrchCriteriaRender(false);
			cmpBean.setProductNameSrchCriteriaRender(false);
			cmpBean.setMaturitySrchCriteriaRender(false);
			cmpBean.setVendorColumn(true);
			cmpBean.setRevisionDisabled(true);
			cmpBean.setAllProductsType(true);
			cmpBean.setComponentMaturityColumn(false);
			cmpBean.setComponentProductNameColumn(false);
			cmpBean.setComponentTypeColumn(false);

			// Revision and base version are fixed strings handed to the component selection page
			// unchanged.
			cmpBean.setRevision("LATEST_MATCHING");

			cmpBean.setDisplayTipText("false");

			cmpBean.setDisableVersionCheck(true);

			cmpBean.setComponentBaseVersion("10.2.0.1");
			cmpBean.setSubtypeIncludeList(list);
			cmpBean.setSubTypeChoice(AnyType.getAny().getKey().toString());
			cmpBean.setStatusToReady();
			cmpBean.setStatusDisabled(true);
		}
		// The callback event is set on both supplied and default beans, so the selection page
		// always returns with "retFromRacCompSel".
		cmpBean.setCallBackEvent("retFromRacCompSel");
		String strRetURL = SelComponentUtil.getSelCompURL(cmpBean, rqst);

		return strRetURL;

	}

	/**
	 * Mirrors the RAC launch, with its own header, shiphome name and GI subtype resource key, and
	 * with the callback "retFromGiCompSel" so the result lands in the GI slot.
	 */
	private String handleGiCompLaunch(HttpServletRequest rqst, RACSrcSelInput inputParam) {

		ComponentTableBean cmpBean = inputParam.getGIComponentSelectionFilter();
		if (cmpBean == null) {
			LOGGER.debug ("GI component table bean not set by user, so setting default");
			cmpBean = new ComponentTableBean (rqst);
			ArrayList list = new ArrayList();
			list.add(ProvCommonUtil.getResourceString(rqst,RACSourceSelectionRBID.class, "SRC_SEL_COMP_GENERIC_COMP"));
			list.add(ProvCommonUtil.getResourceString(rqst,RACSourceSelectionRBID.class, "SRC_SEL_COMP_GI_COMP"));
			cmpBean.setHeader(ProvCommonUtil.getResourceString(rqst,RACSourceSelectionRBID.class, "SRC_SEL_GI"));
			cmpBean.setShiphomeCompName("Oracle Clusterware shiphome");
			cmpBean.setAuthorSrchCriteriaRender(false);

			cmpBean.setProductNameSrchCriteriaRender(false);

			cmpBean.setMaturitySrchCriteriaRender(false);
			cmpBean.setVendorColumn(true);
			cmpBean.setRevisionDisabled(true);
			cmpBean.setAllProductsType(true);
			cmpBean.setComponentMaturityColumn(false);
			cmpBean.setComponentProductNameColumn(false);
			cmpBean.setComponentTypeColumn(false);
			cmpBean.setRevision("LATEST_MATCHING");
			cmpBean.setDisplayTipText("false");
			cmpBean.setDisableVersionCheck(true);
			cmpBean.setComponentBaseVersion("10.2.0.1");
			cmpBean.setSubtypeIncludeList(list);
			cmpBean.setSubTypeChoice(AnyType.getAny().getKey().toString());
			cmpBean.setStatusToReady();
			cmpBean.setStatusDisabled(true);
		}
		cmpBean.setCallBackEvent("retFromGiCompSel");
		return SelComponentUtil.getSelCompURL(cmpBean, rqst);

	}
	/**
	 * handles the return from the component selection action
	 *
	 * @param rqst
	 */
	public void handleReturnFromSelComp(HttpServletRequest rqst, RACSrcSelOutput outputParam, DeplProcedure procedure , String product) {

		ComponentData cmpData					= null;
		// Without software library details there is nowhere to store the selection, so the method
		// returns before reading the request.
		SoftwareLibraryDetails softLibDetails 	= outputParam.getSoftwareLibraryDetails();

		if (softLibDetails == null) {
			return;
		}
		// A null result, as when the popup returns without a choice, leaves the details and the
		// selection flag unchanged.
		cmpData		 	= SelComponentUtil.getComponentData(rqst);

		if (cmpData != null){

			LOGGER.debug("[DBreplay] Component name : " + cmpData.getName());
			LOGGER.debug("[DBreplay] Component location : " + cmpData.getComponentLocation());
			LOGGER.debug("[DBreplay] component version : " + cmpData.getProductVersion());
			LOGGER.debug("[DBreplay] component platform : " + cmpData.getPltForm());

			// Any product tag other than "RAC", compared without case, goes to the GI slot.
			if ("RAC".equalsIgnoreCase(product)) {
				softLibDetails.setRacCmptData(cmpData);
			}
			else {
				softLibDetails.setGiCmptData(cmpData);
			}
			// The version is overwritten by whichever component was chosen last; choosing RAC and
			// then GI leaves the GI component's version.
			softLibDetails.setVersion(cmpData.getProductVersion());
			outputParam.setSrcValuesSel("true");
		}
	}

	/**
	 * Creates one nested cluster-selection segment context sharing this request and response.
	 */
	protected PageSegmentContext[] instantiateNestedPageSegmentContexts(PageSegmentContext psCtx) {

		// Initialize the RAC parameter bean
		RACSrcSelParam racSrcSelParam = (RACSrcSelParam) psCtx.getPageSegmentBean();
		// setting up the request objects for use during the segment's life cycle
		HttpServletRequest	request			= psCtx.getHttpServletRequest	();
		HttpServletResponse response		= psCtx.getHttpServletResponse	();
		PageSegmentContext [] psCtx_Array	= new PageSegmentContext [1];
		/**
		 * Create the nested cluster selection segment context; its page segment bean is
		 * set below from the output param.
		 */
		psCtx_Array[0] = new PageSegmentContext(request, response, "PAGE_SEGMENT_TYPE_SELECT_CLUSTER", null);
		// set up default data for source selection cluster/single node selection panel.
		// if user is returning from selection page, we have to load the values
		RACSrcSelOutput outputParam = racSrcSelParam.getSrcSelOutputParam();
		if (outputParam != null) {
			// The nested segment edits the output bean's own cluster bean, which is where
			// validateSrcDetails reads the reference host, working directory and exclusion lists;
			// a null output leaves the nested context without a bean.
			psCtx_Array[0].setPageSegmentBean(outputParam.getProvCommonClusterSelectSegmentBean());

		}
		return psCtx_Array;
	}


	private void saveInstalledEnvDetails(HttpServletRequest rqst, ProvCommonClusterSelectSegmentBean installedHomeDetails) {
	}
	/**
	 * 	save stage Location Details to bean
	 */
	private void saveStageLocDetailsToBean(HttpServletRequest request, RACSrcSelOutput outputParam, TargetSelOutput tgtSelOutputParam) {
		// These parameter names match the field names passed to DbCommonUtil.launchRFBStageLoc in
		// handleEvent.
		String giStageLocFileName = request.getParameter("giSrcStageLocLOV");
		String racStageLocFileName = request.getParameter("racSrcStageLocLOV");
		//set the values in outputParam for the file names
		LOGGER.debug("Retrieved giStageLocFileName, racStageLocFileName :"+giStageLocFileName + racStageLocFileName);

		// Only non-empty values that differ from the saved ones are written, so a blank post never
		// clears a file name; posting "a.zip" over "a.zip" changes nothing.
		if(!DbCommonUtil.isNullOrEmpty(giStageLocFileName) && !giStageLocFileName.equals(outputParam.getStageLocationDetails().getGiFileName()))
			outputParam.getStageLocationDetails().setGiFileName(giStageLocFileName);
		if(!DbCommonUtil.isNullOrEmpty(racStageLocFileName) && !racStageLocFileName.equals(outputParam.getStageLocationDetails().getRacFileName()))
			outputParam.getStageLocationDetails().setRacFileName(racStageLocFileName);

		// set the platform for the source
		if (tgtSelOutputParam != null) {
			// updateForm passes null here, so the platform is set only by callers that pass a
			// target-selection output.
			outputParam.getStageLocationDetails().setPlatform(tgtSelOutputParam.getPlatformId());
		}
	}

	/**
	 * Validates the source details when the event is one of the validation events.
	 */
	@Override
	protected void validate(PageSegmentContext psCtx) {
		// Checks run only when the event is one of the input's validation events, which must be a
		// non-null list here.
		LOGGER.debug("Entered validate method");
		RACSrcSelParam racSrcSelParam 	= (RACSrcSelParam) psCtx.getPageSegmentBean();
		HttpServletRequest 	request 	= psCtx.getHttpServletRequest();
		String				event  = request.getParameter("event");
		// A missing event becomes "", so the contains check runs without a null value.
		event = event == null ? "" : event;
		List		errorMap					= null;
		Connection	conn						= null;
		boolean retVal = true;

		if(racSrcSelParam.getSrcSelInputParam().getValidationEvents().contains(event)){
			errorMap = new ArrayList();
			conn = ProvCommonUtil.getConnection(request);

			retVal = validateSrcDetails(errorMap, request, racSrcSelParam, conn);
			// Set the error map in page segment context.

			if (!retVal) {
				// Errors are stored under "MSG_LIST" as three parallel lists, titles, messages and
				// error flags; nothing is stored when all checks pass.
				psCtx.setAttribute("MSG_LIST",errorMap);
				LOGGER.debug("Set the error map in the page segment context");
			}
			JDBCUtil.close (conn);
		}
		// The base validation runs for every event, whether or not the checks above ran.
		super.validate(psCtx);
	}

	/**
	 * Fills three parallel lists with one title, message and flag per failure for the chosen
	 * source, appends them to errorMap in that order, and returns false if any check failed; an
	 * unrecognised source adds no errors and returns true.
	 */
	private boolean validateSrcDetails(List errorMap, HttpServletRequest request, RACSrcSelParam racSrcSelParam, Connection conn) {
		RACSrcSelOutput racSrcSelOutput = racSrcSelParam.getSrcSelOutputParam();
		RACSrcSelInput racSrcSelInput = racSrcSelParam.getSrcSelInputParam();
		LOGGER.debug ("Entered ");

		List titleList = new ArrayList();
		List msgList = new ArrayList();
		List errorTypeList = new ArrayList();
		
		ResourceBundle rb = RACSourceSelectionUtil.getResourceBundle(request);

		boolean retval = true;


		if ("srcSelSftLibSel".equals(racSrcSelOutput.getSourceSelected())) {
			String giCompName 	= racSrcSelOutput.getSoftwareLibraryDetails().getGiCompName();
			String giCompLoc 	= racSrcSelOutput.getSoftwareLibraryDetails().getGiCompLoc();
			String racCompName 	= racSrcSelOutput.getSoftwareLibraryDetails().getRacCompName();
			String racCompLoc 	= racSrcSelOutput.getSoftwareLibraryDetails().getRacCompLoc();
			// Both names are checked separately, so both errors can be reported together.
			if(ProvisioningUtil.isNullOrEmpty(giCompName)){
				titleList.add(rb.getString("SRC_SEL_SFT_LIB_GI_CMPT_ERR_TITLE"));
				msgList.add(rb.getString("SRC_SEL_SFT_LIB_GI_CMPT_ERR_MSG"));
				errorTypeList.add(Boolean.TRUE);
				retval = false;
			}
			if(ProvisioningUtil.isNullOrEmpty(racCompName)){
				titleList.add(rb.getString("SRC_SEL_SFT_LIB_RAC_CMPT_ERR_TITLE"));
				msgList.add(rb.getString("SRC_SEL_SFT_LIB_RAC_CMPT_ERR_MSG"));
				errorTypeList.add(Boolean.TRUE);
				retval = false;
			}
			// The repository lookup runs only when both component names are present.
			if(retval){
				String user = LoginUtil.getUserName(request);
				Component 	giComponent 	= RACSourceSelectionUtil.fetchComponent(giCompLoc, giCompName, conn, user);
				Component 	racComponent 	= RACSourceSelectionUtil.fetchComponent(racCompLoc, racCompName, conn, user);
				if(giComponent == null){
					titleList.add(rb.getString("SRC_SEL_SFT_LIB_GI_CMPT_MISSING_TITLE"));
					msgList.add(rb.getString("SRC_SEL_SFT_LIB_CMPT_MISSING_ERROR"));
					errorTypeList.add(Boolean.TRUE);
					retval = false;
				}
				if(racComponent == null){
					titleList.add(rb.getString("SRC_SEL_SFT_LIB_RAC_CMPT_MISSING_TITLE"));
					msgList.add(rb.getString("SRC_SEL_SFT_LIB_CMPT_MISSING_ERROR"));
					errorTypeList.add(Boolean.TRUE);
					retval = false;
				}
				// Platforms are compared only when both components exist in the software library.
				if(retval){
				
					DeplProcedure racProcedure = racSrcSelInput.getProcedure();
				
					String giPlatform 	= RACSourceSelectionUtil.getSourcePlatform(racProcedure, giComponent, "srcSelSftLibSel", null, null, conn, user);
					String racPlatform 	= RACSourceSelectionUtil.getSourcePlatform(racProcedure, racComponent, "srcSelSftLibSel", null, null, conn, user);	
					LOGGER.debug("GI Platform, RAC Platform: "+giPlatform+racPlatform);
					// Both platforms must be non-empty and equal; for example equal values are
					// stored as the library platform, while a mismatch or an empty GI platform
					// adds the different-platform error.
					if (!ProvisioningUtil.isNullOrEmpty(giPlatform) && (giPlatform.equals(racPlatform))) {
						racSrcSelOutput.getSoftwareLibraryDetails().setPlatform (giPlatform);
					} else {
						titleList.add(rb.getString("SRC_SEL_SFT_LIB_GI_RAC_DIF_PLTF_TITLE"));
						msgList.add(rb.getString("SRC_SEL_SFT_LIB_GI_RAC_DIF_PLTF_ERROR"));
						errorTypeList.add(Boolean.TRUE);
						retval = false;
					}
				 }
			}
		} else if ("srcInstHomeSel".equals(racSrcSelOutput.getSourceSelected())) {
				// The reference host comes from the nested cluster-selection bean; without it the
				// directory and exclusion checks are skipped.
				String refHostName = racSrcSelOutput.getProvCommonClusterSelectSegmentBean().getRefTgtListSelVal();

				if(ProvisioningUtil.isNullOrEmpty(refHostName)) {
					titleList.add(rb.getString("SRC_SEL_INST_HOME_SRCHOST_ERR_TITLE"));
					msgList.add(rb.getString("SRC_SEL_INST_HOME_SRCHOST_ERR_MSG"));
					errorTypeList.add(Boolean.TRUE);
					retval = false;
				} else {	
						String refHostWorkingDir = racSrcSelOutput.getProvCommonClusterSelectSegmentBean().getRefTgtWorkDir();
						// The trimmed working directory must consist entirely of characters from
						// this class; a path such as /tmp/stage passes.
						String regex = "[A-Za-z0-9-_:\\.\\\\/\\\\]+";
						// Check if working directory field filled

						if(ProvisioningUtil.isNullOrEmpty(refHostWorkingDir)) {
							titleList.add(rb.getString("SRC_SEL_INST_HOME_WORKDIR_ERR_TITLE"));
							msgList.add(rb.getString("SRC_SEL_INST_HOME_WORKDIR_ERR_MSG"));
							errorTypeList.add(Boolean.TRUE);
							retval = false;
						} else if(!refHostWorkingDir.trim().matches(regex)){
							titleList.add(rb.getString("SRC_SEL_INST_HOME_INV_WORKDIR_ERR_TITLE"));
							msgList.add(rb.getString("SRC_SEL_INST_HOME_WORKDIR_ERR_MSG"));
							errorTypeList.add(Boolean.TRUE);
							retval = false;
						}
		 				
						// Exclusion lists are optional and checked only when non-empty.
						String clusterFilesToExclude = racSrcSelOutput.getProvCommonClusterSelectSegmentBean().getClusterFilesToExclude();
						String racFilesToExclude = racSrcSelOutput.getProvCommonClusterSelectSegmentBean().getRacFilesToExclude();
						// alphanumeric or '*' at both ends, '/', '*', ',' and '.' also allowed inside
						regex = "^[A-Za-z0-9\\*]+[A-Za-z0-9/\\*,.]+[A-Za-z0-9\\*]+$";
						if(!ProvisioningUtil.isNullOrEmpty(clusterFilesToExclude) && !clusterFilesToExclude.trim().matches(regex)) {
							titleList.add(rb.getString("SRC_SEL_INST_HOME_GI_FIL_TO_EXCL_ERR_TITLE"));
							msgList.add(rb.getString("SRC_SEL_INST_HOME_FIL_TO_EXCL_ERR_MSG"));
							errorTypeList.add(Boolean.TRUE);
							retval = false;	
						}
						if(!ProvisioningUtil.isNullOrEmpty(racFilesToExclude) && !racFilesToExclude.trim().matches(regex)) {
							titleList.add(rb.getString("SRC_SEL_INST_HOME_RAC_FIL_TO_EXCL_ERR_TITLE"));
							msgList.add(rb.getString("SRC_SEL_INST_HOME_FIL_TO_EXCL_ERR_MSG"));
							errorTypeList.add(Boolean.TRUE);
							retval = false;	
						}
					}
		} else if ("srcStageLocSel".equals(racSrcSelOutput.getSourceSelected())) {
			// Both staged file names are required, and each missing one adds its own error.
			String racFileName	= racSrcSelOutput.getStageLocationDetails().getRacFileName();
			String giFileName	= racSrcSelOutput.getStageLocationDetails().getGiFileName();
			if(ProvisioningUtil.isNullOrEmpty(giFileName)) {
				titleList.add(rb.getString("GI_SRC_STAGE_LOC_FILE_ERR_TITLE"));
				msgList.add(rb.getString("SRC_GI_STAGE_LOC_EMPTY_ERR_MSG"));
				errorTypeList.add(Boolean.TRUE);
				retval = false;	
			}
			if(ProvisioningUtil.isNullOrEmpty(racFileName)) {
				titleList.add(rb.getString("RAC_SRC_STAGE_LOC_FILE_ERR_TITLE"));
				msgList.add(rb.getString("SRC_RAC_STAGE_LOC_EMPTY_ERR_MSG"));
				errorTypeList.add(Boolean.TRUE);
				retval = false;	
			}
			
		} 
		// The lists are appended even when empty, so errorMap always gets exactly three entries.
		errorMap.add(titleList);
		errorMap.add(msgList);
		errorMap.add(errorTypeList);
		return retval;
	}

	/**
	 * Builds the URL of the target search popup used to pick the staging host, configured for
	 * single host selection and returning through "selectHostStageLocReturnEvent"; returns "" when
	 * the repository call fails.
	 */
	private String launchTgtSelForStgLoc(HttpServletRequest rqst, RACSrcSelParam racSrcSelParam)
	{
		String 			srchTgtPageURLWithData = "";
		String			certifiedPlatforms	= "";
		String			unsupportedPlatforms	= "";
		String			certifiedVendorVersions = "";
		String			unsupportedVendorsVersions = "";
		String 			strAgentVersion		= "11.1.0.1.0";
		Connection 		conn 				= null;
		TargetUIWrapper	tgtUIWrapper		= null;
		String			defaultPlatform		= "";
		
		RACSrcSelInput 	racSrcSelInput		= racSrcSelParam.getSrcSelInputParam();
		DeplProcedure racProcedure = null;
		try
		{
			// fetched connection to make repository call.
			conn = ProvCommonUtil.getConnection(rqst);
			// Supported platforms and versions come from procedure headers; the unsupported
			// platform list stays empty.
			racProcedure = racSrcSelInput.getProcedure();
			certifiedPlatforms   = racProcedure.getHeader("supportedPlatform");
			certifiedVendorVersions = racProcedure.getHeader("supportedVersions");
			unsupportedVendorsVersions = racProcedure.getHeader("unsupportedVersions");
			defaultPlatform 		= racProcedure.getHeader("defaultPlatform");

			// The agent version string is passed to the wrapper unchanged.
			tgtUIWrapper = new TargetUIWrapper(
				rqst, 
				conn, 
				5, 
				certifiedPlatforms, 
				unsupportedPlatforms, 
				certifiedVendorVersions, 
				unsupportedVendorsVersions, 
				strAgentVersion);
				
			// set the return page URL 
			tgtUIWrapper.setSrchPageReturnURL(rqst, racSrcSelInput.getReturnUrl());
			
			// set the default selected type as the host
			tgtUIWrapper.setTypeSelVal("host");		

			// platform is optional
			tgtUIWrapper.setPlatformSelectedValue(defaultPlatform);
		
			//platform based search option
			tgtUIWrapper.setPlatformBasedSearch (true, true);
			
			//type based search option
			tgtUIWrapper.setTypeBasedSearch (true, false);
			
			// no targets with cluster query
			tgtUIWrapper.setTargetWithClusterQuery(false);
			
			// set the show warning message option
			tgtUIWrapper.setShowWarningMessage(false);

			// The wrapper is configured fully before it goes into the message, since the popup
			// reads it from there.
			tgtUIWrapper.setRenderBindingForTgtSelOpt(Boolean.FALSE);
			
			//set the prefix of the input fields
			tgtUIWrapper.setTableNameAndID("stageSelTgtSelId");

			// set the host name search box disabled flag and value
			tgtUIWrapper.setOnHostNameBasedSearch (false, false);
			
			// set the call back event
			tgtUIWrapper.setCallBackEvent("selectHostStageLocReturnEvent");
		
			// the search page is not in view only mode
			tgtUIWrapper.setViewOnlyModeOfPageBean(false);
			
			// Single selection matches processDetailsTgtsAdded, which uses only the first returned
			// target.
			tgtUIWrapper.setTableSelType("singleSel");
		
			//create the inter page message
			InterPageMessage ipMsg		= new InterPageMessage();
			HashMap			 hmp		= new HashMap();
			// The search page receives the wrapper under the key "targetWrapperBean".
			hmp.put("targetWrapperBean",tgtUIWrapper);	
			ipMsg.setBody (hmp);

			MessageManager msgMgr = MessageManager.getInstance(rqst);

			HashMap params = new HashMap();
			// The popup opens with its "go" event.
			params.put("event", "go");			

			String srchTgtPageURL = 
				TargetSelUtil.getURL (
				rqst, 
				"provcommon/targetsel/searchTarget", 
				null, 
				params);
				
			//launch the pop up
			srchTgtPageURLWithData = msgMgr.appendToURL (srchTgtPageURL, ipMsg);

		} catch(SQLException sqlExc)
		{
			// The failure is only logged; the empty URL makes handleEvent skip the popup.
			LOGGER.debug("Exception occured while accessing the repository."+sqlExc.getMessage());
			LOGGER.error(sqlExc);
		} finally {
			// close the sql obj instance
			JDBCUtil.close(conn);
		}
		return srchTgtPageURLWithData;
		
	}	
}
