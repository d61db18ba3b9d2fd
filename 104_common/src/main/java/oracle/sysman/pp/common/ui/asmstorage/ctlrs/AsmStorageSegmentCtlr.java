/*
 * Drives the ASM storage page segment, which edits disk group choices, ASM passwords and a table
 * of disk groups held in an AsmStorageSegmentBean. On each request, updateForm copies posted
 * fields into the bean, validate collects error titles and messages for the page, prepareData
 * rebuilds the Add Disk Group popup link, and handleEvent routes events. Launching the popup
 * passes the bean to the popup page through an inter-page message. On return, the new group is
 * read from the request or session and appended to the bean's table. Removal, table paging and
 * sorting change that same bean.
 */
package oracle.sysman.pp.common.ui.asmstorage.ctlrs;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emInternalSDK.core.provcommon.ui.ProvCommonUtil;
import oracle.sysman.emInternalSDK.core.provcommon.ui.beans.ProvCommonBaseBean;
import oracle.sysman.emInternalSDK.core.provcommon.util.ProvisioningUtil;
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageSegmentHandler;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.pp.common.ui.asmstorage.beans.AsmStorageSegmentBean;
import oracle.sysman.pp.common.ui.asmstorage.beans.DiskGroupBean;
import oracle.sysman.pp.common.ui.asmstorage.util.AsmStorageSegmentUtil;

import org.apache.log4j.Category;

/**
 * ASM Storage JSP Page Segment Controller
 */
public class AsmStorageSegmentCtlr extends PageSegmentHandler {

	/**
	 * Shared by every instance; each method logs through it and none keeps other per-request state
	 * in fields, so all request data lives in the PageSegmentContext and its bean.
	 */
	private static final Category LOGGER = Category.getInstance(AsmStorageSegmentCtlr.class);

	// Event constants
	private static final String EVENT_CLK_ADD_DISK_GROUP_LAUNCH = "addDiskGroupLaunch";

	/**
	 * Posted when the popup closes, and listed in updateFormFields among events whose form fields
	 * are not copied into the bean.
	 */
	private static final String EVENT_CLK_RETURN_FROM_ADD_DISK_GROUP = "retFromAddDiskGroup";

	/**
	 * Matched anywhere in the event name with indexOf, and the text after it is the disk group
	 * name, so "removeDiskGroup_DATA" removes "DATA".
	 */
	private static final String EVENT_REMOVE_DISK_GROUP = "removeDiskGroup_";

	// Rendering

	/**
	 * Method which renders the segment at the start.
	 * 
	 * @param psc
	 * @throws ServletException
	 * @throws IOException
	 */
	@Override
	protected void render(PageSegmentContext psc) throws ServletException, IOException {

		LOGGER.debug("AsmStorageSegmentCtlr.render : Method Entry");
		// The JSP path must be set before super.render, which renders the file set on the context.
		psc.setFileName("common/asmstorage/AsmStorage.jsp");
		super.render(psc);
		LOGGER.debug("AsmStorageSegmentCtlr.render : Method Exit");
	}

	// Init

	@Override
	protected void updateForm(PageSegmentContext psc) {
		LOGGER.debug("AsmStorageSegmentCtlr.updateForm : Method Entry");
		AsmStorageSegmentBean pageSegBean = (AsmStorageSegmentBean) psc.getPageSegmentBean();
		HttpServletRequest request = psc.getHttpServletRequest();
		// Reads the bean and request for the helper, which returns early when the bean is null.
		updateFormFields(request, pageSegBean);
		LOGGER.debug("AsmStorageSegmentCtlr.updateForm : Method Exit");
	}

