/*
 * Drives a page segment where a user assigns file-system storage locations, mount points and
 * redundancy for cluster registry, voting disk, datafile and recovery files. Request parameters
 * are copied onto a segment bean held in the page context. Events then edit a table of storage
 * partitions, open an add-storage popup and merge its result, and finally validate the locations.
 * prepareData builds the popup launch script, updateForm copies the posted fields, handleEvent
 * dispatches on the "event" parameter, and validate publishes error lists under "MSG_LIST" before
 * deferring to the superclass.
 */
package oracle.sysman.pp.common.ui.fsstorage.ctlrs;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Enumeration;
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
import oracle.sysman.pp.common.ui.fsstorage.beans.FSStorageSegmentBean;
import oracle.sysman.pp.common.ui.fsstorage.beans.PartitionBean;

import org.apache.log4j.Category;

public class FSStorageSegmentCtlr extends PageSegmentHandler
{

	/**
	 * Log4j category shared by every request this controller handles; it is used for debug tracing
	 * and for the removal and error messages.
	 */
	private final static Category LOGGER = 
		Category.getInstance(FSStorageSegmentCtlr.class);

	/**
	 * Event posted back by the popup launch script built in setAddStorageButtonLink; handleEvent
	 * routes it to handleAddStorageLaunch.
	 */
	private static final String EVENT_CLK_ADD_STORAGE_LAUNCH = "addStorageLaunch";
	private static final String EVENT_CLK_RETURN_FROM_ADD_STORAGE = "retFromAddStorage";
	/**
	 * Prefix only: removal events carry the storage key after it, and handleEvent matches it with
	 * indexOf rather than equals.
	 */
	private static final String EVENT_REMOVE_STORAGE = "removeStorage_";

	
	protected void render(PageSegmentContext psc) throws ServletException,
			IOException 
	{
		LOGGER.debug("FSStorageSegmentCtlr.render : Method Entry");
		// The JSP must be chosen before super.render, which is where the page is actually
		// produced.
		psc.setFileName("common/fsstorage/FSStorage.jsp");

		super.render(psc);
		LOGGER.debug("FSStorageSegmentCtlr.render : Method Exit");
	}


	/**
	 * Runs with the posted form; it takes the bean from the page context and does all the work in
	 * updateFormFields.
	 */
	protected void updateForm(PageSegmentContext psc) 
	{
		LOGGER.debug("FSStorageSegmentCtlr.updateForm : Method Entry");
		FSStorageSegmentBean pageSegBean = 
			(FSStorageSegmentBean)psc.getPageSegmentBean();
		HttpServletRequest request = psc.getHttpServletRequest();
		updateFormFields(request, pageSegBean);
		LOGGER.debug("FSStorageSegmentCtlr.updateForm : Method Exit");
	}

