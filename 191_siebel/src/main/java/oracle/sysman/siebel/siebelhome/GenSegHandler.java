/*
 * Backs the general section of a Siebel target's home page and drives its startup and shutdown
 * actions. prepareData reads the target's general details through SiebelUtil and copies them into
 * request attributes. It also builds link destinations for the gateway, host and enterprise pages
 * and the availability view, and decides whether the start or the stop link is shown. handleEvent
 * accepts only the siebelshut and siebelstart events and asks SiebelUtil.checkAgentStatus about
 * the gateway host; when no error comes back it hands off to handleSiebPRCCTREvent. That method
 * builds an SSProcConfig worker with its own connection and a ProcessBean, then forwards to a
 * progress page set up to run the worker's doConfiguration method.
 */
package oracle.sysman.siebel.siebelhome;

import java.io.IOException;
import java.net.URLEncoder;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.beans.message.MessageBoxBean;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.page.prog.ProcessBean;
import oracle.sysman.emSDK.page.prog.ProgressPageUtils;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageSegmentHandler;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.siebel.rsc.SiebelMsg;
import oracle.sysman.siebel.util.SiebelUtil;

/**
 * This class is responsible for handling general server startup and shutdown.
 */
public class GenSegHandler extends PageSegmentHandler
{

	/** The LOG. */
	private static final Logger m_log = Logger.getLogger(GenSegHandler.class);


	/**
	 * Prepare data.
	 * @param psc
	 *            the psc
	 * @return the page forward
	 */
	@Override
	protected PageForward prepareData(PageSegmentContext psc)
	{
		 // Runs the base preparation first and returns its forward unchanged; everything after it
		 // only adds request attributes for the general page named below.
		 m_log.fine("prepareData() :: entered ");
		PageForward fwd = super.prepareData(psc);
		HttpServletRequest request = psc.getHttpServletRequest();
		psc.setFileName("/siebel/siebelhome/general");

		// target and type come straight from the request and identify the Siebel target whose
		// details and links are built here and in the startup and shutdown URLs.
		String target = request.getParameter("target");
		String type = request.getParameter("type");
		request.getParameter("event");

		ServletContext context = request.getSession().getServletContext();
		// Every displayed value comes from this one dictionary, read by key with a null context;
		// note that the gateway_status key is exposed under the attribute name gatewayStatus.
		DictionaryData data = SiebelUtil.getSSGenralInfo(request, target, type);

		request.setAttribute("timezone", (String)data.selectValue(null, "timezone"));
		request.setAttribute("host", (String)data.selectValue(null, "host"));
		request.setAttribute("gateway", (String)data.selectValue(null, "gateway"));
		request.setAttribute("installdir", (String)data.selectValue(null, "installdir"));
		request.setAttribute("statusImg", (String)data.selectValue(null, "statusImg"));
		request.setAttribute("status", (String)data.selectValue(null, "status"));
		request.setAttribute("gatewayStatusImg", (String)data.selectValue(null, "gatewayStatusImg"));
		request.setAttribute("gatewayStatus", (String)data.selectValue(null, "gateway_status"));

		//link for gatewayStatus
		String strgatewayNode =(String)data.selectValue(null, "gateway");
		// Parameters for the AVAILABILITY page: the gateway node read above as target, a fixed
		// siebel_gateway type and a by-day view.
		HashMap<String, String> params = new HashMap<String, String>();

		params.put("pageType","byDay");
		params.put("target",strgatewayNode);
		params.put("type","siebel_gateway");

		//Create the Destination value for the gateway Status link
		String destination = IntegrationManager.getPageURL(context, request, "AVAILABILITY", params);
		request.setAttribute("gatewayStatusDest",destination);

		//Create the Destination value for the Gateway link
		destination = SiebelUtil.getHomePageURL(request, strgatewayNode, "siebel_gateway");
		request.setAttribute("gatewayDest",destination);

		//Create the Destination value for the Host link
		destination = SiebelUtil.getHomePageURL(request,(String)(data.selectValue(null, "host")),"host");
		request.setAttribute("hostDest", destination);

		String strEnterpise = (String)(data.selectValue(null, "enterprise"));
		request.setAttribute("enterprise", strEnterpise);

		destination = SiebelUtil.getHomePageURL(request, strEnterpise, "siebel_enterprise");
		request.setAttribute("enterpriseDest", destination);

		//Create the Destination value for the shutdown link
		 String shutdownUrl = SiebelUtil.getSystemPageUrl(request,target,
                 type, request.getPathInfo(), "siebelshut");
		 // The shutdown and startup URLs differ only in the event name, siebelshut or siebelstart,
		 // which handleEvent and the worker later match exactly.
		 request.setAttribute("shutdownUrl", shutdownUrl);

		//Create the Destination value for the startup link
		String startUpUrl = SiebelUtil.getSystemPageUrl(request,target,
              type, request.getPathInfo(), "siebelstart");
     request.setAttribute("startUpUrl", startUpUrl);

  	 // The attribute holds the negation of the operator privilege check, so true means the current
  	 // user may not operate this target.
  	 Boolean hasNotOperPriv = !SiebelUtil.hasOperPriv(target,type);
  	request.setAttribute("hasNotOperPriv", hasNotOperPriv);
  	m_log.fine("In GenSegHandler VALUE of CHECK target : "+target+"TargetType :"+type+"HasNot Operateor Priv = "+hasNotOperPriv);
		// The links are chosen only when a status was found; otherwise neither startupRen nor
		// shutdownRen is set. A statusValue of 1 shows only the shutdown link, and any other
		// value, such as 0, shows only the startup link.
		if (data.selectValue(null, "status") != null)
		{
		     String status = (String)data.selectValue(null, "statusValue");
		     if (! status.equals("1"))
		     {
		    	 request.setAttribute("startupRen",Boolean.TRUE);
		    	 request.setAttribute("shutdownRen", Boolean.FALSE);
		     }
		     else
		     {
		    	 request.setAttribute("shutdownRen",Boolean.TRUE);
		    	 request.setAttribute("startupRen", Boolean.FALSE);
		     }
		 }
		return fwd;
	}

