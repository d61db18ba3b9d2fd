/*
 * Runs the popup page that collects a new ASM disk group definition and returns it to the page
 * that opened the popup. The working state is one DiskGroupBean, kept under "DISK_GROUP_BEAN" in
 * both the request and the session so that it survives across popup requests. On each request,
 * handleEvent first obtains that bean, seeding a fresh one when an inter-page message delivers a
 * segment bean. It then copies the submitted form fields into the bean and dispatches on the
 * "event" parameter. "ok" validates the bean and forwards to an intermediate page with a return
 * URL. "search" submits a disk-discovery job, and "goto", "sort" and "refresh" update the bean in
 * place.
 */
package oracle.sysman.pp.common.ui.asmstorage.ctlrs;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emInternalSDK.core.provcommon.ui.ProvCommonMessageHandler;
import oracle.sysman.emInternalSDK.core.provcommon.ui.ProvCommonUtil;
import oracle.sysman.emInternalSDK.core.provcommon.ui.beans.ProvCommonBaseBean;
import oracle.sysman.emInternalSDK.core.provcommon.util.ProvisioningUtil;
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.oii.oiix.OiixFunctionOps;
import oracle.sysman.pp.common.ui.asmstorage.beans.AsmStorageSegmentBean;
import oracle.sysman.pp.common.ui.asmstorage.beans.DiskGroupBean;
import oracle.sysman.pp.common.ui.asmstorage.util.AsmStorageSegmentUtil;

import org.apache.log4j.Category;

public class AddDiskGroupPopupCtlr extends PageHandler
{
	/**
	 * Instance field, not static, so each controller instance creates its own logger lookup.
	 */
	Category LOGGER = Category.getInstance(AddDiskGroupPopupCtlr.class);
	/**
	 * Event names compared against the request's "event" parameter in handleEvent.
	 */
	private static final String EVENT_CANCEL       = "cancel";
	private static final String EVENT_OK           = "ok";
	private static final String EVENT_SEARCH           = "search";
	private static final String CALLING_PAGE_URL   = "callingPageURL";
	private static final String EVENT_REFRESH   = "refresh";
	
    private static final String MSG           = "msg";
    private static final String TITLE         = "title";
    private static final String ERROR         = "error";
    private static final String RENDERED      = "rendered";
    private static final String MSG_TYPE      = "msgType";
    private static final String MSG_INFO      = "msgInfo";
	

	/**
	 * A null result from the branches keeps the framework on the popup page; only cancel, a valid
	 * ok and the default branch can supply a forward.
	 */
	@Override
	protected PageForward handleEvent(PageInfo pageInfo)
			throws IOException, ServletException {
		LOGGER.debug("AddDiskGroupPopupCtlr.handleEvent() : called...");
		PageForward pageForward = null;

		HttpServletRequest request = pageInfo.getServletRequest();

		AsmStorageSegmentBean asmSegBean = null;
		// When the popup is first opened, the message body is expected to be a Map holding the
		// segment bean. A body of another type is ignored through the caught ClassCastException
		// and leaves asmSegBean null, so any stored bean is reused.
		InterPageMessage ipMsg = MessageManager.consumeMessage(request);
		if (ipMsg != null) {
			try {
				Map params = (Map) ipMsg.getBody();
				asmSegBean = (AsmStorageSegmentBean) params
						.get("ASM_STORAGE_SEGMENT_BEAN");
			} catch (ClassCastException ce) {
				// Do Nothing
			}
		}

		// A non-null segment bean always causes a new DiskGroupBean to replace the stored one;
		// otherwise the request or session copy is used.
		DiskGroupBean dgBean = getDiskGroupBean(request, asmSegBean);

		String event = request.getParameter("event");
		String source = request.getParameter("source");

		LOGGER.debug("AddDiskGroupPopupCtlr.handleEvent() : Event fired is "
				+ event + " ,Source : " + source);

		// Form values are copied into the bean for every named event except refresh. A refresh
		// poll, or a request with no event, leaves the bean's fields as they were.
		if (!ProvisioningUtil.isNullOrEmpty(event) && !EVENT_REFRESH.equals(event))
			updateForm(pageInfo);

		if (EVENT_CANCEL.equals(event))  
			pageForward = doCancel(pageInfo);  		
		else if (EVENT_OK.equals(event))
			pageForward = prepareReturn(pageInfo);
		else if (("goto".equals(event))
				&& (dgBean.getTableName().equals(source))) {
			doTableGoto(dgBean, request);
			return null;
		} else if ("sort".equals(event))
			doSort(dgBean, request);
		else if (EVENT_SEARCH.equals(event)){
			handleSearchClicked(pageInfo);
		} else if (EVENT_REFRESH.equals(event)){
			// The boolean result is discarded.
			dgBean.isDiskInfoRetrieved(request);
		} else {
			// Pass back to framework for any default processing for 'event'
			pageForward = super.handleEvent(pageInfo);
		}
		
		// getSession() creates a session if none exists yet.
		request.getSession();
		request.setAttribute("DISK_GROUP_BEAN", dgBean);

		return pageForward;
	}