	private void updateFormFields(HttpServletRequest request, 
            	FSStorageSegmentBean pageSegBean)
	{
		LOGGER.debug("FSStorageSegmentCtlr.updateFormFields : Method Entry");
		String formValue = null;

		// A missing bean means there is nothing to bind, so no request parameters are read.
		if (pageSegBean == null)
		{
			LOGGER.debug("Target Sel bean is null, hence nothing to update. Returning");
			return;
		}

		String event = request.getParameter("event");
		String source = request.getParameter("source");

		// Table paging is applied before the read-only check, so a read-only segment can still
		// move between table pages.
		if ("goto".equals(event) && pageSegBean.getTableName().equals(source))
		{
			doTableGoto(pageSegBean, request);
		}

		if (pageSegBean.isReadOnly())
		{
			LOGGER.debug("FS Segment is readOnly, so no need to updateForm");
			return;
		}

		// These events are either popup round trips or save-configuration steps, and their
		// requests may not carry the location fields. Copying on them could overwrite stored
		// values with null.
		List eventsToIgnore = new ArrayList();
		eventsToIgnore.add("retFromSaveConfiguration");
		eventsToIgnore.add("saveConfigButtonClicked");
		eventsToIgnore.add("retFromAddStorage");
                eventsToIgnore.add("addStorageLaunch");
                eventsToIgnore.add("addDiskGroupLaunch");
                eventsToIgnore.add("retFromAddDiskGroup");
	
		// An absent or empty event also returns, so the fields are only copied on a real user
		// action.
		if (ProvisioningUtil.isNullOrEmpty(event) ||  eventsToIgnore.contains(event))
	        {
	        	LOGGER.debug("Event is " + event + ", so returning");
		        return;
	        }
		
		LOGGER.debug("Event: " + event);
	
		String ocrMountLoc1 = request.getParameter("ocrMountLoc1");
		String ocrMountLoc2 = request.getParameter("ocrMountLoc2");
		String ocrMountLoc3 = request.getParameter("ocrMountLoc3");

		String vdskMountLoc1 = request.getParameter("vdskMountLoc1");
		String vdskMountLoc2 = request.getParameter("vdskMountLoc2");
		String vdskMountLoc3 = request.getParameter("vdskMountLoc3");

		String datafilesMountLoc = request.getParameter("datafilesMountLoc");
		String recoveryMountLoc = request.getParameter("recoveryMountLoc");

		String ocrLocation1= request.getParameter("ocrLocation1");
		String ocrLocation2 = request.getParameter("ocrLocation2");
		String ocrLocation3 = request.getParameter("ocrLocation3");

		String vdskLocation1 = request.getParameter("vdskLocation1");
		String vdskLocation2 = request.getParameter("vdskLocation2");
		String vdskLocation3 = request.getParameter("vdskLocation3");

		String datafilesLocation = request.getParameter("datafilesLocation");
		String recoveryLocation = request.getParameter("recoveryLocation");

		// Each setter receives the raw parameter, so a field missing from the form sets that bean
		// property to null; handleChangeMountLoc, by contrast, skips empty values.
		pageSegBean.setOcrMountLoc1(ocrMountLoc1);
		pageSegBean.setOcrMountLoc2(ocrMountLoc2);
		pageSegBean.setOcrMountLoc3(ocrMountLoc3);

		pageSegBean.setVdskMountLoc1(vdskMountLoc1);
		pageSegBean.setVdskMountLoc2(vdskMountLoc2);
		pageSegBean.setVdskMountLoc3(vdskMountLoc3);

		pageSegBean.setDatafilesMountLoc(datafilesMountLoc);
		pageSegBean.setRecoveryMountLoc(recoveryMountLoc);

		pageSegBean.setOcrLocation1(ocrLocation1);
		pageSegBean.setOcrLocation2(ocrLocation2);
		pageSegBean.setOcrLocation3(ocrLocation3);

		pageSegBean.setVdskLocation1(vdskLocation1);
		pageSegBean.setVdskLocation2(vdskLocation2);
		pageSegBean.setVdskLocation3(vdskLocation3);

		pageSegBean.setDatafilesLocation(datafilesLocation);
		pageSegBean.setRecoveryLocation(recoveryLocation);

		LOGGER.debug("Updated :" + ocrMountLoc1 + ocrMountLoc2 + ocrMountLoc3 + vdskMountLoc1 +
			vdskMountLoc2 + vdskMountLoc3);
	
		return ;
           
	}

	
	/**
	 * The launch script is rebuilt on every prepare pass, so the page always holds a link that
	 * uses this request's console path.
	 */
	protected PageForward prepareData(PageSegmentContext psc) 
	{
		LOGGER.debug("FSStorageSegmentCtlr.prepareData : Method Entry");
		setAddStorageButtonLink(psc);
		return super.prepareData(psc);
	}

