package oracle.sysman.pp.racprov.ui.ctlrs;

import java.io.IOException;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.sysman.emInternalSDK.core.provcommon.dao.ProvCommonDAO;
import oracle.sysman.emInternalSDK.core.provcommon.ui.ProvCommonUtil;
import oracle.sysman.emInternalSDK.core.provcommon.ui.ctlrs.Steps;
import oracle.sysman.emInternalSDK.core.provcommon.ui.libStep.beans.ProvCommonLibStepSegBean;
import oracle.sysman.emInternalSDK.core.provcommon.ui.ocm.beans.ProvCommonOCMSegmentBean;
import oracle.sysman.emInternalSDK.core.provcommon.ui.ocm.util.ProvCommonOCMUtil;
import oracle.sysman.emInternalSDK.core.provcommon.ui.ocm.validate.ProvCommonOCMValidator;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.pp.common.ui.rac.beans.ProvCommonRegClustersSegBean;
import oracle.sysman.pp.racprov.ui.RacProvisioningUtil;
import oracle.sysman.pp.racprov.ui.beans.SetupBean;
import oracle.sysman.pp.racprov.ui.beans.SourceSelectionBean;

import org.apache.log4j.Category;

/**
 * OcmCtlr.java
 * This is a page controller which orchestrates the OCM provisioning page. 
 * It extends from the RacProvisioningTrainWizCtlr class which is hierrachy saving controller. 
 * As the OCM page is an intermediate page in the train wizard so that its important to inherit from
 * RacProvisioningTrainWizCtlr.
 */
public class OcmCtlr extends RacProvisioningTrainWizCtlr
{
	private static final Category LOGGER = Category.getInstance(OcmCtlr.class);

	private static final String PAGE_HEADER = "pageHeader";

	private static final String EVENT_GOTO = "goto";

	protected void initializeHelpTopicLink(HttpServletRequest request)
	{
		setHelpTopic(request, "ocm_pp_help");
	}

	/**
	 * Handle specific event fired in the page. By default this controller gets the events GOTO, for which the doNext method is called else
	 * it handles only default event called by super classes.
	 */
	protected PageForward handleEvent(PageInfo pageInfo) throws IOException, ServletException
	{
		LOGGER.debug("OcmCtlr.handleEvent() : called...");
		PageForward pageForward = null;
		Map params = pageInfo.getQueryParams();
		String event = (String) params.get("event");
		HttpServletRequest request = pageInfo.getServletRequest();
		LOGGER.debug("OcmCtlr.handleEvent() : Event fired is " + event);
		PageSegmentContext ctxt = getPageSegmentContext(request, "PAGE_SEGMENT_TYPE_OCM", null);
		ProvCommonOCMSegmentBean ocmBean = null;
		if (ctxt != null)
		{
			ocmBean = (ProvCommonOCMSegmentBean) ctxt.getPageSegmentBean();
		}
		if ("confirmationYes".equals(event))
		{
			// we don't handle "Yes" in the OcmCtlr, so call the superclass
			// to handle it
			pageForward = super.doNext(pageInfo);
		}
		else if ("ignorewarning".equals(event))
		{
			// Ignoring the validation created error messages as user is willingly proceeding to next
			if (ocmBean != null)
			{
				// Connection validation is switched off before revalidating, so the rerun of the
				// validator can report only the non-connection findings and the user can move past
				// connection warnings.
				ocmBean.setConnValidationReq(false); // set connection validation required to false if it is helping to ignore the warmings
				ProvCommonOCMValidator.getInstance().validate(ctxt);
				// This calls the local doNext rather than the superclass, so any errors still left
				// after revalidation keep the user on this page.
				pageForward = doNext(pageInfo);
			}
		}
		else
		{
			// Any other event, including the wizard's GOTO, falls through to the superclass, which
			// reaches this class's doNext for forward navigation.
			pageForward = super.handleEvent(pageInfo);
		}
		// The bean goes back into both the request and the session whatever the event, because
		// populatePageSegmentBeans reads it from the session on the next request and the page
		// reads it from the request.
		if (ocmBean != null)
		{
			request.setAttribute("OCM_SEGMENT_BEAN", ocmBean);
			HttpSession session = request.getSession();
			session.setAttribute("OCM_SEGMENT_BEAN", ocmBean);
		}
		return pageForward;
	}