	/**
	 * An invalid discovery string blocks the job only on non-Windows targets; on Windows the job
	 * is submitted regardless.
	 */
	private void handleSearchClicked(PageInfo pageInfo) {
		HttpServletRequest request = pageInfo.getServletRequest();
		DiskGroupBean dgBean = getDiskGroupBean(request, null);
		String discoveryString = dgBean.getDiscoveryString();
		boolean validDiscoveryString = validateDiscoveryString(discoveryString);
		if (!validDiscoveryString && dgBean.isNotWindows()) {
			ProvCommonMessageHandler.addErrorMsg(request,
					"ASM_STORAGE_INVALID_DISCOVERY_STRING_TITLE",
					"ASM_STORAGE_INVALID_DISCOVERY_STRING_ERROR");
		} else {
			submitAsmJob(request, dgBean);
		}
	}

	/**
	 * On success both flags are cleared, marking disk discovery as pending. On failure both are
	 * set, so processing counts as finished and no result is awaited.
	 */
	private void submitAsmJob(HttpServletRequest request, DiskGroupBean dgBean) {
		LOGGER.debug("Submitting ASM job");
		boolean success = AsmStorageSegmentUtil.submitAsmJob(request, dgBean);
		if (success) {
			LOGGER.debug("ASM job submission successful");
			dgBean.setProcessingComplete(false);
			dgBean.setDiskInfoRetrieved(false);
		} else {
			LOGGER.debug("ASM job submission failed");
			dgBean.setProcessingComplete(true);
			dgBean.setDiskInfoRetrieved(true);
		}

	}

	//e.g. /dev/sdc1	/dev/sdd1	/dev/sdd2 	/dev/sdc*1	/dev/sdc1*	/dev/
	private boolean validateDiscoveryString(String discString) {
		String badCharList = "!@%^&()+=|`~[{]};'\"<>?#$, ";
		boolean result = true;
		if (ProvisioningUtil.isNullOrEmpty(discString)) {
			result = false;
		} else if (!(ProvCommonUtil.validateForBadCharacter(discString,
				badCharList) && ((discString.indexOf("*") == -1) || (discString
				.indexOf("*") == (discString.length() - 1))))) {
			result = false;
		}
		return result;
	}
	
	/**
	 * Expects updateForm to have run in handleEvent already. On failed validation it returns null
	 * so the popup redisplays with its error messages. Otherwise it builds the return URL carrying
	 * event "retFromAddDiskGroup" and the bean, and stores the bean in the request and session for
	 * the intermediate page.
	 */
	private PageForward prepareReturn(PageInfo pageInfo) {

		HttpServletRequest request = pageInfo.getServletRequest();
		DiskGroupBean dgBean = getDiskGroupBean(request, null);

		boolean isValid = doValidation(pageInfo, dgBean);

		if (!isValid)
			return null;

		HashMap params = new HashMap();
		params.put("event",
				"retFromAddDiskGroup");
		params.put("DISK_GROUP_BEAN", dgBean);
		String pageName = dgBean.getReturnUrl();
		Map props = pageInfo.getProperties();
		String cPath = ProvCommonUtil.getConsolePath(pageInfo
				.getServletRequest());
		String callingPageURL = cPath + URLUtil.getURL(pageName, props, params);
		request.setAttribute(CALLING_PAGE_URL, callingPageURL);
		HttpSession session =  request.getSession();
		request.setAttribute("DISK_GROUP_BEAN", dgBean);
		session.setAttribute("DISK_GROUP_BEAN", dgBean);
		return new PageForward("common/asmstorage/intermediatePage");
	}