	private void setAddStorageButtonLink(PageSegmentContext psc) 
	{
		FSStorageSegmentBean fsSegBean =
                        (FSStorageSegmentBean)psc.getPageSegmentBean();
		String consolePath = ProvCommonUtil.getConsolePath(psc.getHttpServletRequest());
		// The URL posts back to this page with event=addStorageLaunch. The script therefore
		// reaches handleEvent, which opens the real popup page.
		String thisUrl = consolePath + "page/rfs/postBackWithEvent$" + "event=" +
                                                      EVENT_CLK_ADD_STORAGE_LAUNCH;
		// The resulting JavaScript opens an 800 by 700 dialog window named 'lovWindow'. It is
		// stored on the bean as a string for the JSP to embed.
		String addStorageLink =
                                        "openWindow(window,'" + thisUrl +
                                        "','lovWindow', {width:800, height:700}, true, 'dialog', '');";

                fsSegBean.setAddStoragePopupLaunchStr(addStorageLink);
                LOGGER.debug("Adding disk group launch link: " + addStorageLink);
	}

    
	protected PageForward handleEvent(PageSegmentContext psc) {
		LOGGER.debug("\n\n\nFSStorageSegmentCtlr.handleEvent : Method Entry");
                PageForward pageForward = null;
                HttpServletRequest request = psc.getHttpServletRequest();
                String event = request.getParameter("event");
		String source = request.getParameter("source");

                FSStorageSegmentBean fsSegBean =
                        (FSStorageSegmentBean)psc.getPageSegmentBean();
	
		// The link is built here as well when it is empty, because an event can arrive before
		// prepareData has set it on this bean.
		if (ProvisioningUtil.isNullOrEmpty(fsSegBean.getAddStoragePopupLaunchStr()))
		{
			setAddStorageButtonLink(psc);		
		}

                // Null event and source become empty strings, so the indexOf tests below cannot
                // throw on a request without them.
                event = (event == null) ? "" : event;
		source = (source == null) ? "" : source;

                LOGGER.debug("%%% Event for current request = " + event + " %%%");
		LOGGER.debug("%%% Source for current request = " + source + " %%%");
		// Dumps every request parameter at debug level. It is diagnostic only and does not change
		// control flow.
		Enumeration en = request.getParameterNames();

		while (en.hasMoreElements())
		{
			String paramName = (String)en.nextElement();
			String paramValue = request.getParameter(paramName);
			LOGGER.debug("PARAM NAME ==" + paramName);
			LOGGER.debug("PARAM VALUE ==" + paramValue);
		}

                // The launch returns the popup forward at once and skips super.handleEvent and the
                // bean request attribute set at the end.
                if(EVENT_CLK_ADD_STORAGE_LAUNCH.equals(event))
                {
                        LOGGER.debug("FSStorageSegmentCtlr.handleEvent() :addStorageLaunch");
                        pageForward = handleAddStorageLaunch(psc);
                        return pageForward;
                }

		else if(EVENT_CLK_RETURN_FROM_ADD_STORAGE.equals(event))
		{
			LOGGER.debug("FSStorageSegmentCtlr.handleEvent() :retFromAddStorage");
			handleReturnFromAddStorage(psc);
		}

		else if (event.indexOf(EVENT_REMOVE_STORAGE) == -1 && (event.indexOf("ocrMountLoc") != -1 || event.indexOf("vdskMountLoc") != -1 ||
			event.indexOf("datafiles") != -1 || event.indexOf("recovery") != -1))
		{
			handleChangeMountLoc(event, psc);
		}
		else if (event.indexOf("RedundancyClicked") != -1)
		{
			handleChangeRedundancy(event, psc);
		}
		else if (event.indexOf(EVENT_REMOVE_STORAGE) != -1)
		{
			handleStorageRemoval(event, psc);
		}

		else if (event.indexOf("selPartitionLtr") != -1)
		{
			handleChangePartitionLtr(event, psc);
		}

                else if("goto".equals(event) && fsSegBean.getTableName().equals(source))
                {
                    doTableGoto(fsSegBean, request);
                    return null;
                }
                else if("sort".equals(event))
                {
                    doSort(fsSegBean, request);
                }


                // All other branches, and unknown events, fall through here, and the bean is then
                // exposed to the JSP as a request attribute.
                pageForward = super.handleEvent(psc);
		request.setAttribute("FS_STORAGE_SEGMENT_BEAN", fsSegBean);
		LOGGER.debug("FSStorageSegmentCtlr.handleEvent : Page forward = " 
			+ pageForward);
                return pageForward;

		
	}

