package oracle.sysman.pp.siha.ui.ctlrs;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.sysman.emInternalSDK.core.provcommon.ui.ProvCommonUtil;
import oracle.sysman.emInternalSDK.core.provcommon.util.ProvCommonInCtxtUtil;
import oracle.sysman.emSDK.core.paf.PAFContext;
import oracle.sysman.emSDK.core.paf.PAFException;
import oracle.sysman.emSDK.core.paf.ProcedureManager;
import oracle.sysman.emSDK.core.paf.RuntimeData;
import oracle.sysman.emSDK.core.paf.util.PAFDepot;
import oracle.sysman.emSDK.job.ui.JobUIUtil;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.swlib.ProvisionRsrc;
import oracle.sysman.emSDK.swlib.context.ProvisionContext;
import oracle.sysman.emSDK.swlib.context.ProvisionContextException;
import oracle.sysman.emSDK.swlib.context.ProvisioningRequest;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.pp.common.dbcommon.util.DbCommonUtil;
import oracle.sysman.pp.common.ui.sourceselection.api.SrcSelOutput;
import oracle.sysman.pp.siha.SihaDeplContext;
import oracle.sysman.pp.siha.ui.beans.SihaBasePageBean;
import oracle.sysman.pp.siha.ui.beans.SihaPropertyBean;
import oracle.sysman.pp.siha.ui.beans.SihaSrcTgtSelBean;
import oracle.sysman.pp.siha.ui.beans.SihaTrainBean;
import oracle.sysman.pp.siha.ui.rb.SihaProvisioningRB;
import oracle.sysman.pp.siha.util.SihaUtil;

import org.apache.log4j.Category;

/**
 * SihaBasePageHandler
 * 
 * this class is base class of SiHA training pages.
 */

abstract public class SihaBasePageHandler extends PageHandler
{

	/*
	 * instance data
	 */

	private Map stepMap = null;

	public static final Category LOGGER = Category
			.getInstance(SihaBasePageHandler.class);

	/*
	 * Constructors
	 */

	protected SihaBasePageHandler()
	{
		stepMap = new HashMap();
		LOGGER.debug("SihaBasePageHandler constructor ["
				+ this.getClass().getName() + "]");
	}

	/*
	 * public methods
	 */
	/**
	 * checks if the current page represented in SihaTrainBean is correct or
	 * else redirects to the correct page.
	 * 
	 * @param pageInfo
	 * @return PageForward OR null
	 */
	protected PageForward prepareData(PageInfo pageInfo) throws ServletException,
			IOException
	{
		String thisClassName = this.getClass().getName();
		LOGGER.debug("SihaBasePageHandler.prepareData [" + thisClassName + "]");
		try
		{
			HttpServletRequest request = pageInfo.getServletRequest();
			// The help link is set before the train check, so it is in place even when the request
			// is redirected.
			this.initializeHelpTopicLink(request);  // called to set helpTopic link 
			request.setAttribute("requestKey", thisClassName);

			PageForward trainForward = this.compareTrainWithCurrentPage(pageInfo);
			// A non-null forward means the requested page is not the train's current step. The
			// page is not prepared, and the browser is sent to the correct step.
			if (trainForward != null)
			{
				return trainForward;
			}

			initializeDisplay(request);
			initializeHeader(request);
			checkMessageBoxes(request);

			//check and set the bean page details into the request and session.
			SihaBasePageBean sihaBaseBean = getSihaBaseBean(request);
			request.setAttribute("siha_base_page_bean",
					sihaBaseBean);
			SihaTrainBean trainBean = getTrainBean(pageInfo);
			request.setAttribute("siha_train_bean", trainBean);

			return super.prepareData(pageInfo);

		} catch (ServletException t)
		{
			LOGGER.error("", t);
			LOGGER.error("root cause:", t.getRootCause());
			throw t;
		} catch (Throwable t)
		{
			LOGGER.error("", t);
			throw new ServletException(t);
		}

	}

	/**
	 * this method checks if the event param contains goto event for SiHA
	 * training pages and if yes checks if its a goback event or gonext event.
	 * 
	 * @param pageInfo
	 * @return boolean
	 */
	protected boolean isGoBackEvent(PageInfo pageInfo)
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		String eventName = ProvCommonUtil.getEventToHandle(pageInfo, this
				.getClass());
		String source = request.getParameter("source");

		SihaTrainBean trainBean = getTrainBean(pageInfo);

