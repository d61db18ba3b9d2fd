/*
 * Drives the page that confirms a target delete and then starts the delete. prepareData first
 * checks the user's privilege: on failure it caches the errors and forwards to an access error
 * page, and otherwise it loads the target list and caches it under a key in ssnGuid. handleEvent
 * then either goes back to the return URL on "cancel" or, on "delete", opens a database connection
 * and passes it with that key to a DelProcConfig. A ProcessBean shows progress while DelProcConfig
 * runs the delete. Because the cache key travels between requests, the confirmed list and the
 * deleted list are the same.
 */
package oracle.sysman.siebel.siebeldel;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.SelectionLink;
import oracle.sysman.emSDK.page.prog.ProcessBean;
import oracle.sysman.emSDK.page.prog.ProgressPageUtils;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.siebel.rsc.SiebelMsg;
import oracle.sysman.siebel.util.SiebelUtil;

/** 
 * This class is called in the target delete page handler flow. In which user
 * will see all the Siebel targets of a particular Siebel Enterprise.
 * 
 */
public class SiebelTgtDelHandler extends PageHandler {
	private static final Logger m_log = Logger
			.getLogger(SiebelTgtDelHandler.class);

	public SiebelTgtDelHandler() {
		// Empty constructor
	}

	/**
	 * Precondition: the returnUrl parameter must be present whenever privilege errors occur, since
	 * its indexOf is called on that path.
	 */
	public PageForward prepareData(PageInfo pageInfo) throws IOException,
			ServletException {
		m_log.finer("prepareData() = entered ");
		HttpServletRequest request = pageInfo.getServletRequest();
		String targetName = request.getParameter("target");
		String targetType = request.getParameter("type");
		String returnUrl = request.getParameter("returnUrl");
		ArrayList delTargetList = new ArrayList();
		String ssnGuid = request.getParameter("ssnGuid");

		ArrayList privErrorList = new ArrayList();
		// Fills privErrorList with any privilege failures for the target; an empty list means the
		// user may go on.
		SiebelUtil.checkTargetPrivilege(request, targetName, targetType, 'X',
				true, privErrorList);

		m_log.finer("privErrorList size =" + privErrorList.size());
		if (privErrorList.size() > 0) {
			// The errors are cached under a new key and only that key goes into the URL, so the
			// access error page reads them back from the cache.
			String id = SiebelUtil.getGuid();
			SiebelUtil.setCachedData(request, id, privErrorList);
			HashMap queryParams = new HashMap();
			queryParams.put("id", id);
			// A return URL that contains '&' is decoded before being forwarded; one without '&' is
			// passed on as received.
			if (returnUrl.indexOf("&") != -1) {
				returnUrl = URLUtil.decode(returnUrl);
			}
			queryParams.put("returnUrl", returnUrl);

			String accessErrorURL = URLUtil.getURL(request.getContextPath()
					+ request.getServletPath() + "/" + "siebel/access/"
					+ "accessError", null, queryParams, true);
			return new PageForward(accessErrorURL, true);
		}

		else {
			// On the first showing (no key, or an empty one) the targets are loaded and cached
			// under a new key. Later requests carry that key and reuse the cached list, so the
			// list does not change while the user confirms.
			if ((ssnGuid == null) || (ssnGuid.equals(""))) {
				delTargetList = getTargetsList(pageInfo);
				ssnGuid = SiebelUtil.getGuid();
				SiebelUtil.setCachedData(request, ssnGuid, delTargetList);
			} else {
				delTargetList = (ArrayList) SiebelUtil.getCachedData(request,
						ssnGuid);
			}
			// The key is handed to the page so it comes back as the ssnGuid parameter on the
			// delete event.
			request.setAttribute("ssnGuid", ssnGuid);
			request.setAttribute("delTargetList", delTargetList);
			request.setAttribute("returnUrl", returnUrl);
			Help.setHelpTopic(request, "siebel_cs_warning_remove_comp");

			return super.prepareData(pageInfo);
		}
	}

	/**
	 * Builds the URL to return to after cancel or delete, with "&event=refresh" always appended. A
	 * URL with no "faces" after its first character, or one that isLocalUrl rejects, is put behind
	 * the console servlet path. For example, "a?x=1" becomes "<console path>/a?x=1&event=refresh".
	 * Requires the returnUrl parameter to be non-null.
	 */
	private String getReturnUrl(PageInfo pageInfo) {
		HttpServletRequest request = pageInfo.getServletRequest();
		String returnUrl = request.getParameter("returnUrl");
		if (returnUrl.indexOf("faces") <= 0 || !isLocalUrl(returnUrl)) {
			returnUrl = EMServletUtil.getConsoleServletPath(pageInfo
					.getServletContext())
					+ "/" + returnUrl;
		}
		returnUrl += "&" + new StringBuilder().append("event")
				.append("=refresh").toString();
		return returnUrl;
	}