	protected PageForward doNext(PageInfo pageInfo) throws java.io.IOException, javax.servlet.ServletException
	{
		PageForward pageForward = null;
		LOGGER.debug("OcmCtlr.doNext() : called...");
		HttpServletRequest request = pageInfo.getServletRequest();
		PageSegmentContext ctxt = getPageSegmentContext(request, "PAGE_SEGMENT_TYPE_OCM", null);
		// MSG_LIST, when present, holds three parallel lists: titles at index 0, messages at index
		// 1 and Boolean error flags at index 2, where true means error and false means warning.
		// All three must have the same length as the titles list.
		List errors = (List) ctxt.getAttribute("MSG_LIST");
		// The confirmation check comes first, so errors needing a confirmation go to the
		// confirmation page instead of being listed inline. That page posts back confirmationYes,
		// which handleEvent passes straight to the superclass's doNext.
		if (ProvCommonOCMUtil.showConfirmationPage(errors))
		{
			// There are errors requiring a confirmation, return to the
			// confirmation page
			pageForward = ProvCommonOCMUtil.getConfirmationPage("/em/console/racprov/Ocm", request);
		}
		else if (errors != null && errors.size() > 0)
		{
			// There were errors or warnings found during validation, show them
			// on this page
			LOGGER.debug("Validation failed on the OCM page segment, need to display failures- errors and warnings");
			List titles = (List) errors.get(0);
			List messages = (List) errors.get(1);
			List errorTypes = (List) errors.get(2);
			boolean errorExists = false;
			boolean warningExists = false;
			// set the error messages and error type (error or warnings)
			for (int i = 0; i < titles.size(); i++)
			{
				boolean errorType = ((Boolean) errorTypes.get(i)).booleanValue();
				if (errorType) // true || error
				{

					setErrorMsg(pageInfo, (String) titles.get(i), (String) messages.get(i));
					errorExists = true;
				}
				else
				{
					setWarnMsg(pageInfo, (String) titles.get(i), (String) messages.get(i));
					warningExists = true;
				}
			}
			// Ignore is offered only when every finding is a warning. A single error keeps it
			// hidden, so errors can never be bypassed through the ignorewarning event.
			if (warningExists && !errorExists)
			{
				// enable the ignore button
				request.setAttribute("ignorebtnRendered", Boolean.TRUE);
			}

		}
		else
		{
			pageForward = super.doNext(pageInfo);
		}
		return pageForward;
	}

	protected PageForward doPrev(PageInfo pageInfo) throws IOException, ServletException
	{
		ProvCommonLibStepSegBean retBean = null;
		PageSegmentContext psCtx = null;
		HttpServletRequest request = pageInfo.getServletRequest();

		// The library step bean saved in the wizard steps is put back into its page segment,
		// writable again, so the previous page shows what the user entered before.
		Steps steps = getSteps(pageInfo);
		retBean = (ProvCommonLibStepSegBean) steps.getData("LIB_STEP_SEG_BEAN");

		// mark in the session that navigation comes from the summary
		HttpSession session = request.getSession();
		session.setAttribute("fromSummary", Boolean.TRUE);

		if (retBean != null)
		{
			// Get the lib page segment to the stored state
			psCtx = getPageSegmentContext(request, "PAGE_SEGMENT_TYPE_PROV_LIB_STEP", null);
			retBean.setReadOnly(false);
			if (psCtx != null)
			{
				psCtx.setPageSegmentBean(retBean);
			}
		}
	return super.doPrev(pageInfo);
	}
	
	protected PageForward prepareData(PageInfo pageInfo) throws IOException, ServletException
	{
		PageSegmentContext ctxt = getPageSegmentContext(pageInfo.getServletRequest(), "PAGE_SEGMENT_TYPE_OCM", null);
		ProvCommonOCMSegmentBean ocmBean = (ProvCommonOCMSegmentBean) ctxt.getPageSegmentBean();
		// prepareData dereferences ocmBean without a null check, so it relies on
		// populatePageSegmentBeans having already placed the bean in the OCM segment context.
		if (ocmBean.isMissingComponentMessageDisplayRequired())
		{
			List msgList = ocmBean.getMissingComponentWarningMessages();
			for (int i = 0; i < msgList.size(); i++)
			{
				setInfoMsg(pageInfo, "", (String) msgList.get(i));
			}
		}
		// Connection validation is re-enabled every time the page is prepared, so an earlier
		// ignorewarning applies to one submission only.
		ocmBean.setConnValidationReq(true);// require connection validation again
		return super.prepareData(pageInfo);
	}

