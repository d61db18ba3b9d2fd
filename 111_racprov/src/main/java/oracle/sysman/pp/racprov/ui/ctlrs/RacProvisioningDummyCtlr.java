/*
 * Resolves which deployment procedure a request refers to, then forwards to the first wizard page
 * for that procedure. handleEvent reads the procedure GUID from the in-context parameters, the
 * proc_guid request parameter, an EC-subtype lookup or the session's InterviewContext, in that
 * order. It then loads the procedure and picks the page from its subType, dpVersion and fwdURL
 * headers. The forward URL is built under the console path and carries proc_guid. The other
 * overrides do nothing of their own, so handleEvent does all of the page's work.
 */
package oracle.sysman.pp.racprov.ui.ctlrs;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emInternalSDK.core.provcommon.dp.DeplProcedure;
import oracle.sysman.emInternalSDK.core.provcommon.dp.ProvCommonDPUtil;
import oracle.sysman.emInternalSDK.core.provcommon.ui.ProvCommonUtil;
import oracle.sysman.emInternalSDK.core.provcommon.util.ProvCommonInCtxtUtil;
import oracle.sysman.emSDK.core.job.procedure.ui.InterviewContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.pp.racprov.ui.RacProvisioningUtil;

import org.apache.log4j.Category;

/**
 * Controller for RacProvisioningDummyPage which waits till the event is fired and then moves to the interview corresponding page which
 * services as a singleton for all the interviews depending upon the url parameter sent in the request. It acts as an input page to load the
 * interview for dp based on the inputs from the request.
 * 
 */
public class RacProvisioningDummyCtlr extends PageHandler
{

	Category LOGGER = Category.getInstance(RacProvisioningDummyCtlr.class);

	protected void initializeDisplay(HttpServletRequest request)
	{
	}

	protected void initializeHeader(HttpServletRequest request)
	{
	}

	/**
	 * Returns false on every call; nothing from this page is recorded as user input.
	 */
	protected boolean saveUserInputs(PageInfo pageInfo)
	{
		return false;
	}

	protected void initializeHelpTopicLink(HttpServletRequest request)
	{
	}

