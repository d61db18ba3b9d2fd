package oracle.sysman.siebel.util;

import java.util.ArrayList;
import java.util.List;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.cabo.ui.beans.message.MessageBoxBean;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.siebel.rsc.SiebelMsg;

/**
 * The class contains Siebel Enterprise Plugin specific utility methods.
 */
public class EntUtil
{

	private static final Logger s_log = Logger.getLogger(EntUtil.class);

	/**
	 * Returns the default related links list for the 'generic_system_homepage' plugin,
	 * leaving out the REPORTS link.
	 * 
	 * @param a_PageInfo pageInfo object
	 * 
	 * @return the default related links list
	 */
	public static List getDefaultRelatedLinks(PageInfo a_PageInfo)
	{
		HttpServletRequest request = a_PageInfo.getServletRequest();
		List defaultRelatedLinks = new ArrayList();
		try
		{
			// Any failure, including a link that is not a Link[], is logged and results in an
			// empty or partial list, never an exception.
			Link[] defaultLinks =(Link[]) IntegrationManager.getRelatedLinks(a_PageInfo.getServletContext(),request,
					"generic_system_homepage", a_PageInfo.getProperties(), true,null);            
			
			if (defaultLinks != null)
			{
				for (int i=0; i<defaultLinks.length; i++)
				{
					// THE REPORTS LINK is Removed
					if (!"REPORTS".equals(defaultLinks[i].getName()))
					{
						defaultRelatedLinks.add(defaultLinks[i]);
					}
				}
			}
		}
		catch (Exception a_exception)
		{
			s_log.severe("getDefaultRelatedLinks() "+a_exception, new Object[0]);
		}
		return defaultRelatedLinks;
	}

	/**
	 * Returns a localized string for a given message Id. In case of an error, it returns the
	 * message Id itself.
	 * 
	 * @param a_request
	 *            The HTTP request
	 * @param a_msgId
	 *            the message Id
	 * @return the resource string for a given message Id or the message itself
	 */
	public static String getMessageString(HttpServletRequest a_request, String a_msgId)
	{
		// Because msg starts as the id, a missing bundle key falls back to showing the raw id.
		String msg = a_msgId;
		try
		{
			ResourceBundle bundle = NLSUtil.getBundle(SiebelMsg.class.getName(), a_request);
			msg = bundle.getString(a_msgId);
		}
		catch (MissingResourceException mre)
		{
			// In case of an error, just return the message itself
		}
		return msg;
	}

	/**
	 * Sets the Page Template Data required for most Ent plugin General Pages.
	 * 
	 * @param a_PageInfo
	 *            The pageInfo object
	 */
	public static void setEntGeneralPageTemplateData(PageInfo a_PageInfo)
	{
		// Passing a null header makes the method derive the header from the request.
		setEntGeneralPageTemplateData(a_PageInfo, null);
	}

	/**
	 * Sets the Page Template Data required for most Ent plugin General Pages.
	 * 
	 * @param a_PageInfo
	 *            The pageInfo object
	 * @param a_header
	 *            The page header
	 */
	public static void setEntGeneralPageTemplateData(PageInfo a_PageInfo, String a_header)
	{
		HttpServletRequest request = a_PageInfo.getServletRequest();
		HttpServletResponse response = a_PageInfo.getServletResponse();
		
		if (a_header == null)
		{
			request.setAttribute("header", SiebelUtil.getPageHeader(request));
		}
		else
		{
			request.setAttribute("header", a_header);
		}
		request.setAttribute("help", SiebelUtil.getHelpLink(request, response));
		request.setAttribute("legend", SiebelUtil.getLegendLink(request));
		request.setAttribute("oracle.sysman.emSDK.svlt.RelatedLinks", getDefaultRelatedLinks(a_PageInfo));
		// Related links are set on the request but hidden from display by this flag.
		request.setAttribute("relatedLinksDisp", "false");
		
		String nodeValue = null;
		nodeValue = request.getParameter("nodeValue");
		String infoMessage = request.getParameter("infoMessage");
		// A message box is added only when nodeValue is present. infoMessage may be null and is
		// passed through unchanged.
		if (nodeValue != null)
		{
			request.setAttribute("nodeValue", nodeValue);
			request.setAttribute("infoMessage", infoMessage);
			setMessage(request, nodeValue, infoMessage);
		}
	}

	/**
	 * Puts a confirmation or error message box for the given message on the request.
	 * 
	 * @param a_request
	 *            The HTTP servlet request
	 * @param a_nodeValue
	 *            "infoNode" for a confirmation, anything else for an error
	 * @param a_infoMessage
	 *            The message String
	 */
	private static void setMessage(HttpServletRequest a_request, String a_nodeValue,
			String a_infoMessage)
	{
		MessageBoxBean mb = new MessageBoxBean();
		// Only the exact value "infoNode" gives a confirmation. Any other nodeValue is shown as an
		// error.
		if ("infoNode".equals(a_nodeValue))
		{
			mb.setMessageType("confirmation");
		}
		else
		{
			mb.setMessageType("error");
		}
		mb.setMessage(a_infoMessage);
		a_request.setAttribute("confirmation", mb);
	}
}
