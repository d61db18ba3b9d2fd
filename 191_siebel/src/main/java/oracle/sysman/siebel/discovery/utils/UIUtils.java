/*
 * Builds page URLs under the current servlet path, keeps named objects in the session through the
 * cache manager service, and attaches a message box to a return URL. Each cache method looks up
 * the service and the request's session on every call. Given the same name in the same session,
 * setCacheData, getCacheData, resetCacheData and removeCacheData therefore all work on the same
 * entry.
 */
package oracle.sysman.siebel.discovery.utils;

import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.beans.message.MessageBoxBean;
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.URLUtil;

/**
 * Description: This class provides utility functions to generate certain UI
 * constructs.
 */
public class UIUtils
{
	private static String getPath(PageInfo pageInfo)
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		// This joins the context path and the servlet path and adds a trailing slash. For context
		// "/em" and servlet "/console" it gives "/em/console/", and getPageUrl then appends the
		// page name.
		return request.getContextPath() + request.getServletPath() + "/";
	}

	public static String getPageUrl(PageInfo pageInfo, String pageName)
	{
		Map props = pageInfo.getProperties();
		// Passes the page's own properties and no extra parameters.
		return getPageUrl(pageInfo, pageName, props, null);
	}

	public static String getPageUrl(PageInfo pageInfo, String pageName,
			Map props)
	{
		return getPageUrl(pageInfo, pageName, props, null);
	}

	public static String getPageUrl(PageInfo pageInfo, String pageName,
			Map props, Map params)
	{
		StringBuffer tmpBuff = new StringBuffer();
		tmpBuff.append(getPath(pageInfo));
		tmpBuff.append(pageName);
		String pathname = tmpBuff.toString();
		

		Map properties = props;
		// A null props map falls back to the page properties, so a caller may pass null to get the
		// same result as the two-argument form.
		if (properties == null)
			properties = pageInfo.getProperties();

		return URLUtil.getURL(pathname, properties, params, false);
	}

	public static void setCacheData(PageInfo pageInfo, String name,
			Object data)
	{
		ServletContext ctx = pageInfo.getServletContext();
		CacheManager cm = (CacheManager) ServiceUtil.getService(ctx,
				"oracle.sysman.emSDK.svc.cache.CacheManager");
		// getSession() creates a session when the request has none, so each cache method always
		// has a session to key on.
		HttpSession sess = pageInfo.getServletRequest().getSession();
		cm.setCachedObject(sess, name, data, Long.MAX_VALUE);
	}
	
        public static void resetCacheData(PageInfo pageInfo, String name)
	{
		ServletContext ctx = pageInfo.getServletContext();
		CacheManager cm = (CacheManager) ServiceUtil.getService(ctx,
				"oracle.sysman.emSDK.svc.cache.CacheManager");
		HttpSession sess = pageInfo.getServletRequest().getSession();
		cm.resetCachedObject(sess, name);
	}

	public static Object getCacheData(PageInfo pageInfo, String name)
	{
		ServletContext ctx = pageInfo.getServletContext();
		CacheManager cm = (CacheManager) ServiceUtil.getService(ctx,
				"oracle.sysman.emSDK.svc.cache.CacheManager");
		HttpSession sess = pageInfo.getServletRequest().getSession();
		return cm.getCachedObject(sess, name);
	}

	public static void removeCacheData(PageInfo pageInfo, String name)
	{
		ServletContext ctx = pageInfo.getServletContext();
		CacheManager cm = (CacheManager) ServiceUtil.getService(ctx,
				"oracle.sysman.emSDK.svc.cache.CacheManager");
		HttpSession session = pageInfo.getServletRequest().getSession();
		cm.removeCachedObject(session, name);

	}
	
	public static String getURLWithConfirmation(PageInfo pageInfo, String type, String message, String returnURL)
	{
		String url = null;
		
		// If type or message is null, the return URL comes back unchanged. Otherwise the message
		// box goes into an inter-page message, and the session's message manager appends that
		// message to the URL.
		if (type != null && message != null)
		{	
			MessageBoxBean mb = new MessageBoxBean();
			mb.setMessageType(type);
			mb.setMessage(message);
		
			MessageManager mm = MessageManager.getInstance(pageInfo.getServletRequest().getSession());
			InterPageMessage ipm = new InterPageMessage();
			ipm.setBody(mb);
			
			url = mm.appendToURL(returnURL, ipm);
		}
		else
			url = returnURL;
		
		return url;
	}
}
