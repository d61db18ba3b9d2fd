/*
 * Handles a popup page for adding one storage partition. Each request finds or creates a
 * PartitionBean and, when an event is present, copies the submitted form fields into it. It then
 * goes back to the caller on cancel, validates and goes back on ok, or hands off to the base
 * handler otherwise. The bean is shared through both the request and the session under
 * PARTITION_BEAN. The return URL held in the bean decides where both ok and cancel lead, by way of
 * an intermediate page.
 */
package oracle.sysman.pp.common.ui.fsstorage.ctlrs;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emInternalSDK.core.provcommon.ui.ProvCommonMessageHandler;
import oracle.sysman.emInternalSDK.core.provcommon.ui.ProvCommonUtil;
import oracle.sysman.emInternalSDK.core.provcommon.util.ProvisioningUtil;
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.pp.common.ui.fsstorage.beans.FSStorageSegmentBean;
import oracle.sysman.pp.common.ui.fsstorage.beans.PartitionBean;

import org.apache.log4j.Category;

public class AddStoragePopupCtlr extends PageHandler
{

	Category LOGGER = Category.getInstance(AddStoragePopupCtlr.class);

	private static final String EVENT_CANCEL = "cancel";
	private static final String EVENT_OK = "ok";
	private static final String EVENT_SEARCH = "search";
	private static final String CALLING_PAGE_URL = "callingPageURL";
	private static final String EVENT_REFRESH = "refresh";

	/**
	 * The bean is fetched before the event is read. A new segment bean arriving in an inter-page
	 * message replaces any stored bean before the form is applied.
	 */
	protected PageForward handleEvent(PageInfo pageInfo) throws IOException, ServletException
	{
		LOGGER.debug("AddStoragePopupCtlr.handleEvent() : called...");
		PageForward pageForward = null;
		HttpServletRequest request = pageInfo.getServletRequest();

		FSStorageSegmentBean fsSegBean = null;
		// The message body must be a Map holding FS_STORAGE_SEGMENT_BEAN. If a stored value is not
		// that type, the ClassCastException is swallowed and fsSegBean stays null, so the existing
		// bean is reused.
		InterPageMessage ipMsg = MessageManager.consumeMessage(request);
		if (ipMsg != null)
		{
			try
			{
				Map params = (Map) ipMsg.getBody();
				fsSegBean = (FSStorageSegmentBean) params.get("FS_STORAGE_SEGMENT_BEAN");
			} catch (ClassCastException e)
			{
				// ignore
			}
		}

		//Obtain the bean
		PartitionBean pBean = getPartitionBean(request, fsSegBean);

		//Obtain the event
		String event = request.getParameter("event");
		LOGGER.debug("AddStoragePopupCtlr.handleEvent() : Event fired is " + event);
		// Form values are copied into the bean before dispatch, so prepareReturn validates what
		// the user just submitted rather than the earlier bean contents.
		if (!ProvisioningUtil.isNullOrEmpty(event))
		{
			updateForm(pageInfo);
		}

		if (EVENT_CANCEL.equals(event))
		{
			pageForward = doCancel(pageInfo);
		} else if (EVENT_OK.equals(event))
		{
			pageForward = prepareReturn(pageInfo);
		} else
		{
			pageForward = super.handleEvent(pageInfo);
		}

		request.getSession();
		// This is set on every path, including a null forward from a failed validation, so the
		// redisplayed page can read the bean.
		request.setAttribute("PARTITION_BEAN", pBean);
		return pageForward;
	}

	/**
	 * Validates the bean and, if it passes, builds the return URL. The URL carries
	 * event=retFromAddStorage and the bean as parameters, prefixed with the console path and
	 * stored under callingPageURL for the intermediate page.
	 */
	private PageForward prepareReturn(PageInfo pageInfo)
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		PartitionBean pBean = getPartitionBean(request, null);

		boolean isValid = doValidation(pageInfo, pBean);
		// Error messages have already been added to the request by doValidation, and null is
		// handed back to handleEvent as the forward.
		if (!isValid)
			return null;
		HashMap params = new HashMap();
		params.put("event", "retFromAddStorage");
		params.put("PARTITION_BEAN", pBean);