	private void updateFormFields(HttpServletRequest request, AsmStorageSegmentBean pageSegBean) {
		LOGGER.debug("AsmStorageSegmentCtlr.updateFormFields : Method Entry");
		String formValue = null;
		if (pageSegBean == null) {
			LOGGER.debug("ASM bean is null, hence nothing to update. Returning");
			return;
		}
		String event = request.getParameter("event");
		String source = request.getParameter("source");

		// Paging is applied before the read-only check, so a read-only table can still be paged.
		if (("goto".equals(event)) && (pageSegBean.getTableName().equals(source))) {
			doTableGoto(pageSegBean, request);
		}

		// If this segment is readonly, nothing to update
		if(pageSegBean.isReadOnly())
		{
			LOGGER.debug("ASM bean is readonly, hence nothing to update. Returning");
			return;
		}

		// Don't need the further processing for
		// the event where diskgroup listing
		// is updated
		List eventsToIgnore = new ArrayList();
		eventsToIgnore.add("retFromSaveConfiguration");
		eventsToIgnore.add("saveConfigButtonClicked");
		eventsToIgnore.add(EVENT_CLK_RETURN_FROM_ADD_DISK_GROUP);
		eventsToIgnore.add("retFromAddStorage");
		eventsToIgnore.add("addStorageLaunch");

		// A null or empty event, or one from the list above, leaves the bean untouched; any other
		// event overwrites all three disk group fields, and a parameter missing from the request
		// sets that field to null.
		if (ProvisioningUtil.isNullOrEmpty(event) == false && eventsToIgnore.contains(event) == false) {
			LOGGER.debug("Event : " + event);                              
			
			String giDiskGroup = request.getParameter("giDiskGroup");
			String datafilesDiskGroup = request.getParameter("datafilesDiskGroup");
			String recoveryDiskGroup = request.getParameter("recoveryDiskGroup");
			String asmPassword = request.getParameter("asmPassword");
			String asmCfmPassword = request.getParameter("asmCfmPassword");
			
			pageSegBean.setGiDiskGroup(giDiskGroup);
			pageSegBean.setDatafilesDiskGroup(datafilesDiskGroup);
			pageSegBean.setRecoveryDiskGroup(recoveryDiskGroup);
			// A posted value of exactly six asterisks, compared ignoring case, keeps the stored
			// password, so redisplaying the field does not replace the real password.
			if (asmPassword != null && asmPassword.equalsIgnoreCase("******") == false)
				pageSegBean.setAsmPassword(asmPassword);
			if (asmCfmPassword != null && asmCfmPassword.equalsIgnoreCase("******") == false)
				pageSegBean.setAsmCfmPassword(asmCfmPassword);

			
			LOGGER.debug("Saved values: " + giDiskGroup + datafilesDiskGroup + recoveryDiskGroup);
			
		} else {
			LOGGER.debug("Event is " + event + ", so returning");
			return;
		}
	}

	/**
	 * Called every time the segment's prepareData() is invoked i.e. for all
	 * events.
	 * 
	 * @param psc
	 * @return
	 */
	@Override
	protected PageForward prepareData(PageSegmentContext psc) {

		LOGGER.debug("AsmStorageSegmentCtlr.prepareData : Method Entry");
		// Rebuilt on every prepareData call so the bean always holds the popup launch script
		// before the segment renders.
		setAddDiskGroupButtonLink(psc);
		return super.prepareData(psc);
	}

	private void setAddDiskGroupButtonLink(PageSegmentContext psc)
	{
		AsmStorageSegmentBean asmSegBean = (AsmStorageSegmentBean) psc.getPageSegmentBean();
		// Link for Add Disk Group popup
		String consolePath = ProvCommonUtil.getConsolePath(psc.getHttpServletRequest());

		// The popup posts back to the console with the launch event, so with console path P the
		// URL is P + "page/rfs/postBackWithEvent$event=addDiskGroupLaunch".
		String thisUrl = consolePath + "page/rfs/postBackWithEvent$event="
						+ EVENT_CLK_ADD_DISK_GROUP_LAUNCH;

		// Stored as a JavaScript openWindow call string that the page uses as the button's action,
		// with a 750 by 550 dialog window.
		String addDiskGroupLink = "openWindow(top, \"" + thisUrl
						+ "\", \"lovWindow\", {width:750, height:550}, true, \"dialog\", \"\")";

		asmSegBean.setAddDiskGroupPopupLaunchStr(addDiskGroupLink);
		LOGGER.debug("Adding disk group launch link: " + addDiskGroupLink);
	}