	/**
	 * Handle event.
	 * @param psc
	 *            the psc
	 * @return the page forward
	 */
	@Override
	protected PageForward handleEvent(PageSegmentContext psc)
	{
		HttpServletRequest request = psc.getHttpServletRequest();
		String event = request.getParameter("event");
		m_log.fine("GenSegHandler handleEvent : " + event);
		ResourceBundle rBundle = NLSUtil.getBundle(SiebelMsg.class.getName(),
				request);
		HttpSession session = request.getSession();
		// Holds just the gateway host, since only that host's agent status decides whether the
		// action may run.
		ArrayList hostList = new ArrayList();
		HashMap<Object, Object> errorList = new HashMap<Object, Object>();
		ServletContext context = request.getSession().getServletContext();

		// The private connection is opened before the event test, so the finally block closes it
		// on every path, including the early null return for other events.
		OracleConnection connection = null;
		String message = null;
		try
		{
			ConnectionService connSvc = (ConnectionService)ServiceUtil.getService(context, ConnectionService.class.getName());

			connection = (OracleConnection) connSvc.getPrivateConnection();

			String target = request.getParameter("target");
			String type = request.getParameter("type");

			//Only shutdown and startup events are handled here
			if (! (("siebelshut".equals(event)) || ("siebelstart".equals(event))))
			{
				return null;
			}

			HashMap map = SiebelUtil.getSiebSvrGateHost(connection,target, type);
			String gatewayHost = (String) map.get("host");
			m_log.fine("gatewayHost::::::::::::::" + gatewayHost
					+ " for target " + target + " of  type " + type);

			hostList.add(gatewayHost);
			m_log.fine(" Host list elements : " + hostList.size()
					+ " contents : " + hostList);

			// checkAgentStatus returns errors keyed by host plus an EMD_LIST entry; that entry is
			// taken out first so the size test below counts only host errors.
			errorList =  SiebelUtil.checkAgentStatus(hostList, connection,rBundle);
			HashMap m_emdMap = (HashMap)errorList.get("EMD_LIST");
			errorList.remove("EMD_LIST");

			// Any remaining entry stops the action: the gateway host's message goes into the
			// session as an error box and null is returned, so no progress page starts.
			if (errorList != null && (errorList.size()) != 0)
			{
				m_log.fine("errorList   ::::::::::::::::" + errorList.size()+
						errorList);
				// The message is looked up by gatewayHost. If the only error is keyed under
				// another host, toString() throws and the catch below reports it.
				message = (errorList.get(gatewayHost)).toString();
				m_log.fine("message--------------"+message);
				setErrorMessage(message, session, rBundle);
				return null;
			}
			else
			{
				// With no errors the same request is passed on, and handleSiebPRCCTREvent reads
				// target, type and event from it again.
				return handleSiebPRCCTREvent(request);
			}

		} catch (SQLException sqex)
		{
			// Failures from any step are logged and shown as an error box in the session, and the
			// method then falls through to return null.
			m_log.severe(sqex.getMessage(), sqex);
			setErrorMessage(sqex.getMessage(), session, rBundle);
		} catch (Exception e)
		{
			m_log.severe("handleEvent = " + e.getMessage(), e);
			setErrorMessage(e.getMessage(), session, rBundle);
		} finally
		{
			JDBCUtil.close(connection);
		}
		return null;
	}