		if (eventName != null
				&& eventName.equals("goto")
				&& "navBar".equals(source))
		{
			String value = ProvCommonUtil.getProperty(pageInfo,
					"value");
			try
			{
				int nextPageIndex = Integer.parseInt(value);
				// Any index below the current nav bar position counts as going back; the same or a
				// later index counts as forward, so it is validated.
				if (nextPageIndex >= trainBean.getNavBarValue())
				{ // goto other nxt/current
					return false;
				} else
				{ // goback
					return true;
				}
			} catch (Exception e)
			{
				// an unexpected value was passed.
				LOGGER.warn("Unexpected value for goto event=" + value);
				// A value that is missing or not a number is treated as forward navigation, so the
				// page's inputs are still validated.
				return false;
			}
		}

		return false;
	}

	protected boolean isCancelEvent(PageInfo pageInfo)
	{
		String eventName = ProvCommonUtil.getEventToHandle(pageInfo, this
				.getClass());
		if (eventName != null
				&& eventName.equals("cancel"))
		{
			return true;
		}
		return false;
	}

	/**
	 * this method handles all the training page events and delegates the same
	 * to the overriden saveUserInputs methods on the overriding classes.
	 * 
	 * @param pageInfo
	 * @return PageForward
	 */
	protected PageForward handleEvent(PageInfo pageInfo) throws IOException,
			ServletException
	{
		LOGGER.debug("handleEvent");
		String instanceGuid = null;
		String returnUrl = null;
		HttpServletRequest request = pageInfo.getServletRequest();
		request.getSession();

		String eventName = ProvCommonUtil.getEventToHandle(pageInfo, this
				.getClass());
		String source = request.getParameter("source");

		if (eventName != null)
		{
			boolean result = false;
			SihaTrainBean trainBean = this.getTrainBean(pageInfo);
			SihaBasePageBean bean = getSihaBaseBean(request);

			LOGGER.debug("handleEvent: eventName = " + eventName);
			if (eventName.equals("goto")
					&& "navBar".equals(source))
			{

				String value = ProvCommonUtil.getProperty(pageInfo,
						"value");
				int nextPageIndex;
				try
				{
					nextPageIndex = Integer.parseInt(value);
				} catch (Exception e)
				{
					// a bad value falls back to the first page
					LOGGER.warn("Unexpected value for goto event=" + value);
					// A bad goto value sends the train back to step 1.
					nextPageIndex = 1;
				}

				if (nextPageIndex == trainBean.getNavBarValue())
				{
					// clicking on the navBar on the current page
					LOGGER.warn("NavBarValue was the same as the current page="
							+ nextPageIndex);
				}

				// validate inputs unless the goto was for back event.
				if (!isGoBackEvent(pageInfo))
				{
					// validate user inputs.
					super.handleEvent(pageInfo);
					super.prepareData(pageInfo);
					result = saveUserInputs(pageInfo);

					// if validation failed stay on this page.
					if (result == false)
					{
						// Returning null keeps the user on the same page and shows any messages
						// that saveUserInputs set.
						return null;
					}
				}

				//ok, goto the page requested in navBar

				trainBean.gotoPage(nextPageIndex);
				String forwardURL = trainBean.getCurrentPageURL();

				// fwd the page to act upon proxy, add params to forward url as
				// needed
				return ProvCommonUtil.redirectPage(request, forwardURL);
			} else if (eventName.equals("ignorewarning"))
			{
				// validate user inputs.
				super.handleEvent(pageInfo);
				super.prepareData(pageInfo);
				result = this.saveUserInputs(pageInfo);

				// if validation failed stay on this page.
				if (result == false)
				{
					return null;
				}
				 // The ignore button is hidden once the warning has been accepted and the inputs
				 // saved, before the train moves on.
				 request.setAttribute(
							"ignorebtnRendered",
		          			"false");	
				
				// Go on to the page requested
				trainBean.next();

			} else if (eventName.equals("cancel"))
			{
				if (bean.isInContext())
				{
					// In an in-context flow, instanceGuid is still null here because nothing has
					// been submitted. The output map and return URL are built without an instance.
					ProvCommonInCtxtUtil.setOutputParamMap(request, instanceGuid,
							bean.getIntvwCtxtMap());
					returnUrl = ProvCommonInCtxtUtil.getInCtxtReturnUrl(request,
							instanceGuid, bean.getIntvwCtxtMap());
				} else
				{
					returnUrl = bean.getReturnURL();
				}
				//clear session data
				this.clearData(request);
				return ProvCommonUtil.redirectPage(request, returnUrl);

			} else if (eventName.equals("save"))
			{
				try
				{
					bean.saveToRuntimeData(pageInfo);

					//clear session data
					this.clearData(request);

				} catch (Exception e)
				{
					LOGGER.error(
							"Unable to save procedure - " + e.getMessage(), e);
					// The error entry built here is attached to the request, so returning null
					// shows the page again with this message.
					Vector msgList = new Vector();
					Map errorMap = new HashMap();
					errorMap.put("text",
							"Unable to save procedure");
					errorMap.put("longDesc", e.getMessage());
					msgList.add(errorMap);
					setErrorMessageList(request, null, null, msgList);
					return null;
				}

				returnUrl = bean.getReturnURL();
				return ProvCommonUtil.redirectPage(request, returnUrl);

			} else if (eventName.equals("finish")
					|| eventName.equals("runPrereqsOnly"))
			{
				try
				{
					bean.saveToRuntimeData(pageInfo);
					// Runtime data has to be saved to the base bean before submitting, because
					// submitDeplProc reads the procedure inputs from that bean.
					instanceGuid = submitDeplProc(pageInfo);
					// If the flow is not in context, the user is sent to the procedure instances
					// page after a successful submit.
					returnUrl = "paf/instances";
					if (bean.isInContext())
					{
						ProvCommonInCtxtUtil.setOutputParamMap(request,
								instanceGuid, bean.getIntvwCtxtMap());
						returnUrl = ProvCommonInCtxtUtil.getInCtxtReturnUrl(
								request, instanceGuid, bean.getIntvwCtxtMap());
					}
					//clear session data when success
					this.clearData(request);

				} catch (Exception e)
				{
					LOGGER.error("Unable to submit procedure - " + e.getMessage(),
							e);
					Vector msgList = new Vector();
					Map errorMap = new HashMap();
					errorMap.put("text",
							"Unable to submit procedure");
					errorMap.put("longDesc", e.getMessage());
					msgList.add(errorMap);
					setErrorMessageList(request, null, null, msgList);
					return null;
				}
				if (bean.isInContext())
				{
					return ProvCommonUtil.redirectPage(request, returnUrl);
				} else
				{
					return ProvCommonUtil.redirectPage(request, returnUrl);
				}

			}

		}

		//goto super class's handleEvent
		return super.handleEvent(pageInfo);
	}

	protected final void setHelpTopic(HttpServletRequest request, String topicID)
	{
		Help.setHelpTopic(request, topicID);
	}

	/**
	 * compares the current page param with that of SihaTrainBean.Based on the
	 * compare result it takes necessary action.
	 * 
	 * this method typically checks for page URLs entered directly. e.g. like a
	 * bookmark.
	 * 
	 * @param pageInfo
	 * @return PageForward OR null
	 */
	protected PageForward compareTrainWithCurrentPage(PageInfo pageInfo)
	{

		HttpServletRequest request = pageInfo.getServletRequest();
		SihaTrainBean trainBean = this.getTrainBean(pageInfo);

		//compare the page in the train bean with the current page we are intended to be on.
		String curPage = pageInfo.getFileName();
		// getPageIndex returns a negative value when the requested file is not a train page, for
		// example a stale bookmark; the train is then reset to step 1.
		int curPageIndex = trainBean.getPageIndex(curPage);
		if (curPageIndex < 0)
		{ // = -1, if page not found
			//display step1
			trainBean.gotoPage(1);
			return ProvCommonUtil.redirectPage(request, trainBean
					.getCurrentPageURL());
		} else
		{
			Integer trainIndex = (Integer) trainBean.getSelectedIndex();
			// Keeps the user on the step the train holds: a page opened directly out of order is
			// sent to the train's current page instead of being shown.
			if (curPageIndex != trainIndex.intValue())
			{
				//display the page on which we should be on
				String curTrainPage = trainBean.getCurrentPageURL();
				return ProvCommonUtil.redirectPage(request, curTrainPage);
			}
		}
		return null;
	}

	/**
	 * Checks if messageList and messageListMsg are null and sets messageList
	 * rendered as false
	 * 
	 * @param request
	 */
	private void checkMessageBoxes(HttpServletRequest request)
	{
		if (request.getAttribute("messageList") == null
				&& request.getAttribute("messageListMsg") == null)
		{
			request.setAttribute("messageListRendered", Boolean.FALSE);
		}
	}

	/**
	 * Clears the message box on the page, setting messageList and
	 * messageListMsg to null and messageListRendered to false
	 * 
	 * @param request
	 */
	protected void clearMessageBoxes(HttpServletRequest request)
	{
		request.setAttribute("messageList", null);
		request.setAttribute("messageListMsg", null);
		request.setAttribute("messageListRendered", Boolean.FALSE);
	}

	/**
	 * sets a list of messages to be displayed in the message box.
	 * 
	 * @param request
	 * @param message
	 * @param messageList
	 *            List of messages to be displayed.
	 */
	protected static void setMessageList(HttpServletRequest request,
			String messageType, String title, String message, Vector messageList)
	{

		if (messageType != null)
		{
			request.setAttribute("messageListType", messageType);
		} else
		{
			request.setAttribute("messageListType",
					"none");
		}

		if (message != null)
		{
			request
					.setAttribute(
							"messageListMsg",
							ProvCommonUtil.translate(request,
									SihaProvisioningRB.class.getName(), message));
		}

		if (title != null)
		{
			request
					.setAttribute(
							"messageListTitle",
							ProvCommonUtil.translate(request,
									SihaProvisioningRB.class.getName(), title));
		}
		request.setAttribute("messageListRendered", Boolean.TRUE);
		request.setAttribute("messageList", messageList);
	}

	protected static void setWarningMessageLists(HttpServletRequest request,
			String messageType, String title, String message,
			boolean translateMessage, Vector messageList)
	{

		if (messageType != null)
		{
			request.setAttribute("WarningmessageListType",
					messageType);
		} else
			request.setAttribute("WarningmessageListType",
					"warning");

		if (message != null)
		{
			if (translateMessage)
			{
				request.setAttribute("WarningmessageListMsg",
						ProvCommonUtil.getResourceString(request,
								SihaProvisioningRB.class, message));
			} else
			{
				request.setAttribute("WarningmessageListMsg",
						message);
			}
		}

		if (title != null)
		{
			request.setAttribute("WarningmessageListTitle",
					ProvCommonUtil.getResourceString(request,
							SihaProvisioningRB.class, title));
		}
		if (messageList != null && messageList.size() > 0)
		  request.setAttribute("WarningmessageListRendered",
												Boolean.TRUE);
		else
		  request.setAttribute("WarningmessageListRendered",
		  										Boolean.FALSE);
		
		request.setAttribute("WarningmessageList", messageList);
	}

	/**
	 * sets a list of error messages to be displayed in the message box.
	 * 
	 * @param request
	 * @param message
	 * @param messageList
	 *            List of error messages to be displayed.
	 */
	protected void setErrorMessageList(HttpServletRequest request, String title,
			String message, Vector messageList)
	{
		setMessageList(request, "error", title,
				message, messageList);

	}

	/**
	 * sets a list of information messages to be displayed in the message box.
	 * 
	 * @param request
	 * @param title
	 * @param message
	 * @param messageList
	 */
	protected void setInfoMessageList(HttpServletRequest request, String title,
			String message, Vector messageList)
	{
		setMessageList(request, "info", title,
				message, messageList);

	}

	/**
	 * sets a list of confirmation messages to be displayed in the message box.
	 * 
	 * @param request
	 * @param title
	 * @param message
	 * @param messageList
	 */
	protected void setConfirmationMessageList(HttpServletRequest request,
			String title, String message, Vector messageList)
	{
		setMessageList(request, "confirmation",
				title, message, messageList);

	}

	/**
	 * sets a list of warning messages to be displayed in the message box.
	 * 
	 * @param request
	 * @param title
	 * @param message
	 * @param messageList
	 */
	public static void setWarningMessageList(HttpServletRequest request,
			String title, String message, Vector messageList)
	{
		setMessageList(request, "warning", title,
				message, messageList);

	}

	protected static Map createMessageListItem(HttpServletRequest request,
			String msgText, String msgDescription, String destination)
	{
		Map item = new HashMap();
		item.put("text", ProvCommonUtil.getResourceString(
				request, SihaProvisioningRB.class, msgText));
		String msgDesc = ProvCommonUtil.getResourceString(request,
				SihaProvisioningRB.class, msgDescription);
		if (msgDesc == null || msgDesc.trim().length() == 0)
			item.put("longDesc", msgDescription);
		else
			item.put("longDesc", msgDesc);
		item.put("dest", destination);
		return item;
	}

	protected static Map createMessageListItem(HttpServletRequest request,
			String msgText, String msgDescription)
	{
		return createMessageListItem(request, msgText, msgDescription, null);
	}

	/**
	 * returns the session bean of type SihaTrainBean.
	 * 
	 * @param pageInfo
	 * @return SihaTrainBean
	 */
	protected static SihaTrainBean getTrainBean(PageInfo pageInfo)
	{

		HttpServletRequest request = pageInfo.getServletRequest();
		HttpSession session = request.getSession();
		SihaTrainBean bean = (SihaTrainBean) session
				.getAttribute("siha_train_bean");

		SihaPropertyBean propBean = getPropertiesBean(request);
		SihaBasePageBean baseBean = getSihaBaseBean(request);
		//this is used to figure out if we should show the "Create ASM" page or not.
		boolean showCreateAsmPage = 
			  (!baseBean.isInContext() || !ProvCommonInCtxtUtil.isSoftwareOnlyProv(baseBean
			      .getIntvwCtxtMap()));
		// The train bean is built once for each session; later changes to the properties or the
		// in-context state do not rebuild it until clearData removes it.
		if (bean == null)
		{
			boolean showpropertyPage = propBean.showLibStepsPage(pageInfo);
			bean = new SihaTrainBean(showpropertyPage, showCreateAsmPage);

			//			 setting the bean to session

			request.setAttribute("siha_train_bean", bean);
			session.setAttribute("siha_train_bean", bean);
		}
		return bean;
	}

	/**
	 * sets and gets the SihaPropertyBean
	 * 
	 * @param request
	 * @return SihaPropertyBean
	 */
	protected static SihaPropertyBean getPropertiesBean(HttpServletRequest request)
	{
		HttpSession session = request.getSession();
		SihaPropertyBean bean = (SihaPropertyBean) session
				.getAttribute("siha_prop_page_bean");

		// A new property bean is created on first use and always stored in both the request and
		// the session, so JSP pages can read it from either.
		if (bean == null)
		{
			bean = new SihaPropertyBean(request);
		}

		request.setAttribute("siha_prop_page_bean", bean);
		session.setAttribute("siha_prop_page_bean", bean);

		return bean;
	}

	protected static SihaBasePageBean getSihaBaseBean(
			HttpServletRequest request)
	{
		HttpSession session = request.getSession();
		SihaBasePageBean bean = (SihaBasePageBean) session
				.getAttribute("siha_base_page_bean");

		// Returns null when no base bean is in the session; unlike the train and property beans,
		// it is never created here.
		if (bean != null)
		{
			request.setAttribute("siha_base_page_bean", bean);
		}
		return bean;
	}

	/**
	 * gets the bean from the session and, if present, sets it into the request.
	 * 
	 * @param request
	 * @param BeanName
	 * @return
	 */
	protected static Object getPageDataBean(HttpServletRequest request,
			String BeanName)
	{
		HttpSession session = request.getSession();
		Object bean = session.getAttribute(BeanName);

		if (bean != null)
		{
			request.setAttribute(BeanName, bean);
		}
		return bean;
	}

	protected void clearData(HttpServletRequest request)
	{

		// Removes every wizard bean from the session and also nulls the request copies, so a page
		// rendered later in this request does not see stale data.
		HttpSession session = request.getSession();
		session.removeAttribute("stepMap");
		request.setAttribute("stepMap", null);
		session.removeAttribute("siha_train_bean");
		request.setAttribute("siha_train_bean", null);
		session.removeAttribute("siha_base_page_bean");
		request.setAttribute("siha_base_page_bean", null);
		session.removeAttribute("siha_src_tgt_sel_page_bean");
		request.setAttribute("siha_src_tgt_sel_page_bean", null);
		session.removeAttribute("siha_prop_page_bean");
		request.setAttribute("siha_prop_page_bean", null);
		session.removeAttribute("siha_asm_conf_page_bean");
		request.setAttribute("siha_asm_conf_page_bean", null);
		session.removeAttribute("siha_review_page_bean");
		request.setAttribute("siha_review_page_bean", null);
		ProvCommonUtil.resetCommonSessionData(request);
		session.removeAttribute("SESSION_ATTR_SCH_SEG_BEAN");
		request.setAttribute("SESSION_ATTR_SCH_SEG_BEAN", null);

	}

	/**
	 * gets the navigator path links, depending on whether the flow runs in
	 * context
	 * 
	 * @param pageInfo
	 * @return
	 */
	public Link[] getNavigatorPath(PageInfo pageInfo)
	{
		boolean inCtxt = false;
		SihaBasePageBean baseBean = getSihaBaseBean(pageInfo
				.getServletRequest());
		if (baseBean != null)
			inCtxt = baseBean.isInContext();
		return DbCommonUtil.getNavigationPathLinks(inCtxt);
	}

	/**
	 * Submits the deployment Procedure (for Provisioning)
	 * 
	 * @param pageInfo
	 * @return
	 * @throws PAFException
	 * @throws SQLException
	 */
	public String submitDeplProc(PageInfo pageInfo) throws PAFException,
			SQLException
	{
		String instanceGuid = null;

		HttpServletRequest request = pageInfo.getServletRequest();
		HttpSession session = request.getSession();

		SihaBasePageBean sihaBaseBean = (SihaBasePageBean) session
				.getAttribute("siha_base_page_bean");
		SihaSrcTgtSelBean srctgtSelBean = (SihaSrcTgtSelBean) session
				.getAttribute("siha_src_tgt_sel_page_bean");
		Connection conn = ProvCommonUtil.getConnection(request);
		String emuser1 = ProvCommonUtil.getEMUser(conn);
		// If no instance name is given, one is built from the current time. The 12-hour "hh" and
		// "aaa" AM/PM marker make names like "OracleGIProvisioning_2020-01-31_02-05-09PM".
		String instanceName = sihaBaseBean.getInstanceName();
		if (ProvCommonUtil.isNullOrEmpty(instanceName))
		{
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd_hh-mm-ssaaa");
			instanceName = "OracleGIProvisioning_" + sdf.format(new Date());
			RuntimeData rd = sihaBaseBean.getRuntimeData();
			// When the runtime value RUN_PREREQ_ONLY_DISABLED is "false", the run is
			// prerequisites-only and gets its own name prefix; a missing key causes a
			// NullPointerException.
			if (rd.get("RUN_PREREQ_ONLY_DISABLED").equals("false"))
			{
				instanceName = "OracleGIProvisioningPrereqOnly_" + sdf.format(new Date());
			}
		}

		/*
		 * submit the provisioning procedure.
		 */
		
		ProcedureManager pm = ProcedureManager.instance();
		SihaDeplContext dpCtx = new SihaDeplContext(conn, emuser1);
		// The PAF context must be set on the shared ProcedureManager before submitProcedure so
		// that the submission uses this user's connection and name.
		pm.setPAFContext(dpCtx);

		instanceGuid = pm.submitProcedure(sihaBaseBean.getProcedureGUID(),
				instanceName,
				JobUIUtil.getSchedule(srctgtSelBean.getSchSegBean()),
				sihaBaseBean.getRuntimeData(), request);

		return instanceGuid;
	}

	/**
	 * sets up the repository and PAF contexts for the request, delegates to
	 * intializePage or the super class and then commits or rolls back the
	 * connection.
	 */
	public PageForward handleRequest(String path, Map properties,
			Map queryParams, ServletContext context, HttpServletRequest request,
			HttpServletResponse response) throws IOException, ServletException
	{
		LOGGER.debug("SihaBasePageHandler.handleRequest ["
				+ this.getClass().getName() + "]");
		try
		{
			ConnectionService connService = (ConnectionService) ServiceUtil
					.getService(context, ConnectionService.class.getName());
			UserProvisionContext userCtx = null;
			UserPAFContext pafCtx = null;
			try
			{
				// If getting a connection fails, the request fails with a ServletException before
				// the page runs.
				Connection connection = connService.getConnection(request);
				userCtx = new UserProvisionContext(connection, LoginUtil
						.getUserName(request));
				ProvisioningRequest.setContext(userCtx);
				pafCtx = new UserPAFContext(request, connection, LoginUtil
						.getUserName(request));
				PAFDepot.instance().setPAFContext(pafCtx);
			} catch (SQLException err)
			{
				LOGGER.warn("", err);
				throw new ServletException(err);
			}

			PageForward nextPage;
			Exception endErr = null;
			try
			{
				// A non-null result from intializePage replaces normal handling; only a null
				// result lets the super class process the request.
				nextPage = intializePage(request, context);
				if (nextPage == null)
				{
					nextPage = super.handleRequest(path, properties, queryParams,
							context, request, response);
				}
			} catch (Throwable err)
			{
				if (null != userCtx)
				{
					userCtx.setRollbackOnly();
				}
				LOGGER.error("failed to handleRequest", err);
				throw new ServletException(err);
			} finally
			{
				// Commits unless setRollbackOnly was called during the request. A commit or rollback
				// error is logged and reported after the connection is returned and the contexts
				// cleared.
				if (null != userCtx)
				{
					try
					{
						Connection connection = userCtx.getRepositoryConnection();
						if (!userCtx.getRollbackOnly())
						{
							connection.commit();
						} else
						{
							connection.rollback();
						}
					} catch (Exception e)
					{
						LOGGER.error("failed to end the repository transaction", e);
						endErr = e;
					}
					// Clearing both contexts after the connection is returned keeps later code
					// from reaching a connection this request no longer owns.
					ConnectionService.returnConnection(request);
					userCtx.clear();
					pafCtx.clear();
				}
			}

			if (endErr != null)
			{
				throw new ServletException(endErr);
			}

			// A forward with a null path is only logged and still returned to the caller.
			if (nextPage != null && nextPage.getPath() == null)
			{
				LOGGER.error("Returning a nextPage with a null path!");
			}
			return nextPage;
		} catch (ServletException t)
		{
			LOGGER.error("Problem handling request", t);
			LOGGER.error("root cause:", t.getRootCause());
			throw t;
		}
	}

  /**
   * This method is called to set the help topic link for each SiHA page.
   * 
   * @param request
   */
	abstract protected void initializeHelpTopicLink(HttpServletRequest request);

	/**
	 * This method must be implemented by the extending classes to initialize
	 * the page's specific requirements.
	 * 
	 * @param request
	 * @param context
	 * @return PageForward OR null
	 */
	abstract protected PageForward intializePage(HttpServletRequest request,
			ServletContext context);

	/**
	 * This method must be implemented by the extending classes to save user
	 * inputs from the page.
	 * 
	 * @param pageInfo
	 * @return boolean
	 */
	abstract protected boolean saveUserInputs(PageInfo pageInfo);

	/**
	 * This method is called by the prepareData method of the base class to
	 * initialize the overriding class's specific fields.
	 * 
	 * @param request
	 */
	abstract protected void initializeHeader(HttpServletRequest request);

    /**
     * This method is called by the prepareData method of the base class to
     * initialize the overriding class's specific fields for display.
     * 
     * @param request
     */
    abstract protected void initializeDisplay(HttpServletRequest request);

	/*
	 * protected classes
	 */

	/**
	 * sets the user context for interpageflows.
	 * 
	 */
	private static class UserProvisionContext implements ProvisionContext
	{

		/**
		 * Holds the request's repository connection and user for ProvisioningRequest, and records
		 * whether handleRequest should commit or roll back.
		 */
		private Connection _connection;
		private String _principal;

		// set to true in the case of an error that should rollback the connection
		private boolean _rollbackOnly;

		/**
		 * Creates a new instance of the UserProvisionContext class.
		 * 
		 * @param connection
		 *          the connection to the repository database
		 * @param principal
		 *          the name of the user
		 */
		private UserProvisionContext(Connection connection, String principal)
		{

			_connection = connection;
			_principal = principal;
			_rollbackOnly = false;
		}

		private void clear()
		{

			// _rollbackOnly is not reset here; the object is created anew for each request.
			_connection = null;
			_principal = null;
		}

		private boolean getRollbackOnly()
		{

			return _rollbackOnly;
		}

		/**
		 * Indicates that the current operation should be rolled back instead of
		 * committed.
		 */
		public void setRollbackOnly()
		{

			_rollbackOnly = true;
		}

		public Connection getRepositoryConnection() throws ProvisionContextException
		{
			if (null == _connection)
			{
				throw new ProvisionContextException(
						ProvisionRsrc.MSG_NO_DATABASE_CONNECTION);
			}
			return _connection;
		}

		public String getCallerUsername()
		{

			return _principal;
		}
	}

	/**
	 * Supplies the request's connection and user name to PAF. There is no cache manager, and after
	 * clear a missing connection is reported with a translated message.
	 */
	private static class UserPAFContext implements PAFContext
	{
		private HttpServletRequest m_oRequest;
		private Connection m_oConnection;
		private String m_sUserName;

		/**
		 * Creates a new instance of the UserPAFContext class.
		 * 
		 * @param request
		 *          the current request
		 * @param conn
		 *          the connection to the repository database
		 * @param username
		 *          the name of the user
		 */
		private UserPAFContext(HttpServletRequest request, Connection conn,
				String username)
		{
			m_oRequest = request;
			m_oConnection = conn;
			m_sUserName = username;
		}

		private void clear()
		{
			m_oConnection = null;
			m_sUserName = null;
			m_oRequest = null;
		}

		public Connection getRepositoryConnection() throws PAFException
		{
			if (m_oConnection == null)
			{
				String errMsg = ProvCommonUtil.getPAResourceString(m_oRequest,
						"PA_EXCEPTION_NO_DATABASE_CONNECTION_MSG");
				throw new PAFException(errMsg);
			}
			return m_oConnection;
		}

		public String getUserName()
		{
			return m_sUserName;
		}

		public CacheManager getCacheManager()
		{
			// No cache manager is provided, so callers get null.
			return null;
		}
	}

	/**
	 * Sets an object in the request and session using the specified key
	 * 
	 * @param pageInfo -
	 *          current page information
	 * @param beanName -
	 *          key for the bean in the session
	 * @param obj - bean to set in the request and session
	 */
	public void setToRequestAndSession(PageInfo pageInfo, String beanName,
			Object obj)
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		HttpSession session = request.getSession();
		// set the bean into request and session
		request.setAttribute(beanName, obj);
		session.setAttribute(beanName, obj);
	}

	public void setToRequestAndSession(HttpServletRequest request,
			String beanName, Object obj)
	{
		HttpSession session = request.getSession();
		// set the bean into request and session
		request.setAttribute(beanName, obj);
		session.setAttribute(beanName, obj);
	}

	/**
	 * @return Returns the stepMap.
	 */
	public Map getStepMap()
	{
		return stepMap;
	}

	/**
	 * @param stepMap
	 *            The stepMap to set.
	 */
	public void setStepMap(Map stepMap)
	{
		this.stepMap = stepMap;
	}

	  /**
	   * Checks the compatability for various usecases based on the source software versions
	   * 
	   * @param request
	   *          The HttpServletRequest object to get access to the proxy scope
	   *          attributes and session attributes.
	   * @return boolean - Whether the source and target versions are compatible or not.
	   */
	  public static boolean checkVersionCompatibility(HttpServletRequest request,
	      SihaSrcTgtSelBean sihaSrcSelTgtBean, Vector warningMap,
	      boolean displayIgnoreBtn)
	  {
	    SrcSelOutput outputParam = 
	      sihaSrcSelTgtBean.getSrcSelParamBean().getSrcSelOutputParam();
	    String version = outputParam.getVersion();
	
	    final String VERS_SEP = "."; 
	  	String warnMsg = null;
	    boolean retVal = true;
	    // The check runs only when the user has not already chosen to ignore warnings, the version
	    // is non-empty and the first "." is not at position 0; otherwise the method returns true
	    // without adding anything.
	    if ((!sihaSrcSelTgtBean.isNextIgnoreWarning() && (version != null && version.length() > 0))
	        && version.indexOf(VERS_SEP) > 0)
	    {
	      String tgtBaseVers = version.substring(0, version.indexOf(VERS_SEP));
	      String tgtBase2Vers = version.substring(version.indexOf(VERS_SEP) + 1);
	      if (tgtBase2Vers.indexOf(VERS_SEP) >= 0)
	      {
	        tgtBase2Vers = tgtBase2Vers.substring(0, tgtBase2Vers.indexOf(VERS_SEP));
	      }
	
	      try
	      {
	        // Versions below 11.2 (major under 11, or major 11 with minor under 2) add one warning
	        // entry and make the method return false; 11.2 and later, or an unparsable number,
	        // leave the result true.
	        if (Integer.parseInt(tgtBaseVers) < Integer.parseInt("11") ||  
	        		((Integer.parseInt(tgtBaseVers) == Integer.parseInt("11")) &&
	        		 (Integer.parseInt(tgtBase2Vers) < Integer.parseInt("2") ))) 
	        {
         // If the version is prior to 11.2, the version mismatch warning will be shown to the user.
	
  	    	String msg = SihaUtil.getResourceString(request, 
	            SihaProvisioningRB.class, "SIHA_VERSION_MISMATCH_WARN");
	          warnMsg = MessageFormat.format(msg, new String[]{version});
	          
	          Map errorMap = new HashMap();
	          errorMap.put("text", warnMsg);
	          // The message is already formatted and translated, so "raw" is set to true to keep
	          // it as is and "link" is set to false so it is not shown as a link.
	          errorMap.put("raw", "true");
	          errorMap.put("link", "false");
	          warningMap.add(errorMap);
	          
	          // The ignore button is shown, and the bean marked as warned, only when the caller
	          // asks for it; the caller still gets false either way.
	          if (displayIgnoreBtn)
	          {
	            request.setAttribute("ignorebtnRendered", "true");	                
	      		sihaSrcSelTgtBean.setWarnMsgSet(true);
	          }
		        retVal = false;
	        }
	      }
	      catch (NumberFormatException nfe)
	      {
	        // A malformed version is only logged, and the check passes, so the flow is not blocked
	        // by bad version text.
	        LOGGER.error("The source siha version is in incorrect format. Source Siha Version: " + version);
	        LOGGER.error(nfe);
	      }
	    }
	    return retVal;
	  }
}