	private static boolean isLocalUrl(String url) {
		if (url.startsWith("//") || url.startsWith("/\\")
				|| url.startsWith("\\")) {
			return false;
		}
		int colon = url.indexOf(':');
		if (colon < 0) {
			return true;
		}
		for (int i = 0; i < colon; i++) {
			char c = url.charAt(i);
			if (c == '/' || c == '?' || c == '#') {
				return true;
			}
		}
		return false;
	}

	/**
	 * Only "cancel" and "delete" are handled; any other event, including none, returns null. The
	 * return URL is built first, so the returnUrl parameter is needed even for a delete.
	 */
	public PageForward handleEvent(PageInfo pageInfo) throws IOException,
			ServletException {
		HttpServletRequest request = pageInfo.getServletRequest();
		String targetName = request.getParameter("target");
		String targetType = request.getParameter("type");
		String event = request.getParameter("event");
		String returnUrl = getReturnUrl(pageInfo);

		if ("cancel".equals(event)) {
			PageForward pf = new PageForward(returnUrl);
			pf.setRedirect(true);
			return pf;
		} else if ("delete".equals(event))
			return deleteSiebelEntTgts(pageInfo);
		else
			return null;
	}

	public Link[] getNavigatorPath(PageInfo pageInfo) {
		m_log.finer("getNavigatorPath() ::  entered");
		Link[] links = { new SelectionLink("targets"),
				new SelectionLink("siebel") };
		return links;
	}

	/**
	 * Loads all components of the named target through SiebelUtil.getAllEntComponents; this is the
	 * list that is shown and cached for deletion.
	 */
	protected ArrayList getTargetsList(PageInfo pageInfo) {
		m_log.finer("getTargetsList() entered = ");
		HttpServletRequest request = pageInfo.getServletRequest();
		String targetName = request.getParameter("target");
		String targetType = request.getParameter("type");

		ArrayList componentList = SiebelUtil.getAllEntComponents(request,
				targetName, targetType);
		return componentList;
	}

	/**
	 * Opens a private connection and configures a ProcessBean to run DelProcConfig, then forwards
	 * to the progress page. If getting the connection fails, a ServletException is thrown and no
	 * processing starts. Ownership of the connection passes to DelProcConfig, which closes it.
	 */
	protected PageForward deleteSiebelEntTgts(PageInfo pageInfo)
			throws IOException, ServletException {
		m_log.finer("Entered into handleFinish");
		HttpServletRequest request = pageInfo.getServletRequest();
		ServletContext context = pageInfo.getServletContext();

		String ssnGuid = request.getParameter("ssnGuid");
		String targetType = request.getParameter("type");

		OracleConnection connection = null;

		try {
			ConnectionService connSvc = (ConnectionService) ServiceUtil
					.getService(context, ConnectionService.class.getName());
			connection = (OracleConnection) connSvc.getPrivateConnection();
		} catch (SQLException sqex) {
			m_log.severe(sqex.getMessage(), new Object[0]);
			throw new ServletException(sqex);
		}

		ResourceBundle uirb = NLSUtil.getBundle(SiebelMsg.class.getName(),
				request);

		DelProcConfig procObj = new DelProcConfig(pageInfo);

		procObj.setConnection(connection);
		// Loads the list cached by prepareData under this key into the processing object.
		procObj.setSsnGuid(ssnGuid);

		String successUrl = getReturnUrl(pageInfo);
		// Success, return and error all lead to the same refreshed return URL.
		String errorUrl = successUrl;
		ProcessBean pb = new ProcessBean();

		// The string "doConfiguration" matches the method name on DelProcConfig, so the two must
		// be renamed together.
		pb.setMethodName("doConfiguration");
		pb.setClientUpdatedStatus(true);
		// The same type test as in DelProcConfig: "siebel_asvc" gets the SVC_ header with an empty
		// primary message, and any other type gets the ENT_ header and message.
		if ("siebel_asvc".equals(targetType)) {
			pb.setPageHeader(uirb.getString("SVC_DEL_PRH"));
			pb.setPrimaryMessage("");
		} else {
			pb.setPageHeader(uirb.getString("ENT_DEL_PRH"));
			pb.setPrimaryMessage(uirb.getString("ENT_DEL_PRM"));
		}

		pb.setSecondaryMessage("");
		// With only one step, this makes the first failure end the process.
		pb.setContinueOnError(false);
		pb.setSuccessURL(successUrl);
		pb.setReturnURL(successUrl);
		pb.setErrorURL(errorUrl);
		pb.setSelectedGlobalTabOrButton("Targets");
		pb.setSelectedGlobalHeader("Siebel");
		pb.setProcessingObject(procObj);
		// The bean is stored in the request before the forward so that the progress page can find
		// it.
		pb.storeData(request);
		return ProgressPageUtils.getPageForwardForProgressPage(request, pb);
	}
}