	/**
	 * Pre-requisite: updateForm() and updateMulSelValues() must be called prior
	 * to this method
	 */
	private boolean doValidation(PageInfo pageInfo, DiskGroupBean dgBean) {

		HttpServletRequest request = pageInfo.getServletRequest();

		// Every check below runs even after an earlier one fails, so all applicable error messages
		// are added in one pass.
		boolean returnVal = true;


		String badCharList = "!@%^&*()+=|`~[{]};'\"<>?#$ ";
		boolean manualEntry = dgBean.isManualEntry();
		String diskGroupName = dgBean.getDiskGroupName();
		int redundancy = dgBean.getRedundancy();
		String diskList = "";
		String diskStampList = "";
        String regex = "";

	    if(manualEntry){
	    	diskList = dgBean.getDiskList();
	       if(dgBean.isWindows()){
	    	   // Windows disk list: it must start with one or more backslashes, may contain
	    	   // letters, digits, underscores, backslashes and commas, and must end in a letter or
	    	   // digit.
	    	   regex = "^[\\\\]+[A-Za-z0-9_\\\\,]+[A-Za-z0-9]+$";
	       }else{
	    	   // For example, "/dev/sdc1,/dev/sdd1" matches, while "/dev/sdc1," fails because the
	    	   // last character must be a letter or digit.
	    	   regex = "^[/]+[A-Za-z0-9/,_]+[A-Za-z0-9]+$";
	       }
	    	if (ProvisioningUtil.isNullOrEmpty(diskList)) {
	    		ProvCommonMessageHandler.addErrorMsg(request,
	    				"ASM_STORAGE_EMPTY_DISK_LIST_TITLE",
	    				"ASM_STORAGE_EMPTY_DISK_LIST_ERROR");
				returnVal = false;
			} else if (!diskList.trim().matches(regex)) {
				ProvCommonMessageHandler
						.addErrorMsg(
								request,
								"ASM_STORAGE_INVALID_DISK_LIST_TITLE",
								"ASM_STORAGE_INVALID_DISK_LIST_ERROR");
				returnVal = false;
			}
	       if(dgBean.isWindows()){
		       diskStampList = dgBean.getDiskStampList();
		       if(ProvisioningUtil.isNullOrEmpty(diskStampList)){
		    	   ProvCommonMessageHandler. addErrorMsg(request, "ASM_STORAGE_EMPTY_DISK_STAMP_LIST_TITLE", "ASM_STORAGE_EMPTY_DISK_STAMP_LIST_ERROR");
					returnVal = false;
		       }else{
					// Stamp list: at least three characters, with a letter or digit at both ends
					// and commas allowed only in between.
					regex = "^[A-Za-z0-9]+[A-Za-z0-9,]+[A-Za-z0-9]+$";
					if (!diskStampList.trim().matches(regex)) {
						ProvCommonMessageHandler
								.addErrorMsg(
										request,
										"ASM_STORAGE_INVALID_DISK_STAMP_LIST_TITLE",
										"ASM_STORAGE_INVALID_DISK_STAMP_LIST_ERROR");
						returnVal = false;
					}
				// Check on number of disks and number of Disk Stamps entered
				String disks[] = diskList.split(",");
				String diskStamps[] = diskStampList
						.split(",");
				if (disks.length != diskStamps.length) {
					ProvCommonMessageHandler
							.addErrorMsg(
									request,
									"ASM_STORAGE_DISKS_DISKSTAMPS_MISMATCH_TITLE",
									"ASM_STORAGE_DISKS_DISKSTAMPS_MISMATCH_ERROR");
					returnVal = false;
				}

	       }
	       }
	    } else {
	    	// Table mode: the disk list is built from the rows selected in the table rather than
	    	// typed text.
	    	diskList = dgBean.getDiskListFromTable();
			if (ProvisioningUtil.isNullOrEmpty(diskList)) {
				ProvCommonMessageHandler.addErrorMsg(request,
						"ASM_STORAGE_NO_DISKS_SELECTED_TITLE",
						"ASM_STORAGE_NO_DISKS_SELECTED_ERROR");
				returnVal = false;
			} else if (dgBean.isWindows()) {
				diskStampList = dgBean.getDiskStampListFromTable();
				int noOfDisks = diskList.split(",").length;
				// An empty stamp list counts as zero stamps and always triggers the mismatch error
				// below.
				int noOfDiskStamps = ProvisioningUtil.isNullOrEmpty(diskStampList) ? 0
						: diskStampList.split(",").length;
				if (ProvisioningUtil.isNullOrEmpty(diskStampList) || noOfDisks != noOfDiskStamps) {
					ProvCommonMessageHandler
							.addErrorMsg(
									request,
									"ASM_STORAGE_DISKS_DISKSTAMPS_MISMATCH_TITLE",
									"ASM_STORAGE_DISKS_DISKSTAMPS_MISMATCH_TABLE_ERROR");
					returnVal = false;
				} else {
					// Each stamp, after trimming, must be purely alphanumeric and start with
					// "ORCLDISK". A stamp failing both checks adds two messages.
					regex = "[A-Za-z0-9]+";
					String disks[] = diskStampList.split(",");
					for (int i = 0; i < disks.length; i++) {
						if(!disks[i].trim().matches(regex)){
							ProvCommonMessageHandler
									.addErrorMsg(
											request,
											"ASM_STORAGE_INVALID_DISK_STAMP_LIST_TITLE",
											"ASM_STORAGE_INVALID_DISK_STAMP_LIST_ERROR");
							returnVal = false;
						}
						if (!disks[i].trim().startsWith("ORCLDISK")){
							ProvCommonMessageHandler
									.addErrorMsg(
											request,
											"ASM_STORAGE_INVALID_DISK_STAMP_LIST_TITLE",
											"ASM_STORAGE_INVALID_DISK_STAMP_PREFIX");
							returnVal = false;
						}
					}
				} 
			}
	    }
	    // Name rule: it starts with a letter, is at least three characters long, ends in a letter
	    // or digit, and uses only letters, digits and underscores. The 30-character limit is
	    // checked on the untrimmed name.
	    regex = "^[A-Za-z]+[A-Za-z0-9_]+[A-Za-z0-9]+$";
		if (ProvisioningUtil.isNullOrEmpty(diskGroupName)) {
				ProvCommonMessageHandler.addErrorMsg(request,
						"ASM_STORAGE_EMPTY_DISKGROUP_NAME_TITLE",
						"ASM_STORAGE_EMPTY_DISKGROUP_NAME_ERROR");
				returnVal = false;
		}else {
				if (!diskGroupName.trim().matches(regex)
						|| diskGroupName.length() > 30) {
					ProvCommonMessageHandler
							.addErrorMsg(
									request,
									"ASM_STORAGE_INVALID_DISKGROUP_NAME_TITLE",
									"ASM_STORAGE_INVALID_DISKGROUP_NAME_ERROR");
					returnVal = false;
				}
			

			// Check if diskgroup name already exists
			Map existGroups = dgBean.getExistGroups();
			Iterator groups = existGroups.keySet().iterator();
			while (groups.hasNext()) {
				String group = (String) groups.next();
				if (group.equalsIgnoreCase(diskGroupName)) {
					ProvCommonMessageHandler.addErrorMsg(request,
					"ASM_STORAGE_DUPLICATE_DISKGROUP_NAME_TITLE",
					"ASM_STORAGE_DUPLICATE_DISKGROUP_NAME_ERROR",
							new Object[] { diskGroupName });
					returnVal = false;
				}
			}
		}

		// Only redundancy codes 1, 2 and 3 are accepted.
		if (redundancy != 1
				&& redundancy != 2
				&& redundancy != 3) {
			ProvCommonMessageHandler
					.addErrorMsg(request,
							"ASM_STORAGE_INVALID_REDUNDANCY_TITLE",
							"ASM_STORAGE_INVALID_REDUNDANCY_ERROR");
			returnVal = false;
		}

		if (!ProvisioningUtil.isNullOrEmpty(diskList)) {

			String disks[] = diskList.split(",");
			int size = disks.length;

			String redundancyStr = dgBean.getRedundancyString();

			// Redundancy 2 needs at least two disks and 3 needs at least three. For example,
			// redundancy 3 with "/a,/b" gives size 2 and an error naming 3 as the minimum.
			if (((redundancy == 2) && (size < 2))
					|| ((redundancy == 3) && (size < 3))) {
				ProvCommonMessageHandler.addErrorMsg(request,

				"ASM_STORAGE_INSUFFICIENT_DISKS_TITLE",
						"ASM_STORAGE_INSUFFICIENT_DISKS_ERROR",
						new Object[] { redundancyStr,
								Integer.valueOf((redundancy == 2) ? 2
										: 3) });
				returnVal = false;
			}

			// Each disk must start with the path separator and must not end with it
			String pathSep = "/";
			
			 if (dgBean.isWindows())
			      pathSep = "\\";
			String invalidDisks = "";
			for (int i = 0; i < size; i++) {
				if (!disks[i].startsWith(pathSep)
						|| disks[i].endsWith(pathSep)) {
					// Offending paths are joined with a trailing comma, which the substring below
					// strips; "/dev/x/" and "dev/y" become "/dev/x/,dev/y".
					invalidDisks += disks[i] + ",";
				}
			}
			if (!invalidDisks.equals("")) {
				invalidDisks = invalidDisks.substring(0, invalidDisks.length()
						- 1);
				ProvCommonMessageHandler.addErrorMsg(request,
						"ASM_STORAGE_INVALID_DISKS_TITLE",
						"ASM_STORAGE_INVALID_DISKS_ERROR",
						new Object[] { invalidDisks, pathSep });
				returnVal = false;
			}
			
			// Two entries clash when they are equal or one is a directory prefix of the other.
			// "/dev" and "/dev/sdc1" produce "/dev--/dev/sdc1", while "/dev/sd" and "/dev/sdc1" do
			// not clash because the separator is required.
			String separator = "--";

			List duplicateDisks = new ArrayList();
			//Check if duplicate in the entered list itself
			for (int i = 0; i < size; i++) {
				for (int k = i + 1; k < size; k++) {
					if (disks[i].equals(disks[k])
							|| disks[i].startsWith(disks[k] + pathSep)
							|| disks[k].startsWith(disks[i] + pathSep)) {

						String duplicateEntry = disks[i] + separator
								+ disks[k];
						duplicateDisks.add(duplicateEntry);
					}
				}
			}

			// Check for duplicates from existing diskgroups
			Map existGroups = dgBean.getExistGroups();
			// Each existing group's value is its comma-separated disk list; clashes found here are
			// recorded as "new--existing(group)".
			Iterator groups = existGroups.keySet().iterator();
			while (groups.hasNext()) {
				String group = (String) groups.next();
				String diskListStr = (String) existGroups.get(group);
				String[] diskArray = diskListStr
						.split(",");

				for (int i = 0; i < size; i++) {
					for (int k = 0; k < diskArray.length; k++) {
						if (disks[i].equals(diskArray[k])
								|| disks[i].startsWith(diskArray[k] + pathSep)
								|| diskArray[k].startsWith(disks[i] + pathSep)) {

							String duplicateEntry = disks[i] + separator
									+ diskArray[k]
									+ "(" + group
									+ ")";
							duplicateDisks.add(duplicateEntry);
						}
					}
				}
			}

			// All clashes from both passes are reported together in a single message, joined by ",
			// ".
			if (!duplicateDisks.isEmpty()) {
				String duplicateDiskStr = OiixFunctionOps.implodeList(
						(String[]) duplicateDisks
								.toArray(new String[0]),
						", ");
				ProvCommonMessageHandler.addErrorMsg(request,
						"ASM_STORAGE_DUPLICATED_DISKS_TITLE",
						"ASM_STORAGE_DUPLICATED_DISKS_ERROR",
						new Object[] { duplicateDiskStr });
				returnVal = false;
			}
		}

		return returnVal;
	}

