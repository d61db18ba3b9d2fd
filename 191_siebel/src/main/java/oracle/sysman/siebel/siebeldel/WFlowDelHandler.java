/*
 * Decides whether a target delete may go ahead. handleEvent looks up the target's workflow
 * component groups: when there are none it redirects to the general target delete page, carrying
 * the return URL, and when there are some it returns null. prepareData builds the data for an
 * error page with a fixed message and a normalized return URL. handleEvent stores the request and
 * its parameters in instance fields, and prepareData reads them, so handleEvent must run first on
 * the same instance.
 */
package oracle.sysman.siebel.siebeldel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.SelectionLink;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.siebel.util.SiebelUtil;

import org.apache.log4j.Category;

/** 
 * This class handles the case where an enterprise is being removed while there
 * are workflow components created in the enterprise. Then user is prompted to remove
 * all the workflow targets before removing the enterprise.
 * 
 */
public class WFlowDelHandler extends PageHandler {


	final String DELETE_PAGE = "admin/rep/emdConfig/targetDelete";
	/**
	 * Set by handleEvent and read by prepareData; without an earlier handleEvent on this instance,
	 * request and returnUrl are still null when prepareData uses them.
	 */
	HttpServletRequest request = null;
	String targetName = null;
	String targetType = null;
	String event = null;
	String returnUrl = null;

	private static final Category m_log = Category
			.getInstance(WFlowDelHandler.class);

	public WFlowDelHandler() {
		// Empty constructor
	}

	public PageForward handleEvent(PageInfo pageInfo) throws IOException,
			ServletException {
		m_log.debug("handleEvent = entered ");

		ServletContext context = pageInfo.getServletContext();

		request = pageInfo.getServletRequest();
		targetName = request.getParameter("target");
		targetType = request.getParameter("type");

		event = request.getParameter("event");
		returnUrl = request.getParameter("returnUrl");
		m_log.debug("returnUrl   " + returnUrl + "   event  " + event);

		String url = null;

		PageForward pageForward = null;
		// A non-empty list blocks the delete; handleEvent then returns null instead of forwarding.
		ArrayList cgList = SiebelUtil.getWorkflowCompGroups(request,
				targetName, targetType);
		m_log.debug("handleEvent = exited ");

		if (cgList.size() != 0) {
			m_log.debug("COMP GROUP LIST SIZE " + cgList.size());
			return null;
		} else {
			// Adds returnUrl to the page properties and builds the URL from them. The path is the
			// same literal as DELETE_PAGE under the console servlet path, and the result is used
			// as a redirect.
			Map props = pageInfo.getProperties();
			props.put("returnUrl", returnUrl);

			url = URLUtil.getURL(EMServletUtil.getConsoleServletPath(context)
					+ "/" + "admin/rep/emdConfig/targetDelete", props, null,
					true);
			return new PageForward(url, true);
		}
	}

	public PageForward prepareData(PageInfo pageInfo) throws IOException,
			ServletException {
		m_log.debug("prepareData = entered ");

		HashMap pageData = new HashMap();

		pageData.put("pageType", "error");

		// Uses the same normalization as SiebelTgtDelHandler.getReturnUrl, without the refresh
		// event: a URL with no "faces" after its first character, or one that fails isLocalUrl,
		// gets the console servlet path and "/" put in front.
		if (returnUrl.indexOf("faces") <= 0 || !isLocalUrl(returnUrl)) {
			returnUrl = EMServletUtil.getConsoleServletPath(pageInfo
					.getServletContext())
					+ "/" + returnUrl;
		}

		pageData.put("returnUrl", returnUrl);
		// The message is fixed English text and is not looked up in a resource bundle.
		pageData.put(
				"message",
				"There are other Workfow Component Groups targets associated with this"
						+ " target. Before removing this target, you must first remove all "
						+ "the other associated targets.");

		request.setAttribute("pageData", pageData);

		m_log.debug("prepareData = exited ");

		return super.prepareData(pageInfo);
	}

	/**
	 * Same rule as in SiebelTgtDelHandler: leading "//", "/\" or "\" fail; a URL with no colon
	 * passes; otherwise it passes only if '/', '?' or '#' appears before the first colon, so
	 * "x?y:z" passes and "ftp:x" fails.
	 */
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

	public Link[] getNavigatorPath(PageInfo pageInfo) {
		m_log.debug("getNavigatorPath() ::  entered");
		Link[] links = { new SelectionLink("targets"),
				new SelectionLink("siebel") };
		return links;
	}

	public String getPageHeader(PageInfo pageInfo) {
		return "Error - to be translated";
	}
}
