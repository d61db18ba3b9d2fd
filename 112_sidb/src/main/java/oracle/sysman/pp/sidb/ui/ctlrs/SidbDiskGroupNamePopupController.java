/*
 * Drives a popup where the user picks a disk group name for the database configuration page. Each
 * request resolves the popup bean, rebuilds its choice list from the names the hosts in its host
 * list share, then applies any submitted name. On "ok" the name goes into the configuration bean,
 * which travels back in an inter-page message; "cancel" goes back without it. Both forward to an
 * intermediate page with the return URL in a request attribute, and the popup bean is kept in the
 * session under one fixed key.
 */
package oracle.sysman.pp.sidb.ui.ctlrs;

import java.io.IOException;
import java.sql.Connection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.sysman.emInternalSDK.core.provcommon.ui.ProvCommonUtil;
import oracle.sysman.emInternalSDK.core.provcommon.ui.dbcommon.dao.DbCommonDAO;
import oracle.sysman.emInternalSDK.core.provcommon.util.ProvisioningUtil;
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.pp.sidb.ui.beans.SidbDbConfigPageBean;
import oracle.sysman.pp.sidb.ui.beans.SidbDiskGroupNamePopupBean;

import org.apache.log4j.Category;

public class SidbDiskGroupNamePopupController extends PageHandler{
	Category LOGGER = Category.getInstance(SidbDiskGroupNamePopupController.class);

	private final static String EVENT_CANCEL = "cancel";
	private final static String EVENT_OK = "ok";
	private final static String CALLING_PAGE_URL = "callingPageURL";
	public SidbDiskGroupNamePopupController() {
		super();
	}


	protected PageForward handleEvent(PageInfo pageInfo) throws IOException, ServletException {
		LOGGER.debug("DiskGroupNamePopupCtlr.handleEvent() : called...");
		PageForward pageForward = null;
		HttpServletRequest request = pageInfo.getServletRequest();
		SidbDiskGroupNamePopupBean dgBean = this.getDiskGroupBean(request);



		// The list is rebuilt before updateForm runs, so a submitted name overrides the first-name
		// default the rebuild sets; a request with no event keeps that default.
		setdiskGroupNamelist(request,dgBean);



		String event = request.getParameter("event");
		LOGGER.debug("DiskGroupNamePopupCtlr.handleEvent() : Event fired is " + event);
		if(!ProvisioningUtil.isNullOrEmpty(event))
			updateForm(pageInfo);
		// Any other event, or none, is left to the base handler.
		if(EVENT_CANCEL.equals(event))
			pageForward = doCancel(pageInfo);
		else if ( EVENT_OK.equals(event) )
			pageForward = prepareReturn(pageInfo,dgBean);
		else
			pageForward = super.handleEvent(pageInfo);
		// Saved again so the next request of the popup finds the same bean in the session.
		HttpSession session = request.getSession();
		session.setAttribute("sidb_disk_group_name_popup_page_bean", dgBean);
		return pageForward;

	}

	/**
	 * Copies the chosen name into the configuration bean and builds the return URL to the
	 * configuration page with the popup bean as a parameter and the configuration bean attached as
	 * a message; that bean is also put in the request and session under its own key.
	 */
	private PageForward prepareReturn(PageInfo pageInfo,SidbDiskGroupNamePopupBean dgBean) {
		HttpServletRequest request = pageInfo.getServletRequest();
		InterPageMessage ipMsg = new InterPageMessage();
		SidbDbConfigPageBean dbConfBean = dgBean.getDbConfigBean();
		dbConfBean.setDiskGroupName(dgBean.getDiskGroupName());
		ipMsg.setBody(dbConfBean);

		MessageManager msgMgr = MessageManager.getInstance(request);
		HashMap params = new HashMap();
		params.put("sidb_disk_group_name_popup_page_bean", dgBean);
		String pageName = "sidb/sidbDbConf";
		Map props = pageInfo.getProperties();
		String cPath = ProvCommonUtil.getConsolePath(pageInfo.getServletRequest());
		String PageURL = cPath + URLUtil.getURL(pageName, props, params);
		String callingPageURL = msgMgr.appendToURL(PageURL, ipMsg);
		request.setAttribute(CALLING_PAGE_URL, callingPageURL);

		HttpSession session =request.getSession();
		request.setAttribute("sidb_db_conf_page_bean", dbConfBean);
		session.setAttribute("sidb_db_conf_page_bean", dbConfBean);

		return new PageForward("sidb/intermediatePage");
	}

	/**
	 * The return URL carries no parameters and no message, so the configuration bean keeps its
	 * earlier disk group name.
	 */
	private PageForward doCancel(PageInfo pageInfo) {
		HttpServletRequest request = pageInfo.getServletRequest();
		String cPath = ProvCommonUtil.getConsolePath(pageInfo.getServletRequest());
		String callingPageURL = cPath  + URLUtil.getURL("sidb/sidbDbConf", pageInfo.getProperties(), new HashMap());
		request.setAttribute(CALLING_PAGE_URL, callingPageURL);

		return new PageForward("sidb/intermediatePage");
	}