	/**
	 * Cancel skips validation and builds the return URL with no extra parameters, so the calling
	 * page receives no disk group.
	 */
	private PageForward doCancel(PageInfo pageInfo) {

		HttpServletRequest request = pageInfo.getServletRequest();
		DiskGroupBean dgBean = getDiskGroupBean(request, null);

		String cPath = ProvCommonUtil.getConsolePath(pageInfo
				.getServletRequest());
		String callingPageURL = cPath
				+ URLUtil.getURL(dgBean.getReturnUrl(),
						pageInfo.getProperties(), new HashMap());
		request.setAttribute(CALLING_PAGE_URL, callingPageURL);

		PageForward pageForward = new PageForward(
		"common/asmstorage/intermediatePage");

		return pageForward;
	}

	/**
	 * Lookup order is the request attribute, then the session attribute. A new bean is built when
	 * neither holds one or when a segment bean is passed. Without a segment bean, the new bean is
	 * created with the Windows flag false.
	 */
	private DiskGroupBean getDiskGroupBean(HttpServletRequest request,
			AsmStorageSegmentBean asmSegBean) {

		DiskGroupBean dgBean = (DiskGroupBean) request
				.getAttribute("DISK_GROUP_BEAN");
		
		
		HttpSession session =  request.getSession();
		if(dgBean==null){
			dgBean = (DiskGroupBean) session.getAttribute("DISK_GROUP_BEAN");
		}

		
		if (dgBean == null || asmSegBean != null) {
			dgBean = new DiskGroupBean(request, asmSegBean != null && asmSegBean.isWindows());

			// Existing groups are collected only from entries with a non-empty disk list;
			// doValidation later checks names and disks against them.
			Map existGroups = dgBean.getExistGroups();
			if (null != asmSegBean) {

				dgBean.setReturnUrl(asmSegBean.getReturnUrl());
				dgBean.setUsername(asmSegBean.getUsername());
				dgBean.setPassword(asmSegBean.getPassword());
				dgBean.setProcGUID(asmSegBean.getProcGUID());
				dgBean.setTargetHosts(asmSegBean.getTargetHosts());

				Map diskgroupData = asmSegBean.getDiskGroupData();

				Iterator groupNames = diskgroupData.keySet().iterator();
				while (groupNames.hasNext()) {
					String groupname = (String) groupNames.next();
					Map data = (Map) diskgroupData.get(groupname);
					String diskListTemp = (String) data.get("diskList");
					if (!ProvisioningUtil.isNullOrEmpty(diskListTemp)) {
						existGroups.put(groupname, diskListTemp);
					}
				}
			}
			
			// On Windows, disk discovery starts as soon as the bean is created, without waiting
			// for a search event.
			if (dgBean.isWindows()) {
				LOGGER.debug("Initializing Disk Group Bean, since windows, submitting Asm job");
				submitAsmJob(request, dgBean);
			}
			
			// Storing the bean in both scopes lets later calls in this request and later popup
			// requests find the same bean.
			request.setAttribute("DISK_GROUP_BEAN", dgBean);
			session.setAttribute("DISK_GROUP_BEAN", dgBean);
		}

		return dgBean;

	}