	private void handleChangePartitionLtr(String event, PageSegmentContext psc)
	{
		// Everything after "selPartitionLtr" must be an integer: "selPartitionLtr4" gives row 4,
		// and a non-numeric tail throws NumberFormatException.
		int rowNum = Integer.parseInt(event.substring("selPartitionLtr".length()));
		FSStorageSegmentBean fsSegBean =
                        (FSStorageSegmentBean)psc.getPageSegmentBean();
		HttpServletRequest request = psc.getHttpServletRequest();
		// The bean reads the selected letter for that row from the request itself.
		fsSegBean.setPartitionLtr(rowNum, request);
	}
	private void handleChangeRedundancy(String event, PageSegmentContext psc)
	{
		FSStorageSegmentBean fsSegBean =
                        (FSStorageSegmentBean)psc.getPageSegmentBean();
		HttpServletRequest request = psc.getHttpServletRequest();
		String redundancy = "";
		// The event name only picks the component: any event containing "ocr" reads ocrRedundancy,
		// otherwise "vdsk" reads vdskRedundancy. Other redundancy events change nothing.
		if (event.indexOf("ocr") != -1)
		{
			redundancy = request.getParameter("ocrRedundancy");
			fsSegBean.setOcrRedundancy(redundancy);
		}
		else if (event.indexOf("vdsk") != -1)
		{
			redundancy = request.getParameter("vdskRedundancy");
			fsSegBean.setVdskRedundancy(redundancy);
		}
		return;

	}	
	/**
	 * Updates just the one mount location named by the event. The digit search picks the slot, so
	 * "ocrMountLoc2" sets slot 2, while an ocr or vdsk event containing neither 1 nor 2 sets slot
	 * 3.
	 */
	private void handleChangeMountLoc(String event, PageSegmentContext psc)
	{
		FSStorageSegmentBean fsSegBean =
                        (FSStorageSegmentBean)psc.getPageSegmentBean();
		HttpServletRequest request = psc.getHttpServletRequest();
		String mountLoc = "";
		if (event.indexOf("ocrMountLoc") != -1)
		{
			if (event.indexOf("1") != -1)
			{
				mountLoc = request.getParameter("ocrMountLoc1");
				// Empty or missing values are ignored here, which keeps the bean's previous mount
				// location instead of clearing it.
				if (!ProvisioningUtil.isNullOrEmpty(mountLoc))
					fsSegBean.setOcrMountLoc1(mountLoc);

			}
			else if (event.indexOf("2") != -1)
			{
				mountLoc = request.getParameter("ocrMountLoc2");
				if (!ProvisioningUtil.isNullOrEmpty(mountLoc))
                                        fsSegBean.setOcrMountLoc2(mountLoc);
			}
			else
			{
				mountLoc = request.getParameter("ocrMountLoc3");
				if (!ProvisioningUtil.isNullOrEmpty(mountLoc))
                                        fsSegBean.setOcrMountLoc3(mountLoc);
			}

		}
		else if (event.indexOf("vdskMountLoc") != -1)
		{
			if (event.indexOf("1") != -1)
                        {
                                mountLoc = request.getParameter("vdskMountLoc1");
				if (!ProvisioningUtil.isNullOrEmpty(mountLoc))
                                	fsSegBean.setVdskMountLoc1(mountLoc);
                        }
			else if (event.indexOf("2") != -1)
			{
				mountLoc = request.getParameter("vdskMountLoc2");
				if (!ProvisioningUtil.isNullOrEmpty(mountLoc))
                                        fsSegBean.setVdskMountLoc2(mountLoc);

			}
			else
			{
				mountLoc = request.getParameter("vdskMountLoc3");
				if (!ProvisioningUtil.isNullOrEmpty(mountLoc))
                                        fsSegBean.setVdskMountLoc3(mountLoc);
			}
		}
		else if (event.indexOf("datafiles") != -1)
		{
			mountLoc = request.getParameter("datafilesMountLoc");
			if (!ProvisioningUtil.isNullOrEmpty(mountLoc))
                                        fsSegBean.setDatafilesMountLoc(mountLoc);

		}
		else if (event.indexOf("recovery") != -1)
                {
                        mountLoc = request.getParameter("recoveryMountLoc");
			if (!ProvisioningUtil.isNullOrEmpty(mountLoc))
                                        fsSegBean.setRecoveryMountLoc(mountLoc);

                }

		return;
	}
	/**
	 * Builds the forward that opens the add-storage popup page and hands it the current segment
	 * bean through an inter-page message.
	 */
	private PageForward handleAddStorageLaunch(PageSegmentContext psc)
        {
                HttpServletRequest request = psc.getHttpServletRequest();
                FSStorageSegmentBean fsSegBean =
                        (FSStorageSegmentBean)psc.getPageSegmentBean();
                HashMap map = new HashMap();
                // The popup receives the whole bean under this key, so it works against the same
                // object this segment keeps.
                map.put("FS_STORAGE_SEGMENT_BEAN", fsSegBean);

                InterPageMessage ipm = new InterPageMessage();
                ipm.setBody(map);
                MessageManager msgMgr = MessageManager.getInstance(request);

                String pageName = "common/fsstorage/AddStoragePopup";

                Map props = new HashMap();

                // Get the console path for the popup URL
                String cPath = ProvCommonUtil.getConsolePath(request);

                // The base popup URL is built with an empty property map, and then MessageManager
                // appends the message carrying the bean.
                String popupURL = cPath + URLUtil.getURL(pageName, props);
                popupURL = msgMgr.appendToURL(popupURL, ipm);
                return new PageForward(popupURL, true);
        }
	