	protected PageForward handleEvent(PageInfo pageInfo) throws IOException, ServletException
	{
		LOGGER.debug("In handleEvent of DummyCtlr");
		HttpServletRequest request = pageInfo.getServletRequest();
		PageForward pageForward = null;
		ProvCommonDPUtil dpUtil = ProvCommonDPUtil.getInstance();
		String dpGUID = null;
		DeplProcedure dp = null;
		String version = null;
		String pageName = "";
		String subType = null;
		String fwdURL = null;
		String dpType = "";

		// Clears shared and procedure session data first, so that values from a procedure opened
		// earlier in the same session do not carry into this one.
		ProvCommonUtil.resetCommonSessionData(pageInfo.getServletRequest());
		dpUtil.resetSessionData(request);

		boolean isInCtxt = ProvCommonInCtxtUtil.isInContext(request);
		Map inCtxtMap = null;

		// In-context launches take the GUID from the in-context parameter map; other launches read
		// the proc_guid request parameter.
		if (isInCtxt)
		{
			inCtxtMap = ProvCommonInCtxtUtil.getInContextParameter(request);
			dpGUID = ProvCommonInCtxtUtil.getProcedureGuid(inCtxtMap);
		}
		else
		{
			dpGUID = request.getParameter("proc_guid");
		}
		LOGGER.debug("request dpGUID is : " + dpGUID);

		// With no GUID, only procType "EC" is resolved here, to the latest Oracle procedure of
		// type RACPROVNG whose subType is EC. Any other procType falls through to the
		// InterviewContext lookup.
		if (dpGUID == null)
		{
			/** fetch the subtype param and get the dpGUID **/
			subType = request.getParameter("procType");
			if ("EC".equals(subType))
			{
				dpGUID = dpUtil.getLatestOracleDPGUID(request, "RACPROVNG", "EC", "subType");

				LOGGER.debug("EC SUB dpGUID : " + dpGUID);

				if (dpGUID != null)
				{
					dp = dpUtil.getDeplProcedure(request, dpGUID);
					fwdURL = dp.getHeader("fwdURL");

					LOGGER.debug("EC SUB fwdURL : " + fwdURL);

					if (fwdURL != null && !fwdURL.equals(""))
					{
						pageName = fwdURL;
					}
					else
					{
						LOGGER.error("DP Subtype : EC must possess a 'fwdURL' header pointing to the relative URL of the EC app page!!!");

					}
				}

				// Forwards only when both the GUID and a non-empty fwdURL exist; otherwise it
				// redirects to the stored return URL and clears that key. Either way pageForward
				// is set, so the later branches are skipped.
				if (dpGUID != null && fwdURL != null && !fwdURL.equals(""))
				{
					Map params = new HashMap();
					params.put("proc_guid", dpGUID);
					String cPath = RacProvisioningUtil.getConsolePath(pageInfo.getServletRequest());
					String pageURL = cPath + URLUtil.getURL(pageName, pageInfo.getProperties(), params);

					LOGGER.debug("Forward URL : " + pageURL);
					pageForward = new PageForward(pageURL, true);
				}
				else
				{
					String url = ProvCommonUtil.getReturnURL(pageInfo.getServletRequest(), pageInfo.getServletContext());
					pageForward = ProvCommonUtil.redirectPage(pageInfo.getServletRequest(), url);
					ProvCommonUtil.clearReturnUrlKeyFromSession(request);
				}
			}
		}

		/** EM 12g support. Uses InterviewContext to manage EM12g interview session data **/
		if (dpGUID == null && pageForward == null)
		{
			// A last source for the GUID is the session's InterviewContext. It is used only when
			// no GUID was found and no forward was chosen.
			InterviewContext intwCtx = (InterviewContext) request.getSession().getAttribute("intwCtx");
			if (intwCtx != null)
			{
				LOGGER.debug("InterviewContext is not null.");
				dpGUID = intwCtx.getCurrentProcedure().getGUID();
				LOGGER.debug("InterviewContext getCurrentProcedure dpGUID." + dpGUID);
			}
		}

		if (dpGUID != null && pageForward == null)
		{
			dp = dpUtil.getDeplProcedure(request, dpGUID);
			subType = dp.getHeader("subType");
			fwdURL = dp.getHeader("fwdURL");
			version = dp.getHeader("dpVersion");
			dpType = dp.getDPType();

			request.setAttribute("dp_version", version);
			request.setAttribute("DP_TYPE", dpType);

			// A missing or empty subType header is treated as "RACPROV". For example, a procedure
			// with no subType header takes the RACPROV branch below.
			subType = (subType == null || subType.equals("")) ? "RACPROV" : subType;

			Map params = pageInfo.getQueryParams();
			if (subType.equals("RACPROV"))
			{
				// Clear the interview context so the procedure starts as a new request
				ProvCommonUtil.setInSession(request, "intwCtx", null);
				// Only dpVersion "2.0", "3.0" or "5.0" goes to SourceSelection. Any other value,
				// including a null version or "4.0", goes to Identify.
				if ("2.0".equals(version) || "3.0".equals(version) || "5.0".equals(version))
				{
					pageName = "racprov/SourceSelection";
				}
				else
				{
					pageName = "racprov/Identify";
				}

				// Only the RACPROV branch adds dp_version and DP_TYPE to the forwarded query
				// parameters, and each only when its value is non-null.
				if (version != null)
				{
					params.put("dp_version", version);
				}

				if (dpType != null)
				{
					params.put("DP_TYPE", dpType);
				}
			}
			else if (subType.equals("RACPROV_11_2"))
			{
				// Clear the interview context so the procedure starts as a new request
				ProvCommonUtil.setInSession(request, "intwCtx", null);
				pageName = "racprov/eleven2/SelectConfigComponent";
				LOGGER.debug("RACPROV DP for 11.2. Redirecting to Select Configuration Page");
			}
			else if (subType.equals("EC"))
			{
				if (fwdURL != null && !fwdURL.equals(""))
				{
					pageName = fwdURL;
				}
				else
				{
					LOGGER.error("DP Subtype : EC must possess a 'fwdURL' header pointing to the relative URL of the EC app page!!!");
				}
			}
			else if ("delete_node".equals(subType))
			{
				pageName = dp.getHeader("fwdURL");
			}
			// A proc_guid already in the query parameters is kept; the resolved GUID is added only
			// when the key is absent.
			if (!params.containsKey("proc_guid"))
			{
				params.put("proc_guid", dpGUID);
			}
			Map props = pageInfo.getProperties();

			String cPath = RacProvisioningUtil.getConsolePath(pageInfo.getServletRequest());
			// The forward URL is the console path followed by the chosen page name, with the page
			// properties and query parameters applied.
			String pageURL = cPath + URLUtil.getURL(pageName, props, params);

			LOGGER.debug("Forward URL : " + pageURL);
			pageForward = new PageForward(pageURL, true);
		}

		// Record in the session whether the procedure runs in NG mode; otherwise clear the interview context
		if (dp != null)
		{
			String mode = dp.getHeader("mode");
			LOGGER.debug("DummyCtlr:handleEvent:mode:" + mode);
			// Only a mode header of exactly "NG" gives TRUE. A null or any other value gives
			// FALSE, and then the interview context is also cleared. This runs whenever a
			// procedure was loaded, including the EC path.
			Boolean isNG = (mode != null && mode.equals("NG")) ? Boolean.TRUE : Boolean.FALSE;
			ProvCommonUtil.setInSession(request, "SESSION_ATTR_NG_DP", isNG);
			if (!isNG)
			{
				ProvCommonUtil.setInSession(request, "intwCtx", null);
			}
		}

		LOGGER.debug("RacProvisioningDummyCtlr.handleEvent : Method Entry");
		return pageForward;
	}

	protected PageForward prepareData(PageInfo pageInfo) throws ServletException, IOException
	{
		return super.prepareData(pageInfo);
	}

}