	/**
	 * Copies the submitted form into the bean. inputType "1" selects table entry and "2" selects
	 * manual entry; any other value keeps the current mode.
	 */
	protected void updateForm(PageInfo pageInfo) {

		HttpServletRequest request = pageInfo.getServletRequest();

		String inputType = request.getParameter("inputType");

		String discoveryString = request
				.getParameter("discoveryString");

		String diskList = request.getParameter("diskList");

		String diskStampList = request
				.getParameter("diskStampList");

		String diskGroupName = request
				.getParameter("diskGroupName");

		String redundancy = request.getParameter("asmRedundancy");
		DiskGroupBean dgBean = getDiskGroupBean(request, null);
		dgBean.setDiskGroupName(diskGroupName);
		// An empty redundancy keeps the previous value; a non-numeric one throws
		// NumberFormatException from parseInt.
		if (!ProvisioningUtil.isNullOrEmpty(redundancy)) {
			dgBean.setRedundancy(Integer.parseInt(redundancy));
		}

		if ("1".equals(inputType))
			dgBean.setManualEntry(false);
		else if ("2".equals(inputType))
			dgBean.setManualEntry(true);

		dgBean.setDiscoveryString(discoveryString);
		// obtain multiselect-menu selection values
		dgBean.updateMulSelValues(request);
		// obtain diskstamp values
		dgBean.updateDiskStampValues(request);

		// The disk and stamp lists are overwritten every time, including with null when the fields
		// are absent.
		dgBean.setDiskList(diskList); 
		dgBean.setDiskStampList(diskStampList);

	}

	/**
	 * A missing "value" parameter resets the table to start index 0; a non-numeric one throws
	 * NumberFormatException.
	 */
	private void doTableGoto(ProvCommonBaseBean bean,
			HttpServletRequest request) {

		int startIdx = 0;
		String currentValue = null;

		currentValue = request.getParameter("value");

		LOGGER.debug("Current Value: " + currentValue);

		if (currentValue != null)
			startIdx = Integer.parseInt(currentValue);
		bean.setStart(startIdx);
	}

	/**
	 * The raw sort state and column index strings are passed to the bean unchecked.
	 */
	private void doSort(ProvCommonBaseBean bean, HttpServletRequest request) {
		String sortState = request.getParameter("state");
		String colIdxStr = request.getParameter("value");
		bean.handleTableSort(sortState, colIdxStr);
	}
}