	@Override
	protected PageForward handleEvent(PageSegmentContext psc) {
		LOGGER.debug("\n\n\nAsmStorageSegmentCtlr.handleEvent : Method Entry");
		PageForward pageForward = null;
		HttpServletRequest request = psc.getHttpServletRequest();
		String event = request.getParameter("event");
		String source = request.getParameter("source");
		AsmStorageSegmentBean asmSegBean = (AsmStorageSegmentBean) psc.getPageSegmentBean();
		// Fills the link when the bean has none yet.
		if (ProvisioningUtil.isNullOrEmpty(asmSegBean.getAddDiskGroupPopupLaunchStr()))
			setAddDiskGroupButtonLink(psc);
		// Null event and source become empty strings so the equals checks below never see null.
		event = (event == null) ? "" : event;
		source = (source == null) ? "" : source;
		LOGGER.debug("%%% Event for current request = " + event + " %%%");
		LOGGER.debug("%%% Source for current request = " + source + " %%%");

		// Add disk group launch

		if (EVENT_CLK_ADD_DISK_GROUP_LAUNCH.equals(event)) {
			LOGGER.debug("AsmStorageSegmentCtlr.handleEvent() :addDiskGroupLaunch");
			pageForward = handleAddDiskGroupLaunch(psc);

			// The launch forward is returned at once, skipping super.handleEvent and the request
			// attribute set at the end.
			return pageForward;
		} else if (EVENT_CLK_RETURN_FROM_ADD_DISK_GROUP.equals(event)) {
			LOGGER.debug("AsmStorageSegmentCtlr.handleEvent() :retFromAddDiskGroup");
			handleReturnFromAddDiskGroup(psc);
		} else if ((event != null) && (event.indexOf(EVENT_REMOVE_DISK_GROUP) != -1)) {
			handleDiskGroupRemoval(event, psc);
		} else {
			if (("goto".equals(event))
							&& (asmSegBean.getTableName().equals(source))) {
				doTableGoto(asmSegBean, request);
				// Returning null here skips super.handleEvent for table paging.
				return null;
			}

			if ("sort".equals(event)) {
				doSort(asmSegBean, request);
			}
		}
		pageForward = super.handleEvent(psc);
		// Puts the bean in the request under the key the popup launch and validate also use, so
		// the page can read it after handling.
		request.setAttribute("ASM_STORAGE_SEGMENT_BEAN", asmSegBean);
		LOGGER.debug("AsmStorageSegmentCtlr.handleEvent : Page forward = " + pageForward);

		return pageForward;
	}

	private void handleDiskGroupRemoval(String event, PageSegmentContext psc) {
		psc.getHttpServletRequest();
		AsmStorageSegmentBean asmSegBean = (AsmStorageSegmentBean) psc
						.getPageSegmentBean();

		LOGGER.info("AsmStorageSegmentCtlr : handleDiskGroupRemoval: Hosts = " + event);
		try {
			// An event equal to the bare prefix yields an empty name, which is still passed to
			// removeDiskGroup.
			if (event != null && event.equals("") == false) {
				String diskForRemoval = event
								.substring(event.indexOf(EVENT_REMOVE_DISK_GROUP)
												+ EVENT_REMOVE_DISK_GROUP.length());
				LOGGER.info("AsmStorageSegmentCtlr: Disk group to be deleted = "
								+ diskForRemoval);
				asmSegBean.removeDiskGroup(diskForRemoval);
			}
		} catch (Exception e) {
			LOGGER.error("Exception while trying to delete disk group", e);
		}
	}

	private PageForward handleAddDiskGroupLaunch(PageSegmentContext psc) {
		HttpServletRequest request = psc.getHttpServletRequest();
		AsmStorageSegmentBean asmSegBean = (AsmStorageSegmentBean) psc.getPageSegmentBean();

		HashMap map = new HashMap();
		// The segment bean travels to the popup in the message body under the same key set on the
		// request in handleEvent.
		map.put("ASM_STORAGE_SEGMENT_BEAN", asmSegBean);
		InterPageMessage ipm = new InterPageMessage();
		ipm.setBody(map);
		MessageManager msgMgr = MessageManager.getInstance(request);

		String pageName = "common/asmstorage/AddDiskGroupPopup";                              
		Map props = new HashMap();

		String cPath = ProvCommonUtil.getConsolePath(request);
		String popupURL = cPath + URLUtil.getURL(pageName, props);
		// Appends the message to the popup URL so the popup page can read it from that URL.
		popupURL = msgMgr.appendToURL(popupURL, ipm);

		return new PageForward(popupURL, true);
	}