	/**
	 * Removes one storage row whose key is the text after "removeStorage_". For example,
	 * "removeStorage_3" passes "3" to the bean.
	 */
	private void handleStorageRemoval(String event, PageSegmentContext psc)
	{		
		HttpServletRequest request = psc.getHttpServletRequest();
		FSStorageSegmentBean fsSegBean = (FSStorageSegmentBean)psc.getPageSegmentBean();
		LOGGER.info("handleStorageRemoval: " + event);
		String storageForRemoval = "";
		try 
		{	
			// Any exception from the bean is logged and swallowed, so a failed removal leaves the
			// table as it was and the request continues normally.
			if (event != null && !event.equals(""))
			{
				storageForRemoval = event.substring(event.indexOf(EVENT_REMOVE_STORAGE) + EVENT_REMOVE_STORAGE.length());
				LOGGER.info("Storage to be deleted = " + storageForRemoval);
				fsSegBean.removeStorage(storageForRemoval);
			}
		}
		catch (Exception e)
		{
                	LOGGER.error("Exception while trying to delete storage", e);
		}
	}
	/**
	 * Merges the partition picked in the popup into the storage table. The popup result is looked
	 * up first as a request attribute and then in the session.
	 */
	private void handleReturnFromAddStorage(PageSegmentContext psc)
	{
		FSStorageSegmentBean fsSegBean =
                        (FSStorageSegmentBean)psc.getPageSegmentBean();
                HttpServletRequest request = psc.getHttpServletRequest();
		PartitionBean pBean =
			(PartitionBean)request.getAttribute("PARTITION_BEAN");
		if(pBean == null)
		{
			HttpSession session = request.getSession();
			pBean = (PartitionBean)session.getAttribute("PARTITION_BEAN");
		}
		// With no partition bean in either place, the return is a no-op and the table is
		// unchanged.
		if(pBean == null)
		{
			return;
		}

		// The bean methods read the row as a positional list, so the order of these entries must
		// stay as written.
		List aList = new ArrayList();
		if(fsSegBean.isWindows())
		{
			// A Windows row holds six values: a "disk,partition" key, the disk and partition
			// numbers, the fixed type "RAW", the size and an empty last field. Disk 1 partition 2
			// gives the key "1,2".
			aList.add(pBean.getDiskNumber() + "," + pBean.getPartitionNumber());
			aList.add(pBean.getDiskNumber());
			aList.add(pBean.getPartitionNumber());
			aList.add("RAW");
			aList.add(pBean.getSize());
			aList.add("");
			fsSegBean.addWinPartition(aList);
		}
		else
		{
			// A non-Windows row holds four values: mount location, format, size and partition
			// name.
			aList.add(pBean.getMountLocation());
			aList.add(pBean.getMountFormat());
			aList.add(pBean.getSize());
			aList.add(pBean.getPartitionName());
			fsSegBean.addPartition(aList);
		}

		// Jumping to the last page keeps the newly appended row visible in the paged table.
		fsSegBean.moveToLastPage();
	}