	/**
	 * Stores the text as given, with no bundle lookup, as an error MessageBoxBean under the
	 * session attribute error, replacing any earlier one.
	 */
	private void setErrorMessage(String message,HttpSession session,ResourceBundle rBundle)
	{
		MessageBoxBean mb = new MessageBoxBean();
		mb.setMessageType("error");
		mb.setMessage(message);
		session.setAttribute("error", mb);

	}

	/**
	 * This method is the call back method for process configuration of shutdown or startup.
     *
	 * @return PageForward
	 * @param request
	 *            the request
	 * @exception IOException
	 *                , ServletException
	 */
	protected PageForward handleSiebPRCCTREvent(HttpServletRequest request) throws IOException, ServletException
	{
		m_log.fine("Entered into handleShutdownEvent");
		PageForward pageForward = null;
		ServletContext context = request.getSession().getServletContext();
		String target = request.getParameter("target");
		String type = request.getParameter("type");
		String event = request.getParameter("event");
		OracleConnection connection = null;
		ResourceBundle uirb = NLSUtil.getBundle(SiebelMsg.class.getName(),
				request);
		try
		{
			// This connection is handed to SSProcConfig, which closes it after the work runs. A
			// SQLException is logged and reported, and no progress page is started.
			ConnectionService connSvc = (ConnectionService)ServiceUtil.getService(context, ConnectionService.class.getName());
			connection = (OracleConnection) connSvc.getPrivateConnection();
		} catch (SQLException sqex)
		{
			m_log.severe(sqex.getMessage(), sqex);
			setErrorMessage(sqex.getMessage(), request.getSession(), uirb);
			return null;
		}

		// The worker reads the event, user name, session and message bundle from this request in
		// its constructor; target and type are set here from the same parameters.
		SSProcConfig procObj = new SSProcConfig(request);
		procObj.setConnection(connection);
		procObj.setTarget(target);
		procObj.setType(type);

		String url = "siebel/siebelhome/homeTab";

		// Success, return and error pages are all the home tab for the same target. Only target is
		// URL-encoded, so a target such as srv 1 becomes target=srv+1, while type is appended as
		// is.
		String successUrl =  EMServletUtil.getConsoleServletPath(request.getSession().getServletContext()) + "/"+url+"?target="+URLEncoder.encode(target, "UTF-8")+"&type="+type;
		String errorUrl = successUrl;
		ProcessBean pb = new ProcessBean();

		// Set Values in ProcessBean
		pb.setMethodName("doConfiguration");
		pb.setClientUpdatedStatus(true);
		// Header and primary message follow the event; for any other event neither is set, though
		// handleEvent forwards only the two events handled here.
		if ("siebelshut".equals(event)) {
			// Text fields
			pb.setPageHeader(uirb.getString("SSTOP_PRH"));
			pb.setPrimaryMessage(uirb.getString("SSTOP_PRM"));
			pb.setSecondaryMessage("");
		} else if ("siebelstart".equals(event)) {
			// Text fields
			pb.setPageHeader(uirb.getString("SSTART_PRH"));
			pb.setPrimaryMessage(uirb.getString("SSTART_PRM"));
			pb.setSecondaryMessage("");
		}
		pb.setContinueOnError(false);
		pb.setSuccessURL(successUrl);
		pb.setReturnURL(successUrl);
		pb.setErrorURL(errorUrl);
		pb.setSelectedGlobalTabOrButton("Targets");
		pb.setSelectedGlobalHeader("Siebel");
		pb.setProcessingObject(procObj);
		// storeData comes after every setter, so the bean is recorded fully configured before the
		// progress page forward is built from it.
		pb.storeData(request);

		pageForward = ProgressPageUtils.getPageForwardForProgressPage(request, pb);
		return pageForward;
	}

}