	protected void populatePageSegmentBeans(HttpServletRequest request, boolean clearViewBeans)
	{
		LOGGER.debug("OcmCtlr.populatePageSegmentBeans() : called...");
		/*
		 * Obtain the ProvCommonOCMSegmentBean object from the session if it is there or create a new one.
		 */
		HttpSession session = request.getSession();
		ProvCommonOCMSegmentBean ocmBean = (ProvCommonOCMSegmentBean) session.getAttribute("OCM_SEGMENT_BEAN");
		PageInfo tempInfo = new PageInfo(request.getContextPath(), null, null, request.getSession().getServletContext(), request, null);

		// The bean is built only once per session, and later requests reuse the session copy.
		// Product versions and platform are therefore taken from the wizard state the first time
		// the page is reached.
		if (ocmBean == null)
		{

			Map prodVersions = getPlatformVersionsMap(tempInfo);
			LOGGER.debug("Product version map input to OCM bean: " + prodVersions);
			/*
			 * Instantiate the ProvCommonOCMSegment bean and initialize some values... For more details look the ProvCommonOCMSegment bean
			 * definition.
			 */
			ocmBean = new ProvCommonOCMSegmentBean(request, prodVersions);
			ocmBean.setDisplayFieldMessages(false);

			/* Store the segment bean in session to reference in handleEvent */
			session.setAttribute("OCM_SEGMENT_BEAN", ocmBean);

			/*
			 * Store the bean in request so that JSF components can reference
			 */
			request.setAttribute("OCM_SEGMENT_BEAN", ocmBean);
		}
		// make the review flag to false
		ocmBean.setReview(false);

		/*
		 * Get the page segment context corresponding to PrciOCMSegment and initialize it with the page segment bean in the page
		 * segment context
		 */
		PageSegmentContext ctxt = getPageSegmentContext(request, "PAGE_SEGMENT_TYPE_OCM", null);
		ctxt.setPageSegmentBean(ocmBean);

		/* Invoke the super method */
		super.populatePageSegmentBeans(request, clearViewBeans);
	}

	/**
	 * This method instantiates the list of Page segment contexts used on this page. This page has only one segment
	 * 
	 * @param path
	 * @param request
	 * @return PageSegmentContext[]
	 */
	protected PageSegmentContext[] instantiatePageSegmentContexts(String path, HttpServletRequest request, HttpServletResponse response)
	{

		PageSegmentContext[] ctx = new PageSegmentContext[1];
		ctx[0] = new PageSegmentContext(request, response, "PAGE_SEGMENT_TYPE_OCM", null);

		// List which has the events for which Segment initialize the values in UI to the ones in segment bean
		List validationEvents = new ArrayList(Arrays.asList(new String[] { EVENT_GOTO }));
		ctx[0].setAttribute("VALIDATION_EVENTS_LIST", validationEvents);

		return ctx;
	}

	/**
	 * Returns the ARU_ID vs Product Versions Map. It contains only one platform target - the first (arbitrary) selected pub node CRS for
	 * which OCM prereqs are to be checked.
	 * 
	 * @param pageInfo
	 * @return {@link Map}
	 */
	private Map getPlatformVersionsMap(PageInfo pageInfo)
	{
		Map retMap = new HashMap();

		String platformARU = getPlatformARUId(pageInfo);
		List prodVersions = getProductVersions(pageInfo);

		LOGGER.debug("Adding product versions: " + prodVersions + " for platform ARU id: " + platformARU);
		/* There can be only one key-value pair in returned Map */
		retMap.put(platformARU, prodVersions);

		return retMap;
	}

	/**
	 * Obtains the ARU ID for the platform which will run the OCM prereq checks. This method resolves the first pub node from the selected
	 * targets into ARU id. It obtains the host names from the setupBean.getPubNodeList();
	 * 
	 * @param pageInfo
	 * @return {@link String}
	 */
	private String getPlatformARUId(PageInfo pageInfo)
	{
		String aruId = null;

		SetupBean setupBean = getSetupBean(pageInfo); // get the setupBean
		if (setupBean != null && setupBean.getPubNodeList() != null)
		{
			String colonSeparatedPubNodes = setupBean.getPubNodeList();
			LOGGER.debug("Colon seperated list of selected nodes: " + colonSeparatedPubNodes);

			// separate the colon separate node names, need the first one
			String oneSelTgt = colonSeparatedPubNodes.split(":")[0];
			LOGGER.debug("First node of the selected targets = one Sel tgt: " + oneSelTgt);

			Connection conn = RacProvisioningUtil.getConnection(pageInfo.getServletRequest()); // get the connection
			try
			{
				// Any lookup failure is logged at debug level and swallowed, so a null ARU id is
				// returned instead of an error. The connection is closed in every case.
				aruId = ProvCommonDAO.getPlatformAruId(conn, oneSelTgt); // using the oneSelTgt argument as hostname property in the targetsMap
			}
			catch (Exception e)
			{
				LOGGER.debug("Exception encountered in resolving ARU id for hostname: " + oneSelTgt, e);
			}
			finally
			{
				JDBCUtil.close(conn); // close the connection if any and discard it
			}
		}
		else
		{
			LOGGER.debug("Setup bean is null: " + setupBean + " or the setupBean.getPubNodeList() is NULL");
		}
		return aruId;
	}