	/**
	 * Collects storage errors into three parallel lists, title, message and an error flag, where
	 * index i of each describes one problem. The lists are then published under "MSG_LIST" for the
	 * superclass.
	 */
	protected void validate(PageSegmentContext psc)
	{
		HttpServletRequest request = psc.getHttpServletRequest();
		String event = null;
		List validationEvents = null;

		event = request.getParameter("event");
		event = event == null ? "" : event;

		FSStorageSegmentBean fsSegBean =
			(FSStorageSegmentBean)psc.getPageSegmentBean() ;

		if (fsSegBean == null)
                {
                        LOGGER.debug("FS Seg bean is null, hence nothing to validate. Returning");
                        return;
                }
		
		// The condition groups as read-only OR (grid disabled AND datafiles disabled). Validation
		// runs only for an editable segment that has at least one of these two features enabled.
		if (fsSegBean.isReadOnly() || !fsSegBean.isGiEnabled() && !fsSegBean.isDatafilesEnabled())
		{
			LOGGER.debug("FS Seg bean is read only, hence nothing to validate. Returning");
			return;
		}
		boolean isWindows = fsSegBean.isWindows();
		ResourceBundle crb = ProvCommonUtil.getResourceBundle(request);

		java.util.List<String> titleList = new java.util.ArrayList<String>();
		java.util.List<String>  msgList = new java.util.ArrayList<String>();
		java.util.List<Boolean>  errorTypeList = new java.util.ArrayList<Boolean>();
		java.util.List<List> retList = new java.util.ArrayList<List>();

		// An empty table yields a single error, and the location checks are skipped, since no
		// location could match a mount.
		if (fsSegBean.isStorageTableEmpty())
		{
			titleList.add(crb.getString("FS_STORAGE_STORAGE_TABLE_EMPTY_TITLE"));
			msgList.add(crb.getString("FS_STORAGE_STORAGE_TABLE_EMPTY_ERROR"));
			errorTypeList.add(Boolean.TRUE);
		}
		else
		{
			if(fsSegBean.isWindows())
			{
				// On Windows, each table row's drive letter is collected so that letters reused by
				// more than one row can be detected.
				java.util.List mountLocs = fsSegBean.getRowValuesForColumn("partitionLtr");
	
				Map map = new HashMap();
				String str = null;
	
				// Count non-empty drive letters; duplicates collapse in the map
				int count = 0;
				for(int i = 0; i < mountLocs.size(); i++)
				{
					str = (String)mountLocs.get(i);
					if (!ProvisioningUtil.isNullOrEmpty(str))
					{
						count++;
						map.put(str, 1);
					}
				}
	
				// The count of non-empty letters exceeds the map size only when a letter repeats.
				// For example, C, D, C gives a count of 3 against 2 keys, so the duplicate error
				// is added once however many letters repeat.
				if(count != map.size())
				{
					titleList.add(crb.getString("FS_STORAGE_DUP_DRIVE_LETTERS_TITLE"));
					msgList.add(crb.getString("FS_STORAGE_DUP_DRIVE_LETTERS_ERROR"));
					errorTypeList.add(Boolean.TRUE);
				}
			}

			if  (fsSegBean.isGiEnabled())
			{
				String ocrRedundancy  = fsSegBean.getOcrRedundancy();
				String ocrLocation1 = fsSegBean.getOcrLocation1();
				String ocrMountLoc1 = fsSegBean.getOcrMountLoc1();
				LOGGER.debug("ocrMountLoc1: " + ocrMountLoc1);
	
				// Location 1 is always checked. Locations 2 and 3 are checked only under "NORMAL"
				// redundancy, which uses three copies.
				validateLocations(titleList, msgList, errorTypeList, ocrLocation1,
					new Object[] {crb.getString("FS_STORAGE_OCR_LOC1"), ocrMountLoc1}, crb, isWindows);
	
				if (ocrRedundancy.equals("NORMAL"))
				{
					String ocrLocation2 = fsSegBean.getOcrLocation2();
					String ocrLocation3 = fsSegBean.getOcrLocation3();
					String ocrMountLoc2 = fsSegBean.getOcrMountLoc2();
					String ocrMountLoc3 = fsSegBean.getOcrMountLoc3();
					LOGGER.debug("ocrMountLoc2: " + ocrMountLoc2 + " ocrMountLoc3: " + ocrMountLoc3);
	
					validateLocations(titleList, msgList, errorTypeList, ocrLocation2,
						new Object[] {crb.getString("FS_STORAGE_OCR_LOC2"), ocrMountLoc2}, crb, isWindows);
					validateLocations(titleList, msgList, errorTypeList, ocrLocation3,
						new Object[] {crb.getString("FS_STORAGE_OCR_LOC3"), ocrMountLoc3}, crb, isWindows);
				}
	
				String vdskRedundancy = fsSegBean.getVdskRedundancy();
				String vdskLocation1 = fsSegBean.getVdskLocation1();
				String  vdskMountLoc1 = fsSegBean.getVdskMountLoc1();
	
				LOGGER.debug("vdskMountLoc1: " + vdskMountLoc1);
				validateLocations(titleList, msgList, errorTypeList, vdskLocation1,
						new Object[] {crb.getString("FS_STORAGE_VDSK_LOC1"), vdskMountLoc1}, crb, isWindows);
	
				if (vdskRedundancy.equals("NORMAL"))
				{
					String vdskLocation2 = fsSegBean.getVdskLocation2();
					String vdskLocation3 = fsSegBean.getVdskLocation3();
					String vdskMountLoc2 = fsSegBean.getVdskMountLoc2();
					String vdskMountLoc3 = fsSegBean.getVdskMountLoc3();
	
					LOGGER.debug("vdskMountLoc2: " + vdskMountLoc2 + " vdskMountLoc3: " + vdskMountLoc3);
					validateLocations(titleList, msgList, errorTypeList, vdskLocation2,
							new Object[] {crb.getString("FS_STORAGE_VDSK_LOC2"), vdskMountLoc2}, crb, isWindows);
					// The third voting-disk check passes the LOC3 label, so an error on location 3
					// is titled and worded as location 3.
					validateLocations(titleList, msgList, errorTypeList, vdskLocation3,
							new Object[] {crb.getString("FS_STORAGE_VDSK_LOC3"), vdskMountLoc3}, crb, isWindows);
				}
			}
	
			if (fsSegBean.isDatafilesEnabled())
			{
	
				String datafilesLocation = fsSegBean.getDatafilesLocation();
				String datafilesMountLoc = fsSegBean.getDatafilesMountLoc();
	
				LOGGER.debug("datafilesMountLoc: " + datafilesMountLoc);
				validateLocations(titleList, msgList, errorTypeList, datafilesLocation,
					new Object[] {crb.getString("FS_STORAGE_DATAFILES_LOC"), datafilesMountLoc}, crb, isWindows);
	
				// Recovery is checked only when datafiles are also enabled, because this check
				// sits inside the datafiles branch.
				if (fsSegBean.isRecoveryEnabled())
				{
					String recoveryLocation = fsSegBean.getRecoveryLocation();
					String recoveryMountLoc = fsSegBean.getRecoveryMountLoc();
					validateLocations(titleList, msgList, errorTypeList, recoveryLocation,
						new Object[] {crb.getString("FS_STORAGE_RECOVERY_LOC"), recoveryMountLoc}, crb, isWindows);
				}
			}
		}
		// retList stays empty when no error was found. Otherwise it holds the title, message and
		// flag lists in that fixed order.
		if (titleList.size() > 0 && msgList.size() > 0 )
		{
			retList.add(titleList);
			retList.add(msgList);
			retList.add(errorTypeList);
		}
		// The attribute is set even when the list is empty, so the superclass always sees a list
		// and never a value left over from another request.
		psc.setAttribute("MSG_LIST", retList);
		request.setAttribute("FS_STORAGE_SEGMENT_BEAN", fsSegBean);
		super.validate(psc);

		return;

	}