	private void handleReturnFromAddDiskGroup(PageSegmentContext psc) {
		AsmStorageSegmentBean asmSegBean = (AsmStorageSegmentBean) psc
						.getPageSegmentBean();

		HttpServletRequest request = psc.getHttpServletRequest();
		// The popup's result is looked up first in the request, then in the session; if neither
		// has it, nothing changes.
		DiskGroupBean dgBean = (DiskGroupBean) request
						.getAttribute("DISK_GROUP_BEAN");

		if (dgBean == null) { 														
			HttpSession session = request.getSession();

			dgBean = (DiskGroupBean) session
							.getAttribute("DISK_GROUP_BEAN");

		}

		if (dgBean == null)
			return;

		boolean diskGroupAlreadyPresent = asmSegBean.containsDiskGroup(dgBean.getDiskGroupName());
		// A group whose name is already in the table is ignored, so returning twice does not add a
		// duplicate row.
		if (diskGroupAlreadyPresent)
			return;

		// Row layout, by index: 0 name, 1 disk list, 2 redundancy as an Integer, 3 redundancy
		// text, 4 disk stamp list on Windows or discovery string otherwise; the log below reads
		// all five.
		List aList = new ArrayList();
		aList.add(dgBean.getDiskGroupName());
		// Manual entry takes the disk list typed by the user, otherwise the list built from the
		// selected table rows.
		if (dgBean.isManualEntry())
			aList.add(dgBean.getDiskList());
		else
			aList.add(dgBean.getDiskListFromTable());
		aList.add(Integer.valueOf(dgBean.getRedundancy()));
		aList.add(dgBean.getRedundancyString());
		if (dgBean.isWindows()) {
			if (dgBean.isManualEntry())
				aList.add(dgBean.getDiskStampList());
			else
				aList.add(dgBean.getDiskStampListFromTable());
		} else
			aList.add(dgBean.getDiscoveryString());

		LOGGER.debug("Adding disk group: " + aList.get(0) + aList.get(1) + aList.get(2)
						+ aList.get(3) + aList.get(4));

		asmSegBean.addDiskGroup(aList);
		// Jumps to the last page so the newly added row is visible.
		asmSegBean.moveToLastPage();
		return;
	}