	/**
	 * Obtains the setupBean from the wizard steps
	 * 
	 * @param pageInfo
	 * @return
	 */
	private SetupBean getSetupBean(PageInfo pageInfo)
	{
		// get the setupBean
		Steps steps = getSteps(pageInfo);
		return (SetupBean) steps.getData("SETUP_BEAN");
	}

	/**
	 * Returns the List<String> of version of the products being added to the RAC cluster. This includes the ASM, RAC and CRS versions.
	 * The list is obtained from the SourceSelectionBean - from various components Versions selected for Provisioning.
	 * 
	 * @return {@link List<String>}
	 */
	private List getProductVersions(PageInfo pageInfo)
	{
		SourceSelectionBean srcSelBeanObj = getSourceSelectionBean(pageInfo, null);
		List retList = new ArrayList();
		if (srcSelBeanObj == null)
		{
			LOGGER.debug("Source Selection Bean is NULL");
			return retList;
		}
		// With an installed Oracle home, ASM's version is added separately only when ASM comes
		// from a different source than RAC. Otherwise the RAC version stands for both.
		if (srcSelBeanObj.getSrcOracleHomeSelected())
		{
			LOGGER.debug("Source selected is from installed Oracle home");
			if (!srcSelBeanObj.getSameSourceRac())
			{
				LOGGER.debug("ASM and RAC are not from the same source");
				if (srcSelBeanObj.getAsmCmpData() == null)
				{
					LOGGER.debug("ASM component data is NULL");
				}
				else
				{
					String asmVersion = srcSelBeanObj.getAsmCmpData().getVersion(); // ASM
					LOGGER.debug("ASM component data version: " + asmVersion);
					// NVL is applied to each version before it goes into the list, so a missing
					// version becomes a non-null value. This keeps the TreeSet below from failing
					// on null.
					retList.add(ProvCommonUtil.NVL(asmVersion));
				}
			}
			String racVersion = null;
			if (srcSelBeanObj.getRacCmpData() != null)
			{
				racVersion = srcSelBeanObj.getRacCmpData().getVersion(); // RAC
				LOGGER.debug("RAC component data version: " + racVersion);
				retList.add(ProvCommonUtil.NVL(racVersion));
			}
			if (srcSelBeanObj.getSameSourceRac()) // RAC and ASM are from the same source, the RAC version covers ASM
			{
				LOGGER.debug("RAC and ASM from same component, ASM component data version: " + racVersion);
			}

			String crsVersion = null;
			if (srcSelBeanObj.getCrsCmpData() != null)
			{
				crsVersion = srcSelBeanObj.getCrsCmpData().getVersion(); // CRS Component data
				LOGGER.debug("CRS component data version: " + crsVersion);
				retList.add(ProvCommonUtil.NVL(crsVersion));
			}
		}
		else
		{
			String racVersion = null;
			String crsVersion = null;
			String asmVersion = null;
			LOGGER.debug("Source selected is from software library");
			Map hmpOracleHome = srcSelBeanObj.getOraHomeSourceInfo();
			if (hmpOracleHome == null || !hmpOracleHome.containsKey("REG_CLUSTER_BEAN"))
			{
				LOGGER.debug("Ora Home Source Info map from Source selection bean is NULL or does not contain ProvCommon Reg Clusters Bean");
			}
			else
			{
				ProvCommonRegClustersSegBean regClusterBean = (ProvCommonRegClustersSegBean) hmpOracleHome.get("REG_CLUSTER_BEAN");
				if (regClusterBean != null)
				{
					racVersion = regClusterBean.getSelectedRACVersion();
					retList.add(ProvCommonUtil.NVL(racVersion)); // adding the RAC version
					crsVersion = regClusterBean.getSelectedCRSVersion();
					retList.add(ProvCommonUtil.NVL(crsVersion));
					// For a software library source, the RAC and CRS versions are always added
					// when the cluster bean is present, and ASM only when it applies to the
					// selection.
					if (regClusterBean.isSelectedASMApplicable())
					{
						asmVersion = regClusterBean.getSelectedASMVersion(); // adding the ASM version to the list
						retList.add(ProvCommonUtil.NVL(asmVersion));
					}
				}
				else
				{
					LOGGER.debug("ProvCommon Reg Clusters Bean could not be obtained from Ora Home Source Info map");
				}
			}
		}
		// make sure not to send in duplicates
		return (new ArrayList(new TreeSet(retList)));
	}
} // End of Class OcmCtlr
