/*
 * Builds the review page of a single-instance database provisioning flow by copying choices made
 * on earlier pages into request attributes for the page to render. initializeDisplay gathers the
 * base and source/target beans into a step map and formats the schedule text. prepareData turns
 * source, target, OS group and database configuration choices into localized labels, and shows a
 * "no value specified" text where a field is empty. handleEvent records in the runtime data
 * whether the prerequisites-only event was sent, and stores any submitted instance name, before
 * handing off to the superclass. The page-segment hooks create one OCM segment context and bind an
 * OCM bean held in the session to it in review mode.
 */
package oracle.sysman.pp.sidb.ui.ctlrs;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.sysman.emInternalSDK.core.provcommon.ui.ProvCommonUtil;
import oracle.sysman.emInternalSDK.core.provcommon.ui.ocm.beans.ProvCommonOCMSegmentBean;
import oracle.sysman.emInternalSDK.core.provcommon.ui.sch.beans.ProvCommonScheduleSegBean;
import oracle.sysman.emInternalSDK.core.provcommon.util.PAUtil;
import oracle.sysman.emSDK.core.paf.RuntimeData;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.pp.common.dbcommon.rb.DbCommonResourceBundle;
import oracle.sysman.pp.common.ui.sourceselection.api.SrcSelOutput;
import oracle.sysman.pp.common.ui.sourceselection.api.SrcSelParam;
import oracle.sysman.pp.common.ui.sourceselection.rb.SourceSelectionRB;
import oracle.sysman.pp.common.ui.targetselection.api.TargetSelOutput;
import oracle.sysman.pp.common.ui.targetselection.api.TargetSelParam;
import oracle.sysman.pp.common.ui.targetselection.rb.TargetSelectionRBMsg;
import oracle.sysman.pp.sidb.ui.beans.SidbBasePageBean;
import oracle.sysman.pp.sidb.ui.beans.SidbDbConfigPageBean;
import oracle.sysman.pp.sidb.ui.beans.SidbPropertyBean;
import oracle.sysman.pp.sidb.ui.beans.SidbSrcTgtSelBean;
import oracle.sysman.pp.sidb.ui.rb.SidbProvisioningRB;
import oracle.sysman.pp.sidb.util.SidbUtil;

/** This class is the Controller for the Review Page.
  *
  */
public class SidbReviewPageController extends SidbBasePageHandler
{
	@Override
	protected PageForward intializePage(HttpServletRequest request, ServletContext servletcontext)
	{
		// No initialization of its own; it returns null and does nothing else.
		return null;
	}