	/**
	 * Looks in the request, then the session; a pending message is consumed, its body read as a
	 * map holding the configuration bean and a comma-separated host list, and a new bean is made
	 * only if none was found. The result is null when no bean exists and no message arrives.
	 */
	private SidbDiskGroupNamePopupBean getDiskGroupBean(HttpServletRequest request) {
		SidbDiskGroupNamePopupBean dgBean = (SidbDiskGroupNamePopupBean) request.getAttribute("sidb_disk_group_name_popup_page_bean");
		HttpSession session = request.getSession();

		if (dgBean == null) {
			dgBean =  (SidbDiskGroupNamePopupBean) session.getAttribute("sidb_disk_group_name_popup_page_bean");
		}
		
		SidbDbConfigPageBean dbConfBean =null;
		String hostlist ="";
		InterPageMessage ipMsg = MessageManager.consumeMessage(request);

		if (ipMsg != null) {
			Map params = (Map) ipMsg.getBody();
			dbConfBean=(SidbDbConfigPageBean) params.get("sidb_db_conf_page_bean");
			hostlist=(String) params.get("HOST_LIST");		
			if(dgBean==null) {
				dgBean = new SidbDiskGroupNamePopupBean();
			}
			if(dbConfBean != null)
			{
				// The host list is updated only when the message carries a configuration bean.
				dgBean.setDbConfigBean(dbConfBean);
				dgBean.setHostList(hostlist);
			}
			request.setAttribute("sidb_disk_group_name_popup_page_bean", dgBean);
			session.setAttribute("sidb_disk_group_name_popup_page_bean", dgBean);
		}
		return dgBean;
	}

	/**
	 * Runs after setdiskGroupNamelist has put the bean in the request, so the lookup still finds
	 * it though the message was already consumed. The name changes only when the parameter is
	 * present; a present but empty value still replaces it.
	 */
	protected void updateForm(PageInfo pageInfo) {
		HttpServletRequest request = pageInfo.getServletRequest();
		SidbDiskGroupNamePopupBean dgBean = getDiskGroupBean(request);


		String diskGroupName = request.getParameter("diskGroupName");
		LOGGER.debug("disk_group_name:"+diskGroupName);
		if (request.getParameterMap().containsKey("diskGroupName"))
			dgBean.setDiskGroupName(diskGroupName);


	}
	/**
	 * Queries again on every request, so the list follows the current host list; each name is both
	 * shown and submitted, and the first becomes the bean's default choice.
	 */
	public void setdiskGroupNamelist(HttpServletRequest request,SidbDiskGroupNamePopupBean dgBean)
	{
		HttpSession session = request.getSession();
		final ListDataObjectList dgList = new ListDataObjectList();
		DbCommonDAO dbcommonDAO = new DbCommonDAO();
		Connection conn = ProvCommonUtil.getConnection(request);
		DictionaryData aData = null;
		List diskGroups = null;

		try
		{
			int no_target=0;
			String hostnames=dgBean.getHostList();
			StringTokenizer token = new StringTokenizer(hostnames,",");
			StringBuffer targetBuf = new StringBuffer();
			while(token.hasMoreTokens())
			{
				// Each host is trimmed, its single quotes doubled, then wrapped in quotes: for "
				// a, b'c " the buffer becomes ,'a','b''c' and the count 2.
				targetBuf.append(",'").append(token.nextToken().trim().replace("'", "''")).append("'");
				no_target++;
			}
			// Drops the leading comma; an empty host list leaves the buffer empty and the count 0.
			if(targetBuf.length()>0)
				targetBuf.deleteCharAt(0);
			
			diskGroups = dbcommonDAO.getCommonDiskGroupNames(conn,targetBuf, no_target);
		}
		catch (Exception e)
		{
			// the list stays empty when the disk groups can't be read
			LOGGER.error("DiskGroupNamePopupCtlr.setdiskGroupNamelist() : could not read disk group names", e);
		}
		//set the dgBean
		String diskGroup = null;
		if(diskGroups != null)
		{
			for (int i=0; i< diskGroups.size(); i++)
			{
				diskGroup = (String)diskGroups.get(i);
				aData = new DictionaryData();
				aData.put("DISK_GROUP_NAME",diskGroup);
				aData.put("DISK_GROUP_VALUE",diskGroup);
				dgList.addItem(aData);
				
				if(i == 0){
					dgBean.setDiskGroupName(diskGroup);
				}
			}
		}

		dgBean.setDiskGroupList(dgList);
		request.setAttribute("sidb_disk_group_name_popup_page_bean", dgBean);
		session.setAttribute("sidb_disk_group_name_popup_page_bean", dgBean);
	}
}