	/**
	 * Checks one location against its mount point. params[0] is the display label and params[1]
	 * the mount location, and the message pattern may use both.
	 */
	private void validateLocations(List titleList, List msgList, List errorTypeList, String location,
			Object[]  params, ResourceBundle crb, boolean isWindows)
	{
		// Characters not allowed in a location, including the space. The check itself is delegated
		// to ProvCommonUtil.validateForBadCharacter.
		String badCharList = "!@%^&*()+=|`~[{]};'\"<>?#$, ";
		String path_sep = "/";
		if(isWindows)
			path_sep = "\\";
		// A null mount location is logged as "null" here, and the checks below still run.
		LOGGER.debug("Validating locations: " + location + params[1]);
		// Empty or missing input gets the "empty" title, and the else-if ensures the invalid
		// checks are not also reported for it.
		if (ProvisioningUtil.isNullOrEmpty(location))
		{
			titleList.add(MessageFormat.format(crb.getString("FS_STORAGE_OCR_VDSK_DATAFILES_REC_EMPTY_TITLE"), params[0]));
			msgList.add(MessageFormat.format(crb.getString("FS_STORAGE_OCR_VDSK_DATAFILES_REC_EMPTY_INVALID_ERROR"), params));
			errorTypeList.add(Boolean.TRUE);
		}
		// The location must be free of bad characters and lie under the mount location
		else if (!ProvCommonUtil.validateForBadCharacter(location, badCharList) ||
						location.indexOf((String)params[1]+path_sep) == -1) 
		{
			titleList.add(MessageFormat.format(crb.getString("FS_STORAGE_OCR_VDSK_DATAFILES_REC_INVALID_TITLE"), params[0]));
                        msgList.add(MessageFormat.format(crb.getString("FS_STORAGE_OCR_VDSK_DATAFILES_REC_EMPTY_INVALID_ERROR"), params));
                        errorTypeList.add(Boolean.TRUE);
		}

	}	