		String pageName = pBean.getReturnUrl();
		Map props = pageInfo.getProperties();
		String cPath = ProvCommonUtil.getConsolePath(pageInfo.getServletRequest());
		String callingPageURL = cPath + URLUtil.getURL(pageName, props, params);

		request.setAttribute(CALLING_PAGE_URL, callingPageURL);

		HttpSession session = request.getSession();
		request.setAttribute("PARTITION_BEAN", pBean);
		// The bean is also saved in the session so that the calling page, reached through the
		// intermediate page, can still read it on a later request.
		session.setAttribute("PARTITION_BEAN", pBean);
		return new PageForward("common/fsstorage/intermediatePage");

	}

	private PageForward doCancel(PageInfo pageInfo)
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		PartitionBean pBean = getPartitionBean(request, null);
		// return the calling page url
		String cPath = ProvCommonUtil.getConsolePath(pageInfo.getServletRequest());
		// Cancel sends no parameters, so the calling page receives no bean or retFromAddStorage
		// event and the form values are not handed back.
		String callingPageURL = cPath + URLUtil.getURL(pBean.getReturnUrl(), pageInfo.getProperties(), new HashMap());
		request.setAttribute(CALLING_PAGE_URL, callingPageURL);
		PageForward pageForward = null;
		// Lets move onto the intermediate page which loads the originating stuff
		pageForward = new PageForward("common/fsstorage/intermediatePage");

		return pageForward;
	}

	/**
	 * Lookup order is request attribute, then session attribute. A non-null fsSegBean always
	 * starts a fresh bean, copying only the Windows flag and return URL, and that bean is stored
	 * in both places so later calls in the same request find it.
	 */
	private PartitionBean getPartitionBean(HttpServletRequest request, FSStorageSegmentBean fsSegBean)
	{
		PartitionBean pBean = (PartitionBean) request.getAttribute("PARTITION_BEAN");
		HttpSession session = request.getSession();
		if (pBean == null)
		{
			pBean = (PartitionBean) session.getAttribute("PARTITION_BEAN");
		}
		// When both stores are empty and fsSegBean is null, a bean with default fields is created.
		if (pBean == null || fsSegBean != null)
		{
			pBean = new PartitionBean();
			if (fsSegBean != null)
			{
				pBean.setWindows(fsSegBean.isWindows());
				pBean.setReturnUrl(fsSegBean.getReturnUrl());
			}
			request.setAttribute("PARTITION_BEAN", pBean);
			session.setAttribute("PARTITION_BEAN", pBean);
		}
		return pBean;
	}

	/**
	 * Checks every field and does not stop at the first failure, so one submit can report several
	 * errors. Windows beans need integer disk and partition numbers; other beans need a mount
	 * location and partition name free of the listed characters. Every bean needs an integer size.
	 */
	private boolean doValidation(PageInfo pageInfo, PartitionBean partitionBean)
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		boolean returnVal = true;
		String badCharList = "!@%^&*()+=|`~[{]};'\"<>?#$, ";
		if (partitionBean.isWindows())
		{
			String diskNumber = partitionBean.getDiskNumber();
			String partitionNumber = partitionBean.getPartitionNumber();
			if (ProvisioningUtil.isNullOrEmpty(diskNumber))
			{
				ProvCommonMessageHandler.addErrorMsg(request, "FS_STORAGE_EMPTY_DISK_NUMBER_TITLE", "FS_STORAGE_EMPTY_DISK_NUMBER_ERROR");
				returnVal = false;
			} else
			{
				try
				{
					// Only parseability is checked: "-3" passes, while "3a", " 3" or a value above
					// 2147483647 throws and is reported as invalid.
					Integer.parseInt(diskNumber);
				} catch (NumberFormatException ne)
				{
					ProvCommonMessageHandler.addErrorMsg(request, "FS_STORAGE_INVALID_DISK_NUMBER_TITLE", "FS_STORAGE_INVALID_DISK_NUMBER_ERROR");
					returnVal = false;
				}
			}

			if (ProvisioningUtil.isNullOrEmpty(partitionNumber))
			{
				ProvCommonMessageHandler.addErrorMsg(request, "FS_STORAGE_EMPTY_PARTITION_NUMBER_TITLE", "FS_STORAGE_EMPTY_PARTITION_NUMBER_ERROR");
				returnVal = false;
			} else
			{
				try
				{
					Integer.parseInt(partitionNumber);
				} catch (NumberFormatException ne)
				{
					ProvCommonMessageHandler.addErrorMsg(request, "FS_STORAGE_INVALID_PARTITION_NUMBER_TITLE", "FS_STORAGE_INVALID_PARTITION_NUMBER_ERROR");
					returnVal = false;
				}
			}

		} else
		{
			String mountLoc = partitionBean.getMountLocation();
			String partitionName = partitionBean.getPartitionName();
			partitionBean.getMountFormat();

			if (ProvisioningUtil.isNullOrEmpty(mountLoc))
			{
				ProvCommonMessageHandler.addErrorMsg(request, "FS_STORAGE_EMPTY_MOUNT_LOC_TITLE", "FS_STORAGE_EMPTY_MOUNT_LOC_ERROR");
				returnVal = false;
			}
			//If it is not empty, lets see if it contains a bad char
			else
			{
				// The space inside badCharList means a mount location such as "/u01/my data" is
				// rejected.
				if (!ProvCommonUtil.validateForBadCharacter(mountLoc, badCharList))
				{
					ProvCommonMessageHandler.addErrorMsg(request, "FS_STORAGE_INVALID_MOUNT_LOC_TITLE", "FS_STORAGE_INVALID_MOUNT_LOC_ERROR");
					returnVal = false;
				}
			}
			if (ProvisioningUtil.isNullOrEmpty(partitionName))
			{
				ProvCommonMessageHandler.addErrorMsg(request, "FS_STORAGE_EMPTY_PARTITION_NAME_TITLE", "FS_STORAGE_EMPTY_PARTITION_NAME_ERROR");
				returnVal = false;
			}
			//If it is not empty, lets see if it contains a bad char
			else
			{
				if (!ProvCommonUtil.validateForBadCharacter(partitionName, badCharList))
				{
					ProvCommonMessageHandler.addErrorMsg(request, "FS_STORAGE_INVALID_PARTITION_NAME_TITLE", "FS_STORAGE_INVALID_PARTITION_NAME_ERROR");
					returnVal = false;
				}
			}
		}
		String size = partitionBean.getSize();
		if (ProvisioningUtil.isNullOrEmpty(size))
		{
			ProvCommonMessageHandler.addErrorMsg(request, "FS_STORAGE_EMPTY_SIZE_TITLE", "FS_STORAGE_EMPTY_SIZE_ERROR");
			returnVal = false;
		} else
		{
			try
			{
				// For example, size "20" passes, but "20GB" throws NumberFormatException and adds
				// the invalid-size error.
				Integer.parseInt(size);
			} catch (NumberFormatException ne)
			{
				ProvCommonMessageHandler.addErrorMsg(request, "FS_STORAGE_INVALID_SIZE_TITLE", "FS_STORAGE_INVALID_SIZE_ERROR");
				returnVal = false;
			}
		}
		return returnVal;
	}

	/**
	 * Which parameters are read depends on the bean's Windows flag. Fields belonging to the other
	 * mode are left untouched, and a parameter absent from the request sets the matching field to
	 * null.
	 */
	protected void updateForm(PageInfo pageInfo)
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		PartitionBean pBean = getPartitionBean(request, null);
		if (pBean.isWindows())
		{
			String diskNumber = request.getParameter("diskNumber");
			String partitionNumber = request.getParameter("partitionNumber");
			String size = request.getParameter("size");
			pBean.setDiskNumber(diskNumber);
			pBean.setPartitionNumber(partitionNumber);
			pBean.setSize(size);
		} else
		{
			String mountLocation = request.getParameter("mountLocation");
			String partitionName = request.getParameter("partitionName");
			String size = request.getParameter("size");
			String mountFormat = request.getParameter("mountFormat");

			pBean.setMountLocation(mountLocation);
			pBean.setPartitionName(partitionName);
			pBean.setSize(size);
			pBean.setMountFormat(mountFormat);
		}
	}

}