	@Override
	protected void initializeDisplay(HttpServletRequest request)
	{
		SidbBasePageBean baseBean = getSidbBaseBean(request);
		SidbSrcTgtSelBean srctgtselbean = (SidbSrcTgtSelBean) getPageDataBean(request, "sidb_src_tgt_sel_page_bean");

		// An existing step map from the base handler is reused, so its entries are kept; a new map
		// is made only when none exists.
		Map stepMap = getStepMap();
		if (stepMap == null)
		{
			stepMap = new HashMap();
		}
		// Both beans go into one map under their page-bean keys, so the page reads them through
		// the single stepMap attribute.
		stepMap.put("sidb_base_page_bean", baseBean);
		stepMap.put("sidb_src_tgt_sel_page_bean", srctgtselbean);
		request.setAttribute("stepMap", stepMap);

		ProvCommonScheduleSegBean schbean = srctgtselbean.getSchSegBean();
		String durationType = schbean.getDurationType();

		// startDate is set only for a "start now" schedule; in other cases this method leaves it
		// unset.
		if (schbean.getIsStartNowSelected())
			request.setAttribute("startDate", SidbUtil.getScheduleResourceString(request, "IMMEDIATELY"));

		// For an interval duration of 2 hours and 30 minutes, the text is the END_AFTER label, 2,
		// the HOURS label, 30 and the MINUTES label, joined by single spaces. Any other duration
		// type, null included, shows the INDEFINITE label.
		if ("interval_duration".equals(durationType))
		{
			String gracePeriodVal = SidbUtil.getScheduleResourceString(request, "END_AFTER");
			gracePeriodVal = gracePeriodVal + " " + schbean.getDurationIntervalHours();
			gracePeriodVal = gracePeriodVal + " " + SidbUtil.getScheduleResourceString(request, "HOURS");
			gracePeriodVal = gracePeriodVal + " " + schbean.getDurationIntervalMinutes();
			gracePeriodVal = gracePeriodVal + " " + SidbUtil.getScheduleResourceString(request, "MINUTES");

			request.setAttribute("gracePeriodVal", gracePeriodVal);
		}
		else
		{
			request.setAttribute("gracePeriodVal", SidbUtil.getScheduleResourceString(request, "INDEFINITE"));
		}

		// Both beans are exposed as fetched, even when the lookup yields null.
		SidbDbConfigPageBean dbconfBean = (SidbDbConfigPageBean) getPageDataBean(request, "sidb_db_conf_page_bean");
		request.setAttribute("sidb_db_conf_page_bean", dbconfBean);

		SidbPropertyBean proPageBean = (SidbPropertyBean) getPageDataBean(request, "sidb_prop_page_bean");
		request.setAttribute("sidb_prop_page_bean", proPageBean);
	}

	@Override
	protected void initializeHeader(HttpServletRequest request)
	{
		// When a base bean exists, the translated procedure name is put in front of the header as
		// "name: header". The procedure name itself is the key looked up in
		// DbCommonResourceBundle.
		String header = ProvCommonUtil.getResourceString(request, SidbProvisioningRB.class, "SIDB_REVIEW_PAGE_HDR");
		SidbBasePageBean bean = getSidbBaseBean(request);
		if (bean != null)
		{
			String name = SidbUtil.translate(request, DbCommonResourceBundle.class.getName(), bean.getProcedure().getName());
			header = name + ": " + header;
		}
		request.setAttribute("header", header);
		request.setAttribute("infoMsg", SidbUtil.getSidbResourceString(request, "SIDB_REVIEW_PAGE_INTR_TXT"));
	}

	@Override
	protected void initializeHelpTopicLink(HttpServletRequest request)
	{
		setHelpTopic(request, "paf_cs_sidb_rev");
	}

	@Override
	protected boolean saveUserInputs(PageInfo pageInfo)
	{
		return false;
	}

	@Override
	protected PageForward handleEvent(PageInfo pageInfo) throws IOException, ServletException
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		SidbBasePageBean bean = getSidbBaseBean(request);
		RuntimeData rd = bean.getRuntimeData();

		String event = request.getParameter("event");

		// The flag is written on every event, so an earlier value is replaced. It becomes "false"
		// only for the runPrereqsOnly event; any other event, or none, gives "true".
		if ("runPrereqsOnly".equals(event))
			rd.set("RUN_PREREQ_ONLY_DISABLED", "false");
		else
			rd.set("RUN_PREREQ_ONLY_DISABLED", "true");

		String dpVersion = bean.getProcedure().getHeader("dpVersion");
		LOGGER.debug("Dp Version : " + dpVersion);
		// Both render flags are true only when the procedure's dpVersion header is non-empty and
		// differs from "10.2.0.5.0". A missing or empty header sets both to false.
		if (!ProvCommonUtil.isNullOrEmpty(dpVersion) && (ProvCommonUtil.isNullOrEmpty(dpVersion) || !dpVersion.equals("10.2.0.5.0")))
		{
			request.setAttribute("runPrereqsOnlyRendered", Boolean.TRUE);
			request.setAttribute("renderInstName", Boolean.TRUE);
		}
		else
		{
			request.setAttribute("runPrereqsOnlyRendered", Boolean.FALSE);
			request.setAttribute("renderInstName", Boolean.FALSE);
		}
		String procInstName = request.getParameter("procInstName");