    /**
     * Process table goto Event
     *
     * @param bean        the current bean
     * @param request    the HttpServletRequest
     */
    private void doTableGoto(ProvCommonBaseBean bean,  HttpServletRequest request)
    {
        // A missing "value" parameter resets paging to the first row, index 0. A non-numeric value
        // throws NumberFormatException.
        int startIdx = 0;
        String currentValue = null;

        // get current pagination value from the HttpServletRequest
        currentValue = request.getParameter("value");

        LOGGER.debug("Current Value: " +  currentValue);

        if (currentValue != null)
        {
            startIdx = Integer.parseInt(currentValue);
        }

        // set the start index in the model
        bean.setStart(startIdx);
    }

    /**
     * Process table sort command.
     *
     * @param bean        the current bean
     * @param request    the HttpServletRequest
     */
    private void doSort(ProvCommonBaseBean bean,
            HttpServletRequest request)
    {
        // Both strings are passed to the bean as posted. The sort state and the column index
        // string are interpreted entirely by handleTableSort.
        String sortState;
        String colIdxStr;

        // get the sort state from the HttpServletRequest
        sortState = request.getParameter("state");

        // column to sort
        colIdxStr = request.getParameter("value");

        // set in the model
        bean.handleTableSort(sortState, colIdxStr);
    }

}