	@Override
	protected void validate(PageSegmentContext psc) {
		HttpServletRequest request = psc.getHttpServletRequest();
		String event = null;
		List validationEvents = null;

		event = request.getParameter("event");
		event = (event == null) ? "" : event;
		
		AsmStorageSegmentBean asmSegBean = (AsmStorageSegmentBean) psc.getPageSegmentBean();
		// No bean, a read-only bean, or a bean with GI, datafiles and SIHA all disabled skips
		// validation, leaving MSG_LIST unset for this segment.
		if(asmSegBean == null)
		{
			LOGGER.debug("ASM Seg bean is null, hence nothing to validate. Returning");
			return;
		}
		
		// If this segment is readonly, no validation
		// required
		if(asmSegBean.isReadOnly())
		{
			LOGGER.debug("ASM Seg bean is read only, hence nothing to validate. Returning");
			return;
		}
		// If none of GI, datafiles or SIHA is enabled, no validation required
		if(asmSegBean.isGiEnabled() == false && 
		   asmSegBean.isDatafilesEnabled() == false &&
		   asmSegBean.isSIHA() == false)
		{
			LOGGER.debug("ASM Seg bean is read only, hence nothing to validate. Returning");
			return;
		}
		
		// Validation runs regardless of this flag
		asmSegBean.isValidateForAllEvents();
		ResourceBundle crb = ProvCommonUtil.getResourceBundle(request);
		List titleList = new ArrayList();
		List msgList = new ArrayList();
		List errorTypeList = new ArrayList();
		List retList = new ArrayList();
		// An empty disk table yields a single error and skips the disk group checks, since groups
		// are checked only when disks exist.
		if (asmSegBean.isDiskTableEmpty()) {
			titleList.add(crb.getString("ASM_STORAGE_DISK_TABLE_EMPTY_TITLE"));
			msgList.add(crb.getString("ASM_STORAGE_DISK_TABLE_EMPTY_ERROR"));
			// Each error adds one entry to each of the three lists, keeping them parallel, and
			// TRUE marks the entry's error type.
			errorTypeList.add(Boolean.TRUE);
		}
		else
		{
			// Disk Groups need to be validated only when 
			// Disks are present
			if(asmSegBean.isGiEnabled())
			{
				String giDiskGroup = asmSegBean.getGiDiskGroup();
				if (ProvisioningUtil.isNullOrEmpty(giDiskGroup)) {
					titleList.add(crb.getString("ASM_STORAGE_GI_DISK_GROUP_EMPTY_TITLE"));
					msgList.add(crb.getString("ASM_STORAGE_GI_DISK_GROUP_EMPTY_ERROR"));
					errorTypeList.add(Boolean.TRUE);
				}
			}
			if(asmSegBean.isDatafilesEnabled())
			{
				String datafilesDiskGroup = asmSegBean.getDatafilesDiskGroup();
				if (ProvisioningUtil.isNullOrEmpty(datafilesDiskGroup)) {
					titleList.add(crb.getString("ASM_STORAGE_RAC_DISK_GROUP_EMPTY_TITLE"));
					msgList.add(crb.getString("ASM_STORAGE_RAC_DISK_GROUP_EMPTY_ERROR"));
					errorTypeList.add(Boolean.TRUE);
				}
		
				// The recovery group is checked only when datafiles are enabled as well.
				if(asmSegBean.isRecoveryEnabled())
				{
					String recoveryDiskGroup = asmSegBean.getRecoveryDiskGroup();
					if (ProvisioningUtil.isNullOrEmpty(recoveryDiskGroup)) {
						titleList.add(crb.getString("ASM_STORAGE_REC_DISK_GROUP_EMPTY_TITLE"));
						msgList.add(crb.getString("ASM_STORAGE_REC_DISK_GROUP_EMPTY_ERROR"));
						errorTypeList.add(Boolean.TRUE);
					}
				}
				
			}
		}
		
		// Null passwords become empty strings before the password check, which adds its own
		// entries to the same lists.
		String cfmPassword = asmSegBean.getAsmCfmPassword() != null?asmSegBean.getAsmCfmPassword():"";
		String password = asmSegBean.getAsmPassword() != null?asmSegBean.getAsmPassword():"";
		
		AsmStorageSegmentUtil.validateASMPassword(password, cfmPassword,
						titleList, msgList, errorTypeList, crb);

		// With no errors retList stays empty, and an empty list is still stored as MSG_LIST.
		if (titleList.size() > 0 && msgList.size() > 0) {
			// MSG_LIST holds the three parallel lists in order: titles, messages, error types.
			retList.add(titleList);
			retList.add(msgList);
			retList.add(errorTypeList);
		}
		psc.setAttribute("MSG_LIST", retList);
		request.setAttribute("ASM_STORAGE_SEGMENT_BEAN", asmSegBean);
	}

	private void doTableGoto(ProvCommonBaseBean bean, HttpServletRequest request) {
		int startIdx = 0;
		String currentValue = null;
		currentValue = request.getParameter("value");
		LOGGER.debug("Current Value: " + currentValue);
		if (currentValue != null) {
			// A non-numeric value makes parseInt throw NumberFormatException; a missing value
			// starts the table at row index 0, and "20" starts it at 20.
			startIdx = Integer.parseInt(currentValue);
		}

		bean.setStart(startIdx);
	}

	private void doSort(ProvCommonBaseBean bean, HttpServletRequest request) {
		String sortState = request.getParameter("state");
		String colIdxStr = request.getParameter("value");
		// The sort state and the column index, both still strings, are passed on as posted, with
		// no parsing here.
		bean.handleTableSort(sortState, colIdxStr);
	}
}