		// containsKey keeps the stored instance name when the parameter is absent. A parameter
		// that is present but empty replaces the name with an empty string.
		if (request.getParameterMap().containsKey("procInstName"))
			bean.setInstanceName(procInstName);

		// The superclass handles the event only after the runtime flag and instance name are
		// updated.
		return super.handleEvent(pageInfo);
	}

	@Override
	protected PageForward prepareData(PageInfo pageInfo) throws ServletException, IOException
	{
		HttpServletRequest request = pageInfo.getServletRequest();

		SidbSrcTgtSelBean srcTgtSelBean = (SidbSrcTgtSelBean) getPageDataBean(request, "sidb_src_tgt_sel_page_bean");

		SrcSelParam srcSelParam = srcTgtSelBean.getSrcSelParamBean();
		TargetSelParam tgtSelParam = srcTgtSelBean.getTgtSelParamBean();

		SrcSelOutput srcSelOutput = srcSelParam.getSrcSelOutputParam();
		TargetSelOutput tgtSelOutput = tgtSelParam.getTargetSelOutput();

		// The target output may be null. Its path and credential selection values are used as keys
		// into the target-selection bundle.
		if (tgtSelOutput != null)
		{
			request.setAttribute("pathselval", PAUtil.getResourceString(request, TargetSelectionRBMsg.class, tgtSelOutput.getPathSelVal()));
			request.setAttribute("credselval", PAUtil.getResourceString(request, TargetSelectionRBMsg.class, tgtSelOutput.getCredSelVal()));
		}

		// The selected source becomes a localized label. An unrecognized value leaves
		// sourceSelected unset, and so does an unrecognized stage-location binary type for
		// stageLocBinaryType.
		String srcSelected = srcSelOutput.getSourceSelected();
		if ("srcSelSftLibSel".equals(srcSelected))
			request.setAttribute("sourceSelected", PAUtil.getResourceString(request, SourceSelectionRB.class, "SRC_SEL_SFT_LIB_OPT"));
		else if ("srcInstHomeSel".equals(srcSelected))
			request.setAttribute("sourceSelected", PAUtil.getResourceString(request, SourceSelectionRB.class, "SRC_SEL_INST_HOME_OPT"));
		else if ("srcStageLocSel".equals(srcSelected))
		{
			request.setAttribute("sourceSelected", PAUtil.getResourceString(request, SourceSelectionRB.class, "SRC_SEL_STAGE_LOC_OPT"));

			String binaryType = srcSelOutput.getStageLocationDetails().getBinaryType();

			if ("shiphome".equals(binaryType))
				request.setAttribute("stageLocBinaryType", PAUtil.getResourceString(request, SourceSelectionRB.class, "SRC_STAGE_LOC_SHIPHOME_OPT"));
			else if ("goldimage".equals(binaryType))
				request.setAttribute("stageLocBinaryType", PAUtil.getResourceString(request, SourceSelectionRB.class, "SRC_STAGE_LOC_GOLDIMAGE_OPT"));
		}

		// tgtSelOutput is null-checked here as well as above for the path and credential values.
		if (tgtSelOutput != null)
		{
			request.setAttribute("customHostNameSelected", tgtSelOutput.getTargetSelDetails().getCustomHostNameSelected());
			request.setAttribute("customHomeNameSelected", tgtSelOutput.getTargetSelDetails().getCustomHomeNameSelected());
			request.setAttribute("agentCredSelected", tgtSelOutput.getTargetSelDetails().getAgentCredSelected());
		}

		// The raw input and output parameter objects are exposed as well, even when the target
		// output is null.
		request.setAttribute("tgt_sel_output_param", tgtSelOutput);
		request.setAttribute("tgt_sel_input_param", tgtSelParam.getTargetSelInput());
		request.setAttribute("src_sel_input_param", srcSelParam.getSrcSelInputParam());
		request.setAttribute("src_sel_output_param", srcSelParam.getSrcSelOutputParam());
		// The train bean decides whether the property page summary renders; the value is stored as
		// the string "true" or "false".
		if (getTrainBean(pageInfo).isShowLibStepPage())
			request.setAttribute("renderPropPage", "true");
		else
			request.setAttribute("renderPropPage", "false");

		// OS group details need a non-empty version that differs from "10.2.0.5.0". This is the
		// same test handleEvent makes, but here the version comes from the source/target bean, not
		// the procedure header.
		if (!ProvCommonUtil.isNullOrEmpty(srcTgtSelBean.getDpVersion()) && !srcTgtSelBean.getDpVersion().equals("10.2.0.5.0"))
			setOSGroupDetails(pageInfo);

		setDbConfigDetails(pageInfo);

		// With no target output there are no additional parameters, so the "no value specified"
		// label is shown.
		String additionalParameters = tgtSelOutput != null ? tgtSelOutput.getTargetSelAdvParamDetails().getAdditionalParameters() : null;
		if (ProvCommonUtil.isNullOrEmpty(additionalParameters))
			request.setAttribute("additionalParameters", SidbUtil.translate(request, SidbProvisioningRB.class.getName(), "NO_VALUE_SPECIFIED"));
		else
			request.setAttribute("additionalParameters", additionalParameters);

		// the OCM section is never rendered on the review page
		boolean ocmEnabled = isOcmEnabled(pageInfo);
		ocmEnabled = false;
		// String concatenation stores the flag as text, here "false".
		request.setAttribute("ocmSectionRendered", ocmEnabled + "");

		// Superclass preparation runs after all review attributes are in place.
		return super.prepareData(pageInfo);
	}

	/**
	 * @param pageInfo
	 */
	private void setOSGroupDetails(PageInfo pageInfo)
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		SidbSrcTgtSelBean srcTgtSelBean = (SidbSrcTgtSelBean) getPageDataBean(request, "sidb_src_tgt_sel_page_bean");
		// Each group attribute is set only for a non-empty group name; empty names leave the
		// attribute unset.
		if (!ProvCommonUtil.isNullOrEmpty(srcTgtSelBean.getOsdbaGroupName()))
			request.setAttribute("osdbaGroup", srcTgtSelBean.getOsdbaGroupName());

		if (!ProvCommonUtil.isNullOrEmpty(srcTgtSelBean.getOsoperGroupName()))
			request.setAttribute("osoperGroup", srcTgtSelBean.getOsoperGroupName());
	}

	/**
	 * @param pageInfo
	 */
	private void setDbConfigDetails(PageInfo pageInfo)
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		SidbSrcTgtSelBean srcTgtSelBean = (SidbSrcTgtSelBean) getPageDataBean(request, "sidb_src_tgt_sel_page_bean");

		SidbDbConfigPageBean dbConfBean = (SidbDbConfigPageBean) getPageDataBean(request, "sidb_db_conf_page_bean");

		if (dbConfBean != null)
			request.setAttribute("sidb_db_conf_page_bean", dbConfBean);

		// renderDBConfPage follows the starter-database choice even when no configuration bean
		// exists. The detail labels below need both the choice and the bean.
		request.setAttribute("renderDBConfPage", srcTgtSelBean.isStarterDbSelected() + "");

		if (srcTgtSelBean.isStarterDbSelected() && dbConfBean != null)
		{
			request.setAttribute("starterDBVal", SidbUtil.translate(request, SidbProvisioningRB.class.getName(), "SIDB_STARTER_DB_DETAILS_CREATE_DB"));
			String val = dbConfBean.getRespfileOptSelected();
			if (!ProvCommonUtil.isNullOrEmpty(val))
			{
				// Only the software-library option maps to its own label; any other non-empty
				// value shows the destination-host label.
				if (val.equals("DBPARAM_RESP_SRC_SFTLIB"))
					request.setAttribute("dbParamRespFileSourceVal", SidbUtil.translate(request, SidbProvisioningRB.class.getName(), "SIDB_SRC_SEL_SFT_LIB_OPT"));
				else
					request.setAttribute("dbParamRespFileSourceVal", SidbUtil.translate(request, SidbProvisioningRB.class.getName(), "DBPARAM_SRC_DEST_HOST"));
			}

			val = dbConfBean.getTmplFileOptSelected();
			if (!ProvCommonUtil.isNullOrEmpty(val))
			{
				// The template source has three outcomes: software library, installation home, and
				// any other non-empty value, which shows the destination-host template label.
				if (val.equals("DBPARAM_TMPL_SRC_SFTLIB"))
				{
					request.setAttribute("dbParamTmplFileSourceVal", SidbUtil.translate(request, SidbProvisioningRB.class.getName(), "SIDB_SRC_SEL_SFT_LIB_OPT"));
				}
				else if (val.equals("DBPARAM_TMPL_SRC_INST_HOME"))
				{
					request.setAttribute("dbParamTmplFileSourceVal", SidbUtil.translate(request, SidbProvisioningRB.class.getName(), "DBPARAM_SRC_INST_HOME"));
				}
				else
				{
					request.setAttribute("dbParamTmplFileSourceVal", SidbUtil.translate(request, SidbProvisioningRB.class.getName(), "DBPARAM_TMPL_SRC_DEST_HOST"));
				}
			}

			if (ProvCommonUtil.isNullOrEmpty(dbConfBean.getAdditionalDBCAParams()))
				request.setAttribute("additionalDBCAParams", SidbUtil.translate(request, SidbProvisioningRB.class.getName(), "NO_VALUE_SPECIFIED"));
			else
				request.setAttribute("additionalDBCAParams", dbConfBean.getAdditionalDBCAParams());

			// The listener port appears only for the same non-empty, non-"10.2.0.5.0" version test
			// used for the OS groups.
			if (!ProvCommonUtil.isNullOrEmpty(srcTgtSelBean.getDpVersion()) && !srcTgtSelBean.getDpVersion().equals("10.2.0.5.0"))
			{
				if (ProvCommonUtil.isNullOrEmpty(dbConfBean.getListenerPort()))
					request.setAttribute("listenerPort", SidbUtil.translate(request, SidbProvisioningRB.class.getName(), "NO_VALUE_SPECIFIED"));
				else
					request.setAttribute("listenerPort", dbConfBean.getListenerPort());
			}
		}
	}

	protected PageSegmentContext[] instantiatePageSegmentContexts(String name, HttpServletRequest request, HttpServletResponse response)
	{
		// A single OCM segment context is registered with a null key. populatePageSegmentBeans
		// looks it up with the same type and null key.
		PageSegmentContext ctx[] = new PageSegmentContext[1];
		ctx[0] = new PageSegmentContext(request, response, "PAGE_SEGMENT_TYPE_OCM", null);
		return ctx;
	}

	@Override
	protected void populatePageSegmentBeans(HttpServletRequest request, boolean dynamic)
	{
		ProvCommonOCMSegmentBean ocmBean = (ProvCommonOCMSegmentBean) getPageDataBean(request, "sidb_ocm_page_bean");
		// The OCM bean is created once and stored in both request and session, so later requests
		// reuse it. Review mode is set again on every call.
		if (ocmBean == null)
		{
			ocmBean = new ProvCommonOCMSegmentBean(request);
			setToRequestAndSession(request, "sidb_ocm_page_bean", ocmBean);
		}

		ocmBean.setReview(true);

		PageSegmentContext ctxt = getPageSegmentContext(request, "PAGE_SEGMENT_TYPE_OCM", null);
		ctxt.setPageSegmentBean(ocmBean);

		// The superclass runs after the OCM bean is attached to its context.
		super.populatePageSegmentBeans(request, dynamic);
	}
}
